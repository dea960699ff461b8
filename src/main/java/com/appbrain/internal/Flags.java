package com.appbrain.internal;

/**
 * NONE is zero; loading this class creates one ThreadLocal that is not kept.
 */
public final class Flags {
    public static final int NONE = 0;

    static {
        // Created but not kept
        new ThreadLocal<>();
    }
}
