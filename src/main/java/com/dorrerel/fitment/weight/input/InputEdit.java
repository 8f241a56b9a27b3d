/*
 * A titled form row with an EditText, an optional right arrow and a tip line, configured from XML
 * attributes. When an OnDataCheck is set, every text change is validated: an empty result marks
 * the row ok and colors the tip accent, any other result marks it not ok and colors it red. Taps
 * on the field are forwarded to this row's own click listener.
 */
package com.dorrerel.fitment.weight.input;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrerel.base.utils.string.StringUtil;
import com.dorrerel.fitment.R;

public class InputEdit extends LinearLayout {
    private TextView  titleView;
    private EditText  content_tv;
    private ImageView right_arrow;
    private TextView  tispTv;

    public InputEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.weight_input_edit, this);
        titleView = view.findViewById(R.id.title_TextView);
        content_tv = view.findViewById(R.id.content_tv);
        right_arrow = view.findViewById(R.id.right_arrow);
        tispTv = view.findViewById(R.id.styleImportTv);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.InputEdit);
        // Reads all attributes before the watcher and click listener are attached; the array is
        // recycled only after both, at the end.
        setTitleByAttr(typedArray);

        content_tv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Without a check ok keeps its last value, starting false, so isOk stays false
                // until a check runs or setOk is called.
                if (check != null) {
                    String checkResult = check.onCheck(s.toString());
                    setOk(StringUtil.isEmpty(checkResult));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Set after setTitleByAttr, so for non-focusable fields it replaces the identical listener
        // set there.
        content_tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                callOnClick();
            }
        });
        typedArray.recycle();
    }

    private boolean       ok = false;
    private OnDataCheck   check;

    public boolean isOk() {
        return ok;
    }

    public void setCheck(OnDataCheck check) {
        this.check = check;
    }

    public void setOk(boolean ok) {
        if (ok) {
            this.ok = true;
            tispTv.setTextColor(getContext().getResources().getColor(R.color.colorAccent));
        } else {
            this.ok = false;
            tispTv.setTextColor(getContext().getResources().getColor(R.color.important_red));
        }
    }

    public String getText() {
        return content_tv.getText().toString();
    }

    public InputEdit setHint(String hint) {
        content_tv.setHint(hint);
        return this;
    }

    private void setTitleByAttr(TypedArray typedArray) {
        if (typedArray != null) {
            // Styleable indices: 4 is the title and 2 the hint; empty values keep the layout's
            // defaults.
            String title = typedArray.getString(4);
            String hint = typedArray.getString(2);
            if (!TextUtils.isEmpty(title)) {
                setTitle(title);
            }
            if (!TextUtils.isEmpty(hint)) {
                content_tv.setHint(hint);
            }

            // Index 1 hides the arrow when true; false leaves it as the layout has it.
            boolean noarrow = typedArray.getBoolean(1, false);
            if (noarrow) {
                right_arrow.setVisibility(GONE);
            }

            // Index 0 defaults to false, so the field is read-only unless the XML asks for focus.
            boolean focusable = typedArray.getBoolean(0, false);
            if (focusable) {
                content_tv.setFocusable(true);
            } else {
                content_tv.setFocusable(false);
                content_tv.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callOnClick();
                    }
                });
            }

            // Index 3 defaults to true; false does not hide the tip, it only skips making it
            // visible, leaving the layout's own visibility.
            boolean showTips = typedArray.getBoolean(3, true);
            if (showTips) {
                tispTv.setVisibility(VISIBLE);
            }
        }
    }

    private void setTitle(String title) {
        titleView.setText(title);
    }

    public interface OnDataCheck {
        String onCheck(String str);
    }


}
