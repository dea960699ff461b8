/*
 * One-second alpha modifier that, when done, hides GameScene2's spark batch and stops its updates.
 */
package com.privanex.magicwand;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;

final class FadeOutModifier extends AlphaModifier {
	final GameScene2 owner;
	FadeOutModifier(GameScene2 owner) {
        // Alpha runs from 1 to 1, so it never changes; the modifier acts as a one-second timer.
        super(1f, 1f, 1f);
		this.owner = owner;
	}
	protected final void onModifierFinished(IEntity pEntity) {
		super.onModifierFinished(pEntity);
		// Ignoring updates stops the batch's onUpdateSpriteBatch from redrawing sparks while
		// hidden.
		owner.sparkBatch.setIgnoreUpdate(true);
		owner.sparkBatch.setVisible(false);
	}
	protected final void onModifierStarted(IEntity pEntity) {
		super.onModifierStarted(pEntity);
	}
}
