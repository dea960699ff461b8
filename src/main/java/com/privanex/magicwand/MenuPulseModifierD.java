/*
 * When it finishes, restarts moreGamesPulse as a half-second grow from scale 0.72 to 0.8 and
 * registers it on moreGamesButton, mirroring MenuPulseModifierC's shrink step.
 */
package com.privanex.magicwand;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.ScaleModifier;

final class MenuPulseModifierD extends ScaleModifier {
    final MenuScene menuScene;

    MenuPulseModifierD(MenuScene ms) {
        super(0f, 0f, 0f);
        this.menuScene = ms;
    }

    @Override
    protected final void onModifierFinished(IEntity s) {
        menuScene.moreGamesPulse.reset(0.5f, 0.72f, 0.8f, 0.72f, 0.8f);
        menuScene.moreGamesButton.registerEntityModifier(menuScene.moreGamesPulse);
        super.onModifierFinished(s);
    }

    @Override
    protected final void onModifierStarted(IEntity s) {
        super.onModifierStarted(s);
    }
}
