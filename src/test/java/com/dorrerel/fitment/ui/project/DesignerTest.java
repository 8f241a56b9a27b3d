package com.dorrerel.fitment.ui.project;

import static com.dorrerel.fitment.TestApp.*;
import static com.dorrerel.fitment.ui.project.Owners.*;
import static org.junit.Assert.*;
import static org.junit.Assume.assumeTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrerel.fitment.R;
import com.dorrerel.fitment.ui.owner.project.activity.OwnerProjectDetailsActivity;
import com.dorrerel.fitment.ui.user.pay.activity.CommonPayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DesignerTest {

    @Test
    public void ownerConfirmsADesignerAndPaysTheDepositFromTheBalance() throws Exception {
        assumeTrue(payServed());
        owner(true);
        Object project = publish();
        routes("grab", server(), project, memberByTel("13700000001"));
        routes("grab", server(), project, memberByTel("13700000002"));
        OwnerProjectDetailsActivity details = openDetails();
        RecyclerView designers = row(details, R.id.stylist_task_details_rv);
        waitFor(() -> designers.getChildCount() == 2);
        assertEquals("李设计", text(designers.getChildAt(1), R.id.item_rv_stylist_task_name));
        designers.getChildAt(1).findViewById(R.id.item_rv_stylist_task_cb).performClick();
        assertEquals("确认设计师，需付定金300.00元", text(details.getWindow().getDecorView(), R.id.project_btn));

        click(details, R.id.project_btn);
        CommonPayActivity pay = routed(CommonPayActivity.class);
        payFromBalance(pay);
        waitFor(() -> "已接单".equals(text(details.getWindow().getDecorView(), R.id.stylist_task_details_status)));
        assertEquals("13700000002", get(memberByTel("13700000002"), "tel"));
        assertEquals(get(memberByTel("13700000002"), "id"), get(get(project, "design"), "design_id"));
    }
}
