/*
 * Scene-wide touch handler for GameScene that fires the current mode on touch-down and calls
 * onContinue on touch-up.
 */
package com.privanex.magicwand;

import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;

final class GameTouchListener2 implements IOnSceneTouchListener {
    final GameScene game;

    GameTouchListener2(GameScene gameScene) {
        this.game = gameScene;
    }

    @Override // org.andengine.entity.scene.IOnSceneTouchListener
    public final boolean onSceneTouchEvent(Scene scene, TouchEvent touchEvent) {
        // Modes 0, 2 and 3 fire on every press. Modes 1, 4 and 5 fire only when more than their
        // own delay has passed since that mode's last fire, and only then store the new time. For
        // example, with boltDelayMs 300 and lastBoltTime 1000, a press at 1250 is ignored and one
        // at 1301 fires. Any other sliderStep does nothing.
        if (touchEvent.isActionDown()) {
            long now = System.currentTimeMillis();
            if (this.game.sliderStep == 0) {
                this.game.activateMode();
            } else if (this.game.sliderStep == 1 && now - this.game.lastBoltTime > this.game.boltDelayMs) {
                this.game.activateMode();
                this.game.lastBoltTime = now;
            } else if (this.game.sliderStep == 2) {
                this.game.activateMode();
            } else if (this.game.sliderStep == 3) {
                this.game.activateMode();
            } else if (this.game.sliderStep == 4 && now - this.game.lastRingTime > this.game.ringDelayMs) {
                this.game.activateMode();
                this.game.lastRingTime = now;
            } else if (this.game.sliderStep == 5 && now - this.game.lastSparkTime > this.game.sparkDelayMs) {
                this.game.activateMode();
                this.game.lastSparkTime = now;
            }
        } else if (touchEvent.isActionUp()) {
            this.game.onContinue();
        }
        // Returns true for every event, so the scene treats each touch as handled.
        return true;
    }
}
