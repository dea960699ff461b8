// Stand-in for the compiler-made switch table over interstitial event types: user comeback 1, activity started 2.
package com.appbrain.internal;

final class EventTypeSwitch {
    static final int[] map = new int[androidx.fragment.app.n0_2.c(2).length];

    static {
        map[androidx.fragment.app.n0_2.b(1)] = 1;
        map[androidx.fragment.app.n0_2.b(2)] = 2;
    }
}
