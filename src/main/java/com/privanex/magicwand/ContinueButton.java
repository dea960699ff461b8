/*
 * A CONTINUE label on the pause scene. On touch-down it records gameScene as the current scene and
 * hands the engine the game scene chosen by gameSceneIndex.
 */
package com.privanex.magicwand;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;

final class ContinueButton extends LabelText {

	final PauseScene holder;

	ContinueButton(PauseScene holder, float x, float y, Font font) {
		super(holder.activity, x, y, "CONTINUE", font);
		this.holder = holder;
	}

	@Override
	public final boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// The label's own touch handling runs first for every action, before the touch-down check.
		super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
		if (pSceneTouchEvent.isActionDown()) {
			holder.activity.currentScene = "gameScene";
			// gameSceneIndex must point to a created scene.
			holder.activity.mEngine.setScene(holder.activity.gameScenes[holder.activity.gameSceneIndex]);
		}
		return true;
	}
}
