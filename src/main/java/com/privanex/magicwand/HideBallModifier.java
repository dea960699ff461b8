/*
 * A move modifier whose finish hides the scene's electric ball and clears isCharging, ending the
 * charge that VibratingScaleModifier's start sets.
 */
package com.privanex.magicwand;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveModifier;

/** Hides the electric ball when the move finishes. */
final class HideBallModifier extends MoveModifier {
    final GameScene2 scene;

    HideBallModifier(GameScene2 gamescene2) {
        super(1.0F, 1.0F, 1.0F, 1.0F, 1.0F);
        this.scene = gamescene2;
    }

    @Override
    protected final void onModifierFinished(IEntity item) {
        // The parent finishes first, so the ball is at its end position before it is hidden.
        super.onModifierFinished(item);
        this.scene.electricBall.setVisible(false);
        this.scene.isCharging = false;
    }

    @Override
    protected final void onModifierStarted(IEntity item) {
        super.onModifierStarted(item);
    }
}
