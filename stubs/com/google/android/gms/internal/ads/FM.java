// Stand-in for the GMA internal ad data: a loader together with its listener's value.
package com.google.android.gms.internal.ads;

public class FM extends ox {
    final yM loader;
    final Object value;

    public FM(yM loader, Object value) {
        this.loader = loader;
        this.value = value;
    }
}
