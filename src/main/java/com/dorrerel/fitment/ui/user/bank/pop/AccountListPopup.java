/*
 * Shows a bottom popup that lists withdrawal accounts and reports a tapped account to a listener.
 * setData builds the adapter and fills the list from the bean's accounts, and setSelectAccount
 * marks one account as checked. Taps on a row and taps on its check image both go through
 * onItemClick. The popup never changes the selection by itself; the caller sets it.
 */
package com.dorrerel.fitment.ui.user.bank.pop;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrerel.base.base.BasePopup;
import com.dorrerel.base.base.LayoutId;
import com.dorrerel.base.rvadapter.CommonRvAdapter;
import com.dorrerel.base.rvadapter.CommonViewHolder;
import com.dorrerel.base.utils.AnimatorUtils;
import com.dorrerel.base.utils.RvUtil;
import com.dorrerel.base.utils.string.StringUtil;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.ui.user.bank.bean.WithdrawPageBean;

@LayoutId(R.layout.page_account_pop)
public class AccountListPopup extends BasePopup {

    /**
     * Stays null until setData runs, so calling setSelectAccount earlier throws
     * NullPointerException.
     */
    CommonRvAdapter<WithdrawPageBean.Account> accountsAdapter = null;

    public AccountListPopup(Context context) {
        super(context);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return AnimatorUtils.getBottomToUpAnimation();
    }

    @Override
    public void initView() {

    }

    private WithdrawPageBean withdrawPageBean;
    private WithdrawPageBean.Account selectAccount;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    public OnAccountSelectListener onAccountSelectListener;

    public void setOnAccountSelectListener(OnAccountSelectListener onAccountSelectListener) {
        this.onAccountSelectListener = onAccountSelectListener;
    }

    /**
     * Needs recyclerView to be bound already; each call builds a new adapter, so it replaces the
     * previous list rather than appending to it.
     */
    public void setData(WithdrawPageBean data) {

        withdrawPageBean = data;
        accountsAdapter = new CommonRvAdapter<WithdrawPageBean.Account>(mContext, R.layout.item_bank_account) {
            @Override
            protected void convert(CommonViewHolder viewHolder, WithdrawPageBean.Account item) {
                // The check state uses identity comparison: selectAccount must be the same
                // instance found in getAccounts, not an equal copy, or no row is checked.
                viewHolder.setText(R.id.bank_card_title_tv, item.getBank_type())
                        .setText(R.id.bank_card_id_tv, String.format("尾号%s", StringUtil.getLastSubText(item.getBank_number(), 4)))
                        .setChecked(R.id.right_img, item == selectAccount)
                        .addOnClickListener(R.id.right_img);
            }
        };

        accountsAdapter.setOnItemClickListener((this::onItemClick));
        // Clicks on the right_img child are registered in convert, so both a row tap and a check
        // tap report the account.
        accountsAdapter.setOnItemChildClickListener((this::onItemClick));

        recyclerView.setLayoutManager(RvUtil.getListMode(mContext));
        recyclerView.setAdapter(accountsAdapter);
        // A null bean leaves the list empty but still installs the adapter.
        if (withdrawPageBean != null) {
            accountsAdapter.addAllData(withdrawPageBean.getAccounts());
        }
    }

    public void setSelectAccount(WithdrawPageBean.Account account) {
        selectAccount = account;
        accountsAdapter.notifyDataSetChanged();
    }


    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        WithdrawPageBean.Account account = accountsAdapter.getDataByPosition(position);
        if (onAccountSelectListener != null) {
            // The check mark does not move here; the listener must call setSelectAccount to update
            // it.
            onAccountSelectListener.onAccountSelect(account);
        }
    }

    public interface OnAccountSelectListener {
        void onAccountSelect(WithdrawPageBean.Account account);
    }
}
