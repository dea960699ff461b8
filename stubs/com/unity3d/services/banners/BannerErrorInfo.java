// Stand-in for the Unity Ads banner error (com.unity3d.services.banners.BannerErrorInfo); never reported.
package com.unity3d.services.banners;

public class BannerErrorInfo {
    public BannerErrorInfo() {
    }
}
