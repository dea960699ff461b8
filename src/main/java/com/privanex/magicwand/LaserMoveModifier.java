package com.privanex.magicwand;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveModifier;

/**
 * Modifier for a pooled laser's movement; when it finishes, the laser goes back to the pool.
 */
final class LaserMoveModifier extends MoveModifier {
  final LaserSprite laser;
  final GameScene2 game;
    
  /**
   * LaserSprite builds one per sprite with its own game, so laser.game and game are the same
   * scene.
   */
  LaserMoveModifier(LaserSprite laser, GameScene2 game) {
    // All zeros, so it must be reset with real values before it moves anything.
    super(0, 0, 0, 0, 0);
    this.laser = laser;
    this.game = game;
  }

@Override
  protected final void onModifierFinished(IEntity pItem) {
  super.onModifierFinished(pItem);
  // Recycling here hides the laser and stops its updates, so it must come after the base finish
  // handling.
  GameScene2.recycleLaser(laser.game, laser);
  }

  @Override
  protected final void onModifierStarted(IEntity pItem) {
  super.onModifierStarted(pItem);
  }
}
