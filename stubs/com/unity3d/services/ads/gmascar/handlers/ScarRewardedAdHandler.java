// Stand-in for Unity's SCAR rewarded ad event handler (passed through only).
package com.unity3d.services.ads.gmascar.handlers;

public class ScarRewardedAdHandler {
}
