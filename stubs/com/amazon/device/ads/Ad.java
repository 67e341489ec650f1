// Stand-in for the Amazon Mobile Ads SDK, which no registry serves: only the members the app
// calls. Nothing is fetched or shown.
package com.amazon.device.ads;

/** An ad that can be loaded. */
public interface Ad {
}
