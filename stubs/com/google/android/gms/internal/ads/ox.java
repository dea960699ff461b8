// Stand-in for the GMA internal ad data type.
package com.google.android.gms.internal.ads;

public class ox {
}
