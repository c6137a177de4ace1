// Stand-in for the Mobile Ads SDK's interstitial load callback (an ad service, not rebuilt).
package androidx.fragment.app;

import b2.j_2;

public abstract class u_2 {
    public abstract void h(Object ad);

    public abstract void e(j_2 error);
}
