// Stand-in for AndEngine's Text: a touchable line (or lines) of text, sized by its font's measure (no drawing).
package org.andengine.entity.text;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.IFont;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Text extends Entity implements ITouchArea {
    private final IFont font;
    private final int charactersMaximum;
    private CharSequence text;

    /** Holds at most charactersMaximum characters, line breaks aside. */
    public Text(float x, float y, IFont font, CharSequence text, int charactersMaximum,
            VertexBufferObjectManager vertexBufferObjectManager) {
        super(x, y, 0f, 0f);
        this.font = font;
        this.charactersMaximum = charactersMaximum;
        setText(text);
    }

    /** Width is the widest line, height the line height times the lines; too long a text throws. */
    public void setText(CharSequence text) {
        String[] lines = text.toString().split("\n", -1);
        int characters = text.length() - (lines.length - 1);
        if (characters > charactersMaximum) {
            throw new IllegalArgumentException("Characters: maximum: '" + charactersMaximum
                    + "' required: '" + characters + "'.");
        }
        float width = 0f;
        for (String line : lines) {
            width = Math.max(width, font.measureText(line));
        }
        this.text = text;
        setSize(width, lines.length * font.getLineHeight());
    }

    public CharSequence getText() {
        return text;
    }

    @Override
    public boolean onAreaTouched(TouchEvent touchEvent, float touchAreaLocalX, float touchAreaLocalY) {
        return false;
    }
}
