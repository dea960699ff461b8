/*
 * Alpha modifier built with zero duration and zero alpha values for an ExpandingSprite. It keeps
 * references to the sprite and the game scene, and its start and finish hooks only defer to
 * AlphaModifier.
 */
package com.privanex.magicwand;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;

final class ExpandSpriteFadeModifier extends AlphaModifier {
    final ExpandingSprite sprite;
    final GameScene game;

    ExpandSpriteFadeModifier(final ExpandingSprite sprite, final GameScene game) {
        super(0f, 0f, 0f);
        this.sprite = sprite;
        this.game = game;
    }

    @Override
    protected final void onModifierFinished(final IEntity pItem) {
        super.onModifierFinished(pItem);
    }

    @Override
    protected final void onModifierStarted(final IEntity pItem) {
        super.onModifierStarted(pItem);
    }
}
