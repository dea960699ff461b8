/*
 * Runs an AndEngine game inside a RatingActivity, alongside consent, ad and torch handling. The
 * engine is set up with a 480 by 800 portrait camera and a logo and ResourceScene come first.
 * loadTextureAssets then fills the texture regions, font, atlases and sounds, and createScenes
 * builds the menu, level select, two game scenes, loading, intro and pause scenes. The volatile
 * flags are set here and polled by the start-up threads, while the currentScene string drives back
 * handling, ad refreshes and scene switches. The stored consentMode decides whether ad requests
 * are built and which extras they carry, whether Unity Ads is initialised, and whether any ad view
 * may be shown.
 */
package com.privanex.magicwand;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.metadata.MetaData;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder.TextureAtlasBuilderException;
import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.IGameInterface;
import org.andengine.util.color.Color;
import org.andengine.util.debug.Debug;
import org.andengine.util.modifier.ease.EaseBackOut;
import org.andengine.util.modifier.ease.EaseCubicIn;
import org.andengine.util.modifier.ease.EaseQuadOut;

import q0.AdRequest;
import rating.RatingActivity;
import hud.GameHud;
import loading.ResourceScene;

/**
 * The engine, mEngine and mRenderSurfaceView come from the superclass chain, and openStorePage,
 * used by the rate handlers below, is reached through RatingActivity.
 */
public class MainActivity extends RatingActivity {
	EngineOptions engineOptions;
	Camera camera;
	Font font;
	public static final int NO_MODE = 0;
	LevelSelectScene optionsScene;
	IntroScene homeAdsScene;
	MainActivity activity;
	
	/**
	 * loadTextureAssets fills these in a fixed order, one per bitmap texture, while logoRegion is
	 * filled earlier in onCreateResources; they stay null if a texture load throws before their
	 * turn.
	 */
	public TextureRegion weaponRegion1, weaponRegion2, weaponRegion3, logoRegion, 
			 iconRegion3, iconRegion4, iconRegion5,
			 iconRegion6, iconRegion7,iconRegion8, iconRegion9, iconRegion10,
			 iconRegion11, iconRegion12, iconRegion13, iconRegion14, iconRegion15,
			 iconRegion16, iconRegion17, iconRegion18;
	// The regions the scenes read, taken from the loaded icons whose images they show.
	TextureRegion spriteRegion, sparkRegion, particleRegion, backgroundRegion, continueRegion, backRegion,
			vibrationRegion, flashRegion, fourthIconRegion, fifthIconRegion, appIconRegion1, appIconRegion2,
			appIconRegion3, appIconRegion4, appIconRegion5, appIconRegion6, appIconRegion7, appIconRegion8, appIconRegion9;
	/**
	 * Width of the camera's world; onCreateEngineOptions pairs it with a fixed height of 800.
	 */
	static final int CAMERA_WIDTH = 480;
	float titleY = 120f;
	ArrayList<Color> colorPalette = new ArrayList<>();
	// Remote config values; the fields hold the defaults until a fetch replaces them.
	int moreButtonMode = 0;
	int directButtonMode = 0;
	String moreButtonOtherValue = "";
	// Set when the work they name is done; the start-up threads poll them.
	public volatile boolean configLoaded, texturesLoaded, scenesCreated, resourcesReady, texturesReady;
	boolean consentGiven;
	boolean videoRequested;
	/**
	 * Set back to zero by resetAdState once an ad has loaded.
	 */
	int adRetryCount;
	
	TiledTextureRegion animatedWeaponRegion, lockRegion; 
	private BuildableBitmapTextureAtlas weaponAtlas, lockAtlas;
	GameHud gameHud;
	FirebaseAnalytics analytics;
    /**
     * Sizes the gameScenes array, and createScenes fills exactly indexes 0 and 1, so a larger
     * value leaves null slots and a smaller one makes the second assignment throw.
     */
    int gameSceneCount = 2;
	/**
	 * Chooses the game scene used by showCurrentScene, onPause and the continueScene back step; it
	 * must stay below gameSceneCount.
	 */
	int gameSceneIndex = 0;

	Sound  keySound;
	Sound  unlockSound;
	Random random = new Random();
	
	/**
	 * Persisted under the key spelled alertShowen in both loadPreferences and savePreferences, so
	 * that spelling has to be kept in both places to read stored values.
	 */
	int alertShown = 0;
	boolean feedbackShown = false;
	/**
	 * onBackgroundTick increments this before testing it, so starting at 1 makes the first tick
	 * see 2 and pass the greater-than-one check; showPendingAd sets it to 0, so the next tick sees
	 * 1 and goes straight to the scene.
	 */
	int launchCount = 1;

	SharedPreferences preferences;
	Color color;
	
	/**
	 * Reads the string as base 16 and scales it by 255, so "ff" gives 1.0 and "80" gives 128 /
	 * 255, about 0.502; a non-hex or empty string throws NumberFormatException, and values above
	 * ff give results above 1.
	 */
	public static float parseHexChannel(String hex) {
		int value = Integer.parseInt(hex, 16);
		return (float) value / 255f;
	}
	
	boolean rewardedLoaded = false;
	
	/**
	 * Filled by loadRewardedAd and used by showPendingAd as its last fallback.
	 */
	a0.A_2 interstitialAd;
	{
		// Touches the shared back-out easing instance before the other easings.
		EaseBackOut.getInstance();
	}
	EaseCubicIn easeIn = EaseCubicIn.getInstance();
	EaseQuadOut easeOut2 = EaseQuadOut.getInstance();
	/**
	 * Names used here are loadingScene, loadingInGameScene, gameScene, optionsScene, startScene,
	 * promoScene, homeAdsScene and continueScene; they are compared with equals, so a misspelled
	 * name silently matches no branch.
	 */
	String currentScene = "loadingScene";
	/**
	 * 32 times 5, that is 160.
	 */
	float baseSize = 32*5;
	/**
	 * Starts at 0, so the first onBackgroundTick measures the whole epoch time and passes the 15
	 * second interval check.
	 */
	long lastShownTime = 0;
	long adIntervalMs = 15000; // 15 секунд
	
	boolean vibrationEnabled = true;
	MainMenuScene gameScenes [];
	
	Vibrator vibrator;	
	
	/**
	 * Filled from the package manager's camera-flash feature in onCreateEngineOptions; both torch
	 * methods do nothing while it is false.
	 */
	boolean hasFlash = false;
	boolean flashEnabled = true;
	/**
	 * The legacy camera is opened in onResume and released in onPause only below API level M; the
	 * parameters below are read from it when it is opened.
	 */
	android.hardware.Camera camera1;
	android.hardware.Camera.Parameters cameraParameters;
	ArrayList<String> pendingAds = new ArrayList<>();
	/**
	 * Sent as max_ad_content_rating in every request built by loadTopAdRequest and
	 * loadBannerAdRequest, and passed to the configuration builder in loadAdMobInterstitial.
	 */
	String contentRating = "G";
	int backgroundMode = 0;
	/**
	 * Persisted; 1, 2 and 3 choose the request extras, initUnityAds runs only for 1 and 2,
	 * refreshAdVisibility allows ads below 3 or at 3 with ageGatePassed, and consentGiven is true
	 * only for 1.
	 */
	int consentMode = 0;
	boolean rewardedShown = false;
    AdRequest bannerAdRequest;
    q0.f_2 topAdView;
    com.google.firebase.remoteconfig.a_2 remoteConfig;
	c1.u_2 consentManager;
	c1.p0_2 loadForm;
	boolean topAdReady = false;
	BannerView bannerView;
	boolean unityReady = false;
	boolean bannerPending = false;
	boolean unityInitRequested = false;
	FrameLayout adContainer;
	A0.a_2 rewardedAd;
	VertexBufferObjectManager vertexBufferManager;
	TextureRegion iconRegion;
	TextureRegion iconRegion2;
	boolean bannerVisible = false;
	boolean adsEnabled = false;
	int pulseCount = 0;
	int pulseIndex = 0;
	/**
	 * Handed to gameHud.setLayoutMode in createScenes.
	 */
	int bannerPosition = 1;
	/**
	 * Set by loadInterstitialProvider; createScenes starts the HUD at once when it is true.
	 */
	boolean startGameHud = false;
	LoadingScene loadingScene;
	PauseScene pauseScene;
	String nextScene = "gameScene";
	/**
	 * createTopAdView adds startScene and optionsScene; refreshAds acts only while currentScene
	 * equals one of these entries.
	 */
	protected ArrayList<String> visitedScenes = new ArrayList<String>();
	boolean bannerAlertEnabled = true;	
	MenuScene menuScene;
	
	/**
	 * Cleared by disableBannerForChildren; with consentMode 3 it alone decides whether the top ad
	 * and the HUD ads may show.
	 */
	boolean ageGatePassed = true;
	boolean adsAllowed = true;

	ResourceScene resourceScene;
	int tickCount = 0;
	int maxBackgroundTicks = 4;
	boolean sceneReady = false;
	AdRequest topAdRequest;
	
	/**
	 * Above API N it turns off the torch of the first camera id via CameraManager; below M it sets
	 * FLASH_MODE_OFF on the legacy camera, which needs camera1 and its parameters from onResume.
	 * Every exception is swallowed, so a failure leaves the torch as it was.
	 */
	final void turnFlashOff(){
		try {
			if(hasFlash){
				if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
					CameraManager cameraManager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
					try {
						// With no cameras the index 0 access throws, and the outer catch takes it.
						String cameraId = cameraManager.getCameraIdList()[0];
						cameraManager.setTorchMode(cameraId, false);
					} catch (CameraAccessException e) {
					} catch (IllegalArgumentException e) {
					}
				}
				else if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M){
					if(camera1 != null){
						if(cameraParameters != null){
							cameraParameters.setFlashMode(android.hardware.Camera.Parameters.FLASH_MODE_OFF);
							camera1.setParameters(cameraParameters);
						}
					}
				}
			  } 
		}
		catch(Exception e){
		}
	}
	
	
	
	
	/**
	 * Same path as turnFlashOff with torch mode on, further gated by the user's flashEnabled
	 * preference, so switching that setting off blocks turning the light on but not off.
	 */
	final void turnFlashTorchOn(){
		try{
			if(hasFlash){
				if(flashEnabled){
				  if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
					  CameraManager cameraManager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
					  try {
						  String cameraId = cameraManager.getCameraIdList()[0];
						  cameraManager.setTorchMode(cameraId, true);
					  } catch (CameraAccessException e) {
					  } catch (IllegalArgumentException e){
					  } 
				  } 
				  else if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M){
					  if(camera1 != null){
						  if(cameraParameters != null){
							  cameraParameters.setFlashMode(android.hardware.Camera.Parameters.FLASH_MODE_TORCH);
							  camera1.setParameters(cameraParameters);
						  }
					  }
				  }
				}
			  } 
		}
		catch(Exception e){
		}
	}

	 /**
	  * Each call raises launchCount; when it is above 1, at least adIntervalMs have passed since
	  * lastShownTime and the network is up, the loading bar restarts and DelayedSceneLoader takes
	  * over. Otherwise the next scene shows at once: lastShownTime 100000 and now 110000 gives
	  * 10000, below 15000, so the direct path is taken.
	  */
	 final void onBackgroundTick() {
		 long newTime = System.currentTimeMillis();
		 long timeSinceLastAd = newTime - lastShownTime;	    
		 launchCount++;  
		 if (launchCount > 1 && timeSinceLastAd >= adIntervalMs) {
			 if (isNetworkConnected()) {
                 // The modifier is unregistered, reset and registered again so that the bar
                 // replays from its start over 3.6 seconds instead of staying at its finished
                 // state.
                 loadingScene.barFill.unregisterEntityModifier(loadingScene.scaleModifier);
                 loadingScene.scaleModifier.reset(3.6f,
                         1.0f,
                         0.0f,
                         1.0f,
                         1.0f
                 );
                 loadingScene.barFill.registerEntityModifier(loadingScene.scaleModifier);
	    		 mEngine.setScene(loadingScene);
	    		 currentScene = "loadingInGameScene";
				 // The loader gets the time of this tick, and the return keeps showCurrentScene
				 // from also running here.
				 new DelayedSceneLoader(this, newTime).start();			 
				 return;
			 }
		 } 
			showCurrentScene();
	    }
	
	 /**
	  * Hands the activity and a PurchaseAcceptedListener bound to it to consentManager.
	  */
	 static void requestConsent(MainActivity activity){
		 activity.consentManager.a(activity, new PurchaseAcceptedListener(activity));
	 }
	 
	 /**
	  * Stores one line holding the consent text, the option labels, the chosen option and the
	  * local date and time under consentResult. The month gets 1 added because Calendar months
	  * count from zero, and nothing is zero-padded, so 9:07:03 is written as 9:7:3. Any exception
	  * leaves the stored value unchanged.
	  */
	 public final void saveConsentResult(String consentOption){
		 try {
			preferences = getPreferences(MODE_PRIVATE);
			SharedPreferences.Editor editor = preferences.edit();
			Calendar c = Calendar.getInstance();
	        int year = c.get(Calendar.YEAR); // get the current year
	        int mon = c.get(Calendar.MONTH) + 1; // current month
	        int day = c.get(Calendar.DAY_OF_MONTH); // current day in the month
	        int hr = c.get(Calendar.HOUR_OF_DAY); // current hour
	        int min = c.get(Calendar.MINUTE); // current minute
	        int sec = c.get(Calendar.SECOND); // current second in the minute
	        String consentText = getResources().getString(R.string.ConsentText)+" "+getResources().getString(R.string.consentOptionOne)+" "+getResources().getString(R.string.consentOptionTwo)+" "+getResources().getString(R.string.consentOptionThree);
		    editor.putString("consentResult", "Consent_text: "+consentText+ " Ad_providers: Google, Unity, AppBrain Consent_options: I accept / "+getResources().getString(R.string.consentOptionOne)+" / "+getResources().getString(R.string.consentOptionTwo)+" Chosen_option: "+consentOption+" Date_of_choice_dd.mm.yyyy: "+Integer.toString(day)+"."+Integer.toString(mon)+"."+Integer.toString(year)+" Time_of_choice: "+Integer.toString(hr)+":"+Integer.toString(min)+":"+Integer.toString(sec));
			// commit writes synchronously, so the record is on disk when the method returns.
			editor.commit();
		 } 
		 catch(Exception e){	
		 }
	 }
	
	 /**
	  * The resource scene load sits between the start of UiPostThread and the start of
	  * SceneSwitchThread; it is skipped when the engine or the scene does not exist yet.
	  */
	 public final void startLoadingTasks(){
        (new UiPostThread(this)).start();
        if (mEngine != null) {
            if (resourceScene != null) {
                resourceScene.load();
            }
        }
        (new SceneSwitchThread(this)).start();
    }
	
	 /**
	  * Reads the same keys that savePreferences writes, with defaults for a first run, and derives
	  * consentGiven only from mode 1.
	  */
	 final void loadPreferences(){
		 preferences = getPreferences(MODE_PRIVATE);
		 alertShown = preferences.getInt("alertShowen", 0);
		 feedbackShown = preferences.getBoolean("feedbackShown", false);
		 soundEnabled = preferences.getBoolean("soundEnabled", true);
		 vibrationEnabled = preferences.getBoolean("vibrationEnabled", true);
		 flashEnabled = preferences.getBoolean("flashEnabled", true);
	     backgroundMode = preferences.getInt("backgroundMode", 0);
	     consentMode = preferences.getInt("consentMode", 0);
	     consentGiven = consentMode == 1;
	 }
	
	/**
	 * Called from onDestroy, so these settings and the consent mode survive a restart;
	 * consentGiven is derived again after the write.
	 */
	final void savePreferences(){
		preferences = getPreferences(MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean("feedbackShown", feedbackShown);
		editor.putBoolean("soundEnabled", soundEnabled);
		editor.putInt("alertShowen", alertShown);
		editor.putBoolean("vibrationEnabled", vibrationEnabled);
		editor.putBoolean("flashEnabled", flashEnabled);
		editor.putInt("backgroundMode", backgroundMode);
		editor.putInt("consentMode", consentMode);
		editor.commit();
		consentGiven = consentMode == 1;
	}
	 
	/**
	 * Uses activity, which is set only in onCreateEngineOptions; any exception is swallowed,
	 * leaving interstitialAd as far as the steps got.
	 */
	public final void loadRewardedAd() {
	    try {
	        a0.k_2.a(this);

	        interstitialAd = a0.A_2.d();
	        interstitialAd.j(new MainAdListener(this));
	        interstitialAd.f(activity);

	    } catch (Exception e) {
	    	
	    }
	}
	 
	 /**
	  * Runs the two ad steps only when currentScene is listed in visitedScenes, and the break
	  * makes them run at most once per call.
	  */
	 static void refreshAds(MainActivity activity){
		 for(int i = 0; i < activity.visitedScenes.size(); i++){
			 if(activity.currentScene.equals(activity.visitedScenes.get(i))){
				 activity.showInterstitialAd();
				 activity.refreshAdVisibility();
				 break;
			 }
		 }
	 } 

	/**
	 * Three states: with nothing requested it marks the banner pending and asks initUnityAds,
	 * which returns early for consent modes 0 and 3. While initialisation is pending it only marks
	 * the banner pending. Once ready it builds a hidden 320 by 50 banner, loads it and adds it at
	 * the top centre of adContainer.
	 */
	public final void createUnityBanner() {
    if (!unityReady && !unityInitRequested) {
        bannerPending = true;
        initUnityAds();
        return;
    }   
    if (!unityReady && unityInitRequested) {
        bannerPending = true;
        return;
    }  
    if (unityReady) {
        bannerPending = false;   
        bannerView = new BannerView(
                activity,
                "banner",
                new UnityBannerSize(320, 50)
        );
        bannerView.setListener(new BannerListener(this)); 	    
        // Added hidden; handleUnityBannerLoaded later sets bannerVisible, which lets
        // refreshAdVisibility choose this banner.
        bannerView.setVisibility(View.INVISIBLE);   
        bannerView.load();  
        FrameLayout.LayoutParams adParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL
        );
        // A view can have only one parent and addView throws IllegalStateException otherwise, so
        // any earlier parent is removed first.
        if (bannerView.getParent() != null) {
            ((ViewGroup) bannerView.getParent()).removeView(bannerView);
        }
        adContainer.addView(bannerView, adParams);
        }
    }
	 	
	/**
	 * Posts HideViewsRunnable to the UI thread and hides the HUD overlay; exceptions are
	 * swallowed.
	 */
	public final void showInterstitialAd(){
		try{
        runOnUiThread(new HideViewsRunnable(this));
        if(gameHud != null){
        	gameHud.hideOverlay();
        }
		}		
		catch(Exception e){	
		}
	}

	/**
	 * With consentMode 0 no request is loaded.
	 */
	public final void showRewardedAdIfReady() {
        if(consentMode > 0){
        	loadBannerAdRequest();
        }
	}

	 /**
	  * Also returns true while a connection is still being set up, and false when there is no
	  * active network.
	  */
	 public final boolean isNetworkConnected() {
		 ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		 NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
		 if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
			return true;
		 }
		return false;
	}
		 
	/**
	 * Needs font and iconRegion18 from loadTextureAssets, or the HUD gets nulls. The intro scene's
	 * wand starts when Unity initialisation was requested or adsEnabled is set, in either case
	 * only if the scene is not ready and the wand is idle.
	 */
	public final void createScenes(){
		menuScene = new MenuScene(this);
		optionsScene = new LevelSelectScene(this);
		gameScenes = new MainMenuScene[gameSceneCount];
        gameScenes[0] = new GameScene(this);
        gameScenes[1] = new GameScene2(this);
        loadingScene = new LoadingScene(this);
		homeAdsScene = new IntroScene(this);
		pauseScene = new PauseScene(this);
        if (unityInitRequested && homeAdsScene != null && !homeAdsScene.isReady() && !homeAdsScene.wandSprite.isActive()) {
            homeAdsScene.wandSprite.start();
        } else {
            if (adsEnabled && homeAdsScene != null && !homeAdsScene.isReady() && !homeAdsScene.wandSprite.isActive()) {
                homeAdsScene.wandSprite.start();
            }
        }
        // The pulse counters are copied from the activity into the new wand, so values set before
        // creation carry over.
        homeAdsScene.wandSprite.setPulseCount(pulseCount);
        homeAdsScene.wandSprite.setPulseIndex(pulseIndex);
		gameHud = new GameHud(activity, font, iconRegion18, new GameCallback(this));
        gameHud.setLayoutMode(bannerPosition);
		if(startGameHud){
			gameHud.start();
		}		
		// Set last, so the start-up threads polling it see every scene already built.
		scenesCreated = true;
	}

	 /**
	  * Maps nextScene to a scene: gameScene and optionsScene pick their own, and any other value,
	  * including an unknown one, falls back to the menu as startScene. Nothing happens while
	  * mEngine is null.
	  */
	 public final void showCurrentScene() {
	        if (mEngine != null) {
	        	String nextScene = this.nextScene;
	            if (nextScene.equals("gameScene") == true) {
	            	mEngine.setScene(gameScenes[gameSceneIndex]);
	            	currentScene = "gameScene";
	            } else if (nextScene.equals("optionsScene") == true) {
                   mEngine.setScene(optionsScene);
                   currentScene = "optionsScene";
                refreshAdVisibility();
	            } else {
	            	mEngine.setScene(menuScene);
	            	currentScene = "startScene";
	            	refreshAdVisibility();
	            }
	        }
	    }
	 
	/**
	 * The labelled block takes the first allowed choice in order: top ad view, Unity banner, HUD
	 * fullscreen, HUD banner, and break show skips the rest. Modes 0 to 2 allow all of them, mode
	 * 3 allows the top view and HUD ads only with ageGatePassed, and the Unity banner never shows
	 * in mode 3. For example, mode 3 with ageGatePassed false shows nothing.
	 */
	public final void refreshAdVisibility() {
        try {
			show: {
				if (topAdView != null && topAdReady) {
					boolean allowed = (consentMode < 3) || (consentMode == 3 && ageGatePassed);
					if (allowed) {
						activity.runOnUiThread(new ShowViewRunnable(this));
						break show;
					}
				}
				if (bannerView != null && bannerVisible) {
					boolean allowed = (consentMode < 3);
					if (allowed) {
						activity.runOnUiThread(new ShowOtherViewRunnable(this));
						break show;
					}
				}
				if (gameHud != null && gameHud.isReady()) {
					boolean allowed = (consentMode < 3) || (consentMode == 3 && ageGatePassed);
					if (allowed) {
						gameHud.showFullscreen();
						break show;
					}
				}
				if (gameHud != null) {
					boolean allowed = (consentMode < 3) || (consentMode == 3 && ageGatePassed);
					// The HUD banner also needs a network, unlike the choices above it.
					if (allowed && isNetworkConnected()) {
						gameHud.showBanner();
					}
				}
			}
			// Runs whichever branch was taken, or none, so the container lays out again after any
			// change.
			if (adContainer != null) {
				activity.runOnUiThread(new RequestLayoutRunnable(this));
			}
		} catch (Exception e) {
		}
	 }



	/**
	 * Builds 21 bitmap textures, loads each at once, extracts its region and aliases some for the
	 * scenes, then loads the font, two atlases and two sounds. An IOException in the first block
	 * skips the remaining textures and the font, yet the atlas and sound steps still run and
	 * texturesLoaded is still set.
	 */
	public final void loadTextureAssets(){
		 try {
		 	ITexture texture = new BitmapTexture(getTextureManager(), new FbLogoImageOpener(this));
		 	ITexture texture2 = new BitmapTexture(getTextureManager(), new InstaAssetOpener(this));
		 	ITexture texture3 = new BitmapTexture(getTextureManager(), new RateAssetOpener(this));
		 	ITexture texture4 = new BitmapTexture(getTextureManager(), new InfoAssetOpener(this));
		 	ITexture texture5 = new BitmapTexture(getTextureManager(), new BowAssetOpener(this));
		 	ITexture texture6 = new BitmapTexture(getTextureManager(), new NunchakuAssetOpener(this));
		 	ITexture texture7 = new BitmapTexture(getTextureManager(), new SprayImageOpener(this));
		 	ITexture texture8 = new BitmapTexture(getTextureManager(), new AssetStreamOpener(this, 0));
		 	ITexture texture9 = new BitmapTexture(getTextureManager(), new HomeImageOpener(this, 0));
		 	ITexture texture10 = new BitmapTexture(getTextureManager(), new AssetStreamOpener2(this, 0));
		 	ITexture texture11 = new BitmapTexture(getTextureManager(), new DualAssetStreamOpener(this, 0));
		 	ITexture texture12 = new BitmapTexture(getTextureManager(), new HammerFlashAssetOpener(this, 0));
		 	ITexture texture13 = new BitmapTexture(getTextureManager(), new LampAssetOpener(this));
		 	ITexture texture14 = new BitmapTexture(getTextureManager(), new AirhornAssetOpener(this));
		 	ITexture texture15 = new BitmapTexture(getTextureManager(), new SchoolbellAssetOpener(this));
		 	ITexture texture16 = new BitmapTexture(getTextureManager(), new ChainsawAssetOpener(this));
		 	ITexture texture17 = new BitmapTexture(getTextureManager(), new ShareAssetOpener(this));
		 	ITexture texture18 = new BitmapTexture(getTextureManager(), new SquareTextureOpener(this));
		 	ITexture texture19 = new BitmapTexture(getTextureManager(), new RectangleTextureOpener(this));
		 	ITexture texture20 = new BitmapTexture(getTextureManager(), new KeyTextureOpener(this));
		 	ITexture texture21 = new BitmapTexture(getTextureManager(), new SlideTextureOpener(this));

		 	// Сразу грузим все текстуры
		 	texture.load();
		 	texture2.load();
		 	texture3.load();
		 	texture4.load();
		 	texture5.load();
		 	texture6.load();
		 	texture7.load();
		 	texture8.load();
		 	texture9.load();
		 	texture10.load();
		 	texture11.load();
		 	texture12.load();
		 	texture13.load();
		 	texture14.load();
		 	texture15.load();
		 	texture16.load();
		 	texture17.load();
		 	texture18.load();
		 	texture19.load();
		 	texture20.load();
		 	texture21.load();

		 	// Извлечение регионов
		 	this.weaponRegion1 = TextureRegionFactory.extractFromTexture(texture);
		 	this.weaponRegion2 = TextureRegionFactory.extractFromTexture(texture2);
		 	this.weaponRegion3 = TextureRegionFactory.extractFromTexture(texture3);
		 	this.iconRegion3 = TextureRegionFactory.extractFromTexture(texture4);
		 	this.iconRegion4 = TextureRegionFactory.extractFromTexture(texture5);
		 	this.iconRegion5 = TextureRegionFactory.extractFromTexture(texture6);
		 	this.iconRegion6 = TextureRegionFactory.extractFromTexture(texture7);
		 	this.iconRegion7 = TextureRegionFactory.extractFromTexture(texture8);
		 	this.iconRegion8 = TextureRegionFactory.extractFromTexture(texture9);
		 	this.iconRegion9 = TextureRegionFactory.extractFromTexture(texture10);
		 	this.iconRegion10 = TextureRegionFactory.extractFromTexture(texture11);
		 	this.iconRegion11 = TextureRegionFactory.extractFromTexture(texture12);
		 	this.iconRegion12 = TextureRegionFactory.extractFromTexture(texture13);
		 	this.iconRegion13 = TextureRegionFactory.extractFromTexture(texture14);
		 	this.iconRegion14 = TextureRegionFactory.extractFromTexture(texture15);
		 	this.iconRegion15 = TextureRegionFactory.extractFromTexture(texture16);
		 	this.iconRegion16 = TextureRegionFactory.extractFromTexture(texture17);
		 	this.iconRegion17 = TextureRegionFactory.extractFromTexture(texture18);
		 	this.iconRegion18 = TextureRegionFactory.extractFromTexture(texture19);
		 	this.iconRegion = TextureRegionFactory.extractFromTexture(texture20);
		 	this.iconRegion2 = TextureRegionFactory.extractFromTexture(texture21);
		 	// The aliases point to the same region objects, so spriteRegion, sparkRegion,
		 	// particleRegion and backgroundRegion all draw the iconRegion17 image.
		 	spriteRegion = sparkRegion = particleRegion = backgroundRegion = iconRegion17;
		 	continueRegion = backRegion = iconRegion8;
		 	vibrationRegion = iconRegion9;
		 	flashRegion = iconRegion12;
		 	fourthIconRegion = iconRegion16;
		 	fifthIconRegion = iconRegion3;
		 	appIconRegion1 = iconRegion4;
		 	appIconRegion2 = iconRegion5;
		 	appIconRegion3 = iconRegion6;
		 	appIconRegion4 = iconRegion7;
		 	appIconRegion5 = iconRegion10;
		 	appIconRegion6 = iconRegion11;
		 	appIconRegion7 = iconRegion13;
		 	appIconRegion8 = iconRegion14;
		 	appIconRegion9 = iconRegion15;

		 	// Шрифт (если .ttf лежит в assets)
		 	BitmapTextureAtlas fontTexture = new BitmapTextureAtlas(this.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		 	this.font = FontFactory.createFromAsset(this.getFontManager(), fontTexture, this.getAssets(), "gfx/IMPACT.TTF", 100, true, -1);
		 	this.font.load();
		 } catch (IOException e) {
		 	Debug.e(e);
		 }
	 	this.weaponAtlas = new BuildableBitmapTextureAtlas(this.getTextureManager(), 1024, 1024, TextureOptions.DEFAULT);
		// The image is added to the atlas before build, and the builder's arguments give border
		// spacing 0, source spacing 1 and padding 0 between packed images.
		BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.weaponAtlas, this.getAssets(), "gfx/" + "animatedweapons.png");
		try {
			this.weaponAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
			this.weaponAtlas.load();
			// A 2 by 2 tiling gives four frames, each half the image's width and height.
			animatedWeaponRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.weaponAtlas, this.getAssets(), "gfx/animatedweapons.png",  2, 2);
		} catch (final TextureAtlasBuilderException e) {
		    Debug.e(e);
		}
		this.lockAtlas = new BuildableBitmapTextureAtlas(this.getTextureManager(), 256, 128, TextureOptions.DEFAULT);
		BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.lockAtlas, this.getAssets(), "" + "gfx/lock.png");
		try {
			this.lockAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
			this.lockAtlas.load();
            // Two columns and one row split the lock image into two side by side frames.
            lockRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.lockAtlas, this.getAssets(), "" + "gfx/lock.png",  2, 1);
		} catch (final TextureAtlasBuilderException e) {
		    Debug.e(e);
		}
		try {
            // A failure leaves the sound fields null; the plain Exception catch discards other
            // errors too.
            this.keySound = SoundFactory.createSoundFromAsset(this.getSoundManager(), this.getApplicationContext(), "mfx/key.ogg");
            this.unlockSound = SoundFactory.createSoundFromAsset(this.getSoundManager(), this.getApplicationContext(), "mfx/unlock.ogg");
		} catch (final IOException e) {
		    e.printStackTrace();
		}
		catch(Exception e){		
		}
		// Set even after failed loads, so waiting threads never stall on this flag.
		texturesLoaded = true;
	 }
	 
	/**
	 * Registers startScene and optionsScene for refreshAds and creates the hidden top view. It is
	 * sized to the screen width in dp, 80 percent in landscape: 1080 px at density 2.625 gives
	 * 411.4, cast to 411. A request is loaded only with consent above 0; then the listener is set
	 * and the view added at the top centre.
	 */
	public final void createTopAdView() {
        visitedScenes.add("startScene");
        visitedScenes.add("optionsScene");
		topAdView =  new q0.f_2(this);
		topAdView.h("ca-app-pub-0000000000000000/1111111111");
        topAdView.setVisibility(View.INVISIBLE);
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float heightPixels = outMetrics.heightPixels;
        float density = outMetrics.density;

        float adWidth = widthPixels / density;
        boolean isLandscape = widthPixels > heightPixels;
        if (isLandscape) {
            adWidth *= 0.8f;
        }

        q0.e_2 adSize = q0.e_2.a(this, (int) adWidth);
        topAdView.g(adSize);
        if (consentMode > 0) {
            loadTopAdRequest();
        }

        topAdView.f(new InterstitialAdListener(this));

        FrameLayout.LayoutParams adParams =
                new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        Gravity.TOP | Gravity.CENTER_HORIZONTAL
                );

        adContainer.addView(topAdView, adParams);
        // Stops the view's children from taking focus away from the game surface.
        topAdView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
    }

	
	@Override
	 protected final void onCreate(final Bundle pSavedInstanceState) {
	  super.onCreate(pSavedInstanceState);
	  setContentView(R.layout.activity_main);
      adContainer = findViewById(R.id.adFrame);  
      adContainer.addView(mRenderSurfaceView, createSurfaceViewLayoutParams());
      l1.h.o(this);
	 }
	
	
	@Override
	public final EngineOptions onCreateEngineOptions() {
	 activity = this;
	 camera = new Camera(0, 0, CAMERA_WIDTH,  800);
	 final ScreenOrientation screenOrientation = ScreenOrientation.PORTRAIT_FIXED;
	 DisplayMetrics dm = new DisplayMetrics();
	 activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
	 int screenWidth = dm.widthPixels;
	 int screenHeight = dm.heightPixels;
	 float ratio = (float)screenWidth / screenHeight;				 
	 RatioResolutionPolicy resolutionPolicy = new RatioResolutionPolicy(ratio);
	 engineOptions = new EngineOptions(true, screenOrientation, resolutionPolicy, camera);
	 engineOptions.getAudioOptions().setNeedsMusic(true);
	 engineOptions.getAudioOptions().setNeedsSound(true);
	 hasFlash  = getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
	 return engineOptions;
	}
	
	@Override
	public final void onCreateResources(final IGameInterface.OnCreateResourcesCallback pOnCreateResourcesCallback) {
	    try {
            final ITexture logoTexture = new BitmapTexture(this.getTextureManager(), new LogoAssetOpener(this));
            logoTexture.load();
            this.logoRegion = TextureRegionFactory.extractFromTexture(logoTexture);
	    } catch (final IOException e) {
	        Debug.e(e);
	    }
	      pOnCreateResourcesCallback.onCreateResourcesFinished();
	}
	
	@Override
	public final void onCreateScene(final IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback) {
	  resourceScene = new ResourceScene(this);
	  pOnCreateSceneCallback.onCreateSceneFinished(resourceScene);
	}
	
	@Override
	 public final void onPopulateScene(Scene pScene, IGameInterface.OnPopulateSceneCallback pOnPopulateSceneCallback) {
	  float delay = 1;
      preferences = getPreferences(MODE_PRIVATE);
      consentMode = preferences.getInt("consentMode", 0);
	  (new DelayedUiThread(this)).start();
	  // Mode 0 keeps the 1 second delay and leaves the resource scene unloaded here.
	  if(consentMode == 0){		 
	  }
	  else {
          resourceScene.load();
		  delay = 3;
	  }
	  mEngine.registerUpdateHandler(new TimerHandler(delay, new StartGameTimerCallback(this)));
      pOnPopulateSceneCallback.onPopulateSceneFinished();
	 }
		
	@Override
	public final void onPause() { 
	  paused = true;
      try {
          MainMenuScene scene = gameScenes[gameSceneIndex];
          if (scene != null) {
              scene.onContinue();
          }
      } catch (Exception e) {    
      }
      if (topAdView != null) {
          topAdView.d();
      }
      try {
          if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
              if (hasFlash) {
                  if (hasFlash) {
                      if (camera1 != null) {
                          camera1.stopPreview();
                          camera1.release();
                      }
                  }
              }
          }
      } catch (Exception e) {
      }
	  super.onPause();
	}

	
	@Override
	 public final void onResume() {
	  paused = false;
      if (topAdView != null) {
          topAdView.e();
      } 
	  try {
          if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
              if (hasFlash) {
                  if (hasFlash) {
                      camera1 = android.hardware.Camera.open();
                      camera1.startPreview();
                      cameraParameters = camera1.getParameters();
                  }
              }
          }
      } catch (Exception e) {     
      }
	  super.onResume();
	}
	
	@Override
	public final synchronized void onResumeGame() {
	  if (mEngine != null) {
	    super.onResumeGame();
	   }
	}
	                 	
	@Override
	protected final void onStart() {
	 super.onStart();
	}
	
	@Override
	protected final void onStop() {
	 super.onStop();
	}
	
	@Override
    public final void onDestroy() {
        if (topAdView != null) {
            topAdView.a();
        }
        savePreferences();
        super.onDestroy();
    }
	
	@Override
	 public final void onBackPressed() {
	  try{
	   if(currentScene.equals("gameScene") == false){
		if(currentScene.equals("optionsScene")){
			mEngine.setScene(menuScene);
			currentScene = "startScene";
		}
		else if(currentScene.equals("startScene")){
			if(adsEnabled && homeAdsScene != null){
                showInterstitialAd();
				if(homeAdsScene.isReady()){
					homeAdsScene.wandSprite.showPrimary();
                    MainActivity owner = homeAdsScene.activity;
                    owner.mEngine.setScene(owner.homeAdsScene);
                    owner.currentScene = "promoScene";  
				}
				else if(homeAdsScene.wandSprite.canShow()) {
					homeAdsScene.wandSprite.show();
                    MainActivity owner = homeAdsScene.activity;
                    owner.mEngine.setScene(owner.homeAdsScene);
                    owner.currentScene = "promoScene";
				}
				else {
				  super.onBackPressed();
				}
			}
			else {
			  super.onBackPressed();
			}
		}
		else if(currentScene.equals("promoScene")){
			finish();
		}
		else if(currentScene.equals("continueScene")){
			currentScene = "gameScene";
			mEngine.setScene(gameScenes[gameSceneIndex]);
		}
	   }
	  }
	  catch(Exception e){
	  }
	 }
	
	
	
/**
 * Request code matched in onActivityResult.
 */
private static final int ACTIVITY_CREATE_FEEDBACK = 672491;
	
	
	/**
	 * Lowercases and turns spaces into underscores in both id and name, so "Level Done" becomes
	 * "level_done"; nothing is passed on while analytics is null.
	 */
	public final void logFirebaseEvent(final String id, final String name){
		Bundle bundle = new Bundle();
		bundle.putString("content_type", "");
		bundle.putString("value", name.replace(" ", "_").toLowerCase());
		if(analytics != null){
		analytics.a(bundle, id.replace(" ", "_").toLowerCase());
		}
	}
	
	/**
	 * Persisted with the other settings and read back in loadPreferences.
	 */
	boolean soundEnabled = true;

	/** The consent form is loaded: the start-up shows it instead of the terms dialog. */
	final void checkConsent() {
		configLoaded = true;
	}

	/** Consent needs no form: the start-up shows the terms dialog. */
	final void onConsentChecked() {
		configLoaded = false;
	}

	/** The consent information or form failed to load: the start-up shows the terms dialog. */
	final void onConsentFailed() {
		configLoaded = false;
	}

	/** The top banner failed before the HUD exists: the HUD starts as soon as it is created. */
	final void loadInterstitialProvider() {
		startGameHud = true;
	}

	/**
	 * onBackPressed and createScenes check this before using the intro scene.
	 */
	final void enableAdOnExit() {
		adsEnabled = true;
	}

	/**
	 * With consentMode 3 this blocks the top ad view and both HUD ads in refreshAdVisibility.
	 */
	final void disableBannerForChildren() {
		ageGatePassed = false;
	}

	/**
	 * Lets refreshAdVisibility choose the Unity banner once the top ad is not shown.
	 */
	final void handleUnityBannerLoaded() {
		bannerVisible = true;
	}

	/** A loaded ad ends the retries. */
	static void resetAdState(MainActivity activity) {
		activity.adRetryCount = 0;
	}

	/** The rate icon opens the game's store page. */
	static void onPlayPressed(MainActivity activity) {
		activity.openStorePage(activity.getPackageName(), "rate_icon");
	}

	/** The start-up prompt's rate button opens the game's store page. */
	static void onDialogConfirmed(MainActivity activity) {
		activity.openStorePage(activity.getPackageName(), "startup_prompt");
	}

	 /**
	  * Keeps the result in loadForm and passes AdConsentCallback and MainCallback to it; it uses
	  * activity, so onCreateEngineOptions must have run.
	  */
	 public final void requestConsentAfterDelay() {
	    j1.f_2 b = new j1.f_2();
	    b.b();
	    j1.g_2 cp = b.a();
	    loadForm = c1.i0_2.a(activity).b();
	    loadForm.c(activity, cp, new AdConsentCallback(this), new MainCallback(this));
	}
	 
	 /**
	  * Runs only for modes 1 and 2, setting both consent flags true for 1 and false for 2.
	  * unityInitRequested is set before initialise, so a createUnityBanner call meanwhile only
	  * marks itself pending; the third argument turns test mode off.
	  */
	 public final void initUnityAds() {
	    if (consentMode <= 0 || consentMode >= 3) {
	        return;
	    }
	    unityInitRequested = true;
	    MetaData gdprMeta = new MetaData(this);
	    MetaData privacyMeta = new MetaData(this);
	    if (consentMode == 1) {
	        gdprMeta.set("gdpr.consent", true);
	        privacyMeta.set("privacy.consent", true);
	    } else if (consentMode == 2) {
	        gdprMeta.set("gdpr.consent", false);
	        privacyMeta.set("privacy.consent", false);
	    }

	    gdprMeta.commit();
	    privacyMeta.commit();
	    UnityAds.initialize(
	            getApplicationContext(),
	            "0000000",
	            false,
	            new AdInitListener(this)
	    );
	}

	/**
	 * Mode 1 sends only the content rating, mode 2 adds npa "1" and rdp 1, and mode 3 also adds
	 * the under-age tag. Any other mode builds nothing, so an earlier topAdRequest, if present, is
	 * sent again.
	 */
	public final void loadTopAdRequest() {
		Bundle extras = new Bundle();
extras.putString("max_ad_content_rating", contentRating);
int mode = consentMode;
if (mode == 1) {
    q0.d_2 builder = new q0.d_2();
    builder.b(extras);
    topAdRequest = builder.c();
} else if (mode == 2) {
    extras.putString("npa", "1");
	extras.putInt("rdp", 1);
    q0.d_2 builder = new q0.d_2();
    builder.b(extras);
    topAdRequest = builder.c();
} else if (mode == 3) {
    extras.putString("npa", "1");
	extras.putInt("rdp", 1);
	extras.putBoolean("tag_for_under_age_of_consent", true);
    q0.d_2 builder = new q0.d_2();
    builder.b(extras);
    topAdRequest = builder.c();
}

		if (topAdView != null && topAdRequest != null) {
			topAdView.c(topAdRequest);
		}

	}
		 
	/**
	 * Extras follow the same rule as loadTopAdRequest; for a mode outside 1 to 3 the previous
	 * bannerAdRequest, if any, is reused, and the result comes back through AdLoadCallback.
	 */
	public final void loadBannerAdRequest() {
		Bundle extras = new Bundle();
extras.putString("max_ad_content_rating", contentRating);
int mode = consentMode;
if (mode == 1) {
    q0.d_2 builder = new q0.d_2();
    builder.b(extras);
    bannerAdRequest = builder.c();
} else if (mode == 2) {
    extras.putString("npa", "1");
	extras.putInt("rdp", 1);
    q0.d_2 builder = new q0.d_2();
    builder.b(extras);
    bannerAdRequest = builder.c();
} else if (mode == 3) {
    extras.putString("npa", "1");
	extras.putInt("rdp", 1);
	extras.putBoolean("tag_for_under_age_of_consent", true);
    q0.d_2 builder = new q0.d_2();
    builder.b(extras);
    bannerAdRequest = builder.c();
}

		if (bannerAdRequest != null) {
			A0.a_2.b(this, "ca-app-pub-0000000000000000/2222222222",bannerAdRequest, new AdLoadCallback(this));
		}

	}
	 	 
	/**
	 * Modes 1 and 2 build a configuration with the content rating, and mode 3 adds one more
	 * builder step. Mode 0 sets no configuration, yet initialisation with InitListener still runs.
	 */
	public final void loadAdMobInterstitial(){
		

		List<String> testDeviceIds = Arrays.asList("EAE9F2646B4747C82A3DF3B1489E088C", "3189AA6D727A87707741C981EA4D0937", "6145D45B4D15EC83210859293A82C425");
		q0.m_2 configuration = null; 
		if(consentMode == 1 || consentMode == 2){
	    q0.l_2 cfgBuilder = new q0.l_2();
	    cfgBuilder.b(contentRating);
	    configuration = cfgBuilder.a();
		}
        else if(consentMode == 3){
	    q0.l_2 cfgBuilder = new q0.l_2();
	    cfgBuilder.b(contentRating);
	    cfgBuilder.c();
	    configuration = cfgBuilder.a();
        }
		if(configuration != null){
		x0.U0_2.d().m(configuration);
		}
		InitListener listener = new InitListener();
		x0.U0_2.d().i(this, listener);
	}
	
	boolean interstitialPending = false;
	boolean bannerAlertShown = false;
	boolean adFeedbackClosed = false;
	boolean interstitialShown = false;
	boolean homeUpdated = false;
	/**
	 * Toggled by onPause and onResume.
	 */
	boolean paused = false;

	/**
	 * Does nothing while paused; otherwise it takes the first available option. The order is a
	 * loaded rewarded ad, a pending interstitial below mode 3, the intro scene when ready or
	 * showable, and finally interstitialAd below mode 3, which also starts the idle wand.
	 */
	public final void showPendingAd() {
        if(!paused) {
            if (rewardedAd != null && rewardedLoaded) {
                runOnUiThread(new InitTask(this));
            } else if (interstitialPending && consentMode < 3) {
                runOnUiThread(new ShowAdTask(this));
            } else if (homeAdsScene != null && homeAdsScene.isReady()) {
                homeAdsScene.wandSprite.showPrimary();
                homeAdsScene.resetPulse();
                MainActivity owner = homeAdsScene.activity;
                owner.mEngine.setScene(owner.homeAdsScene);
                owner.currentScene = "homeAdsScene";
                // The next onBackgroundTick raises this to 1, which fails its greater-than-one
                // check, so one tick goes straight to the scene.
                owner.launchCount = 0;
            } else if (homeAdsScene != null && homeAdsScene.wandSprite.canShow()) {
                homeAdsScene.wandSprite.show();
                homeAdsScene.resetPulse();
                MainActivity owner = homeAdsScene.activity;
                owner.mEngine.setScene(owner.homeAdsScene);
                owner.currentScene = "homeAdsScene";
                owner.launchCount = 0;
            } else if (interstitialAd != null && consentMode < 3) {
                interstitialAd.l(this);
                if (homeAdsScene != null && !homeAdsScene.isReady() && !homeAdsScene.wandSprite.isActive()) {
                    homeAdsScene.wandSprite.start();
                }
            }
        }
	}
	
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent intent)
	{
		super.onActivityResult(requestCode, resultCode, intent); 
		switch(requestCode) {
			case (ACTIVITY_CREATE_FEEDBACK) : {
				refreshAdVisibility();
				currentScene = "startScene";
				break;
			}
			default: {
				break;				
			}
		}
	}
}
