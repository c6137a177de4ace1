/*
 * Listener created by MainActivity.loadBanner for each banner, holding the popup, ad view, anchor
 * layout and gravity chosen there. When e() runs it puts the ad view into the popup, sizes the
 * popup from the ad size, shows it over the anchor at that gravity with no offset, and stores the
 * height in MainActivity.adHeight. The b() and c() callbacks only log.
 */
package com.melnovio.gameapple;

import android.widget.FrameLayout;
import android.widget.PopupWindow;

import b2.c_2;
import b2.g_2;
import b2.j_2;

/**
 * g_2ベースのバナー広告クラス
 */
public final class BannerAdListener extends c_2 {

    public final PopupWindow window;
    public final g_2 adView;
    public final FrameLayout layout;
    public final int gravity;

    public BannerAdListener(PopupWindow window, g_2 adView, FrameLayout layout, int position) {
        this.window = window;
        this.adView = adView;
        this.layout = layout;
        this.gravity = position;
    }

    @Override
    public void e() {
        CustomLog.d("MainActivity", "Banner:onAdLoaded");
        window.setContentView(adView);

        window.setWidth(adView.getAdSize().b(MainActivity.activity));
        window.setHeight(adView.getAdSize().a(MainActivity.activity));
        window.showAtLocation(layout,
                gravity,
                // 横位置、縦位置
                0, 0);
        window.update();

        // 広告の高さを保持
        MainActivity.adHeight = adView.getAdSize().a(MainActivity.activity);
    }

    @Override
    public void b() {
        CustomLog.d("MainActivity", "Banner:onAdClosed()");
    }

    @Override
    public void c(j_2 adError) {
        CustomLog.w("MainActivity", "Banner:onAdFailedToLoad");
    }
}
