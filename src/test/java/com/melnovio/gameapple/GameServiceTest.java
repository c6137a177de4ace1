/*
 * Tests GameServiceActivity's static sign-in, leaderboard and sign-out calls on a running
 * MainActivity. The test plays the external sign-in screen through intents and SignInCache.
 * Outcomes are read from log lines under the GameServiceActivity tag and from
 * LeaderboardsClientImpl's stored best scores, which persist between tests.
 */
package com.melnovio.gameapple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLog;

import gamesimpl.LeaderboardsClientImpl;
import signin.SignInCache;

@RunWith(RobolectricTestRunner.class)
public class GameServiceTest {
    private MainActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The clients and the stored sign-in are static and outlive a test.
        GameServiceActivity.signOutRanking();
        idle();
        // Cleared after the sign-out above, so only this test's lines are checked.
        ShadowLog.clear();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean logged(String msg) {
        return ShadowLog.getLogsForTag("GameServiceActivity").stream().anyMatch(l -> l.msg.equals(msg));
    }

    /**
     * Takes the next activity started for a result and checks its request code: 9001 for sign-in,
     * 5001 for the leaderboard.
     */
    private IntentForResult started(int requestCode) {
        IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(requestCode, started.requestCode);
        return started;
    }

    private static void store(GoogleSignInAccount account, GoogleSignInOptions options) {
        // Writes into the shared cache that a later sign-in reads.
        SignInCache cache = SignInCache.getInstance(null);
        cache.savedAccount = account;
        cache.savedOptions = options;
    }

    // Plays the sign-in screen, which is outside the app: like the real one, it stores the account
    // it answers with, then answers RC_SIGN_IN.
    private void answerSignIn(GoogleSignInAccount account, Status status) {
        Intent signIn = started(9001).intent;
        assertEquals("com.google.android.gms.auth.GOOGLE_SIGN_IN", signIn.getAction());
        // The account is stored with the options the app sent in the "config" extra, as the real
        // screen would.
        if (account != null) store(account, (GoogleSignInOptions) signIn.getSerializableExtra("config"));
        Intent answer = new Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", status);
        // A null account answers RESULT_CANCELED, anything else RESULT_OK.
        shadowOf(activity).receiveResult(signIn, account == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, answer);
        idle();
    }

    private static GoogleSignInAccount account(String name, long expiry) {
        return new GoogleSignInAccount(name, expiry);
    }

    private static long now() {
        // Expiry times are in seconds, so milliseconds are divided by 1000.
        return System.currentTimeMillis() / 1000L;
    }

    @Test
    public void signInWithoutStoredAccountGoesThroughTheScreen() {
        GameServiceActivity.signInRanking();
        idle();
        // With nothing stored, signInRanking logs SIGN_IN_REQUIRED and opens the screen.
        assertTrue(logged("SIGN_IN_REQUIRED"));
        answerSignIn(null, new Status(CommonStatusCodes.CANCELED, null));
        assertTrue(logged("SignIn:Failed"));
        // A cancel logs the failure and the status name, and never reaches onConnected.
        assertTrue(logged("CANCELED"));
        assertFalse(logged("onConnected"));

        GameServiceActivity.signInRanking();
        idle();
        // An expiry one hour ahead gives a fresh account.
        answerSignIn(account("Alice", now() + 3600), null);
        assertTrue(logged("SignIn:Success"));
        assertTrue(logged("DisplayName:Alice"));
    }

    @Test
    public void storedAccountSignsInSilently() {
        // A fresh stored sign-in is reused as is; an expired one goes through the silent sign-in call.
        for (long expiry : new long[] {now() + 3600, 0}) {
            // Expiry 0 lies in the past, covering the expired case.
            store(account("Bob" + expiry, expiry), GoogleSignInOptions.x);
            GameServiceActivity.signInRanking();
            idle();
            // No sign-in screen was started in either case.
            assertNull(shadowOf(activity).getNextStartedActivityForResult());
            assertTrue(logged("Silently:Success"));
            assertTrue(logged("DisplayName:Bob" + expiry));
        }
    }

    @Test
    public void scoresReachTheLeaderboardOnlyWhileSignedIn() {
        String id = activity.getString(R.string.leaderboard_scores);
        Long before = LeaderboardsClientImpl.bestScore(id);
        // The best score may already be set by an earlier test, so each score below is offset from
        // it.
        int base = before == null ? 0 : before.intValue();

        GameServiceActivity.sendRankingScore(base + 1);
        // Before sign-in the score is dropped and the best stays unchanged.
        assertEquals(before, LeaderboardsClientImpl.bestScore(id));
        // While signed out, showRanking opens the sign-in screen, which answerSignIn expects.
        GameServiceActivity.showRanking();
        idle();
        answerSignIn(account("Carol", now() + 3600), null);

        GameServiceActivity.sendRankingScore(base + 2);
        GameServiceActivity.showRanking();
        idle();
        // Once signed in, showRanking starts the leaderboard screen for the resource's id.
        Intent leaderboard = started(5001).intent;
        String shown = leaderboard.getStringExtra("com.google.android.gms.games.LEADERBOARD_ID");
        assertEquals(id, shown);
        assertEquals(Long.valueOf(base + 2), LeaderboardsClientImpl.bestScore(shown));

        GameServiceActivity.signOutRanking();
        idle();
        GameServiceActivity.sendRankingScore(base + 3);
        // After sign-out, base + 3 is not recorded.
        assertEquals(Long.valueOf(base + 2), LeaderboardsClientImpl.bestScore(id));
    }
}
