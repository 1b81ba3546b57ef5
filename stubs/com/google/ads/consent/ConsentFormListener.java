// Stand-in for Google's consent SDK (an ad service): hears the consent form's events.
package com.google.ads.consent;

public interface ConsentFormListener {
    void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree);

    void onConsentFormError(String errorDescription);

    void onConsentFormLoaded();

    void onConsentFormOpened();
}
