// Stand-in for the promo ad's event listener (o0.AdListener), called back by the game's common.WandSprite.
package o0;

public interface AdListener {
    void onAdImpression(String type, String index);

    void onAdClick(String type, String index);

    void onAdShown();

    void onAdClosed();
}
