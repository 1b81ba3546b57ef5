// Stand-in for Google's consent SDK (an ad service): a plain dialog with one button for each
// option the builder enabled; a choice is stored in ConsentInformation.
package com.google.ads.consent;

import android.app.AlertDialog;
import android.content.Context;

import java.net.URL;

public final class ConsentForm {
    private final Builder builder;

    private ConsentForm(Builder builder) {
        this.builder = builder;
    }

    /** Loads the form. */
    public void m() {
        if (this.builder.privacyUrl == null) {
            this.builder.listener.b("No privacy policy URL");
        } else {
            this.builder.listener.c();
        }
    }

    /** Shows the form. */
    public void n() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this.builder.context).setTitle("Ads in this app");
        if (this.builder.personalized) {
            dialog.setPositiveButton("Personalized ads", (d, which) -> choose(ConsentStatus.PERSONALIZED, false));
        }
        if (this.builder.nonPersonalized) {
            dialog.setNeutralButton("Non-personalized ads", (d, which) -> choose(ConsentStatus.NON_PERSONALIZED, false));
        }
        if (this.builder.adFree) {
            dialog.setNegativeButton("Ad-free version", (d, which) -> choose(ConsentStatus.UNKNOWN, true));
        }
        dialog.show();
        this.builder.listener.d();
    }

    private void choose(ConsentStatus status, boolean adFree) {
        ConsentInformation.getInstance(this.builder.context).setConsentStatus(status);
        this.builder.listener.a(status, adFree);
    }

    public static final class Builder {
        private final Context context;
        private final URL privacyUrl;
        private ConsentFormListener listener;
        private boolean personalized;
        private boolean nonPersonalized;
        private boolean adFree;

        public Builder(Context context, URL privacyUrl) {
            this.context = context;
            this.privacyUrl = privacyUrl;
        }

        public Builder i(ConsentFormListener listener) {
            this.listener = listener;
            return this;
        }

        /** Offers personalized ads. */
        public Builder k() {
            this.personalized = true;
            return this;
        }

        /** Offers non-personalized ads. */
        public Builder j() {
            this.nonPersonalized = true;
            return this;
        }

        /** Offers the ad-free version. */
        public Builder h() {
            this.adFree = true;
            return this;
        }

        public ConsentForm g() {
            return new ConsentForm(this);
        }
    }
}
