// Stand-in for AndEngine's MusicManager: a handle passed to MusicFactory; there is no player here.
package org.andengine.audio.music;

public class MusicManager {
}
