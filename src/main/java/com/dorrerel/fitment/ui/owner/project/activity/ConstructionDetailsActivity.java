/*
 * Shows the split orders of a project passed in as a JSON array and lets the user pay for the last
 * one. initView parses the "data" extra into mDetailsList and closes the screen when nothing
 * parses. It then reads the last entry through getEnd to decide whether the pay button shows and
 * what it says. A button click routes to the pay screen with that entry's ids and amount, tagged
 * with callbackIds. When a PaySuccessEvent carrying the same id arrives, the screen closes and
 * broadcasts a refresh event.
 */
package com.dorrerel.fitment.ui.owner.project.activity;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.dorrerel.base.annotation.BindEventBus;
import com.dorrerel.base.base.BaseActivity;
import com.dorrerel.base.event.EventBusUtils;
import com.dorrerel.base.mvp.BasePresenter;
import com.dorrerel.base.router.RouterUtils;
import com.dorrerel.base.utils.RvUtil;
import com.dorrerel.base.utils.request.JsonUtil;
import com.dorrerel.base.utils.string.StringUtil;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.common.event.CommonRefreshEvent;
import com.dorrerel.fitment.common.pay.PaySource;
import com.dorrerel.fitment.common.pay.PaySuccessEvent;
import com.dorrerel.fitment.ui.owner.project.adapter.ConstructionDetailsAdapter;
import com.dorrerel.fitment.ui.owner.project.bean.ProjectSplitOrderBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class ConstructionDetailsActivity extends BaseActivity {
    @BindView(R.id.construction_details_rv)
    RecyclerView mDetailsRv;

    @BindView(R.id.construction_details_btn)
    Button mDetailsBtn;

    @Autowired(name = "data")
    String mJsonData;

    private ConstructionDetailsAdapter mDetailsAdapter;

    private List<ProjectSplitOrderBean> mDetailsList = new ArrayList<>();

    /**
     * This value is sent as "ids" to the pay screen and compared with the id of each
     * PaySuccessEvent, so only payments started from here close this screen.
     */
    private String callbackIds = "0000";

    @Override
    public int getLayoutId() {
        return R.layout.act_construction_details;
    }

    @Override
    public BasePresenter initPresenter() {
        // No presenter is used, because the screen works only from the passed-in data.
        return null;
    }

    @Override
    public void initView() {
        mDetailsAdapter = new ConstructionDetailsAdapter(mContext);
        mDetailsRv.setAdapter(mDetailsAdapter);
        mDetailsRv.setLayoutManager(RvUtil.getListMode(mContext));

        //接收传递过来的数据
        if (StringUtil.isNotEmpty(mJsonData)) {
            List<ProjectSplitOrderBean> list = JsonUtil.getList(mJsonData, ProjectSplitOrderBean.class);
            mDetailsList.addAll(list);
        }

        // getEnd reads the last entry and would fail on an empty list, so the screen closes here
        // before any call to it.
        if (mDetailsList.size() == 0) {
            finish();
            showToast("数据异常");
            return;
        }

        mDetailsAdapter.replaceData(mDetailsList);

        // The button shows only when the last entry's isGrab is true; otherwise payment cannot be
        // started from this screen.
        mDetailsBtn.setVisibility(getEnd().isGrab() ? View.VISIBLE : View.GONE);

        // A pref above zero switches to the format that shows both the order amount and the pref,
        // while a pref of zero or less uses the plain amount format.
        if (StringUtil.getDoubleThrowErr(getEnd().getPref()) > 0) {
            mDetailsBtn.setText(String.format(getString(R.string.confirm_construction_pref_pay_format),
                    getEnd().getOrder_amount(),
                    getEnd().getPref()));
        } else {
            String format = getString(R.string.confirm_construction_pay_format);
            mDetailsBtn.setText(String.format(format, getEnd().getOrder_amount()));
        }
    }

    @Override
    public void requestData() {

    }

    @OnClick({R.id.construction_details_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.construction_details_btn:
                toPay();
                break;
            default:
                break;
        }
    }

    private void toPay() {
        //构造上传参数明细列表
        Map<String, Object> map = new HashMap<>();
        map.put("reqorder_id", getEnd().getReqorder_id());
        map.put("amount", getEnd().getPayAmount());
        map.put("cons_order_id", getEnd().getId());

        Postcard postcard = RouterUtils.build("/common/pay")
                .withString("ids", callbackIds)
                .withString("total_price", getEnd().getPayAmount());

        // A type of "-1" pays as a budget confirmation and leaves "type" out of the data; any
        // other type is added to the data and pays as a split order.
        if ("-1".equals(getEnd().getType())) {
            postcard.withInt("pay_source", PaySource.PROJECT_CONFIRM_BUDGET.type);
        } else {
            map.put("type", "" + getEnd().getType());
            postcard.withInt("pay_source", PaySource.PROJECT_SPLIT.type);
        }

        // The map travels to the pay screen as one JSON string under "data".
        postcard.withString("data", JsonUtil.toString(map))
                .navigation();
    }

    /**
     * Callers rely on mDetailsList being non-empty, which initView ensures before it calls this.
     */
    public ProjectSplitOrderBean getEnd() {
        return mDetailsList.get(mDetailsList.size() - 1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaySuccess(PaySuccessEvent event) {
        if (callbackIds.equals(event.getId())) {
            finish();
            //发起刷新通知
            EventBusUtils.post(new CommonRefreshEvent(274));
        }
    }

}
