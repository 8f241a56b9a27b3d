/*
 * Supplies AgentWeb with a custom layout by inflating the pull-down web layout once, in the
 * constructor, and handing out its root and the CustomWebView found inside it.
 */
package com.dorrerel.fitment.ui.user.common;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.just.agentweb.widget.IWebLayout;
import com.dorrerel.base.widgets.CustomWebView;
import com.dorrerel.fitment.R;

public class WebLayout implements IWebLayout {
    private final ViewGroup mSmartRefreshLayout;
    private CustomWebView mWebView;

    public WebLayout(Activity activity) {
        // Inflated with a null parent, so the root gets no layout params from a container; the
        // cast requires the layout's root to be a ViewGroup.
        mSmartRefreshLayout = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.fragment_pulldown_web, null, false);
        // A layout without this id would leave getWebView returning null.
        mWebView = mSmartRefreshLayout.findViewById(R.id.webView);
    }

    @Override
    public ViewGroup getLayout() {
        return mSmartRefreshLayout;
    }

    @Override
    public WebView getWebView() {
        return mWebView;
    }


}
