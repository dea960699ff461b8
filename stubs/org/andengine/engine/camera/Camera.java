// Stand-in for AndEngine's Camera: the rectangle of the scene that the screen shows.
package org.andengine.engine.camera;

public class Camera {
    private final float x;
    private final float y;
    private final float width;
    private final float height;

    public Camera(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public float getXMin() {
        return x;
    }

    public float getYMin() {
        return y;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }
}
