// Stand-in for the Ads consent SDK's consent info update listener.
package com.google.ads.consent;

public interface ConsentInfoUpdateListener {
    void b(ConsentStatus status);

    void a(String error);
}
