// Stand-in for AndEngine's EaseBackOut: overshoots the target a little, then settles on it.
package org.andengine.util.modifier.ease;

public class EaseBackOut implements IEaseFunction {
    private static final float OVERSHOOT = 1.70158f;
    private static EaseBackOut instance;

    private EaseBackOut() {
    }

    public static synchronized EaseBackOut getInstance() {
        if (instance == null) {
            instance = new EaseBackOut();
        }
        return instance;
    }

    @Override
    public float getPercentage(float secondsElapsed, float duration) {
        float t = secondsElapsed / duration - 1f;
        return t * t * ((OVERSHOOT + 1f) * t + OVERSHOOT) + 1f;
    }
}
