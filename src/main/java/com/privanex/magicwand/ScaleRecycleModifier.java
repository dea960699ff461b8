/*
 * Scale modifier built with zero duration and zero scale values for an ExpandingSprite. When it
 * finishes, it passes the sprite to GameScene.recycleRing, so the ring's lifetime ends with its
 * scaling; the start hook only defers to ScaleModifier.
 */
package com.privanex.magicwand;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.ScaleModifier;

final class ScaleRecycleModifier extends ScaleModifier {
    final ExpandingSprite sprite;
    final GameScene game;

    ScaleRecycleModifier(final ExpandingSprite sprite, final GameScene game) {
        super(0f, 0f, 0f, 0f, 0f);
        this.sprite = sprite;
        this.game = game;
    }

    @Override
    protected final void onModifierFinished(final IEntity pItem) {
        super.onModifierFinished (pItem);
        // The call runs after super, so the base modifier finishes its own work before the ring is
        // recycled.
        GameScene.recycleRing(sprite.game, sprite);
    }

    @Override
    protected final void onModifierStarted(final IEntity pItem) {
        super.onModifierStarted (pItem);
    }
}
