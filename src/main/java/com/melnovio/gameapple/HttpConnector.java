/*
 * Downloads one file from a base address read from string resources. connect builds an HttpTask
 * for the file and runs it on a new thread. The task's progress, success and error callbacks are
 * passed on to static native hooks on MainActivity.
 */
package com.melnovio.gameapple;

import android.content.Context;

/**
 * ダウンロード処理: HttpTaskを別スレッドで実行し、結果をネイティブに通知する
 */
public class HttpConnector {
    private static final String TAG = "HttpConnector";

    public Context context;
    // ダウンロード元のベースアドレス
    public String url;

    public HttpConnector(Context context) {
        this.context = context;
        this.url = context.getResources().getString(R.string.download_base_url);
    }

    public void connect(String filename, String version) {
        // The request address is url and filename joined directly, so url must end with "/".
        CustomLog.d(TAG, "connect:" + url + filename);
        HttpTask task = new HttpTask(context, url, filename, new HttpTask.TaskCallback() {
            @Override
            public void onProgress(String file) {
                MainActivity.nativeOnHttpProgress(file);
            }

            @Override
            public void onSuccess(String file) {
                // Reports the version given to connect, not the file name: connect("notes.txt",
                // "2.0") ends in nativeOnHttpSuccess("2.0").
                MainActivity.nativeOnHttpSuccess(version);
            }

            @Override
            public void onError(String file, String msg) {
                MainActivity.nativeOnHttpError(file, msg);
            }
        });
        // Each call starts its own thread, and connect tracks none of them.
        new Thread(task).start();
    }
}
