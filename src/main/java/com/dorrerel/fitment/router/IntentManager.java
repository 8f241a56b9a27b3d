/*
 * Starts common screens. Product details and search are opened as explicit intents with transition
 * animations. Links go through the router to the shared web view page with an optional title.
 */
package com.dorrerel.fitment.router;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.dorrerel.base.router.RouterUtils;
import com.dorrerel.base.utils.AnimatorUtils;
import com.dorrerel.base.utils.string.StringUtil;
import com.dorrerel.fitment.ui.search.activity.HomeSearchActivity;
import com.dorrerel.fitment.ui.user.shopping.details.activity.ProductDetailsActivity;

public class IntentManager {
    /**
     * The private constructor leaves the class usable only through its static helpers.
     */
    private IntentManager(){}

    // 跳转商品详情
    public static void toGoodsDetails(Context context, String goodsId, ImageView img){
        Intent intent = new Intent(context, ProductDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("goods_id", goodsId);
        intent.putExtras(bundle);
        // The goods id travels under the goods_id key, and the scale-up animation grows from the
        // given image view.
        context.startActivity(intent, AnimatorUtils.makeScaleUpAnimation(img).toBundle());
    }

    // 跳转到搜索
    public static void toHomeSearch(Context context, View v){
        Intent intent = new Intent(context, HomeSearchActivity.class);
        Bundle b = new Bundle();
        // The bundle is empty, so the search page receives no extras.
        intent.putExtras(b);
        context.startActivity(intent, AnimatorUtils.makeSceneTransitionAnimation(context, v).toBundle());
    }

    // 跳转到某个连接
    public static void startUrl(String url){
        // Delegates with a null title, which is still put on the postcard as an extra.
        startUrl(url, null);
    }

    // 跳转到某个连接
    public static void startUrl(String url, String title){
        // Null or empty links are ignored; unlike ADUtils.start, any other string goes to the web
        // view without a scheme check.
        if (StringUtil.isEmpty(url)) return;
        RouterUtils.build(CommonPath.COMMON_WEBVIEW)
                .withString("url", url)
                .withString("title", title)
                .navigation();
    }
}
