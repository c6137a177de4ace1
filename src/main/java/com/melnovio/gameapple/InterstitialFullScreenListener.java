package com.melnovio.gameapple;

import androidx.activity.result.d_2;

/**
 * fullscreenmanager
 */
public final class InterstitialFullScreenListener extends d_2 {
    @Override
    public void i() {
        // Called when ad is shown.
        // Set the ad reference to null so you don't show the ad a second time.
        CustomLog.d("MainActivity", "Interstitial:onAdShowedFullScreenContent");
        MainActivity.mInterstitialAd = null;
        // 再読み込み処理
        MainActivity.loadInterstitial();
    }

    @Override
    public void g() {
        // Called when ad is dismissed.
        CustomLog.d("MainActivity", "Interstitial:onAdDismissedFullScreenContent");
    }

    @Override
    public void h() {
        // Called when ad fails to show.
        // Don't forget to set the ad reference to null so you
        // don't show the ad a second time.
        CustomLog.d("MainActivity", "Interstitial:onAdFailedToShowFullScreenContent");
        MainActivity.mInterstitialAd = null;
        // 再読み込み処理
        MainActivity.loadInterstitial();
    }
}
