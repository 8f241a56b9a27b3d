// Stand-in for AgentWeb's IWebLayout (not served by any registry): supplies the container view and
// the WebView inside it.
package com.just.agentweb.widget;

import android.view.ViewGroup;
import android.webkit.WebView;

public interface IWebLayout {
    ViewGroup getLayout();

    WebView getWebView();
}
