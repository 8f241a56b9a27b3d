/*
 * Robolectric tests of the shopping tab that use the Shop helpers: each logs in a new member with
 * a role, opens that role's shopping item on the main screen and waits for a category's text. The
 * first also adds a cart item through the API, then checks the badge and the intent a category tap
 * starts.
 */
package com.dorrerel.fitment.ui.shop;

import static com.dorrerel.fitment.TestApp.*;
import static com.dorrerel.fitment.ui.shop.Shop.*;
import static org.junit.Assert.*;

import android.content.Intent;

import com.dorrerel.fitment.R;
import com.dorrerel.fitment.ui.main.MainActivity;
import com.dorrerel.fitment.ui.user.shopping.activity.ProductListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShoppingTest {

    @Test
    public void categoriesShowWithTheCartBadgeAndOpenAProductList() throws Exception {
        MainActivity main = owner();
        api("/api/Goods/add_cart", "goods_id=2&stock=1&spec=[]");
        main.finish();
        main = shoppingTab();
        // This is a final copy, since main is reassigned and the lambda below can only capture an
        // effectively final variable.
        MainActivity m = main;
        text(m, "主材");
        waitFor(() -> !texts(m.findViewById(R.id.myCardBtn), "1").isEmpty());
        tap(text(m, "瓷砖"));
        Intent list = nextStarted();
        assertEquals(ProductListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("111", list.getStringExtra("id"));
        assertEquals("瓷砖", list.getStringExtra("content"));
    }

    @Test
    public void designersAndWorkersShopOnTheirShoppingTab() throws Exception {
        member("23").finish();
        text(shoppingTab(R.id.nav_frag_stylist_shopping), "瓷砖");
        member("24").finish();
        text(shoppingTab(R.id.nav_frag_worker_shopping), "瓷砖");
    }
}
