/*
 * A one-second quad-out scale modifier from 1 to 1. Its start marks the scene as charging, and its
 * finish sends the electric ball from its home position straight up to y -500 over 0.25 s, with a
 * 40 ms vibration when enabled.
 */
package com.privanex.magicwand;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.util.modifier.ease.EaseQuadOut;

/** Scale pulse; when finished, moves the ball up off screen and vibrates. */
final class VibratingScaleModifier extends ScaleModifier {
    final GameScene2 scene;

    VibratingScaleModifier(GameScene2 gamescene2, EaseQuadOut easequadout) {
        super(1.0f, 1.0f, 1.0f, 1.0F, 1.0F, easequadout);
        this.scene = gamescene2;
    }

    @Override
    protected final void onModifierFinished(IEntity item) {
        super.onModifierFinished(item);
        // The shared moveModifier is unregistered before the reset, so it is not attached twice
        // when it is registered again.
        this.scene.electricBall.unregisterEntityModifier(this.scene.moveModifier);
        this.scene.moveModifier.reset(0.25f, this.scene.ballHomeX, this.scene.ballHomeX, this.scene.ballHomeY, -500f);
        this.scene.electricBall.registerEntityModifier(this.scene.moveModifier);
        if (this.scene.activity3.vibrationEnabled) {
            // Vibration failures are swallowed, so the finish callback still completes.
            try { this.scene.activity.vibrator.vibrate(40L); } catch (Exception exception) {}
        }
    }

    @Override
    protected final void onModifierStarted(IEntity item) {
        super.onModifierStarted(item);
        // Sets isCharging; HideBallModifier clears it when the move finishes.
        this.scene.isCharging = true;
    }
}
