/*
 * Base presenter holding a view, a model and a list of view methods that receive responses by
 * reflection. setVM stores both and collects handler methods from the view through MvpUtil. attach
 * instead stores the view, wraps it in a forwarding proxy and builds the model from the subclass's
 * second type argument. Observers feed results to handleResponse and register subscriptions
 * through addRxManager; onDestroy clears view, model, handlers and subscriptions.
 */
package com.dorrerel.base.mvp;

import com.dorrerel.base.rx.RxManager;
import com.dorrerel.base.utils.check.CheckUtil;
import com.dorrerel.base.utils.mvp.MvpUtil;

import io.reactivex.disposables.Disposable;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public abstract class SuperPresenter<V extends BaseView, M extends BaseModel> {
    protected V mView = null;
    /**
     * Built in attach; once mView is null, calls through it are not forwarded to any view.
     */
    protected V mProxyView = null;
    protected M mModel = null;

    private RxManager mRxManager = null;

    private List<HandelMethod> responsedMethods = new ArrayList<>();

    public SuperPresenter(){}

    public SuperPresenter(BaseView view){
    }
    public void handleResponse(Object result, Class<?> type) {
        try {
            // Any exception from dispatch is printed and swallowed, so it never reaches the
            // calling observer.
            MvpUtil.handleMessage(responsedMethods, result, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onDestroy(){
        mView=null;
        mModel=null;
        responsedMethods.clear();
        responsedMethods = null;

        if (null != mRxManager) {
            mRxManager.clear();
            mRxManager = null;
        }
    }

    protected void setVM(V v, M m) {
        this.mView = v;
        this.mModel = m;

        MvpUtil.addMethods(responsedMethods, mView);
    }

    protected void addRxManager(Disposable d) {
        // Created lazily on the first subscription and dropped in onDestroy, so a later
        // subscription starts a fresh manager.
        if (mRxManager == null) {
            mRxManager = new RxManager();
        }

        mRxManager.add(d);
    }

    protected boolean isVMNotNull() {
        return (mView != null) && (mModel != null);
    }

    protected void showErrorMsg(String msg) {
        // A null view or a message CheckUtil rejects as empty is dropped without any call.
        if (null == mView || !CheckUtil.isNotEmpty(msg)) {
            return;
        }

        mView.showErrorMsg(msg);
    }

    protected void showDialog() {
        if (null != mView) {
            mView.showLoadingDialog();
        }
    }

    protected void dismissDialog() {
        if (null != mView) {
            mView.dismissLoadingDialog();
        }
    }

    public void attach(V view) {
        mView = view;

        mProxyView = (V) Proxy.newProxyInstance(view.getClass()
                        .getClassLoader(), view.getClass().getInterfaces(),
                new InvocationHandler() {

                    @Override
                    public Object invoke(Object proxy, Method method,
                                         Object[] args) throws Throwable {
                        if (mView == null) {
                            return null;
                        } else {
                            return method.invoke(mView, args);
                        }
                    }

                });


        // The concrete class must extend SuperPresenter directly with concrete arguments:
        // LoginPresenter extends SuperPresenter<LoginView, LoginModel> gives genType[1] =
        // LoginModel, which needs an accessible no-argument constructor.
        ParameterizedType type = (ParameterizedType) getClass()
                .getGenericSuperclass();
        Type[] genType = type.getActualTypeArguments();

        try {
            mModel = ((Class<M>) genType[1]).newInstance();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }


    }
}
