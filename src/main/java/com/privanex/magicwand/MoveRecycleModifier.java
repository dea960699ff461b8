/*
 * Move modifier built with zero duration and zero coordinates for a MovingSprite. When it
 * finishes, it passes the sprite to GameScene.recycleFlash, so the flash's lifetime ends with its
 * movement; the start hook only defers to MoveModifier.
 */
package com.privanex.magicwand;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveModifier;

final class MoveRecycleModifier extends MoveModifier {
    final MovingSprite sprite;
    final GameScene game;

    MoveRecycleModifier(final MovingSprite sprite, final GameScene game) {
        super(0f, 0f, 0f, 0f, 0f);
        this.sprite = sprite;
        this.game = game;
    }

    @Override
    protected final void onModifierFinished(final IEntity pItem) {
        super.onModifierFinished(pItem);
        // The call runs after super, so the base modifier finishes its own work before the sprite
        // is recycled.
        GameScene.recycleFlash(sprite.game, sprite);
    }

    @Override
    protected final void onModifierStarted(final IEntity pItem) {
        super.onModifierStarted(pItem);
    }
}
