/*
 * A white scene with one 250 by 250 level tile per game scene, stacked down a column centred on
 * the camera width, plus a back button near the bottom. Each tile shows the frame matching its
 * index.
 */
package com.privanex.magicwand;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;

public final class LevelSelectScene extends Scene {

    final MainActivity activity;

    /**
     * Stored as a float so the slot size below divides without integer truncation.
     */
    final float tileCount;

    Sprite backButton;

    public LevelSelectScene(MainActivity activity) {
        super();
        this.activity = activity;
        this.tileCount = activity.gameSceneCount;

        // Fully opaque white background: r=1.0f, g=1.0f, b=1.0f
        setBackground(new Background(1.0f, 1.0f, 1.0f));

        for (int i = 0; i < activity.gameSceneCount; i++) {

            // y takes half a slot, adds i slots and 50, then subtracts 125 and 70 per tile, where
            // a slot is 800 divided by the tile count. For example, with 4 scenes a slot is 200,
            // so tile 0 sits at y 25 and tile 1 at y 155.
            LevelSelectSprite levelSelectSprite = new LevelSelectSprite(
                    this,
                    MainActivity.CAMERA_WIDTH / 2.0f - 125.0f,
                    800 / this.tileCount / 2.0f
                            + (i * 800 / this.tileCount + 50.0f)
                            - 125.0f
                            - i * 70.0f,
                    i
            );
            attachChild(levelSelectSprite);
            registerTouchArea(levelSelectSprite);
            levelSelectSprite.setZIndex(11);
            // The tile index equals the level index, so the animated region needs at least
            // gameSceneCount frames.
            levelSelectSprite.setCurrentTileIndex(i);
        }

        // The back button sits at y 740, 60 above the 800 mark, and BackSprite sets its x to 10.
        this.backButton = new BackSprite(
                this,
                800 - 60.0f,
                activity.backRegion,
                activity.vertexBufferManager
        );
        attachChild(this.backButton);
        registerTouchArea(this.backButton);
    }
}
