/*
 * RxResult reads code to decide success, message as the error text, and data as what subscribers
 * receive.
 */
package com.dorrerel.base.bean;

/**
 * 接口返回的统一结构：code、message、data
 */
public class BaseBean<T> {
    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
