// Stand-in for the GMA internal wrapper that a yM loader is built on (passed through only).
package com.google.android.gms.internal.ads;

public class JU {
}
