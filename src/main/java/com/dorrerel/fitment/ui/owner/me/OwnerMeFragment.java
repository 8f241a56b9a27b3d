/*
 * Shows the signed-in user's profile page and routes its menu entries to the screens for each user
 * role. requestData asks the presenter for member info. The reply fills the header and stores the
 * user's type and id in UserUtils, which the role checks then read. A profile update event starts
 * a refresh, and a new head image repeats the request. The real-name item and
 * RealNameAuthenticationEvent both ask the presenter for authentication info. A non-empty URL in
 * that reply opens in the common web view.
 */
package com.dorrerel.fitment.ui.owner.me;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrerel.base.annotation.BindEventBus;
import com.dorrerel.base.base.BaseApi;
import com.dorrerel.base.base.BaseFragmentRefresh;
import com.dorrerel.base.base.SuperActivity;
import com.dorrerel.base.common.UserUtils;
import com.dorrerel.base.glide.GlideUtil;
import com.dorrerel.base.router.RouterUtils;
import com.dorrerel.base.utils.string.StringUtil;
import com.dorrerel.base.utils.system.PhoneUtil;
import com.dorrerel.base.utils.system.SPUtil;
import com.dorrerel.base.widgets.imageview.CircleImageView;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.ui.owner.authentication.bean.MyAuthenticationBean;
import com.dorrerel.fitment.ui.owner.authentication.plumber.PlumberAuthenticationActivity;
import com.dorrerel.fitment.ui.owner.me.activity.PersonInfoActivity;
import com.dorrerel.fitment.ui.owner.me.bean.OwnerMeBean;
import com.dorrerel.fitment.ui.owner.me.bean.PersonInfoBean;
import com.dorrerel.fitment.ui.owner.me.bean.RealNameAuthenticationEvent;
import com.dorrerel.fitment.ui.owner.me.event.UpdatePersonInfoEvent;
import com.dorrerel.fitment.ui.owner.me.mvp.OwnerMeContract;
import com.dorrerel.fitment.ui.owner.me.mvp.OwnerMeModel;
import com.dorrerel.fitment.ui.owner.me.mvp.OwnerMePresenter;
import com.dorrerel.fitment.ui.owner.order.activity.OwnerOrderActivity;
import com.dorrerel.fitment.ui.owner.project.activity.OwnerProjectActivity;
import com.dorrerel.fitment.ui.owner.setting.activity.SystemSettingActivity;
import com.dorrerel.fitment.ui.stylist.main.activity.StylistPersonalHomepageActivity;
import com.dorrerel.fitment.ui.stylist.project.activity.StylistProjectActivity;
import com.dorrerel.fitment.ui.stylist.task.activity.UploadDrawingActivity;
import com.dorrerel.fitment.ui.supplier.order.activity.SupplierOrderActivity;
import com.dorrerel.fitment.ui.test.DebugActivity;
import com.dorrerel.fitment.ui.user.balance.activity.BalanceActivity;
import com.dorrerel.fitment.ui.user.bank.BankCardActivity;
import com.dorrerel.fitment.ui.user.discount.activity.MyDiscountActivity;
import com.dorrerel.fitment.ui.worker.peoject.activity.WorkerProjectActivity;
import com.dorrerel.fitment.utils.user.CertificationUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class OwnerMeFragment extends BaseFragmentRefresh<OwnerMePresenter, OwnerMeModel> implements OwnerMeContract.View {

    @BindView(R.id.owner_me_img)
    CircleImageView mOwnerMeImg;
    @BindView(R.id.owner_me_name)
    TextView mOwnerMeNameTv;
    @BindView(R.id.owner_me_type)
    TextView mOwnerMeType;

    @BindView(R.id.frg_owner_my_order_item)
    View mMyOrderItem;
    @BindView(R.id.frg_owner_my_authentication_item)
    View mAuthenticationItem;
    @BindView(R.id.frg_owner_me_my_project_item_text)
    TextView mProjectItemText;
    @BindView(R.id.frg_owner_me_my_test_item)
    View mTestItem;
    @BindView(R.id.frg_owner_upload_work)
    View mUploadWork;//上传作品
    @BindView(R.id.frg_owner_me_my_upload_goods_item)
    View mUploadGoodsItem;//上传商品

    /**
     * Set on the first initView, so the member info request and the authentication prompt run once
     * per fragment instance, even if the view is built again.
     */
    private boolean isRequest = false;

    @Override
    public OwnerMePresenter initPresenter() {
        return new OwnerMePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.frg_owner_me;
    }

    @Override
    public void initView() {
        mTestItem.setVisibility(View.GONE);
        // Only pull to refresh is enabled; this page has no paging.
        mRefreshLayout.setEnableLoadMore(false);
        if (!isRequest) {
            requestData();
            isRequest = true;
            // The prompt asks whether to go to real-name authentication now. Its return value is
            // not used here.
            CertificationUtil.gotoAuthentication((SuperActivity) getActivity(),"您还没有实名认证，是否立即前往实名认证？");
        }

        // These checks use the user type already stored when initView runs. A type saved later by
        // getMemberInfoSuc does not re-run them.
        if (UserUtils.isSupplier()) {
            mMyOrderItem.setVisibility(View.GONE);
            // For suppliers, the separate order row is hidden and the project row is relabelled as
            // the order entry. clickProject sends that row to SupplierOrderActivity.
            mProjectItemText.setText("我的订单");
        }
        if(UserUtils.isDesigner() || UserUtils.isWorker()){
            // The upload works entry is visible only for designers and workers.
            mUploadWork.setVisibility(View.VISIBLE);
        }else {
            mUploadWork.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.frg_owner_my_order_item,
            R.id.frg_owner_my_authentication_item,
            R.id.frg_owner_me_my_wallet_item,
            R.id.owner_me_edit,
            R.id.frg_owner_me_my_project_item,
            R.id.frg_owner_me_my_discount_item,
            R.id.frg_plumber_authentication_item,
            R.id.owner_me_img,
            R.id.frg_owner_me_my_setting_item,
            R.id.frg_owner_me_my_test_item,
            R.id.frg_owner_me_announcement_item,
            R.id.frg_owner_my_card_item,
            R.id.owner_me_relation_service,
            R.id.frg_owner_upload_work,
            R.id.frg_owner_me_my_upload_goods_item,
            R.id.frg_owner_my_invite_item})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.frg_owner_my_order_item://我的订单
                clickOrder();
                break;
            case R.id.owner_me_img:
                clickImg();
                break;
            case R.id.frg_owner_my_authentication_item://实名认证
                // The reply arrives in getAuthenticationInfoSuc, which opens its URL when one is
                // given.
                getPresenter().getAuthenticationInfo(true);
                break;
            case R.id.frg_owner_me_announcement_item://公告
                RouterUtils.start("/common/notice");
                break;
            case R.id.owner_me_edit:
                gotoActivity(PersonInfoActivity.class);
                break;
            case R.id.frg_owner_me_my_project_item:
                clickProject();
                break;
            case R.id.frg_owner_me_my_discount_item:
                gotoActivity(MyDiscountActivity.class);//我的优惠
                break;
            case R.id.frg_owner_me_my_wallet_item:
                gotoActivity(BalanceActivity.class);
                break;
            case R.id.frg_owner_me_my_setting_item://系统设置
                gotoActivity(SystemSettingActivity.class);
                break;
            case R.id.frg_owner_me_my_test_item://debug
                gotoActivity(DebugActivity.class);
                break;
            case R.id.frg_owner_my_card_item://我的银行卡
                gotoActivity(BankCardActivity.class);
                break;
            case R.id.owner_me_relation_service://我的客服
                PhoneUtil.callServiceTel(mContext);
                break;
            case R.id.frg_plumber_authentication_item:
                gotoActivity(PlumberAuthenticationActivity.class);
                break;
            case R.id.frg_owner_upload_work:
                RouterUtils.start("/stylist/publishWorks");
                break;
            case R.id.frg_owner_me_my_upload_goods_item:
                gotoActivity(UploadDrawingActivity.class);
                break;
            case R.id.frg_owner_my_invite_item:
                // The invite page URL is BaseApi.INVITE_URL with the current user id appended. It
                // opens in the common web view with immerse set to 1.
                RouterUtils.build("/common/webView")
                        .withString("url", BaseApi.INVITE_URL+ UserUtils.getUserId())
                        .withInt("immerse", 1)
                        .navigation();
                break;
        }
    }

    private void clickImg() {
        // Designers and workers open their personal homepage; every other role opens the profile
        // editor.
        if(UserUtils.isDesigner() || UserUtils.isWorker())
            gotoActivity(StylistPersonalHomepageActivity.class);
        else
            gotoActivity(PersonInfoActivity.class);
    }

    private void clickOrder() {
        // Designers, workers and owners all open OwnerOrderActivity. A supplier tap does nothing,
        // which matches the row being hidden for suppliers in initView.
        if (UserUtils.isDesigner()) {
            //设计 样板房订单
            gotoActivity(OwnerOrderActivity.class);
        } else if (UserUtils.isWorker()) {
            //工人 接单中心
            gotoActivity(OwnerOrderActivity.class);
        } else if (UserUtils.isSupplier()) {
            //供应商 接单中心
        } else {//业主
            gotoActivity(OwnerOrderActivity.class);
        }
    }

    private void clickProject() {
        // Each role gets its own project screen, and suppliers land on their order list.
        if (UserUtils.isDesigner()) {
            //设计
            gotoActivity(StylistProjectActivity.class);
        } else if (UserUtils.isWorker()) {
            //工人
            gotoActivity(WorkerProjectActivity.class);
        } else if (UserUtils.isSupplier()) {
            //供应商
            gotoActivity(SupplierOrderActivity.class);
        } else {//业主
            gotoActivity(OwnerProjectActivity.class);
        }
    }

    @Override
    public void requestData() {
        getPresenter().getMemberInfo();
    }

    @Override
    public void showErrorMsg(String msg) {
        // Each error passed here is shown as a toast and also reported through failureAfter(0), so
        // the refresh layout is told the load failed.
        showToast(msg);
        failureAfter(0);
    }

    @Override
    public void getMemberInfoSuc(OwnerMeBean bean) {
        // The refresh is marked successful before the null check, so an empty reply still ends the
        // refresh.
        successAfter(0);
        if (StringUtil.isNotEmpty(bean)) {
            mOwnerMeNameTv.setText(bean.getShowName());
            mOwnerMeType.setText(bean.getTypename());
            GlideUtil.loadImg(mContext, bean.getHeadpic(), mOwnerMeImg, R.mipmap.default_head);
            // Type and id are overwritten only when the reply carries non-empty values, so an
            // incomplete reply keeps the stored ones.
            if (StringUtil.isNotEmpty(bean.getType_id())) UserUtils.setUserType(bean.getType_id());
            if (StringUtil.isNotEmpty(bean.getMember_id()))
                UserUtils.setUserId(bean.getMember_id());
            // The customer service number is saved under the key service_mobile on every reply,
            // whether or not it is empty.
            SPUtil.put("service_mobile", bean.getService_tel());

            // The plumber item is shown only when plumber equals "1". Nothing here hides it again
            // if a later reply differs.
            if (StringUtil.isNotEmpty(bean.getPlumber()) && bean.getPlumber().equals("1")) {
                findViewById(R.id.frg_plumber_authentication_item).setVisibility(View.VISIBLE);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpadateEvent(UpdatePersonInfoEvent event) {
        // A profile change elsewhere starts the refresh layout's refresh so the header can be
        // reloaded.
        startRefresh();
    }


    @Override
    public void getAuthenticationInfoSuc(MyAuthenticationBean bean) {
        // A reply without a URL opens nothing.
        if (StringUtil.isEmpty(bean.getUrl())) return;
        toAuth(bean);
    }

    private void toAuth(MyAuthenticationBean bean) {
        RouterUtils.build("/common/webView")
                .withString("url", bean.getUrl())
                .navigation();
    }

    @Override
    public void updatePersonInfoSuc() {

    }

    @Override
    public void uploadHeadImgSuc() {
        // After a new head image is uploaded, the member info is fetched again so the header can
        // show it.
        requestData();
    }

    @Override
    public void getPersonInfoSuc(PersonInfoBean bean) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAuthEvent(RealNameAuthenticationEvent event) {
        // This event repeats the same authentication info request as tapping the real-name item.
        getPresenter().getAuthenticationInfo(true);
    }
}
