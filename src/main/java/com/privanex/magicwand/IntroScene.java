/*
 * A loading scene that adds a WandSprite above the inherited label and bar. Callers can poll it
 * for whether the sprite is done and whether the activity is finishing. resetPulse restarts the
 * inherited bar animation.
 */
package com.privanex.magicwand;

import common.WandSprite;

public final class IntroScene extends LoadingScene {

    final MainActivity activity;

    WandSprite wandSprite;

    public IntroScene(MainActivity activity) {
        super(activity);
        this.activity = activity;

        WandSprite wandSprite = new WandSprite(
                activity.activity,
                activity.font,
                activity.spriteRegion,
                this,
                new InterstitialAdListener2(this)
        );
        this.wandSprite = wandSprite;
        attachChild(wandSprite);
        // A z-index of 20 puts the sprite above the label and bar (10 and 11), and sortChildren
        // applies the order.
        this.wandSprite.setZIndex(20);
        sortChildren();
    }

    public final boolean isReady() {
        return this.wandSprite.isDone();
    }

    /**
     * The promo scene is closing when the activity finishes after its ad.
     */
    public final boolean isClosing() {
        return this.activity.isFinishing();
    }

    public final void resetPulse() {
        barFill.unregisterEntityModifier(scaleModifier);
        // Restarts the bar fill's x scale from 0.7777778 down to 0 over 2.8 seconds, with y held
        // at 1. Unregistering first keeps the same modifier from running twice.
        scaleModifier.reset(2.8f, 0.7777778f, 0.0f, 1.0f, 1.0f);
        barFill.registerEntityModifier(scaleModifier);
    }
}
