/*
 * Presenter contract whose only requirement is a teardown hook, onDestroy.
 */
package com.dorrerel.base.mvp;

public interface BasePresenter {
    void onDestroy();
}
