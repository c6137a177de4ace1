package com.melnovio.gameapple;

import android.content.Context;

import e6.h;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import k6.o_2;
import k6.p_2;
import k6.r_2;
import k6.t_2;
import k6.w;

import o6.e_2;

import q5.l_2;

public final class HttpTask implements Runnable {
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
        var client = new r_2();

        Map tags = new LinkedHashMap<>();
        var builder_header = new o_2.a_2();

        var url = this.url + this.fileName;

        // WebSocket schemes are requested over HTTP(S)
        if (h.q(url, "ws:", true)) {
            url = androidx.activity.result.a_2.a("http:").append(url.substring(3)).toString();
        } else if (h.q(url, "wss:", true)) {
            url = androidx.activity.result.a_2.a("https:").append(url.substring(4)).toString();
        }

        p_2.a_2 builder = new p_2.a_2();
        builder.d(null, url);

        Map requestTags;
        if (tags.isEmpty()) {
            requestTags = l_2.m_2;
        } else {
            requestTags = Collections.unmodifiableMap(new LinkedHashMap<>(tags));
        }

        var request = new t_2(builder.a(), "GET",
                builder_header.b(), null, requestTags);

        var zipManager = new ZipManager(context);

        try {
            var call = new e_2(client, request, false);

            var response = call.d();
            try {
                if (200 <= response.p && response.p <= 299) {
                    saveResponse(response.s);

                    if (zipManager.isZip(fileName))
                        zipManager.extract(fileName);

                    if (this.callback != null)
                        this.callback.onSuccess(this.fileName);
                } else if (this.callback != null) {
                    this.callback.onError(this.fileName, "HTTP " + response.p);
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

    public final void saveResponse(w response) throws IOException {
        var file = new File(MainActivity.getFilePath() + this.fileName);
        var path = new File(file.getParent());

        if (!path.isDirectory())
            path.mkdir();

        var inputStream = response.c().E0();
        try {
            try (var fileOutputStream = new FileOutputStream(file)) {
                int size;

                byte[] buffer = new byte[1024];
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
