/*
 * Robolectric tests of MainActivity's ad flow. Starting the activity shows a consent dialog.
 * Choosing positive attaches two banner popups and loads an interstitial, and showing that
 * interstitial loads a replacement. The choice is stored, so the next start skips the dialog.
 * Asking for an interstitial before consent only logs.
 */
package com.melnovio.gameapple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.WindowManagerGlobal;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/** Tall enough (2400 px high, 1080 wide) for connectAdMobTop to show the top banner. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp-xxhdpi")
public class AdsTest {
    @Before
    public void setUp() {
        // Static, so an earlier test's interstitial would still be there.
        MainActivity.mInterstitialAd = null;
    }

    /**
     * Counts the MainActivity log lines equal to msg, so a repeated line counts more than once.
     */
    private static long logged(String msg) {
        return ShadowLog.getLogsForTag("MainActivity").stream().filter(l -> l.msg.equals(msg)).count();
    }

    /** Popup windows now attached (the banners). */
    private static long popups() {
        // Banners are matched by the simple class name of their window views, since PopupWindow's
        // decor class is not public.
        return WindowManagerGlobal.getInstance().getWindowViews().stream()
                .filter(v -> v.getClass().getSimpleName().equals("PopupDecorView")).count();
    }

    @Test
    public void consentChoiceLeadsToBannersAndInterstitial() {
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // No banner may appear while the consent dialog is still unanswered.
        assertEquals(0, popups());

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the work posted to the main thread after the click, which attaches the banners and
        // loads the interstitial.
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertEquals(2, popups());
        assertEquals(150, MainActivity.getAdHeight()); // 50 dp at xxhdpi
        // Kept so the test can check below that showing it loads a different one.
        k2.a_2 loaded = MainActivity.mInterstitialAd;
        assertNotNull(loaded);

        MainActivity.connectAdMobInterstitial();
        ShadowLooper.idleMainLooper();
        assertEquals(1, logged("Interstitial:onAdShowedFullScreenContent"));
        assertNotNull(MainActivity.mInterstitialAd);
        // Showing an interstitial triggers loading a replacement, so the static field holds a new
        // object.
        assertNotSame(loaded, MainActivity.mInterstitialAd);

        // The stored choice: the next start goes straight to ads.
        first.destroy();
        // Destroying the activity detaches both banners, so the counts after the second start are
        // its own.
        assertEquals(0, popups());
        Robolectric.buildActivity(MainActivity.class).setup();
        // Shown dialogs add up over the test, so a count of one means the second start showed no
        // consent dialog.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertEquals(2, popups());
        assertNotNull(MainActivity.mInterstitialAd);
    }

    @Test
    public void interstitialBeforeConsentOnlyLogs() {
        Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity.connectAdMobInterstitial();
        ShadowLooper.idleMainLooper();
        // Without consent nothing was loaded, so the call stops at the log line.
        assertEquals(1, logged("Interstitial:not loaded yet"));
        assertEquals(0, logged("Interstitial:onAdShowedFullScreenContent"));
        assertNull(MainActivity.mInterstitialAd);
    }
}
