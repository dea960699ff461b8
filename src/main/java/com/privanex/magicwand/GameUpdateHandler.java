/*
 * Per-frame driver for GameScene's effects. While the scene is active, it reads the wall clock
 * once and compares it with the per-mode last-fire times and delays stored on the scene. It
 * strobes the torch, randomizes the chain, flash and orb sprites for the current sliderStep, and
 * turns the torch off when a mode's torch time runs out. GameTouchListener2 writes the same
 * lastBoltTime, lastRingTime and lastSparkTime fields, so the two classes share this timing state.
 */
package com.privanex.magicwand;

import org.andengine.engine.handler.IUpdateHandler;

final class GameUpdateHandler implements IUpdateHandler {
    final GameScene game;

    GameUpdateHandler(GameScene gameScene) {
        this.game = gameScene;
    }

    @Override // org.andengine.engine.handler.IUpdateHandler
    public final void onUpdate(float secondsElapsed) {
        // Nothing runs while isActive is false, so the last-fire times keep ageing, and the first
        // update after reactivation can fire at once.
        if (this.game.isActive) {
            long now = System.currentTimeMillis();
            // In modes 0 and 2 the torch toggles every strobeDelayMs when the device supports a
            // flash, giving a strobe.
            if ((this.game.sliderStep == 0 || this.game.sliderStep == 2) && now - this.game.lastStrobeTime > this.game.strobeDelayMs) {
                this.game.lastStrobeTime = now;
                // flashActive records the torch state, so each firing flips it. Without a flash
                // neither branch runs and flashActive keeps its value.
                if (!this.game.flashActive && this.game.activity2.hasFlash) {
                    this.game.flashActive = true;
                    this.game.activity2.turnFlashTorchOn();
                } else if (this.game.activity2.hasFlash) {
                    this.game.flashActive = false;
                    this.game.activity2.turnFlashOff();
                }
            }
            // Mode 0 redraws the three chain sprites each chainDelayMs with a random tile from 0
            // to 3.
            if (this.game.sliderStep == 0 && now - this.game.lastChainTime > this.game.chainDelayMs) {
                this.game.lastChainTime = now;
                this.game.chainSpriteA.setCurrentTileIndex(this.game.activity2.random.nextInt(4));
                this.game.chainSpriteB.setCurrentTileIndex(this.game.activity2.random.nextInt(4));
                this.game.chainSpriteC.setCurrentTileIndex(this.game.activity2.random.nextInt(4));
                // nextInt(61) gives 0 to 60, so each horizontal scale lies from 0.4 to 1.0. For
                // example, a draw of 25 gives 0.25 + 0.4 = 0.65.
                this.game.chainSpriteA.setScaleX((this.game.activity2.random.nextInt(61) / 100.0f) + 0.4f);
                this.game.chainSpriteB.setScaleX((this.game.activity2.random.nextInt(61) / 100.0f) + 0.4f);
                this.game.chainSpriteC.setScaleX((this.game.activity2.random.nextInt(61) / 100.0f) + 0.4f);
                // Each chain sprite flips on its own coin toss, with even odds.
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
            } else if (this.game.sliderStep == 2 && now - this.game.lastFlashTime > this.game.flashDelayMs) {
                this.game.lastFlashTime = now;
                // Mode 2 takes a sprite from GameScene.obtainFlash, then gives it a random
                // rotation and a random palette colour. Unregistering both modifiers before
                // resetting them keeps the sprite from running two copies of either.
                MovingSprite flash = GameScene.obtainFlash(this.game);
                flash.setRotation(flash.game.activity2.random.nextInt(360));
                flash.unregisterEntityModifier(flash.moveModifier);
                flash.unregisterEntityModifier(flash.scaleModifier);
                MainActivity mainActivity = flash.game.activity2;
                flash.setColor(mainActivity.colorPalette.get(mainActivity.random.nextInt(mainActivity.colorPalette.size())));
                // The move starts centred horizontally at the wand's y, less half the flash
                // height. It ends at y equal to minus the flash height, within 150 of centre on x.
                // For example, with a 480 camera and a 60 wide flash, the start x is 210 and the
                // end x falls from 60 to 360.
                flash.moveModifier.reset(flash.moveDuration, (MainActivity.CAMERA_WIDTH / 2.0f) - (flash.getWidth() / 2.0f), ((MainActivity.CAMERA_WIDTH / 2.0f) - (flash.getWidth() / 2.0f)) - 150.0f + mainActivity.random.nextInt(301), flash.game.wandSprite.getY() - (flash.getHeight() / 2.0f), -flash.getHeight());
                flash.registerEntityModifier(flash.moveModifier);
                // The flash grows from scale 0 to 1 over the first quarter of its move duration.
                flash.scaleModifier.reset(flash.moveDuration / 4.0f, 0.0f, 1.0f, 0.0f, 1.0f);
                flash.registerEntityModifier(flash.scaleModifier);
            } else if (this.game.sliderStep == 3 && now - this.game.lastOrbTime > this.game.orbDelayMs) {
                this.game.lastOrbTime = now;
                this.game.orbSprite.setRotation(this.game.activity2.random.nextInt(360));
                // The orb scale is nextInt(31) / 100 + 0.7, so it falls from 0.7 to 1.0.
                this.game.orbSprite.setScale((this.game.activity2.random.nextInt(31) / 100.0f) + 0.7f);
                if (this.game.activity2.random.nextInt(2) == 0) {
                    this.game.orbSprite.setFlippedHorizontal(true);
                } else {
                    this.game.orbSprite.setFlippedHorizontal(false);
                }
            }
            // These three timeouts turn the torch off once each mode's torch time has passed since
            // its last fire.
            if (this.game.boltTorchOn && now - this.game.lastBoltTime > this.game.boltTorchMs) {
                this.game.boltTorchOn = false;
                // Clearing flashActive here means the next strobe toggle in mode 0 or 2 turns the
                // torch on.
                this.game.flashActive = false;
                this.game.activity2.turnFlashOff();
            }
            if (this.game.ringTorchOn && now - this.game.lastRingTime > this.game.ringTorchMs) {
                this.game.ringTorchOn = false;
                this.game.flashActive = false;
                this.game.activity2.turnFlashOff();
            }
            if (this.game.sparkTorchOn && now - this.game.lastSparkTime > this.game.sparkTorchMs) {
                this.game.sparkTorchOn = false;
                this.game.flashActive = false;
                this.game.activity2.turnFlashOff();
            }
        }
    }

    @Override // org.andengine.engine.handler.IUpdateHandler
    public final void reset() {
    }
}
