// Stand-in for AndEngine's EngineOptions: what the game asks of the engine and its activity.
package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;

public class EngineOptions {
    private final boolean fullscreen;
    private final ScreenOrientation screenOrientation;
    private final RatioResolutionPolicy resolutionPolicy;
    private final Camera camera;
    private final AudioOptions audioOptions = new AudioOptions();

    /**
     * This stub's constructor takes only a RatioResolutionPolicy, while AndEngine's takes any
     * IResolutionPolicy, so no other resolution policy can be passed here.
     */
    public EngineOptions(boolean fullscreen, ScreenOrientation screenOrientation, RatioResolutionPolicy resolutionPolicy,
            Camera camera) {
        this.fullscreen = fullscreen;
        this.screenOrientation = screenOrientation;
        this.resolutionPolicy = resolutionPolicy;
        this.camera = camera;
    }

    public boolean isFullscreen() {
        return fullscreen;
    }

    public ScreenOrientation getScreenOrientation() {
        return screenOrientation;
    }

    public RatioResolutionPolicy getResolutionPolicy() {
        return resolutionPolicy;
    }

    public Camera getCamera() {
        return camera;
    }

    public AudioOptions getAudioOptions() {
        return audioOptions;
    }

    /** Whether the engine offers music and sound; neither is on unless asked for. */
    public static class AudioOptions {
        private boolean needsMusic;
        private boolean needsSound;

        public AudioOptions setNeedsMusic(boolean needsMusic) {
            this.needsMusic = needsMusic;
            return this;
        }

        public boolean needsMusic() {
            return needsMusic;
        }

        public AudioOptions setNeedsSound(boolean needsSound) {
            this.needsSound = needsSound;
            return this;
        }

        public boolean needsSound() {
            return needsSound;
        }
    }
}
