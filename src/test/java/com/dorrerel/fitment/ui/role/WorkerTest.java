/*
 * Covers the worker role, whose tasks are grabbed, signed, paid and finished. grabFirst logs a
 * worker in and grabs the first task on the home tab, and myProjects opens that worker's project
 * list from the me tab. ownerPays stands in for the owner's payment by writing into the backend's
 * in-memory stage objects by reflection. It must run after a grab, because it matches stages by
 * the logged-in worker's id. Details screens are finished and reopened after that write so that
 * they load the new state.
 */
package com.dorrerel.fitment.ui.role;

import static com.dorrerel.fitment.TestApp.*;
import static com.dorrerel.fitment.ui.role.Roles.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dorrerel.fitment.R;
import com.dorrerel.fitment.ui.main.MainActivity;
import com.dorrerel.fitment.ui.stylist.task.activity.StylistTaskDetailsActivity;
import com.dorrerel.fitment.ui.worker.peoject.activity.WorkerProjectActivity;
import com.dorrerel.fitment.ui.worker.peoject.activity.WorkerProjectDetailsActivity;

import com.dorrerel.base.common.UserUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class WorkerTest extends Roles {

    private static MainActivity grabFirst() throws Exception {
        MainActivity main = loginAs(WORKER);
        // text returns the first 抢单 label found, so the task grabbed is the first one that offers
        // the button.
        tap(text(main, "抢单"));
        waitForToast("抢单成功！");
        return main;
    }

    private static WorkerProjectActivity myProjects(MainActivity main) {
        tab(main, R.id.nav_frag_worker_me);
        tap(main.findViewById(R.id.frg_owner_me_my_project_item));
        return next(main, WorkerProjectActivity.class);
    }

    /** The owner pays the grabbed stage on their device (ProjectRoutes' confirm_cons_team; the pay itself is the order area's). */
    private static void ownerPays() throws Exception {
        // projects is a static method taking the server, invoked with a null receiver; it returns
        // a map whose values are the projects.
        Method projects = Class.forName("backend.ProjectRoutes").getDeclaredMethod("projects", server().getClass());
        projects.setAccessible(true);
        for (Object p : ((Map<?, ?>) projects.invoke(null, server())).values())
            for (Object stage : (List<?>) field(p, "stages"))
                if (UserUtils.getUserId().equals(field(stage, "geomancer_id"))) {
                    Field status = stage.getClass().getDeclaredField("status");
                    status.setAccessible(true);
                    // Writes 4 into the int status field of each matching stage.
                    status.setInt(stage, 4);
                }
    }

    @Test
    public void homeAndTaskCentreListConstructionTasksWithTheWage() throws Exception {
        MainActivity main = loginAs(WORKER);
        text(main, "工价");
        tab(main, R.id.nav_frag_worker_task_center);
        // The search is limited to the parent of the task centre's title bar, so labels from the
        // home fragment cannot satisfy the wait.
        View centre = (View) main.findViewById(R.id.common_title_bar_view).getParent();
        waitFor(() -> !texts(centre, "工价").isEmpty() && !texts(centre, "抢单").isEmpty());
    }

    @Test
    public void grabbedOrderShowsAsGrabbedAndAmongMyProjects() throws Exception {
        MainActivity main = grabFirst();
        // findViewById returns the first row's button, the one grabFirst tapped.
        assertEquals("已抢单", ((TextView) main.findViewById(R.id.item_rv_stylist_task_btn)).getText().toString());
        WorkerProjectActivity projects = myProjects(main);
        text(projects, "已抢单");
        text(projects, "查看详情");
    }

    @Test
    public void taskDetailsShowTheOrderAndGrabIt() throws Exception {
        MainActivity main = loginAs(WORKER);
        // Walking up from the 抢单 label to the row layout makes the tap open the task's details
        // instead of grabbing it from the list.
        tap(up(text(main, "抢单"), R.id.item_rv_stylist_task_layout));
        StylistTaskDetailsActivity details = routed(StylistTaskDetailsActivity.class);
        waitFor(() -> details.findViewById(R.id.stylist_task_details_btn).getVisibility() == View.VISIBLE);
        tap(details.findViewById(R.id.stylist_task_details_btn));
        waitForToast("抢单成功！");
        // After a grab, the button is made invisible rather than removed.
        assertEquals(View.INVISIBLE, details.findViewById(R.id.stylist_task_details_btn).getVisibility());
    }

    @Test
    public void grabbedOrderIsSignedThenFinishedFromItsDetails() throws Exception {
        WorkerProjectActivity projects = myProjects(grabFirst());
        tap(text(projects, "查看详情"));
        WorkerProjectDetailsActivity details = routed(WorkerProjectDetailsActivity.class);
        text(details, "已抢单");
        assertEquals("天河区", ((TextView) details.findViewById(R.id.stylist_task_details_district)).getText().toString());
        // The amount view may be added only after the details load, so its presence is awaited
        // before it is cast and read.
        waitFor(() -> details.findViewById(R.id.order_amount_tv) != null);
        // The wage must read 工价： followed by whole units and two zero decimals, for example
        // 工价：1200.00.
        assertTrue(((TextView) details.findViewById(R.id.order_amount_tv)).getText().toString().matches("工价：\\d+\\.00"));
        assertTrue(signInTheWebView().contains("合同已签署"));
        ownerPays();
        // The stale details screen is closed, and the project is opened again so the new screen
        // loads the stage that ownerPays changed.
        details.finish();
        tap(text(projects, "查看详情"));
        WorkerProjectDetailsActivity started = routed(WorkerProjectDetailsActivity.class);
        tap(text(started, "确认完成"));
        waitForToast("项目已完成");
        text(started, "项目完成");
    }

    @Test
    public void signedOrderIsFinishedFromTheListAndItsContractOpens() throws Exception {
        WorkerProjectActivity projects = myProjects(grabFirst());
        tap(text(projects, "查看详情"));
        routed(WorkerProjectDetailsActivity.class);
        assertTrue(signInTheWebView().contains("合同已签署"));
        ownerPays();
        ViewPager pages = projects.findViewById(R.id.mViewPager);
        // Page 2 of the project list shows the signed and paid project, with 查看合同 and 确认完成.
        pages.setCurrentItem(2);
        tap(text(projects, "查看合同"));
        Intent contract = started();
        assertEquals(Intent.ACTION_VIEW, contract.getAction());
        // The contract opens outside the app as an ACTION_VIEW intent whose URL points into the
        // contracts upload folder.
        assertTrue(contract.getDataString().contains("/uploads/contracts/rc"));
        tap(text(projects, "确认完成"));
        // 确认完成 vanishing from the whole window is taken as the sign that the project left page 2;
        // page 3 then lists it as 已完成.
        waitFor(() -> texts(projects.getWindow().getDecorView(), "确认完成").isEmpty());
        pages.setCurrentItem(3);
        text(projects, "已完成");
    }
}
