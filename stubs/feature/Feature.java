// Stand-in for the ads core ad formats an AdController offers or misses.
package feature;

public enum Feature {
    BANNER,
    INTERSTITIAL,
    REWARDED
}
