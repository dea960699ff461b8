/*
 * A move modifier for a LabelText with a one-second duration, coordinates of 1 and cubic ease-in.
 * Its start and finish hooks only defer to the base class.
 */
package com.privanex.magicwand;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.util.modifier.ease.EaseCubicIn;

final class SlideModifier extends MoveModifier {
    final LabelText target;

    SlideModifier(LabelText labelText, EaseCubicIn easeCubicIn) {
        super(1.0f, 1.0f, 1.0f, 1.0f, 1.0f, easeCubicIn);
        this.target = labelText;
    }

    @Override
    protected final void onModifierFinished(IEntity obj) {
        super.onModifierFinished(obj);
    }

    @Override
    protected final void onModifierStarted(IEntity obj) {
        super.onModifierStarted(obj);
    }
}
