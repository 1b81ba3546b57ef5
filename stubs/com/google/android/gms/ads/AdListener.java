// Stand-in for Google's ads SDK (an ad service): hears an AdView's events.
package com.google.android.gms.ads;

public abstract class AdListener {
    /**
     * Only onAdLoaded exists here. The real class also has callbacks such as onAdFailedToLoad and
     * onAdOpened.
     */
    public void onAdLoaded() {
    }
}
