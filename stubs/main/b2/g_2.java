// Stand-in for the Mobile Ads SDK's banner ad view (an ad service, not rebuilt): every load succeeds.
package b2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class g_2 extends View {
    private String adUnitId;
    private c_2 listener;

    public g_2(Context context) {
        super(context);
    }

    /**
     * Any number of calls is accepted here, unlike the Mobile Ads SDK, which throws
     * IllegalStateException when the ad unit id is set twice.
     */
    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(c_2 listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(listener::e);
    }

    public AdSize getAdSize() {
        return new AdSize();
    }

    /** The standard banner, 320x50 dp. */
    public static final class AdSize {
        private static int px(Context c, int dp) {
            return Math.round(dp * c.getResources().getDisplayMetrics().density);
        }

        public int a(Context c) {
            return px(c, 50);
        }

        public int b(Context c) {
            return px(c, 320);
        }
    }
}
