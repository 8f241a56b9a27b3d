/*
 * Robolectric tests for the owner's order list and order details. Orders are prepared through the
 * API: order goods, pay from balance, and have a second account deliver. The tests then read each
 * status tab through tab, which selects the pager page and waits for that fragment's list to reach
 * an exact count. They cover the tab counts, paying an unpaid order, confirming receipt from the
 * list and from the details screen, and the shopping button on an empty list.
 */
package com.dorrerel.fitment.ui.order;

import static com.dorrerel.fitment.TestApp.*;
import static com.dorrerel.fitment.ui.order.Shop.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorrerel.fitment.R;
import com.dorrerel.fitment.ui.main.MainActivity;
import com.dorrerel.fitment.ui.owner.order.activity.OwnerOrderActivity;
import com.dorrerel.fitment.ui.owner.order.activity.OwnerOrderDetailsActivity;
import com.dorrerel.fitment.ui.user.pay.activity.CommonPayActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OrderTest extends Shop {

    /** The list of the status tab (0 all, 1 to pay, 2 to ship, 3 to receive, 4 done), once it shows n orders. */
    @SuppressWarnings("unchecked")
    static RecyclerView tab(OwnerOrderActivity orders, int i, int n) {
        ((ViewPager) orders.findViewById(R.id.mViewPager)).setCurrentItem(i);
        // Takes the page fragment from the activity's private mFragments list by index, so i must
        // match the page order in the pager.
        Fragment f = ((List<Fragment>) field(orders, "mFragments")).get(i);
        // The fragment view, its list and the adapter may each be null while the page loads, so
        // all are checked before counting. Only the exact count passes; extra or missing orders
        // end in a timeout.
        waitFor(() -> f.getView() != null && list(f.getView()) != null && list(f.getView()).getAdapter() != null
                && list(f.getView()).getAdapter().getItemCount() == n);
        return list(f.getView());
    }

    /**
     * Places one order for goods 2, pays it from balance and has a new second account deliver it,
     * returning the order id. The order then sits in the to-receive tab.
     */
    static String shipped(String token) throws Exception {
        JSONObject order = order(token, "2", 1);
        payFromBalance(token, order);
        String supplier = member("29", newPhone());
        call(supplier, "/api/Order/deliver", "id=" + order.getString("id"));
        return order.getString("id");
    }

    @Test
    public void myOrdersShowUnderTheirStatusTabs() throws Exception {
        String token = owner();
        JSONObject unpaid = order(token, "2", 1), paid = order(token, "2", 1);
        payFromBalance(token, paid);
        OwnerOrderActivity orders = start(OwnerOrderActivity.class);
        // The all tab holds both orders, the unpaid one and the paid one.
        tab(orders, 0, 2);
        RecyclerView toPay = tab(orders, 1, 1);
        // The to-pay row shows status, item count and the total for one item at 68.00.
        assertEquals("待付款 共1件商品 合计：¥68.00", shown(row(toPay, 0, R.id.item_rv_my_order_status)) + " " + shown(row(toPay, 0, R.id.item_rv_my_order_amount)));
        assertTrue(shown(row(toPay, 0, R.id.item_rv_my_order_sn)).contains(unpaid.getString("order_no")));
        // The paid order is listed under the to-ship tab.
        RecyclerView toShip = tab(orders, 2, 1);
        assertTrue(shown(row(toShip, 0, R.id.item_rv_my_order_sn)).contains(paid.getString("order_no")));
    }

    @Test
    public void continuePayingAnUnpaidOrder() throws Exception {
        String token = owner();
        JSONObject unpaid = order(token, "2", 2);
        OwnerOrderActivity orders = start(OwnerOrderActivity.class);
        View btn = row(tab(orders, 1, 1), 0, R.id.item_rv_my_order_btn);
        assertEquals("继续支付", shown(btn));
        btn.performClick();
        Intent intent = started();
        // The button passes the order id and the total for two items, 2 × 68.00 = 136.00.
        assertEquals(unpaid.getString("id") + " 136.00", intent.getStringExtra("ids") + " " + intent.getStringExtra("total_price"));
        // The started intent is reused with its class set explicitly to the pay screen.
        CommonPayActivity pay = start(intent.setClass(RuntimeEnvironment.getApplication(), CommonPayActivity.class), CommonPayActivity.class);
        find(pay.getWindow().getDecorView(), "余额支付").performClick();
        click(pay, R.id.pay_btn);
        waitFor(pay::isFinishing);
        // After balance payment the status is 2, and the order must show up under the to-ship tab.
        assertEquals("2", detail(token, unpaid.getString("id")).getString("status"));
        tab(orders, 2, 1);
    }

    @Test
    public void confirmReceiptOfAShippedOrder() throws Exception {
        String token = owner();
        String id = shipped(token);
        OwnerOrderActivity orders = start(OwnerOrderActivity.class);
        View btn = row(tab(orders, 3, 1), 0, R.id.item_rv_my_order_btn);
        assertEquals("确认收货", shown(btn));
        btn.performClick();
        dialogClick("确定");
        waitForToast("收货成功！");
        // Confirming receipt moves the order to status 4.
        assertEquals("4", detail(token, id).getString("status"));
    }

    @Test
    public void orderDetailsShowTheStepsAndConfirmReceipt() throws Exception {
        String token = owner();
        JSONObject unpaid = order(token, "2", 1);
        OwnerOrderDetailsActivity details = start(new Intent(RuntimeEnvironment.getApplication(), OwnerOrderDetailsActivity.class).putExtra("id", unpaid.getString("id")), OwnerOrderDetailsActivity.class);
        waitFor(() -> shown(details.findViewById(R.id.item_rv_my_order_btn)).equals("继续支付"));
        // An unpaid order's details show the remaining payment time.
        assertTrue(shown(details.getWindow().getDecorView()).contains("剩余支付时间："));
        assertTrue(shown(details.getWindow().getDecorView()).contains(unpaid.getString("order_no")));
        click(details, R.id.item_rv_my_order_btn);
        CommonPayActivity pay = start(started().setClass(RuntimeEnvironment.getApplication(), CommonPayActivity.class), CommonPayActivity.class);
        find(pay.getWindow().getDecorView(), "余额支付").performClick();
        click(pay, R.id.pay_btn);
        String paid = "待发货";
        waitFor(() -> text(details, R.id.my_order_details_status).equals(paid));
        // Runs the main looper three seconds ahead, then checks the status still reads 待发货, so
        // later main-thread work must not change it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(paid, text(details, R.id.my_order_details_status));

        String id = shipped(token);
        OwnerOrderDetailsActivity shipped = start(new Intent(RuntimeEnvironment.getApplication(), OwnerOrderDetailsActivity.class).putExtra("id", id), OwnerOrderDetailsActivity.class);
        waitFor(() -> shown(shipped.findViewById(R.id.item_rv_my_order_btn)).equals("确认收货"));
        // Shipped details show the address joined without spaces.
        assertTrue(shown(shipped.getWindow().getDecorView()).contains("北京市北京市东城区长安街1号"));
        click(shipped, R.id.item_rv_my_order_btn);
        dialogClick("确定");
        waitForToast("收货成功！");
        waitFor(() -> text(shipped, R.id.my_order_details_status).equals("已完成"));
        // After receipt the status reads 已完成, and the button no longer offers 确认收货.
        assertNotEquals("确认收货", shown(shipped.findViewById(R.id.item_rv_my_order_btn)));
    }

    @Test
    public void anEmptyOrderListGoesShopping() throws Exception {
        owner();
        OwnerOrderActivity orders = start(OwnerOrderActivity.class);
        tab(orders, 0, 0);
        // With no orders, the all tab offers 去逛逛, which must open the main activity.
        @SuppressWarnings("unchecked") Fragment all = ((List<Fragment>) field(orders, "mFragments")).get(0);
        waitFor(() -> find(all.getView(), "去逛逛") != null);
        find(all.getView(), "去逛逛").performClick();
        next(orders, MainActivity.class);
    }
}
