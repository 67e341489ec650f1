// Stand-in for the Amazon Mobile Ads SDK, which no registry serves: only the members the app
// calls. Nothing is fetched or shown.
package com.amazon.device.ads;

/** What a loaded ad is; the stand-in has nothing to tell. */
public class AdProperties {
}
