/*
 * Runs on an engine timer to finish startup. It loads preferences, fills the colour palette and
 * picks a random current colour, loads textures, builds the scenes and fetches the vibrator. Then
 * it either hands off to a StartupPollThread when consentMode is 0, or shows the menu scene and
 * decides whether to open the rating dialog, using feedbackShown, the alertShown countdown and the
 * network state.
 */
package com.privanex.magicwand;

import android.content.Context;
import android.os.Vibrator;
import android.util.Log;

import java.util.ArrayList;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.util.color.Color;

import app.rating.RatingDialog;

final class StartGameTimerCallback implements ITimerCallback {
    final MainActivity activity;

    StartGameTimerCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTimePassed(TimerHandler th) {
        MainActivity a = this.activity;
        // Unregistered first, so the timer cannot run this setup a second time.
        a.mEngine.unregisterUpdateHandler(th);
        // Preferences load before consentMode, feedbackShown and alertShown are read below.
        a.loadPreferences();

        a.vertexBufferManager = a.getVertexBufferObjectManager();
        Color ca = new Color(1f, 0f, 0f);
        Color cb = new Color(0f, 1f, 0f);
        Color cc = new Color(0f, 0f, 1f);
        Color cd = new Color(1f, 0f, 0.54f);
        Color ce = new Color(1f, 0f, 1f);
        Color cf = new Color(0.63f, 0f, 1f);
        Color cg = new Color(0.13f, 0.57f, 1f);
        Color ch = new Color(MainActivity.parseHexChannel("da"), MainActivity.parseHexChannel("ff"), MainActivity.parseHexChannel("33"));
        Color ci = new Color(0f, 1f, 0.42f);
        Color cj = new Color(MainActivity.parseHexChannel("00"), MainActivity.parseHexChannel("b4"), MainActivity.parseHexChannel("ff"));
        Color ck = new Color(1f, 1f, 0f);
        Color cl = new Color(1f, 0.37f, 0f);
        Color cm = new Color(1f, 0f, 0.26f);
        Color cn = new Color(0f, 1f, 1f);
        Color co = new Color(MainActivity.parseHexChannel("c4"), MainActivity.parseHexChannel("43"), MainActivity.parseHexChannel("e4"));
        Color cp = new Color(MainActivity.parseHexChannel("ff"), MainActivity.parseHexChannel("9b"), MainActivity.parseHexChannel("19"));
        Color cq = new Color(MainActivity.parseHexChannel("96"), MainActivity.parseHexChannel("ff"), MainActivity.parseHexChannel("00"));
        Color cr = new Color(MainActivity.parseHexChannel("09"), MainActivity.parseHexChannel("c8"), MainActivity.parseHexChannel("00"));
        ArrayList<Color> colors = a.colorPalette;
        // Eighteen colours are appended to colorPalette in this fixed order.
        colors.add(ca);
        colors.add(cb);
        colors.add(cc);
        colors.add(cd);
        colors.add(ce);
        colors.add(cf);
        colors.add(cg);
        colors.add(ch);
        colors.add(ci);
        colors.add(cj);
        colors.add(ck);
        colors.add(cl);
        colors.add(cm);
        colors.add(cn);
        colors.add(co);
        colors.add(cp);
        colors.add(cq);
        colors.add(cr);

        Log.d("MYLOG", "COLORS SIZE" + Integer.toString(a.colorPalette.size()));
        a.colorPalette.get(0);
        // nextInt(size) yields 0 to size-1, so every palette entry, including the 18 just added,
        // has an equal chance of being the current colour.
        a.color = a.colorPalette.get(a.random.nextInt(a.colorPalette.size()));
        a.loadTextureAssets();

        a.createScenes();
        a.vibrator = (Vibrator) a.getSystemService(Context.VIBRATOR_SERVICE);
        // With consentMode 0 the method returns here without setting a scene, and
        // StartupPollThread receives this callback instead.
        if (a.consentMode == 0) {
            new StartupPollThread(this).start();
            return;
        }

        a.mEngine.setScene(a.menuScene);
        a.currentScene = "startScene";
        if (!a.feedbackShown) {
            // alertShown counts down by one per start. Set to 2 when the dialog opens, it skips
            // the next two starts (2 to 1, then 1 to 0) before the dialog is considered again.
            // Offline starts also decrement it, so it can go below 0.
            if (a.alertShown > 0 || !a.isNetworkConnected()) {
                a.alertShown--;
                a.refreshAdVisibility();
                return;
            }
            a.loadAppratierPreferences();
            if (a.ratingEligible) {
                // The rating dialog is attached to the scene set above, the menu, and currentScene
                // is relabelled while it shows; StartSceneCallback receives this callback.
                a.alertShown = 2;
                a.showInterstitialAd();
                a.currentScene = "alertDialogScene";
                RatingDialog r = new RatingDialog(
                    a.activity, a.font, a.spriteRegion, a.mEngine.getScene(), a.minimumRatingForReview,
                    new StartSceneCallback(this)
                );
                a.mEngine.getScene().attachChild(r);
            } else {
                new DialogLoopThread(this).start();
            }
        } else {
            // Feedback was already given, so there is no dialog and only the ad visibility is
            // refreshed.
            a.refreshAdVisibility();
        }
    }
}
