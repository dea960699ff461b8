/*
 * An alpha modifier for each spark sprite that hands the sprite back to GameScene.recycleSpark
 * once the fade finishes.
 */
package com.privanex.magicwand;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.util.modifier.ease.EaseCubicIn;

@SuppressWarnings("CanBeFinal")
final class FadeOutModifier2 extends AlphaModifier {
    final VelocitySprite sprite;
    final GameScene gameScene;

    FadeOutModifier2(VelocitySprite spr, EaseCubicIn sparkEase, GameScene scene) {
        // It is built with zero duration and zero start and end alpha, using the supplied cubic
        // ease-in.
        super(0.0f, 0.0f, 0.0f, sparkEase);
        gameScene = scene;
        sprite = spr;
    }


    @Override
    protected final void onModifierFinished(IEntity pItem) {
        super.onModifierFinished(pItem);
        // Recycling goes through the sprite's own gameScene field, not this modifier's gameScene.
        GameScene.recycleSpark(sprite.gameScene, sprite);
    }


    @Override
    protected final void onModifierStarted(IEntity item) {
        super.onModifierStarted(item);
    }
}
