// Stand-in for AndEngine's RenderSurfaceView: a plain View (no GL surface) that turns its touches into scene touches.
package org.andengine.opengl.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.input.touch.TouchEvent;

public class RenderSurfaceView extends View {
    private final Engine engine;

    public RenderSurfaceView(Context context, Engine engine) {
        super(context);
        this.engine = engine;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int[] size = engine.getEngineOptions().getResolutionPolicy()
                .measure(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        setMeasuredDimension(size[0], size[1]);
    }

    /**
     * Scales the view's pixels to the camera, so the far corner is the camera's width and height;
     * before the view has a size, its coordinates are taken as camera coordinates. Only the first
     * pointer's down, move, up and cancel are handed on.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE
                && action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL) {
            return true;
        }
        Camera camera = engine.getCamera();
        float x = event.getX();
        float y = event.getY();
        if (getWidth() > 0 && getHeight() > 0) {
            x = x * camera.getWidth() / getWidth();
            y = y * camera.getHeight() / getHeight();
        }
        engine.onTouchEvent(new TouchEvent(action, camera.getXMin() + x, camera.getYMin() + y));
        return true;
    }
}
