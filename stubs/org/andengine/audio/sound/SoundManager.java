// Stand-in for AndEngine's SoundManager: a handle passed to SoundFactory; there is no sound pool here.
package org.andengine.audio.sound;

public class SoundManager {
}
