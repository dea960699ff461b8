// Stand-in for the Google Mobile Ads ad request (q0.AdRequest): keeps the extras it was built with.
package q0;

import android.os.Bundle;

public final class AdRequest {
    private final Bundle extras;

    AdRequest(Bundle extras) {
        this.extras = extras;
    }

    /** The extras bundle given to the builder (max_ad_content_rating, npa, rdp, ...). */
    public Bundle getExtras() {
        return extras;
    }
}
