package com.dorrerel.base.rx;

import com.dorrerel.base.bean.BaseBean;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Unwraps BaseBean responses: a success code passes on, any other code goes to the interceptor
 * (or becomes an ApiErrorException). Requests run on io, results arrive on the main thread.
 */
public class RxResult {
    /**
     * 服务端的成功状态码
     */
    private static final int SUCCESS_CODE = 200;

    private static IRxInterceptor mRxInterceptor;

    public static void setRxInterceptor(IRxInterceptor rxInterceptor) {
        mRxInterceptor = rxInterceptor;
    }

    /**
     * 成功时发出 data；data 为空时按失败处理（RxJava 不能发出 null）
     */
    public static <T> ObservableTransformer<BaseBean<T>, T> handleResult() {
        return upstream -> upstream.flatMap(bean -> {
            if (bean.getCode() != SUCCESS_CODE) {
                return error(bean);
            }
            if (bean.getData() == null) {
                return Observable.<T>error(new ApiErrorException("暂无数据"));
            }
            return Observable.just(bean.getData());
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 不需要 data 的请求：成功时发出整个 BaseBean
     */
    public static ObservableTransformer<BaseBean, BaseBean> handleResult2() {
        return upstream -> upstream.flatMap(bean -> bean.getCode() == SUCCESS_CODE
                ? Observable.just(bean) : error(bean))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private static <T> ObservableSource<T> error(BaseBean<T> bean) {
        if (mRxInterceptor != null) {
            return mRxInterceptor.processingStatusCodes(bean);
        }
        return Observable.error(new ApiErrorException(bean.getMessage()));
    }
}
