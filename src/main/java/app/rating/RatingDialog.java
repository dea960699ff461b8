/*
 * Builds an in-game rating dialog as an AndEngine entity: a dimming overlay, a panel, and three
 * screens of controls that share the panel. Every control is built up front. Only the first screen
 * (question text, five stars, close button) starts visible; RevealModifier later swaps in the
 * review or the email screen. The helper classes read and write this object's package-private
 * fields (listener, answered, dragging, idle, selectedRating and the sprites), so this object
 * holds their shared state. dismiss() removes every touch area the dialog may have registered and
 * detaches it.
 */
package app.rating;

import android.opengl.GLES20;

import com.privanex.magicwand.MainActivity;
import com.privanex.magicwand.R;

import java.io.IOException;

import org.andengine.entity.Entity;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.IFont;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.color.Color;
import org.andengine.util.debug.Debug;
import org.andengine.util.modifier.ease.EaseBackOut;

public final class RatingDialog extends Entity {
	
	/**
	 * Defaults only; the constructor replaces both with the camera's size.
	 */
	private int screenWidth = 800;
	private int screenHeight = 480;
	
	MainActivity activity;
	Scene scene;
	RatingDialog self;
	/**
	 * One back-out ease instance shared by all five star modifiers.
	 */
	EaseBackOut easeBack = EaseBackOut.getInstance();
	
	// TEXTURES
	private TextureRegion iconTexture;
	private TextureRegion closeTexture;
	private TextureRegion starTexture;
	private TextureRegion wandTexture;
	private TextureRegion panelTexture;
	
	// MAIN VARIABLES
	IFont font;
	VertexBufferObjectManager vertexBufferObjectManager;
	/**
	 * Receives 0 from the rate button, 1 or 2 from the close button, and 2 from the later button.
	 */
	ResultListener listener;
	/**
	 * Written by RatingSlider when a drag ends, then compared with ratingThreshold by
	 * RevealModifier.
	 */
	int selectedRating = 5;
	/**
	 * Ratings at or above this go to the review screen; the constructor argument replaces the
	 * default.
	 */
	int ratingThreshold = 4;
	/**
	 * Passed with wandKey to the store page opener.
	 */
	final String packageName;
	/**
	 * Set once a rating is released. Further slider input is then ignored, and the close button
	 * reports 1 instead of 2.
	 */
	boolean answered = false;
	/**
	 * True from a down on the slider until the matching up.
	 */
	boolean dragging = false;
	/**
	 * False while the star reveal runs, which blocks the close button.
	 */
	boolean idle = true;
	
	// COLORS
	Color ratingColor1;
	/**
	 * ratingColorN paints the lit stars while the rating is N.
	 */
	Color ratingColor2;
	Color ratingColor3;
	Color ratingColor4;
	Color ratingColor5;
	
	// INTERFACE ELEMENTS
	Sprite overlay;
	Sprite panel;
	TextLabel textLine1;
	TextLabel textLine2;
	/**
	 * Hidden strip under the stars that takes the rating touches.
	 */
	Sprite ratingSlider;
	Sprite[] ratingStars;
	/**
	 * One modifier per star; index 0 is the RevealModifier that swaps screens.
	 */
	ScaleModifier[] starModifiers;
	Sprite closeButton;
	/**
	 * Review screen (reviewLine1/2, rateButton, laterButton), shown for high ratings.
	 */
	TextLabel reviewLine1;
	TextLabel reviewLine2;
	Sprite rateButton;
	Sprite laterButton;
	/**
	 * Email screen (thanksLine1/2, emailText), shown for low ratings.
	 */
	TextLabel thanksLine1;
	TextLabel thanksLine2;
	TextLabel emailText;
	
	/**
	 * The order of steps matters. The panel must exist before the labels, which are placed from
	 * panel.getWidth(). ratingSlider must exist before the stars, which copy its y.
	 */
	public RatingDialog(MainActivity pActivity, Font pFont, TextureRegion pOverlayRegion,
			Scene pScene, int pRatingThreshold, ResultListener pListener)
	{
		// Initialize Variables
		activity = pActivity;
		packageName = activity.getPackageName();
		scene = pScene;
		font = pFont;
		vertexBufferObjectManager = pActivity.getVertexBufferObjectManager();
		listener = pListener;
		ratingThreshold = pRatingThreshold;
		// The camera size sets the overlay size and the panel's centring.
		screenWidth = (int) pActivity.getEngine().getCamera().getWidth();
		screenHeight = (int) pActivity.getEngine().getCamera().getHeight();
		
		// Init Colors
		ratingColor1 = new Color(MainActivity.parseHexChannel("df"), MainActivity.parseHexChannel("50"), MainActivity.parseHexChannel("37"));
		// Each channel is parsed from a two-digit hex string by MainActivity.parseHexChannel.
		ratingColor2 = new Color(MainActivity.parseHexChannel("ff"), MainActivity.parseHexChannel("9c"), MainActivity.parseHexChannel("00"));
		ratingColor3 = new Color(MainActivity.parseHexChannel("ff"), MainActivity.parseHexChannel("f0"), MainActivity.parseHexChannel("00"));
		ratingColor4 = new Color(MainActivity.parseHexChannel("c6"), MainActivity.parseHexChannel("ff"), MainActivity.parseHexChannel("00"));
		ratingColor5 = new Color(MainActivity.parseHexChannel("4f"), MainActivity.parseHexChannel("df"), MainActivity.parseHexChannel("37"));
		
		// Load Textures
		try {
			// Each texture reads its image through an opener that is handed this dialog.
			ITexture tClose = new BitmapTexture(pActivity.getTextureManager(), new CloseIconOpener(this));
			ITexture tWand = new BitmapTexture(pActivity.getTextureManager(), new WandTextureOpener(this));
			ITexture tAppIcon = new BitmapTexture(pActivity.getTextureManager(), new IconTextureOpener(this));
			ITexture tPanel = new BitmapTexture(pActivity.getTextureManager(), new PanelTextureOpener(this));
			ITexture tStar = new BitmapTexture(pActivity.getTextureManager(), new StarTextureOpener(this));
			// load() hands each texture to the texture manager so it can be drawn.
			tClose.load();
			tWand.load();
			tAppIcon.load();
			tPanel.load();
			tStar.load();
			// The close button takes the close icon; iconTexture, from the app icon texture, is the
			// later button's.
			closeTexture = TextureRegionFactory.extractFromTexture(tClose);
			wandTexture = TextureRegionFactory.extractFromTexture(tWand);
			iconTexture = TextureRegionFactory.extractFromTexture(tAppIcon);
			panelTexture = TextureRegionFactory.extractFromTexture(tPanel);
			starTexture = TextureRegionFactory.extractFromTexture(tStar);
		} catch (IOException e) { Debug.e(e); } catch (Exception e1) { }
		
		// Rating Panel Overlay
		{
			// The overlay is a direct child of the dialog, not of the panel, so hiding the panel
			// does not hide it.
			overlay = new Overlay(this, screenWidth, screenHeight, pOverlayRegion, vertexBufferObjectManager);
			attachChild(overlay);
			overlay.setZIndex(20);
			scene.registerTouchArea(overlay);
			overlay.setColor(0.0f, 0.0f, 0.0f);
			// Doubles the overlay about its centre, so it reaches past the camera's edges.
			overlay.setScaleCenter(overlay.getWidth() / 2f, overlay.getHeight() / 2f);
			overlay.setScale(2.0f);
			OverlayModifier overlayModifier = new OverlayModifier(this);
			overlay.registerEntityModifier(overlayModifier);
			// With this setting the scene tests touch areas in reverse order of registration.
			// Every handler here returns true, so the first hit takes the touch, and the overlay
			// only sees touches that miss the controls. The setting applies to the whole scene.
			scene.setOnAreaTouchTraversalFrontToBack();
		}
		
		// Panel Background
		{
			// Centres the 460 x 270.38498 panel. On an 800 x 480 camera it lands at (170,
			// 104.80751).
			panel = new Sprite(screenWidth / 2f - 230f, screenHeight / 2f - 135.19249f, 460, 270.38498f, panelTexture, vertexBufferObjectManager);
			attachChild(panel);
			panel.setZIndex(21);
			// Starts hidden, and its children are not drawn while it is hidden.
			panel.setVisible(false);
		}
		
		// 1st Line of Text
		{
			// Each label's text capacity is the length of the exit_rate_body_1 string, not of the
			// text the label shows.
			String stringForWidth = activity.getResources().getString(R.string.exit_rate_body_1);
			textLine1 = new TextLabel(panel.getWidth() / 2f, -10f, font, "How much do you", stringForWidth.length(), vertexBufferObjectManager);
			textLine1.updateText("How much do you");
			textLine1.setScale(0.45f);
			textLine1.setColor(MainActivity.parseHexChannel("33"), MainActivity.parseHexChannel("33"), MainActivity.parseHexChannel("33"));
			// Alpha blending so the glyph edges blend over the panel.
			textLine1.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
			panel.attachChild(textLine1);
			textLine1.setZIndex(23);
		}
		
		// 2nd Line of Text
		{
			String stringForWidth = activity.getResources().getString(R.string.exit_rate_body_1);
			textLine2 = new TextLabel(panel.getWidth() / 2f, 65f, font, "like this game?", stringForWidth.length(), vertexBufferObjectManager);
			textLine2.updateText("like this game?");
			textLine2.setScale(0.45f);
			textLine2.setColor(MainActivity.parseHexChannel("33"), MainActivity.parseHexChannel("33"), MainActivity.parseHexChannel("33"));
			textLine2.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
			panel.attachChild(textLine2);
			textLine2.setZIndex(23);
		}
		
		// Rating Slider
		{
			// Reuses the overlay region as its texture and stays hidden; the stars drawn over it
			// show the rating.
			ratingSlider = new RatingSlider(this, pOverlayRegion, vertexBufferObjectManager);
			panel.attachChild(ratingSlider);
			ratingSlider.setZIndex(25);
			// Registered after the overlay, so it is tested before the overlay.
			scene.registerTouchArea(ratingSlider);
			ratingSlider.setColor(1.0f, 1.0f, 0.0f);
			ratingSlider.setAlpha(0.5f);
			ratingSlider.setVisible(false);
		}
		
		// Rating Stars
		{
			ratingStars = new Sprite[5];
			for (int i = 0; i < 5; i++) {
				// x = 10 + 90i gives 10, 100, 190, 280 and 370. The last star ends at 450, the
				// slider's right edge (10 + 440).
				ratingStars[i] = new Sprite(10 + 80 * i + 10 * i, ratingSlider.getY(), 80, 80, starTexture, vertexBufferObjectManager);
				panel.attachChild(ratingStars[i]);
				ratingStars[i].setZIndex(26);
				ratingStars[i].setColor(1.0f, 1.0f, 1.0f);
				// Scaling about the centre makes the reveal grow each star in place.
				ratingStars[i].setScaleCenter(ratingStars[i].getWidth() / 2f, ratingStars[i].getHeight() / 2f);
			}
			
			// Star-Reveal Modifiers
			starModifiers = new ScaleModifier[5];
			// Only the first star gets a RevealModifier, so the screen swap runs once. All five
			// modifiers share the 0.6 s duration and the 0.8 to 1.0 scale, so they finish
			// together.
			starModifiers[0] = new RevealModifier(this, easeBack);
			// Each star has its own instance, because a modifier tracks its own progress.
			starModifiers[1] = new ScaleModifier(0.6f, 0.8f, 1.0f, 0.8f, 1.0f, easeBack);
			starModifiers[2] = new ScaleModifier(0.6f, 0.8f, 1.0f, 0.8f, 1.0f, easeBack);
			starModifiers[3] = new ScaleModifier(0.6f, 0.8f, 1.0f, 0.8f, 1.0f, easeBack);
			starModifiers[4] = new ScaleModifier(0.6f, 0.8f, 1.0f, 0.8f, 1.0f, easeBack);
		}
		
		// Close Button
		{
			// At (415, 10) with size 35, it sits in the panel's top-right corner and ends at x
			// 450.
			closeButton = new CloseButton(this, closeTexture, vertexBufferObjectManager);
			closeButton.setZIndex(21);
			// Registered after the slider, so it is tested before both the slider and the overlay.
			scene.registerTouchArea(closeButton);
			panel.attachChild(closeButton);
			
		}
		
		// Review Line 1 Text
		{
			String stringForWidth = activity.getResources().getString(R.string.exit_rate_body_1);
			reviewLine1 = new TextLabel(panel.getWidth() / 2f, -10f, font, "Would you like to write", stringForWidth.length(), vertexBufferObjectManager);
			reviewLine1.updateText("Would you like to write");
			reviewLine1.setScale(0.45f);
			// A narrower x scale than the 0.45 used elsewhere squeezes this line horizontally.
			reviewLine1.setScaleX(0.4f);
			reviewLine1.setColor(MainActivity.parseHexChannel("33"), MainActivity.parseHexChannel("33"), MainActivity.parseHexChannel("33"));
			reviewLine1.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
			panel.attachChild(reviewLine1);
			reviewLine1.setZIndex(23);
			// Stays hidden until RevealModifier picks the high-rating screen.
			reviewLine1.setVisible(false);
		}
		
		// Review Line 2 Text
		{
			String stringForWidth = activity.getResources().getString(R.string.exit_rate_body_1);
			reviewLine2 = new TextLabel(panel.getWidth() / 2f, 65f, font, "a review on Google Play?", stringForWidth.length(), vertexBufferObjectManager);
			reviewLine2.updateText("a review on Google Play?");
			reviewLine2.setScale(0.45f);
			reviewLine2.setScaleX(0.4f);
			reviewLine2.setColor(MainActivity.parseHexChannel("33"), MainActivity.parseHexChannel("33"), MainActivity.parseHexChannel("33"));
			reviewLine2.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
			panel.attachChild(reviewLine2);
			reviewLine2.setZIndex(23);
			reviewLine2.setVisible(false);
		}
		
		// Rate Button
		{
			// Not registered here. RevealModifier registers it only for a high rating, so it can't
			// be pressed while hidden.
			rateButton = new RateButton(this, wandTexture, vertexBufferObjectManager, pActivity);
			rateButton.setZIndex(21);
			panel.attachChild(rateButton);
			rateButton.setVisible(false);
		}
		
		// Later Button
		{
			laterButton = new LaterButton(this, iconTexture, vertexBufferObjectManager);
			laterButton.setZIndex(21);
			panel.attachChild(laterButton);
			laterButton.setVisible(false);
			laterButton.setScaleCenter(laterButton.getWidth() / 2f, laterButton.getHeight() / 2f);
			// Shrinks the 80 x 80 icon to 60 x 60 about its centre.
			laterButton.setScale(0.75f);
		}
		
		// Email Line 1 Text
		{
			String stringForWidth = activity.getResources().getString(R.string.exit_rate_body_1);
			thanksLine1 = new TextLabel(panel.getWidth() / 2f, -10f, font, "You can write", stringForWidth.length(), vertexBufferObjectManager);
			thanksLine1.updateText("You can write");
			thanksLine1.setScale(0.45f);
			thanksLine1.setColor(MainActivity.parseHexChannel("33"), MainActivity.parseHexChannel("33"), MainActivity.parseHexChannel("33"));
			thanksLine1.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
			panel.attachChild(thanksLine1);
			thanksLine1.setZIndex(23);
			// The email screen stays hidden and unregistered until a low rating is released.
			thanksLine1.setVisible(false);
		}
		
		// Email Line 2 Text
		{
			String stringForWidth = activity.getResources().getString(R.string.exit_rate_body_1);
			thanksLine2 = new TextLabel(panel.getWidth() / 2f, 65f, font, "to us by email:", stringForWidth.length(), vertexBufferObjectManager);
			thanksLine2.updateText("to us by email:");
			thanksLine2.setScale(0.45f);
			thanksLine2.setColor(MainActivity.parseHexChannel("33"), MainActivity.parseHexChannel("33"), MainActivity.parseHexChannel("33"));
			thanksLine2.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
			panel.attachChild(thanksLine2);
			thanksLine2.setZIndex(23);
			thanksLine2.setVisible(false);
		}
		
		// Email Text
		{
			// EmailCopyText fixes its own y and address text. It is registered as a touch area
			// only for a low rating.
			emailText = new EmailCopyText(this, panel.getWidth() / 2f, font, pActivity.getResources().getString(R.string.exit_rate_body_1).length(), vertexBufferObjectManager, pActivity);
			emailText.updateText("contact@mail.example");
			emailText.setScale(0.45f);
			emailText.setColor(MainActivity.parseHexChannel("33"), MainActivity.parseHexChannel("33"), MainActivity.parseHexChannel("33"));
			emailText.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
			panel.attachChild(emailText);
			emailText.setZIndex(23);
			emailText.setVisible(false);
		}
		
		// Draws the overlay (z 20) beneath the panel (z 21) inside the dialog.
		sortChildren();
		// The scene is re-sorted so the dialog, at z 50, draws over lower-z scene children.
		setZIndex(50);
		scene.sortChildren();
		
		self = this;

	}
	
	/**
	 * Unregisters all six touch areas the dialog may have registered, whichever screen is showing;
	 * removing one that isn't registered has no effect. It then hides, shrinks and detaches the
	 * dialog. It is declared to throw Throwable, so the buttons wrap each call.
	 */
	public final void dismiss() throws Throwable {
		scene.unregisterTouchArea(overlay);
		scene.unregisterTouchArea(ratingSlider);
		scene.unregisterTouchArea(closeButton);
		scene.unregisterTouchArea(rateButton);
		scene.unregisterTouchArea(laterButton);
		scene.unregisterTouchArea(emailText);
		setVisible(false);
		setScale(0.0f);
		detachSelf();
		finalize();
		setY(50000000);
	}
}
