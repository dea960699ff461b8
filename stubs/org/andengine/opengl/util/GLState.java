// Stand-in for AndEngine's GLState: the render state entities adjust before drawing (no GL).
package org.andengine.opengl.util;

public class GLState {
    private boolean dither;

    /** Returns whether dithering was off before. */
    public boolean enableDither() {
        // Only a flag flips in this stub; AndEngine also enables dithering in GL.
        boolean changed = !dither;
        dither = true;
        return changed;
    }
}
