/*
 * Creates callback Handlers and keeps each one so clearAll can empty all their queues together.
 */
package com.dorrerel.base.base;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

public class HandlerFactoryImpl implements HandlerFactory {

    private List<Handler> mHandlerList;

    @Override
    public Handler get(Handler.Callback callback) {
        if (mHandlerList == null) {
            mHandlerList = new ArrayList<>();
        }
        Handler handler = new Handler(callback);
        mHandlerList.add(handler);
        return handler;
    }

    @Override
    public void clearAll() {
        if (mHandlerList != null && mHandlerList.size() > 0) {
            for (Handler handler : mHandlerList) {
                // A null token removes every pending callback and message; the list is then
                // dropped, so earlier handlers are no longer tracked and the next get starts a new
                // list.
                handler.removeCallbacksAndMessages(null);
            }
            mHandlerList.clear();
            mHandlerList = null;
        }
    }
}
