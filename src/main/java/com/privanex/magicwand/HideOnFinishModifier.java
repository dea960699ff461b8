/*
 * A move modifier with a one-second duration, coordinates of 1 and cubic ease-in. When it
 * finishes, it hides its LabelText and makes it ignore updates.
 */
package com.privanex.magicwand;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.util.modifier.ease.EaseCubicIn;

final class HideOnFinishModifier extends MoveModifier {
    final LabelText target;

    HideOnFinishModifier(LabelText labelText, EaseCubicIn easeCubicIn) {
        super(1.0f, 1.0f, 1.0f, 1.0f, 1.0f, easeCubicIn);
        this.target = labelText;
    }

    @Override
    protected final void onModifierFinished(IEntity obj) {
        // The label is hidden before the base finish handling runs, so anything notified there
        // already sees it invisible.
        this.target.setVisible(false);
        this.target.setIgnoreUpdate(true);
        super.onModifierFinished(obj);
    }

    @Override
    protected final void onModifierStarted(IEntity obj) {
        super.onModifierStarted(obj);
    }
}
