// Stand-in for AndEngine's RotationModifier: turns an entity from one angle to another, in degrees.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.BaseModifier;

public class RotationModifier extends BaseModifier {
    public RotationModifier(float duration, float fromRotation, float toRotation) {
        super(duration, fromRotation, toRotation, fromRotation, toRotation, null);
    }

    @Override
    protected void onSetValues(IEntity item, float rotation, float unused) {
        item.setRotation(rotation);
    }
}
