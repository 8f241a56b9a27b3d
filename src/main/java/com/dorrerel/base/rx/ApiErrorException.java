/*
 * RxObserver passes this message to _onError as it is, or a default text when the message is
 * empty.
 */
package com.dorrerel.base.rx;

/**
 * 接口返回非成功状态码时的异常，message 为服务端的提示信息
 */
public class ApiErrorException extends RuntimeException {
    public ApiErrorException(String message) {
        super(message);
    }
}
