/*
 * A move modifier tied to a WandSprite2 that hands the sprite back to GameScene.recycleBolt when
 * the move ends. It starts with all-zero values until reset.
 */
package com.privanex.magicwand;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveModifier;

final class ObjectMoveModifier extends MoveModifier {
    final WandSprite2 wrapper;
    final GameScene game;

    ObjectMoveModifier(WandSprite2 wandSprite2, GameScene gameScene) {
        super(0.0f, 0.0f, 0.0f, 0.0f, 0.0f);
        this.wrapper = wandSprite2;
        this.game = gameScene;
    }

    @Override
    protected final void onModifierFinished(IEntity obj) {
        super.onModifierFinished(obj);
        // Recycling runs after the base finish handling. It uses the wrapper's gameScene, not the
        // game field.
        GameScene.recycleBolt(wrapper.gameScene, wrapper);
    }

    @Override
    protected final void onModifierStarted(IEntity obj) {
        super.onModifierStarted(obj);
    }
}
