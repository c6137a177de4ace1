// Stand-in for the Mobile Ads SDK's interstitial ad (an ad service, not rebuilt): every load succeeds.
package k2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.result.d_2;
import androidx.fragment.app.u_2;

public class a_2 {
    private d_2 callback;

    public static void load(Context context, String adUnitId, u_2 loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.h(new a_2()));
    }

    public void setFullScreenContentCallback(d_2 callback) {
        this.callback = callback;
    }

    /**
     * No ad is shown and i is called at once, unlike the SDK's full-screen ad.
     */
    public void show(Activity activity) {
        callback.i();
    }
}
