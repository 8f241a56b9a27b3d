/*
 * Downloads a URL with OkHttp and streams the body into a cache file named after the URL's last
 * path segment. download parses the URL and enqueues the call. OkHttp's callback thread writes the
 * file, and every listener call is posted through a main-looper Handler. One client and one
 * handler are shared by all downloads through the singleton.
 */
package com.dorrerel.base.versionUpdate;

import android.os.Handler;
import android.os.Looper;

import com.dorrerel.base.base.BaseApp;
import com.dorrerel.base.utils.io.CloseableUtil;
import com.dorrerel.base.utils.io.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a file into the app's cache directory. The listener is called on the main thread.
 */
public class DownloadUtil {
    /**
     * Created lazily by getInstance. Its OkHttpClient and Handler are reused by every download.
     */
    private static DownloadUtil sInstance;
    private final OkHttpClient mClient = new OkHttpClient();
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private DownloadUtil() {
    }

    public static synchronized DownloadUtil getInstance() {
        if (sInstance == null) {
            sInstance = new DownloadUtil();
        }
        return sInstance;
    }

    public void download(String url, OnDownloadListener listener) {
        // A null or unparsable URL fails at once, still through the handler, so download itself
        // never calls the listener synchronously.
        HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url);
        if (httpUrl == null) {
            mHandler.post(listener::onDownloadFailed);
            return;
        }
        // pathSegments always has at least one entry, so this index is valid. For a path ending in
        // a slash, such as /app/, the last segment is empty and the file becomes update.apk.
        String name = httpUrl.pathSegments().get(httpUrl.pathSize() - 1);
        File file = new File(FileUtil.getExternalCacheDir(BaseApp.getAppContext()), name.isEmpty() ? "update.apk" : name);
        mClient.newCall(new Request.Builder().url(httpUrl).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.post(listener::onDownloadFailed);
            }

            @Override
            public void onResponse(Call call, Response response) {
                ResponseBody body = response.body();
                InputStream is = null;
                FileOutputStream fos = null;
                try {
                    // A non-2xx status or a missing body becomes an IOException, so it takes the
                    // same delete-and-fail path as a read error.
                    if (!response.isSuccessful() || body == null) throw new IOException("HTTP " + response.code());
                    // contentLength is -1 when the server sends no length. Progress then stays 0
                    // until success.
                    long total = body.contentLength();
                    is = body.byteStream();
                    fos = new FileOutputStream(file);
                    byte[] buf = new byte[8192];
                    long sum = 0;
                    int len, last = -1;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // Progress is posted only when the percentage changes. With total 20000
                        // and reads that fill the 8192-byte buffer, sums of 8192, 16384 and 20000
                        // give 40, 81 and 100.
                        int progress = total > 0 ? (int) (sum * 100 / total) : 0;
                        if (progress != last) {
                            last = progress;
                            mHandler.post(() -> listener.onDownloading(progress));
                        }
                    }
                    fos.flush();
                    mHandler.post(() -> listener.onDownloadSuccess(file.getAbsolutePath()));
                } catch (IOException e) {
                    // Removes whatever is at the target path, including a partly written file.
                    file.delete();
                    mHandler.post(listener::onDownloadFailed);
                } finally {
                    // Runs whether or not the copy succeeded. is and fos may still be null here if
                    // the failure came before they were opened.
                    CloseableUtil.close(is);
                    CloseableUtil.close(fos);
                    CloseableUtil.close(response);
                }
            }
        });
    }

    public interface OnDownloadListener {
        void onDownloadSuccess(String saveFile);

        void onDownloading(int progress);

        void onDownloadFailed();
    }
}
