/*
 * On touch-down, reads the activity's directButtonMode and logs a "direct_button_clicked" event
 * with it, but only when the mode is -3 or more. A mode of 3 logs "directButtonMode_=_3", while -4
 * logs nothing. The handler always returns true, whatever the action.
 */
package com.privanex.magicwand;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Panel button that logs directButtonMode on each press.
 */
final class PanelButtonG extends Sprite {
    final MenuScene panel;

    PanelButtonG(final MenuScene panel, final TextureRegion txr, final VertexBufferObjectManager vbo) {
        super(0f, 0f, txr, vbo);
        this.panel = panel;
    }

    @Override
    public final boolean onAreaTouched(final TouchEvent te, final float X, final float Y) {
        // The superclass result is ignored; the method's return value is fixed.
        super.onAreaTouched(te, X, Y);

        if (te.isActionDown()) {
            int buttonMode = panel.activity.directButtonMode;
            if (buttonMode >= -3) {
                panel.activity.logFirebaseEvent( "direct_button_clicked",
                        "directButtonMode_=_" + Integer.toString(buttonMode) );
            }
        }

        return true;
    }
}
