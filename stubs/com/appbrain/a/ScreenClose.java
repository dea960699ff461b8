// Stand-in for the SDK's host-side close report: a stopped screen goes to BaseScreen.f, which reports it once after its host closed.
package com.appbrain.a;

public final class ScreenClose {
  public static void report(BaseScreen screen) {
    BaseScreen.f(screen);
  }
}
