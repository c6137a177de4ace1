/*
 * Runs MainActivity through its whole lifecycle. It checks the values the game reads at start
 * (file path, screen size, version name and code) and that each lifecycle step calls its native
 * hook in order.
 */
package com.melnovio.gameapple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.util.DisplayMetrics;

import com.melnovio.gameapple.shadows.ShadowMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Joins every message under tag, in order, with commas.
     */
    private static String log(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(l -> l.msg).collect(Collectors.joining(","));
    }

    @Test
    public void mainActivityRunsItsWholeLifecycle() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();

        // GameServiceActivity.onCreate ran first, then MainActivity's own part.
        assertEquals("onCreate(),onStart(),onResume()", log("GameServiceActivity"));
        // The file path is the external Downloads folder with a trailing "/".
        String path = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getPath() + "/";
        assertEquals(path, MainActivity.getFilePath());
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        assertEquals(metrics.widthPixels, MainActivity.getScreenWidth());
        assertTrue(MainActivity.getScreenHeight() > 0);
        assertEquals(BuildConfig.VERSION_NAME, MainActivity.getVersionName());
        // The version code is handed over as a string.
        assertEquals(String.valueOf(BuildConfig.VERSION_CODE), MainActivity.getVersionCode());

        // onDestroy signs out through the sign-in client that GameServiceActivity.onCreate built.
        controller.pause().stop().destroy();
        assertEquals("nativeOnCreate(),nativeOnStart(),nativeOnResume(),nativeOnPause(),nativeOnStop(),"
                + "nativeOnDestroy()", log(ShadowMainActivity.TAG));
        // Checked with endsWith because other MainActivity lines are logged before these.
        assertTrue(log("MainActivity").endsWith("onPause,onStop,onDestroy"));
    }
}
