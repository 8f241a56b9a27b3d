/*
 * Dialog with an optional title, one editable text field and cancel and confirm buttons, sized to
 * 80% of the screen width. The constructor lets BaseDialog inflate the layout, then looks up the
 * views and fills the field with the starting text. Callers chain the button setters and register
 * either listener kind; on confirm each registered listener receives the field's current text, and
 * both buttons close the dialog through BaseDialog.dismiss, which also hides the keyboard.
 * setLength, setFilters and a decimal setInputType each replace the field's whole filter list, so
 * the last call wins.
 */
package com.dorrerel.base.widgets.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrerel.base.R;
import com.dorrerel.base.utils.check.CheckUtil;
import com.dorrerel.base.utils.input.MoneyInputFilter;
import com.dorrerel.base.utils.system.InputUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * InputDialog：输入对话框
 */
public class InputDialog extends BaseDialog {

    /**
     * Separate from BaseDialog's protected mContext; both hold the same context passed to the
     * constructor.
     */
    private Context mContext;

    private TextView dlg_prompt_title;
    private EditText dlg_prompt_content;
    private TextView dlg_prompt_cancel;
    private View dlg_prompt_line;
    private TextView dlg_prompt_confirm;

    private OnDialogClickListener onDialogClickListener;//带参数，不推荐
    private OnDialogConfirmListener onDialogConfirmListener;//推荐

    public InputDialog(Context context, String content) {
        super(context);
        this.mContext = context;
        // Overrides the full-width default that BaseDialog's constructor has just applied.
        setWidthPercent(0.8f);// 设置宽度占屏幕百分比（默认0.8f）
        // Must follow super(), since the views come from the layout inflated there.
        initView(content);

    }

    @Override
    public int getLayoutResId() {
        return R.layout.dlg_input;
    }

    private void initView(String content) {
        dlg_prompt_title = findViewById(R.id.dlg_prompt_title);
        dlg_prompt_content = findViewById(R.id.dlg_prompt_content);
        dlg_prompt_cancel = findViewById(R.id.dlg_prompt_cancel);
        dlg_prompt_line = findViewById(R.id.dlg_prompt_line);
        dlg_prompt_confirm = findViewById(R.id.dlg_prompt_confirm);

        setContent(content);

        dlg_prompt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onCancel reaches only the two-method listener; the confirm-only listener gets no
                // cancel callback.
                if (onDialogClickListener != null) {
                    onDialogClickListener.onCancel();
                }
                if (onDialogConfirmListener != null) {
                    InputDialog.this.dismiss();
                }
                InputDialog.super.dismiss();
            }
        });
        dlg_prompt_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDialogClickListener != null) {
                    onDialogClickListener.onConfirm(dlg_prompt_content.getText().toString());
                }
                if (onDialogConfirmListener != null) {
                    onDialogConfirmListener.onConfirm(dlg_prompt_content.getText().toString());
                }
                // Runs even when no listener is set, so confirm always closes the dialog.
                InputDialog.super.dismiss();
            }
        });
    }

    /**
     * 设置输入类型
     *
     * @param inputType 输入类型
     */
    public void setInputType(int inputType) {
        // For example TYPE_CLASS_NUMBER | TYPE_NUMBER_FLAG_DECIMAL passes the check below and gets
        // the money filter, while TYPE_CLASS_NUMBER alone or TYPE_CLASS_TEXT keeps the existing
        // filters.
        dlg_prompt_content.setInputType(inputType);
        // For decimal number input this replaces every filter, including any set by setLength or
        // setFilters. Call those afterwards to keep them.
        if ((inputType & InputType.TYPE_MASK_CLASS) == InputType.TYPE_CLASS_NUMBER
                && (inputType & InputType.TYPE_NUMBER_FLAG_DECIMAL) != 0) {
            dlg_prompt_content.setFilters(new InputFilter[]{new MoneyInputFilter()});
        }
    }

    @Override
    public void setOnShowListener(DialogInterface.OnShowListener listener) {
        super.setOnShowListener(listener);
        // Posting queues one focus-and-keyboard request per call of this method, not per show, and
        // it runs when the field's queue reaches it rather than during this call.
        dlg_prompt_content.post(new Runnable() {
            @Override
            public void run() {
                dlg_prompt_content.setFocusable(true);
                dlg_prompt_content.requestFocus();
                InputUtil.showKeyboard(dlg_prompt_content);
            }
        });
    }

    /**
     * 隐藏取消按钮
     */
    public InputDialog hiddenCancel() {
        // The divider is hidden with the cancel button so no separator is left beside confirm.
        dlg_prompt_cancel.setVisibility(View.GONE);
        dlg_prompt_line.setVisibility(View.GONE);
        return this;
    }

    /**
     * 用于设置左边按钮的文本颜色
     *
     * @param colorResId 颜色资源
     */
    public InputDialog setLeftBtnTextColor(int colorResId) {
        // Expects a color resource id, which getColor resolves; the same holds for the other color
        // setters.
        dlg_prompt_cancel.setTextColor(mContext.getResources().getColor(colorResId));
        return this;
    }

    /**
     * 用于设置右边按钮的文本颜色
     *
     * @param colorResId 颜色资源
     */
    public InputDialog setRightBtnTextColor(int colorResId) {
        dlg_prompt_confirm.setTextColor(mContext.getResources().getColor(colorResId));
        return this;
    }

    /**
     * 用于设置左边和右边按钮的文本颜色
     *
     * @param leftColorResId  左边颜色资源
     * @param rightColorResId 右边颜色资源
     */
    public InputDialog setBtnTextColor(int leftColorResId, int rightColorResId) {
        dlg_prompt_cancel.setTextColor(mContext.getResources().getColor(leftColorResId));
        dlg_prompt_confirm.setTextColor(mContext.getResources().getColor(rightColorResId));
        return this;
    }

    /**
     * 设置取消按钮的文本
     *
     * @param text 文本内容
     */
    public InputDialog setLeftBtnText(String text) {
        // Empty text keeps the button's current label; the same rule applies to the other button
        // text setters.
        if (CheckUtil.isNotEmpty(text)) {
            dlg_prompt_cancel.setText(text);
        }
        return this;
    }

    /**
     * 设置确定按钮的文本
     *
     * @param text 文本内容
     */
    public InputDialog setRightBtnText(String text) {
        if (CheckUtil.isNotEmpty(text)) {
            dlg_prompt_confirm.setText(text);
        }
        return this;
    }

    /**
     * 设置按钮的文本
     *
     * @param cancel：取消的文本
     * @param decide：确定的文本
     */
    public InputDialog setBtnText(String cancel, String decide) {
        if (CheckUtil.isNotEmpty(cancel)) {
            dlg_prompt_cancel.setText(cancel);
        }
        if (CheckUtil.isNotEmpty(decide)) {
            dlg_prompt_confirm.setText(decide);
        }
        return this;
    }

    /**
     * 设置标题的可见性
     *
     * @param visibility : View.VISIBLE：显示
     */
    public void setTitleVisible(@Visibility int visibility) {
        dlg_prompt_title.setVisibility(visibility);
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface Visibility {
    }

    /**
     * 设置标题
     *
     * @param title:标题
     */
    public void setTitleText(String title) {
        // An empty title leaves both text and visibility as they were, so an earlier
        // setTitleVisible call stands.
        if (CheckUtil.isNotEmpty(title)) {
            dlg_prompt_title.setVisibility(View.VISIBLE);
            dlg_prompt_title.setText(title);
        }
    }

    /**
     * 设置内容
     *
     * @param content:提示内容
     */
    public void setContent(String content) {
        // Content that fails CheckUtil.isNotEmpty clears the field rather than keeping earlier
        // text.
        if (CheckUtil.isNotEmpty(content)) {
            dlg_prompt_content.setText(content);
        } else {
            dlg_prompt_content.setText("");
        }
    }

    /**
     * @param maxLength : 最大长度
     */
    public void setLength(final int maxLength) {
        // Replaces the whole filter list, so a money filter added by setInputType is dropped; the
        // limit counts characters.
        dlg_prompt_content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    /**
     * 设置过滤属性
     *
     * @param filters : 过滤条件
     */
    public void setFilters(InputFilter[] filters) {
        // The array replaces all existing filters rather than adding to them.
        dlg_prompt_content.setFilters(filters);
    }

    /**
     * 设置监听器(带参数)
     */
    public void setOnDialogClickListener(OnDialogClickListener onDialogClickListener) {
        this.onDialogClickListener = onDialogClickListener;
    }

    /**
     * 设置监听器
     */
    public void setOnDialogConfirmListener(OnDialogConfirmListener onDialogConfirmListener) {
        this.onDialogConfirmListener = onDialogConfirmListener;
    }

    /**
     * Receives both cancel and confirm; it may be set together with OnDialogConfirmListener, and
     * then confirm reaches both.
     */
    public interface OnDialogClickListener {
        void onCancel();

        void onConfirm(String result);
    }

    /**
     * Confirm-only callback; cancel closes the dialog without notifying it.
     */
    public interface OnDialogConfirmListener {
        void onConfirm(String result);
    }

}
