/*
 * Rewrites each outgoing request before it is sent. The builder's headers are added first, then
 * the token headers from UserUtils replace any headers of the same name, and only then is the
 * request logged and sent. UserUtils is read on every call, so a login or logout takes effect on
 * the next request without rebuilding the client.
 */
package com.dorrerel.base.logger;

import android.text.TextUtils;
import android.util.Log;

import com.dorrerel.base.common.UserUtils;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the builder's headers and the signed-in user's "token" (and the device's "umeng_token")
 * to every request; in debug mode it also logs each request and response under the given tags.
 */
public class LoggingInterceptor implements Interceptor {
    private final Builder mBuilder;

    private LoggingInterceptor(Builder builder) {
        mBuilder = builder;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder requestBuilder = chain.request().newBuilder();
        for (Map.Entry<String, String> header : mBuilder.headers.entrySet()) {
            // addHeader keeps any value the request already had, so a name set both on the request
            // and in the builder is sent twice.
            requestBuilder.addHeader(header.getKey(), header.getValue());
        }
        if (!TextUtils.isEmpty(UserUtils.getToken())) {
            // header, unlike addHeader, replaces any existing values, so exactly one token header
            // goes out.
            requestBuilder.header("token", UserUtils.getToken());
        }
        if (!TextUtils.isEmpty(UserUtils.getUmengToken())) {
            requestBuilder.header("umeng_token", UserUtils.getUmengToken());
        }
        Request request = requestBuilder.build();
        if (!mBuilder.isDebug) {
            return chain.proceed(request);
        }
        Log.d(mBuilder.requestTag, request.method() + " " + request.url() + "\n" + request.headers());
        Response response = chain.proceed(request);
        Log.d(mBuilder.responseTag, response.code() + " " + request.url() + "\n"
                + response.peekBody(1024 * 1024).string());
        return response;
    }

    public static class Builder {
        private boolean isDebug;
        private String requestTag = "Request";
        private String responseTag = "Response";
        private final Map<String, String> headers = new LinkedHashMap<>();

        public Builder isDebug(boolean isDebug) {
            this.isDebug = isDebug;
            return this;
        }

        public Builder setRequestTag(String tag) {
            this.requestTag = tag;
            return this;
        }

        public Builder setResponseTag(String tag) {
            this.responseTag = tag;
            return this;
        }

        public Builder addHeader(String name, String value) {
            // A repeated name replaces the earlier value, and headers are added in insertion
            // order.
            headers.put(name, value);
            return this;
        }

        public LoggingInterceptor build() {
            return new LoggingInterceptor(this);
        }
    }
}
