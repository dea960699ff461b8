/*
 * When it finishes, restarts the menu's playPulseBack as a half-second shrink from scale 1 to 0.9
 * on both axes and registers it on playButton; MenuPulseModifierB does the reverse step.
 */
package com.privanex.magicwand;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.ScaleModifier;

final class MenuPulseModifierA extends ScaleModifier {
    final MenuScene menuScene;

    MenuPulseModifierA(MenuScene ms) {
        super(0f, 0f, 0f);
        this.menuScene = ms;
    }

    @Override
    protected final void onModifierFinished(IEntity s) {
        menuScene.playPulseBack.reset(0.5f, 1f, 0.9f, 1f, 0.9f);
        menuScene.playButton.registerEntityModifier(menuScene.playPulseBack);
        super.onModifierFinished(s);
    }

    @Override
    protected final void onModifierStarted(IEntity s) {
        super.onModifierStarted(s);
    }
}
