/*
 * Adds a presenter and a loading dialog to BasePopup. The presenter comes from initPresenter,
 * either when initView first asks getPresenter or at the end of the constructor; each of these
 * calls initPresenter only while no presenter is stored. The loading dialog helper is made lazily
 * and shown against the popup's context.
 */
package com.dorrerel.base.base;

import android.content.Context;

import com.dorrerel.base.mvp.BasePresenter;

public abstract class NetworkBasePopup<P extends BasePresenter> extends BasePopup {
    private P mPresenter;

    /**
     * Shadows BasePopup's mContext; loadingDialogInter fills it from that field and the
     * constructor then sets it again.
     */
    protected Context mContext;
    private LoadingDialogInter mLoadingDialogInter;

    public NetworkBasePopup(Context context) {
        super(context);
        loadingDialogInter();
        mContext = context;
        // Runs after the BasePopup constructor has already called initView; getPresenter()
        // creates the presenter if initView needed it first.
        if(mPresenter==null){
            mPresenter=initPresenter();
        }
    }

    private LoadingDialogInter loadingDialogInter() {
        if (mLoadingDialogInter == null) {
            mLoadingDialogInter = new LazyLoadingDialogInterImpl();
        }
        if (mContext == null) {
            mContext = super.mContext;
        }
        return mLoadingDialogInter;
    }


    public abstract P initPresenter();

    protected P getPresenter(){
        if(mPresenter==null){
            mPresenter=initPresenter();
        }
        if(mPresenter==null){
            throw new NullPointerException("抽象方法(initPresenter)的实现中，未初始化 Presenter");
        }
        return mPresenter;
    }


    public void showLoadingDialog(String content) {
        loadingDialogInter().showLoadingDialog(mContext, content);
    }

    public void showLoadingDialog() {
        loadingDialogInter().showLoadingDialog(mContext);
    }

    public void dismissLoadingDialog() {
        loadingDialogInter().dismissLoadingDialog();
    }
}
