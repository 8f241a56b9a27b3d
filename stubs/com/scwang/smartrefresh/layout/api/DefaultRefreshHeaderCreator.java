// Stand-in for SmartRefreshLayout 1.1's DefaultRefreshHeaderCreator (not served by any registry):
// makes the header of each SmartRefreshLayout that is created.
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshHeaderCreator {
    RefreshHeader createRefreshHeader(Context context, RefreshLayout layout);
}
