// Stand-in for the Google Mobile Ads request builder (obfuscated q0.d_2): b adds the extras, c builds.
package q0;

import android.os.Bundle;

public final class d_2 {
    private final Bundle extras = new Bundle();

    public d_2() {
    }

    /** Adds the given extras to the request. */
    public d_2 b(Bundle bundle) {
        extras.putAll(bundle);
        return this;
    }

    /** Builds the request; it keeps a copy of the extras added so far. */
    public AdRequest c() {
        return new AdRequest(new Bundle(extras));
    }
}
