/*
 * Popup for editing a whole number, with plus and minus buttons and a text field that holds the
 * value. The constructor inflates the views through initView and then shows the starting number.
 * Each plus or minus step rewrites the field and reports the new value to the listener straight
 * away. Confirm reports the current value again and closes, while cancel closes without reporting.
 */
package com.dorrerel.fitment.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrerel.base.base.BasePopup;
import com.dorrerel.base.base.LayoutId;
import com.dorrerel.base.utils.string.StringUtil;
import com.dorrerel.fitment.R;

@LayoutId(R.layout.dialog_edit_number)
public class EditNumberDialog extends BasePopup implements View.OnClickListener {
    private ImageView mAdd;
    private ImageView mSubtract;
    private EditText mNumberEt;
    private TextView mCancelTv;
    private TextView mConfirmTv;

    public EditNumberDialog(Context context, int num) {
        super(context);
        // initView has to run before setText below, since mNumberEt is unset until findViewById
        // assigns it.
        initView();
        setWidthRatio(0.6f);
        setOutSideDismiss(false);
        // Turns the int into text, so a starting num of 5 shows as "5".
        mNumberEt.setText(num + "");
    }

    @Override
    public void initView() {
        mAdd = findViewById(R.id.cart_item_jia);
        mSubtract = findViewById(R.id.cart_item_jian);
        mNumberEt = findViewById(R.id.cart_item_number);
        mCancelTv = findViewById(R.id.cancel_btn);
        mConfirmTv = findViewById(R.id.confirm_btn);
        mAdd.setOnClickListener(this);
        mSubtract.setOnClickListener(this);
        mCancelTv.setOnClickListener(this);
        mConfirmTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel_btn:
                dismiss();
                break;
            // Goes up by one with no upper limit.
            case R.id.cart_item_jia:
                setChangeNum(1);

                break;
            case R.id.cart_item_jian:
                // Stops at zero: from "1" one press gives "0", and from "0" or below the press
                // does nothing and sends no report.
                if (getNum() <= 0) {
                    return;
                }
                setChangeNum(-1);
                break;
            // Sends the current value even if plus or minus already reported it, then closes.
            case R.id.confirm_btn:
                if (onChangeListener != null) {
                    onChangeListener.onChange(getNum());
                }
                dismiss();
                break;
        }
    }

    /**
     * Reads the field, adds the step, writes the result back and reports it. For example, "3" with
     * a step of 1 becomes "4" and onChange(4) is called.
     */
    public void setChangeNum(int changeNum) {
        int newNum = getNum() + changeNum;
        mNumberEt.setText(newNum + "");
        if (onChangeListener != null) {
            onChangeListener.onChange(newNum);
        }
    }

    /**
     * Unlike setChangeNum, this only writes the field and does not call the listener.
     */
    public void setNum(int num) {
        mNumberEt.setText(String.valueOf(num));
    }

    public int getNum() {
        return StringUtil.getInteger(mNumberEt.getText().toString());
    }


    /**
     * May be null, so every call site checks it before use.
     */
    private OnConfirmListener onChangeListener;

    public void setOnChangeListener(OnConfirmListener onChangeListener) {
        this.onChangeListener = onChangeListener;
    }

    public interface OnConfirmListener {
        void onChange(int num);
    }

}
