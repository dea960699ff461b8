// Stand-in for AndEngine's Font: a typeface at a size that measures text with android.graphics.Paint (no glyph texture).
package org.andengine.opengl.font;

import android.graphics.Paint;
import android.graphics.Typeface;

import org.andengine.opengl.texture.ITexture;

public class Font implements IFont {
    private final ITexture texture;
    private final Paint paint;

    Font(ITexture texture, Typeface typeface, float size, boolean antiAlias, int color) {
        this.texture = texture;
        this.paint = new Paint();
        paint.setTypeface(typeface);
        paint.setTextSize(size);
        paint.setAntiAlias(antiAlias);
        paint.setColor(color);
    }

    public void load() {
        texture.load();
    }

    /** The height of one line: from the highest ascent to the lowest descent. */
    @Override
    public synchronized float getLineHeight() {
        Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        return metrics.descent - metrics.ascent;
    }

    @Override
    public synchronized float measureText(String line) {
        return paint.measureText(line);
    }
}
