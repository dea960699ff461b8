// Stand-in for the interstitial SDK's listener (readable ads.AdListener), called back by a0.A_2.
package ads;

public interface AdListener {
    void onAdOpened();

    void onAdClosed(boolean playStoreWasOpened);

    void onAdResumed();

    void onAdFailed(AdError error);

    void onAdLoaded();
}
