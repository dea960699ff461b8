/*
 * Handles the rating prompt result. Options 0 and 1 both set feedbackShown and save preferences,
 * while any other option skips that. Every option then refreshes ad visibility and sets
 * currentScene back to "startScene".
 */
package com.privanex.magicwand;

import app.rating.ResultListener;

final class StartSceneCallback implements ResultListener {
    final StartGameTimerCallback scene;

    StartSceneCallback(final StartGameTimerCallback scene) {
        this.scene = scene;
    }

    @Override
    public final void onOptionSelected(int option) {
        switch (option) {
            case 0:
                scene.activity.feedbackShown = true;
                scene.activity.savePreferences();
                break;
            case 1:
                scene.activity.feedbackShown = true;
                scene.activity.savePreferences();
                break;
        }
        // Runs for every option, including ones the switch does not match.
        scene.activity.refreshAdVisibility();
        scene.activity.currentScene = "startScene";
    }
}
