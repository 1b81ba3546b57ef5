// Stand-in for Google's ads SDK (an ad service): a banner request with its test devices and the
// extras for each ad network.
package com.google.android.gms.ads;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AdRequest {
    private final List<String> testDevices;
    private final Map<Class<?>, Bundle> networkExtras;

    private AdRequest(Builder builder) {
        this.testDevices = builder.testDevices;
        this.networkExtras = builder.networkExtras;
    }

    public List<String> getTestDevices() {
        return this.testDevices;
    }

    public Bundle getNetworkExtrasBundle(Class<?> adapter) {
        return this.networkExtras.get(adapter);
    }

    public static final class Builder {
        private final List<String> testDevices = new ArrayList<>();
        private final Map<Class<?>, Bundle> networkExtras = new HashMap<>();

        /** Adds a test device. */
        public Builder c(String deviceId) {
            this.testDevices.add(deviceId);
            return this;
        }

        public Builder addNetworkExtrasBundle(Class<?> adapter, Bundle extras) {
            this.networkExtras.put(adapter, extras);
            return this;
        }

        /** Builds the request. */
        public AdRequest d() {
            return new AdRequest(this);
        }
    }
}
