/*
 * Accepts an interstitial event only when the user was away at least as long as the event's
 * minimum interval, with a floor of 5 seconds. For example, with a 3,000 ms minimum the required
 * time is 5,000 ms, so 4,000 ms away is rejected.
 */
package com.appbrain.internal;

import protos.InterstitialEvent;

final class TimeAwayFilter implements EventFilter {
    final long timeAwayMillis;

    TimeAwayFilter(long timeAwayMillis) {
        this.timeAwayMillis = timeAwayMillis;
    }

    @Override
    public final boolean accepts(InterstitialEvent event) {
        // The minimal interval is at least 5 seconds.
        long requiredTime =
                Math.max(event.getFrequency().getMinIntervalMillis(), 5000L);
        return timeAwayMillis >= requiredTime;
    }
}
