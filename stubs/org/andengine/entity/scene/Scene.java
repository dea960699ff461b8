// Stand-in for AndEngine's Scene: the root entity the engine shows; it hands touches to its touch areas and its touch listener.
package org.andengine.entity.scene;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.Background;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
    private final List<ITouchArea> touchAreas = new CopyOnWriteArrayList<>();
    private volatile Background background = new Background(0f, 0f, 0f);
    private IOnSceneTouchListener onSceneTouchListener;
    private boolean touchAreaBindingOnActionDownEnabled;
    private boolean onAreaTouchTraversalFrontToBack;
    /**
     * One binding serves every touch, unlike AndEngine's Scene, which keeps a binding for each
     * pointer.
     */
    private ITouchArea boundTouchArea;

    public Scene() {
    }

    public void setBackground(Background background) {
        this.background = background;
    }

    public Background getBackground() {
        return background;
    }

    public void registerTouchArea(ITouchArea touchArea) {
        touchAreas.add(touchArea);
    }

    public boolean unregisterTouchArea(ITouchArea touchArea) {
        if (boundTouchArea == touchArea) {
            boundTouchArea = null;
        }
        return touchAreas.remove(touchArea);
    }

    public List<ITouchArea> getTouchAreas() {
        return touchAreas;
    }

    /** When enabled, the area that took an action down also gets the moves and the up that follow. */
    public void setTouchAreaBindingOnActionDownEnabled(boolean enabled) {
        this.touchAreaBindingOnActionDownEnabled = enabled;
        if (!enabled) {
            boundTouchArea = null;
        }
    }

    /** The last registered area is asked first; by default areas are asked in registration order. */
    public void setOnAreaTouchTraversalFrontToBack() {
        this.onAreaTouchTraversalFrontToBack = true;
    }

    public void setOnSceneTouchListener(IOnSceneTouchListener listener) {
        this.onSceneTouchListener = listener;
    }

    /**
     * Gives a touch at scene coordinates to the bound area, else to the first area that contains
     * it and handles it, else to the scene touch listener. Returns whether anyone handled it.
     */
    public boolean onSceneTouchEvent(TouchEvent event) {
        float x = event.getX();
        float y = event.getY();
        if (touchAreaBindingOnActionDownEnabled && !event.isActionDown()) {
            ITouchArea bound = boundTouchArea;
            if (bound != null) {
                if (event.isActionUp() || event.isActionCancel()) {
                    boundTouchArea = null;
                }
                if (deliver(bound, event)) {
                    return true;
                }
            }
        }
        ITouchArea[] areas = touchAreas.toArray(new ITouchArea[0]);
        for (int i = 0; i < areas.length; i++) {
            ITouchArea area = areas[onAreaTouchTraversalFrontToBack ? areas.length - 1 - i : i];
            if (area.contains(x, y) && deliver(area, event)) {
                if (touchAreaBindingOnActionDownEnabled && event.isActionDown()) {
                    boundTouchArea = area;
                }
                return true;
            }
        }
        IOnSceneTouchListener listener = onSceneTouchListener;
        return listener != null && listener.onSceneTouchEvent(this, event);
    }

    private static boolean deliver(ITouchArea area, TouchEvent event) {
        float[] local = area.convertSceneToLocalCoordinates(event.getX(), event.getY());
        return area.onAreaTouched(event, local[0], local[1]);
    }
}
