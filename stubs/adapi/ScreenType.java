// Stand-in for the SDK's public interstitial screen kinds.
package adapi;

public enum ScreenType {
    FULLSCREEN,
    DIALOG
}
