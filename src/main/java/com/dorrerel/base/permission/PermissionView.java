/*
 * Callbacks reporting whether a permission request was granted or refused.
 */
package com.dorrerel.base.permission;

public interface PermissionView {
    void onAuthSuccess();
    void onAuthFailure();
}
