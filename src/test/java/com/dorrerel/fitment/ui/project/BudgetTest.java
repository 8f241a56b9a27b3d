/*
 * Covers the owner's side of a design budget on the project details screen. Each test builds a
 * verified owner's project through the Owners helpers: publish, the designer grabs it and is
 * chosen with the deposit paid, then hands in a budget list. The app is then opened through 我的项目
 * and the timeline. One test confirms the list, signs the contract in the web view and pays 300.00
 * from the balance. It then reads the server's project by reflection to check the status, the
 * stages and the contract that payment created. The other test downloads the list and rejects it,
 * which returns the project to status 3.
 */
package com.dorrerel.fitment.ui.project;

import static com.dorrerel.fitment.TestApp.*;
import static com.dorrerel.fitment.ui.project.Owners.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.dorrerel.fitment.R;
import com.dorrerel.fitment.ui.owner.project.activity.ConstructionDetailsActivity;
import com.dorrerel.fitment.ui.owner.project.activity.OwnerProjectDetailsActivity;
import com.dorrerel.fitment.ui.user.pay.activity.CommonPayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BudgetTest extends Owners {

    @Test
    public void ownerConfirmsTheBudgetListAndPaysIt() throws Exception {
        owner(true);
        Object project = publish();
        chooseDesigner(project);
        handInBudget(project);
        OwnerProjectDetailsActivity details = openDetails();
        View screen = details.getWindow().getDecorView();
        // The button label changes to confirming the list only once the screen has loaded the
        // handed-in budget.
        waitFor(() -> "确认清单".equals(text(screen, R.id.project_btn)));
        click(details, R.id.project_btn);
        // The first tap opens the contract for signing. Only after it is signed does the second
        // tap route to construction details.
        assertTrue(signInTheWebView().contains("合同已签署"));
        click(details, R.id.project_btn);
        ConstructionDetailsActivity construction = routed(ConstructionDetailsActivity.class);
        assertEquals("确认并支付300.00元", text(construction.getWindow().getDecorView(), R.id.construction_details_btn));
        click(construction, R.id.construction_details_btn);
        // The button routes to the common pay screen, where the last pay option is tapped.
        payFromBalance(routed(CommonPayActivity.class));
        // Paying the budget moves the server's project to status 6, splits it into two stages and
        // adds the construction commission contract.
        waitFor(() -> (int) get(project, "status") == 6);
        assertEquals(2, ((List<?>) get(project, "stages")).size());
        assertTrue(get(project, "contracts").toString().contains("施工委托合同"));
    }

    @Test
    public void ownerDownloadsTheBudgetListAndRejectsIt() throws Exception {
        owner(true);
        Object project = publish();
        chooseDesigner(project);
        handInBudget(project);
        OwnerProjectDetailsActivity details = openDetails();
        View screen = details.getWindow().getDecorView();
        waitFor(() -> "驳回清单".equals(text(screen, R.id.project_btn1)));
        // The download link in the first row opens the uploaded budget.xlsx with a view intent;
        // that is the file handInBudget posted.
        row(details, R.id.stylist_task_details_rv).getChildAt(0).findViewById(R.id.platform_audit_opinions_download).performClick();
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue(view.getDataString().endsWith("/uploads/budget.xlsx"));

        click(details, R.id.project_btn1);
        // Rejecting asks for confirmation in a prompt dialog first.
        ShadowDialog.getLatestDialog().findViewById(R.id.dlg_prompt_confirm).performClick();
        waitForToast("操作成功！");
        assertEquals(3, (int) get(project, "status"));
        // After rejection the status label goes back to the accepted-order state, matching status
        // 3 on the server.
        waitFor(() -> "已接单".equals(text(screen, R.id.stylist_task_details_status)));
    }
}
