package com.dorrerel.fitment.ui.owner.me.event;

/**
 * 更新个人信息回调
 */
public class UpdatePersonInfoEvent {
}
