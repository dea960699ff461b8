// Stand-in for AndEngine's SoundFactory: makes a Sound from a sound asset, which must exist.
package org.andengine.audio.sound;

import android.content.Context;

import java.io.IOException;

public final class SoundFactory {
    private SoundFactory() {
    }

    /** Throws IOException when the asset cannot be opened. */
    public static Sound createSoundFromAsset(SoundManager soundManager, Context context, String assetPath) throws IOException {
        // The manager is ignored; AndEngine's factory loads the sound into the manager's pool and
        // registers it.
        context.getAssets().open(assetPath).close();
        return new Sound(assetPath);
    }
}
