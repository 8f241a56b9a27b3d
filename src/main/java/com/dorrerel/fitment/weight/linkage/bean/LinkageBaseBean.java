/*
 * Tree node contract: a bean has a name, children, a parent and a root flag.
 */
package com.dorrerel.fitment.weight.linkage.bean;

import java.util.List;

public interface LinkageBaseBean<T> {
    void setParent(T t);

    String getName();

    List<T> getItems();

    T getParent();

    boolean isRoot();
}
