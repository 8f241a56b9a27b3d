package com.dorrerel.fitment.ui.project;

import static com.dorrerel.fitment.TestApp.*;
import static com.dorrerel.fitment.ui.project.Owners.*;
import static org.junit.Assert.*;
import static org.junit.Assume.assumeTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrerel.fitment.R;
import com.dorrerel.fitment.ui.owner.project.activity.ConstructionDetailsActivity;
import com.dorrerel.fitment.ui.owner.project.activity.OwnerProjectDetailsActivity;
import com.dorrerel.fitment.ui.user.pay.activity.CommonPayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StageTest {

    @Test
    public void ownerPaysAConstructionStage() throws Exception {
        assumeTrue(payServed());
        owner(true);
        Object project = publish();
        chooseDesigner(project);
        handInBudget(project);
        List<?> stages = payBudget(project);
        OwnerProjectDetailsActivity details = openDetails();
        RecyclerView rows = row(details, R.id.stylist_task_details_rv, 3);
        assertEquals("泥瓦工程已接单", text(rows.getChildAt(2), R.id.project_schedule_time));
        rows.getChildAt(2).findViewById(R.id.project_schedule_btn).performClick();
        ConstructionDetailsActivity stage = routed(ConstructionDetailsActivity.class);
        assertEquals("确认并支付150.00元", text(stage.getWindow().getDecorView(), R.id.construction_details_btn));
        click(stage, R.id.construction_details_btn);
        payFromBalance(routed(CommonPayActivity.class));
        waitFor(() -> (int) get(stages.get(1), "status") == 4);
        assertEquals(2, (int) get(stages.get(0), "status"));
    }

    @Test
    public void ownerConfirmsEachStageAndThenTheWholeProjectComplete() throws Exception {
        assumeTrue(payServed());
        owner(true);
        Object project = publish();
        chooseDesigner(project);
        handInBudget(project);
        build(project);
        OwnerProjectDetailsActivity details = openDetails();
        View screen = details.getWindow().getDecorView();
        for (int i = 1; i <= 2; i++) {
            int row = i;
            waitFor(() -> "确认完成".equals(text(row(details, R.id.stylist_task_details_rv, 3).getChildAt(row), R.id.project_schedule_btn)));
            assertEquals(View.GONE, screen.findViewById(R.id.project_btn).getVisibility());
            row(details, R.id.stylist_task_details_rv, 3).getChildAt(row).findViewById(R.id.project_schedule_btn).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.dlg_prompt_confirm).performClick();
            waitFor(() -> "已确认".equals(text(row(details, R.id.stylist_task_details_rv, 3).getChildAt(row), R.id.project_schedule_btn)));
        }
        waitFor(() -> screen.findViewById(R.id.project_btn).getVisibility() == View.VISIBLE);
        click(details, R.id.project_btn);
        ShadowDialog.getLatestDialog().findViewById(R.id.dlg_prompt_confirm).performClick();
        waitFor(() -> "项目完成".equals(text(screen, R.id.stylist_task_details_status)));
        assertEquals(9, (int) get(project, "status"));
    }
}
