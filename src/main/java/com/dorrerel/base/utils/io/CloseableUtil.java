/*
 * Closes any Closeable while ignoring a null argument and any IOException from close.
 */
package com.dorrerel.base.utils.io;

import java.io.Closeable;
import java.io.IOException;

public final class CloseableUtil {
    private CloseableUtil() {
    }

    public static void close(Closeable closeable) {
        if (closeable == null) return;
        try {
            // Only IOException is swallowed; a runtime exception thrown by close still propagates
            // to the caller.
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
