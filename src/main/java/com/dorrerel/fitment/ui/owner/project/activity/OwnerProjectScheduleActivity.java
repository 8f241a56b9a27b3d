/*
 * Shows one owner project's progress as a timeline in a RecyclerView. requestData asks the
 * presenter for project details using the id taken from the Intent. The results arrive in
 * getOwnerProjectDetailsSuc, which is also reached from ProjectRefreshEvent. That method stores
 * the details, sets the adapter's progress and header, and builds the list: a leading summary
 * entry, then one entry per rate item, with status-specific text added by decoratorData. The list
 * replaces the adapter's data. Tapping any entry opens the project details page. getFirstBean and
 * decoratorData read the stored details, so those details must be assigned before either runs.
 */
package com.dorrerel.fitment.ui.owner.project.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrerel.base.annotation.BindEventBus;
import com.dorrerel.base.base.BaseActivity;
import com.dorrerel.base.router.RouterUtils;
import com.dorrerel.base.utils.RvUtil;
import com.dorrerel.base.utils.date.DateUtil;
import com.dorrerel.base.utils.request.JsonUtil;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.common.bean.UploadImgBean;
import com.dorrerel.fitment.ui.owner.bean.OwnerProjectItemBean;
import com.dorrerel.fitment.ui.owner.project.adapter.ProjectScheduleAdapter;
import com.dorrerel.fitment.ui.owner.project.bean.ContractBean;
import com.dorrerel.fitment.ui.owner.project.bean.ProjectScheduleItemBean;
import com.dorrerel.fitment.ui.owner.project.bean.ProjectScheduleStatus;
import com.dorrerel.fitment.ui.owner.project.event.ProjectRefreshEvent;
import com.dorrerel.fitment.ui.owner.project.mvp.OwnerProjectContract;
import com.dorrerel.fitment.ui.owner.project.mvp.OwnerProjectPresenter;
import com.dorrerel.fitment.ui.stylist.task.bean.ProjectDetailsBean;
import com.dorrerel.fitment.ui.stylist.task.bean.ProjectStatusEnum;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class OwnerProjectScheduleActivity extends BaseActivity<OwnerProjectPresenter> implements OwnerProjectContract.View {
    /**
     * Filled by OwnerProjectScheduleActivity_ViewBinding from project_schedule_rv.
     */
    @BindView(R.id.project_schedule_rv)
    RecyclerView mProjectScheduleRv;

    /**
     * The latest details passed to getOwnerProjectDetailsSuc, and null before the first one.
     * getFirstBean, decoratorData and the click listener all read it.
     */
    private ProjectDetailsBean mProjectDetailsBean;
    private ProjectScheduleAdapter mProjectScheduleAdapter;


    @Override
    public OwnerProjectPresenter initPresenter() {
        return new OwnerProjectPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_project_schedule;
    }

    @Override
    public void initView() {
        mProjectScheduleAdapter = new ProjectScheduleAdapter(mContext);

        mProjectScheduleRv.setLayoutManager(RvUtil.getListMode(mContext));
        mProjectScheduleRv.setAdapter(mProjectScheduleAdapter);

        // The position is ignored, so every entry opens the same details page. mProjectDetailsBean
        // is read when the tap happens, so the JSON sent as "data" reflects the most recent
        // refresh.
        mProjectScheduleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RouterUtils.build("/owner/projectDetails")
                        .withString("id", id)
                        .withString("data", JsonUtil.toString(mProjectDetailsBean))
                        .navigation();
            }
        });
    }

    /**
     * Filled from the "id" Intent extra by the Autowired injector. It is used both for the
     * presenter request and for the "id" route argument.
     */
    @Autowired
    String id;

    @Override
    public void requestData() {
        // initPresenter hands this activity to the presenter as its view, so the presenter can
        // reply through getOwnerProjectDetailsSuc or showErrorMsg.
        getPresenter().getOwnerProjectDetails(id);
    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
    }

    /**
     * ThreadMode.MAIN runs the handler on the main thread whatever thread posted the event, so the
     * adapter calls below stay on the UI thread. The event's bean goes through the same rebuild
     * path as a fresh load.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProjectRefreshEvent(ProjectRefreshEvent event) {
        getOwnerProjectDetailsSuc(event.getBean());
    }

    @Override
    public void getOwnerProjectDetailsSuc(ProjectDetailsBean bean) {
        // Must be assigned before getFirstBean and decoratorData are called, because both read
        // this field rather than the parameter.
        mProjectDetailsBean = bean;
        // The progress position comes from ProjectStatusEnum.getProgress for the order status,
        // measured against ProjectStatusEnum.getCount total steps.
        mProjectScheduleAdapter.setProgress(ProjectStatusEnum.getCount(), ProjectStatusEnum.getProgress(bean.getOrderStatus()));
        mProjectScheduleAdapter.setHeadTitle(bean.getStatus());

        List<ProjectScheduleItemBean> list = new ArrayList<>();
        // getRate must not return null, because ArrayList.addAll(null) throws
        // NullPointerException.
        List<ProjectScheduleItemBean> rate = bean.getRate();
        list.addAll(rate);

        List<ProjectScheduleItemBean> beanList = new ArrayList<>();
        // The summary entry always comes first, so with three rate items the adapter receives four
        // entries.
        beanList.add(getFirstBean(list));
        for (int i = 0; i < list.size(); i++) {
            ProjectScheduleItemBean itemBean = list.get(i);
            // Only the last rate item gets the button flag: with a size of 3, only i == 2 sets
            // true. If rate is empty the loop does nothing and getFirstBean has already flagged
            // the summary entry, so exactly one entry carries the flag either way.
            itemBean.setBtn(i == list.size() - 1);
            // decoratorData changes the rate items in place and returns the same objects, so the
            // bean's own rate list sees these edits too.
            beanList.add(decoratorData(itemBean));
        }
        // replaceData swaps the whole list, so repeated refresh events rebuild the timeline
        // instead of appending duplicates.
        mProjectScheduleAdapter.replaceData(beanList);
    }

    /**
     * Builds the summary entry from the stored details: the raw uptime, the plot name as title,
     * house type and style lines, and button text chosen by isAudit. Its button flag is true only
     * when there are no rate entries.
     */
    private ProjectScheduleItemBean getFirstBean(List<ProjectScheduleItemBean> list) {
        ProjectScheduleItemBean bean = new ProjectScheduleItemBean();
        bean.setTime(mProjectDetailsBean.getUptime());
        bean.setTitle(mProjectDetailsBean.getPlotname());
        bean.setTitle1("户型：" + mProjectDetailsBean.getHousetype());
        bean.setTitle2("风格" + mProjectDetailsBean.getYzstyle());
        bean.setBtnText(mProjectDetailsBean.isAudit() ? "后台已审核" : "待审核");
        bean.setBtn(list.size() == 0);
        return bean;
    }

    /**
     * The title is always the plot name. Title lines and designers are chosen by the item's status
     * through ProjectScheduleStatus.getEnum. A status with no case here keeps the item's own
     * title1 and title2.
     */
    private ProjectScheduleItemBean decoratorData(ProjectScheduleItemBean bean) {
        bean.setTitle(mProjectDetailsBean.getPlotname());
        switch (ProjectScheduleStatus.getEnum(bean.getStatus())) {
            case RELEASE_WAIT_AUDIT:
                bean.setTitle1("户型：" + mProjectDetailsBean.getHousetype());
                bean.setTitle2("风格" + mProjectDetailsBean.getYzstyle());
                break;
            case ALREADY_RECEIVING_ORDER:
                // %s inserts the design count through its string form, whatever its type.
                bean.setTitle1(String.format("已有%s位设计师抢到了你的订单", mProjectDetailsBean.getDesign_count()));
                bean.setTitle2("请查收哦");
                // Takes designers from getDesign_list, whereas COSTING and REVIEW_COMPLETED below
                // use getDesign.
                bean.setDesigns(mProjectDetailsBean.getDesign_list());
                break;
            case COSTING:
                bean.setDesigns(mProjectDetailsBean.getDesign());
                bean.setTitle1("设计师正在努力造价中...");
                break;
            case REVIEW_COMPLETED:
                bean.setDesigns(mProjectDetailsBean.getDesign());
                bean.setTitle1("请认真查看平台设计师给您的建议哦");
                break;
            case SEND_ORDERS:
                bean.setTitle1("等待施工团队的师傅来接单哦");
                break;
            // SPLIT_ORDER and UNDER_CONSTRUCTION show the same line.
            case SPLIT_ORDER:
                bean.setTitle1("快来看看施工师傅的进度吧");
                break;
            case UNDER_CONSTRUCTION:
                bean.setTitle1("快来看看施工师傅的进度吧");
                break;
            case COMPLETE:
                bean.setTitle1("您的新家已经装修完成哦");
                break;
        }
        return bean;
    }


    @Override
    public void getDownloadContractUrlSuc(UploadImgBean bean) {

    }

    @Override
    public void getOwnerProjectSuc(List<OwnerProjectItemBean> list) {

    }

    @Override
    public void getRejectBudgetSuc() {

    }

    @Override
    public void getConfirmBudgetSuc() {

    }

    @Override
    public void getProjectBudgetContractSuc(ContractBean bean) {

    }

    @Override
    public void getProjectStylistContractSuc(ContractBean bean) {

    }

    @Override
    public void confirmCompleteProjectSuc() {

    }

    @Override
    public void getOwnerProjectCompleteSuc() {

    }


    // Appends one schedule entry matching the project's current order status
    private void setSchedule(ProjectDetailsBean bean) {
        switch (ProjectStatusEnum.getEnum(bean.getYzorder_status())) {
            case RELEASE_WAIT_AUDIT:
                //审核中
                addWaitAudit(true, "查看详情");
                break;
            case WAIT_RECEIVING_ORDER:
                addWaitReceiving(true, "查看详情");
                break;
            case RELEASE_FAILED_AUDIT:
                //驳回
                addWaitReceiving(true, "查看详情");
                break;
            case ALREADY_RECEIVING_ORDER:
                addReceiving(true, "查看详情");
                break;
            case COSTING:
                addCosting(true, "查看详情");
                break;
            case REVIEW_COMPLETED:
                addDesignerReviewComplete(true, "查看详情");
                break;
            case SEND_ORDERS:
                addSendOrders(false, "派单中");
                break;
            case SPLIT_ORDER:
                addWaitAudit(false, "");
                break;
            case UNDER_CONSTRUCTION://施工中
                addUnderConstruction(true, "查看详情");
                break;
        }
    }


    private void addUnderConstruction(boolean isShow, String content) {
        ProjectScheduleItemBean itemBean = new ProjectScheduleItemBean(
                DateUtil.getStrTime(mProjectDetailsBean.getUptime()),
                mProjectDetailsBean.getPlotname(),
                "快来看看施工师傅的进度吧",
                null,
                content,
                isShow);
        mProjectScheduleAdapter.addData(itemBean);
    }


    private void addSendOrders(boolean isShow, String content) {
        ProjectScheduleItemBean itemBean = new ProjectScheduleItemBean(
                DateUtil.getStrTime(mProjectDetailsBean.getUptime()),
                mProjectDetailsBean.getPlotname(),
                "等待施工团队的师傅来接单哦",
                null,
                content,
                isShow);
        mProjectScheduleAdapter.addData(itemBean);
    }

    private void addDesignerReviewComplete(boolean isShow, String content) {
        ProjectScheduleItemBean itemBean = new ProjectScheduleItemBean(
                DateUtil.getStrTime(mProjectDetailsBean.getUptime()),
                mProjectDetailsBean.getPlotname(),
                "审核已通过",
                null,
                content,
                isShow);
        mProjectScheduleAdapter.addData(itemBean);
    }

    private void addWaitReceiving(boolean isShow, String content) {
        ProjectScheduleItemBean itemBean = new ProjectScheduleItemBean(
                DateUtil.getStrTime(mProjectDetailsBean.getUptime()),
                mProjectDetailsBean.getPlotname(),
                "户型" + mProjectDetailsBean.getHousetype(),
                null,
                content,
                isShow);
        mProjectScheduleAdapter.addData(itemBean);
    }

    private void addReceiving(boolean isShow, String content) {
        ProjectScheduleItemBean itemBean = new ProjectScheduleItemBean(
                DateUtil.getStrTime(mProjectDetailsBean.getUptime()),
                mProjectDetailsBean.getPlotname(),
                "已有设计师抢到了你的订单",
                "请查收哦",
                content,
                isShow);
        mProjectScheduleAdapter.addData(itemBean);
    }

    private void addCosting(boolean isShow, String content) {
        ProjectScheduleItemBean itemBean = new ProjectScheduleItemBean(
                DateUtil.getStrTime(mProjectDetailsBean.getUptime()),
                mProjectDetailsBean.getPlotname(),
                "设计师正在努力造价中",
                null,
                content,
                isShow);
        mProjectScheduleAdapter.addData(itemBean);
    }

    private void addWaitAudit(boolean isShow, String content) {
        ProjectScheduleItemBean itemBean = new ProjectScheduleItemBean(
                DateUtil.getStrTime(mProjectDetailsBean.getUptime()),
                mProjectDetailsBean.getPlotname(),
                "户型" + mProjectDetailsBean.getHousetype(),
                "风格" + mProjectDetailsBean.getYzstyle(),
                content,
                isShow);
        mProjectScheduleAdapter.addData(itemBean);
    }


}
