// Stand-in for AndEngine's BaseDoubleValueSpanModifier: a modifier easing two values at once (used raw).
package org.andengine.util.modifier;

import org.andengine.util.modifier.ease.IEaseFunction;

public abstract class BaseDoubleValueSpanModifier extends BaseModifier {
    protected BaseDoubleValueSpanModifier(float duration, float fromA, float toA, float fromB, float toB, IEaseFunction easeFunction) {
        super(duration, fromA, toA, fromB, toB, easeFunction);
    }

    public void reset(float duration, float fromA, float toA, float fromB, float toB) {
        resetValues(duration, fromA, toA, fromB, toB);
    }
}
