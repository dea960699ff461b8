/*
 * Turns touches on the second game scene into effects: a down event dispatches on sliderStep, and
 * an up event calls onContinue. Modes 0 and 3 start on every down event, while modes 1, 4 and 5
 * fire only after a time gap measured from a stored timestamp. Mode 2 starts every time but
 * records when it did. Mode 4 launches a pooled laser directly here instead of going through
 * startMode.
 */
package com.privanex.magicwand;

import java.util.ArrayList;

import org.andengine.audio.sound.Sound;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.color.Color;
import org.andengine.util.modifier.BaseDoubleValueSpanModifier;

final class GameTouchListener implements IOnSceneTouchListener {
   final GameScene2 gameScene;


   GameTouchListener(GameScene2 gameScene) {
      this.gameScene = gameScene;
   }

   @Override
   public final boolean onSceneTouchEvent(Scene scene, TouchEvent event) {
      boolean actionDown = event.isActionDown();
      GameScene2 gameScene = this.gameScene;
      if(actionDown) {
         long now = System.currentTimeMillis();
         int mode = gameScene.sliderStep;
         if(mode == 0) {
            gameScene.startMode();
         } else if(mode == 1 && now - gameScene.pressStartTime > gameScene.spawnInterval) {
            gameScene.startMode();
            gameScene.pressStartTime = now;
         } else if(mode == 2) {
            gameScene.startMode();
            gameScene.lastEffectTime = now;
         } else if(mode == 3) {
            gameScene.startMode();
         } else if(mode == 4 && now - gameScene.pressStartTime > gameScene.spawnInterval) {
            gameScene.pressStartTime = now;
            // The laser rises from the wand top to just above the screen at the centered x, in a
            // random palette color, reaching full size in a third of its move time.
            LaserSprite bolt = GameScene2.obtainLaser(gameScene);
            bolt.unregisterEntityModifier(bolt.moveModifier);
            bolt.unregisterEntityModifier(bolt.scaleModifier);
            BaseDoubleValueSpanModifier move = bolt.moveModifier;
            float duration = bolt.baseSpeed;
            float centerX = MainActivity.CAMERA_WIDTH / 2.0F;
            float fromX = centerX - bolt.getWidth() / 2.0F;
            float toX = centerX - bolt.getWidth() / 2.0F;
            GameScene2 boltScene = bolt.game;
            move.reset(duration, fromX, toX, boltScene.wandSprite.getY() - bolt.getHeight() / 2.0F, -bolt.getHeight());
            bolt.registerEntityModifier(bolt.moveModifier);
            MainActivity boltActivity = boltScene.activity3;
            ArrayList colors = boltActivity.colorPalette;
            bolt.setColor((Color)colors.get(boltActivity.random.nextInt(colors.size())));
            bolt.scaleModifier.reset(bolt.baseSpeed / 3.0F, 0.0F, 1.0F, 0.0F, 1.0F);
            bolt.registerEntityModifier(bolt.scaleModifier);

            try {
               Sound sound = boltScene.laserSound;
               if(sound != null) {
                  sound.play();
               }
            } catch (Exception e) {
               ;
            }

            MainActivity activity = gameScene.activity3;
            if(activity.vibrationEnabled) {
               try {
                  gameScene.activity.vibrator.vibrate(120L);
               } catch (Exception e) {
                  ;
               }
            }

            // isRunning keeps later lasers from turning the torch on again while it stays set.
            if(!gameScene.isRunning && activity.flashEnabled) {
               gameScene.isRunning = true;
               // Marked active so that the update handler turns the torch off sparkInterval later.
               gameScene.isActive = true;
               activity.turnFlashTorchOn();
            }
         } else if(mode == 5 && now - gameScene.lastSparkTime > gameScene.maxSparkDuration) {
            gameScene.startMode();
            gameScene.lastSparkTime = now;
         }
      } else if(event.isActionUp()) {
         gameScene.onContinue();
      }

      // Returning true consumes every event, including moves, which otherwise cause no action.
      return true;
   }
}
