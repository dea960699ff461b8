package common;

import com.privanex.magicwand.IntroScene;
import com.privanex.magicwand.MainActivity;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.region.TextureRegion;

import o0.AdListener;

/**
 * The in-house interstitial on the promo scene: a placeholder promo for the app's other games.
 * The primary promo is local, so it loads at once when started; the secondary one is shown when
 * remote config allows it. A shown promo closes itself after SHOW_SECONDS on screen, and every
 * step is reported to the listener.
 */
public final class WandSprite extends Entity {
	static final float SHOW_SECONDS = 3f;
	final MainActivity activity;
	final AdListener listener;
	final Text label;
	/** home_interstitial_button_mode: 0 offers no secondary promo. */
	int buttonMode;
	/** home_interstitial_offline_mode: 0 offers the secondary promo only with a network. */
	int offlineMode;
	boolean loaded;
	boolean shown;
	float shownSeconds;

	public WandSprite(MainActivity activity, Font font, TextureRegion region, IntroScene scene, AdListener listener) {
		this.activity = activity;
		this.listener = listener;
		Sprite panel = new Sprite(40f, 80f, 400f, 220f, region, activity.getVertexBufferObjectManager());
		panel.setColor(0.31f, 0.46f, 0.77f);
		attachChild(panel);
		label = new Text(60f, 160f, font, "MORE GAMES", 10, activity.getVertexBufferObjectManager());
		label.setScale(0.6f);
		attachChild(label);
		setVisible(false);
	}

	public final void setPulseCount(int mode) {
		buttonMode = mode;
	}

	public final void setPulseIndex(int mode) {
		offlineMode = mode;
	}

	/** Loads the primary promo. */
	public final void start() {
		loaded = true;
	}

	/** Whether the primary promo is loaded. */
	public final boolean isDone() {
		return loaded;
	}

	/** Whether the promo is loaded or on screen, so that it needs no start. */
	public final boolean isActive() {
		return loaded || shown;
	}

	public final boolean isShown() {
		return shown;
	}

	/** Whether the secondary promo may be shown. */
	public final boolean canShow() {
		return buttonMode > 0 && (offlineMode > 0 || activity.isNetworkConnected());
	}

	public final void showPrimary() {
		loaded = false;
		show("primary");
	}

	/** Shows the secondary promo. */
	public final void show() {
		show("secondary");
	}

	public final void hide() {
		setVisible(false);
		shown = false;
	}

	/** The promo closed on the way to the game: the game goes on to the scene it was heading for. */
	public final void startGame() {
		activity.showCurrentScene();
	}

	private void show(String kind) {
		shown = true;
		shownSeconds = 0f;
		setVisible(true);
		listener.onAdImpression("house_ad_impression", kind);
		listener.onAdShown();
		// The promo covers the screen: the ad views that the game's next scene showed go too.
		activity.showInterstitialAd();
	}

	@Override
	protected void onManagedUpdate(float secondsElapsed) {
		super.onManagedUpdate(secondsElapsed);
		if (shown) {
			shownSeconds += secondsElapsed;
			if (shownSeconds >= SHOW_SECONDS) {
				hide();
				listener.onAdClosed();
			}
		}
	}
}
