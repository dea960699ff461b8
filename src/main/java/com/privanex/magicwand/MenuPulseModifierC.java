/*
 * When it finishes, restarts moreGamesPulseBack as a half-second shrink from scale 0.8 to 0.72 on
 * both axes and registers it on moreGamesButton; MenuPulseModifierD does the reverse step.
 */
package com.privanex.magicwand;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.ScaleModifier;

final class MenuPulseModifierC extends ScaleModifier {
    final MenuScene menuScene;

    MenuPulseModifierC(MenuScene ms) {
        super(0f, 0f, 0f);
        this.menuScene = ms;
    }

    @Override
    protected final void onModifierFinished(IEntity s) {
        menuScene.moreGamesPulseBack.reset(0.5f, 0.8f, 0.72f, 0.8f, 0.72f);
        menuScene.moreGamesButton.registerEntityModifier(menuScene.moreGamesPulseBack);
        super.onModifierFinished(s);
    }

    @Override
    protected final void onModifierStarted(IEntity s) {
        super.onModifierStarted(s);
    }
}
