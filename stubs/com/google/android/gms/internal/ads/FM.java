// Stand-in for the GMA internal ad data: a loader together with its listener's value.
package com.google.android.gms.internal.ads;

public class FM extends ox {
    public FM(yM loader, Object value) {
    }
}
