// Stand-in for AndEngine's ScreenOrientation: the orientation the game activity keeps.
package org.andengine.engine.options;

public enum ScreenOrientation {
    /**
     * This is the only orientation here; AndEngine also has landscape and sensor ones.
     */
    PORTRAIT_FIXED
}
