/*
 * Shows one stylist task and lets the stylist grab it. requestData asks StylistTaskPresenter for
 * the details of taskId. getStylistTaskDetails then fills the header views and a list of label and
 * value rows from the returned ProjectDetailsBean. A tap on the button sends a grab request for
 * the same taskId; success hides the button and errors appear as toasts.
 */
package com.dorrerel.fitment.ui.stylist.task.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrerel.base.base.BaseActivity;
import com.dorrerel.base.bean.BaseListBean;
import com.dorrerel.base.glide.GlideUtil;
import com.dorrerel.base.utils.RvUtil;
import com.dorrerel.base.utils.string.StringUtil;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.common.bean.CommonBean;
import com.dorrerel.fitment.ui.owner.bean.ADBean;
import com.dorrerel.fitment.ui.stylist.task.adapter.StylistTaskToGrabSingleAdapter;
import com.dorrerel.fitment.ui.stylist.task.bean.ProjectDetailsBean;
import com.dorrerel.fitment.ui.stylist.task.bean.TaskItemBean;
import com.dorrerel.fitment.ui.stylist.task.mvp.contract.IStylistTaskContract;
import com.dorrerel.fitment.ui.stylist.task.mvp.presenter.StylistTaskPresenter;
import com.dorrerel.fitment.weight.imageview.PileAvertView;

import java.util.ArrayList;
import java.util.List;

public class StylistTaskDetailsActivity extends BaseActivity<StylistTaskPresenter> implements IStylistTaskContract.View {


    @BindView(R.id.stylist_task_details_style)
    TextView stylistTaskDetailsStyle;
    @BindView(R.id.stylist_task_details_budget)
    TextView stylistTaskDetailsBudget;
    @BindView(R.id.stylist_task_details_area)
    TextView stylistTaskDetailsArea;
    @BindView(R.id.stylist_task_details_district)
    TextView stylistTaskDetailsDistrict;
    @BindView(R.id.stylist_task_details_img)
    ImageView stylistTaskDetailsImg;
    @BindView(R.id.stylist_task_details_order_sn)
    TextView stylistTaskDetailsOrderSn;
    @BindView(R.id.stylist_task_details_name)
    TextView stylistTaskDetailsName;
    @BindView(R.id.stylist_task_details_address)
    TextView stylistTaskDetailsAddress;
    @BindView(R.id.stylist_task_details_hourse_type)
    TextView stylistTaskDetailsHourseType;
    @BindView(R.id.stylist_task_details_pav)
    PileAvertView stylistTaskDetailsPav;
    @BindView(R.id.stylist_task_details_browse)
    TextView stylistTaskDetailsBrowse;
    @BindView(R.id.stylist_task_details_rv)
    RecyclerView stylistTaskDetailsRv;
    @BindView(R.id.stylist_task_details_btn)
    TextView mBtn;

    /**
     * Stores the id under "id", the key the injector reads into taskId, so an id passed here
     * arrives as taskId.
     */
    public static Bundle newBundle(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        return bundle;
    }

    // Filled from the "id" intent extra by the ARouter injector
    String taskId;

    private StylistTaskToGrabSingleAdapter mStylistTaskToGrabSingleAdapter;

    @Override
    public StylistTaskPresenter initPresenter() {
        return new StylistTaskPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_stylist_task_details;
    }

    @Override
    public void initView() {
        // The adapter is built with only a context; its rows are supplied later through
        // replaceData in getStylistTaskDetails.
        mStylistTaskToGrabSingleAdapter = new StylistTaskToGrabSingleAdapter(mContext);
        stylistTaskDetailsRv.setLayoutManager(RvUtil.getListMode(mContext));
        stylistTaskDetailsRv.setAdapter(mStylistTaskToGrabSingleAdapter);

    }

    @Override
    public void requestData() {
        // Depends on taskId already having been copied from the intent extra, since it is sent
        // unchanged.
        getPresenter().getStylistTaskDetails(taskId);
    }

    @Override
    public void getStylistTaskDetails(ProjectDetailsBean projectDetailsBean) {
        if (StringUtil.isNotEmpty(projectDetailsBean)) {
            GlideUtil.loadImg(mContext, projectDetailsBean.getYzpicture(), stylistTaskDetailsImg);
            // The grab button is removed from layout with GONE when the task is already grabbed,
            // and shown otherwise.
            mBtn.setVisibility(projectDetailsBean.isGrabOrder() ? View.GONE : View.VISIBLE);
            // The order number is placed into the project_sn_format string resource through
            // String.format.
            stylistTaskDetailsOrderSn.setText(String.format(getString(R.string.project_sn_format), projectDetailsBean.getPro_number()));
            stylistTaskDetailsName.setText(projectDetailsBean.getYzname());
            stylistTaskDetailsAddress.setText(projectDetailsBean.getPlotname());
            stylistTaskDetailsHourseType.setText(projectDetailsBean.getHousetype());
            stylistTaskDetailsStyle.setText(projectDetailsBean.getYzstyle());
            stylistTaskDetailsBudget.setText(projectDetailsBean.getYzbudget());
            stylistTaskDetailsArea.setText(projectDetailsBean.getYzacreage());
            stylistTaskDetailsDistrict.setText(projectDetailsBean.getShowDistrict());

            // Rows are added in a fixed order. The house address row and the remark row are always
            // added. The property row is added only when plotname is not empty, and the
            // personal-needs row only when is_individ is not empty. With both empty, the list
            // holds two rows: address, then remark.
            List<CommonBean> listCommonBens = new ArrayList<>();
            listCommonBens.add(new CommonBean("房屋所在地址", projectDetailsBean.getAddress()));
            if (StringUtil.isNotEmpty(projectDetailsBean.getPlotname()))
                listCommonBens.add(new CommonBean("楼盘信息", projectDetailsBean.getPlotname()));
            if (StringUtil.isNotEmpty(projectDetailsBean.getIs_individ()))
                listCommonBens.add(new CommonBean("个性需求", projectDetailsBean.getIsIndivid()));
            listCommonBens.add(new CommonBean("备注", projectDetailsBean.getRemark()));
            mStylistTaskToGrabSingleAdapter.replaceData(listCommonBens);
        }
    }

    @Override
    public void getStylistRobOrderSuc() {
        showToast("抢单成功！");
        // INVISIBLE keeps the button's space in the layout, unlike the GONE used when the loaded
        // details show the task as already grabbed.
        mBtn.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
    }

    /**
     * Grabs the task whose details are on screen, using the same taskId that loaded them.
     */
    @OnClick(R.id.stylist_task_details_btn)
    public void onClick(View view) {
        if (view.getId() == R.id.stylist_task_details_btn) {
            getPresenter().getStylistRobOrder(taskId);
        }
    }

    /**
     * This screen sends neither a banner nor a task list request, so these two contract callbacks
     * do nothing here.
     */
    @Override
    public void getBannerSuc(List<ADBean> adBeans) {

    }

    @Override
    public void getStylistTaskListSuc(BaseListBean<TaskItemBean> baseListBean) {

    }
}
