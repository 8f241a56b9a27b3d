/*
 * Adapts RxJava's Observer so that subclasses see only the subscription, each item and one error
 * text ready to show; completion is ignored.
 */
package com.dorrerel.base.rx;

import java.io.IOException;
import java.net.SocketTimeoutException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * Errors reach _onError as a non-empty message: the server's message for an ApiErrorException,
 * a fixed text for network failures.
 */
public abstract class RxObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
        _onSubscribe(d);
    }

    @Override
    public void onNext(T t) {
        _onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        String message;
        if (e instanceof ApiErrorException) {
            message = e.getMessage();
        } else if (e instanceof SocketTimeoutException) {
            message = "网络连接超时，请稍后重试";
        } else if (e instanceof IOException) {
            message = "网络连接失败，请检查网络";
        } else if (e instanceof HttpException) {
            message = "服务器异常(" + ((HttpException) e).code() + ")";
        } else {
            message = e.getMessage();
        }
        // Example: an ApiErrorException with an empty server message ends up as the default
        // failure text.
        _onError(message == null || message.isEmpty() ? "请求失败" : message);
    }

    @Override
    public void onComplete() {
    }

    protected abstract void _onSubscribe(Disposable d);

    protected abstract void _onNext(T t);

    protected abstract void _onError(String message);
}
