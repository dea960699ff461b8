package com.privanex.magicwand;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;

/**
 * Alpha modifier that holds its laser and scene; it adds nothing to the base start or finish
 * behaviour.
 */
final class LaserAlphaModifier extends AlphaModifier {
  final LaserSprite laser;
  final GameScene2 game;
    
  /**
   * Neither argument is checked here. Both are only stored.
   */
  LaserAlphaModifier(LaserSprite pLaser, GameScene2 pGame) {
    // Zero duration and zero alpha at both ends; it must be reset with real values before use.
    super(0, 0, 0);
    laser = pLaser;
    game = pGame;
  }

@Override
  protected final void onModifierFinished(IEntity pItem) {
  super.onModifierFinished(pItem);
  }

  @Override
  protected final void onModifierStarted(IEntity pItem) {
  super.onModifierStarted(pItem);
  }
}
