// Stand-in for the GMA internal ad loader: e() loads for a request, b() gives what it loaded.
package com.google.android.gms.internal.ads;

import request.AdRequest;

public class yM {
    private AdRequest loaded;

    public yM(JU wrapper) {
    }

    /** Plain stand-in: a load completes at once with the request it was given. */
    public void e(AdRequest request) {
        loaded = request;
    }

    /** The loaded request, or null before any load. */
    public Object b() {
        return loaded;
    }
}
