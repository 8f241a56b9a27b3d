/*
 * Robolectric tests for the checkout screen. It is opened either with cart line ids and isCar, or
 * with the buy endpoint's response passed as data. The cart test prices two units, applies the
 * credit checkbox, switches to another address through the address list and checks the order the
 * server stored. The buy-now test shows that without an address no order is created.
 */
package com.dorrerel.fitment.ui.order;

import static com.dorrerel.fitment.TestApp.*;
import static com.dorrerel.fitment.ui.order.Shop.*;
import static org.junit.Assert.*;

import android.content.Intent;

import com.dorrerel.fitment.R;
import com.dorrerel.fitment.ui.user.address.activity.ShippingAddressActivity;
import com.dorrerel.fitment.ui.user.closeaccount.CloseAccountActivity;
import com.dorrerel.fitment.ui.user.pay.activity.CommonPayActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CheckoutTest extends Shop {

    @Test
    public void checkOutTheCartWithCreditToAnotherAddressThenGoToPay() throws Exception {
        String token = owner();
        address(token);
        // A second, non-default address in another region; it is row 1 when the address list
        // opens.
        call(token, "/api/Address/add", "provinceid=6&cityid=7&districtid=9&name=王五&mobile=13700000000&remark=天河路1号&isdefault=0");
        // Cart line for goods 2 with quantity 2; its id reaches checkout as ids with isCar true.
        String line = cartLine(token, "2", 2);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CloseAccountActivity.class).putExtra("isCar", true).putExtra("ids", line);
        CloseAccountActivity checkout = start(intent, CloseAccountActivity.class);
        // 136.00 is 2 × 68.00, the single-unit price seen in the buy-now test.
        waitFor(() -> shown(checkout.findViewById(R.id.bottomCountPriceTextView)).contains("136.00"));
        assertEquals("北京市 北京市 东城区", text(checkout, R.id.location_title_tv));
        assertEquals("可使用优惠金抵扣￥ 50.00", text(checkout, R.id.discount_price_tv));
        // Ticking the credit box takes off 50.00, so 136.00 − 50.00 = 86.00.
        click(checkout, R.id.close_account_checkbox);
        assertTrue(shown(checkout.findViewById(R.id.bottomCountPriceTextView)).contains("86.00"));

        click(checkout, R.id.addressRoot);
        ShippingAddressActivity pick = next(checkout, ShippingAddressActivity.class);
        // Tapping the second row returns that address to checkout and closes the list.
        row(list(pick.getWindow().getDecorView()), 1, 0).performClick();
        assertTrue(pick.isFinishing());
        assertEquals("广东省 广州市 天河区", text(checkout, R.id.location_title_tv));

        click(checkout, R.id.goPayBtn);
        Intent pay = started();
        assertEquals(CommonPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("86.00", pay.getStringExtra("total_price"));
        JSONObject order = detail(token, pay.getStringExtra("ids"));
        // The stored order has status 1, the chosen street, and 50.00 credit applied.
        assertEquals("1 天河路1号 王五 13700000000 50.00", order.getString("status") + " " + order.getJSONObject("address").getString("address") + " " + order.getString("preferential_price"));
        // The credit balance is used up and the cart is emptied by placing the order.
        assertEquals("0.00", call(token, "/api/Myaccount/pref_history", "page=1&limit=10").getString("pref_bl"));
        assertEquals(0, call(token, "/api/Goods/cart_list", "").getJSONArray("list").length());
    }

    @Test
    public void buyNowWithoutAnAddressIsRefused() throws Exception {
        String token = owner();
        String data = call(token, "/api/Goods/buy", "buy_type=goods&goods_id=2&stock=1&spec=[]").toString();
        CloseAccountActivity checkout = start(new Intent(RuntimeEnvironment.getApplication(), CloseAccountActivity.class).putExtra("data", data), CloseAccountActivity.class);
        // One unit at 68.00; this account has no address.
        assertTrue(shown(checkout.findViewById(R.id.bottomCountPriceTextView)).contains("68.00"));
        click(checkout, R.id.goPayBtn);
        // Paying is refused with a toast, and the order list stays empty.
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        assertEquals(0, call(token, "/api/Order/index", "page=1&limit=10&user_type=user").getJSONArray("list").length());
    }
}
