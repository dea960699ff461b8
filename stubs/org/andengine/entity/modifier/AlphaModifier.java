// Stand-in for AndEngine's AlphaModifier: eases an entity's alpha.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.BaseModifier;
import org.andengine.util.modifier.ease.IEaseFunction;

public class AlphaModifier extends BaseModifier {
    public AlphaModifier(float duration, float fromAlpha, float toAlpha) {
        this(duration, fromAlpha, toAlpha, null);
    }

    public AlphaModifier(float duration, float fromAlpha, float toAlpha, IEaseFunction easeFunction) {
        super(duration, fromAlpha, toAlpha, fromAlpha, toAlpha, easeFunction);
    }

    public void reset(float duration, float fromAlpha, float toAlpha) {
        resetValues(duration, fromAlpha, toAlpha, fromAlpha, toAlpha);
    }

    @Override
    protected void onSetValues(IEntity item, float alpha, float unused) {
        item.setAlpha(alpha);
    }
}
