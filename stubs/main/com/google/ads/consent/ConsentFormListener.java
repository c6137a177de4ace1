// Stand-in for the Ads consent SDK's consent form listener.
package com.google.ads.consent;

public interface ConsentFormListener {
    void c();

    void d();

    void a(ConsentStatus status);

    void b(String error);
}
