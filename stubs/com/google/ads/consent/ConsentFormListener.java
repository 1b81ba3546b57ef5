// Stand-in for Google's consent SDK (an ad service): hears the consent form's events.
package com.google.ads.consent;

public interface ConsentFormListener {
    /** The user chose a status, or the ad-free version. */
    void a(ConsentStatus consentStatus, Boolean userPrefersAdFree);

    /** The form could not load. */
    void b(String errorDescription);

    /** The form has loaded. */
    void c();

    /** The form is open. */
    void d();
}
