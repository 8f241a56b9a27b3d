/*
 * Shows the screen that follows a submitted review; it loads no data and has no presenter. Its
 * single button routes to the mall orders screen with FLAG_ACTIVITY_CLEAR_TOP and then finishes
 * this activity.
 */
package com.dorrerel.fitment.ui.user.evaluate;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.dorrerel.base.base.BaseActivity;
import com.dorrerel.base.mvp.BasePresenter;
import com.dorrerel.base.router.RouterUtils;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.router.OwnerPath;

/**
 * 评价成功
 */
public class EvaluateSuccessActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.act_evaluate_success;
    }

    @Override
    public void initView() {
    }

    @Override
    public void requestData() {
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    /** 返回订单列表 */
    @OnClick(R.id.return_order_btn)
    public void onClick(View view) {
        // Only return_order_btn is handled here, so any other id routed to this method does
        // nothing.
        switch (view.getId()) {
            case R.id.return_order_btn:
                // CLEAR_TOP reopens the order list the review started from, so it shows the new state
                RouterUtils.build(OwnerPath.MALL_ORDERS).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation();
                // Closes this screen after navigating, so Back does not return to it.
                finish();
                break;
        }
    }
}
