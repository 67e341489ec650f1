// Stand-in for the Amazon Mobile Ads SDK, which no registry serves: only the members the app
// calls. Nothing is fetched or shown.
package com.amazon.device.ads;

/**
 * Listener whose callbacks do nothing until overridden.
 */
public class DefaultAdListener {
    public void onAdLoaded(Ad ad, AdProperties adProperties) {
    }

    public void onAdDismissed(Ad ad) {
    }

    public void onAdFailedToLoad(Ad ad, AdError error) {
    }
}
