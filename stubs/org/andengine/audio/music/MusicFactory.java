// Stand-in for AndEngine's MusicFactory: makes a Music from a music asset, which must exist.
package org.andengine.audio.music;

import android.content.Context;

import java.io.IOException;

public final class MusicFactory {
    private MusicFactory() {
    }

    /** Throws IOException when the asset cannot be opened. */
    public static Music createMusicFromAsset(MusicManager musicManager, Context context, String assetPath) throws IOException {
        // The manager is ignored; AndEngine's factory registers the new music with it.
        context.getAssets().open(assetPath).close();
        return new Music(assetPath);
    }
}
