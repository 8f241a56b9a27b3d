/*
 * Builds a modal prompt dialog with an optional title, a message and cancel and confirm buttons,
 * filling its views from the layout given by getLayoutResId. The constructor sets the width share,
 * turns off dismissal on outside touches, looks up the views and wires both button handlers; the
 * chainable setters then relabel or recolor those views. Button presses report to whichever of the
 * two listener interfaces are set, and each press ends by dismissing the dialog.
 */
package com.dorrerel.base.widgets.dialog;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.dorrerel.base.R;
import com.dorrerel.base.utils.check.CheckUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PromptDialog extends BaseDialog {

    /**
     * Filled once by initView from the dialog layout; the setters below use them directly with no
     * null checks.
     */
    private TextView dlg_prompt_title,dlg_prompt_cancel, dlg_prompt_confirm;
    private TextView dlg_prompt_content;
    private View dlg_prompt_line;

    /**
     * Kept only to resolve color resource ids in the text color setters.
     */
    private Context mContext;

    /**
     * Both listeners may be set at once; the confirm button then notifies both, this one first.
     */
    private OnDialogClickListener onDialogClickListener;
    private OnDialogConfirmListener onDialogConfirmListener;

    @Override
    public int getLayoutResId() {
        return R.layout.dlg_prompt;
    }

    /**
     * tips goes through the String overload of setContent, so a value CheckUtil rejects shows the
     * placeholder instead.
     */
    public PromptDialog(Context mContext, String tips) {
        super(mContext);
        this.mContext = mContext;
        setWidthPercent(0.8f);
        setCanceledOnTouchOutside(false);
        initView(tips);
    }

    private void initView(String tips) {
        dlg_prompt_title = findViewById(R.id.dlg_prompt_title);
        dlg_prompt_content = findViewById(R.id.dlg_prompt_content);
        dlg_prompt_cancel = findViewById(R.id.dlg_prompt_cancel);
        dlg_prompt_line = findViewById(R.id.dlg_prompt_line);
        dlg_prompt_confirm = findViewById(R.id.dlg_prompt_confirm);
        setContent(tips);
        //点击取消
        dlg_prompt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDialogClickListener != null) {
                    onDialogClickListener.onCancel();
                }
                if (onDialogConfirmListener!=null){
                    dismiss();
                }
                PromptDialog.super.dismiss();
            }
        });
        //点击确定
        dlg_prompt_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDialogClickListener != null) {
                    onDialogClickListener.onConfirm();
                }
                if (onDialogConfirmListener != null) {
                    onDialogConfirmListener.onConfirm();
                }
                PromptDialog.super.dismiss();
            }
        });
    }

    /**
     * 隐藏取消按钮
     */
    public PromptDialog hiddenCancel() {
        dlg_prompt_cancel.setVisibility(View.GONE);
        dlg_prompt_line.setVisibility(View.GONE);
        return this;
    }

    /**
     * color is a color resource id resolved through the context, not a packed ARGB value.
     */
    public PromptDialog setLeftBtnTextColor(int color) {
        dlg_prompt_cancel.setTextColor(mContext.getResources().getColor(color));
        return this;
    }

    public PromptDialog setRightBtnTextColor(int color) {
        dlg_prompt_confirm.setTextColor(mContext.getResources().getColor(color));
        return this;
    }

    public PromptDialog setBtnTextColor(int leftColor, int rightColor) {
        dlg_prompt_cancel.setTextColor(mContext.getResources().getColor(leftColor));
        dlg_prompt_confirm.setTextColor(mContext.getResources().getColor(rightColor));
        return this;
    }

    /**
     * Text that CheckUtil.isNotEmpty rejects leaves the layout's current label in place.
     */
    public PromptDialog setLeftBtnText(String text) {
        if (CheckUtil.isNotEmpty(text)) {
            dlg_prompt_cancel.setText(text);
        }
        return this;
    }

    public PromptDialog setRightBtnText(String text) {
        if (CheckUtil.isNotEmpty(text)) {
            dlg_prompt_confirm.setText(text);
        }
        return this;
    }

    /**
     * Each side is checked on its own, so a rejected left text still lets the right text through.
     */
    public PromptDialog setBtnText(String leftText, String rightText) {
        if (CheckUtil.isNotEmpty(leftText)) {
            dlg_prompt_cancel.setText(leftText);
        }
        if (CheckUtil.isNotEmpty(rightText)) {
            dlg_prompt_confirm.setText(rightText);
        }
        return this;
    }

    /**
     * Unlike the String overload, this also installs LinkMovementMethod so clickable spans such as
     * URL spans respond to taps; use it for styled or linked text.
     */
    public void setContent(CharSequence text, TextView.BufferType type) {
        dlg_prompt_content.setText(text, type);
        dlg_prompt_content.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * The value goes straight to the title view, for example View.GONE to remove it from the
     * layout.
     */
    public void setTitleVisible(@Visibility int visibility) {
        dlg_prompt_title.setVisibility(visibility);
    }

    /**
     * A rejected text leaves the title's text and visibility as they were; an accepted one also
     * forces the title visible.
     */
    public void setTitleText(String text) {
        if (CheckUtil.isNotEmpty(text)) {
            dlg_prompt_title.setVisibility(View.VISIBLE);
            dlg_prompt_title.setText(text);
        }
    }

    /**
     * Rejected content falls back to a single question-mark placeholder rather than leaving the
     * message area blank.
     */
    public void setContent(String content) {
        if (CheckUtil.isNotEmpty(content)) {
            dlg_prompt_content.setText(content);
        } else {
            dlg_prompt_content.setText("？");
        }
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface Visibility {
    }

    /**
     * 按钮点击监听
     */
    public interface OnDialogClickListener {
        void onCancel();

        void onConfirm();
    }

    public interface OnDialogConfirmListener {
        void onConfirm();
    }

    /**
     * Replaces any earlier listener; null stops these callbacks, since both click handlers check
     * for it.
     */
    public void setOnDialogClickListener(OnDialogClickListener onDialogClickListener) {
        this.onDialogClickListener = onDialogClickListener;
    }

    public void setOnDialogConfirmListener(OnDialogConfirmListener onDialogConfirmListener) {
        this.onDialogConfirmListener = onDialogConfirmListener;
    }

}
