/*
 * Acts as an AgentWeb middleware web client that logs navigations and decides which loads pass on
 * to super. Both shouldOverrideUrlLoading overloads log the url with a shared counter and ask
 * shouldOverrideUrlLoadingByApp, which returns true for every url, so super is not reached there.
 * Both shouldInterceptRequest overloads lowercase the url and ask hasAd; as hasAd returns false
 * for every url, each request goes on to super.
 */
package com.dorrerel.fitment.ui.user.common;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.Log;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.just.agentweb.core.client.MiddlewareWebClientBase;

public class MiddlewareWebViewClient extends MiddlewareWebClientBase {
    /**
     * Static, so one counter is shared by all instances and both overloads; the post-increment
     * logs the value before adding one, starting at 1.
     */
    private  static int count=1;
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

        Log.i("Info","MiddlewareWebViewClient -- >  shouldOverrideUrlLoading:"+request.getUrl().toString() +"  c:"+(count++) );
        if(shouldOverrideUrlLoadingByApp(view, request.getUrl().toString()))
            return true;
        return super.shouldOverrideUrlLoading(view, request);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        Log.i("Info","MiddlewareWebViewClient -- >  shouldOverrideUrlLoading:"+url +"  c:"+(count++)  );
        if(shouldOverrideUrlLoadingByApp(view, url))
            return true;
        return super.shouldOverrideUrlLoading(view, url);
    }
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        // The lowercased url, not the one passed in, is what super receives.
        url=url.toLowerCase();
        if (!hasAd( url)){
            return super.shouldInterceptRequest(view, url);
        }else {
            // A response with no MIME type, encoding or data stream, returned in place of loading
            // a url that hasAd flags.
            return new WebResourceResponse(null,null,null);
        }
    }
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        String url = request.getUrl().toString().toLowerCase();
        if (!hasAd(url)){
            return super.shouldInterceptRequest(view, request);
        }else {
            return new WebResourceResponse(null,null,null);
        }
    }

    public static boolean hasAd( String url) {
        return false;
    }

    /**
     * 所有链接跳转都由应用拦截处理。
     */
    private boolean shouldOverrideUrlLoadingByApp( WebView view, String url) {


        return true;
    }

}
