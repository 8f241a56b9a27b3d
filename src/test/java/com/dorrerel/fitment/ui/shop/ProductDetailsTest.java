/*
 * Tests the product details screen of one tile product, reached the way a user would reach it, by
 * tapping the first product in category 111 of the tile list. popup taps a cart or buy button,
 * then reads the spec popup from the activity's productDetailsPopup field and waits until it
 * shows. The tests pick a size and a colour by their labels. They then check toasts, the server
 * cart or the intent sent to checkout. firstClickable finds the banner image to tap, because the
 * banner's image views carry no id that is used here.
 */
package com.dorrerel.fitment.ui.shop;

import static com.dorrerel.fitment.TestApp.*;
import static com.dorrerel.fitment.ui.shop.Shop.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.dorrerel.base.common.UserUtils;
import com.dorrerel.base.utils.bigphoto.BigPhotoViewpageActiviy;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.ui.user.closeaccount.CloseAccountActivity;
import com.dorrerel.fitment.ui.user.shopping.activity.ProductListActivity;
import com.dorrerel.fitment.ui.user.shopping.details.ProductDetailsPopup;
import com.dorrerel.fitment.ui.user.shopping.details.activity.ProductAllEvaluateActivity;
import com.dorrerel.fitment.ui.user.shopping.details.activity.ProductDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProductDetailsTest {

    /** The details of the marble tiles, opened from the tiles list as a person would. */
    private ProductDetailsActivity tiles() throws Exception {
        owner().finish();
        ProductListActivity list = start(new Intent(RuntimeEnvironment.getApplication(), ProductListActivity.class)
                .putExtra("id", "111").putExtra("content", "瓷砖"), ProductListActivity.class);
        androidx.recyclerview.widget.RecyclerView rv = list.findViewById(R.id.mRefreshView);
        // The list fills after a request, so the first view holder is awaited before its image is
        // tapped.
        waitFor(() -> rv.findViewHolderForAdapterPosition(0) != null);
        tap(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.productImgView));
        ProductDetailsActivity a = next(list, ProductDetailsActivity.class);
        text(a, "东鹏 通体大理石瓷砖");
        return a;
    }

    /**
     * The popup's views live outside the activity's window, so they are searched through its
     * content view rather than the activity.
     */
    private static View popup(ProductDetailsActivity a, int button) {
        tap(a.findViewById(button));
        View p = ((ProductDetailsPopup) field(a, "productDetailsPopup")).getContentView();
        waitFor(p::isShown);
        return p;
    }

    @Test
    public void detailsShowPriceSalesAndThePhotosFullScreen() throws Exception {
        ProductDetailsActivity a = tiles();
        text(a, "128.00");
        text(a, "用户评价（5）");
        ViewGroup banner = a.findViewById(R.id.product_details_banner);
        waitFor(() -> banner.isShown() && firstClickable(banner) != null);
        tap(firstClickable(banner));
        BigPhotoViewpageActiviy photos = next(a, BigPhotoViewpageActiviy.class);
        // The full-screen viewer receives both banner photos in its ImageList extra.
        assertEquals(2, photos.getIntent().getStringArrayListExtra("ImageList").size());
    }

    /**
     * A depth-first search in child order that returns the first view with a click listener, or
     * null when the subtree has none.
     */
    private static View firstClickable(View v) {
        if (v.hasOnClickListeners()) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = firstClickable(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        return null;
    }

    @Test
    public void theFirstThreeReviewsShowAndMoreOpensAllOfThem() throws Exception {
        ProductDetailsActivity a = tiles();
        text(a, "砖面平整，颜色很正。");
        text(a, "铺出来效果不错。");
        // A later review's text must be absent from the details page, while the full list below
        // must hold all 5 reviews.
        assertTrue(texts(a.getWindow().getDecorView(), "有两块边角磕碰，客服给补发了。").isEmpty());
        tap(a.findViewById(R.id.user_reviews_more_tv));
        ProductAllEvaluateActivity all = open(ProductAllEvaluateActivity.class);
        text(all, "用户评价(5)");
        androidx.recyclerview.widget.RecyclerView list = all.findViewById(R.id.mRefreshView);
        assertEquals(5, list.getAdapter().getItemCount());
    }

    @Test
    public void aChosenSpecAndQuantityGoIntoTheCart() throws Exception {
        ProductDetailsActivity a = tiles();
        View p = popup(a, R.id.shopping_product_details_add_shopping_cart);
        tap(text(p, "600x600"));
        tap(text(p, "浅灰"));
        text(p, "库存：20");
        // The quantity starts at 1, so one tap on add sends 2; the server cart then shows 2 pieces
        // of 浅灰 totalling 176.0.
        tap(p.findViewById(R.id.view_edit_number_add));
        tap(p.findViewById(R.id.popupProductAddBtn));
        waitForToast("添加购物车成功！");
        String cart = post("/api/Goods/cart_list", "token=" + UserUtils.getToken());
        assertTrue(cart, cart.contains("\"stock\":2") && cart.contains("\"value\":\"浅灰\"") && cart.contains("\"total_price\":176.0"));
    }

    @Test
    public void aSpecOutOfStockOrNotChosenIsRefused() throws Exception {
        ProductDetailsActivity a = tiles();
        View p = popup(a, R.id.shopping_product_details_add_shopping_cart);
        tap(text(p, "600x600"));
        tap(p.findViewById(R.id.popupProductAddBtn));
        // The toast is read right after the tap without waiting, so it must be shown
        // synchronously; a size alone is not a full choice.
        assertEquals("请选择商品属性", ShadowToast.getTextOfLatestToast());
        tap(text(p, "800x800"));
        tap(text(p, "浅灰"));
        // 800x800 in 浅灰 shows the out-of-stock label, and adding is refused without touching the
        // server cart, whose count stays 0.
        text(p, "商品库存不足");
        tap(p.findViewById(R.id.popupProductAddBtn));
        assertEquals("商品库存不足！", ShadowToast.getTextOfLatestToast());
        assertTrue(post("/api/Goods/get_cart_count", "token=" + UserUtils.getToken()).contains("\"cart_count\":0"));
    }

    @Test
    public void buyNowGoesToCheckoutWithTheChosenGoods() throws Exception {
        ProductDetailsActivity a = tiles();
        View p = popup(a, R.id.shopping_product_details_go_shopping);
        tap(text(p, "800x800"));
        tap(text(p, "米白"));
        tap(p.findViewById(R.id.popupProductAddBtn));
        Intent checkout = nextStarted();
        assertEquals(CloseAccountActivity.class.getName(), checkout.getComponent().getClassName());
        // Buy now passes the order preview as JSON in the data extra rather than cart ids; one 米白
        // 800x800 tile costs 128.00.
        String data = checkout.getStringExtra("data");
        assertTrue(data, data.contains("\"total_price\":\"128.00\"") && data.contains("\"value\":\"米白\""));
    }
}
