// Stand-in for Google's ads SDK (an ad service): nothing to set up, as no ads are served.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    /**
     * Does nothing here, whereas the real call initializes the ads SDK.
     */
    public static void initialize(Context context, String applicationId) {
    }
}
