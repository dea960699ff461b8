/*
 * A white pause screen with two touchable labels: CONTINUE near the top in the loading-label
 * colour, and a half-size MENU below it in a second colour. setLabel centres both on CAMERA_WIDTH
 * / 2. Both are registered as touch areas so their own onAreaTouched handlers run.
 */
package com.privanex.magicwand;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;

public final class PauseScene extends Scene {

    final MainActivity activity;

    LabelText continueButton;

    LabelText menuButton;

    public PauseScene(MainActivity activity) {
        super();
        this.activity = activity;
        setBackground(new Background(1.0f, 1.0f, 1.0f));

        // 2400 / 10.0f puts CONTINUE at y 240, and the MENU row below uses 480.
        LabelText labelText = new ContinueButton(
                this,
                MainActivity.CAMERA_WIDTH / 2.0f,
                2400 / 10.0f,
                activity.font
        );
        this.continueButton = labelText;
        labelText.setLabel("CONTINUE");
        this.continueButton.setColor(
                MainActivity.parseHexChannel("31"),
                MainActivity.parseHexChannel("e1"),
                MainActivity.parseHexChannel("84")
        );
        attachChild(this.continueButton);
        // The skew pivot is the label's middle, read after setLabel so it uses the final text
        // size.
        this.continueButton.setSkewCenter(
                this.continueButton.getWidth() / 2.0f,
                this.continueButton.getHeight() / 2.0f
        );
        this.continueButton.setZIndex(10);
        // The scene passes touches only to registered areas, so this registration is what makes
        // the button respond.
        registerTouchArea(this.continueButton);

        LabelText labelText2 = new MenuButton(
                this,
                MainActivity.CAMERA_WIDTH / 2.0f,
                4800 / 10.0f,
                activity.font
        );
        this.menuButton = labelText2;
        labelText2.setLabel("MENU");
        this.menuButton.setColor(
                MainActivity.parseHexChannel("e8"),
                MainActivity.parseHexChannel("a7"),
                MainActivity.parseHexChannel("53")
        );
        attachChild(this.menuButton);
        // Half scale about the centre set in LabelText keeps MENU in its centred spot. It replaces
        // the fit-to-width scale chosen in the constructor.
        this.menuButton.setScale(0.5f);
        this.menuButton.setSkewCenter(
                this.menuButton.getWidth() / 2.0f,
                this.menuButton.getHeight() / 2.0f
        );
        this.menuButton.setZIndex(10);
        registerTouchArea(this.menuButton);
    }
}
