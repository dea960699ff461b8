// Stand-in for the SDK's public interstitial builder: the ad id and the screen kind.
package adapi;

public final class InterstitialBuilder {
    String adId;
    ScreenType screenType;

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setScreenType(ScreenType screenType) {
        this.screenType = screenType;
    }

    public String getAdId() {
        return adId;
    }

    // Null when the ad may choose.
    public ScreenType getScreenType() {
        return screenType;
    }
}
