/*
 * Passes game events from the shared game-event interface on to MainActivity. Both event kinds go
 * to the same logging method, and ad refresh requests go to the static MainActivity.refreshAds.
 */
package com.privanex.magicwand;

import common.GameEventListener;

final class GameCallback implements GameEventListener {
    final MainActivity activity;

    GameCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // common.GameEventListener
    public final void onEvent(String name, String value) {
        // Screen events and ordinary events take the same path, logged by name and value.
        this.activity.logFirebaseEvent(name, value);
    }

    @Override // common.GameEventListener
    public final void onScreenEvent(String name, String value) {
        this.activity.logFirebaseEvent(name, value);
    }

    @Override // common.GameEventListener
    public final void refreshAds() {
        MainActivity.refreshAds(this.activity);
    }
}
