package com.appbrain.internal;

import util.BackgroundTask;
import util.DeviceScore;
import util.ValueCallback;

final class SamplingTask extends BackgroundTask {
    final Sampler outer;
    final ValueCallback callback;

    SamplingTask(Sampler outer, ValueCallback callback) {
        this.outer = outer;
        this.callback = callback;
    }

    @Override
    protected final Object computeScore() {
        return DeviceScore.getInstance().getScore();
    }

    @Override
    protected final void deliverSample(Object task) {
        int trafficClass = ((Integer) task).intValue();
        // Only scores of 5000 or more can be chosen; below that the result is always false.
        boolean highLevel = trafficClass >= 5000;

        // Math.random is in [0, 1), so a rate of 1 always chooses and 0 never does.
        boolean chosen = highLevel && (Math.random() < Sampler.getSampleRate(this.outer));
        this.callback.accept(Boolean.valueOf(chosen));
    }
}
