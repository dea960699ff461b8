/*
 * An alpha modifier built for WandSprite2 that keeps the sprite and scene; its start and finish
 * hooks only run the AlphaModifier defaults.
 */
package com.privanex.magicwand;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;

@SuppressWarnings("CanBeFinal")
final class SpriteFadeModifier extends AlphaModifier {
    final WandSprite2 wandSprite;
    final GameScene gameScene;

    SpriteFadeModifier(WandSprite2 sprite, GameScene scene) {
        // It uses zero duration and zero start and end alpha, with no ease function.
        super(0.0f, 0.0f, 0.0f);
        wandSprite = sprite;
        gameScene = scene;
    }

    @Override
    protected final void onModifierFinished(IEntity item) {
        super.onModifierFinished(item);
    }


    @Override
    protected final void onModifierStarted(IEntity item) {
        super.onModifierStarted(item);
    }
}
