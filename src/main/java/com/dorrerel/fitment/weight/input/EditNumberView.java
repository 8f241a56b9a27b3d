/*
 * A quantity stepper: plus and minus icons change the number by one, and tapping the number opens
 * an EditNumberDialog to type a value. Every change goes through setChangeNum, which rejects
 * results outside minNumber..maxNumber (default 1 to 10,000,000) by calling
 * OnErrorListener.onMaxErr, and otherwise writes the text and calls OnChangeListener with the
 * delta and the new value.
 */
package com.dorrerel.fitment.weight.input;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorrerel.base.utils.string.StringUtil;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.dialog.EditNumberDialog;

public class EditNumberView extends LinearLayout implements View.OnClickListener {

    private OnChangeListener onChangeListener;
    private OnErrorListener  onErrorListener;

    public interface OnChangeListener {
        void onChange(int numberChange, int number);
    }

    public interface OnErrorListener {
        void onMaxErr();
    }

    public void setOnErrorListener(OnErrorListener onErrorListener) {
        this.onErrorListener = onErrorListener;
    }

    public EditNumberView(Context context) {
        this(context, null);
    }

    private Context mContext;

    public EditNumberView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        mContext = context;
    }

    private ImageView mAddIv;
    private ImageView mSubtractIv;
    private EditText  mNumEt;
    private EditNumberDialog mEditDialog;
    private int          minNumber  = 1;
    private int          maxNumber  = 10000000;
    public  static final int DefaultMaxNumber = 10000000;

    public EditNumberView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_edit_number, this);
        mAddIv = findViewById(R.id.view_edit_number_add);
        mSubtractIv = findViewById(R.id.view_edit_number_subtract);
        mNumEt = findViewById(R.id.view_edit_number_et);
        mAddIv.setOnClickListener(this);
        mSubtractIv.setOnClickListener(this);
        mNumEt.setOnClickListener(this);
    }

    public void setMinNumber(int minNumber) {
        this.minNumber = minNumber;
    }

    public void setMaxNumber(int maxNumber) {
        this.maxNumber = maxNumber;
    }

    /**
     * Accepts a decimal string by cutting it at the point, e.g. "12.5" becomes 12; any text that
     * still fails to parse resets the limit to DefaultMaxNumber.
     */
    public void setMaxNumber(String n) {
        if (n.contains(".")) {
            n = n.substring(0, n.indexOf("."));
        }
        try {
            maxNumber = Integer.parseInt(n);
        } catch (Exception e) {
            maxNumber = DefaultMaxNumber;
        }
    }

    @Override
    public void onClick(View v) {
        // Disabled views ignore all three buttons.
        if (!isEnabled()) return;
        switch (v.getId()) {
            case R.id.view_edit_number_add:
                setChangeNum(1);
                break;
            case R.id.view_edit_number_subtract:
                // At zero or below the minus tap is dropped silently; above zero, going under
                // minNumber is caught in setChangeNum instead, e.g. 1 minus 1 gives 0 < 1 and
                // fires onMaxErr with the text unchanged.
                if (getNum() <= 0) return;
                setChangeNum(-1);
                break;
            case R.id.view_edit_number_et:
                mEditDialog = new EditNumberDialog(mContext, getNum());
                mEditDialog.showPopupWindow();
                mEditDialog.setOnChangeListener(new EditNumberDialog.OnConfirmListener() {
                    @Override
                    public void onChange(int number) {
                        // Converts the confirmed value to a delta so it passes the same range
                        // check, e.g. current 5 and entry 8 give +3 and the field shows 8.
                        int num = number - getNum();
                        setChangeNum(num);
                    }
                });
                break;
        }
    }

    public void setChangeNum(int num) {
        // Both bounds share onMaxErr, so listeners can't tell below-minimum from above-maximum.
        int n = getNum() + num;
        if (n < minNumber || n > maxNumber) {
            if(onErrorListener!=null) {
                onErrorListener.onMaxErr();
            }
            return;
        }
        mNumEt.setText(n + "");
        if(onChangeListener!=null) {
            onChangeListener.onChange(num, n);
        }
    }

    /**
     * Writes the text directly, skipping the range check and OnChangeListener.
     */
    public void setNum(int num) {
        mNumEt.setText(String.valueOf(num));
    }

    public int getNum() {

        return StringUtil.getInteger(mNumEt.getText().toString());
    }

    public void setOnChangeListener(OnChangeListener onChangeListener) {
        this.onChangeListener = onChangeListener;
    }

}
