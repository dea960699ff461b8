// Stand-in for the SDK's screen event report: a page event named by the screen id, sent with the next stats.
package com.appbrain.internal;

public final class ScreenEvents {
    public static void report(int screenId, int event) {
        EventReporter.getInstance().reportPage(String.valueOf(screenId), event);
    }
}
