/*
 * total is kept as a String, so callers must parse it before they can count pages.
 */
package com.dorrerel.base.bean;

import java.util.List;

/**
 * 分页数据：当前页列表和总条数
 */
public class BaseListBean<T> {
    private List<T> list;
    private String total;

    public List<T> getList() {
        return list;
    }

    public String getTotal() {
        return total;
    }
}
