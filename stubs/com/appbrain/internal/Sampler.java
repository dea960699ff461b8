// Stand-in for the SDK's sampler: decides on the background pool whether this device is in a sample of the given rate.
package com.appbrain.internal;

import util.ValueCallback;

final class Sampler {
    private final double rate;

    Sampler(double rate) {
        this.rate = rate;
    }

    static double getSampleRate(Sampler sampler) {
        return sampler.rate;
    }

    // The callback gets a Boolean on the main thread.
    void sample(ValueCallback callback) {
        new SamplingTask(this, callback).start();
    }
}
