// Stand-in for Google's consent SDK (an ad service): keeps the consent status on the device and
// answers updates on the main thread, after the call, as the real service does over the network.
package com.google.ads.consent;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

public final class ConsentInformation {
    private final SharedPreferences preferences;

    private ConsentInformation(Context context) {
        this.preferences = context.getSharedPreferences("consent", Context.MODE_PRIVATE);
    }

    /**
     * Returns a new object on every call here, whereas the real getInstance keeps one shared
     * instance. Both read the same preferences file, so the stored state still agrees.
     */
    public static ConsentInformation getInstance(Context context) {
        return new ConsentInformation(context);
    }

    /** Adds a test device; the stand-in serves no ads, so every device is one. */
    public void addTestDevice(String deviceId) {
    }

    /** Sets the debug geography; the stand-in always takes the user to be in the EEA. */
    public void setDebugGeography(DebugGeography geography) {
    }

    /** In the EEA or unknown: no location service is here, so it is unknown. */
    public boolean isRequestLocationInEeaOrUnknown() {
        return true;
    }

    public void requestConsentInfoUpdate(String[] publisherIds, ConsentInfoUpdateListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (publisherIds == null || publisherIds.length == 0 || publisherIds[0].isEmpty()) {
                listener.onFailedToUpdateConsentInfo("No publisher id given");
            } else {
                listener.onConsentInfoUpdated(ConsentStatus.valueOf(this.preferences.getString("status", ConsentStatus.UNKNOWN.name())));
            }
        });
    }

    void setConsentStatus(ConsentStatus status) {
        this.preferences.edit().putString("status", status.name()).apply();
    }
}
