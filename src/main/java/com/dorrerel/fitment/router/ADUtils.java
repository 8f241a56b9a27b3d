/*
 * Turns a link string into in-app navigation. Links starting with http open in the shared web view
 * page. Any other link is split into a route path and query parameters, which the router receives
 * as string extras. The outer-link variant strips the app scheme prefix and then hands off to the
 * same routine. A third helper maps ad records to banner items carrying only the image address.
 */
package com.dorrerel.fitment.router;

import com.alibaba.android.arouter.facade.Postcard;
import com.dorrerel.base.router.RouterUtils;
import com.dorrerel.base.utils.html.HtmlUtil;
import com.dorrerel.base.utils.log.LogUtil;
import com.dorrerel.base.utils.string.StringUtil;
import com.dorrerel.fitment.ui.owner.bean.ADBean;
import com.dorrerel.fitment.weight.banner.widget.banner.BannerItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ADUtils {

    /**
     * 启动跳转路径
     */
    public static boolean start(String url){
        try {
            if (StringUtil.isNotEmpty(url)) {
                // Any string beginning with http, https included, goes whole to the web view as
                // its url extra, and the early return skips route parsing.
                if (url.startsWith("http")) { RouterUtils.build("/common/webView").withString("url", url).navigation(); return true; }
                Map<String, String> map = HtmlUtil.urlSplit(url);
                Postcard postcard = RouterUtils.build(HtmlUtil.getPath(url));
                // Each key and value from the split map becomes a string extra on the postcard
                // before it navigates.
                for (String key : map.keySet()) postcard.withString(key, map.get(key));
                postcard.navigation();
                return true;
            }
        }catch (Exception e){
            LogUtil.e(e.getMessage());
        }
        return false;
    }

    /**
     * 启动外部跳转路径（去除协议头后跳转）
     */
    public static boolean startOutUrl(String url){
        try {
            String str1 = url.replace("demoapp://app.example", "");
            String str2 = str1.replace("demoapp:/", "");
            return start(str2);
        }catch (Exception e){
            LogUtil.e(e.getMessage());
            return false;
        }
    }

    public static List<BannerItem> getBannerList(List<ADBean> beans){
        List<BannerItem> list = new ArrayList<>();
        // Only the image path is copied into each banner item.
        for (ADBean bean : beans) {
            BannerItem b = new BannerItem();
            b.setImgUrl(bean.getImg_path());
            list.add(b);
        }
        return list;
    }

}
