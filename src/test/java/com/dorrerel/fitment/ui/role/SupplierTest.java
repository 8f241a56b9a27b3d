/*
 * Drives the supplier role end to end under Robolectric. Each test logs a fresh supplier in
 * through Roles.loginAs, reaches screens by tapping as a user would, and checks the result both on
 * screen and by posting straight to the API. ownerPaysAMallOrder plays a second user through the
 * HTTP API only. It leaves that buyer's token and order id in the static fields owner and orderId,
 * which the calling test reads afterwards. myOrders leads from the main screen's me tab to the
 * order list, whose ViewPager pages the tests pick by index.
 */
package com.dorrerel.fitment.ui.role;

import static com.dorrerel.fitment.TestApp.*;
import static com.dorrerel.fitment.ui.role.Roles.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dorrerel.base.base.BaseApi;
import com.dorrerel.base.common.UserUtils;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.ui.evaluate.ProductEvaluateActivity;
import com.dorrerel.fitment.ui.main.MainActivity;
import com.dorrerel.fitment.ui.stylist.task.activity.UploadDrawingActivity;
import com.dorrerel.fitment.ui.supplier.order.activity.SupplierOrderActivity;
import com.dorrerel.fitment.ui.supplier.order.activity.SupplierOrderDetailsActivity;
import com.dorrerel.fitment.ui.user.shopping.details.activity.ProductDetailsActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
// A tall screen lays out every order row (the mall's orders follow the seeded ones).
@Config(qualifiers = "h4000dp")
public class SupplierTest extends Roles {

    /**
     * The me tab is selected before the lookup so that its my-orders item is on screen to be
     * tapped; next then yields the order list that the tap started.
     */
    private static SupplierOrderActivity myOrders(MainActivity main) {
        tab(main, R.id.nav_frag_supplier_me);
        tap(main.findViewById(R.id.frg_owner_me_my_project_item));
        return next(main, SupplierOrderActivity.class);
    }

    /** Another device: a new owner buys the goods, pays from the balance; the order's number. */
    private static String ownerPaysAMallOrder(String goodsId) throws Exception {
        // A new phone makes the buyer a separate account from the supplier, so the order shows up
        // on the supplier's side as someone else's.
        String phone = newPhone();
        post("/api/index/sendSms", "mobile=" + phone + "&is_check=0");
        // The SMS code comes from the server's own record for this phone, so the login completes
        // without a device.
        owner = new JSONObject(post("/api/Login/add", "tel=" + phone + "&code=" + server().smsCodeFor(phone))).getJSONObject("data").getString("token");
        post("/api/Member/update_type", "token=" + owner + "&type_id=22");
        post("/api/Address/add", "token=" + owner + "&provinceid=1&cityid=2&districtid=3&name=张三&mobile=13800000000&remark=长安街1号&isdefault=1");
        // A new account has only the address just added, so entry 0 of the list is that address.
        String address = new JSONObject(post("/api/Address/my_address_list", "token=" + owner)).getJSONArray("data").getJSONObject(0).getString("id");
        // One unit with an empty spec list; the response holds a list of orders, and only the
        // first one is used.
        JSONObject order = new JSONObject(post("/api/Goods/order_add", "token=" + owner + "&is_coupon=0&buy_type=goods&goods_id=" + goodsId
                + "&stock=1&address_id=" + address + "&spec=[]")).getJSONObject("data").getJSONArray("orders").getJSONObject(0);
        orderId = order.getString("id");
        // The amount paid is the total_price the order response reported, so pay gets the exact
        // figure the server computed.
        post("/api/Order/pay", "token=" + owner + "&order_ids=" + orderId + "&total_price=" + order.getString("total_price") + "&pay_type=3");
        return order.getString("order_no");
    }

    /**
     * Shared between ownerPaysAMallOrder and the test bodies; each call overwrites both, so a test
     * must read them before placing another order.
     */
    private static String owner, orderId;

    @Test
    public void ownersPaidMallOrderIsShippedAndTheOwnerSeesItShipped() throws Exception {
        // The order is placed before the supplier logs in, so the list already holds it when it
        // first loads; page 2 is where it waits to be shipped.
        String orderNo = ownerPaysAMallOrder("2");
        SupplierOrderActivity orders = myOrders(loginAs(SUPPLIER));
        ((ViewPager) orders.findViewById(R.id.mViewPager)).setCurrentItem(2);
        // The row is found by its order number and then walked up to the row layout, so the button
        // tapped belongs to this order and not to a seeded one.
        View row = up(text(orders, "订单编号：" + orderNo), R.id.item_rv_my_order_layout);
        tap(row.findViewById(R.id.item_rv_my_order_btn));
        confirm();
        waitForToast("发货成功！");
        // Asks the server as the buyer, not the supplier, so the assertion covers what the owner
        // would see.
        JSONObject seen = new JSONObject(post("/api/Order/detail", "token=" + owner + "&id=" + orderId + "&user_type=user")).getJSONObject("data");
        assertEquals("3", seen.getString("status"));
    }

    @Test
    public void homeTabListsTheOrdersAndTheOtherTabsFollow() throws Exception {
        MainActivity main = loginAs(SUPPLIER);
        text(main, "北欧实木餐椅");
        text(main, "智能马桶盖");
        tab(main, R.id.nav_frag_supplier_message);
        tab(main, R.id.nav_frag_supplier_me);
        text(main, "我的订单");
        // The owner's my-order item sits on the supplier's me page but must stay hidden there.
        assertEquals(android.view.View.GONE, main.findViewById(R.id.frg_owner_my_order_item).getVisibility());
    }

    @Test
    public void orderAwaitingShipmentIsShippedFromTheListAfterConfirming() throws Exception {
        SupplierOrderActivity orders = myOrders(loginAs(SUPPLIER));
        ViewPager pages = orders.findViewById(R.id.mViewPager);
        // Page 2 holds the seeded 智能马桶盖 order; after it ships, page 3 is expected to list 北欧实木餐椅.
        pages.setCurrentItem(2);
        text(orders, "智能马桶盖");
        tap(text(orders, "一键发货"));
        confirm();
        waitForToast("发货成功！");
        pages.setCurrentItem(3);
        text(orders, "北欧实木餐椅");
    }

    @Test
    public void detailsShipTheOrderAndOpenItsProduct() throws Exception {
        MainActivity main = loginAs(SUPPLIER);
        // S20261201001 is a seeded order listed on the home tab; tapping its row (not its button)
        // routes to the details screen.
        tap(up(text(main, "订单编号：S20261201001"), R.id.item_rv_my_order_layout));
        SupplierOrderDetailsActivity details = routed(SupplierOrderDetailsActivity.class);
        text(details, "广东省深圳市南山区科技园路1号");
        tap(details.findViewById(R.id.item_rv_my_order_btn));
        confirm();
        waitForToast("发货成功");
        // The status label changes only after the ship request answers, so it is polled rather
        // than read once.
        waitFor(() -> "已发货".equals(((TextView) details.findViewById(R.id.my_order_details_status)).getText().toString()));
        tap(up(text(details, "北欧实木餐椅"), R.id.item_rv_order_goods_layout));
        Intent product = started();
        assertEquals(ProductDetailsActivity.class.getName(), product.getComponent().getClassName());
        // The goods row of the seeded order carries goods id 301 into the product screen.
        assertEquals("301", product.getStringExtra("goods_id"));
    }

    @Test
    public void ownersReviewedOrderShowsItsReviewReadOnlyAndWhenItWasPlaced() throws Exception {
        // Here the supplier logs in first, so UserUtils.getToken() below is the supplier's token
        // while owner is the buyer's.
        MainActivity main = loginAs(SUPPLIER);
        String orderNo = ownerPaysAMallOrder("2");
        post("/api/Order/deliver", "token=" + UserUtils.getToken() + "&id=" + orderId);
        post("/api/Order/collect", "token=" + owner + "&id=" + orderId);
        post("/api/order/comment_goods", "token=" + owner + "&order_id=" + orderId
                + "&items=[{\"goods_id\":\"2\",\"goods_star\":\"5\",\"delivery_star\":\"4\",\"desc\":\"做工扎实，送货及时\"}]");
        // The list is opened only after ship, collect and review are done on the server, so it
        // loads the order already reviewed on page 4.
        SupplierOrderActivity orders = myOrders(main);
        ((ViewPager) orders.findViewById(R.id.mViewPager)).setCurrentItem(4);
        View row = up(text(orders, "订单编号：" + orderNo), R.id.item_rv_my_order_layout);
        assertEquals("查看评价", ((TextView) row.findViewById(R.id.item_rv_my_order_btn)).getText().toString());
        tap(row.findViewById(R.id.item_rv_my_order_btn));
        ProductEvaluateActivity review = routed(ProductEvaluateActivity.class);
        // The READ extra set to true is what marks the review screen as read-only.
        assertTrue(review.getIntent().getBooleanExtra("READ", false));
        text(review, "做工扎实，送货及时");
        tap(row);
        SupplierOrderDetailsActivity details = routed(SupplierOrderDetailsActivity.class);
        // The regex accepts any timestamp in the form four-digit year, month, day, hour and minute
        // after the label, because the order was just placed.
        waitFor(() -> ((TextView) details.findViewById(R.id.my_order_details_info_order_time)).getText().toString().matches("下单时间：\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}"));
    }

    @Test
    public void uploadGoodsShowsThePcSite() throws Exception {
        MainActivity main = loginAs(SUPPLIER);
        tab(main, R.id.nav_frag_supplier_me);
        tap(text(main, "上传商品"));
        UploadDrawingActivity upload = next(main, UploadDrawingActivity.class);
        assertEquals(BaseApi.STYLIST_UPLOAD_URL, ((TextView) upload.findViewById(R.id.upload_drawing_url)).getText().toString());
    }
}
