// Stand-in for the GMA internal ad listener; g() gives the value the ad data is keyed by.
package com.google.android.gms.internal.ads;

public class iB {
    private final Object value;

    public iB(Object value) {
        this.value = value;
    }

    public Object g() {
        return value;
    }
}
