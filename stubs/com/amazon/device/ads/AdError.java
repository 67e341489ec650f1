// Stand-in for the Amazon Mobile Ads SDK, which no registry serves: only the members the app
// calls. Nothing is fetched or shown.
package com.amazon.device.ads;

/** Why an ad did not load; the stand-in never fails. */
public class AdError {
}
