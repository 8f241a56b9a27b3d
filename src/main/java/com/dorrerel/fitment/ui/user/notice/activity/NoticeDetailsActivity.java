/*
 * Shows one notice. requestData asks NoticePresenter for the details of the id injected from the
 * intent. getNoticeDetailsSuc then loads the notice body into the web view and puts the notice
 * title in the title bar. The list callback stays empty because this screen only issues the detail
 * request.
 */
package com.dorrerel.fitment.ui.user.notice.activity;

import butterknife.BindView;

import com.dorrerel.base.base.BaseActivity;
import com.dorrerel.base.base.BaseApi;
import com.dorrerel.base.utils.string.StringUtil;
import com.dorrerel.base.widgets.CustomWebView;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.ui.user.notice.bean.NoticeBean;
import com.dorrerel.fitment.ui.user.notice.mvp.contract.INoticeContract;
import com.dorrerel.fitment.ui.user.notice.mvp.presenter.NoticePresenter;
import com.dorrerel.fitment.weight.title.TitleBarView;

import java.util.List;

public class NoticeDetailsActivity extends BaseActivity<NoticePresenter> implements INoticeContract.View {

    @BindView(R.id.common_title_bar_view)
    TitleBarView mTitleBar;

    /**
     * The field is package-private so the injector in the same package can assign it from the
     * intent before requestData reads it.
     */
    String id;

    @BindView(R.id.webView)
    CustomWebView mWebView;

    @Override
    public int getLayoutId() {
        return R.layout.act_notice_details;
    }

    @Override
    public NoticePresenter initPresenter() {
        return new NoticePresenter(this);
    }

    @Override
    public void initView() {

    }

    @Override
    public void requestData() {
        getPresenter().getNoticeDetails(id);
    }

    @Override
    public void getNoticeSuc(List<NoticeBean> list) {

    }

    @Override
    public void getNoticeDetailsSuc(NoticeBean bean) {
        // Nothing changes on screen when StringUtil reports the bean as empty. Otherwise the HTML
        // content is loaded with BaseApi.BASE_URL passed as its base URL, and the default title is
        // replaced by the notice title.
        if (StringUtil.isNotEmpty(bean)) {
            mWebView.loadContent(bean.getContent(),BaseApi.BASE_URL);
            mTitleBar.replaceTitle(bean.getTitle());
        }
    }
}
