// Stand-in for the SDK's start state that the trackers read before touching the store; 0 until something sets it.
package com.appbrain.internal;

final class SdkState {
    static volatile int value;
}
