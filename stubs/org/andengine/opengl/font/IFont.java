// Stand-in for AndEngine's IFont: measures text for Text entities.
package org.andengine.opengl.font;

public interface IFont {
    float getLineHeight();

    float measureText(String line);
}
