// Stand-in for the Google Mobile Ads banner size (obfuscated q0.e_2): an adaptive banner for a width in dp.
package q0;

import android.content.Context;

public final class e_2 {
    /** Height in dp of the stand-in's banner, whatever the width. */
    private static final int HEIGHT_DP = 50;

    final int widthDp;
    final int heightDp;

    private e_2(int widthDp, int heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }

    /** A banner size as wide as the given width in dp. */
    public static e_2 a(Context context, int widthDp) {
        // The height is always 50 dp in this stub. The library's adaptive size derives its height
        // from the width and the device.
        return new e_2(widthDp, HEIGHT_DP);
    }
}
