// Stand-in for the GMA internal ad info: the listener and what its loader loaded.
package com.google.android.gms.internal.ads;

public class sA {
    public final iB a;
    public final Object b;

    public sA(iB listener, Object loaded) {
        this.a = listener;
        this.b = loaded;
    }
}
