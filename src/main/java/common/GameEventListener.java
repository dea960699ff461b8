package common;

/**
 * Hears the in-house promo HUD's events and its requests to refresh the ad surfaces.
 */
public interface GameEventListener {
	void onEvent(String name, String value);

	void onScreenEvent(String name, String value);

	/**
	 * GameHud calls this right after a primary ad failure has made its promo ready.
	 */
	void refreshAds();
}
