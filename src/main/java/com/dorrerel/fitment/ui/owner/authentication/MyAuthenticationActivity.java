/*
 * Owner authentication screen backed by MyAuthenticationPresenter. When data is requested, it asks
 * the presenter for the authentication URL. onUrlLoader, marked with HandleResponsedMethod, takes
 * the resulting MyAuthenticationBean. onSubmitSuccess is the view callback for a finished
 * submission.
 */
package com.dorrerel.fitment.ui.owner.authentication;

import com.dorrerel.base.base.BaseActivity;
import com.dorrerel.base.mvp.HandleResponsedMethod;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.ui.owner.authentication.bean.MyAuthenticationBean;
import com.dorrerel.fitment.ui.owner.authentication.mvp.MyAuthenticationContract;
import com.dorrerel.fitment.ui.owner.authentication.mvp.MyAuthenticationPresenter;

public class MyAuthenticationActivity extends BaseActivity<MyAuthenticationPresenter>
        implements MyAuthenticationContract.View {

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_authentication;
    }

    @Override
    public void initView() {

    }

    @Override
    public void requestData() {
        // Goes through getPresenter(), so it relies on the presenter created in initPresenter.
        getPresenter().getMyAuthenticationUrl();
    }

    @Override
    public void showErrorMsg(String msg) {

    }

    @Override
    public MyAuthenticationPresenter initPresenter() {
        // Creates the presenter with this activity as its view.
        return new MyAuthenticationPresenter(this);
    }

    @HandleResponsedMethod
    public void onUrlLoader(MyAuthenticationBean myAuthenticationBean){

    }

    @Override
    public void onSubmitSuccess() {

    }
}
