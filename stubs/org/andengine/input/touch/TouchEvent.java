// Stand-in for AndEngine's TouchEvent: one touch action at scene coordinates.
package org.andengine.input.touch;

import android.view.MotionEvent;

public class TouchEvent {
    private final int action;
    private final float x;
    private final float y;

    /** Action is a MotionEvent action (ACTION_DOWN, ACTION_MOVE, ACTION_UP, ACTION_CANCEL). */
    public TouchEvent(int action, float x, float y) {
        this.action = action;
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public boolean isActionDown() {
        return action == MotionEvent.ACTION_DOWN;
    }

    public boolean isActionMove() {
        return action == MotionEvent.ACTION_MOVE;
    }

    public boolean isActionUp() {
        return action == MotionEvent.ACTION_UP;
    }

    public boolean isActionCancel() {
        return action == MotionEvent.ACTION_CANCEL;
    }
}
