/*
 * Shows the user's bound bank cards in a refreshable list loaded by BankCardPresenter, and uses
 * the top checkbox to switch between an add mode and an edit mode. In edit mode the bottom button
 * gathers the checked cards and, after a confirm dialog, unbinds them one at a time. unbindNext
 * asks the presenter to unbind the head of unbindCardList, and unbindSuc removes that card's row
 * and calls unbindNext again until the queue is empty. successAfter hides the toggle and button
 * whenever the list is empty, and a matching CommonRefreshEvent restarts the refresh.
 */
package com.dorrerel.fitment.ui.user.bank;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrerel.base.annotation.BindEventBus;
import com.dorrerel.base.base.BaseActivityRefresh;
import com.dorrerel.base.utils.RvUtil;
import com.dorrerel.base.utils.string.StringUtil;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.common.event.CommonRefreshEvent;
import com.dorrerel.fitment.ui.user.bank.adapter.MyBankCardListAdapter;
import com.dorrerel.fitment.ui.user.bank.bean.MyBankCardBean;
import com.dorrerel.fitment.ui.user.bank.bind.BindBankCardActivity;
import com.dorrerel.fitment.ui.user.bank.mvp.BankCardContract;
import com.dorrerel.fitment.ui.user.bank.mvp.BankCardPresenter;
import com.dorrerel.fitment.utils.user.CertificationUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的银行卡绑定
 */
@BindEventBus
public class BankCardActivity extends BaseActivityRefresh<BankCardPresenter, RecyclerView> implements BankCardContract.View{

    @BindView(R.id.mRefreshView)
    RecyclerView recyclerView;
    @BindView(R.id.add_bank_card_btn)
    Button submitBtn;
    @BindView(R.id.top_right_edit_tv)
    CheckBox editTv;
    private MyBankCardListAdapter adapter;

    @Override
    public BankCardPresenter initPresenter() {
        return new BankCardPresenter(this);
    }

    @Override
    public void setEmptyBtnClick() {
        // The bind screen opens only when CertificationUtil.gotoAuthentication returns true.
        if (CertificationUtil.gotoAuthentication(this)) {
            //跳转到绑定银行卡
            gotoActivity(BindBankCardActivity.class);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_bank_card_list;
    }

    @Override
    public void initView() {

        setEmptyDataLayoutIcon(R.mipmap.img_empty_bank_card);
        setEmptyDataBtnText("去添加");
        setEmptyDataLayoutText("还没有绑定银行卡哦~");
        // Calling this with 0 before any data arrives hides the edit toggle and bottom button
        // until a load reports items.
        successAfter(0);

        adapter = new MyBankCardListAdapter(mContext);
        recyclerView.setLayoutManager(RvUtil.getListMode(mContext));
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Outside edit mode a tap returns at once.
            if (editTv.isChecked() == false){
                return;
            }
            //item点击事件
            MyBankCardBean bankCardBean = (MyBankCardBean) this.adapter.getDataByPosition(position);

        });
    }

    @Override
    public void requestData() {
        //请求网络数据
        getPresenter().requestMyBankCardList();
    }

    /**
     * 解绑选中的银行卡
     */
    public void unbindSelectBankCard() {
        // Collects the cards whose check flag is set; with none checked the method returns without
        // showing a dialog.
        List<MyBankCardBean> beans = new ArrayList<>();
        for (MyBankCardBean bean : adapter.getAllData()) {
            if (bean.isCheck()){
                beans.add(bean);
            }
        }
        if (StringUtil.isListEmpty(beans)){
            //没有数据
            return;
        }
        // Kept on a field because the unbinding runs across asynchronous presenter callbacks,
        // through unbindNext and unbindSuc.
        unbindCardList = beans;

        // unbindNext is passed to showDialog as the action for the dialog, so nothing is unbound
        // from here directly.
        showDialog("是否解除绑定所选银行卡？", this::unbindNext);
    }

    /**
     * unbindCardList is the queue of cards still to unbind, consumed from the front; unbindCard is
     * the card whose request is in flight, kept so unbindSuc knows which row to remove.
     */
    private List<MyBankCardBean> unbindCardList = null;
    private MyBankCardBean unbindCard;

    /**
     * Example: with three checked cards, three unbind requests go out in sequence, each only after
     * the previous unbindSuc, and the success toast appears once, after the third.
     */
    private void unbindNext(){
        // An empty queue means every card is done, so the method toasts, dismisses the loading
        // dialog and recomputes the empty state from the rows left.
        if (StringUtil.isListEmpty(unbindCardList)){
            //解绑完成了
            showToast("解除绑定成功！");
            dismissLoadingDialog();
            successAfter(adapter.getItemCount());
            return;
        }

        // Taking the head both picks the next card and shrinks the queue, which is what ends the
        // loop.
        unbindCard = unbindCardList.remove(0);
        //首部取出一个 进行解绑
        getPresenter().unbind(unbindCard.getId());
    }

    @Override
    public void unbindSuc() {
        // The row is located with indexOf, so it is matched by the bean's equals against the card
        // just unbound.
        adapter.remove(adapter.getAllData().indexOf(unbindCard));
        unbindNext();
    }

    /**
     * 转化为编辑状态
     */
    public void setStateToEdit(){
        // Every card's check flag is cleared so earlier selections do not carry over; cards whose
        // checkbox is null still get the flag cleared but are skipped for visibility.
        editTv.setText("取消");
        submitBtn.setBackground(mContext.getResources().getDrawable(R.drawable.shape_red_8dp));
        submitBtn.setText("解除绑定");
        for (MyBankCardBean bean : adapter.getAllData()) {
            CheckBox checkBox = bean.getCheckBox();
            bean.setCheck(false);
            if (checkBox == null){
                continue;
            }
            checkBox.setVisibility(View.VISIBLE);
        }
    }

    /**
     *
     * 转化为 正常状态
     */
    public void setStateToNormal(){
        // INVISIBLE rather than GONE keeps each checkbox's space in the row layout.
        editTv.setText("编辑");
        submitBtn.setText("添加银行卡");
        submitBtn.setBackground(mContext.getResources().getDrawable(R.drawable.shape_green3_8dp));
        for (MyBankCardBean bean : adapter.getAllData()) {
            bean.setCheck(false);
            CheckBox checkBox = bean.getCheckBox();
            if (checkBox == null){
                continue;
            }
            checkBox.setVisibility(View.INVISIBLE);
        }
    }

    @OnClick({
            R.id.add_bank_card_btn,
            R.id.top_right_edit_tv})
    public void onClick(View view) {
        // The CheckBox toggles its own checked state before the click listener runs, so isChecked
        // already reflects the new mode here.
        switch (view.getId()) {
            case R.id.add_bank_card_btn:
                // In edit mode the bottom button unbinds the selected cards; otherwise it opens
                // the bind screen.
                if (editTv.isChecked()){
                    unbindSelectBankCard();
                    return;
                }
                gotoActivity(BindBankCardActivity.class);
                break;
            case R.id.top_right_edit_tv:
                if (editTv.isChecked()){
                    setStateToEdit();
                }else {
                    setStateToNormal();
                }
                break;
        }
    }

    @Override
    public void onRequestBankCardListSuc(List<MyBankCardBean> bankCardBeans) {

        // A refresh replaces the rows, and any other load appends to them.
        if (isRefresh()){
            adapter.clearData();
        }
        adapter.addAllData(bankCardBeans);

        // Passes the adapter's total count rather than this batch's size, so the toggle and button
        // visibility follow the whole list.
        successAfter(adapter.getItemCount());
    }

    @Override
    protected void successAfter(int itemSize) {
        super.successAfter(itemSize);
        // With zero items neither the edit toggle nor the bottom button is shown, which leaves
        // only the empty-state layout.
        editTv.setVisibility(itemSize == 0 ? View.INVISIBLE : View.VISIBLE);
        submitBtn.setVisibility(itemSize == 0 ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void showErrorMsg(String errStr) {
        // Errors from any presenter request are only toasted.
        showToast(errStr);
    }


    /**
     * 添加成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBindSuc(CommonRefreshEvent event){
        // Only events whose type equals 1098 trigger a reload; all others are ignored.
        if (event.getType() != 1098){
            return;
        }

        startRefresh();
    }

}
