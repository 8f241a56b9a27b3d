/*
 * Robolectric tests of the Me tab for an owner (type 22) and a plumber (type 25). They cover the
 * role-specific items, announcements and their details, settings with update check, about us and
 * logout, the plumber certification form, real-name verification through the web page and through
 * the prompt dialog, the customer service dial and the invite page. Each test starts from me(),
 * which builds a member with the role, opens the ME tab and waits for the profile. Several checks
 * read WebView shadows and SPUtil, because those pages and flags cannot be observed through views
 * alone.
 */
package com.dorrerel.fitment.ui.me;

import static com.dorrerel.fitment.TestApp.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrerel.base.common.UserUtils;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.common.activity.CommonWebViewActivity;
import com.dorrerel.fitment.ui.login.activity.LoginActivity;
import com.dorrerel.fitment.ui.main.MainActivity;
import com.dorrerel.fitment.ui.owner.authentication.plumber.PlumberAuthenticationActivity;
import com.dorrerel.fitment.ui.owner.event.MainSelectEvent;
import com.dorrerel.fitment.ui.owner.setting.activity.AboutUsActivity;
import com.dorrerel.fitment.ui.owner.setting.activity.SystemSettingActivity;
import com.dorrerel.fitment.ui.user.notice.activity.NoticeActivity;
import com.dorrerel.fitment.ui.user.notice.activity.NoticeDetailsActivity;
import com.dorrerel.fitment.weight.title.TitleBarView;
import com.dorrerel.fitment.utils.user.CertificationUtil;
import com.dorrerel.base.utils.system.SPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MePageTest extends Me {

    private static MainActivity me(String role) throws Exception {
        // Opens the ME tab through the same event the app's own bars post.
        MainActivity main = member(role);
        tab(MainSelectEvent.ME);
        // The type label is filled only after the profile has loaded. Until then it is empty.
        waitFor(() -> !((TextView) main.findViewById(R.id.owner_me_type)).getText().toString().isEmpty());
        return main;
    }

    @Test
    public void showsTheItemsOfEachRole() throws Exception {
        MainActivity owner = me("22");
        assertEquals("业主", ((TextView) owner.findViewById(R.id.owner_me_type)).getText().toString());
        // Owners see neither the plumber certification entry nor the work upload entry. A plumber
        // sees both.
        assertEquals(View.GONE, owner.findViewById(R.id.frg_plumber_authentication_item).getVisibility());
        assertEquals(View.GONE, owner.findViewById(R.id.frg_owner_upload_work).getVisibility());
        MainActivity plumber = me("25");
        assertEquals("水电工", ((TextView) plumber.findViewById(R.id.owner_me_type)).getText().toString());
        assertEquals(View.VISIBLE, plumber.findViewById(R.id.frg_plumber_authentication_item).getVisibility());
        assertEquals(View.VISIBLE, plumber.findViewById(R.id.frg_owner_upload_work).getVisibility());
    }

    @Test
    public void readsTheAnnouncements() throws Exception {
        MainActivity main = me("22");
        click(main, R.id.frg_owner_me_announcement_item);
        NoticeActivity notices = routed(NoticeActivity.class);
        RecyclerView list = notices.findViewById(R.id.mRefreshView);
        // The announcement list holds two items, and each row view is itself the TextView with the
        // title.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("年终建材促销公告", ((TextView) row(list, 0)).getText().toString());
        row(list, 0).performClick();
        NoticeDetailsActivity details = routed(NoticeDetailsActivity.class);
        // The detail page loads HTML through loadDataWithBaseURL, so the test waits for the shadow
        // to record that call and then searches its data.
        waitFor(() -> shadowOf((android.webkit.WebView) details.findViewById(R.id.webView)).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf((android.webkit.WebView) details.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data.contains("满1000减100"));
        assertEquals("年终建材促销公告", ((TitleBarView) details.findViewById(R.id.common_title_bar_view)).getTitle());
    }

    @Test
    public void opensSettingsAndAboutUsAndLogsOut() throws Exception {
        MainActivity main = me("22");
        click(main, R.id.frg_owner_me_my_setting_item);
        SystemSettingActivity settings = next(main, SystemSettingActivity.class);
        // The update check answers with a toast, and the test waits for the expected text.
        click(settings, R.id.setting_check_update);
        waitForToast("当前已是最新版本");
        click(settings, R.id.setting_about_us);
        AboutUsActivity about = routed(AboutUsActivity.class);
        // The about us page also loads HTML data rather than a URL.
        waitFor(() -> shadowOf((android.webkit.WebView) about.findViewById(R.id.about_us_content)).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf((android.webkit.WebView) about.findViewById(R.id.about_us_content)).getLastLoadDataWithBaseURL().data.contains("一站式家装服务"));
        // this member has passed real-name verification, as CertificationUtil remembers
        SPUtil.put("KEY_IS_AUTHENTICATION", 1);
        click(settings, R.id.setting_login_out);
        // Logout asks for confirmation, and the prompt's confirm button is pressed before
        // LoginActivity is routed to.
        ShadowDialog.getLatestDialog().findViewById(R.id.dlg_prompt_confirm).performClick();
        routed(LoginActivity.class);
        // After logout the stored token is empty.
        assertTrue(UserUtils.getToken().isEmpty());
        // the next member on this phone is asked again
        assertFalse(CertificationUtil.gotoAuthentication(main));
    }

    @Test
    public void appliesForPlumberCertification() throws Exception {
        MainActivity main = me("25");
        click(main, R.id.frg_plumber_authentication_item);
        PlumberAuthenticationActivity auth = next(main, PlumberAuthenticationActivity.class);
        waitFor(() -> auth.findViewById(R.id.submit_form_btn) != null);
        // Only the name is filled at first, so submitting yields the toast asking for the ID card
        // number.
        type(auth, R.id.id_card_name_edit, "王师傅");
        click(auth, R.id.submit_form_btn);
        waitForToast("请输入身份证号！");
        type(auth, R.id.id_card_number_edit, "110101199001011234");
        type(auth, R.id.certificate_name_edit, "T123456");
        click(auth, R.id.submit_form_btn);
        waitForToast("提交成功");
        // After a successful submit the form disappears, so the submit button is no longer found.
        waitFor(() -> auth.findViewById(R.id.submit_form_btn) == null);
        // The server's own plumber check for this token must contain a status of "0".
        assertTrue(post("/api/member/plumber_check", "token=" + UserUtils.getToken()).contains("\"status\":\"0\""));
    }

    @Test
    public void completesRealNameVerification() throws Exception {
        MainActivity main = me("22");
        click(main, R.id.frg_owner_my_authentication_item);
        CommonWebViewActivity web = routed(CommonWebViewActivity.class);
        String url = shadowOf((android.webkit.WebView) web.findViewById(R.id.mWebView)).getLastLoadedUrl();
        // The WebView must load the verification address under the server's /bestsign/auth path
        // with a sign parameter.
        assertTrue(url, url.startsWith(server().url() + "/bestsign/auth?sign="));
        assertTrue(page(url).contains("实名认证已完成"));
        // A second tap on the same item now shows the already-completed toast instead of the web
        // page.
        click(main, R.id.frg_owner_my_authentication_item);
        waitForToast("您已完成实名认证");
    }

    @Test
    public void certificationPromptLeadsToVerification() throws Exception {
        MainActivity main = me("22");
        // A one-element array lets the polling lambda keep the dialog it matched.
        android.app.Dialog[] prompt = new android.app.Dialog[1];
        // Polls the shown dialogs for the one still showing whose prompt text equals the
        // verification question exactly.
        waitFor(() -> ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && d.findViewById(R.id.dlg_prompt_content) instanceof TextView
                && ((TextView) d.findViewById(R.id.dlg_prompt_content)).getText().toString().equals("您还没有实名认证，是否立即前往实名认证？")).findFirst().map(d -> prompt[0] = d).isPresent());
        prompt[0].findViewById(R.id.dlg_prompt_confirm).performClick();
        CommonWebViewActivity web = routed(CommonWebViewActivity.class);
        String url = shadowOf((android.webkit.WebView) web.findViewById(R.id.mWebView)).getLastLoadedUrl();
        page(url);
        // Right after the page is visited, the check still answers false. The stored flag becomes
        // 1 asynchronously, and only then does gotoAuthentication return true.
        assertFalse(CertificationUtil.gotoAuthentication(main));
        waitFor(() -> (Integer) SPUtil.get("KEY_IS_AUTHENTICATION", 0) == 1);
        assertTrue(CertificationUtil.gotoAuthentication(main));
    }

    @Test
    public void callsCustomerServiceAndInvitesFriends() throws Exception {
        MainActivity main = me("22");
        click(main, R.id.owner_me_relation_service);
        // The service button fires a dial intent rather than a call, carrying the service number
        // as a tel URI.
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());
        click(main, R.id.frg_owner_my_invite_item);
        CommonWebViewActivity web = routed(CommonWebViewActivity.class);
        String url = shadowOf((android.webkit.WebView) web.findViewById(R.id.mWebView)).getLastLoadedUrl();
        // The invite page URL is built from the server address and the member's user id, and the
        // page must show that same id as the invite code.
        assertEquals(server().url() + "/static/staticpage/index.html?id=" + UserUtils.getUserId(), url);
        assertTrue(page(url).contains("您的邀请码：" + UserUtils.getUserId()));
    }
}
