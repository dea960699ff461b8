/*
 * Runs off the UI thread to prepare remote configuration. It gets the config object, registers
 * defaults taken mostly from the activity's current field values, and then attaches a
 * ConfigFetchListener to the task returned by d(). An exception at any earlier step is printed and
 * leaves no listener attached.
 */
package com.privanex.magicwand;

import java.util.HashMap;

final class ConfigLoaderThread extends Thread {
  final MainActivity activity;
  
  ConfigLoaderThread(MainActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public final void run(){
    MainActivity mainActivity = this.activity;
    try {
      // Stored on the activity first because ConfigFetchListener reads every value back through
      // activity.remoteConfig.
      mainActivity.remoteConfig = com.google.firebase.remoteconfig.a_2.f();
    
      // defaults used until the fetched values are applied
      HashMap<String,Object> defaults = new HashMap<>();
      defaults.put("max_ad_content_rating","G");
      defaults.put("interstitial_period", mainActivity.adIntervalMs);
      defaults.put("show_ad_on_exit", "false");
      defaults.put("show_banner_for_children", "true");
      defaults.put("more_button_mode", mainActivity.moreButtonMode);
      defaults.put("home_interstitial_button_mode", mainActivity.pulseCount);
      defaults.put("home_interstitial_offline_mode", mainActivity.pulseIndex);
      defaults.put("home_banner_offline_mode", mainActivity.bannerPosition);
      defaults.put("direct_button_mode", mainActivity.directButtonMode);
      defaults.put("more_button_other_value", mainActivity.moreButtonOtherValue);
      defaults.put("show_my_review_window", mainActivity.showMyReviewWindow);
      defaults.put("minimum_rating_for_review", mainActivity.minimumRatingForReview);
      defaults.put("ask_for_review_during_the_game", mainActivity.askForReviewDuringTheGame);
      // Defaults go in before the listener is attached, so they are in place by the time the
      // listener runs.
      mainActivity.remoteConfig.i(defaults);
      mainActivity.remoteConfig.d().addListener(new ConfigFetchListener(this));

      }catch(Exception seventhEx){
        seventhEx.printStackTrace();
        }
    }
}
