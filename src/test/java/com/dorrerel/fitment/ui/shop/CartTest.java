/*
 * Tests the shopping cart of an owner account. cart() seeds two lines on the server, opens the
 * cart from the shop tab and waits until both titles show. The tests then act on rows found by
 * title and compare screen totals with the server's cart. row climbs from a title to the view that
 * holds that row's checkbox. price joins the text children of a price view, because the amount is
 * split over several TextViews.
 */
package com.dorrerel.fitment.ui.shop;

import static com.dorrerel.fitment.TestApp.*;
import static com.dorrerel.fitment.ui.shop.Shop.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrerel.base.common.UserUtils;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.ui.main.MainActivity;
import com.dorrerel.fitment.ui.user.closeaccount.CloseAccountActivity;
import com.dorrerel.fitment.ui.user.shopping.trolley.activity.ShoppingTrolley;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CartTest {

    /** An owner with 1 × 仿古砖 (68.00) and 4 × 岩板大砖 (268.00, 5 in stock) opens the cart from the shop tab. */
    private ShoppingTrolley cart() throws Exception {
        // Only the logged-in owner session is needed here; the screen it returns is closed.
        owner().finish();
        api("/api/Goods/add_cart", "goods_id=2&stock=1&spec=[]");
        // With 4 slabs at 268.00 and 1 tile at 68.00, the totals checked below are 4 × 268 =
        // 1072.00 and 1072 + 68 = 1140.00.
        api("/api/Goods/add_cart", "goods_id=3&stock=4&spec=[]");
        MainActivity main = shoppingTab();
        tap(main.findViewById(R.id.myCardBtn));
        ShoppingTrolley a = next(main, ShoppingTrolley.class);
        text(a, "马可波罗 仿古砖");
        text(a, "东鹏 岩板大砖");
        return a;
    }

    private static View row(ShoppingTrolley a, String title) {
        View v = text(a, title);
        while (v.findViewById(R.id.productItem_item_checkbox) == null) v = (View) v.getParent();
        return v;
    }

    private static String price(View priceView) {
        StringBuilder b = new StringBuilder();
        // Only direct TextView children are joined, in order, so the checks below use contains
        // rather than equals.
        for (int i = 0; i < ((ViewGroup) priceView).getChildCount(); i++)
            if (((ViewGroup) priceView).getChildAt(i) instanceof TextView) b.append(((TextView) ((ViewGroup) priceView).getChildAt(i)).getText());
        return b.toString();
    }

    private static String cartList() throws Exception {
        return post("/api/Goods/cart_list", "token=" + UserUtils.getToken());
    }

    @Test
    public void theCartListsTheGoodsByShop() throws Exception {
        ShoppingTrolley a = cart();
        text(a, "东鹏旗舰店");
        text(a, "马可波罗专卖店");
        assertEquals("4", ((TextView) row(a, "东鹏 岩板大砖").findViewById(R.id.view_edit_number_et)).getText().toString());
    }

    @Test
    public void aQuantityChangesOnTheServerButNotPastTheStock() throws Exception {
        ShoppingTrolley a = cart();
        View number = row(a, "东鹏 岩板大砖").findViewById(R.id.trolley_item_product_numbView);
        tap(number.findViewById(R.id.view_edit_number_et));
        // The quantity dialog is read from the number view's mEditDialog field, because it is not
        // part of the activity's views.
        View dialog = ((com.dorrerel.fitment.dialog.EditNumberDialog) field(number, "mEditDialog")).getContentView();
        ((TextView) dialog.findViewById(R.id.cart_item_number)).setText("5");
        tap(dialog.findViewById(R.id.confirm_btn));
        // Quantity 5 at 268.00 each gives 1340.00 on the row.
        waitFor(() -> price(row(a, "东鹏 岩板大砖").findViewById(R.id.item_trolley_price_tv)).contains("1340.00"));
        assertTrue(cartList().contains("\"stock\":5"));
        tap(row(a, "东鹏 岩板大砖").findViewById(R.id.view_edit_number_add));
        // Stock is 5, so one more is refused with a toast, and both the screen and the server keep
        // 5.
        waitForToast("商品库存不足！");
        waitFor(() -> "5".equals(((TextView) row(a, "东鹏 岩板大砖").findViewById(R.id.view_edit_number_et)).getText().toString()));
        assertTrue(cartList().contains("\"stock\":5"));
    }

    @Test
    public void selectedItemsMakeTheTotal() throws Exception {
        ShoppingTrolley a = cart();
        tap(row(a, "东鹏 岩板大砖").findViewById(R.id.productItem_item_checkbox));
        // Lines start unchecked: checking the slab alone gives 1072.00, and select-all adds the
        // tile's 68.00 for 1140.00.
        waitFor(() -> price(a.findViewById(R.id.countPriceTv)).contains("1072.00"));
        tap(a.findViewById(R.id.selectAllBtn));
        waitFor(() -> price(a.findViewById(R.id.countPriceTv)).contains("1140.00"));
    }

    @Test
    public void selectedItemsAreDeletedInEditModeAndTheBadgeFollows() throws Exception {
        ShoppingTrolley a = cart();
        tap(a.findViewById(R.id.trolleyEditBtn));
        tap(row(a, "马可波罗 仿古砖").findViewById(R.id.productItem_item_checkbox));
        // In edit mode the checkout button deletes the checked lines after the prompt is
        // confirmed.
        tap(a.findViewById(R.id.closeAccountBtn));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dlg_prompt_confirm));
        waitFor(() -> texts(a.getWindow().getDecorView(), "马可波罗 仿古砖").isEmpty());
        text(a, "东鹏 岩板大砖");
        assertFalse(cartList().contains("仿古砖"));
        // The badge count kept in MYTROLLEY_NUMBER must drop to the one line left.
        waitFor(() -> "1".equals(com.dorrerel.base.utils.system.SPUtil.get("MYTROLLEY_NUMBER", "").toString()));
    }

    @Test
    public void theSelectedItemsGoToCheckout() throws Exception {
        ShoppingTrolley a = cart();
        tap(row(a, "东鹏 岩板大砖").findViewById(R.id.productItem_item_checkbox));
        tap(a.findViewById(R.id.closeAccountBtn));
        Intent checkout = nextStarted();
        assertEquals(CloseAccountActivity.class.getName(), checkout.getComponent().getClassName());
        assertTrue(checkout.getBooleanExtra("isCar", false));
        String ids = checkout.getStringExtra("ids");
        // Sending the ids that checkout received back to the buy API proves that only the checked
        // slab line was passed: 1072.00 and no tile.
        String buy = post("/api/Goods/buy", "token=" + UserUtils.getToken() + "&buy_type=cart&ids=" + ids);
        assertTrue(buy, buy.contains("\"total_price\":\"1072.00\"") && !buy.contains("仿古砖"));
    }
}
