package com.dorrerel.fitment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dorrerel.base.common.UserUtils;
import com.dorrerel.fitment.common.activity.CommonWebViewActivity;
import com.dorrerel.fitment.ui.login.activity.LoginActivity;
import com.dorrerel.fitment.ui.main.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.lang.reflect.Field;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/** Test helpers: the backend stand-in (one per test JVM) and the app driven as a person would. */
public final class TestApp {
    private static BackendServer server;
    private static int phones;

    private TestApp() {
    }

    /** The backend stand-in; the app reads its address from the system property fitment.api. */
    public static synchronized BackendServer server() {
        if (server == null) {
            server = BackendServer.start(0);
            System.setProperty("fitment.api", server.url());
        }
        return server;
    }

    /** A phone number that no earlier test has used. */
    public static String newPhone() {
        return String.format("139%04d%04d", ProcessHandle.current().pid() % 10000, ++phones);
    }

    /** Runs the main looper until the condition holds (network answers arrive from other threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static void waitForToast(String text) {
        try {
            waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        } catch (AssertionError timedOut) {
            throw new AssertionError("no toast \"" + text + "\"; the latest: " + ShadowToast.getTextOfLatestToast());
        }
    }

    public static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    public static <T extends Activity> T start(Intent intent, Class<T> type) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits for the next activity that the given one starts, and starts it. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent[] intent = new Intent[1];
        waitFor(() -> (intent[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertTrue(intent[0].getComponent().getClassName(), intent[0].getComponent().getClassName().equals(type.getName()));
        return start(intent[0], type);
    }

    /** The next activity the app starts from the application (ARouter routes, system views). */
    public static Intent started() {
        Intent[] intent = new Intent[1];
        waitFor(() -> (intent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return intent[0];
    }

    /** Waits for the screen that the app routes to, and starts it. */
    public static <T extends Activity> T routed(Class<T> type) {
        Intent intent = started();
        assertTrue(intent.getComponent().getClassName(), intent.getComponent().getClassName().equals(type.getName()));
        return start(intent, type);
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertTrue(view.isEnabled());
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first view under root whose text is the given text. */
    public static View findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        for (int i = 0; root instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) root).getChildCount(); i++) {
            View found = findText(((android.view.ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public static void clickText(View root, String text) {
        findText(root, text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static Object field(Object target, String name) {
        try {
            Field field = target.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(target);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Logs in on the login screen with a picture code and an SMS code from the stand-in; returns MainActivity. */
    public static MainActivity login(LoginActivity login, String phone) {
        waitFor(() -> server().captchaFor((String) field(login, "sing")) != null);
        type(login, R.id.phoneEdit, phone);
        type(login, R.id.img_check_code_edit_view, server().captchaFor((String) field(login, "sing")));
        click(login, R.id.sendCodeTv);
        waitFor(() -> server().smsCodeFor(phone) != null && !login.findViewById(R.id.sendCodeTv).isEnabled());
        waitForToast("验证码发送成功");
        type(login, R.id.codeEdit, server().smsCodeFor(phone));
        click(login, R.id.loginBtn);
        return next(login, MainActivity.class);
    }

    /** Logs a new phone in from the login screen, as the app's start would. */
    public static MainActivity loginNewMember() {
        server();
        UserUtils.loginOut();
        com.dorrerel.base.utils.system.SPUtil.put("IS_SEE_MEMBER_CONTRACT", true);
        return login(start(LoginActivity.class), newPhone());
    }

    /** Taps row [row] of the role list on the registration graph (0 owner, 1 designer, 2 worker, 3 supplier). */
    public static void tapRole(Activity main, int row) {
        androidx.recyclerview.widget.RecyclerView list = main.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() > row);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A new member with the role chosen, logged in on the stand-in and saved in the app as the login screen would. */
    public static void memberWithRole(String typeId) throws Exception {
        String phone = newPhone();
        post("/api/index/sendSms", "mobile=" + phone + "&is_check=0");
        String login = post("/api/Login/add", "tel=" + phone + "&code=" + server().smsCodeFor(phone));
        String token = login.replaceAll(".*\"token\":\"([^\"]+)\".*", "$1");
        UserUtils.setToken(token);
        UserUtils.setUserId(login.replaceAll(".*\"id\":\"?(\\d+).*", "$1"));
        chooseRole(typeId);
    }

    /** The logged-in member chooses the role on the stand-in, and the app saves it as RoleSelFragment does (a worker's trade, 25-28, under the worker role 24). */
    public static void chooseRole(String typeId) throws Exception {
        post("/api/Member/update_type", "token=" + UserUtils.getToken() + "&type_id=" + typeId);
        UserUtils.setUserType(typeId.compareTo("24") > 0 && typeId.compareTo("29") < 0 ? "24" : typeId);
    }

    /** In PictureSelector's screen the person picks photos: the library hands them to the app. */
    public static void pickPhotos(int count) throws Exception {
        List<LocalMedia> picked = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            File photo = File.createTempFile("photo", ".png");
            Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
            LocalMedia media = new LocalMedia();
            media.setPath(photo.getPath());
            media.setCompressPath(photo.getPath());
            picked.add(media);
        }
        PictureSelectionConfig.listener.onResult(picked);
    }

    /** Fetches a page as a browser or the app's web view would (GET); its text. */
    public static String page(String url) throws Exception {
        return HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(url)).build(), HttpResponse.BodyHandlers.ofString()).body();
    }

    /** Confirms the app's prompt to sign a contract and opens the e-sign page that its web view loads; the page's text. */
    public static String signInTheWebView() throws Exception {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.dlg_prompt_confirm) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.dlg_prompt_confirm).performClick();
        Intent web = started();
        assertEquals(CommonWebViewActivity.class.getName(), web.getComponent().getClassName());
        return page(web.getStringExtra("url"));
    }

    /** Posts a form to the stand-in directly (what another device would do). */
    public static String post(String path, String form) throws Exception {
        HttpRequest request = HttpRequest.newBuilder(URI.create(server().url() + path))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(form)).build();
        return HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString()).body();
    }
}
