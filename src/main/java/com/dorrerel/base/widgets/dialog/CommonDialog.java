/*
 * Builds a bottom list from a string array: each string becomes one row, the title view is hidden,
 * and the cancel button only dismisses. A row tap dismisses first and then reports the row
 * position to the listener, if one is set.
 */
package com.dorrerel.base.widgets.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;

import com.dorrerel.base.R;
import com.dorrerel.base.adapter.baseadapter.BaseCommonAdapter;
import com.dorrerel.base.adapter.baseadapter.BaseViewHolder;

/**
 * Bottom list of options without a title. Tapping an option closes the dialog and reports the
 * option's index.
 */
public class CommonDialog extends BaseDialog {

    /**
     * Optional. It is read only when a row is tapped, so it can be set any time before the tap.
     */
    private OnClickListener onClickListener;

    public CommonDialog(Context context, String[] items) {
        super(context);
        setGravity(Gravity.BOTTOM);
        setAnimation(R.style.DialogBottomAnim);
        findViewById(R.id.dialog_common_title).setVisibility(View.GONE);
        findViewById(R.id.dialog_common_cancel).setOnClickListener(v -> dismiss());
        ListView listView = findViewById(R.id.dialog_common_listview);
        BaseCommonAdapter<String> adapter = new BaseCommonAdapter<String>(context, R.layout.dialog_list_item2) {
            @Override
            protected void convert(BaseViewHolder holder, String item, int position) {
                holder.setText(R.id.dialog_common_item_content, item);
                // Hides the divider under the last row only. With three items, positions 0 and 1
                // show it and position 2 does not.
                holder.setVisible(R.id.dialog_common_item_line, position < items.length - 1);
            }
        };
        listView.setAdapter(adapter);
        // position equals the index in items because rows are added in array order and nothing
        // else is added.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            dismiss();
            if (onClickListener != null) {
                onClickListener.onItemClick(position);
            }
        });
        // Rows are filled after the adapter and the item click listener are attached.
        for (String item : items) {
            adapter.addData(item);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_list;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onItemClick(int index);
    }
}
