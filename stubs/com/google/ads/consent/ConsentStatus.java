// Stand-in for Google's consent SDK (an ad service): the consent a user gave.
package com.google.ads.consent;

public enum ConsentStatus {
    UNKNOWN, NON_PERSONALIZED, PERSONALIZED
}
