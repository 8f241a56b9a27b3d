/*
 * View callbacks a presenter drives: error text and showing or hiding a loading dialog.
 */
package com.dorrerel.base.mvp;

public interface BaseView {
    void showErrorMsg(String msg);

    void showLoadingDialog();

    void dismissLoadingDialog();
}
