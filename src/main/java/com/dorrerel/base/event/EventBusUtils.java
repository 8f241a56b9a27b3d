/*
 * Static helpers that forward posting, registering and unregistering to a single EventBus, the
 * library default, fetched once at class load, so posts reach only subscribers registered through
 * this same bus.
 */
package com.dorrerel.base.event;

import org.greenrobot.eventbus.EventBus;

public class EventBusUtils {

    private static EventBus defaultEventBus = EventBus.getDefault();

    /**
     * 发送一个事件
     *
     * @param event 事件
     */
    public static void post(Object event) {
        defaultEventBus.post(event);
    }

    /**
     * 注册
     *
     * @param subscriber 订阅者
     */
    public static void register(Object subscriber) {
        defaultEventBus.register(subscriber);
    }

    /**
     * 取消订阅
     *
     * @param subscriber 订阅者
     */
    public static void unregister(Object subscriber) {
        defaultEventBus.unregister(subscriber);
    }
}
