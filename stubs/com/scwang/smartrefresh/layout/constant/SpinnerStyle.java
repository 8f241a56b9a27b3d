// Stand-in for SmartRefreshLayout 1.1's SpinnerStyle (not served by any registry): how a header or
// footer moves with the content; the stand-in keeps the value only.
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate
}
