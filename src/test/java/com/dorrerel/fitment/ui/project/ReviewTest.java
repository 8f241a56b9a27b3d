package com.dorrerel.fitment.ui.project;

import static com.dorrerel.fitment.TestApp.*;
import static com.dorrerel.fitment.ui.project.Owners.*;
import static org.junit.Assert.*;
import static org.junit.Assume.assumeTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrerel.base.common.UserUtils;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.ui.owner.project.activity.OwnerProjectEvaluateActivity;
import com.dorrerel.fitment.ui.owner.project.activity.OwnerProjectSeeEvaluateActivity;
import com.dorrerel.fitment.weight.title.TitleBarView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ReviewTest {

    /** Taps the right end of a rating bar (full score), as a finger would. */
    static void rateFull(View bar) {
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP})
            bar.dispatchTouchEvent(MotionEvent.obtain(now, now, action, bar.getWidth() - 1, bar.getHeight() / 2f, 0));
    }

    static Object finishedProject() throws Exception {
        owner(true);
        Object project = publish();
        chooseDesigner(project);
        handInBudget(project);
        complete(project);
        return project;
    }

    @Test
    public void ownerReviewsAFinishedProject() throws Exception {
        assumeTrue(payServed());
        Object project = finishedProject();
        RecyclerView list = projectList();
        list.getChildAt(0).findViewById(R.id.project_btn).performClick();
        OwnerProjectEvaluateActivity review = routed(OwnerProjectEvaluateActivity.class);
        RecyclerView scores = row(review, R.id.project_evaluate_score_rv, 3);
        assertEquals("设计师", text(scores.getChildAt(0), R.id.item_rv_project_score_title));
        TitleBarView title = review.findViewById(R.id.common_title_bar_view);
        title.title_bar_right_tv.performClick();
        waitForToast(review.getString(R.string.describe_feelings_decoration));

        type(review, R.id.project_evaluate_content_input, "设计用心，施工干净");
        title.title_bar_right_tv.performClick();
        waitForToast("还没有给设计师评分哦！");
        for (int i = 0; i < 3; i++) rateFull(scores.getChildAt(i).findViewById(R.id.item_rv_project_score_rating));
        title.title_bar_right_tv.performClick();
        waitForToast("评价成功");
        assertNotNull(get(project, "comment"));
        assertTrue(get(project, "comment").toString().contains("设计用心，施工干净"));
        waitFor(() -> "查看评价".equals(text(list.getChildAt(0), R.id.project_btn)));
    }

    @Test
    public void ownerAndTheDesignerViewTheReview() throws Exception {
        assumeTrue(payServed());
        Object project = finishedProject();
        post("/api/Reqorder/comment", "token=" + UserUtils.getToken() + "&reqorder_id=" + get(project, "id")
                + "&comment=很满意&pics=&score_array=[{\"title\":\"设计师\",\"id\":\"1\",\"type\":\"2\",\"score\":5.0}]");
        projectList().getChildAt(0).findViewById(R.id.project_btn).performClick();
        OwnerProjectEvaluateActivity mine = routed(OwnerProjectEvaluateActivity.class);
        waitFor(() -> "很满意".equals(text(mine.getWindow().getDecorView(), R.id.project_evaluate_content_input)));
        assertEquals("阳光花园", text(mine.getWindow().getDecorView(), R.id.project_name));

        UserUtils.setToken(tokenOf(DESIGNER));
        OwnerProjectSeeEvaluateActivity seen = start(new Intent(mine, OwnerProjectSeeEvaluateActivity.class)
                .putExtra("id", (String) get(project, "id")), OwnerProjectSeeEvaluateActivity.class);
        waitFor(() -> ((RecyclerView) seen.findViewById(R.id.mRefreshView)).getChildCount() == 1);
        ArrayList<View> shown = new ArrayList<>();
        ((RecyclerView) seen.findViewById(R.id.mRefreshView)).getChildAt(0).findViewsWithText(shown, "很满意", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, shown.size());
    }
}
