/*
 * Starts consent handling for an activity only when the version string resource reads "free". Any
 * other value does nothing.
 */
package com.lorvizo.mtamap.util;

import com.lorvizo.londonmap.R;
import com.lorvizo.mtamap.activities.AdConsentActivity;

/**
 * Sets an activity's ads going: only the free version asks for consent and shows ads.
 */
public final class AdLifecycle {
    public static final void register(AdConsentActivity activity) {
        if (activity.getString(R.string.version).equals("free")) {
            activity.requestConsentIfNeeded(true);
        }
    }
}
