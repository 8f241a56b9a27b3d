/*
 * Robolectric tests of the owner's project list, following where each row's buttons lead: the
 * timeline screen, the contract dialog and sharing a finished project as a work. Each test signs
 * in an owner with owner(true) and builds project state through the inherited Owners helpers and
 * routes. It then reads the list through projectList() and follows a click to the activity, dialog
 * or intent it opens. Project fields are read back from the object publish() returned, using
 * get(), so a test can check a record alongside the screen.
 */
package com.dorrerel.fitment.ui.project;

import static com.dorrerel.fitment.TestApp.*;
import static com.dorrerel.fitment.ui.project.Owners.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrerel.base.common.UserUtils;
import com.dorrerel.base.router.RouterUtils;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.ui.owner.project.activity.OwnerProjectScheduleActivity;
import com.dorrerel.fitment.ui.owner.project.adapter.ProjectScheduleAdapter;
import com.dorrerel.fitment.ui.owner.project.bean.ProjectScheduleItemBean;
import com.dorrerel.fitment.ui.stylist.main.activity.PublishedWorksActivity;
import com.dorrerel.fitment.ui.stylist.main.activity.StylistPersonalHomepageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ProjectListTest extends Owners {

    @Test
    public void ownerListsProjectsAndFollowsTheTimeline() throws Exception {
        owner(true);
        Object project = publish();
        // Two different members grab the same project. The third timeline entry later counts them,
        // so adding or removing one of these lines changes the expected "已有2位设计师抢到了你的订单" title.
        routes("grab", server(), project, memberByTel("13700000001"));
        routes("grab", server(), project, memberByTel("13700000002"));
        // Row 0 is the only project this owner has published in the test, so it is the one just
        // created.
        View item = projectList().getChildAt(0);
        assertEquals("阳光花园", text(item, R.id.project_name));
        assertEquals("待接单", text(item, R.id.project_status));
        assertEquals("查看详情", text(item, R.id.project_btn));

        item.findViewById(R.id.item_rv_project_layout).performClick();
        OwnerProjectScheduleActivity schedule = routed(OwnerProjectScheduleActivity.class);
        // row() is given the count 2, and the two row assertions below rely on it.
        RecyclerView rows = row(schedule, R.id.project_schedule_rv, 2);
        assertEquals("待接单", text(rows.getChildAt(0), R.id.project_schedule_head));
        assertEquals("后台已审核", text(rows.getChildAt(1), R.id.project_schedule_btn));
        // The third entry, the grab summary, is read from the adapter's data rather than from a
        // child view. Only rows 0 and 1 are checked as views.
        List<ProjectScheduleItemBean> log = ((ProjectScheduleAdapter) rows.getAdapter()).getAllData();
        assertEquals(3, log.size());
        assertEquals("已有2位设计师抢到了你的订单", log.get(2).getTitle1());
        assertEquals("查看详情", log.get(2).getBtnText());
    }

    @Test
    public void ownerDownloadsAContractFromTheList() throws Exception {
        owner(true);
        Object project = publish();
        // Choosing a designer puts the project in the state where the row's second button,
        // project_btn2, is visible, as asserted next.
        chooseDesigner(project);
        View item = projectList().getChildAt(0);
        assertEquals(View.VISIBLE, item.findViewById(R.id.project_btn2).getVisibility());
        item.findViewById(R.id.project_btn2).performClick();
        // The contract list lives in the most recent dialog. Its rows appear later, so waitFor
        // polls until exactly one row exists before it is clicked.
        ListView contracts = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_common_listview);
        waitFor(() -> contracts.getChildCount() == 1);
        assertEquals("设计委托合同", text(contracts.getChildAt(0), R.id.dialog_common_item_title));
        contracts.performItemClick(contracts.getChildAt(0), 0, 0);
        // started() gives the intent the contract click fired. Its data must hold the project id
        // between "/uploads/contract-" and a dash. For id 42 that is
        // ".../uploads/contract-42-...".
        Intent view = started();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue(view.getDataString().contains("/uploads/contract-" + get(project, "id") + "-"));
    }

    @Test
    public void ownerSharesAFinishedProjectAsAWork() throws Exception {
        owner(true);
        Object project = publish();
        chooseDesigner(project);
        // The budget hand-in and completion are both needed before the row shows the review text
        // on project_btn and offers sharing.
        handInBudget(project);
        complete(project);
        View item = projectList().getChildAt(0);
        assertEquals("评价", text(item, R.id.project_btn));
        item.findViewById(R.id.project_share).performClick();
        Intent share = started();
        assertTrue(share.getComponent().getClassName().endsWith("PublishedWorksActivity"));
        assertEquals(get(project, "id"), share.getStringExtra("id"));
        // The share intent is launched by hand with start(), because Robolectric only records
        // started intents and does not create the activity.
        PublishedWorksActivity publish = start(share, PublishedWorksActivity.class);
        type(publish, R.id.published_works_content, "阳光花园完工实景");
        publish.findViewById(R.id.view_selector_image_layout).performClick();
        // pickPhotos(1) answers the image selector opened by the click above, so the work is
        // published with both text and one photo.
        pickPhotos(1);
        clickText(publish.getWindow().getDecorView(), "发布");
        waitForToast("发布成功！");
        // Once the work is published, the row's share button is no longer visible for this
        // project.
        assertNotEquals(View.VISIBLE, projectList().getChildAt(0).findViewById(R.id.project_share).getVisibility());
        // The designer homepage is opened by its router path with the current user's id. The
        // shared work is then found there by its text.
        RouterUtils.build("/stylist/personalHomepage").withString("id", UserUtils.getUserId()).navigation();
        StylistPersonalHomepageActivity home = routed(StylistPersonalHomepageActivity.class);
        waitFor(() -> findText(home.getWindow().getDecorView(), "阳光花园完工实景") != null);
    }
}
