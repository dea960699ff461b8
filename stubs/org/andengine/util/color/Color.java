// Stand-in for AndEngine's Color: red, green, blue and alpha, each 0 to 1.
package org.andengine.util.color;

/**
 * Immutable here; AndEngine's Color also has setters and constants like WHITE.
 */
public class Color {
    private final float red;
    private final float green;
    private final float blue;
    private final float alpha;

    public Color(float red, float green, float blue) {
        this(red, green, blue, 1f);
    }

    public Color(float red, float green, float blue, float alpha) {
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.alpha = alpha;
    }

    public float getRed() {
        return red;
    }

    public float getGreen() {
        return green;
    }

    public float getBlue() {
        return blue;
    }

    public float getAlpha() {
        return alpha;
    }
}
