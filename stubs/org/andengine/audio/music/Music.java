// Stand-in for AndEngine's Music: a music track that keeps whether it plays, without sounding.
package org.andengine.audio.music;

public class Music {
    private final String assetPath;
    private boolean playing;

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

    /** Moves the play position; there is no real playback to move. */
    public synchronized void seekTo(int milliseconds) {
    }

    /** Looping matters only to real playback. */
    public synchronized void setLooping(boolean looping) {
    }

    /** The volume matters only to real playback. */
    public synchronized void setVolume(float volume) {
    }

    public String getAssetPath() {
        return assetPath;
    }
}
