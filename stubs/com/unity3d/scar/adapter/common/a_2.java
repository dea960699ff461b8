// Stand-in for Unity's SCAR dispatch group: it counts down the signal steps still open.
package com.unity3d.scar.adapter.common;

import java.util.concurrent.CountDownLatch;

public class a_2 extends CountDownLatch {
    public a_2(int steps) {
        super(steps);
    }

    /** Marks one step done. */
    public void b() {
        countDown();
    }
}
