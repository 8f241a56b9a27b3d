/*
 * Lets the owner either publish an evaluation of a project (mType 0) or view a saved one (mType
 * 1). initView sets titles, the image picker, and the score list according to that mode, so the
 * injected mode must be present before it runs. requestData asks the presenter for project details
 * or for the saved evaluation. The presenter answers through the Suc callbacks, which fill the
 * screen. Publishing checks the text and every score, then hands everything to the presenter,
 * whose success callback broadcasts the project id and closes the screen.
 */
package com.dorrerel.fitment.ui.owner.project.activity;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorrerel.base.base.BaseActivity;
import com.dorrerel.base.event.EventBusUtils;
import com.dorrerel.base.glide.GlideUtil;
import com.dorrerel.base.utils.RvUtil;
import com.dorrerel.base.utils.string.StringUtil;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.ui.owner.project.adapter.ProjectScoreAdapter;
import com.dorrerel.fitment.ui.owner.project.bean.ProjectEvaluateBean;
import com.dorrerel.fitment.ui.owner.project.bean.ProjectEvaluationDeliveryBean;
import com.dorrerel.fitment.ui.owner.project.bean.ProjectScoreBean;
import com.dorrerel.fitment.ui.owner.project.bean.ProjectSplitOrderBean;
import com.dorrerel.fitment.ui.owner.project.event.ProjectEvaluateEvent;
import com.dorrerel.fitment.ui.owner.project.mvp.contract.IOwnerProjectEvaluateContract;
import com.dorrerel.fitment.ui.owner.project.mvp.presenter.OwnerProjectEvaluatePresenter;
import com.dorrerel.fitment.ui.stylist.task.bean.DesignItem;
import com.dorrerel.fitment.ui.stylist.task.bean.ProjectDetailsBean;
import com.dorrerel.fitment.weight.imgselector.ImageSelectorView;
import com.dorrerel.fitment.weight.title.TitleBarView;

import java.util.List;

public class OwnerProjectEvaluateActivity extends BaseActivity<OwnerProjectEvaluatePresenter>
        implements IOwnerProjectEvaluateContract.View {

    @BindView(R.id.common_title_bar_view)
    TitleBarView mTitleBar;
    @BindView(R.id.imageSelectView)
    ImageSelectorView mImageSelector;
    @BindView(R.id.project_evaluate_score_rv)
    RecyclerView mScoreRv;
    @BindView(R.id.project_evaluate_content_input)
    EditText mContentEt;

    @BindView(R.id.project_img)
    ImageView mProjectImg;
    @BindView(R.id.project_name)
    TextView mProjectNameTv;
    @BindView(R.id.project_attr)
    TextView mProjectAttrTv;
    @BindView(R.id.project_evaluate_content_img_title)
    TextView mImageTitle;

    // Injected from the "data" intent extra
    ProjectEvaluationDeliveryBean deliveryBean;

    // Injected from the "id" intent extra
    String projectId;

    private ProjectScoreAdapter mScoreAdapter;

    // Injected from the "type" intent extra: 0 = publish evaluation, 1 = view evaluation
    int mType;

    @Override
    public OwnerProjectEvaluatePresenter initPresenter() {
        return new OwnerProjectEvaluatePresenter(this);
    }

    @Override
    public void initView() {
        initTitle();
        // Allows up to 9 pictures; the picker is editable only when publishing.
        mImageSelector.maxNum(9).readOnly(!isUpload()).needUpload().build();
        initRv();

    }

    private boolean isUpload() {
        return mType == 0;
    }

    private void initRv() {
        mScoreAdapter = new ProjectScoreAdapter(mContext);
        mScoreRv.setLayoutManager(RvUtil.getListMode(mContext));
        mScoreRv.setAdapter(mScoreAdapter);
        // In view mode, scores loaded later through getEvaluateSuc are shown but cannot be
        // changed.
        if (!isUpload()) mScoreAdapter.readOnly();
    }

    private void initTitle() {
        // Both the image heading and the page title switch wording by mode; only publish mode gets
        // the right-side publish action.
        mImageTitle.setText(getString(isUpload() ? R.string.add_decoration_pictures : R.string.my_decoration_picture));
        mTitleBar.replaceTitle(getString(isUpload() ? R.string.publish_evaluate : R.string.my_evaluate));
        if (isUpload()) {
            mTitleBar.setRightTitle(getString(R.string.publish))
                    .setRightTitleColor(R.color.tab_color)
                    .setRightTitleSize(16)
                    .setRightTitleBold()
                    .setOnRightClickListener(v -> publishEdEvaluate());
        }
    }

    /**
     * Validation stops at the first failure in this order: empty text first, then the scores in
     * list order. For example, with text entered and rows rated 5, 0, 0, only the second row's
     * title is named in the toast.
     */
    private void publishEdEvaluate() {
        String evaluateStr = getText(mContentEt);
        List<ProjectScoreBean> datas = mScoreAdapter.getAllData();
        if (StringUtil.isEmpty(evaluateStr)) {
            showToast(getString(R.string.describe_feelings_decoration));
            return;
        }
        for (ProjectScoreBean scoreBean : datas) {
            if (scoreBean.getScore() <= 0) {
                showToast("还没有给" + scoreBean.getTitle() + "评分哦！");
                return;
            }
        }

        getPresenter().publishEvaluate(projectId, evaluateStr, mImageSelector.getUploadImages(), datas);
    }

    @Override
    public void requestData() {
        // Any mode other than 0 or 1 requests nothing, leaving the screen empty.
        if (isUpload()) getPresenter().getProjectDetails(projectId);
        else if (mType == 1) getPresenter().getEvaluate(projectId);
    }

    @Override
    public void getProjectDetailsSuc(ProjectDetailsBean projectDetailsBean) {
        // Without details there are no rows to score, so the screen reports an error and closes
        // rather than allow an empty evaluation.
        if (StringUtil.isNotEmpty(projectDetailsBean)) {
            showProjectDetails(projectDetailsBean);
        } else {
            showToast("参数错误");
            finish();
        }
    }

    @Override
    public void publishEvaluateSuc() {
        // Subscribers receive the evaluated project's id, so they can refresh that project before
        // this screen closes.
        EventBusUtils.post(new ProjectEvaluateEvent(projectId));
        showToast("评价成功");
        finish();
    }

    @Override
    public void getEvaluateSuc(ProjectEvaluateBean projectEvaluateBean) {
        // In view mode the header image, name, and attributes come from the intent's delivery
        // data, not the response; without that data the header stays blank.
        if (deliveryBean != null) {
            GlideUtil.loadImg(mContext, deliveryBean.getImg(), mProjectImg);
            mProjectNameTv.setText(deliveryBean.getTitle());
            mProjectAttrTv.setText(deliveryBean.getAttr());
        }
        if (projectEvaluateBean != null) {
            mScoreAdapter.replaceData(projectEvaluateBean.getScore_array());
            mImageSelector.addUrlList(projectEvaluateBean.getPicsArray());
            mContentEt.setText(projectEvaluateBean.getComment());

            // Making the text box unfocusable and unclickable keeps the saved comment read-only.
            mContentEt.setFocusable(false);
            mContentEt.setClickable(false);
        }
    }

    /**
     * Builds one score row per item to rate, appending to the adapter. A designer row with type
     * "2" comes first when design data exists, followed by one row per split order carrying that
     * order's own type. A project with a design and two orders therefore yields three rows.
     */
    private void showProjectDetails(ProjectDetailsBean projectDetailsBean) {
        GlideUtil.loadImg(mContext, projectDetailsBean.getYzpicture(), mProjectImg);
        mProjectNameTv.setText(projectDetailsBean.getPlotname());
        mProjectAttrTv.setText(projectDetailsBean.getAttr());
        if (StringUtil.isNotEmpty(projectDetailsBean.getDesign())) {
            DesignItem item = projectDetailsBean.getDesign();
            mScoreAdapter.addData(new ProjectScoreBean("设计师", item.getId(), "2"));
        }
        if (StringUtil.isListNotEmpty(projectDetailsBean.getDetail())) {
            List<ProjectSplitOrderBean> data = projectDetailsBean.getDetail();
            for (ProjectSplitOrderBean da : data) {
                mScoreAdapter.addData(new ProjectScoreBean(da.getName(), da.getId(), da.getType()));

            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_owner_project_evaluate;
    }
}
