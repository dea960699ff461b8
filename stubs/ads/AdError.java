// Stand-in for the interstitial SDK's load error (readable ads.AdError), passed to ads.AdListener.onAdFailed.
package ads;

public class AdError {
    public AdError() {
    }
}
