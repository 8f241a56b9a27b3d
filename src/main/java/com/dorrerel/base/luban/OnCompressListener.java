/*
 * Callbacks for a compression job: start, a string-to-string map result, or an error.
 */
package com.dorrerel.base.luban;

import java.util.Map;

public interface OnCompressListener {
    void onStart();

    void onSuccess(Map<String,String> stringStringMap);

    void onError(Throwable e);
}
