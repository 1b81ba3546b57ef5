// Stand-in for Google's ads SDK (an ad service): a banner slot that "loads" a request by showing a
// plain grey placeholder and telling its listener on the main thread, after the call.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class AdView extends FrameLayout {
    private AdListener adListener;
    private AdRequest request;
    private boolean destroyed;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Never reports a failure, unlike the real loadAd, which can call onAdFailedToLoad when no ad
     * comes back.
     */
    public void loadAd(AdRequest request) {
        this.request = request;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!this.destroyed) {
                setBackgroundColor(Color.LTGRAY);
                if (this.adListener != null) {
                    this.adListener.onAdLoaded();
                }
            }
        });
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public AdRequest getRequest() {
        return this.request;
    }

    public boolean isDestroyed() {
        return this.destroyed;
    }

    /** It reports nothing more. */
    public void destroy() {
        this.destroyed = true;
    }
}
