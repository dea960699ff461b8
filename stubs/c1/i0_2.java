// Stand-in for the consent SDK's entry point (obfuscated c1.i0_2): gives the consent-information object.
package c1;

import android.content.Context;

public final class i0_2 {
    private final Context context;

    private i0_2(Context context) {
        this.context = context.getApplicationContext();
    }

    public static i0_2 a(Context context) {
        return new i0_2(context);
    }

    /** The consent information of this app. */
    public p0_2 b() {
        return new p0_2(context);
    }
}
