// Stand-in for the SDK's public banner listener that an app hands in.
package adapi;

public interface BannerListener {
    void onClick();

    void onAdRequestDone(boolean real);
}
