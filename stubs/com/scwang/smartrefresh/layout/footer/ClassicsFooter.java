// Stand-in for SmartRefreshLayout 1.1's ClassicsFooter (not served by any registry): a text line
// with a spinner shown at the bottom of the layout while loading more.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.internal.ClassicsView;

public class ClassicsFooter extends ClassicsView<ClassicsFooter> implements RefreshFooter {
    public ClassicsFooter(Context context) {
        super(context);
    }
}
