/*
 * Defines the laser sprite that GameScene2 reuses. Each one is 100 by 400, drawn from the scene's
 * laser region at z-index 9, and scaled and rotated about its centre. It carries a
 * LaserMoveModifier that hands it back to the pool when its movement ends.
 */
package com.privanex.magicwand;

import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Pooled laser sprite; LaserPool hides it on recycle and reset makes it visible and updating again.
 */
public final class LaserSprite extends Sprite {
  final GameScene2 game;
  ScaleModifier scaleModifier;
  float baseSpeed = 0.2f;
  MoveModifier moveModifier;
	
  public LaserSprite(GameScene2 game, VertexBufferObjectManager vbo) {
		super(0, 0, 100, 400, game.laserRegion, vbo);
    this.game = game;
		setZIndex(9);
    setCullingEnabled(true);
    // getWidth and getHeight are read after super, so both centres are 50, 200.
    setScaleCenter(this.getWidth() / 2, this.getHeight() / 2);
    setRotationCenter(this.getWidth() / 2, this.getHeight() / 2);
    scaleModifier = new ScaleModifier(0, 0, 0, 0, 0);
    moveModifier = new LaserMoveModifier(this, this.game);
    new LaserAlphaModifier(this, this.game);
	}
		
	@Override
	public final void reset() {
		// Undoes the hidden, frozen state that recycling leaves, so a reused laser draws and runs
		// its modifiers again.
		setIgnoreUpdate(false);
		setVisible(true);
  }
}
