// Stand-in for AndEngine's ScaleModifier: eases an entity's x and y scale.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.BaseDoubleValueSpanModifier;
import org.andengine.util.modifier.ease.IEaseFunction;

public class ScaleModifier extends BaseDoubleValueSpanModifier {
    public ScaleModifier(float duration, float fromScale, float toScale) {
        this(duration, fromScale, toScale, fromScale, toScale, null);
    }

    public ScaleModifier(float duration, float fromScaleX, float toScaleX, float fromScaleY, float toScaleY) {
        this(duration, fromScaleX, toScaleX, fromScaleY, toScaleY, null);
    }

    public ScaleModifier(float duration, float fromScaleX, float toScaleX, float fromScaleY, float toScaleY, IEaseFunction easeFunction) {
        super(duration, fromScaleX, toScaleX, fromScaleY, toScaleY, easeFunction);
    }

    @Override
    protected void onSetValues(IEntity item, float scaleX, float scaleY) {
        item.setScale(scaleX, scaleY);
    }
}
