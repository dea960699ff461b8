// Stand-in for the SDK's public interstitial builder: the screen kind; the ad id is for the ad server, which is not rebuilt.
package adapi;

public final class InterstitialBuilder {
    ScreenType screenType;

    public void setAdId(String adId) {
    }

    public void setScreenType(ScreenType screenType) {
        this.screenType = screenType;
    }

    // Null when the ad may choose.
    public ScreenType getScreenType() {
        return screenType;
    }
}
