/*
 * When it finishes, restarts playPulse as a half-second grow from scale 0.9 to 1 on both axes and
 * registers it on playButton, mirroring MenuPulseModifierA's shrink step.
 */
package com.privanex.magicwand;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.ScaleModifier;

final class MenuPulseModifierB extends ScaleModifier {
    final MenuScene menuScene;

    MenuPulseModifierB(MenuScene ms) {
        super(0f, 0f, 0f);
        this.menuScene = ms;
    }

    @Override
    protected final void onModifierFinished(IEntity s) {
        menuScene.playPulse.reset(0.5f, 0.9f, 1f, 0.9f, 1f);
        menuScene.playButton.registerEntityModifier(menuScene.playPulse);
        super.onModifierFinished(s);
    }

    @Override
    protected final void onModifierStarted(IEntity s) {
        super.onModifierStarted(s);
    }
}
