// Stand-in for the SDK's hidden strings: the hidden values are not shipped, so each is empty and stays so.
package com.appbrain.internal;

final class HiddenStrings {
    static final String prefsFile = "";
    static final String firstProbeClass = "";
    static final String secondProbeClass = "";

    static String decode(String hidden) {
        return hidden;
    }
}
