/*
 * Bottom-aligned dialog that lists the given strings as plain text rows with dividers, under a
 * title and a cancel button. The selected row is shown by text color instead of a checkbox: the
 * binder colors the row at selectPosition with the theme color and the rest light black.
 * setSelectPosition stores the index and rebinds every row; a tap marks that row and, if a
 * listener is set, optionally dismisses and reports the index.
 */
package com.dorrerel.base.widgets.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.dorrerel.base.R;
import com.dorrerel.base.adapter.baseadapter.BaseCommonAdapter;
import com.dorrerel.base.adapter.baseadapter.BaseViewHolder;
import com.dorrerel.base.widgets.listview.ListViewScroll;

/**
 * ListDialog2:底部弹出列表控件
 */
public class ListDialog2 extends BaseDialog {

    private TextView dialog_common_cancel;
    private TextView dialog_common_title;
    private ListViewScroll dialog_common_listview;
    private OnClickListener onClickListener;
    private BaseCommonAdapter<String> mAdapter;
    /**
     * When true and a listener is set, a row tap closes the dialog before reporting the index.
     */
    private boolean isNeedDismiss = true;
    /**
     * -1 matches no row, so every row starts light black.
     */
    private int selectPosition = -1;
    private int showHidden = View.GONE;

    public ListDialog2(Context context, String[] str, String title) {
        super(context);
        // Overrides BaseDialog's centred gravity and centre animation; width stays full screen.
        setGravity(Gravity.BOTTOM);// 设置对齐
        setAnimation(R.style.DialogBottomAnim);// 设置进入动画
        initView(str, title);
    }

    public ListDialog2(Context context, String[] str, String title, boolean isNeedDismiss) {
        super(context);
        this.isNeedDismiss = isNeedDismiss;
        setGravity(Gravity.BOTTOM);// 设置对齐
        setAnimation(R.style.DialogBottomAnim);// 设置进入动画
        initView(str, title);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_list;
    }

    private void initView(String[] str, String title) {
        dialog_common_cancel = findViewById(R.id.dialog_common_cancel);
        dialog_common_title = findViewById(R.id.dialog_common_title);
        dialog_common_title.setText(title);
        dialog_common_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        dialog_common_listview = findViewById(R.id.dialog_common_listview);
        // Uses the second row layout, which the binder expects to hold a TextView with the content
        // id and a divider.
        mAdapter = new BaseCommonAdapter<String>(getContext(), R.layout.dialog_list_item2) {
            @Override
            protected void convert(BaseViewHolder holder, String itemData, int position) {
                TextView dialog_common_item_content = (TextView) holder.getView(R.id.dialog_common_item_content);
                dialog_common_item_content.setText(itemData);

                // Both colors are set each time because row views are reused: with selectPosition
                // 1, row 1 turns theme colored and a recycled view bound to row 4 goes back to
                // light black.
                if (position == getSelectPosition()) {
                    dialog_common_item_content.setTextColor(mContext.getResources().getColor(R.color.theme_color));
                } else {
                    dialog_common_item_content.setTextColor(mContext.getResources().getColor(R.color.light_black));
                }
                // Hides the divider only under the last row; with 3 items that is position 2.
                if (position == mAdapter.getAllData().size() - 1) {
                    holder.setVisible(R.id.dialog_common_item_line, false);
                } else {
                    holder.setVisible(R.id.dialog_common_item_line, true);
                }

            }
        };
        dialog_common_listview.setAdapter(mAdapter);
        dialog_common_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setSelectPosition(position);
                // With no listener the tap just recolors the row and the dialog stays open.
                if (onClickListener != null) {
                    if (isNeedDismiss) {
                        dismiss();
                    }
                    onClickListener.onItemClick(position);
                }
            }
        });
        // Rows appear in array order; an empty array gives an empty list.
        for (int i = 0; i < str.length; i++) {
            mAdapter.addData(str[i]);
        }
    }

    /**
     * Calling this before show presets the highlighted row.
     */
    public void setSelectPosition(int position) {
        selectPosition = position;
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    private int getSelectPosition() {
        return selectPosition;
    }

    public void setShowHidden(int visibility) {
        showHidden = visibility;
    }

    private int getShowHidden() {
        return showHidden;
    }


    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onItemClick(int position);
    }

}
