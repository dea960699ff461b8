package ads;

/**
 * An ad surface that takes over when the primary ad fails to load.
 */
public interface AdFallback {
	/**
	 * Called when the primary ad fails, so the implementer can take over its surface.
	 */
	void onPrimaryAdFailed();
}
