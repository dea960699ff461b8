// Stand-in for AndEngine's EaseQuadOut: starts fast and slows down towards the end.
package org.andengine.util.modifier.ease;

public class EaseQuadOut implements IEaseFunction {
    private static EaseQuadOut instance;

    private EaseQuadOut() {
    }

    public static synchronized EaseQuadOut getInstance() {
        if (instance == null) {
            instance = new EaseQuadOut();
        }
        return instance;
    }

    @Override
    public float getPercentage(float secondsElapsed, float duration) {
        float t = secondsElapsed / duration;
        return -t * (t - 2f);
    }
}
