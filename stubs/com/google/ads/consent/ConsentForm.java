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

    /**
     * Reports to the listener at once here, while the real load fetches the form in a web view and
     * calls back once it arrives.
     */
    public void load() {
        if (this.builder.privacyUrl == null) {
            this.builder.listener.onConsentFormError("No privacy policy URL");
        } else {
            this.builder.listener.onConsentFormLoaded();
        }
    }

    /**
     * A plain AlertDialog here, whereas the real form is a web page shown in a dialog.
     */
    public void show() {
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
        this.builder.listener.onConsentFormOpened();
    }

    private void choose(ConsentStatus status, boolean adFree) {
        ConsentInformation.getInstance(this.builder.context).setConsentStatus(status);
        this.builder.listener.onConsentFormClosed(status, adFree);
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

        public Builder withListener(ConsentFormListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder withPersonalizedAdsOption() {
            this.personalized = true;
            return this;
        }

        public Builder withNonPersonalizedAdsOption() {
            this.nonPersonalized = true;
            return this;
        }

        public Builder withAdFreeOption() {
            this.adFree = true;
            return this;
        }

        public ConsentForm build() {
            return new ConsentForm(this);
        }
    }
}
