/*
 * Walks the owner's wallet screens under Robolectric: balance and its history, recharge amounts,
 * bank card binding and unbinding, withdrawals with their history and paging, and gifting discount
 * credit. Each test first sets up server state through the API helpers in Shop (an order paid from
 * the balance, cards bound, withdrawals made), then opens the screens directly or by tapping
 * through them. Lists are read once their adapter reaches an expected count. Private views such as
 * balance labels, photo pickers and popups are reached by reflection through field. Amounts shown
 * on screen are compared with the balance and history the server reports.
 */
package com.dorrerel.fitment.ui.order;

import static com.dorrerel.fitment.TestApp.*;
import static com.dorrerel.fitment.ui.order.Shop.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrerel.base.common.UserUtils;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.ui.user.balance.activity.BalanceActivity;
import com.dorrerel.fitment.ui.user.bank.BankCardActivity;
import com.dorrerel.fitment.ui.user.bank.activity.WithdrawHistoryActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.dorrerel.fitment.ui.user.bank.activity.WithdrawSucActivity;
import com.dorrerel.fitment.ui.user.bank.bind.BindBankCardActivity;
import com.dorrerel.fitment.ui.user.discount.activity.ExamplesOfAmountActivity;
import com.dorrerel.fitment.ui.user.discount.activity.MyDiscountActivity;
import com.dorrerel.fitment.ui.user.recharge.actvity.RechargeActivity;
import com.dorrerel.fitment.ui.user.withdraw.WithdrawActivity;
import com.dorrerel.fitment.weight.input.BankCardInputEdit;
import com.dorrerel.fitment.weight.photograph.Photograph;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class WalletTest extends Shop {

    /**
     * Finds the first RecyclerView in a depth-first search of the window and waits until its
     * adapter holds exactly n items. A count of 0 therefore checks that a list is empty, not
     * merely that it has not loaded yet.
     */
    static RecyclerView listOf(android.app.Activity a, int n) {
        waitFor(() -> list(a.getWindow().getDecorView()).getAdapter() != null && list(a.getWindow().getDecorView()).getAdapter().getItemCount() == n);
        return list(a.getWindow().getDecorView());
    }

    /**
     * Simulates picking an ID-card photo. It writes a fresh temp .png path into the Photograph's
     * private selectImageUrl, then calls onImgChanger so the bind screen reacts as it would to a
     * real pick.
     */
    static void photo(BindBankCardActivity bind, String name) throws Exception {
        Photograph view = (Photograph) field(bind, name);
        Field f = Photograph.class.getDeclaredField("selectImageUrl");
        f.setAccessible(true);
        f.set(view, File.createTempFile("idcard", ".png").getPath());
        bind.onImgChanger(view);
    }

    /** Binds a card on the bind screen opened from the bank card list; a member not yet verified is first sent to real-name verification. */
    static void bindCard(BankCardActivity cards, String bank, String number, boolean verify) throws Exception {
        // The add button opens the bind screen. When verify is true, the screen instead first
        // starts a page with a url extra and shows the real-name toast.
        click(cards, R.id.add_bank_card_btn);
        BindBankCardActivity bind = next(cards, BindBankCardActivity.class);
        if (verify) {
            // completes it there
            Intent web = started();
            assertEquals("请先完成实名认证后再绑定银行卡", ShadowToast.getTextOfLatestToast());
            // Loading the verification page completes verification, so the form below can be
            // submitted.
            page(web.getStringExtra("url"));
        }
        ((BankCardInputEdit) field(bind, "nameEdit")).setText("张三");
        ((BankCardInputEdit) field(bind, "cardIdEdit")).setText("110101199001011234");
        ((BankCardInputEdit) field(bind, "bankCardId")).setText(number);
        ((BankCardInputEdit) field(bind, "bankNameEdit")).setText(bank);
        // With all four text fields filled, submit stays disabled until both ID photos are set.
        assertFalse(bind.findViewById(R.id.submit_btn).isEnabled());
        photo(bind, "idCartTop");
        photo(bind, "idCartBottom");
        click(bind, R.id.submit_btn);
        // The bind screen closes itself on success, so waiting for it to finish also waits for the
        // server's answer.
        waitFor(bind::isFinishing);
        assertEquals("银行卡绑定成功！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void viewTheBalanceHideItAndItsLists() throws Exception {
        String token = owner();
        // Paying a 68.00 order from the balance leaves 932.00 and gives the history list exactly
        // one row.
        payFromBalance(token, order(token, "2", 1));
        com.dorrerel.fitment.ui.main.MainActivity main = start(com.dorrerel.fitment.ui.main.MainActivity.class);
        // Posting the select event switches the main screen to its Me tab, where the wallet item
        // appears.
        com.dorrerel.base.event.EventBusUtils.post(new com.dorrerel.fitment.ui.owner.event.MainSelectEvent(com.dorrerel.fitment.ui.owner.event.MainSelectEvent.ME));
        waitFor(() -> main.findViewById(R.id.frg_owner_me_my_wallet_item) != null);
        click(main, R.id.frg_owner_me_my_wallet_item);
        BalanceActivity balance = next(main, BalanceActivity.class);
        TextView amount = (TextView) field(balance, "mBalanceTv");
        waitFor(() -> "932.00".contentEquals(amount.getText()));
        assertEquals("商城购物 -68.00", shown(row(listOf(balance, 1), 0, R.id.item_rv_discount_type_name)) + " " + shown(row(listOf(balance, 1), 0, R.id.item_rv_discount_change_amount)));
        // The show button toggles the balance label to a mask of five asterisks.
        click(balance, R.id.balance_show_btn);
        assertEquals("*****", amount.getText().toString());
        // The freeze tab swaps in the frozen-money list, which is empty for this owner.
        click(balance, R.id.tv_freeze);
        listOf(balance, 0);
    }

    @Test
    public void theRechargeButtonOpensTheRechargeAmounts() throws Exception {
        owner();
        // A new owner starts with 1000.00 in the balance.
        BalanceActivity balance = start(BalanceActivity.class);
        waitFor(() -> "1000.00".contentEquals(((TextView) field(balance, "mBalanceTv")).getText()));
        click(balance, R.id.payBtn);
        // The recharge screen is started from the intent the pay button fired.
        RechargeActivity recharge = start(started(), RechargeActivity.class);
        // The label texts are joined with spaces: the balance, then the top-up and frozen amounts,
        // each 0.00元 for a new owner.
        assertEquals("1000.00 0.00元 0.00元", text(recharge, R.id.recharge_balance) + " " + text(recharge, R.id.recharge_toUp_balance) + " " + text(recharge, R.id.recharge_freeze_balance));
        RecyclerView amounts = (RecyclerView) field(recharge, "mRechargeRv");
        waitFor(() -> amounts.getAdapter().getItemCount() == 6);
    }

    @Test
    public void bindACardWithdrawPartOfTheBalanceAndSeeTheHistory() throws Exception {
        String token = owner();
        BankCardActivity cards = start(BankCardActivity.class);
        // The first card needs real-name verification. The second, bound after verification is
        // done, skips it.
        bindCard(cards, "工商银行", "6222021234567890123", true);
        assertEquals("工商银行", shown(row(listOf(cards, 1), 0, R.id.bank_card_title_tv)));
        bindCard(cards, "建设银行", "6217001234567890", false);
        listOf(cards, 2);

        WithdrawActivity withdraw = start(WithdrawActivity.class);
        // The maximum withdrawal equals the whole 1000.00 balance.
        waitFor(() -> "1000.00".contentEquals(((TextView) field(withdraw, "maxWithdrawTv")).getText()));
        click(withdraw, R.id.select_account_btn);
        // The account picker popup is a private field; its list is read by reflection.
        RecyclerView accounts = (RecyclerView) field(field(withdraw, "accountListPopup"), "recyclerView");
        row(accounts, 1, 0).performClick();
        // Row 1 is the second card bound; its number 6217001234567890 ends in 7890, the tail the
        // label shows.
        assertEquals("建设银行 提现至账号尾号7890", text(withdraw, R.id.bank_card_title_tv) + " " + text(withdraw, R.id.bank_card_id_tv));
        EditText money = (EditText) field(withdraw, "editText");
        // The three submits test, in order, an empty amount, 1000.5 (more than the 1000.00
        // maximum) and a valid 300.
        click(withdraw, R.id.submit_btn);
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        money.setText("1000.5");
        click(withdraw, R.id.submit_btn);
        assertEquals("提现金额不能大于最大提现金额!", ShadowToast.getTextOfLatestToast());
        money.setText("300");
        click(withdraw, R.id.submit_btn);
        waitForToast("提现申请成功");
        Intent suc = started();
        assertEquals(WithdrawSucActivity.class.getName() + " 6217001234567890", suc.getComponent().getClassName() + " " + suc.getStringExtra("bank_number"));
        // 1000.00 minus the 300 withdrawn leaves 700.00.
        assertEquals("700.00", balance(token));

        WithdrawActivity again = start(WithdrawActivity.class);
        click(again, R.id.withdraw_history_tv);
        WithdrawHistoryActivity history = next(again, WithdrawHistoryActivity.class);
        assertTrue(shown(row(listOf(history, 1), 0, 0)).contains("300.00"));
        BalanceActivity balance = start(BalanceActivity.class);
        listOf(balance, 1);
        // On the freeze tab, the pending withdrawal shows as under review with +300.00 held.
        click(balance, R.id.tv_freeze);
        waitFor(() -> shown(row(listOf(balance, 1), 0, R.id.item_rv_discount_type_name)).equals("提现审核中"));
        assertEquals("+300.00", shown(row(listOf(balance, 1), 0, R.id.item_rv_discount_change_amount)));

        // Past one page of 20 withdrawals, the next page brings only the one left.
        for (int i = 0; i < 20; i++) call(token, "/api/Myaccount/withdraw", "money=1&bank_num=6217001234567890");
        // With the earlier 300 withdrawal, the 20 one-unit calls make 21 in all: 20 on the first
        // page, then 21 after load-more.
        WithdrawHistoryActivity all = start(WithdrawHistoryActivity.class);
        listOf(all, 20);
        ((RefreshLayout) all.findViewById(R.id.mSmartRefreshLayout)).autoLoadMore();
        listOf(all, 21);
    }

    @Test
    public void unbindTheSelectedCards() throws Exception {
        loginNewMember();
        String token = UserUtils.getToken();
        // The member switches to type 29 on the server and in the app's own record, so the card
        // screen behaves for that type.
        post("/api/Member/update_type", "token=" + token + "&type_id=29");
        UserUtils.setUserType("29");
        // Both cards are bound through the API with the same company name and ID number, so only
        // bank and card number differ.
        call(token, "/api/MyBankCard/bind_bank_card", "rname=某某建材有限公司&bank_type=建设银行&card_number=6217001234567890&id_number=91110000000000000X");
        call(token, "/api/MyBankCard/bind_bank_card", "rname=某某建材有限公司&bank_type=农业银行&card_number=6228481234567890&id_number=91110000000000000X");
        BankCardActivity cards = start(BankCardActivity.class);
        RecyclerView list = listOf(cards, 2);
        click(cards, R.id.top_right_edit_tv);
        ((CheckBox) row(list, 1, R.id.right_img)).performClick();
        // In edit mode, with row 1 ticked, the bottom button unbinds instead of adding, after a
        // confirm dialog.
        click(cards, R.id.add_bank_card_btn);
        dialogClick("确定");
        waitForToast("解除绑定成功！");
        JSONObject left = call(token, "/api/MyBankCard/my_bank_card", "").getJSONArray("list").getJSONObject(0);
        // Only the first card, 建设银行, is left, and the server's total is 1.
        assertEquals("建设银行 1", left.getString("bank_type") + " " + call(token, "/api/MyBankCard/my_bank_card", "").getString("total"));
    }

    @Test
    public void giftCreditToAnotherRegisteredNumber() throws Exception {
        // The friend registers on another device before the owner logs in; the friend's token is
        // kept to read their credit later.
        String friendPhone = newPhone(), friend = member("22", friendPhone);
        String token = owner();
        MyDiscountActivity discount = start(MyDiscountActivity.class);
        // A new member starts with 50.00 discount credit.
        waitFor(() -> "50.00".contentEquals(((TextView) field(discount, "mBalanceTv")).getText()));
        click(discount, R.id.giveBtn);
        ExamplesOfAmountActivity gift = next(discount, ExamplesOfAmountActivity.class);
        waitFor(() -> ((RecyclerView) field(gift, "mRechargeRv")).getAdapter().getItemCount() == 4);
        // 13800000001 is not registered, so the gift is refused after confirming.
        type(gift, R.id.examples_of_amount_mobile, "13800000001");
        type(gift, R.id.recharge_pay_amount, "20");
        click(gift, R.id.examples_of_amount_btn);
        dialogClick("确定");
        waitForToast("该手机号尚未注册");
        type(gift, R.id.examples_of_amount_mobile, friendPhone);
        click(gift, R.id.examples_of_amount_btn);
        dialogClick("确定");
        waitForToast("转赠成功");
        // Gifting 20 leaves 50.00 minus 20 = 30.00, and pref_zz records the 20.00 transferred.
        assertEquals("30.00 20.00", call(token, "/api/Myaccount/pref_history", "").getString("pref_bl") + " " + call(token, "/api/Myaccount/pref_history", "").getString("pref_zz"));
        // The friend's 50.00 plus 20 received gives 70.00.
        assertEquals("70.00", call(friend, "/api/Myaccount/pref_history", "").getString("pref_bl"));

        click(discount, R.id.discount_balance7);
        // The rules item opens a web page, and the loaded page contains the rules heading.
        assertTrue(page(started().getStringExtra("url")).contains("优惠规则"));
    }
}
