// Stand-in for SmartRefreshLayout 1.1's RefreshHeader (not served by any registry): marks the
// view a SmartRefreshLayout shows above its content while refreshing.
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader {
}
