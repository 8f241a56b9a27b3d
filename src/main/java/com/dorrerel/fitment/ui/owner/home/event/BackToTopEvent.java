package com.dorrerel.fitment.ui.owner.home.event;

/**
 * <pre>
 *     desc   : 点击首页回到顶部
 * </pre>
 */
public class BackToTopEvent {
}
