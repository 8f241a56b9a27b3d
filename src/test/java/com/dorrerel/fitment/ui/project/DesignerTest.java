/*
 * Tests how an owner picks a designer on the project details screen under Robolectric. Designers
 * grab the published project through the server's ProjectRoutes by reflection, as other devices
 * would. The owner then opens details through 我的项目 and the timeline. One test ticks the second
 * candidate, dials the first, then signs and pays the 100.00 deposit from the balance. It then
 * checks on the server that the ticked designer was chosen. The other test checks that the
 * demand's fields show, and that a candidate's call and drawings buttons fire a dial intent and
 * open the photo viewer.
 */
package com.dorrerel.fitment.ui.project;

import static com.dorrerel.fitment.TestApp.*;
import static com.dorrerel.fitment.ui.project.Owners.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrerel.fitment.R;
import com.dorrerel.fitment.ui.owner.project.activity.OwnerProjectDetailsActivity;
import com.dorrerel.fitment.ui.user.pay.activity.CommonPayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DesignerTest extends Owners {

    @Test
    public void ownerConfirmsADesignerAndPaysTheDepositFromTheBalance() throws Exception {
        owner(true);
        Object project = publish();
        // Two designers grab in order, so row 0 is 13700000001 and row 1 is 13700000002 (李设计).
        routes("grab", server(), project, memberByTel("13700000001"));
        routes("grab", server(), project, memberByTel("13700000002"));
        OwnerProjectDetailsActivity details = openDetails();
        RecyclerView designers = row(details, R.id.stylist_task_details_rv);
        // Waits for both candidate rows before reading row 1.
        waitFor(() -> designers.getChildCount() == 2);
        assertEquals("李设计", text(designers.getChildAt(1), R.id.item_rv_stylist_task_name));
        designers.getChildAt(1).findViewById(R.id.item_rv_stylist_task_cb).performClick();
        // Ticking a candidate relabels the confirm button with the deposit, 100.00 here.
        assertEquals("确认设计师，需付定金100.00元", text(details.getWindow().getDecorView(), R.id.project_btn));
        // Calling the other candidate first leaves the ticked one chosen.
        shadowOf(Looper.getMainLooper()).idle();
        designers.getChildAt(0).findViewById(R.id.item_rv_stylist_task_mobile).performClick();
        // The call button fires a dial intent and leaves the screen and the ticked choice in
        // place.
        assertEquals(Intent.ACTION_DIAL, started().getAction());

        click(details, R.id.project_btn);
        // As with the budget, the first tap leads to contract signing and the second to payment.
        assertTrue(signInTheWebView().contains("合同已签署"));
        click(details, R.id.project_btn);
        CommonPayActivity pay = routed(CommonPayActivity.class);
        // The pay screen gets the deposit as its total_price extra.
        assertEquals("100.00", pay.getIntent().getStringExtra("total_price"));
        payFromBalance(pay);
        // Paying moves the details status label to the accepted-order state.
        waitFor(() -> "已接单".equals(text(details.getWindow().getDecorView(), R.id.stylist_task_details_status)));
        // The server's design_id is the second designer's id, so the earlier call to row 0 did not
        // change the choice.
        assertEquals(get(memberByTel("13700000002"), "id"), get(get(project, "design"), "design_id"));
    }

    @Test
    public void ownerSeesTheDetailsCallsACandidateAndViewsTheirDrawings() throws Exception {
        owner(true);
        Object project = publish();
        routes("grab", server(), project, memberByTel(DESIGNER));
        // The designer uploads two drawings, so the candidate row has pictures for its see button
        // to show.
        post("/pc/Design/upload", "token=" + tokenOf(DESIGNER) + "&reqorder_id=" + get(project, "id") + "&design_pic=/uploads/d1.png,/uploads/d2.png");
        OwnerProjectDetailsActivity details = openDetails();
        View screen = details.getWindow().getDecorView();
        // Name, house type and district come from the demand publish() posts.
        assertEquals("陈先生", text(screen, R.id.stylist_task_details_name));
        assertEquals("3室2厅1卫", text(screen, R.id.stylist_task_details_hourse_type));
        assertEquals("北欧", text(screen, R.id.stylist_task_details_style));
        assertEquals("南山区", text(screen, R.id.stylist_task_details_district));
        View designer = row(details, R.id.stylist_task_details_rv).getChildAt(0);
        designer.findViewById(R.id.item_rv_stylist_task_mobile).performClick();
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        // The dial intent carries the designer's phone as a tel: URI.
        assertEquals("tel:" + DESIGNER, call.getDataString());
        designer.findViewById(R.id.item_rv_stylist_task_see).performClick();
        Intent drawings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The see button starts the photo viewer, which is matched by its class name ending
        // BigPhotoViewpageActiviy.
        assertTrue(drawings.getComponent().getClassName().endsWith("BigPhotoViewpageActiviy"));
    }
}
