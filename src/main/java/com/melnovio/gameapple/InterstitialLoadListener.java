package com.melnovio.gameapple;

import androidx.fragment.app.u_2;

import b2.j_2;

/**
 * インタースティシャルの読み込みクラス
 */
public final class InterstitialLoadListener extends u_2 {

    @Override
    public void h(Object interstitialAd) {
        /* The mInterstitialAd reference will be null until
         * an ad is loaded. */
        k2.a_2 mInterstitialAd = (k2.a_2) interstitialAd;
        CustomLog.d("MainActivity", "Interstitial:onCreate");
        // 読込完了
        MainActivity.mInterstitialAd = mInterstitialAd;
    }

    @Override
    public void e(j_2 loadAdError) {
        CustomLog.d("MainActivity", "Interstitial:onAdFailedToLoad:" + loadAdError.b);
        // Clearing on failure keeps no earlier ad around.
        MainActivity.mInterstitialAd = null;
    }
}
