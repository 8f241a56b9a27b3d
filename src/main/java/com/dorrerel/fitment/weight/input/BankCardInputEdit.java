/*
 * A labelled bank-card input row: a name label, an EditText, a clear icon and an error line
 * inflated from a layout. XML attributes set the hint, label, length limit and focusability. Each
 * text change toggles the clear icon and reaches the optional OnTextChangerListener with this row
 * and the new text.
 */
package com.dorrerel.fitment.weight.input;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorrerel.base.utils.string.StringUtil;
import com.dorrerel.fitment.R;

/**
 * 银行卡属性修改
 */
public class BankCardInputEdit extends ConstraintLayout {

    private EditText  editText;
    private TextView  textView;
    private ImageView rightImg;
    private TextView  errorTv;

    public BankCardInputEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.view_bank_card_input_item, this);
        editText = view.findViewById(R.id.edit_tv);
        textView = view.findViewById(R.id.name_tv);
        rightImg = view.findViewById(R.id.right_img);
        errorTv = view.findViewById(R.id.error_tv);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BankCardInputEdit);
        String hint = typedArray.getString(1);
        String name = typedArray.getString(4);
        typedArray.getInt(3, 1);
        // Maximum input length; 20 when the attribute is absent.
        int length = typedArray.getInt(2, 20);
        // Defaults to true, so rows are editable unless the XML says otherwise.
        boolean focusable = typedArray.getBoolean(0, true);
        typedArray.recycle();
        editText.setFocusable(focusable);
        editText.setId(getId());

        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});

        if (StringUtil.isNotEmpty(hint)) {
            editText.setHint(hint);
        }

        if (StringUtil.isNotEmpty(name)) {
            textView.setText(name);
        }
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // INVISIBLE rather than GONE keeps the icon's space, so the text does not shift as
                // it appears; this also runs for setText and the clear icon, so the listener sees
                // those changes too.
                rightImg.setVisibility(StringUtil.isNotEmpty(s.toString()) ? View.VISIBLE : View.INVISIBLE);
                if (onTextChangerListener != null) {
                    onTextChangerListener.onTextChanger(BankCardInputEdit.this, s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Clearing goes through onTextChanged, which hides the icon and reports an empty string to
        // the listener.
        rightImg.setOnClickListener((v) -> editText.setText(""));
        if (!focusable) {
            // A non-focusable field can't be typed into, so a tap on it is forwarded to the click
            // listener set on this whole row.
            editText.setOnClickListener((v) -> callOnClick());
        }
    }

    public void setName(String name) {
        textView.setText(name);
    }

    public void setHint(String hint) {
        editText.setHint(hint);
    }

    /**
     * An empty message hides the error line with GONE, freeing its space.
     */
    public void setError(String error) {
        errorTv.setVisibility(StringUtil.isEmpty(error) ? View.GONE : View.VISIBLE);
        errorTv.setText(error);
    }

    public void setText(String text) {
        editText.setText(text);
    }

    public String getText() {
        return editText.getText().toString();
    }

    public void setMaxLength(int len) {
    }

    private OnTextChangerListener onTextChangerListener;

    public interface OnTextChangerListener {
        void onTextChanger(BankCardInputEdit bankCardInputEdit, String s);
    }

    public void setOnTextChangerListener(OnTextChangerListener onTextChangerListener) {
        this.onTextChangerListener = onTextChangerListener;
    }
}
