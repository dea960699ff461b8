/*
 * A white loading screen with a centred "LOADING..." label and a bar under it. The bar is a
 * coloured strip with a white fill inset by 5 on each side. The fill's scale modifier is created
 * empty and left unregistered, so subclasses such as IntroScene must reset and register it to
 * animate the bar.
 */
package com.privanex.magicwand;

import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;

public class LoadingScene extends Scene {

    LabelText progressLabel;

    Sprite barBackground;

    Sprite barFill;

    ScaleModifier scaleModifier;

    public LoadingScene(MainActivity activity) {
        setBackground(new Background(1.0f, 1.0f, 1.0f));

        LabelText labelText = new LabelText(
                activity,
                MainActivity.CAMERA_WIDTH / 2.0f,
                350.0f,
                "LOADING...",
                activity.font
        );
        progressLabel = labelText;
        // The constructor placed the label's left edge at CAMERA_WIDTH / 2, and setLabel
        // re-centres it on that x.
        labelText.setLabel("LOADING...");
        progressLabel.setColor(
                MainActivity.parseHexChannel("31"),
                MainActivity.parseHexChannel("e1"),
                MainActivity.parseHexChannel("84")
        );
        attachChild(progressLabel);
        progressLabel.setZIndex(10);

        // The strip matches the label's width and starts 20 below it. The label's y and height are
        // read after setLabel, so the bar lines up with the centred text.
        Sprite sprite = new Sprite(
                MainActivity.CAMERA_WIDTH / 2.0f - progressLabel.getWidth() / 2.0f,
                progressLabel.getY() + progressLabel.getHeight() + 20.0f,
                progressLabel.getWidth(),
                30.0f,
                activity.spriteRegion,
                activity.vertexBufferManager
        );
        barBackground = sprite;
        sprite.setColor(
                MainActivity.parseHexChannel("31"),
                MainActivity.parseHexChannel("e1"),
                MainActivity.parseHexChannel("84")
        );
        attachChild(barBackground);
        barBackground.setZIndex(10);

        // Inset 5 on every side, the fill is 10 narrower than the strip and 20 high inside the
        // strip's 30, leaving a 5 border visible.
        Sprite sprite2 = new Sprite(
                MainActivity.CAMERA_WIDTH / 2.0f - progressLabel.getWidth() / 2.0f + 5.0f,
                progressLabel.getY() + progressLabel.getHeight() + 20.0f + 5.0f,
                progressLabel.getWidth() - 10.0f,
                20.0f,
                activity.spriteRegion,
                activity.vertexBufferManager
        );
        barFill = sprite2;
        // The white fill covers the coloured strip, so the strip shows only at the border and
        // where the fill has shrunk away.
        sprite2.setColor(1.0f, 1.0f, 1.0f);
        attachChild(barFill);
        barFill.setZIndex(11);

        // The scale pivot is the fill's right edge, so shrinking x draws the fill toward the right
        // and uncovers the strip from the left.
        barFill.setScaleCenter(barFill.getWidth(), 0.0f);

        // A zero-length, zero-scale modifier that does nothing until it is reset with real values.
        scaleModifier = new ScaleModifier(0.0f, 0.0f, 0.0f);
        // Applies z-indices 10 and 11 so the fill draws over the strip.
        sortChildren();
    }
}
