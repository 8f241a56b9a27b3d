/*
 * Drives the mall-order pay screen under Robolectric for a newly logged-in owner. An order is
 * placed through the API, then CommonPayActivity is started with that order's id and total, and
 * pay methods are picked by clicking their visible labels. Results are checked on screen (button
 * text, toasts, the next activity, whether the screen finishes) and on the server (order detail
 * and account balance). Paying from the balance moves the order on. After a balance that is too
 * small, an Alipay attempt and a WeChat attempt, the order is still unpaid and the balance
 * untouched.
 */
package com.dorrerel.fitment.ui.order;

import static com.dorrerel.fitment.TestApp.*;
import static com.dorrerel.fitment.ui.order.Shop.*;
import static org.junit.Assert.*;

import android.content.Intent;

import com.dorrerel.fitment.R;
import com.dorrerel.fitment.common.pay.PaySource;
import com.dorrerel.fitment.ui.owner.order.activity.OwnerOrderActivity;
import com.dorrerel.fitment.ui.user.pay.activity.CommonPayActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PayTest extends Shop {

    /**
     * Starts the pay screen the way a mall order reaches it. The extras carry the pay source, the
     * order id as ids and the order's total_price string, so the amount on the button comes from
     * the order the server returned.
     */
    static CommonPayActivity payScreen(JSONObject order) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonPayActivity.class)
                .putExtra("pay_source", PaySource.MALL_ORDERS.type).putExtra("ids", order.getString("id")).putExtra("total_price", order.getString("total_price"));
        return start(intent, CommonPayActivity.class);
    }

    @Test
    public void payAMallOrderFromTheBalance() throws Exception {
        String token = owner();
        JSONObject order = order(token, "2", 1);
        CommonPayActivity pay = payScreen(order);
        find(pay.getWindow().getDecorView(), "余额支付").performClick();
        // Goods 2 at quantity 1 costs 68.00. Selecting the balance method relabels the button with
        // both the method and that amount.
        assertEquals("余额支付¥68.00", text(pay, R.id.pay_btn));
        click(pay, R.id.pay_btn);
        Intent next = started();
        assertEquals(OwnerOrderActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(pay.isFinishing());
        // After payment the order detail reads status 2 and pay_type 3; 3 is the same pay_type
        // that Shop.payFromBalance sends.
        assertEquals("2 3", detail(token, order.getString("id")).getString("status") + " " + detail(token, order.getString("id")).getString("pay_type"));
        // The 1000.00 starting balance minus 68.00 leaves 932.00.
        assertEquals("932.00", balance(token));
    }

    @Test
    public void aBalanceTooLowOrAPaySdkThatCantCompleteHereLeavesTheOrderUnpaid() throws Exception {
        String token = owner();
        JSONObject order = order(token, "5", 1);
        CommonPayActivity pay = payScreen(order);
        find(pay.getWindow().getDecorView(), "余额支付").performClick();
        click(pay, R.id.pay_btn);
        // Goods 5 costs 2999.00, more than the 1000.00 balance, so the balance attempt ends in a
        // toast and nothing else.
        waitForToast("余额不足");
        find(pay.getWindow().getDecorView(), "支付宝支付").performClick();
        assertEquals("支付宝支付¥2999.00", text(pay, R.id.pay_btn));
        click(pay, R.id.pay_btn);
        // Waits until the latest toast is something other than the balance message, so the next
        // assertion checks the Alipay attempt's own message.
        waitFor(() -> !"余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertNotEquals("支付成功", ShadowToast.getTextOfLatestToast());
        find(pay.getWindow().getDecorView(), "微信支付").performClick();
        click(pay, R.id.pay_btn);
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        assertFalse(pay.isFinishing());
        // Status 1 and the full 1000.00 balance show that none of the three attempts charged the
        // owner.
        assertEquals("1", detail(token, order.getString("id")).getString("status"));
        assertEquals("1000.00", balance(token));
    }
}
