// Stand-in for the Ads consent SDK's consent form: an AlertDialog with the enabled choices.
package com.google.ads.consent;

import android.app.AlertDialog;
import android.content.Context;

import java.net.URL;

public final class ConsentForm {
    private final Builder builder;

    public ConsentForm(Builder builder) {
        this.builder = builder;
    }

    public void g() {
        builder.listener.c();
    }

    public void h() {
        ConsentFormListener l = builder.listener;
        l.d();
        // The dialog shows only the privacy URL as text, with one button per enabled choice,
        // unlike the consent SDK's web form.
        AlertDialog.Builder dialog = new AlertDialog.Builder(builder.context)
                .setMessage(builder.privacyUrl.toString());
        if (builder.personalized) {
            dialog.setPositiveButton("Personalized", (d, w) -> l.a(ConsentStatus.PERSONALIZED));
        }
        if (builder.nonPersonalized) {
            dialog.setNegativeButton("Non-personalized", (d, w) -> l.a(ConsentStatus.NON_PERSONALIZED));
        }
        dialog.show();
    }

    public static final class Builder {
        final Context context;
        final URL privacyUrl;
        ConsentFormListener listener;
        boolean personalized;
        boolean nonPersonalized;

        public Builder(Context context, URL privacyUrl) {
            this.context = context;
            this.privacyUrl = privacyUrl;
        }

        public void g(ConsentFormListener listener) {
            this.listener = listener;
        }

        public void i() {
            personalized = true;
        }

        public void h() {
            nonPersonalized = true;
        }
    }
}
