/*
 * Fills each withdrawal-history row with a fixed title meaning "withdrawal application", the
 * creation and check times on two lines, the status name and the amount.
 */
package com.dorrerel.fitment.ui.user.bank.adapter;

import android.content.Context;

import com.dorrerel.base.rvadapter.CommonRvAdapter;
import com.dorrerel.base.rvadapter.CommonViewHolder;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.ui.user.bank.bean.WithdrawHistoryBean;

public class WithdrawHistoryAdapter extends CommonRvAdapter<WithdrawHistoryBean> {
    public WithdrawHistoryAdapter(Context context) {
        super(context, R.layout.item_withdraw_history);
    }

    @Override
    protected void convert(CommonViewHolder holder, WithdrawHistoryBean bean) {
        // The divider is hidden only on the last row. With 3 items, position 2 equals
        // getItemCount() - 1, so that row gets no line, and positions 0 and 1 keep theirs.
        holder
                .setText(R.id.item_withdraw_title_tv, "提现申请")
                .setText(R.id.item_withdraw_time_tv, bean.getCreate_time() + "\n" + bean.getCheck_time())
                .setText(R.id.item_withdraw_status_tv, bean.getStatus_name())
                .setText(R.id.item_withdraw_money_tv, bean.getMoney())
                .setVisible(R.id.item_withdraw_line, holder.getAdapterPosition() != getItemCount() - 1);
    }
}
