/*
 * Builds one shared holder of four Retrofit service interfaces. Each is created from its own
 * Retrofit and OkHttp client with the same setup: Gson with a fixed date format that writes nulls,
 * RxJava2 call adapters, the base URL, 30-second timeouts, a logging interceptor and then a
 * local-cache interceptor. The constructor registers the Rx interceptor before any service exists.
 * Requests flagged with the isLocalCache header store successful bodies per URL in CacheDB and
 * replay them when the network call throws an IOException.
 */
package com.dorrerel.fitment.api;

import android.os.Build;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dorrerel.base.base.BaseApi;
import com.dorrerel.base.logger.LoggingInterceptor;
import com.dorrerel.base.rx.RxResult;
import com.dorrerel.fitment.api.gson.GsonFactory;
import com.dorrerel.fitment.db.CacheDB;
import com.dorrerel.fitment.db.table.CacheTable;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class Api {

    /**
     * Volatile is needed for the double-checked locking below, so another thread never sees a
     * half-built instance.
     */
    private static volatile Api mInstance;
    public ApiService mApiService;
    public StylistApi mStylistApi;
    public SupplierApi mSupplierApi;
    public WorkerApi mWorkerApi;

    public static Api getInstance() {
        if (mInstance == null) {
            synchronized (Api.class) {
                // The second check inside the lock stops two threads that both passed the first
                // check from each creating an instance.
                if (mInstance == null) {
                    mInstance = new Api();
                }
            }
        }
        return mInstance;
    }

    private Api() {
        RxResult.setRxInterceptor(new RxInterceptor());
        //初始化服务接口API
        mApiService = getRetrofitClient().create(ApiService.class);
        mStylistApi = getRetrofitClient().create(StylistApi.class);
        mSupplierApi = getRetrofitClient().create(SupplierApi.class);
        mWorkerApi = getRetrofitClient().create(WorkerApi.class);
    }

    /**
     * 初始化客户端对象
     */
    private Retrofit getRetrofitClient() {
        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                .serializeNulls()
                .create();
        return new Retrofit.Builder()
                .client(getOkHttpClient())
                .addConverterFactory(GsonFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(BaseApi.BASE_URL)
                .build();
    }

    /**
     * 初始化okHttpClient
     */
    private OkHttpClient getOkHttpClient() {
        // Interceptors run in the order they are added, so the logger wraps the cache interceptor
        // and also sees responses served from the cache.
        return new OkHttpClient.Builder()
                .writeTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(getLoggerInterceptor())
                .addInterceptor(getLocalCacheInterceptor())
                .build();
    }

    /**
     * 请求头 isLocalCache:true 的接口：成功的响应体按 URL 存入 CacheDB，断网时由它作答；该请求头不发往服务器
     */
    private Interceptor getLocalCacheInterceptor() {
        return chain -> {
            Request request = chain.request();
            // Requests without the flag bypass caching entirely.
            if (request.header("isLocalCache") == null) {
                return chain.proceed(request);
            }
            // The full URL, query string included, is the key, so each distinct query is cached
            // separately.
            String key = request.url().toString();
            CacheDB db = CacheDB.getInstance();
            try {
                Response response = chain.proceed(request.newBuilder().removeHeader("isLocalCache").build());
                if (response.isSuccessful()) {
                    CacheTable cache = new CacheTable();
                    cache.setCache_key(key);
                    // peekBody copies the body, so the caller can still read the response;
                    // Long.MAX_VALUE puts no size limit on that copy.
                    cache.setCache_value(response.peekBody(Long.MAX_VALUE).string());
                    // The old row is deleted first, so each URL keeps a single entry.
                    db.getOpenHelper().getWritableDatabase().delete("tab_cache", "cache_key = ?", new Object[]{key});
                    db.mCacheDao().insertItem(cache);
                }
                return response;
            } catch (IOException e) {
                String cached = db.mCacheDao().getValueByKey(key);
                if (cached == null) {
                    throw e;
                }
                // The status code and headers are not stored, so a replayed entry always comes
                // back as 200 with a JSON content type.
                return new Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                        .body(ResponseBody.create(MediaType.parse("application/json"), cached)).build();
            }
        };
    }

    /**
     * The app version values are literals, not read from the build.
     */
    private Interceptor getLoggerInterceptor() {
        LoggingInterceptor.Builder builder = new LoggingInterceptor.Builder()
                .isDebug(false)
                .setRequestTag("请求")
                .setResponseTag("响应")
                .addHeader("androidVersion", Build.VERSION.RELEASE)
                .addHeader("androidVersionCode", Build.VERSION.SDK_INT + "")
                .addHeader("appVersion", "1.0.8")
                .addHeader("appVersionCode", "108")
                .addHeader("appCompile", "release")
                .addHeader("platform_identity", "android");
        return builder.build();
    }
}
