/*
 * Robolectric tests for the shared web view screen and the three ways it gets opened: by router
 * path, by a tapped push notification, and by a deep link that passes through the welcome screen.
 * The push tests build a message in the JSON shape the push SDK hands over and pass it to the
 * app's registered click handler, then expect the routed activity. The page test calls the page's
 * JavaScript bridge by reflection to show the share button, then follows the share flow to its
 * failure toast.
 */
package com.dorrerel.fitment.ui.me;

import static com.dorrerel.fitment.TestApp.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrerel.base.router.RouterUtils;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.common.activity.CommonWebViewActivity;
import com.dorrerel.fitment.receiver.MyUmengNotificationClickHandler;
import com.dorrerel.fitment.ui.user.notice.activity.NoticeActivity;
import com.dorrerel.fitment.ui.welcome.WelcomeActivity;
import com.dorrerel.fitment.weight.title.TitleBarView;
import com.umeng.message.PushAgent;
import com.umeng.message.UHandler;
import com.umeng.message.entity.UMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WebTest extends Me {

    /**
     * Waits until the push agent's click handler is the app's own handler, because the tests call
     * that handler directly.
     */
    private static UHandler pushClickHandler() {
        PushAgent agent = PushAgent.getInstance(RuntimeEnvironment.getApplication());
        waitFor(() -> agent.getNotificationClickHandler() instanceof MyUmengNotificationClickHandler);
        return agent.getNotificationClickHandler();
    }

    /** A tapped notification as the push service hands it over, with the given body fields. */
    private static UMessage push(String body) throws Exception {
        // body must be a JSON object string. substring(1) drops its opening brace so its fields
        // join the fixed ticker, title and text fields. For example, {"after_open":"go_custom"}
        // becomes …"text":"新消息","after_open":"go_custom"}}, and the last brace closes the outer
        // object.
        UMessage msg = new UMessage(new org.json.JSONObject("{\"msg_id\":\"m1\",\"display_type\":\"notification\",\"body\":{\"ticker\":\"装修\",\"title\":\"装修\",\"text\":\"新消息\"," + body.substring(1) + "}"));
        // Flags the message as clicked, matching the tapped notification the comment above
        // describes.
        msg.clickOrDismiss = true;
        return msg;
    }

    @Test
    public void pageShowsTheShareButtonAndSharesToTheStandIn() throws Exception {
        String url = server().url() + "/static/staticpage/index.html?id=7";
        RouterUtils.build("/common/webView").withString("url", url).withString("title", "活动").navigation();
        CommonWebViewActivity web = routed(CommonWebViewActivity.class);
        WebView page = web.findViewById(R.id.mWebView);
        assertEquals(url, shadowOf(page).getLastLoadedUrl());
        TitleBarView bar = web.findViewById(R.id.common_title_bar_view);
        assertEquals("活动", bar.getTitle());
        // The share icon starts out not VISIBLE until the page asks for it.
        assertNotEquals(View.VISIBLE, bar.findViewById(R.id.title_bar_right_iv).getVisibility());

        // Fetches the object registered as the page's "android" JavaScript interface and calls
        // callback(1, 0) on it by reflection, as page script would. After that, the share icon
        // must become visible.
        Object bridge = shadowOf(page).getJavascriptInterface("android");
        java.lang.reflect.Method callback = bridge.getClass().getMethod("callback", int.class, int.class);
        callback.setAccessible(true);
        callback.invoke(bridge, 1, 0);
        waitFor(() -> bar.findViewById(R.id.title_bar_right_iv).getVisibility() == View.VISIBLE);
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // Registers a package named com.tencent.mm with the shadow package manager before sharing,
        // so the share dialog sees it as installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        bar.findViewById(R.id.title_bar_right_iv).performClick();
        // The share dialog's platform list uses the mRefreshView id. Tapping its first platform
        // must end in the 分享失败！ toast.
        RecyclerView platforms = ShadowDialog.getLatestDialog().findViewById(R.id.mRefreshView);
        row(platforms, 0).performClick();
        waitForToast("分享失败！");
    }

    @Test
    public void pushWithAUrlOpensItInTheWebView() throws Exception {
        UMessage msg = push("{\"after_open\":\"go_url\",\"url\":\"" + server().url() + "/static/staticpage/index.html?id=3\"}");
        // The handler is called directly with the application context, as the push service would
        // call it.
        pushClickHandler().handleMessage(RuntimeEnvironment.getApplication(), msg);
        CommonWebViewActivity web = routed(CommonWebViewActivity.class);
        assertEquals(server().url() + "/static/staticpage/index.html?id=3", shadowOf((WebView) web.findViewById(R.id.mWebView)).getLastLoadedUrl());
    }

    @Test
    public void pushWithACustomActionOpensItsRoute() throws Exception {
        UMessage msg = push("{\"after_open\":\"go_custom\",\"custom\":\"/common/notice\"}");
        pushClickHandler().handleMessage(RuntimeEnvironment.getApplication(), msg);
        routed(NoticeActivity.class);
    }

    @Test
    public void deepLinkOpensItsScreen() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("demoapp://app.example/common/noticeDetails?id=101"));
        // The demoapp deep link must resolve to the welcome activity. The welcome activity
        // finishes itself and starts the notice details screen, passing the link's id query value
        // as the id extra.
        assertEquals(WelcomeActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0).activityInfo.name);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, link).setup().get();
        assertTrue(welcome.isFinishing());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.dorrerel.fitment.ui.user.notice.activity.NoticeDetailsActivity", next.getComponent().getClassName());
        assertEquals("101", next.getStringExtra("id"));
    }
}
