package com.dorrerel.base.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.dorrerel.base.annotation.BindEventBus;
import com.dorrerel.base.event.EventBusUtils;
import com.dorrerel.base.mvp.BasePresenter;

/**
 * Fragment counterpart of BaseActivity. The view is inflated, bound and initialised once per
 * instance and reused when the fragment's view is created again. requestData is left to the
 * subclass.
 */
public abstract class BaseFragment<P extends BasePresenter> extends SuperFragment {
    private P mPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            mContext = getActivity();
            rootView = inflater.inflate(getLayoutId(), container, false);
            mUnbinder = ButterKnife.bind(this, rootView);
            mPresenter = initPresenter();
            initView();
            if (getClass().isAnnotationPresent(BindEventBus.class)) {
                EventBusUtils.register(this);
            }
        }
        // A cached rootView may still be attached to its old container.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        if (getClass().isAnnotationPresent(BindEventBus.class)) {
            EventBusUtils.unregister(this);
        }
    }

    public abstract int getLayoutId();

    public abstract P initPresenter();

    public abstract void initView();

    public abstract void requestData();

    public P getPresenter() {
        if (mPresenter == null) {
            throw new NullPointerException("抽象方法(initPresenter)的实现中，未初始化 Presenter");
        }
        return mPresenter;
    }
}
