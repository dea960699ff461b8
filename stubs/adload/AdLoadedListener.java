// Stand-in for the SCAR listener that hears an ad has loaded.
package adload;

public interface AdLoadedListener {
    void onAdLoaded();
}
