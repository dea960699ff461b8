// Stand-in for Unity's SCAR interstitial ad event handler (passed through only).
package com.unity3d.services.ads.gmascar.handlers;

public class ScarInterstitialAdHandler {
}
