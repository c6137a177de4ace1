// Stand-in for an unknown outside SDK's Viewloge; a plain stand-in that only logs the call.
package com.android.app.Activity;

import android.app.Activity;
import android.util.Log;

public final class Viewloge {
    public static void init(Activity activity, int id) {
        Log.d("Viewloge", "init:" + id);
    }
}
