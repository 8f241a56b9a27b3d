package com.dorrerel.base.base;

import android.os.Handler;

/**
 * Handlers from get are tracked so clearAll can drop all their pending work together.
 */
public interface HandlerFactory {
    /**
     * 创建一个handler,handler会被管理，可通过 {@link #clearAll()} 统一清除消息
     *
     * @param callback 回调
     * @return handler
     */
    Handler get(Handler.Callback callback);

    /**
     * 调用所有handler的 {@link Handler#removeCallbacksAndMessages(Object)} 清除消息
     */
    void clearAll();
}
