// Stand-in for AndEngine's Entity: a node of the scene tree with its transform, colour, modifiers and update handlers (no drawing).
package org.andengine.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.opengl.util.GLState;
import org.andengine.util.color.Color;

/**
 * Position is the top-left corner in the parent's coordinates, y pointing down. Scale turns about
 * the scale centre and rotation (degrees, clockwise) about the rotation centre, both local.
 * Children, modifiers and handlers are copy-on-write lists, so they may change while a frame walks
 * them, from any thread.
 */
public class Entity implements IEntity {
    private Entity parent;
    private final List<Entity> children = new CopyOnWriteArrayList<>();
    private final List<IEntityModifier> entityModifiers = new CopyOnWriteArrayList<>();
    private final List<IUpdateHandler> updateHandlers = new CopyOnWriteArrayList<>();
    private int zIndex;
    private boolean visible = true;
    private boolean ignoreUpdate;
    private float x;
    private float y;
    private float width;
    private float height;
    private float scaleX = 1f;
    private float scaleY = 1f;
    private float scaleCenterX;
    private float scaleCenterY;
    private float rotation;
    private float rotationCenterX;
    private float rotationCenterY;
    private float red = 1f;
    private float green = 1f;
    private float blue = 1f;
    private float alpha = 1f;

    public Entity() {
    }

    protected Entity(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    // Tree

    public void attachChild(IEntity entity) {
        Entity child = (Entity) entity;
        if (child.parent != null) {
            throw new IllegalStateException("Entity '" + child.getClass().getSimpleName()
                    + "' already has a parent: '" + child.parent.getClass().getSimpleName() + "'.");
        }
        child.parent = this;
        children.add(child);
    }

    public boolean detachChild(IEntity entity) {
        Entity child = (Entity) entity;
        if (child.parent != this || !children.remove(child)) {
            return false;
        }
        child.parent = null;
        return true;
    }

    public boolean detachSelf() {
        Entity p = parent;
        return p != null && p.detachChild(this);
    }

    public Entity getParent() {
        return parent;
    }

    public int getChildCount() {
        return children.size();
    }

    public Entity getChildByIndex(int index) {
        return children.get(index);
    }

    /** Orders the children by z-index; those with equal z-indexes keep their order. */
    public void sortChildren() {
        List<Entity> sorted = new ArrayList<>(children);
        sorted.sort((a, b) -> Integer.compare(a.zIndex, b.zIndex));
        children.clear();
        children.addAll(sorted);
    }

    public void setZIndex(int zIndex) {
        this.zIndex = zIndex;
    }

    // State

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }

    /** An entity that ignores updates runs neither its modifiers, handlers nor children. */
    public void setIgnoreUpdate(boolean ignoreUpdate) {
        this.ignoreUpdate = ignoreUpdate;
    }

    /** Culling saves drawing, and nothing is drawn. */
    public void setCullingEnabled(boolean cullingEnabled) {
    }

    /** There is no GL to blend with. */
    public void setBlendFunction(int source, int destination) {
    }

    /** Makes a recycled entity take part again. */
    public void reset() {
        // Only these two flags are reset; AndEngine's reset also restores rotation, scale and
        // colour and resets modifiers, handlers and children.
        visible = true;
        ignoreUpdate = false;
    }

    // Geometry

    @Override
    public float getX() {
        return x;
    }

    @Override
    public float getY() {
        return y;
    }

    @Override
    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public void setSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public void setScale(float scale) {
        setScale(scale, scale);
    }

    @Override
    public void setScale(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    public void setScaleX(float scaleX) {
        this.scaleX = scaleX;
    }

    public float getScaleX() {
        return scaleX;
    }

    public void setScaleCenter(float x, float y) {
        scaleCenterX = x;
        scaleCenterY = y;
    }

    public void setRotationCenter(float x, float y) {
        rotationCenterX = x;
        rotationCenterY = y;
    }

    /** Kept for the API; no skew is ever set, so the centre changes nothing. */
    public void setSkewCenter(float x, float y) {
    }

    @Override
    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public float getRotation() {
        return rotation;
    }

    // Colour

    public void setColor(float red, float green, float blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    /** Takes all four channels of the colour, alpha included. */
    public void setColor(Color color) {
        setColor(color.getRed(), color.getGreen(), color.getBlue());
        alpha = color.getAlpha();
    }

    public Color getColor() {
        // A fresh Color comes back on each call, so changing it leaves the entity alone; AndEngine
        // hands back the entity's own Color.
        return new Color(red, green, blue, alpha);
    }

    @Override
    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public float getAlpha() {
        return alpha;
    }

    // Coordinates

    private void parentToLocal(float[] p) {
        float px = p[0] - x;
        float py = p[1] - y;
        if (rotation != 0f) {
            double r = Math.toRadians(-rotation);
            float dx = px - rotationCenterX;
            float dy = py - rotationCenterY;
            px = rotationCenterX + (float) (dx * Math.cos(r) - dy * Math.sin(r));
            py = rotationCenterY + (float) (dx * Math.sin(r) + dy * Math.cos(r));
        }
        p[0] = scaleCenterX + (px - scaleCenterX) / scaleX;
        p[1] = scaleCenterY + (py - scaleCenterY) / scaleY;
    }

    private void localToParent(float[] p) {
        float px = scaleCenterX + (p[0] - scaleCenterX) * scaleX;
        float py = scaleCenterY + (p[1] - scaleCenterY) * scaleY;
        if (rotation != 0f) {
            double r = Math.toRadians(rotation);
            float dx = px - rotationCenterX;
            float dy = py - rotationCenterY;
            px = rotationCenterX + (float) (dx * Math.cos(r) - dy * Math.sin(r));
            py = rotationCenterY + (float) (dx * Math.sin(r) + dy * Math.cos(r));
        }
        p[0] = px + x;
        p[1] = py + y;
    }

    public float[] convertSceneToLocalCoordinates(float sceneX, float sceneY) {
        float[] p = parent == null ? new float[] {sceneX, sceneY} : parent.convertSceneToLocalCoordinates(sceneX, sceneY);
        parentToLocal(p);
        return p;
    }

    public float[] convertLocalToSceneCoordinates(float localX, float localY) {
        float[] p = {localX, localY};
        for (Entity e = this; e != null; e = e.parent) {
            e.localToParent(p);
        }
        return p;
    }

    /** Whether the scene point falls on this entity, with its scale and rotation and its parents'. */
    public boolean contains(float sceneX, float sceneY) {
        float[] p = convertSceneToLocalCoordinates(sceneX, sceneY);
        return p[0] >= 0f && p[0] <= width && p[1] >= 0f && p[1] <= height;
    }

    /** Left, top, right and bottom of the entity's bounding box in scene coordinates. */
    private float[] sceneBounds() {
        float[] b = {Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE};
        float[][] corners = {{0f, 0f}, {width, 0f}, {0f, height}, {width, height}};
        for (float[] c : corners) {
            float[] p = convertLocalToSceneCoordinates(c[0], c[1]);
            b[0] = Math.min(b[0], p[0]);
            b[1] = Math.min(b[1], p[1]);
            b[2] = Math.max(b[2], p[0]);
            b[3] = Math.max(b[3], p[1]);
        }
        return b;
    }

    /** Whether the two entities' bounding boxes in scene coordinates overlap. */
    public boolean collidesWith(Entity other) {
        float[] a = sceneBounds();
        float[] b = other.sceneBounds();
        // These are axis-aligned bounding boxes, so rotated entities can collide here where
        // AndEngine's check on their true corners finds no overlap.
        return a[0] <= b[2] && b[0] <= a[2] && a[1] <= b[3] && b[1] <= a[3];
    }

    // Modifiers and handlers

    /** Starts the modifier on this entity; one already running here is not added twice. */
    public void registerEntityModifier(IEntityModifier modifier) {
        if (!entityModifiers.contains(modifier)) {
            entityModifiers.add(modifier);
        }
    }

    public boolean unregisterEntityModifier(IEntityModifier modifier) {
        return entityModifiers.remove(modifier);
    }

    public void registerUpdateHandler(IUpdateHandler handler) {
        updateHandlers.add(handler);
    }

    // Frame

    public void onUpdate(float secondsElapsed) {
        if (!ignoreUpdate) {
            onManagedUpdate(secondsElapsed);
        }
    }

    /**
     * Runs the modifiers (a finished one is dropped, unless its finish hook re-armed it), then
     * the update handlers, then the children.
     */
    protected void onManagedUpdate(float secondsElapsed) {
        for (IEntityModifier modifier : entityModifiers) {
            if (entityModifiers.contains(modifier)) {
                modifier.onUpdate(secondsElapsed, this);
                if (modifier.isFinished()) {
                    entityModifiers.remove(modifier);
                }
            }
        }
        for (IUpdateHandler handler : updateHandlers) {
            handler.onUpdate(secondsElapsed);
        }
        for (Entity child : children) {
            child.onUpdate(secondsElapsed);
        }
    }

    /** Walks the visible tree in child order, as drawing would, calling preDraw; nothing is drawn. */
    public void onDraw(GLState glState, Camera camera) {
        if (!visible) {
            return;
        }
        preDraw(glState, camera);
        for (Entity child : children) {
            child.onDraw(glState, camera);
        }
    }

    protected void preDraw(GLState glState, Camera camera) {
    }
}
