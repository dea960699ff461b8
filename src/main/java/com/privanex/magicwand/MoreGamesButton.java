/*
 * A MORE GAMES text label placed at y 510 on the menu; its touch-down only logs an event through
 * logFirebaseEvent, and it opens nothing itself.
 */
package com.privanex.magicwand;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;

final class MoreGamesButton extends LabelText {
    final MenuScene menuScene;

    MoreGamesButton(MenuScene menuScene, float px, Font font) {
        super(menuScene.activity, px, 510f, "MORE GAMES", font);
        this.menuScene = menuScene;
    }

    @Override
    public final boolean onAreaTouched(TouchEvent touchEvent, float touchAreaLocalX, float touchAreaLocalY) {
        super.onAreaTouched(touchEvent, touchAreaLocalX, touchAreaLocalY);
        if (touchEvent.isActionDown()) {
            // The mode is sent inside one string, so moreButtonMode 2 gives "moreButtonMode_=_2".
            menuScene.activity.logFirebaseEvent("more_button_clicked",
                "moreButtonMode_=_" + menuScene.activity.moreButtonMode);
        }
        return true;
    }
}
