/*
 * Tests MainActivity's share, vibrate and finish hooks. Sharing a file starts a chooser that wraps
 * an ACTION_SEND intent with a FileProvider content Uri. The Uri must read back the same bytes
 * through the content resolver. A missing file starts nothing.
 */
package com.melnovio.gameapple;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Vibrator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    private MainActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void sharedFileGoesThroughTheChooserAndReadsBack() throws Exception {
        // The MIME type follows the extension, and upper-case "TXT" still gives text/plain.
        String[][] cases = {{"shot.png", "image/png"}, {"NOTE.TXT", "text/plain"}};
        for (String[] c : cases) {
            File file = new File(MainActivity.getFilePath() + c[0]);
            // Each file holds its own name, so a read-back from the wrong file would fail.
            byte[] bytes = c[0].getBytes();
            Files.write(file.toPath(), bytes);

            MainActivity.showShare(file.getPath());
            Intent chooser = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent target = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, target.getAction());
            Uri uri = target.getParcelableExtra(Intent.EXTRA_STREAM);
            // The Uri path is relative to the external files folder, which is why "Download/"
            // comes first.
            assertEquals("content://com.melnovio.gameapple.provider/Download/" + c[0], uri.toString());
            assertEquals(uri, target.getData());
            assertEquals(c[1], target.getType());
            // The read grant lets the receiving app open the Uri.
            assertTrue((target.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
            try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
                assertArrayEquals(bytes, in.readAllBytes());
            }
        }
    }

    @Test
    public void missingFileStartsNothing() {
        MainActivity.showShare(MainActivity.getFilePath() + "missing.png");
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void vibrateAndFinish() {
        MainActivity.startVibrate(200);
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // The shadow records the requested duration in milliseconds.
        assertEquals(200, shadowOf(vibrator).getMilliseconds());

        MainActivity.finishActivity();
        assertTrue(activity.isFinishing());
    }
}
