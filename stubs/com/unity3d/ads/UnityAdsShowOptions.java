// Stand-in for the Unity Ads show options (com.unity3d.ads.UnityAdsShowOptions); the game sets none.
package com.unity3d.ads;

public class UnityAdsShowOptions {
    public UnityAdsShowOptions() {
    }
}
