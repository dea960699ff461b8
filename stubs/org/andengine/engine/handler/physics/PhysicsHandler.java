// Stand-in for AndEngine's PhysicsHandler: moves its entity by its velocity on every frame.
package org.andengine.engine.handler.physics;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.IEntity;

public class PhysicsHandler implements IUpdateHandler {
    private final IEntity entity;
    private float velocityX;
    private float velocityY;

    public PhysicsHandler(IEntity entity) {
        this.entity = entity;
    }

    /** Units per second along x and y. */
    public void setVelocity(float velocityX, float velocityY) {
        this.velocityX = velocityX;
        this.velocityY = velocityY;
    }

    @Override
    public void onUpdate(float secondsElapsed) {
        // Only velocity is applied; AndEngine's handler also applies acceleration and angular
        // velocity.
        if (velocityX != 0f || velocityY != 0f) {
            entity.setPosition(entity.getX() + velocityX * secondsElapsed, entity.getY() + velocityY * secondsElapsed);
        }
    }

    @Override
    public void reset() {
        velocityX = 0f;
        velocityY = 0f;
    }
}
