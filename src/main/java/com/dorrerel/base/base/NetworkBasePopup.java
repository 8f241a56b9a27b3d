package com.dorrerel.base.base;

import android.content.Context;

import com.dorrerel.base.mvp.BasePresenter;

public abstract class NetworkBasePopup<P extends BasePresenter> extends BasePopup {
    private P mPresenter;

    /**
     * Hides BasePopup.mContext. Both fields are set to the same context.
     */
    protected Context mContext;
    private LoadingDialogInter mLoadingDialogInter;

    public NetworkBasePopup(Context context) {
        super(context);
        // Creates a Handler, so this popup must be constructed on a thread with a Looper.
        this.mLoadingDialogInter = new LazyLoadingDialogInterImpl();
        mContext = context;
        // Runs after the BasePopup constructor has already called initView, so getPresenter()
        // throws inside initView.
        mPresenter=initPresenter();
    }


    public abstract P initPresenter();

    protected P getPresenter(){
        if(mPresenter==null){
            throw new NullPointerException("抽象方法(initPresenter)的实现中，未初始化 Presenter");
        }
        return mPresenter;
    }


    public void showLoadingDialog(String content) {
        mLoadingDialogInter.showLoadingDialog(mContext, content);
    }

    public void showLoadingDialog() {
        mLoadingDialogInter.showLoadingDialog(mContext);
    }

    public void dismissLoadingDialog() {
        mLoadingDialogInter.dismissLoadingDialog();
    }
}
