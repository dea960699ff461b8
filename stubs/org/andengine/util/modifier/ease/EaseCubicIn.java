// Stand-in for AndEngine's EaseCubicIn: starts slowly and speeds up (t cubed).
package org.andengine.util.modifier.ease;

public class EaseCubicIn implements IEaseFunction {
    private static EaseCubicIn instance;

    private EaseCubicIn() {
    }

    public static synchronized EaseCubicIn getInstance() {
        if (instance == null) {
            instance = new EaseCubicIn();
        }
        return instance;
    }

    @Override
    public float getPercentage(float secondsElapsed, float duration) {
        float t = secondsElapsed / duration;
        return t * t * t;
    }
}
