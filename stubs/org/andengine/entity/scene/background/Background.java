// Stand-in for AndEngine's Background: the colour a scene is cleared with.
package org.andengine.entity.scene.background;

import org.andengine.util.color.Color;

public class Background {
    private final Color color;

    public Background(float red, float green, float blue) {
        this.color = new Color(red, green, blue);
    }

    public Color getColor() {
        return color;
    }
}
