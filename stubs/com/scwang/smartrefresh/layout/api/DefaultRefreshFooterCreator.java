// Stand-in for SmartRefreshLayout 1.1's DefaultRefreshFooterCreator (not served by any registry):
// makes the footer of each SmartRefreshLayout that is created.
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshFooterCreator {
    RefreshFooter createRefreshFooter(Context context, RefreshLayout layout);
}
