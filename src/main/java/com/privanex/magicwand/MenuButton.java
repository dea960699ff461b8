/*
 * The MENU label in PauseScene. On touch-down it returns to the menu scene and counts the visit.
 * Once the count and the other conditions allow, it also opens the rating dialog on that scene,
 * and the choice comes back through DialogResultListener.
 */
package com.privanex.magicwand;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;

import app.rating.RatingDialog;

final class MenuButton extends LabelText {
    final PauseScene owner;

    MenuButton(PauseScene pauseScene, float x, float y, Font font) {
        super(pauseScene.activity, x, y, "MENU", font);
        this.owner = pauseScene;
    }

    @Override // com.privanex.magicwand.LabelText
    public final boolean onAreaTouched(TouchEvent touchEvent, float localX, float localY) {
        // The base call only returns true. Its result is ignored, and only touch-down goes
        // further.
        super.onAreaTouched(touchEvent, localX, localY);
        if (!touchEvent.isActionDown()) {
            return true;
        }
        PauseScene pauseScene = this.owner;
        pauseScene.activity.mEngine.setScene(pauseScene.activity.menuScene);

        MainActivity mainActivity = pauseScene.activity;
        mainActivity.currentScene = "startScene";
        mainActivity.refreshAdVisibility();

        // visitCount rises on every press, before the checks, so the dialog can first appear on
        // the fourth return to the menu.
        pauseScene.activity.visitCount++;
        // The dialog opens only when review prompts are on, visits are at least 4, no feedback was
        // given, the network is connected, consent was given, no dialog is open and ratingAttempts
        // is zero. Any failing check ends the method here.
        if (!pauseScene.activity.askForReviewDuringTheGame
                || pauseScene.activity.visitCount < 4
                || pauseScene.activity.feedbackShown
                || !pauseScene.activity.isNetworkConnected()
                || !pauseScene.activity.consentGiven
                || pauseScene.activity.dialogOpen
                || pauseScene.activity.ratingAttempts != 0) {
            return true;
        }

        MainActivity.resetAdState(mainActivity);
        pauseScene.activity.dialogType = 2;
        pauseScene.activity.showInterstitialAd();
        // currentScene stays "alertDialogScene" while the dialog is up, until DialogResultListener
        // sets it back to "startScene".
        pauseScene.activity.currentScene = "alertDialogScene";
        RatingDialog ratingDialog = new RatingDialog(
                pauseScene.activity.activity,
                pauseScene.activity.font,
                pauseScene.activity.spriteRegion,
                pauseScene.activity.mEngine.getScene(),
                pauseScene.activity.minimumRatingForReview,
                new DialogResultListener(this));
        // getScene now returns the menu scene set above, so the dialog is attached to the menu,
        // not the pause scene.
        pauseScene.activity.mEngine.getScene().attachChild(ratingDialog);
        return true;
    }
}
