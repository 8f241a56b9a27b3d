/*
 * Shows the owner's decoration projects as a pull-to-refresh list with load-more turned off.
 * requestData asks the presenter for the projects, and getOwnerProjectSuc fills the adapter. Row
 * clicks store the tapped position in mClickPosition, and the button, contract and share handlers
 * read that field to pick the row. Contract downloads go from a choice dialog to the presenter and
 * return through getDownloadContractUrlSuc, which opens the file URL. A ProjectEvaluateEvent marks
 * matching rows as commented, and an empty list offers a publish button gated on certification.
 */
package com.dorrerel.fitment.ui.owner.project.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrerel.base.annotation.BindEventBus;
import com.dorrerel.base.base.BaseFragmentRefresh;
import com.dorrerel.base.base.SuperActivity;
import com.dorrerel.base.router.RouterUtils;
import com.dorrerel.base.utils.RvUtil;
import com.dorrerel.base.utils.display.DisplayUtil;
import com.dorrerel.base.utils.html.HtmlUtil;
import com.dorrerel.base.utils.string.StringUtil;
import com.dorrerel.base.utils.system.SystemUtil;
import com.dorrerel.base.widgets.dialog.ListDialog;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.common.bean.UploadImgBean;
import com.dorrerel.fitment.ui.owner.bean.OwnerProjectItemBean;
import com.dorrerel.fitment.ui.owner.project.adapter.OwnerProjectAdapter;
import com.dorrerel.fitment.ui.owner.project.bean.ContractBean;
import com.dorrerel.fitment.ui.owner.project.bean.ProjectEvaluationDeliveryBean;
import com.dorrerel.fitment.ui.owner.project.event.ProjectEvaluateEvent;
import com.dorrerel.fitment.ui.owner.project.mvp.OwnerProjectContract;
import com.dorrerel.fitment.ui.owner.project.mvp.OwnerProjectPresenter;
import com.dorrerel.fitment.ui.owner.release.OwnerReleaseActivity;
import com.dorrerel.fitment.ui.stylist.task.bean.ProjectDetailsBean;
import com.dorrerel.fitment.utils.user.CertificationUtil;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class OwnerProjectFragment extends BaseFragmentRefresh<OwnerProjectPresenter, RecyclerView> implements OwnerProjectContract.View {

    private OwnerProjectAdapter myProjectAdapter;

    /**
     * Filled from the fragment arguments by the router's injection, under the same key that
     * newInstance writes.
     */
    @Autowired
    String status;

    /**
     * 点击的位置
     */
    private int mClickPosition;


    /**
     * Stores status in the arguments under "status", which is where the ARouter injector reads it
     * from.
     */
    public static OwnerProjectFragment newInstance(String status){
        Bundle bundle = new Bundle();
        bundle.putString("status",status);
        OwnerProjectFragment fragment = new OwnerProjectFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_pull_recyclerview_bg;
    }

    @Override
    public OwnerProjectPresenter initPresenter() {
        return new OwnerProjectPresenter(this);
    }

    /**
     * Sets up the empty-state text and icon, the list adapter and a 20dp bottom padding, then
     * routes clicks on a row's child views by view id.
     */
    @Override
    public void initView() {

        mRefreshLayout.setEnableLoadMore(false);

        //设置文字
        setEmptyDataBtnText("去发布");
        setEmptyDataLayoutText("还没有装修项目哦~");
        setEmptyDataLayoutIcon(R.mipmap.empty_order);

        //装修项目
        myProjectAdapter = new OwnerProjectAdapter(mContext);
        mRefreshView.setAdapter(myProjectAdapter);
        mRefreshView.setLayoutManager(RvUtil.getListMode(mContext));
        mRefreshView.setPadding(0,0,0, DisplayUtil.dip2px(20));

        //监听Item子控件点击事件
        myProjectAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                // The position is stored before dispatch because clickWithContent,
                // downloadContract and shareProject take their row from mClickPosition rather than
                // from a parameter.
                mClickPosition = i;
                switch (view.getId()){
                    case R.id.project_btn:
                        // The button's current label, not the row's data, decides which page
                        // opens.
                        clickWithContent(getText((TextView) view));
                        break;
                    case R.id.project_btn2:
                        downloadContract();
                        break;
                    case R.id.project_share:
                        shareProject();
                        break;
                    // Any other clickable child opens the project schedule page for that row's
                    // request order id.
                    default:
                        RouterUtils.build("/owner/projectSchedule")
                                .withString("id",myProjectAdapter.getDataByPosition(i).getReqorder_id())
                                .navigation();
                        break;
                }
            }
        });
    }

    /**
     * Matches the label exactly: "评价" opens the evaluation page so one can be written. "查看评价"
     * opens the same route with type 1 plus a parcel of the row's master image, plot name and
     * attr. Any other label falls back to the schedule page.
     */
    private void clickWithContent(String content){
        OwnerProjectItemBean bean = myProjectAdapter.getDataByPosition(mClickPosition);
        switch (content){
            case "评价":
                RouterUtils.build("/owner/projectEvaluate")
                        .withString("id",bean.getReqorder_id())
                        .navigation();
                break;
            case "查看评价":
                ProjectEvaluationDeliveryBean evaluationDeliveryBean = new ProjectEvaluationDeliveryBean(bean.getMasterImg(),bean.getPlotname(),bean.getAttr());
                RouterUtils.build("/owner/projectEvaluate")
                        .withString("id",bean.getReqorder_id())
                        .withInt("type",1)
                        .withParcelable("data",evaluationDeliveryBean)
                        .navigation();
                break;
            default:
                RouterUtils.build("/owner/projectSchedule")
                        .withString("id",bean.getReqorder_id())
                        .navigation();
                break;
        }
    }


    private void shareProject(){
        RouterUtils.build("/stylist/publishWorks")
                .withString("id",myProjectAdapter.getDataByPosition(mClickPosition).getReqorder_id())
                .navigation();
    }

    /**
     * 下载合同
     */
    private void downloadContract(){
        // The bean is captured by the dialog listener, so a later tap on another row does not
        // change which contract list a selection indexes into.
        OwnerProjectItemBean bean = myProjectAdapter.getDataByPosition(mClickPosition);
        String[] contracts = bean.getContracts();
        ListDialog listDialog = new ListDialog(mContext,contracts,"选择需要下载的合同");
        listDialog.show();
        // The dialog position indexes getContract_list(), so that list must line up item for item
        // with the names from getContracts().
        listDialog.setOnClickListener((position)->getPresenter().getDownloadContractUrl(bean.getContract_list().get(position).getContract_id()));
    }

    /**
     * Passes null for both presenter arguments; getOwnerProjectSuc below is the view callback that
     * receives a project list.
     */
    @Override
    public void requestData() {
        //装修订单内容
        getPresenter().getOwnerProject(null,null);
    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
        // Hands failureAfter the number of rows the adapter still holds, since a failed load
        // leaves them in place.
        failureAfter(myProjectAdapter.getItemCount());
    }

    @Override
    public void setEmptyBtnClick() {
        // Opens the release screen only when CertificationUtil.gotoAuthentication returns true;
        // the host activity must be a SuperActivity for the cast to succeed.
        if (CertificationUtil.gotoAuthentication((SuperActivity) getActivity())){
            gotoActivity(OwnerReleaseActivity.class);
        }
    }

    @Override
    public void getOwnerProjectSuc(List<OwnerProjectItemBean> beanList) {
        // On a refresh the old rows are cleared first so the new list replaces them; otherwise the
        // rows are appended.
        if (isRefresh()){
            myProjectAdapter.clearData();
        }
        myProjectAdapter.addAllData(beanList);
        successAfter(myProjectAdapter.getItemCount());
    }

    /**
     * This and the other empty callbacks belong to OwnerProjectContract.View and have no effect in
     * this list.
     */
    @Override
    public void getOwnerProjectCompleteSuc() { }

    @Override
    public void getOwnerProjectDetailsSuc(ProjectDetailsBean bean) { }

    @Override
    public void getDownloadContractUrlSuc(UploadImgBean bean) {
        // Opens the file only when the result is not empty, after normalising its path through
        // HtmlUtil.checkUrl and handing it to the system viewer.
        if (StringUtil.isNotEmpty(bean)){
            SystemUtil.openSystemView(HtmlUtil.checkUrl(bean.getFilepath()));
        }
    }

    @Override
    public void getProjectBudgetContractSuc(ContractBean bean) { }

    @Override
    public void getRejectBudgetSuc() { }

    @Override
    public void getConfirmBudgetSuc() { }

    /**
     * Runs on the main thread because it changes adapter data and calls notifyItemChanged. The
     * loop does not stop at the first match, so every row with the event's request order id gets
     * is_comment set to 1 and is redrawn individually.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvaluateEvent(ProjectEvaluateEvent event){
        List<OwnerProjectItemBean> list = myProjectAdapter.getAllData();
        for (int i = 0; i < list.size(); i++) {
            OwnerProjectItemBean itemBean = list.get(i);
            if (event.getId().equals(itemBean.getReqorder_id())){
                myProjectAdapter.getDataByPosition(i).setIs_comment(1);
                myProjectAdapter.notifyItemChanged(i);
            }
        }
    }

    @Override
    public void getProjectStylistContractSuc(ContractBean bean) { }

    @Override
    public void getConfirmStylistSuc() { }

    @Override
    public void confirmCompleteProjectSuc() { }

}
