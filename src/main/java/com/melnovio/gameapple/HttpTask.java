/*
 * Downloads one file. run() issues a GET for url + fileName through OkHttp and streams a 2xx body
 * to MainActivity.getFilePath() + fileName. It extracts the file with ZipManager when it is a zip
 * and reports to the optional callback. The constructor fills every field before run() executes,
 * and all callbacks fire on the thread running run().
 */
package com.melnovio.gameapple;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import okhttp3.internal.connection.RealCall;

public final class HttpTask implements Runnable {
    /**
     * onProgress fires once per chunk written, onSuccess after saving and any extraction, and
     * onError with "HTTP <code>" or an IOException's text.
     */
    public interface TaskCallback {
        void onProgress(String file);
        void onSuccess(String file);
        void onError(String file, String msg);
    }

    public Context context = null;
    public String   url    = null;
    public String   fileName = null;
    public TaskCallback callback = null;

    public HttpTask(Context context, String url, String fileName, TaskCallback callback) {
        final String TAG = "HttpTask";

        CustomLog.d(TAG, "HttpTask");

        this.context = context;
        this.url = url;
        this.fileName = fileName;
        this.callback = callback;
    }

    @Override
    public final void run() {
        var client = new OkHttpClient();

        Map tags = new LinkedHashMap<>();
        var headersBuilder = new Headers.Builder();

        var url = this.url + this.fileName;

        // WebSocket schemes are requested over HTTP(S)
        if (StringsKt.startsWith(url, "ws:", true)) {
            url = new StringBuilder("http:").append(url.substring(3)).toString();
        } else if (StringsKt.startsWith(url, "wss:", true)) {
            url = new StringBuilder("https:").append(url.substring(4)).toString();
        }

        HttpUrl.Builder urlBuilder = new HttpUrl.Builder();
        urlBuilder.parse$okhttp(null, url);

        Map requestTags;
        // tags is never filled, so the request always carries the empty map.
        if (tags.isEmpty()) {
            requestTags = MapsKt.emptyMap();
        } else {
            requestTags = Collections.unmodifiableMap(new LinkedHashMap<>(tags));
        }

        var request = new Request(urlBuilder.build(), "GET",
                headersBuilder.build(), null, requestTags);

        var zipManager = new ZipManager(context);

        try {
            var call = new RealCall(client, request, false);

            var response = call.execute();
            try {
                // Any status outside 200..299, such as 304, is reported as an error and nothing is
                // saved.
                if (200 <= response.code() && response.code() <= 299) {
                    saveResponse(response.body());

                    if (zipManager.isZip(fileName))
                        zipManager.extract(fileName);

                    if (this.callback != null)
                        this.callback.onSuccess(this.fileName);
                } else if (this.callback != null) {
                    this.callback.onError(this.fileName, "HTTP " + response.code());
                }
            } catch (Throwable th) {
                if (response != null) {
                    try {
                        response.close();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                }
                throw th;
            }
            response.close();
        } catch (IOException e) {
            if (this.callback != null)
                this.callback.onError(this.fileName, e.toString());
        }
    }

    public final void saveResponse(ResponseBody response) throws IOException {
        // The two strings are joined with no separator added. mkdir creates only the last
        // directory level, so the directory above it must already exist.
        var file = new File(MainActivity.getFilePath() + this.fileName);
        var path = new File(file.getParent());

        if (!path.isDirectory())
            path.mkdir();

        var inputStream = response.source().inputStream();
        try {
            try (var fileOutputStream = new FileOutputStream(file)) {
                int size;

                byte[] buffer = new byte[1024];
                // Copies up to 1024 bytes per pass, and the loop stops on any count below 1, which
                // includes end of stream (-1).
                while ((size = inputStream.read(
                        buffer, 0, buffer.length)) > 0) {
                    fileOutputStream.write(buffer, 0, size);
                    if (this.callback != null)
                        this.callback.onProgress(this.fileName);
                }
                fileOutputStream.flush();
            }
        } catch (Throwable th) {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Throwable th2) {
                    th.addSuppressed(th2);
                }
            }
            throw th;
        }
        inputStream.close();
    }
}
