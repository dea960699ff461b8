/*
 * Receives a u_2 result through the j_2 callback b, stores it on MainActivity as consentManager,
 * then has the activity check consent.
 */
package com.privanex.magicwand;

import c1.u_2;
import j1.j_2;

final class ActivityCallbackListener implements j_2 {
    final MainActivity activity;

    ActivityCallbackListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void b(u_2 result) {
        // Сохраняем результат в поле
        this.activity.consentManager = result;
         // This runs after the assignment, so checkConsent sees the new result.
         this.activity.checkConsent();
    }
}
