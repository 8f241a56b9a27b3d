package com.dorrerel.base.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.dorrerel.base.utils.html.HtmlUtil;

/**
 * WebView for rich-text fragments from the server: images are fitted to the width.
 */
public class CustomWebView extends WebView {

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadContent(String content) {
        loadContent(content, null);
    }

    /**
     * content may arrive entity-escaped (&lt;p&gt;); it is unescaped first.
     */
    public void loadContent(String content, String baseUrl) {
        String html = "<html><head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<style>img{max-width:100%;height:auto}body{word-wrap:break-word}</style></head><body>"
                + HtmlUtil.escapeCharsToString(content) + "</body></html>";
        loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
    }
}
