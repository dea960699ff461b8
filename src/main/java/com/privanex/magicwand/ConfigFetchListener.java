/*
 * Applies fetched remote settings to the MainActivity once the fetch that ConfigLoaderThread
 * starts has completed. Each setting is read through the activity's remoteConfig and copied into a
 * MainActivity field. Where a home scene or HUD already exists, the value is also pushed to it at
 * once; otherwise it is only stored on the activity. A failed task changes nothing, and each
 * numeric or string read after the rating sits in its own try, so a bad value there skips only
 * that setting.
 */
package com.privanex.magicwand;

final class ConfigFetchListener implements tasks.ResultListener {
  final ConfigLoaderThread owner;
  ConfigFetchListener (final ConfigLoaderThread owner) {
    this.owner = owner;
    }
  
  @Override
  public final void onResult(tasks.TaskResult task) {
    ConfigLoaderThread configLoaderThread = this.owner;
    if (task.isSuccessful()) {
      try {
          MainActivity activity = configLoaderThread.activity;
          MainActivity mainActivity = configLoaderThread.activity;
          try {
            String str = activity.remoteConfig.h("max_ad_content_rating");
            // Only consent modes below 3 take the fetched rating; unknown rating strings leave the
            // current value alone.
            if (mainActivity.consentMode < 3) {
              switch (str) {
                case "G":
                  mainActivity.contentRating = "G";
                  break;
                case "PG":
                  mainActivity.contentRating = "PG";
                  break;
                case "T":
                  mainActivity.contentRating = "T";
                  break;
                case "MA":
                  mainActivity.contentRating = "MA";
                  break;
              }
            }
            try {
              // The key embeds the current interval, so with adIntervalMs 60000 it reads
              // interstitial_period_60000; a result of 0, a negative value or anything above
              // 300000 leaves the interval unchanged.
              long long_interstitial_frequency = mainActivity.remoteConfig.g("interstitial_period_" + Long.toString(mainActivity.adIntervalMs));
              if (long_interstitial_frequency > 0&&long_interstitial_frequency<=300000) {
                mainActivity.adIntervalMs = long_interstitial_frequency;
              }
            }catch (Exception exInterstital) {
            }
            // Boolean flag reads like this one have no catch of their own, so an exception here
            // skips every later setting in this pass.
            if (mainActivity.remoteConfig.e("show_ad_on_exit")) {
              mainActivity.enableAdOnExit();
              // The promo is shown only when a home scene exists, is not closing and is not
              // already showing it.
              if (mainActivity.homeAdsScene != null) {
                if (!mainActivity.homeAdsScene.isClosing()) {
                    if(!mainActivity.homeAdsScene.wandSprite.isShown()){
                        mainActivity.homeAdsScene.wandSprite.show();
                  }
                }
              }
            }

            if (!mainActivity.remoteConfig.e("show_banner_for_children")) {
              mainActivity.disableBannerForChildren();
              // In consentMode 3, turning off the children's banner shows an interstitial straight
              // away.
              if (mainActivity.consentMode == 3) {
                mainActivity.showInterstitialAd();
              }
            }
            try {
              // The cast to int keeps only the low 32 bits of the long; a failed read keeps the
              // previous mode.
              mainActivity.moreButtonMode = (int)mainActivity.remoteConfig.g("more_button_mode");
            } catch (Exception exinfo_button_mode) {
            }
            try {
              mainActivity.pulseCount = (int)mainActivity.remoteConfig.g("home_interstitial_button_mode");
              // The value stays on the activity even with no home scene; it reaches the sprite now
              // only if the scene exists.
              if(mainActivity.homeAdsScene!=null) {
                mainActivity.homeAdsScene.wandSprite.setPulseCount(mainActivity.pulseCount);
              }
            } catch (Exception exinfo_button_mode) {
            }
            try {
              mainActivity.pulseIndex = (int)mainActivity.remoteConfig.g("home_interstitial_offline_mode");
              if(mainActivity.homeAdsScene!=null) {
                mainActivity.homeAdsScene.wandSprite.setPulseIndex(mainActivity.pulseIndex);
              }
            } catch (Exception exinfo_button_mode) {
            }
            try {
              mainActivity.bannerPosition = (int)mainActivity.remoteConfig.g("home_banner_offline_mode");
              // As with the sprite values, a missing HUD means the banner position is only stored.
              if(mainActivity.gameHud!=null){
                mainActivity.gameHud.setLayoutMode(mainActivity.bannerPosition);
              }
            } catch (Exception exinfo_button_mode) {
            }
            try {
              mainActivity.directButtonMode = (int)mainActivity.remoteConfig.g("direct_button_mode");
            } catch (Exception exinfo_button_mode) {
            }
            try {
              mainActivity.moreButtonOtherValue = mainActivity.remoteConfig.h("more_button_other_value");
            } catch (Exception exinfo_other_value) {
            }
            // Like the other flags, this and the last read run without their own catch.
            mainActivity.showMyReviewWindow = mainActivity.remoteConfig.e("show_my_review_window");
            try {
              mainActivity.minimumRatingForReview = (int)mainActivity.remoteConfig.g("minimum_rating_for_review");
            } catch (Exception exinfo_minrating) {
            }
            mainActivity.askForReviewDuringTheGame = mainActivity.remoteConfig.e("ask_for_review_during_the_game");
          } catch (Exception exSeventh) {

          }
        }catch (Exception exVersion) {
          
          
        }
      
      }
    }
}
