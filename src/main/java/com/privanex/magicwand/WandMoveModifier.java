package com.privanex.magicwand;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveModifier;

/**
 * Modifier for a pooled wand's movement; when it finishes, the wand goes back to the pool.
 */
final class WandMoveModifier extends MoveModifier {
  final WandSprite wand;
  final GameScene2 game;
    
  WandMoveModifier(WandSprite wand, GameScene2 game) {
    super(0, 0, 0, 0, 0);
    this.wand = wand;
    this.game = game;
  }

@Override
  protected final void onModifierFinished(IEntity pItem) {
  super.onModifierFinished(pItem);
  // Recycling here hides the wand and stops its updates, so it must come after the base finish
  // handling.
  GameScene2.recycleBubble(wand.game, wand);
  }

  @Override
  protected final void onModifierStarted(IEntity pItem) {
  super.onModifierStarted(pItem);
  }
}
