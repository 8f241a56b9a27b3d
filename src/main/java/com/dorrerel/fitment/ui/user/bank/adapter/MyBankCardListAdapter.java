/*
 * Binds each MyBankCardBean to an item_my_bank_caard row, showing the bank type and the card
 * number as formatted by StringUtil.getBankNumber.
 */
package com.dorrerel.fitment.ui.user.bank.adapter;

import android.content.Context;
import android.widget.CheckBox;

import com.dorrerel.base.rvadapter.CommonRvAdapter;
import com.dorrerel.base.rvadapter.CommonViewHolder;
import com.dorrerel.base.utils.string.StringUtil;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.ui.user.bank.bean.MyBankCardBean;

public class MyBankCardListAdapter extends CommonRvAdapter<MyBankCardBean> {

    public MyBankCardListAdapter(Context context) {
        super(context, R.layout.item_my_bank_caard);
    }

    @Override
    protected void convert(CommonViewHolder holder, MyBankCardBean bean) {
        holder.setText(R.id.bank_card_title_tv, bean.getBank_type())
                .setText(R.id.bank_card_id_tv, StringUtil.getBankNumber(bean.getBank_number()));
        // The row's CheckBox is handed to the bean, which saves its own earlier state, detaches
        // any other bean still holding this recycled view, and restores its selection.
        bean.setCheckBox((CheckBox) holder.getView(R.id.right_img));

    }
}
