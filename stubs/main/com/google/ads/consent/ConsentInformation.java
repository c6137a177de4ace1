// Stand-in for the Ads consent SDK's consent information (no consent server): the status is kept
// in the app's SharedPreferences.
package com.google.ads.consent;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

public final class ConsentInformation {
    private final SharedPreferences prefs;

    private ConsentInformation(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("consent", Context.MODE_PRIVATE);
    }

    public static ConsentInformation e(Context context) {
        return new ConsentInformation(context);
    }

    /** Test devices only matter to the consent server. */
    public void b(String testDevice) {
    }

    public void j(String[] publisherIds, ConsentInfoUpdateListener listener) {
        ConsentStatus status = ConsentStatus.valueOf(prefs.getString("status", "UNKNOWN"));
        new Handler(Looper.getMainLooper()).post(() -> listener.b(status));
    }

    /** In the EEA or unknown: without the server the location is unknown. */
    public boolean g() {
        return true;
    }

    /**
     * The source argument is ignored, unlike the consent SDK, which stores it along with the
     * status.
     */
    public void l(ConsentStatus status, String source) {
        prefs.edit().putString("status", status.name()).apply();
    }
}
