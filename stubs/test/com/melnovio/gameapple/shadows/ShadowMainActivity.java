// Stand-in for the native game library libgameapple: each native method of MainActivity logs
// its call and arguments under the tag "libgameapple", so what reaches the game shows.
package com.melnovio.gameapple.shadows;

import android.util.Log;

import com.melnovio.gameapple.MainActivity;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric runs these bodies instead of MainActivity's native methods, so no native game code
 * runs; each call only logs a line such as nativeOnHttpProgress(50).
 */
@Implements(MainActivity.class)
public class ShadowMainActivity extends ShadowNativeActivity {
    public static final String TAG = "libgameapple";

    private static void call(String name, String... args) {
        Log.d(TAG, name + "(" + String.join(", ", args) + ")");
    }

    @Implementation
    protected static void nativeOnCreate() {
        call("nativeOnCreate");
    }

    @Implementation
    protected static void nativeOnStart() {
        call("nativeOnStart");
    }

    @Implementation
    protected static void nativeOnResume() {
        call("nativeOnResume");
    }

    @Implementation
    protected static void nativeOnPause() {
        call("nativeOnPause");
    }

    @Implementation
    protected static void nativeOnStop() {
        call("nativeOnStop");
    }

    @Implementation
    protected static void nativeOnDestroy() {
        call("nativeOnDestroy");
    }

    @Implementation
    protected static void nativeOnHttpError(String filename, String key) {
        call("nativeOnHttpError", filename, key);
    }

    @Implementation
    protected static void nativeOnHttpSuccess(String version) {
        call("nativeOnHttpSuccess", version);
    }

    @Implementation
    protected static void nativeOnHttpProgress(String percent) {
        call("nativeOnHttpProgress", percent);
    }
}
