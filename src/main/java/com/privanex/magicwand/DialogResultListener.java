/*
 * Handles the choice made in the rating dialog that MenuButton opens, then puts the activity back
 * into its start-scene state.
 */
package com.privanex.magicwand;

import app.rating.ResultListener;

final class DialogResultListener implements ResultListener {
    final MenuButton button;

    DialogResultListener(MenuButton menuButton) {
        this.button = menuButton;
    }

    @Override // app.rating.ResultListener
    public final void onOptionSelected(int option) {
        MenuButton menuButton = this.button;
        // Options 0 and 1 both set feedbackShown and save it, which stops MenuButton from offering
        // the dialog again. Any other option leaves the flag as it was.
        if (option == 0) {
            menuButton.owner.activity.feedbackShown = true;
            menuButton.owner.activity.savePreferences();
        } else if (option == 1) {
            menuButton.owner.activity.feedbackShown = true;
            menuButton.owner.activity.savePreferences();
        }
        menuButton.owner.activity.refreshAdVisibility();
        menuButton.owner.activity.currentScene = "startScene";
    }
}
