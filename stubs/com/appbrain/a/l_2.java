// Stand-in for the SDK's screen kind for which BaseScreen.l() is true.
package com.appbrain.a;

abstract class l_2 extends BaseScreen {
  l_2(x3 host) {
    super(host);
  }
}
