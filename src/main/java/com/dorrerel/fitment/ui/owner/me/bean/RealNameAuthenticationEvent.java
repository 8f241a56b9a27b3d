package com.dorrerel.fitment.ui.owner.me.bean;

/**
 * 实名认证回调
 */
public class RealNameAuthenticationEvent {
}
