/*
 * Background task that reads the device score, then reports through the callback whether this
 * device is chosen for sampling.
 */
package com.appbrain.internal;

import util.BackgroundTask;
import util.DeviceScore;
import util.ValueCallback;

final class SamplingTask extends BackgroundTask {
    final Sampler sampler;
    final ValueCallback callback;

    SamplingTask(Sampler sampler, ValueCallback callback) {
        this.sampler = sampler;
        this.callback = callback;
    }

    @Override
    protected final Object computeScore() {
        return DeviceScore.getInstance().getScore();
    }

    @Override
    protected final void deliverSample(Object result) {
        int score = ((Integer) result).intValue();
        // Only scores of 5000 or more qualify; for example, a score of 6000 with a sample rate of
        // 0.1 is chosen about one time in ten, and a score of 4000 is never chosen.
        boolean highScore = score >= 5000;

        boolean chosen = highScore && (Math.random() < Sampler.getSampleRate(this.sampler));
        this.callback.accept(Boolean.valueOf(chosen));
    }
}
