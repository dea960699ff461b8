/*
 * Builds the start menu scene on a white background: a title, a pulsing PLAY button, a pulsing
 * MORE GAMES button with an (Ad) label, a row of five 50x50 icons and a row of nine 48x48 app
 * icons. Each button is a subclass that receives this scene or the activity, so its own touch code
 * can reach these fields. Items become tappable only through registerTouchArea, and all setZIndex
 * calls take effect only through the final sortChildren.
 */
package com.privanex.magicwand;

import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;

public final class MenuScene extends Scene {
	final MainActivity activity;
	Sprite backdrop;
	LabelText titleText, playButton, moreGamesButton, adLabel;
	ScaleModifier playPulse;
	ScaleModifier playPulseBack;
	ScaleModifier moreGamesPulse;
	ScaleModifier moreGamesPulseBack;
	Sprite leftIcon;
	Sprite secondIcon;
	Sprite thirdIcon;
	Sprite fourthIcon;
	Sprite fifthIcon;
	LabelText similarAppsText;
	Sprite appIcon1;
	Sprite appIcon2;
	Sprite appIcon3;
	Sprite appIcon4;
	Sprite appIcon5;
	Sprite appIcon6;
	Sprite appIcon7;
	Sprite appIcon8;
	Sprite appIcon9;
	public MenuScene(MainActivity activity) {
		super();
		this.activity = activity;
		// The layout height is fixed at 800 and the width is the camera width; every row below is
		// placed from these two values.
		float screenWidth = MainActivity.CAMERA_WIDTH;
		float screenHeight = 800f;
		// The backdrop spans the full 800-high layout and uses the logo region.
		backdrop = new SizedPanelSprite(this, screenWidth, screenHeight, activity.logoRegion, activity.vertexBufferManager);
		this.setBackground(new Background(1f, 1f, 1f));
		float centerX = screenWidth / 2f;
		titleText = new LabelText(activity, centerX, activity.titleY, "MAGIC WAND", activity.font);
		titleText.setLabel("MAGIC WAND");
		// Each channel is a two-digit hex string that parseHexChannel converts, so the colours are
		// given as RGB hex pairs.
		titleText.setColor(MainActivity.parseHexChannel("4e"), MainActivity.parseHexChannel("75"), MainActivity.parseHexChannel("c4"));
		this.attachChild(titleText);
		// The skew centre is set after attaching and labelling, so half the final width and height
		// puts it in the middle of the text.
		titleText.setSkewCenter(titleText.getWidth() / 2, titleText.getHeight() / 2);
		titleText.setZIndex(10);
		// Only x and the font are passed; the button's y is not set in this file.
		playButton = new PlayButton(this, centerX, activity.font);
		playButton.setLabel("PLAY");
		playButton.setColor(MainActivity.parseHexChannel("31"), MainActivity.parseHexChannel("e1"), MainActivity.parseHexChannel("84"));
		this.attachChild(playButton);
		playButton.setSkewCenter(playButton.getWidth() / 2, playButton.getHeight() / 2);
		playButton.setZIndex(10);
		// Registering makes the scene forward touches to the button's onAreaTouched; attaching
		// alone would only draw it.
		this.registerTouchArea(playButton);
		moreGamesButton = new MoreGamesButton(this, centerX, activity.font);
		moreGamesButton.setLabel("MORE GAMES");
		moreGamesButton.setColor(MainActivity.parseHexChannel("e8"), MainActivity.parseHexChannel("a7"), MainActivity.parseHexChannel("53"));
		this.attachChild(moreGamesButton);
		moreGamesButton.setZIndex(10);
		this.registerTouchArea(moreGamesButton);
		moreGamesButton.setScale(0.8f);
		moreGamesButton.setSkewCenter(moreGamesButton.getWidth() / 2, moreGamesButton.getHeight() / 2);
		// Position comes from the button's own size: x is its width, y is minus half its height
		// plus 5, so a height of 40 gives y = -15; getWidth and getHeight ignore the 0.8 scale set
		// above.
		adLabel = new LabelText(activity, moreGamesButton.getWidth(), -moreGamesButton.getHeight() / 2 + 5f, "(Ad)", activity.font);
		adLabel.setLabel("(Ad)");
		adLabel.setColor(MainActivity.parseHexChannel("e8"), MainActivity.parseHexChannel("a7"), MainActivity.parseHexChannel("53"));
		adLabel.setZIndex(10);
		adLabel.setScale(0.25f);
		adLabel.setSkewCenter(adLabel.getWidth() / 2, adLabel.getHeight() / 2);
		// Each pulse modifier is given this scene, so its subclass can reach the buttons and the
		// other pulse fields.
		playPulse = new MenuPulseModifierA(this);
		// Arguments are duration, from X, to X, from Y, to Y: 0.5 s growing from 0.9 to 1 on both
		// axes.
		playPulse.reset(0.5f, 0.9f, 1f, 0.9f, 1f);
		playButton.registerEntityModifier(playPulse);
		playPulseBack = new MenuPulseModifierB(this);
		moreGamesPulse = new MenuPulseModifierC(this);
		// 0.72 to 0.8 is 0.9 to 1 times the 0.8 base scale, so both buttons pulse by the same
		// ratio.
		moreGamesPulse.reset(0.5f, 0.72f, 0.8f, 0.72f, 0.8f);
		moreGamesButton.registerEntityModifier(moreGamesPulse);
		moreGamesPulseBack = new MenuPulseModifierD(this);
		leftIcon = new FacebookButtonSprite(this, activity.weaponRegion1, activity.vertexBufferManager);
		leftIcon.setSize(50f, 50f);
		// x = centerX - 134 (50 + 3 + 55 + 26); with a camera width of 480 the five icons start at
		// 106, 161, 216, 271 and 326, and y = 800 - 160 = 640.
		leftIcon.setPosition(centerX - 50f - 3f - 55f - 26f, screenHeight - 50f - 5f - 105f);
		leftIcon.setZIndex(3);
		this.attachChild(leftIcon);
		secondIcon = new InstagramButtonSprite(this, activity.weaponRegion2, activity.vertexBufferManager);
		secondIcon.setSize(50f, 50f);
		// Each icon is placed 55 after the previous one, 50 wide plus a 5 gap; because every x
		// comes from the previous getX, moving the first icon moves the whole row.
		secondIcon.setPosition(leftIcon.getX() + 55f, screenHeight - 50f - 5f - 105f);
		secondIcon.setZIndex(3);
		this.attachChild(secondIcon);
		registerTouchArea(leftIcon);
		registerTouchArea(secondIcon);
		// These replace the z-index 3 set above; only the last value before sortChildren counts.
		leftIcon.setZIndex(10);
		secondIcon.setZIndex(10);
		thirdIcon = new MenuButtonSprite(this, activity.weaponRegion3, activity.vertexBufferManager);
		thirdIcon.setSize(50f, 50f);
		thirdIcon.setPosition(secondIcon.getX() + 55f, screenHeight - 50f - 5f - 105f);
		this.attachChild(thirdIcon);
		this.registerTouchArea(thirdIcon);
		thirdIcon.setZIndex(10);
		fourthIcon = new IconButtonSprite(this, activity.fourthIconRegion, activity.vertexBufferManager);
		fourthIcon.setSize(50f, 50f);
		fourthIcon.setPosition(thirdIcon.getX() + 55f, screenHeight - 50f - 5f - 105f);
		this.attachChild(fourthIcon);
		this.registerTouchArea(fourthIcon);
		fourthIcon.setZIndex(10);
		fifthIcon = new ConsentButtonSprite(this, activity.fifthIconRegion, activity.vertexBufferManager);
		fifthIcon.setSize(50f, 50f);
		fifthIcon.setPosition(fourthIcon.getX() + 55f, screenHeight - 50f - 5f - 105f);
		this.attachChild(fifthIcon);
		this.registerTouchArea(fifthIcon);
		fifthIcon.setZIndex(10);
		leftIcon.setSkewCenter(leftIcon.getWidth() / 2, leftIcon.getHeight() / 2);
		secondIcon.setSkewCenter(secondIcon.getWidth() / 2, secondIcon.getHeight() / 2);
		thirdIcon.setSkewCenter(thirdIcon.getWidth() / 2, thirdIcon.getHeight() / 2);
		// The caption sits at y 660, which is smaller than the app-icon row's 745.
		similarAppsText = new LabelText(activity, centerX, screenHeight - 140f, "Similar apps on Google Play (ads):", activity.font);
		similarAppsText.setLabel("Similar apps on Google Play (ads):");
		similarAppsText.setColor(MainActivity.parseHexChannel("00"), MainActivity.parseHexChannel("ba"), MainActivity.parseHexChannel("ff"));
		this.attachChild(similarAppsText);
		similarAppsText.setSkewCenter(similarAppsText.getWidth() / 2, similarAppsText.getHeight() / 2);
		similarAppsText.setScale(0.3f);
		similarAppsText.setZIndex(10);
		appIcon1 = new PanelButtonA(this, activity.appIconRegion1, activity.vertexBufferManager);
		appIcon1.setSize(48f, 48f);
		// App icons are 48 square on a 53 step (5 gap); starting at x 5, y = 800 - 55 = 745, the
		// ninth icon ends at 5 + 8 × 53 + 48 = 477.
		appIcon1.setPosition(5f, screenHeight - 50f - 5f);
		this.attachChild(appIcon1);
		this.registerTouchArea(appIcon1);
		appIcon1.setZIndex(10);
		appIcon1.setSkewCenter(appIcon1.getWidth() / 2, appIcon1.getHeight() / 2);
		appIcon2 = new PanelButtonB(this, activity.appIconRegion2, activity.vertexBufferManager);
		appIcon2.setSize(48f, 48f);
		appIcon2.setPosition(appIcon1.getX() + 53f, screenHeight - 50f - 5f);
		this.attachChild(appIcon2);
		this.registerTouchArea(appIcon2);
		appIcon2.setZIndex(10);
		appIcon2.setSkewCenter(appIcon2.getWidth() / 2, appIcon2.getHeight() / 2);
		appIcon3 = new PanelButtonC(this, activity.appIconRegion3, activity.vertexBufferManager);
		appIcon3.setSize(48f, 48f);
		appIcon3.setPosition(appIcon2.getX() + 53f, screenHeight - 50f - 5f);
		this.attachChild(appIcon3);
		this.registerTouchArea(appIcon3);
		appIcon3.setZIndex(10);
		appIcon3.setSkewCenter(appIcon3.getWidth() / 2, appIcon3.getHeight() / 2);
		appIcon4 = new PanelButtonD(this, activity.appIconRegion4, activity.vertexBufferManager);
		appIcon4.setSize(48f, 48f);
		appIcon4.setPosition(appIcon3.getX() + 53f, screenHeight - 50f - 5f);
		this.attachChild(appIcon4);
		this.registerTouchArea(appIcon4);
		appIcon4.setZIndex(10);
		appIcon4.setSkewCenter(appIcon4.getWidth() / 2, appIcon4.getHeight() / 2);
		appIcon5 = new PanelButtonE(this, activity.appIconRegion5, activity.vertexBufferManager);
		appIcon5.setSize(48f, 48f);
		appIcon5.setPosition(appIcon4.getX() + 53f, screenHeight - 50f - 5f);
		this.attachChild(appIcon5);
		this.registerTouchArea(appIcon5);
		appIcon5.setZIndex(10);
		appIcon5.setSkewCenter(appIcon5.getWidth() / 2, appIcon5.getHeight() / 2);
		appIcon6 = new PanelButtonF(this, activity.appIconRegion6, activity.vertexBufferManager);
		appIcon6.setSize(48f, 48f);
		appIcon6.setPosition(appIcon5.getX() + 53f, screenHeight - 50f - 5f);
		this.attachChild(appIcon6);
		this.registerTouchArea(appIcon6);
		appIcon6.setZIndex(10);
		appIcon6.setSkewCenter(appIcon6.getWidth() / 2, appIcon6.getHeight() / 2);
		appIcon7 = new PanelButtonG(this, activity.appIconRegion7, activity.vertexBufferManager);
		appIcon7.setSize(48f, 48f);
		appIcon7.setPosition(appIcon6.getX() + 53f, screenHeight - 50f - 5f);
		this.attachChild(appIcon7);
		this.registerTouchArea(appIcon7);
		appIcon7.setZIndex(10);
		appIcon7.setSkewCenter(appIcon7.getWidth() / 2, appIcon7.getHeight() / 2);
		// The last two icons use different button classes from the first seven.
		appIcon8 = new DirectModeButtonA(this, activity.appIconRegion8, activity.vertexBufferManager);
		appIcon8.setSize(48f, 48f);
		appIcon8.setPosition(appIcon7.getX() + 53f, screenHeight - 50f - 5f);
		this.attachChild(appIcon8);
		this.registerTouchArea(appIcon8);
		appIcon8.setZIndex(10);
		appIcon8.setSkewCenter(appIcon8.getWidth() / 2, appIcon8.getHeight() / 2);
		appIcon9 = new DirectModeButtonB(this, activity.appIconRegion9, activity.vertexBufferManager);
		appIcon9.setSize(48f, 48f);
		appIcon9.setPosition(appIcon8.getX() + 53f, screenHeight - 50f - 5f);
		this.attachChild(appIcon9);
		this.registerTouchArea(appIcon9);
		appIcon9.setZIndex(10);
		appIcon9.setSkewCenter(appIcon9.getWidth() / 2, appIcon9.getHeight() / 2);
		// A single sort at the end applies every setZIndex above; without it, children draw in
		// attach order.
		this.sortChildren();
	}
}
