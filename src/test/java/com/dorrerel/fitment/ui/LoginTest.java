/*
 * Drives LoginActivity through TestApp's helpers against the test server. It covers the first-run
 * agreement dialog, the privacy link, the checks on the picture and SMS codes, and a session that
 * the server ends. Each test sets the agreement flag in SPUtil or relies on it being unset before
 * it starts the screen. It reads the server's generated codes to type the right ones, or to pick
 * ones sure to be wrong.
 */
package com.dorrerel.fitment.ui;

import static com.dorrerel.fitment.TestApp.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.dorrerel.base.common.UserUtils;
import com.dorrerel.base.utils.system.SPUtil;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.ui.login.activity.LoginActivity;
import com.dorrerel.fitment.ui.main.MainActivity;
import com.dorrerel.fitment.ui.user.notice.activity.NoticeDetailsActivity;
import com.dorrerel.fitment.weight.title.TitleBarView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.security.Permission;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void firstRunAsksForTheAgreementsOnceAndDecliningExits() {
        // No flag is stored yet in this test, so the agreement dialog shows.
        LoginActivity login = start(LoginActivity.class);
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());
        SecurityManager before = System.getSecurityManager();
        // checkPermission allows everything so only exits are blocked; checkExit turns System.exit
        // into an exception that carries the status.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            clickText(agreement.getWindow().getDecorView(), "暂不使用");
            fail("declining must exit");
        } catch (SecurityException exit) {
            assertEquals("exit 0", exit.getMessage());
        } finally {
            // Restored in finally so the previous manager is back even when an assertion fails.
            System.setSecurityManager(before);
        }
        // The blocked exit leaves the same dialog open, so agreeing can be tested on it.
        clickText(agreement.getWindow().getDecorView(), "同意");
        assertFalse(agreement.isShowing());
        assertTrue((Boolean) SPUtil.get("IS_SEE_MEMBER_CONTRACT", false));
        start(LoginActivity.class);
        // Holds only if the second start opens no new dialog.
        assertSame(agreement, ShadowDialog.getLatestDialog());
    }

    @Test
    public void theAgreementLinksOpenTheirTexts() {
        SPUtil.put("IS_SEE_MEMBER_CONTRACT", true);
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.privacy_policy_tv);
        Intent intent = started();
        // The link's screen is started from the application, with id 2 as an extra.
        assertEquals("2", intent.getStringExtra("id"));
        NoticeDetailsActivity notice = start(intent, NoticeDetailsActivity.class);
        TitleBarView title = notice.findViewById(R.id.common_title_bar_view);
        // The title is set later, so it is polled rather than read once.
        waitFor(() -> "隐私政策".equals(title.getTitle()));
        ShadowWebView web = shadowOf((android.webkit.WebView) notice.findViewById(R.id.webView));
        assertTrue(web.getLastLoadDataWithBaseURL().data.contains("隐私"));
    }

    @Test
    public void theSmsCodeNeedsAPhoneAndTheRightPictureCodeAndLoginTheRightSmsCode() throws Exception {
        SPUtil.put("IS_SEE_MEMBER_CONTRACT", true);
        LoginActivity login = start(LoginActivity.class);
        String firstSign = (String) field(login, "sing");
        waitFor(() -> server().captchaFor(firstSign) != null);
        Thread.sleep(1100); // the sign is made from the time in seconds
        click(login, R.id.check_code_img);
        String sign = (String) field(login, "sing");
        // Without the pause both signs could fall in the same second, and this assert would fail.
        assertNotEquals(firstSign, sign);
        waitFor(() -> server().captchaFor(sign) != null);

        type(login, R.id.img_check_code_edit_view, server().captchaFor(sign));
        click(login, R.id.sendCodeTv);
        // The phone field is still empty, so the toast is checked at once without waiting for the
        // server.
        assertEquals("请输入正确的手机号！", ShadowToast.getTextOfLatestToast());

        String phone = newPhone();
        type(login, R.id.phoneEdit, phone);
        // Picks a code sure to differ from the real one: YYYY when the answer is ZZZZ, otherwise
        // ZZZZ.
        type(login, R.id.img_check_code_edit_view, "ZZZZ".equals(server().captchaFor(sign)) ? "YYYY" : "ZZZZ");
        click(login, R.id.sendCodeTv);
        waitForToast("请输入正确的图形验证码！");
        // A wrong picture code must leave no SMS recorded for the phone.
        assertNull(server().smsCodeFor(phone));

        type(login, R.id.img_check_code_edit_view, server().captchaFor(sign));
        click(login, R.id.sendCodeTv);
        waitForToast("验证码发送成功");
        waitFor(() -> ((TextView) login.findViewById(R.id.sendCodeTv)).getText().toString().contains("60"));
        assertFalse(login.findViewById(R.id.sendCodeTv).isEnabled());

        String code = server().smsCodeFor(phone);
        // Same trick with 000000 and 111111 for the SMS code.
        type(login, R.id.codeEdit, code.equals("000000") ? "111111" : "000000");
        click(login, R.id.loginBtn);
        waitForToast("短信验证码错误");
        // A failed login leaves the token as the empty string.
        assertEquals("", UserUtils.getToken());

        type(login, R.id.codeEdit, code);
        click(login, R.id.loginBtn);
        next(login, MainActivity.class);
        assertFalse(UserUtils.getToken().isEmpty());
        assertFalse(UserUtils.getUserId().isEmpty());
    }

    @Test
    public void aSessionEndedByTheServerReturnsToLogin() throws Exception {
        MainActivity main = loginNewMember();
        // Reads the member's phone back from member_center's JSON by regex, because loginNewMember
        // does not return it.
        String phone = ((String) post("/api/Member/member_center", "token=" + UserUtils.getToken()))
                .replaceAll(".*\"tel\":\"(\\d+)\".*", "$1");
        // the same phone logs in on another device, which ends this session
        post("/api/index/sendSms", "mobile=" + phone + "&is_check=0");
        post("/api/Login/add", "tel=" + phone + "&code=" + server().smsCodeFor(phone));
        // Tapping a role sends a request with the old token. The next two asserts check that the
        // app then routes to LoginActivity and clears the token.
        tapRole(main, 0);
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
        assertEquals("", UserUtils.getToken());
    }
}
