/*
 * Sets up the web view when the content view is attached: JavaScript and DOM storage are turned
 * on, and a plain WebViewClient keeps navigation inside the view. A JsBridge is exposed to pages.
 * requestData loads the URL from getContent, and onDestroy releases the web view.
 */
package com.dorrerel.fitment.common.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dorrerel.base.mvp.BasePresenter;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.weight.title.TitleBarView;

/**
 * 网页容器。The layout holds, in a RelativeLayout, the TitleBarView common_title_bar_view and behind it
 * viewRoot with the web view mWebView, so immersive pages can draw under the bar.
 * H5调用 window.android.callback(type, data) 时回调 onCallback。
 */
public abstract class BaseWebActivity extends BaseShareActivity {

    protected TitleBarView mTitleBar;
    protected WebView mWebView;
    /** 内容区，是标题栏所在RelativeLayout的子控件 */
    protected View viewRoot;

    /** 要打开的网址 */
    abstract String getContent();

    /** H5回调给Android */
    public abstract void onCallback(int type, Object data);

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    public void onContentChanged() {
        // onContentChanged runs every time the content view is set, so these fields are looked up
        // again after any later setContentView.
        super.onContentChanged();
        mTitleBar = findViewById(R.id.common_title_bar_view);
        mWebView = findViewById(R.id.mWebView);
        viewRoot = findViewById(R.id.viewRoot);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.addJavascriptInterface(new JsBridge(), "android");
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initView() {
    }

    @Override
    public void requestData() {
        // mWebView is assigned in onContentChanged, so this must not run before the content view
        // is attached.
        mWebView.loadUrl(getContent());
    }

    @Override
    protected void onDestroy() {
        // The web view cannot be used after destroy.
        mWebView.destroy();
        super.onDestroy();
    }

    private class JsBridge {
        @JavascriptInterface
        public void callback(int type, int data) {
            // Called on the WebView's JavaScript bridge thread, not the main thread, so onCallback
            // implementations must post any UI work. data is boxed to Integer for the Object
            // parameter.
            onCallback(type, data);
        }
    }
}
