// Stand-in for the SDK's known apps: util.Hashing hashes of their package names, as ints.
package com.appbrain.internal;

import java.util.HashSet;

import util.Hashing;

final class KnownApps {
    static final HashSet<Integer> hashes = new HashSet<Integer>();

    static {
        for (String packageName : new String[] {
                "com.android.vending", "com.google.android.gms", "com.android.chrome"}) {
            hashes.add((int) Hashing.hash(packageName));
        }
    }
}
