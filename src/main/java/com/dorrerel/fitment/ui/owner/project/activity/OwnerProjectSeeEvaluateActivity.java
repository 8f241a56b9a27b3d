/*
 * Shows a project's evaluation as a list entry. requestData asks the presenter for the evaluation
 * of projectId. getEvaluateSuc maps the returned ProjectEvaluateBean onto a
 * ProductDetailsEvaluateBean, the type the reused product evaluate adapter displays, and appends
 * it. The spec line comes from deliveryBean, which is passed in as "data".
 */
package com.dorrerel.fitment.ui.owner.project.activity;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.dorrerel.base.base.BaseActivity;
import com.dorrerel.base.utils.RvUtil;
import com.dorrerel.base.utils.date.DateUtil;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.ui.owner.project.bean.ProjectEvaluateBean;
import com.dorrerel.fitment.ui.owner.project.bean.ProjectEvaluationDeliveryBean;
import com.dorrerel.fitment.ui.owner.project.mvp.contract.IOwnerProjectEvaluateContract;
import com.dorrerel.fitment.ui.owner.project.mvp.presenter.OwnerProjectEvaluatePresenter;
import com.dorrerel.fitment.ui.stylist.task.bean.ProjectDetailsBean;
import com.dorrerel.fitment.ui.user.shopping.details.adapter.ProductDetailsEvaluateAdapter;
import com.dorrerel.fitment.ui.user.shopping.details.bean.ProductDetailsEvaluateBean;

public class OwnerProjectSeeEvaluateActivity extends BaseActivity<OwnerProjectEvaluatePresenter> implements IOwnerProjectEvaluateContract.View {
    @BindView(R.id.mRefreshView)
    RecyclerView mRefreshView;

    private ProductDetailsEvaluateAdapter mAdapter;

    @Override
    public OwnerProjectEvaluatePresenter initPresenter() {
        return new OwnerProjectEvaluatePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_owner_project_see_evaluate;
    }


    @Override
    public void initView() {
        mAdapter = new ProductDetailsEvaluateAdapter(mContext, false);
        mRefreshView.setLayoutManager(RvUtil.getListMode(mContext));
        mRefreshView.setAdapter(mAdapter);
    }

    @Autowired(name = "id")
    String projectId;
    @Autowired(name = "data")
    ProjectEvaluationDeliveryBean deliveryBean;

    @Override
    public void requestData() {
        getPresenter().getEvaluate(projectId);
    }

    @Override
    public void publishEvaluateSuc() {

    }

    @Override
    public void getEvaluateSuc(ProjectEvaluateBean bean) {
        // A null result adds nothing, so the list stays empty.
        if (bean != null) {
            ProductDetailsEvaluateBean evaluateBean = new ProductDetailsEvaluateBean();
            // Without a deliveryBean the spec stays unset. With one, each newline in attr becomes
            // U+2000, so a multi-line attribute shows as one line.
            if (deliveryBean != null)
                evaluateBean.setSpec(deliveryBean.getAttr().replace("\n", "\u2000"));
            evaluateBean.setPhoto(bean.getHeadpic());
            evaluateBean.setName(bean.getNickname());
            evaluateBean.setDesc(bean.getComment());
            evaluateBean.setDate(DateUtil.getStrTime(bean.getCreate_time(), DateUtil.FORMART_DAY2));
            // The score is converted to text, because the evaluate bean stores it as a String.
            evaluateBean.setScore(String.valueOf(bean.getScore()));
            evaluateBean.setPhotos(bean.getPicsArray());
            // addData appends, so each successful call adds another entry and does not replace the
            // previous one.
            mAdapter.addData(evaluateBean);
        }
    }

    @Override
    public void getProjectDetailsSuc(ProjectDetailsBean bean) {

    }


}
