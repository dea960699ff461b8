package com.privanex.magicwand;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.util.color.Color;

/**
 * Per-frame driver for the timed effects of each mode; it only acts while the game is running.
 */
final class GameUpdateHandler implements IUpdateHandler {
    final GameScene game;

    GameUpdateHandler(GameScene gameScene) {
        this.game = gameScene;
    }

    @Override // org.andengine.engine.handler.IUpdateHandler
    public final void onUpdate(float f) {
        if (this.game.isActive) {
            long jCurrentTimeMillis = System.currentTimeMillis();
            // In modes 0 and 2 the torch toggles every boltDelayMs when the device supports a
            // flash, giving a strobe.
            if ((this.game.sliderStep == 0 || this.game.sliderStep == 2) && jCurrentTimeMillis - this.game.lastBoltTime > this.game.boltDelayMs) {
                this.game.lastBoltTime = jCurrentTimeMillis;
                if (!this.game.flashActive && this.game.activity2.hasFlash) {
                    this.game.flashActive = true;
                    this.game.activity2.turnFlashTorchOn();
                } else if (this.game.activity2.hasFlash) {
                    this.game.flashActive = false;
                    this.game.activity2.turnFlashOff();
                }
            }
            // Mode 0 redraws the three chain sprites each boltDurationMs with a random tile from 0
            // to 3.
            if (this.game.sliderStep == 0 && jCurrentTimeMillis - this.game.lastTouchTime > this.game.boltDurationMs) {
                this.game.lastTouchTime = jCurrentTimeMillis;
                this.game.chainSpriteA.setCurrentTileIndex(this.game.activity2.random.nextInt(4));
                this.game.chainSpriteB.setCurrentTileIndex(this.game.activity2.random.nextInt(4));
                this.game.chainSpriteC.setCurrentTileIndex(this.game.activity2.random.nextInt(4));
                // nextInt(61) / 100 + 0.4 gives an X scale from 0.40 to 1.00 in 0.01 steps.
                this.game.chainSpriteA.setScaleX((this.game.activity2.random.nextInt(61) / 100.0f) + 0.4f);
                this.game.chainSpriteB.setScaleX((this.game.activity2.random.nextInt(61) / 100.0f) + 0.4f);
                this.game.chainSpriteC.setScaleX((this.game.activity2.random.nextInt(61) / 100.0f) + 0.4f);
                if (this.game.activity2.random.nextInt(2) == 0) {
                    this.game.chainSpriteA.setFlippedHorizontal(true);
                } else {
                    this.game.chainSpriteA.setFlippedHorizontal(false);
                }
                if (this.game.activity2.random.nextInt(2) == 0) {
                    this.game.chainSpriteB.setFlippedHorizontal(true);
                } else {
                    this.game.chainSpriteB.setFlippedHorizontal(false);
                }
                if (this.game.activity2.random.nextInt(2) == 0) {
                    this.game.chainSpriteC.setFlippedHorizontal(true);
                } else {
                    this.game.chainSpriteC.setFlippedHorizontal(false);
                }
            } else if (this.game.sliderStep == 2 && jCurrentTimeMillis - this.game.lastRingTime > this.game.ringDelayMs) {
                this.game.lastRingTime = jCurrentTimeMillis;
                // Takes a sprite from the pool; old modifiers are removed before they are reset so
                // they don't stack.
                MovingSprite movingSpriteObtainFlash = GameScene.obtainFlash(this.game);
                movingSpriteObtainFlash.setRotation(movingSpriteObtainFlash.game.activity2.random.nextInt(360));
                movingSpriteObtainFlash.unregisterEntityModifier(movingSpriteObtainFlash.moveModifier);
                movingSpriteObtainFlash.unregisterEntityModifier(movingSpriteObtainFlash.scaleModifier);
                MainActivity mainActivity = movingSpriteObtainFlash.game.activity2;
                movingSpriteObtainFlash.setColor((Color) mainActivity.colorPalette.get(mainActivity.random.nextInt(mainActivity.colorPalette.size())));
                // Moves from horizontal center with a random drift of up to 150 either way, from
                // the wand's height to just above the top edge.
                movingSpriteObtainFlash.moveModifier.reset(movingSpriteObtainFlash.moveDuration, (MainActivity.CAMERA_WIDTH / 2.0f) - (movingSpriteObtainFlash.getWidth() / 2.0f), ((MainActivity.CAMERA_WIDTH / 2.0f) - (movingSpriteObtainFlash.getWidth() / 2.0f)) - 150.0f + mainActivity.random.nextInt(301), movingSpriteObtainFlash.game.wandSprite.getY() - (movingSpriteObtainFlash.getHeight() / 2.0f), -movingSpriteObtainFlash.getHeight());
                movingSpriteObtainFlash.registerEntityModifier(movingSpriteObtainFlash.moveModifier);
                // Grows from 0 to full size during the first quarter of the move.
                movingSpriteObtainFlash.scaleModifier.reset(movingSpriteObtainFlash.moveDuration / 4.0f, 0.0f, 1.0f, 0.0f, 1.0f);
                movingSpriteObtainFlash.registerEntityModifier(movingSpriteObtainFlash.scaleModifier);
            } else if (this.game.sliderStep == 3 && jCurrentTimeMillis - this.game.lastOrbTime > this.game.flashDurationMs) {
                this.game.lastOrbTime = jCurrentTimeMillis;
                this.game.orbSprite.setRotation(this.game.activity2.random.nextInt(360));
                // Orb scale ranges from 0.70 to 1.00.
                this.game.orbSprite.setScale((this.game.activity2.random.nextInt(31) / 100.0f) + 0.7f);
                if (this.game.activity2.random.nextInt(2) == 0) {
                    this.game.orbSprite.setFlippedHorizontal(true);
                } else {
                    this.game.orbSprite.setFlippedHorizontal(false);
                }
            }
            // These three timeouts turn the torch off once each mode's hint time has passed since
            // its last fire.
            if (this.game.boltHintShown && jCurrentTimeMillis - this.game.lastSparkTime > this.game.flashDelayMs) {
                this.game.boltHintShown = false;
                this.game.flashActive = false;
                this.game.activity2.turnFlashOff();
            }
            if (this.game.ringHintShown && jCurrentTimeMillis - this.game.lastModeTime > this.game.modeDelayMs) {
                this.game.ringHintShown = false;
                this.game.flashActive = false;
                this.game.activity2.turnFlashOff();
            }
            if (this.game.sparkHintShown && jCurrentTimeMillis - this.game.sparkDurationMs > this.game.modeHintDelayMs) {
                this.game.sparkHintShown = false;
                this.game.flashActive = false;
                this.game.activity2.turnFlashOff();
            }
        }
    }

    @Override // org.andengine.engine.handler.IUpdateHandler
    public final void reset() {
    }
}
