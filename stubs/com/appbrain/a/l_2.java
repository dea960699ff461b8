// Stand-in for the SDK's screen kind for which z3.l() is true.
package com.appbrain.a;

abstract class l_2 extends z3 {
  l_2(x3 host) {
    super(host);
  }
}
