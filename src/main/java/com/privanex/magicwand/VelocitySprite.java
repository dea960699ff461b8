/*
 * A 10x10 spark sprite that starts centered horizontally at the wand's height and moves under a
 * PhysicsHandler. Each frame, onManagedUpdate adds the acceleration to the velocity and passes it
 * to the handler, so speed grows by a fixed step per frame, whatever the frame time. Its
 * FadeOutModifier2 returns it to GameScene when the fade ends.
 */
package com.privanex.magicwand;

import org.andengine.engine.handler.physics.PhysicsHandler;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class VelocitySprite extends Sprite {
    float alpha = 0.6f;
    PhysicsHandler physicsHandler;
    AlphaModifier fadeModifier;
    final GameScene gameScene;

    public VelocitySprite(GameScene scene, VertexBufferObjectManager vertexBufferObjectManager) {
        super(0.0f, 0.0f, 10.0f, 10.0f, scene.activity2.sparkRegion, vertexBufferObjectManager);
        gameScene = scene;
        setZIndex(9);
        setCullingEnabled(true);
        setScaleCenter(getWidth() / 2.0f, getHeight() / 2.0f);
        setRotationCenter(getWidth() / 2.0f, getHeight() / 2.0f);
        // Integer division centers the sprite; for example, a width of 480 gives 240, minus half
        // of 10 gives x = 235.
        int wandSpriteXCenter = MainActivity.CAMERA_WIDTH/2;
        setPosition(wandSpriteXCenter - getWidth() / 2.0f,
                    scene.wandSprite.getY() - getHeight() / 2.0f);
        physicsHandler = new PhysicsHandler(this);
        registerUpdateHandler(physicsHandler);
        fadeModifier = new FadeOutModifier2(this, scene.activity2.easeIn, scene);
    }

    @Override
    protected final void onManagedUpdate(float secs) {
        // Acceleration is added per frame and not scaled by secs: with accelerationY 2 starting
        // from 0, three frames give velocities 2, 4 and 6.
        float newX = velocityX + accelerationX;
        float newY = velocityY + accelerationY;

        velocityX = newX;
        velocityY = newY;
        // The velocity is set before super.onManagedUpdate runs the registered handler, so this
        // frame's move already uses the new value.
        physicsHandler.setVelocity(newX, newY);
        super.onManagedUpdate(secs);
    }

    float accelerationX = 0.0f;
    float accelerationY = 0.0f;
    float velocityX = 0.0f;
    float velocityY = 0.0f;
    float maxSpeed = 400;
    float jumpHeight = 40.0f;


    @Override
    public final void reset() {
        // Only update and visibility are restored; position, velocity and acceleration keep their
        // previous values.
        setIgnoreUpdate(false);
        setVisible(true);
    }
}
