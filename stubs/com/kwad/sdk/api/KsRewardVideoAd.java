/* Stand-in for the Kuaishou ad SDK, which no public registry serves: every ad request ends in
 * its "no fill" error through the listener given. */
package com.kwad.sdk.api;

public interface KsRewardVideoAd {
}
