/*
 * Search input bar whose button cancels when the box is empty and clears the box otherwise. The
 * constructor inflates view_owner_home_search_bar and applies status bar styling and padding. It
 * then registers this class as text watcher and button listener and focuses the input. Each text
 * change is stored in content and forwarded to the OnTextChangeListener, and onClick reads content
 * to pick its action.
 */
package com.dorrerel.fitment.weight.topbar;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.dorrerel.base.utils.statusbar.StatusBarUtil;
import com.dorrerel.fitment.R;

public class SearchBar extends FrameLayout implements View.OnClickListener, TextWatcher {
    
    public EditText mHomeSearchEt;
    public TextView mSearchTv;
    /**
     * This holds the latest text from onTextChanged. It is null until the first edit, and
     * TextUtils.isEmpty treats null as empty.
     */
    private String content;
    private OnTextChangeListener onTextChangeListener;
    
    public SearchBar(@NonNull Context context) {
        this(context, null);
    }

    public SearchBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_owner_home_search_bar, this);
        initTitleBar(context);
        mHomeSearchEt = findViewById(R.id.home_search);
        mSearchTv = findViewById(R.id.home_search_btn);
        mHomeSearchEt.addTextChangedListener(this);
        mSearchTv.setOnClickListener(this);
        // Focus goes to the input as soon as the bar is built.
        mHomeSearchEt.requestFocus();
    }

    private void initTitleBar(Context context) {
        if (context instanceof AppCompatActivity) {
            AppCompatActivity activity = (AppCompatActivity) context;
            StatusBarUtil.immersive(activity);
            StatusBarUtil.darkMode(activity, true);
        }
        //修改顶部位置
        StatusBarUtil.setPaddingSmart(context, this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.home_search_btn) {
            // Example: after the user types "sofa", a tap clears the box, setText fires
            // onTextChanged, content becomes "" and the listener receives "". A second tap then
            // calls onBackPressed.
            if (TextUtils.isEmpty(content)) {
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).onBackPressed();
                }
            } else {
                mHomeSearchEt.setText("");
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only this callback updates content and notifies the listener, so the listener sees every
        // change, including the clear made by onClick.
        content = s.toString();
        if (onTextChangeListener != null) {
            onTextChangeListener.onChange(content);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    public void setOnTextChangeListener(OnTextChangeListener onTextChangeListener) {
        this.onTextChangeListener = onTextChangeListener;
    }

    public interface OnTextChangeListener {
        void onChange(String content);
    }

}
