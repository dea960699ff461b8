// Stand-in for AndEngine's Music: a music track that keeps its player state (playing, looping, volume, position) without sounding.
package org.andengine.audio.music;

public class Music {
    private final String assetPath;
    private boolean playing;
    private boolean looping;
    private float volume = 1f;
    private int positionMilliseconds;

    Music(String assetPath) {
        this.assetPath = assetPath;
    }

    public synchronized void play() {
        playing = true;
    }

    public synchronized void pause() {
        playing = false;
    }

    public synchronized boolean isPlaying() {
        return playing;
    }

    /** Moves the play position; with no real playback it stays where it was put. */
    public synchronized void seekTo(int milliseconds) {
        positionMilliseconds = milliseconds;
    }

    public synchronized int getPosition() {
        return positionMilliseconds;
    }

    public synchronized void setLooping(boolean looping) {
        this.looping = looping;
    }

    public synchronized boolean isLooping() {
        return looping;
    }

    public synchronized void setVolume(float volume) {
        this.volume = volume;
    }

    public synchronized float getVolume() {
        return volume;
    }

    public String getAssetPath() {
        return assetPath;
    }
}
