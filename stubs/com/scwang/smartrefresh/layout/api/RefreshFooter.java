// Stand-in for SmartRefreshLayout 1.1's RefreshFooter (not served by any registry): marks the
// view a SmartRefreshLayout shows below its content while loading more.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter {
}
