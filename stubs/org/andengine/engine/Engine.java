// Stand-in for AndEngine's Engine: holds the current scene and runs the frame loop on the main looper (no rendering).
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * While started, a frame runs about every 16 ms of the main looper's clock: the engine's update
 * handlers, then the current scene's tree, then a pass over the visible tree as drawing would make.
 */
public class Engine {
    private static final long FRAME_MILLIS = 16;

    private final EngineOptions engineOptions;
    private final TextureManager textureManager = new TextureManager();
    private final FontManager fontManager = new FontManager();
    private final VertexBufferObjectManager vertexBufferObjectManager = new VertexBufferObjectManager();
    private final SoundManager soundManager;
    private final MusicManager musicManager;
    private final GLState glState = new GLState();
    private final List<IUpdateHandler> updateHandlers = new CopyOnWriteArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable frame = this::onFrame;
    private volatile Scene scene;
    private boolean running;
    private long lastFrameMillis;

    public Engine(EngineOptions engineOptions) {
        this.engineOptions = engineOptions;
        this.soundManager = engineOptions.getAudioOptions().needsSound() ? new SoundManager() : null;
        this.musicManager = engineOptions.getAudioOptions().needsMusic() ? new MusicManager() : null;
    }

    public EngineOptions getEngineOptions() {
        return engineOptions;
    }

    public Camera getCamera() {
        return engineOptions.getCamera();
    }

    /** Safe from any thread; the next frame and touch go to this scene. */
    public void setScene(Scene scene) {
        this.scene = scene;
    }

    public Scene getScene() {
        return scene;
    }

    public void registerUpdateHandler(IUpdateHandler updateHandler) {
        updateHandlers.add(updateHandler);
    }

    /** May be called from inside the handler's own onUpdate. */
    public void unregisterUpdateHandler(IUpdateHandler updateHandler) {
        updateHandlers.remove(updateHandler);
    }

    public TextureManager getTextureManager() {
        return textureManager;
    }

    public FontManager getFontManager() {
        return fontManager;
    }

    public VertexBufferObjectManager getVertexBufferObjectManager() {
        return vertexBufferObjectManager;
    }

    public SoundManager getSoundManager() {
        if (soundManager == null) {
            throw new IllegalStateException("To enable the SoundManager, check the EngineOptions!");
        }
        return soundManager;
    }

    public MusicManager getMusicManager() {
        if (musicManager == null) {
            throw new IllegalStateException("To enable the MusicManager, check the EngineOptions!");
        }
        return musicManager;
    }

    public synchronized void start() {
        if (!running) {
            running = true;
            lastFrameMillis = SystemClock.uptimeMillis();
            handler.removeCallbacks(frame);
            handler.postDelayed(frame, FRAME_MILLIS);
        }
    }

    public synchronized void stop() {
        running = false;
        handler.removeCallbacks(frame);
    }

    private void onFrame() {
        long now = SystemClock.uptimeMillis();
        // Timed on the main looper's uptime clock; AndEngine ticks on its own update thread.
        float secondsElapsed = (now - lastFrameMillis) / 1000f;
        lastFrameMillis = now;
        onUpdate(secondsElapsed);
        synchronized (this) {
            if (running) {
                handler.removeCallbacks(frame);
                handler.postDelayed(frame, FRAME_MILLIS);
            }
        }
    }

    /** One frame: engine handlers, then the scene's update and the draw pass over it. */
    public void onUpdate(float secondsElapsed) {
        for (IUpdateHandler updateHandler : updateHandlers) {
            updateHandler.onUpdate(secondsElapsed);
        }
        Scene current = scene;
        if (current != null) {
            current.onUpdate(secondsElapsed);
            // Drawing follows the update on the same thread here; AndEngine draws from the GL
            // thread instead.
            current.onDraw(glState, getCamera());
        }
    }

    /** Hands a touch at scene coordinates to the current scene. */
    public boolean onTouchEvent(TouchEvent touchEvent) {
        Scene current = scene;
        // No surface-to-scene conversion here; AndEngine's engine first converts the touch through
        // the camera.
        return current != null && current.onSceneTouchEvent(touchEvent);
    }
}
