// Stand-in for the SDK's host-side close report: a stopped screen goes to z3.f, which reports it once after its host closed.
package com.appbrain.a;

public final class ScreenClose {
  public static void report(z3 screen) {
    z3.f(screen);
  }
}
