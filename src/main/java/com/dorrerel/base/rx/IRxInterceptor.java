package com.dorrerel.base.rx;

import com.dorrerel.base.bean.BaseBean;

import io.reactivex.ObservableSource;

/**
 * 处理非成功状态码，返回交给订阅者的结果
 */
public interface IRxInterceptor {
    <T> ObservableSource<T> processingStatusCodes(BaseBean<T> baseBean);
}
