/*
 * A text entity that treats the x it was given as a centre and re-centres on it whenever setLabel
 * changes the text. It also shrinks itself once, at construction, to fit the camera width. Touches
 * on it are consumed in every phase.
 */
package com.privanex.magicwand;

import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;

/**
 * Text that stays centered on its x coordinate and shrinks to fit 95% of CAMERA_WIDTH.
 */
public class LabelText extends Text {
    /**
     * Set once in the constructor from the first text's width. It is not recomputed when setLabel
     * changes the text.
     */
    float scale = 1.0f;

    float centerX;

    float labelY;

    public LabelText(MainActivity activity, float x, float y, String text, Font font) {
        // The text's character capacity is taken from the length of the R.string.cancel resource.
        super(
                x,
                y,
                font,
                text,
                activity.getResources().getString(R.string.cancel).length(),
                activity.vertexBufferManager
        );

        this.centerX = x;
        this.labelY = y;

        // Scaling pivots on the label's middle, so shrinking keeps it in place.
        setScaleCenter(getWidth() / 2.0f, getHeight() / 2.0f);

        float maxW = MainActivity.CAMERA_WIDTH * 0.95f;
        // For example, with CAMERA_WIDTH 480 the limit is 456, and a 570 wide label gets scale
        // 0.8.
        if (getWidth() > maxW) {
            this.scale = maxW / getWidth();
        } else {
            this.scale = 1.0f;
        }
        setScale(this.scale);

        new HideOnFinishModifier(this, activity.easeIn);
        new SlideModifier(this, activity.easeIn);
    }

    public final void setLabel(String text) {
        setText(text);
        // x is recomputed from the new width so the text stays centred on centerX. For example,
        // centerX 240 and width 100 give x 190.
        setPosition(this.centerX - (getWidth() / 2.0f), this.labelY);
    }

    @Override
    public boolean onAreaTouched(TouchEvent touchEvent, float localX, float localY) {
        if (touchEvent.isActionDown()) {
            return true;
        }
        if (touchEvent.isActionUp()) {
            return true;
        }
        return true;
    }
}
