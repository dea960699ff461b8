// Stand-in for AndEngine's Sound: a short sound effect that records its plays instead of sounding.
package org.andengine.audio.sound;

public class Sound {
    private final String assetPath;
    private int playCount;

    Sound(String assetPath) {
        this.assetPath = assetPath;
    }

    public synchronized void play() {
        playCount++;
    }

    /** How often play() was called. */
    public synchronized int getPlayCount() {
        return playCount;
    }

    public String getAssetPath() {
        return assetPath;
    }
}
