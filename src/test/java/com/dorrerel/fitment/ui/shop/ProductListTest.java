/*
 * Tests the tile category's product list with its three filters, region, brand and price, and its
 * quick-add button. tiles() opens category 111 directly as a logged-in owner. The filter header is
 * read by column: 0 is region, 1 is brand and 2 is price. Results are checked on the adapter's
 * data through waitForTitles, which compares titles in order with the expected list. Quick add
 * puts goods with a single spec into the cart at once, and opens the spec popup for goods with
 * several specs.
 */
package com.dorrerel.fitment.ui.shop;

import static com.dorrerel.fitment.TestApp.*;
import static com.dorrerel.fitment.ui.shop.Shop.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;

import com.dorrerel.fitment.R;
import com.dorrerel.fitment.ui.user.shopping.activity.ProductListActivity;
import com.dorrerel.fitment.ui.user.shopping.adapter.ShoppingProductAdapter;
import com.dorrerel.fitment.ui.user.shopping.bean.ShoppingProductBean;
import com.dorrerel.fitment.ui.user.shopping.details.ProductDetailsPopup;
import com.dorrerel.fitment.weight.drop.MyDropDownMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ProductListTest {

    private ProductListActivity tiles() throws Exception {
        owner().finish();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ProductListActivity.class).putExtra("id", "111").putExtra("content", "瓷砖");
        return start(i, ProductListActivity.class);
    }

    private static List<String> titles(ProductListActivity a) {
        List<String> t = new ArrayList<>();
        // The titles come from the adapter's data, read through its adapter field, not from views,
        // so rows scrolled off screen count too.
        for (ShoppingProductBean b : ((ShoppingProductAdapter) field(a, "adapter")).getAllData()) t.add(b.getTitle());
        return t;
    }

    private static void waitForTitles(ProductListActivity a, String... expected) {
        try {
            // List equality also checks order, so a filter must keep the server's order.
            waitFor(() -> titles(a).equals(List.of(expected)));
        } catch (AssertionError e) {
            // The failure is rethrown with the titles actually listed, so a mismatch shows what
            // arrived.
            throw new AssertionError(titles(a).toString(), e);
        }
    }

    private static MyDropDownMenu menu(ProductListActivity a) {
        return a.findViewById(R.id.dropdown_menu);
    }

    @Test
    public void aCategoryListsItsGoods() throws Exception {
        ProductListActivity a = tiles();
        waitForTitles(a, "东鹏 通体大理石瓷砖", "马可波罗 仿古砖", "东鹏 岩板大砖");
        text(a, "东鹏 通体大理石瓷砖");
        text(a, "瓷砖");
    }

    @Test
    public void aBrandNarrowsTheListAndResetClearsIt() throws Exception {
        ProductListActivity a = tiles();
        waitForTitles(a, "东鹏 通体大理石瓷砖", "马可波罗 仿古砖", "东鹏 岩板大砖");
        tap(menu(a).getTextView(1));
        tap(text(a, "东鹏"));
        waitForTitles(a, "东鹏 通体大理石瓷砖", "东鹏 岩板大砖");
        assertEquals("东鹏", menu(a).getTextView(1).getText().toString());
        tap(menu(a).getTextView(1));
        // rest_btn is looked up among the views that are shown, so the reset tapped is the one in
        // the open brand panel.
        tap(shown(menu(a), R.id.rest_btn));
        waitForTitles(a, "东鹏 通体大理石瓷砖", "马可波罗 仿古砖", "东鹏 岩板大砖");
    }

    @Test
    public void aPriceRangeNarrowsTheList() throws Exception {
        ProductListActivity a = tiles();
        waitForTitles(a, "东鹏 通体大理石瓷砖", "马可波罗 仿古砖", "东鹏 岩板大砖");
        tap(menu(a).getTextView(2));
        // Between 80 and 300, the 128.00 marble tile and the 268.00 slab remain and the 68.00 tile
        // drops out.
        type(a, R.id.minPriceEdit, "80");
        type(a, R.id.maxPriceId, "300");
        // Tapping the price header again closes the panel, and that is when the range takes
        // effect.
        tap(menu(a).getTextView(2));
        waitForTitles(a, "东鹏 通体大理石瓷砖", "东鹏 岩板大砖");
    }

    @Test
    public void aRegionNarrowsTheList() throws Exception {
        ProductListActivity a = tiles();
        waitForTitles(a, "东鹏 通体大理石瓷砖", "马可波罗 仿古砖", "东鹏 岩板大砖");
        tap(menu(a).getTextView(0));
        tap(text(a, "广东省"));
        tap(text(a, "广州市"));
        tap(text(a, "天河区"));
        // Only 仿古砖 is in 天河区, and the header then shows the chosen district.
        waitForTitles(a, "马可波罗 仿古砖");
        assertEquals("天河区", menu(a).getTextView(0).getText().toString());
    }

    @Test
    public void quickAddPutsOneSpecGoodsInAtOnceAndAsksTheSpecOfOthers() throws Exception {
        ProductListActivity a = tiles();
        waitForTitles(a, "东鹏 通体大理石瓷砖", "马可波罗 仿古砖", "东鹏 岩板大砖");
        // Position 1 is the single-spec 仿古砖, added at once, so the cart badge reads 1.
        tap(addButton(a, 1));
        waitFor(() -> !texts(a.findViewById(R.id.myCardBtn), "1").isEmpty());
        tap(addButton(a, 0));
        // The popup field is filled only once position 0's button asks for a spec, so it is
        // awaited before use.
        waitFor(() -> field(a, "productDetailsPopup") != null);
        View p = ((ProductDetailsPopup) field(a, "productDetailsPopup")).getContentView();
        waitFor(p::isShown);
        tap(text(p, "600x600"));
        tap(text(p, "米白"));
        tap(p.findViewById(R.id.popupProductAddBtn));
        waitFor(() -> !texts(a.findViewById(R.id.myCardBtn), "2").isEmpty());
        assertTrue(post("/api/Goods/cart_list", "token=" + com.dorrerel.base.common.UserUtils.getToken()).contains("\"value\":\"600x600\""));
    }

    private static View addButton(ProductListActivity a, int position) {
        androidx.recyclerview.widget.RecyclerView rv = a.findViewById(R.id.mRefreshView);
        waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null);
        // The add button is looked up inside that position's row once its view holder exists.
        return rv.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.add_shopping_trolley_btn);
    }

    /**
     * Depth-first like firstClickable, but it matches an id and skips views that are not shown; it
     * returns null if none is found.
     */
    private static View shown(View v, int id) {
        if (v.getId() == id && v.isShown()) return v;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View found = shown(((android.view.ViewGroup) v).getChildAt(i), id);
                if (found != null) return found;
            }
        return null;
    }
}
