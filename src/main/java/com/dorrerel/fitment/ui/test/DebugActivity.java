/*
 * Provides a debug screen whose buttons each run one test action: toggling the stored server flag
 * and exiting, opening a mini program, routing to a product evaluation page, showing a bottom
 * sheet, opening the map, and launching a payment link. initView reads the stored flag into
 * api_debug for the label, fills an action button row, and fills a list with blank rows. When
 * sharing is permitted, the activity shows a share popup with fixed data.
 */
package com.dorrerel.fitment.ui.test;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dorrerel.base.mvp.BasePresenter;
import com.dorrerel.base.router.RouterUtils;
import com.dorrerel.base.rvadapter.CommonRvAdapter;
import com.dorrerel.base.rvadapter.CommonViewHolder;
import com.dorrerel.base.utils.system.SPUtil;
import com.dorrerel.base.utils.system.SystemUtil;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.common.activity.BaseShareActivity;
import com.dorrerel.fitment.popup.SharePopup;
import com.dorrerel.fitment.ui.location.CommonMapActivity;
import com.dorrerel.fitment.ui.owner.project.activity.OwnerProjectEvaluateActivity;
import com.dorrerel.fitment.umeng.ShareData;
import com.dorrerel.fitment.umeng.ShareUtil;
import com.dorrerel.fitment.weight.btn.OperationButtonLayout;

/**
 * 调试界面
 */


public class DebugActivity extends BaseShareActivity {

    @BindView(R.id.debug_change_url)
    TextView mUrl;
    @BindView(R.id.click_span)
    TextView mClickSpan;
    @BindView(R.id.btnLayout)
    OperationButtonLayout btnLayout;
    /**
     * This holds the value last read from SPUtil, and the click handler stores its negation.
     */
    private boolean api_debug;
    @BindView(R.id.mRefreshView)
    RecyclerView mRefreshView;

    @Override
    public void initView() {
        finish();
        setApi();

        // Buttons are matched by their label text, so only a click on the third label opens the
        // evaluation screen, and renaming that label also requires changing this comparison.
        btnLayout.addGreenButton("查看详情").addWhiteButton("查看合同").addGreenButton("评价订单").setOnItemClickListener(str -> {
            if (str.equals("评价订单")) {
                gotoActivity(OwnerProjectEvaluateActivity.class);
            }
        });

        initPhoto();
    }

    private void initPhoto() {
        // convert binds nothing, so each row displays item_rv_debug exactly as inflated.
        CommonRvAdapter<String> photoAdapter = new CommonRvAdapter<String>(mContext, R.layout.item_rv_debug) {
            @Override
            protected void convert(CommonViewHolder holder, String item) {

            }
        };
        mRefreshView.setLayoutManager(new LinearLayoutManager(mContext));
        mRefreshView.setAdapter(photoAdapter);
        // Ten empty strings produce ten identical rows; the values themselves are never read.
        photoAdapter.addData("");
        photoAdapter.addData("");
        photoAdapter.addData("");
        photoAdapter.addData("");
        photoAdapter.addData("");
        photoAdapter.addData("");
        photoAdapter.addData("");
        photoAdapter.addData("");
        photoAdapter.addData("");
        photoAdapter.addData("");
    }

    private void setApi() {
        // When nothing is stored, the flag defaults to true, which selects the first label
        // ("测试服").
        api_debug = (boolean) SPUtil.get("API_DEBUG", true);
        mUrl.setText("切换服务器当前为" + "(" + (api_debug ? "测试服" : "正式服") + ")");
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_debug;
    }

    @Override
    public BasePresenter initPresenter() {
        // No presenter is used; the screen calls utilities directly.
        return null;
    }


    @Override
    public void requestData() {
    }

    @OnClick({R.id.debug_change_url, R.id.click_span, R.id.share_btn, R.id.poi_search, R.id.open_map, R.id.pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.debug_change_url:
                // The flipped flag is stored and then the process ends at once, so the break after
                // it is never reached.
                SPUtil.put("API_DEBUG", !api_debug);
                System.exit(0);
                break;
            case R.id.click_span:
                ShareUtil.openMiniProgram("/pages/pay/index?id=qjdsb");
                break;
            case R.id.share_btn:
                RouterUtils.build("/common/productEvaluate")
                        .withString("id", "57")
                        .navigation();
                break;
            case R.id.poi_search:
                // The sheet's content is a plain red layout 1200 pixels tall; the height is given
                // in pixels, not dp.
                BottomSheetDialog dialog=new BottomSheetDialog(mContext);
                LinearLayout linearLayout=new LinearLayout(mContext);
                LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        1200);
                linearLayout.setLayoutParams(layoutParams);
                linearLayout.setBackgroundColor(Color.RED);
                dialog.setContentView(linearLayout);
                dialog.show();
                break;
            case R.id.open_map:
                gotoActivity(CommonMapActivity.class);
                break;
            case R.id.pay:
                // The payment link is passed unchanged to the system so that another app can
                // handle it.
                SystemUtil.openSystemView("alipays://platformapi/startapp?saId=10000007&qrcode=https://qr.alipay.com/PLACEHOLDER_QR_CODE");
                break;
        }
    }

    @Override
    public void onRequestSharePermissionSuc() {
        // The share data uses a fixed title, the round launcher icon, a fixed URL and a fixed
        // description, and SharePopup receives null as its third argument.
        ShareData shareData = new ShareData("测试用户");
        shareData.setShareLogo(R.mipmap.ic_launcher_round);
        shareData.setShareUrl("https://share.example");
        shareData.setShareDescription("你没有玩过的船新版本，是兄弟就来砍我!");
        new SharePopup(mContext, shareData, null).showPopupWindow();
    }
}
