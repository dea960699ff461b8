/*
 * Drives GameScene2's per-frame effects while isActive, with sliderStep as the mode. Modes 0 and 2
 * blink the torch, mode 0 also rerolls the chain sprites, mode 1 charges the electric ball from
 * the time held, mode 2 plays spark sounds faster over time, and mode 3 blinks the torch on its
 * own delay. All timing compares wall-clock milliseconds with timestamps stored on the scene.
 */
package com.privanex.magicwand;

import org.andengine.audio.sound.Sound;
import org.andengine.engine.handler.IUpdateHandler;

/** Runs every frame. */
final class WandSceneUpdateHandler implements IUpdateHandler {
    final GameScene2 scene;

    @Override
    public final void reset() {
    }

    WandSceneUpdateHandler(GameScene2 gamescene2) {
        this.scene = gamescene2;
    }

    @Override
    public final void onUpdate(float secondsElapsed) {
        if (this.scene.isActive) {
            long now = System.currentTimeMillis();
            int mode = this.scene.sliderStep;
            MainActivity activity = this.scene.activity3;
            // Modes 0 and 2 toggle the torch once per strobeDelay; without a flash nothing
            // changes, and flashActive stays false.
            if (mode == 0 || mode == 2) {
                long sinceCycleStart = now - this.scene.cycleStartTime;
                // cycleStartTime is set to now, not advanced by strobeDelay, so each toggle can
                // land up to one frame late and that lateness is not made up.
                if (sinceCycleStart > this.scene.strobeDelay) {
                    this.scene.cycleStartTime = now;
                    // flashActive is shared with mode 3 and the isRunning branch, so a change of
                    // mode continues from the torch's current state.
                    if (!this.scene.flashActive && activity.hasFlash) {
                        this.scene.flashActive = true;
                        activity.turnFlashTorchOn();
                    } else {
                        if (activity.hasFlash) {
                            this.scene.flashActive = false;
                            activity.turnFlashOff();
                        }
                    }
                }
            }
            mode = this.scene.sliderStep;
            long elapsed;
            if (mode == 0) {
                elapsed = now - this.scene.lastChainTime;
                if (elapsed > this.scene.chainDelay) {
                    this.scene.lastChainTime = now;
                    // nextInt(4) picks tiles 0 to 3, independently for each chain.
                    this.scene.leftChain.setCurrentTileIndex(activity.random.nextInt(4));
                    this.scene.rightChain.setCurrentTileIndex(activity.random.nextInt(4));
                    // Random chain scales: 0.4 - 1.0
                    float leftScale = (float) activity.random.nextInt(61) / 100f + 0.4f;
                    // nextInt(61) yields 0 to 60 hundredths, so a draw of 25 gives 0.25 + 0.4 =
                    // 0.65; only the X scale is changed.
                    float rightScale = (float) activity.random.nextInt(61) / 100f + 0.4f;
                    this.scene.leftChain.setScaleX(leftScale);
                    this.scene.rightChain.setScaleX(rightScale);
                    // Random flip horizontal
                    if (activity.random.nextInt(2) == 0) {
                        this.scene.leftChain.setFlippedHorizontal(true);
                    } else {
                        this.scene.leftChain.setFlippedHorizontal(false);
                    }
                    if (activity.random.nextInt(2) == 0) {
                        this.scene.rightChain.setFlippedHorizontal(true);
                    } else {
                        this.scene.rightChain.setFlippedHorizontal(false);
                    }
                }
            }
            mode = this.scene.sliderStep;
            if (mode == 1) {
                elapsed = now - this.scene.pressStartTime;
                // Over 700 ms of holding gives tile 1, over 1400 ms gives tile 2 and over 2100 ms
                // gives tile 3. The checks run in rising order, so at 1500 ms tile 1 and then tile
                // 2 are set; below 700 ms the tile is left as it is.
                if (elapsed > 700f) {
                    this.scene.electricBall.setCurrentTileIndex(1);
                }
                if (now - this.scene.pressStartTime > 1400f) {
                    this.scene.electricBall.setCurrentTileIndex(2);
                }
                if (now - this.scene.pressStartTime > 2100f) {
                    this.scene.electricBall.setCurrentTileIndex(3);
                }
                // Grows with the square of the held time in seconds, plus a 0.1 base increment
                elapsed = now - this.scene.pressStartTime;
                this.scene.chargeAmount = (float) (Math.pow(elapsed / 1000f, 2) + 0.1f);
                // elapsed / 1000f is float division, so 2500 ms gives 2.5² + 0.1 = 6.35 degrees
                // added per frame; the cap of 300 is reached after about 17.32 s.
                if (this.scene.chargeAmount > 300f) {
                    this.scene.chargeAmount = 300f;
                }
                this.scene.electricBall.setRotation(this.scene.electricBall.getRotation() + this.scene.chargeAmount);
                float ballScale = 0.7f + (float) activity.random.nextInt(31) / 100f; // 0.7 - 1.0
                this.scene.electricBall.setScale(ballScale);
            }
            mode = this.scene.sliderStep;
            if (mode == 2) {
                long stepMs = 100L;
                this.scene.sparkCount = (int) ((now - this.scene.lastEffectTime) / stepMs);
                if (this.scene.sparkCount > 150) {
                    this.scene.sparkCount = 150;
                }
                // For example, 3 s since lastEffectTime gives 30 steps and 190 - 90 = 100 ms
                // between sounds.
                this.scene.spawnDelay = 190L - this.scene.sparkCount * 3;
                // The 40 ms floor is reached at 50 steps (5 s), so sparkCount values up to the 150
                // cap no longer change the delay.
                if (this.scene.spawnDelay < 40L) {
                    this.scene.spawnDelay = 40L;
                }
                if (now - this.scene.lastSpawnTime > this.scene.spawnDelay) {
                    this.scene.lastSpawnTime = now;
                    // A null array or slot skips playback, but lastSpawnTime has already moved on,
                    // so the next try still waits a full spawnDelay.
                    int idx = activity.random.nextInt(5);
                    Sound[] sparkSnds = this.scene.sparkSounds;
                    if (sparkSnds != null) {
                        Sound snd = sparkSnds[idx];
                        if (snd != null) snd.play();
                    }
                }
            }
            mode = this.scene.sliderStep;
            if (mode == 3) {
                elapsed = now - this.scene.lastPulseTime;
                if (elapsed > this.scene.pulseDelay) {
                    this.scene.lastPulseTime = now;
                    // The same toggle as in modes 0 and 2, but timed by pulseDelay and
                    // lastPulseTime.
                    if (!this.scene.flashActive && activity.hasFlash) {
                        this.scene.flashActive = true;
                        activity.turnFlashTorchOn();
                    } else {
                        if (activity.hasFlash) {
                            this.scene.flashActive = false;
                            activity.turnFlashOff();
                        }
                    }
                }
            }
            if (this.scene.isRunning) {
                // Measured from the last laser, so the torch goes off sparkInterval after it.
                elapsed = now - this.scene.pressStartTime;
                if (elapsed > this.scene.sparkInterval) {
                    // isRunning is cleared first, so this fires once; turnFlashOff is called even
                    // without hasFlash, unlike in the toggles above.
                    this.scene.isRunning = false;
                    this.scene.flashActive = false;
                    activity.turnFlashOff();
                }
            }
        }
    }
}
