/*
 * Shows the About Us page. initView sets the title and finds the web view, and requestData asks
 * AboutUsPresenter for the content. The presenter calls back getAboutUs, which loads the bean's
 * default_det text into the web view.
 */
package com.dorrerel.fitment.ui.owner.setting.activity;

import com.dorrerel.base.base.BaseActivity;
import com.dorrerel.base.utils.string.StringUtil;
import com.dorrerel.base.widgets.CustomWebView;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.ui.owner.setting.bean.AboutUsBean;
import com.dorrerel.fitment.ui.owner.setting.contract.IAboutUsContract;
import com.dorrerel.fitment.ui.owner.setting.presenter.AboutUsPresenter;
import com.dorrerel.fitment.weight.title.TitleBarView;

/**
 * 关于我们：显示后台配置的图文内容
 */
public class AboutUsActivity extends BaseActivity<AboutUsPresenter> implements IAboutUsContract.View {

    private CustomWebView mContentView;

    @Override
    public int getLayoutId() {
        return R.layout.act_about_us;
    }

    @Override
    public AboutUsPresenter initPresenter() {
        return new AboutUsPresenter(this);
    }

    @Override
    public void initView() {
        ((TitleBarView) findViewById(R.id.common_title_bar_view)).replaceTitle("关于我们");
        mContentView = findViewById(R.id.about_us_content);
    }

    @Override
    public void requestData() {
        getPresenter().getAboutUs();
    }

    @Override
    public void getAboutUs(AboutUsBean bean) {
        // When the presenter hands back no bean, the page stays blank instead of failing; initView
        // must already have set mContentView.
        if (StringUtil.isNotEmpty(bean)) {
            mContentView.loadContent(bean.getDefault_det());
        }
    }
}
