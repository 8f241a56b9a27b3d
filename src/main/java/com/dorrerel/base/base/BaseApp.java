/*
 * Sets up app-wide defaults and shared access points for the application process. The static block
 * gives SmartRefreshLayout one factory for headers and one for footers. Every refresh layout
 * without its own header or footer therefore gets a classic one in white and light black, and the
 * header factory also adjusts the layout it builds for. When the process starts, onCreate stores
 * this instance in two static fields, hooks an activity lifecycle tracker and initializes routing,
 * so getAppContext is usable only after that point.
 */
package com.dorrerel.base.base;

import android.app.Application;
import android.content.Context;
import android.view.animation.DecelerateInterpolator;

import androidx.core.content.ContextCompat;
import androidx.multidex.MultiDexApplication;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.dorrerel.base.R;
import com.dorrerel.base.router.RouterUtils;
import com.dorrerel.base.swipeBack.ActivityLifecycleManage;

public class BaseApp extends MultiDexApplication {
    private static Application appContext;
    public static BaseApp mBaseApp;

    static {
        //设置全局默认配置（优先级最低，会被其他设置覆盖）
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            // The library calls this with the layout being built, so the layout settings below
            // apply to each such layout, not just to the header it returns.
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                //进行一些设置
                layout.setPrimaryColorsId(R.color.white, R.color.light_black);
                //内容不满一页时也可以加载更多
                layout.setEnableLoadMoreWhenContentNotFull(true);
                //是否刷新或加载的时候内容反弹回弹
                layout.setEnableOverScrollBounce(false);
                //回弹动画插值器
                layout.setReboundInterpolator(new DecelerateInterpolator());
                //当列表滚动到底部时自动加载
                layout.setEnableAutoLoadMore(true);
                // Rebound animation length in milliseconds; BaseFragmentRefresh.initRefresh sets
                // the same value on its own layouts.
                layout.setReboundDuration(100);

                //全局设置(优先级最低)
                return new ClassicsHeader(context)
                        .setSpinnerStyle(SpinnerStyle.Translate)
                        .setDrawableArrowSize(18.0f)
                        .setDrawableMarginRight(16.0f)
                        .setDrawableProgressSize(18.0f)
                        .setEnableLastTime(false)
                        .setFinishDuration(100)
                        .setTextSizeTitle(16f)
                        .setPrimaryColor(ContextCompat.getColor(context,R.color.white))
                        .setAccentColor(ContextCompat.getColor(context,R.color.light_black));

            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            // Unlike the header factory, this one does not touch the layout's settings; the footer
            // uses a finish duration of 0 where the header uses 100.
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                //指定为经典Footer
                return new ClassicsFooter(context)
                        .setSpinnerStyle(SpinnerStyle.Translate)
                        .setDrawableArrowSize(18.0f)
                        .setDrawableMarginRight(16.0f)
                        .setDrawableProgressSize(18.0f)
                        .setFinishDuration(0)
                        .setTextSizeTitle(16f)
                        .setPrimaryColor(ContextCompat.getColor(context,R.color.white))
                        .setAccentColor(ContextCompat.getColor(context,R.color.light_black));
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Both static fields point to this instance; getAppContext returns null for any caller
        // that runs before this line.
        appContext = this;
        mBaseApp = this;
        appContext.registerActivityLifecycleCallbacks(ActivityLifecycleManage.getInstance());

        RouterUtils.init(this);
    }


    public static Application getAppContext() {
        return appContext;
    }


}
