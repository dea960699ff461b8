// Stand-in for AndEngine's RatioResolutionPolicy: the render view takes the largest size of this width/height ratio.
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {
    private final float ratio;

    public RatioResolutionPolicy(float ratio) {
        this.ratio = ratio;
    }

    /** The largest width and height of the ratio that fit into the space given. */
    public int[] measure(int availableWidth, int availableHeight) {
        if (ratio <= 0f || availableHeight <= 0) {
            return new int[] {availableWidth, availableHeight};
        }
        if ((float) availableWidth / availableHeight > ratio) {
            return new int[] {Math.round(availableHeight * ratio), availableHeight};
        }
        return new int[] {availableWidth, Math.round(availableWidth / ratio)};
    }
}
