/*
 * Robolectric tests of the designer's side of the app. Each signs in through loginAs with the
 * DESIGNER role, and the tests that need seeded projects use a fixed account. They cover the home
 * tasks and task centre, grabbing a task and finding it among the designer's projects, project
 * details with stages and a contract, drawing upload, publishing a work to the homepage, the
 * profile editor and the order screens. Views are found by their visible text through text, texts
 * and up. Navigation is followed with routed, next or started.
 */
package com.dorrerel.fitment.ui.role;

import static com.dorrerel.fitment.TestApp.*;
import static com.dorrerel.fitment.ui.role.Roles.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dorrerel.base.base.BaseApi;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.ui.main.MainActivity;
import com.dorrerel.fitment.ui.owner.me.activity.PersonInfoActivity;
import com.dorrerel.fitment.ui.owner.project.activity.OwnerProjectSeeEvaluateActivity;
import com.dorrerel.fitment.ui.owner.order.activity.OwnerOrderDetailsActivity;
import com.dorrerel.fitment.ui.stylist.main.activity.PublishedWorksActivity;
import com.dorrerel.fitment.ui.stylist.order.activity.StylistOrderActivity;
import com.dorrerel.fitment.ui.stylist.order.activity.StylistOrderDetailsActivity;
import com.dorrerel.fitment.ui.stylist.main.activity.StylistPersonalHomepageActivity;
import com.dorrerel.fitment.ui.stylist.project.activity.StylistProjectActivity;
import com.dorrerel.fitment.ui.stylist.project.activity.StylistProjectDetailsActivity;
import com.dorrerel.fitment.ui.stylist.task.activity.StylistTaskDetailsActivity;
import com.dorrerel.fitment.ui.stylist.task.activity.UploadDrawingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


@RunWith(RobolectricTestRunner.class)
public class DesignerTest extends Roles {
    /** The seeded designer, whose design won the owner's project at 天河公馆 and built the one at 钱江苑. */
    private static final String SEEDED = "13800000023";

    /**
     * Opens the designer's own project list: switch to the me tab, tap its project item, and take
     * the StylistProjectActivity that main started.
     */
    private static StylistProjectActivity myProjects(MainActivity main) {
        tab(main, R.id.nav_frag_stylist_me);
        tap(main.findViewById(R.id.frg_owner_me_my_project_item));
        return next(main, StylistProjectActivity.class);
    }

    @Test
    public void homeShowsBannerAndTasksAndTheTaskCentreListsThemToo() throws Exception {
        MainActivity main = loginAs(DESIGNER);
        // The result of text() is not used; the call is made only for its lookup of this name on
        // the home screen.
        text(main, "王女士");
        assertEquals(View.VISIBLE, main.findViewById(R.id.item_banner_root).getVisibility());
        tab(main, R.id.nav_frag_stylist_task_center);
        // The task centre is reached as the parent of its title bar. waitFor polls until a task
        // name appears inside it.
        View centre = (View) main.findViewById(R.id.common_title_bar_view).getParent();
        waitFor(() -> !texts(centre, "李先生").isEmpty());
    }

    @Test
    public void grabbedTaskTurnsIntoMyBidProject() throws Exception {
        MainActivity main = loginAs(DESIGNER);
        // up climbs from the matched text to the enclosing task row, so the grab button is taken
        // from that row and not from another task's.
        View row = up(text(main, "赵女士"), R.id.item_rv_stylist_task_layout);
        tap(row.findViewById(R.id.item_rv_stylist_task_btn));
        waitForToast("抢单成功！");
        // The row is found afresh on each poll instead of reusing row, so the check reads
        // whichever view currently shows that task.
        waitFor(() -> "已抢单".equals(((TextView) up(text(main, "赵女士"), R.id.item_rv_stylist_task_layout).findViewById(R.id.item_rv_stylist_task_btn)).getText().toString()));
        StylistProjectActivity projects = myProjects(main);
        text(projects, "望京新城");
    }

    @Test
    public void taskDetailsShowTheDemandAndGrabIt() throws Exception {
        MainActivity main = loginAs(DESIGNER);
        tap(up(text(main, "李先生"), R.id.item_rv_stylist_task_layout));
        StylistTaskDetailsActivity details = routed(StylistTaskDetailsActivity.class);
        text(details, "翠苑小区");
        text(details, "中式");
        text(details, "浙江省杭州市西湖区");
        // The district field is compared exactly, while the full province, city and district text
        // is only looked up.
        assertEquals("西湖区", ((TextView) details.findViewById(R.id.stylist_task_details_district)).getText().toString());
        tap(details.findViewById(R.id.stylist_task_details_btn));
        waitForToast("抢单成功！");
        // After a grab the details button becomes INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, details.findViewById(R.id.stylist_task_details_btn).getVisibility());
    }

    @Test
    public void wonProjectShowsItsStagesAndContract() throws Exception {
        StylistProjectActivity projects = myProjects(loginAs(DESIGNER, SEEDED));
        ((ViewPager) projects.findViewById(R.id.mViewPager)).setCurrentItem(1);
        tap(up(text(projects, "天河公馆"), R.id.item_rv_project_layout));
        StylistProjectDetailsActivity details = routed(StylistProjectDetailsActivity.class);
        text(details, "已中标");
        assertEquals("天河区", ((TextView) details.findViewById(R.id.stylist_task_details_district)).getText().toString());
        text(details, " 您已成功上传，待业主确认清单");
        text(details, "平台已给出审核意见，待业主确认");
        text(details, "业主已确认，待平台结算该订单");
        tap(details.findViewById(R.id.project_btn));
        // The contract button starts an intent whose data ends with the seeded contract file name.
        assertTrue(started().getDataString().endsWith("rc9104.png"));
    }

    @Test
    public void projectRowsDownloadTheContractAndShowTheReview() throws Exception {
        StylistProjectActivity projects = myProjects(loginAs(DESIGNER, SEEDED));
        ViewPager pages = projects.findViewById(R.id.mViewPager);
        pages.setCurrentItem(1);
        // Tapping the contract link on the row itself, without opening details, starts the same
        // file.
        tap(text(projects, "查看合同"));
        Intent view = started();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue(view.getDataString().endsWith("rc9104.png"));
        // Page 2 holds the reviewed project. Its review link starts the see-evaluate screen with
        // the seeded id 9105 as the extra.
        pages.setCurrentItem(2);
        tap(text(projects, "查看评价"));
        Intent review = started();
        assertEquals(OwnerProjectSeeEvaluateActivity.class.getName(), review.getComponent().getClassName());
        assertEquals("9105", review.getStringExtra("id"));
    }

    @Test
    public void bidProjectUploadsDrawingsOnThePcSiteAndCallsService() throws Exception {
        MainActivity main = loginAs(DESIGNER);
        text(main, "王女士");
        // The first grab button on the home screen is used. The project list then offers the
        // upload-drawings action for the grabbed project.
        tap(texts(main.getWindow().getDecorView(), "抢单").get(0));
        waitForToast("抢单成功！");
        StylistProjectActivity projects = myProjects(main);
        tap(text(projects, "上传图纸"));
        UploadDrawingActivity upload = routed(UploadDrawingActivity.class);
        // Opened from the list, the upload page shows BaseApi.STYLIST_UPLOAD_URL. The test below
        // opens the page with no extras and gets a different address.
        assertEquals(BaseApi.STYLIST_UPLOAD_URL, ((TextView) upload.findViewById(R.id.upload_drawing_url)).getText().toString());
        // The project list is still live behind the upload page, so its row can be tapped next.
        tap(up(text(projects, "海景花园"), R.id.item_rv_project_layout));
        StylistProjectDetailsActivity details = routed(StylistProjectDetailsActivity.class);
        tap(text(details, "联系客服"));
        // The contact button starts a dial intent carrying the service number.
        assertEquals("tel:400-000-0000", started().getDataString());
        // The CAD button in the details screen routes to the same upload page as the list action.
        tap(text(details, "上传CAD文件"));
        routed(UploadDrawingActivity.class);
    }

    @Test
    public void uploadPageOpenedWithoutUrlShowsThePcLogin() {
        // Started with no extras, the page shows its default login address instead of the url
        // constant.
        UploadDrawingActivity upload = start(UploadDrawingActivity.class);
        assertEquals("https://app.shop.example/login", ((TextView) upload.findViewById(R.id.upload_drawing_url)).getText().toString());
    }

    @Test
    public void publishedWorkWithTwoImagesShowsOnMyHomepage() throws Exception {
        MainActivity main = loginAs(DESIGNER);
        tab(main, R.id.nav_frag_stylist_me);
        tap(main.findViewById(R.id.frg_owner_upload_work));
        PublishedWorksActivity publish = routed(PublishedWorksActivity.class);
        // Publishing without a description first gives the describe-your-work toast. Text plus two
        // photos then succeed, and the activity finishes.
        tap(text(publish, "发布"));
        waitForToast("描述一下您的作品吧！");
        type(publish, R.id.published_works_content, "北欧风两居室");
        tap(publish.findViewById(R.id.view_selector_image_layout));
        pickPhotos(2);
        tap(text(publish, "发布"));
        waitForToast("发布成功！");
        assertTrue(publish.isFinishing());
        // The avatar on the me tab opens the homepage, where the new work's text is looked up.
        tap(main.findViewById(R.id.owner_me_img));
        StylistPersonalHomepageActivity home = next(main, StylistPersonalHomepageActivity.class);
        text(home, "北欧风两居室");
    }

    @Test
    public void myHomepageAvatarOpensTheProfileEditor() throws Exception {
        MainActivity main = loginAs(DESIGNER);
        tab(main, R.id.nav_frag_stylist_me);
        tap(main.findViewById(R.id.owner_me_img));
        StylistPersonalHomepageActivity home = next(main, StylistPersonalHomepageActivity.class);
        // On the designer's own homepage the upload-production entry is visible.
        assertEquals(View.VISIBLE, home.findViewById(R.id.stylist_personal_home_page_upload_production).getVisibility());
        tap(home.findViewById(R.id.stylist_personal_home_page_head_img));
        next(home, PersonInfoActivity.class);
    }

    @Test
    public void deprecatedOrderScreensShowTheirPlaceholderRows() throws Exception {
        // The main activity from the login is finished at once, since only the signed-in session
        // is needed for the order screens started next.
        loginAs(DESIGNER).finish();
        StylistOrderActivity orders = start(StylistOrderActivity.class);
        // Polls until exactly one 待付款 label and an order row both exist, then taps the row.
        waitFor(() -> texts(orders.getWindow().getDecorView(), "待付款").size() == 1 && orders.findViewById(R.id.item_rv_my_order_layout) != null);
        tap(orders.findViewById(R.id.item_rv_my_order_layout));
        // The row opens the owner order details activity, not a stylist one, as Robolectric's next
        // started activity shows.
        assertEquals(OwnerOrderDetailsActivity.class.getName(), shadowOf(orders).getNextStartedActivity().getComponent().getClassName());
        // The stylist order details activity, started on its own, stays open rather than
        // finishing.
        assertFalse(start(StylistOrderDetailsActivity.class).isFinishing());
    }
}
