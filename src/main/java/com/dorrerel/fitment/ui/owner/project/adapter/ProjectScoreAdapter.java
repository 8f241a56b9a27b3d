/*
 * Shows one rating bar per score entry. The listener writes each change straight back into the
 * bound ProjectScoreBean, so the data list itself holds the current scores.
 */
package com.dorrerel.fitment.ui.owner.project.adapter;

import android.content.Context;

import com.dorrerel.base.rvadapter.CommonRvAdapter;
import com.dorrerel.base.rvadapter.CommonViewHolder;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.ui.owner.project.bean.ProjectScoreBean;
import com.dorrerel.fitment.weight.ratingbar.RatingBar;

/**
 * 我的项目
 */
public class ProjectScoreAdapter extends CommonRvAdapter<ProjectScoreBean> {

    /**
     * Read at bind time only. After readOnly() is called, bars bound from then on ignore clicks
     * and scrolls, while rows already bound keep their old state until they are rebound.
     */
    private boolean readOnly = false;

    public ProjectScoreAdapter(Context context) {
        super(context, R.layout.item_rv_project_score);
    }


    @Override
    protected void convert(CommonViewHolder holder, ProjectScoreBean data) {

        holder.setText(R.id.item_rv_project_score_title, data.getTitle());

        RatingBar view = holder.getView(R.id.item_rv_project_score_rating);

        view.setRating(data.getScore());
        view.setClickable(!readOnly);
        view.setScrollable(!readOnly);

        // The listener is replaced on each bind, so a recycled bar updates only the bean it
        // currently shows.
        view.setOnRatingChangeListener(data::setScore);
    }

    public void readOnly() {
        readOnly = true;
    }
}
