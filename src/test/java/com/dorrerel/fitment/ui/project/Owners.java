package com.dorrerel.fitment.ui.project;

import static com.dorrerel.fitment.TestApp.*;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dorrerel.base.common.UserUtils;
import com.dorrerel.base.utils.system.SPUtil;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.ui.main.MainActivity;
import com.dorrerel.fitment.ui.owner.project.activity.OwnerProjectActivity;
import com.dorrerel.fitment.ui.owner.project.activity.OwnerProjectDetailsActivity;
import com.dorrerel.fitment.ui.owner.project.activity.OwnerProjectScheduleActivity;
import com.dorrerel.fitment.ui.user.pay.activity.CommonPayActivity;

import org.junit.After;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Owner-project test steps: an owner from the start, the other side's acts on the stand-in, picker dialogs. */
abstract class Owners {
    /** A new member who chose the owner role and, if asked, passed real-name verification; the owner's main screen. */
    static MainActivity owner(boolean verified) throws Exception {
        loginNewMember().finish();
        chooseRole("22");
        if (verified) {
            set(member(UserUtils.getToken()), "verified", true);
            // The app's memory of a passed check (CertificationUtil caches the verification service's answer).
            SPUtil.put("KEY_IS_AUTHENTICATION", 1);
        }
        return start(MainActivity.class);
    }

    /** A demand as the release screen sends it (the release itself is ReleaseProjectTest's); the project on the stand-in. */
    static Object publish() throws Exception {
        post("/api/Reqorder/add", "token=" + UserUtils.getToken() + "&province=广东省&city=深圳市&district=南山区&housetype=3室2厅1卫"
                + "&yzphone=13912345678&yzsex=1&yzname=陈先生&yzacreage=90-120平&plotname=阳光花园&yzbudget=10-20万&is_individ=0&yzstyle=1&yzpicture=&remark=");
        return latestProject(UserUtils.getToken());
    }

    /** Logs a seeded designer or worker in on another device; their token. */
    static String tokenOf(String tel) throws Exception {
        post("/api/index/sendSms", "mobile=" + tel + "&is_check=0");
        String answer = post("/api/Login/add", "tel=" + tel + "&code=" + server().smsCodeFor(tel));
        return answer.replaceAll(".*\"token\":\"([^\"]+)\".*", "$1");
    }

    /** The designer 王设计 grabs the project and the owner chooses him, paying the deposit from the balance. */
    static void chooseDesigner(Object project) throws Exception {
        routes("grab", server(), project, memberByTel(DESIGNER));
        post("/api/Owner/select_design_contract", "token=" + UserUtils.getToken() + "&reqorder_id=" + get(project, "id")
                + "&design_id=" + get(memberByTel(DESIGNER), "id"));
        post("/api/Owner/confirm_design", "token=" + UserUtils.getToken() + "&reqorder_id=" + get(project, "id")
                + "&design_id=" + get(memberByTel(DESIGNER), "id") + "&pay_type=3");
    }

    /** The chosen designer hands in drawings and the budget list on the PC site. */
    static void handInBudget(Object project) throws Exception {
        post("/pc/Design/upload", "token=" + tokenOf(DESIGNER) + "&reqorder_id=" + get(project, "id")
                + "&design_pic=/uploads/drawing-1.png,/uploads/drawing-2.png&budget_list=/uploads/budget.xlsx&opinion=<p>清单合理</p>");
    }

    static final String DESIGNER = "13700000001";
    static final String[] WORKERS = {"13700000011", "13700000012"};

    /** The owner pays the budget; a worker grabs each stage; the stages are split off the budget. */
    static List<?> payBudget(Object project) throws Exception {
        post("/api/Owner/confirm_budget", "token=" + UserUtils.getToken() + "&reqorder_id=" + get(project, "id")
                + "&cons_order_id=" + get(get(project, "design"), "id") + "&amount=300.00&pay_type=3");
        List<?> stages = (List<?>) get(project, "stages");
        for (int i = 0; i < stages.size(); i++) routes("grabStage", project, stages.get(i), memberByTel(WORKERS[i]));
        return stages;
    }

    /** The owner pays every stage and each worker reports it done. */
    static void build(Object project) throws Exception {
        for (Object stage : payBudget(project)) {
            post("/api/Owner/confirm_cons_team", "token=" + UserUtils.getToken() + "&reqorder_id=" + get(project, "id")
                    + "&cons_order_id=" + get(stage, "id") + "&type=" + get(stage, "type") + "&pay_type=3");
            routes("finishStage", stage);
        }
    }

    /** The owner confirms each stage and the whole project (as StageTest does through the app). */
    static void complete(Object project) throws Exception {
        build(project);
        for (Object stage : (List<?>) get(project, "stages"))
            post("/api/Owner/finish_cons_team", "token=" + UserUtils.getToken() + "&type=" + get(stage, "type") + "&cons_order_id=" + get(stage, "id"));
        post("/api/Owner/confirm_finish", "token=" + UserUtils.getToken() + "&reqorder_id=" + get(project, "id"));
    }

    /** 我的项目, as the Me tab opens it; its list once it shows the projects. */
    static RecyclerView projectList() {
        return row(start(OwnerProjectActivity.class), R.id.mRefreshView);
    }

    /** 我的项目 → the first project → its timeline. */
    static OwnerProjectScheduleActivity openSchedule() {
        projectList().getChildAt(0).findViewById(R.id.item_rv_project_layout).performClick();
        return routed(OwnerProjectScheduleActivity.class);
    }

    /** The timeline's row → the details of the current stage. */
    static OwnerProjectDetailsActivity openDetails() {
        OwnerProjectScheduleActivity schedule = openSchedule();
        row(schedule, R.id.project_schedule_rv, 2).getChildAt(1).performClick();
        return routed(OwnerProjectDetailsActivity.class);
    }

    /** The list of that id once it shows rows. */
    static RecyclerView row(Activity activity, int id) {
        return row(activity, id, 1);
    }

    static RecyclerView row(Activity activity, int id, int rows) {
        waitFor(() -> activity.findViewById(id) != null && ((RecyclerView) activity.findViewById(id)).getChildCount() >= rows);
        return activity.findViewById(id);
    }

    /** On the pay screen, pays from the balance. */
    static void payFromBalance(CommonPayActivity pay) {
        RadioGroup types = pay.findViewById(R.id.pay_type_rg);
        types.getChildAt(types.getChildCount() - 1).performClick();
        click(pay, R.id.pay_btn);
    }

    /** Taps the confirm button of the open picker (its first items). */
    static void pick() {
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ArrayList<View> found = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, "确定", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void typeIn(android.app.Activity activity, int inputEditId, String text) {
        ((TextView) activity.findViewById(inputEditId).findViewById(R.id.content_tv)).setText(text);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    // The stand-in's state, reached as the other devices (designers, workers, the platform) would change it.

    static Object member(String token) {
        return ((Map<?, ?>) get(get(server(), "store"), "byToken")).get(token);
    }

    static Object memberByTel(String tel) {
        return ((Map<?, ?>) get(get(server(), "store"), "byTel")).get(tel);
    }

    /** The owner's latest project on the stand-in. */
    static Object latestProject(String ownerToken) throws Exception {
        Object owner = member(ownerToken), last = null;
        for (Object p : projects().values()) if (get(p, "member_id").equals(get(owner, "id"))) last = p;
        return last;
    }

    static Map<?, ?> projects() throws Exception {
        return (Map<?, ?>) routes("projects", server());
    }

    static Object routes(String name, Object... args) throws Exception {
        for (java.lang.reflect.Method m : Class.forName("backend.ProjectRoutes").getDeclaredMethods())
            if (m.getName().equals(name) && m.getParameterCount() == args.length) {
                m.setAccessible(true);
                try {
                    return m.invoke(null, args);
                } catch (java.lang.reflect.InvocationTargetException e) {
                    throw (Exception) e.getCause();
                }
            }
        throw new NoSuchMethodException(name);
    }

    static Object get(Object target, String name) {
        try {
            Field f = declared(target.getClass(), name);
            return f.get(target);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static void set(Object target, String name, Object value) {
        try {
            declared(target.getClass(), name).set(target, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static Field declared(Class<?> type, String name) throws NoSuchFieldException {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }
}
