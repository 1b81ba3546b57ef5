// Stand-in for Google's consent SDK (an ad service): the geography to pretend in debug runs.
package com.google.ads.consent;

public enum DebugGeography {
    /**
     * Only the EEA value exists here. The real enum also has DEBUG_GEOGRAPHY_DISABLED and
     * DEBUG_GEOGRAPHY_NOT_EEA.
     */
    DEBUG_GEOGRAPHY_EEA
}
