package loading;

import com.privanex.magicwand.MainActivity;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;

/**
 * The splash scene shown while the engine starts: the logo on white. load() loads the game's
 * textures, font and sounds and then marks them ready for the threads that wait for them.
 */
public final class ResourceScene extends Scene {
	final MainActivity activity;

	public ResourceScene(MainActivity activity) {
		this.activity = activity;
		setBackground(new Background(1f, 1f, 1f));
		// The logo fills the whole 480 by 800 scene.
		attachChild(new Sprite(0f, 0f, 480f, 800f, activity.logoRegion, activity.getVertexBufferObjectManager()));
	}

	public final void load() {
		activity.loadTextureAssets();
		// Set only after loadTextureAssets returns. If that throws, both flags stay as they were.
		activity.texturesReady = true;
		activity.resourcesReady = true;
	}
}
