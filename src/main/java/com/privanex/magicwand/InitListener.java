/*
 * Accepts the initialization-complete callback and does nothing with it.
 */
package com.privanex.magicwand;

import init.InitCompleteListener;

final class InitListener implements InitCompleteListener {
    @Override // init.InitCompleteListener
    public final void onInitializationComplete() {
    }
}
