package hud;

import com.privanex.magicwand.MainActivity;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.region.TextureRegion;

import ads.AdFallback;
import common.GameEventListener;

/**
 * The in-house promo HUD: a placeholder promo for the app's other games, shown over the current
 * scene as a banner or full screen when no other ad surface can be shown. It reports what it
 * shows through its listener.
 */
public final class GameHud extends Entity implements AdFallback {
	final MainActivity activity;
	final GameEventListener listener;
	final Sprite panel;
	final Text label;
	/** 1 puts the banner at the top of the screen, 0 at the bottom. */
	int layoutMode = 1;
	/** A full-screen promo is waiting to be shown. */
	boolean ready;

	public GameHud(MainActivity activity, Font font, TextureRegion region, GameEventListener listener) {
		this.activity = activity;
		this.listener = listener;
		panel = new Sprite(0f, 0f, 480f, 80f, region, activity.getVertexBufferObjectManager());
		panel.setColor(0.31f, 0.46f, 0.77f);
		attachChild(panel);
		label = new Text(0f, 0f, font, "MORE GAMES", 10, activity.getVertexBufferObjectManager());
		label.setScale(0.35f);
		attachChild(label);
		// Z-index 40 puts it above lower children once the scene sorts, which show does.
		setZIndex(40);
		setVisible(false);
	}

	/**
	 * Any value other than 0 puts the banner at the top, not only 1.
	 */
	public final void setLayoutMode(int mode) {
		layoutMode = mode;
	}

	/** Loads the full-screen promo; it is local, so it is ready at once. */
	public final void start() {
		ready = true;
	}

	public final boolean isReady() {
		return ready;
	}

	public final void showFullscreen() {
		// Cleared on show, so each full-screen promo needs a fresh start.
		ready = false;
		// Full height: from 0 to 800, covering the whole 480 by 800 screen.
		show(0f, 800f);
		listener.onScreenEvent("hud_fullscreen", "shown");
	}

	public final void showBanner() {
		// In bottom mode the 80-high banner starts at 720 and ends at 800.
		show(layoutMode == 0 ? 720f : 0f, 80f);
		listener.onEvent("hud_banner", "shown");
	}

	public final void hideOverlay() {
		setVisible(false);
		// Detached as well as hidden, so the next show attaches it to whatever scene is current.
		detachSelf();
	}

	/** The primary banner failed: the promo takes its place. */
	@Override
	public final void onPrimaryAdFailed() {
		start();
		listener.refreshAds();
	}

	/** Lays the promo out at y with the given height and puts it on top of the current scene. */
	private void show(float y, float height) {
		panel.setPosition(0f, y);
		panel.setSize(480f, height);
		// Centres the label using its 0.35 scale. For example, a label 200 wide gives x = 240 - 35
		// = 205.
		label.setPosition(240f - label.getWidth() * 0.35f / 2f, y + height / 2f - label.getHeight() * 0.35f / 2f);
		Scene scene = activity.getEngine().getScene();
		// It moves only when the current scene has changed, so a repeat show neither reattaches
		// nor re-sorts.
		if (getParent() != scene) {
			detachSelf();
			scene.attachChild(this);
			scene.sortChildren();
		}
		setVisible(true);
	}
}
