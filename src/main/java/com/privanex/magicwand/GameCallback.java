package com.privanex.magicwand;

import common.GameEventListener;

/**
 * Passes game events to the activity's Firebase logging and ad refresh.
 */
final class GameCallback implements GameEventListener {
    final MainActivity activity;

    GameCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // common.GameEventListener
    public final void onEvent(String str, String str2) {
        this.activity.logFirebaseEvent(str, str2);
    }

    @Override // common.GameEventListener
    public final void onScreenEvent(String str, String str2) {
        // Screen events are logged the same way as ordinary events.
        this.activity.logFirebaseEvent(str, str2);
    }

    @Override // common.GameEventListener
    public final void refreshAds() {
        MainActivity.refreshAds(this.activity);
    }
}
