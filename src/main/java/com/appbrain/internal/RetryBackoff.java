package com.appbrain.internal;

import android.os.SystemClock;

final class RetryBackoff {
    // The time of sending the last failed request.
    long lastRequestTime = SystemClock.elapsedRealtime();
    // The delay before the next retry, doubled after each failure.
    long retryIntervalMillis = 2000L;

    private RetryBackoff() {
    }

    // Whether more than 30 minutes have passed since the retry time.
    static boolean isExpired(RetryBackoff backoff) {
        // True once 30 minutes (1800000 ms) have passed beyond the retry time.
        return SystemClock.elapsedRealtime() > backoff.lastRequestTime + backoff.retryIntervalMillis + 1800000L;
    }

    static void recordFailure(RetryBackoff backoff) {
        backoff.lastRequestTime = SystemClock.elapsedRealtime();
        long interval = backoff.retryIntervalMillis;
        // Doubling stops once the interval passes 128000 ms, so it caps at 256000: 2 s, 4 s, and
        // so on up to 256 s.
        if (interval <= 128000L) {
            backoff.retryIntervalMillis = interval * 2L;
        }
    }

    static long remainingDelay(RetryBackoff backoff) {
        long remaining = backoff.lastRequestTime + backoff.retryIntervalMillis - SystemClock.elapsedRealtime();
        // Clamped so that callers never receive a negative delay.
        if (remaining < 0L) {
            return 0L;
        }
        return remaining;
    }

    RetryBackoff(int unused) {
        this();
    }
}
