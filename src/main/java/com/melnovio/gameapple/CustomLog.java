/*
 * Thin static wrappers that send debug, warning and error lines to android.util.Log under the
 * caller's tag, and show a short toast on the given context.
 */
package com.melnovio.gameapple;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

/**
 * ログ出力
 */
public final class CustomLog {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void toast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
