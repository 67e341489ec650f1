// Stand-in for the Amazon Mobile Ads SDK, which no registry serves: only the members the app
// calls. Nothing is fetched or shown.
package com.amazon.device.ads;

import android.content.Context;

/**
 * Full-screen ad: loadAd reports at once a loaded ad to the listener, and showAd only counts the
 * ads shown, in {@link #shown}, where a test can read it.
 */
public class InterstitialAd implements Ad {
    public static int shown;
    private DefaultAdListener listener = new DefaultAdListener();

    public InterstitialAd(Context context) {
    }

    public void setListener(DefaultAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        // Reports a loaded ad at once, within the call. The Amazon SDK fetches the ad over the
        // network and reports later.
        listener.onAdLoaded(this, new AdProperties());
    }

    public void showAd() {
        shown++;
    }
}
