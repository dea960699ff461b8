/*
 * Main-thread helpers built around one Handler on the main Looper, created in the static
 * initializer, plus small Activity and screen-size checks.
 */
package app.storage;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;

public final class ThreadUtil {
  static Handler mainHandler;
  public static final int DEFAULT = 0;

  /**
   * Unwraps ContextWrapper layers until an Activity is found. Returns null at the first context
   * that is neither, e.g. the application context, or for a null ctx.
   */
  public static Activity getActivity(Context ctx) {
    Context current = ctx;
    while (!(current instanceof Activity)) {
      if (!(current instanceof ContextWrapper)) {
        return null;
      }
      current = ((ContextWrapper) current).getBaseContext();
    }
    return (Activity) current;
  }

  public static void postToMain(Runnable r) {
    mainHandler.post(r);
  }

  public static void postToMainDelayed(Runnable r, long delayMillis) {
    mainHandler.postDelayed(r, delayMillis);
  }

  /**
   * A thread without a Looper gets null from myLooper(), so this returns false there.
   */
  public static boolean isMainThread() {
    Looper mainLooper = Looper.getMainLooper();
    Looper currentLooper = Looper.myLooper();
    return mainLooper == currentLooper;
  }

  /**
   * On the main thread r runs inline, before this method returns; elsewhere it is queued and runs
   * later.
   */
  public static void runOnMainThread(Runnable r) {
    if (isMainThread()) {
      r.run();
    } else {
      mainHandler.post(r);
    }
  }

  /**
   * A configuration-change restart also counts as destroyed, so callers skip an activity that is
   * about to be recreated.
   */
  public static boolean isActivityDestroyed(Activity activity) {
    if (activity.isDestroyed()) {
      return true;
    }
    if (activity.isChangingConfigurations()) {
      return true;
    }
    return activity.isFinishing();
  }

  public static boolean isLargeScreen(Context ctx) {
    Configuration config = ctx.getResources().getConfiguration();
    // Masks out the size bits: LARGE and XLARGE return true, while SMALL, NORMAL and undefined
    // return false.
    int screenSize = config.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
    if (screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE || screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE) {
      return true;
    }
    return false;
  }

  static {
    mainHandler = new Handler(Looper.getMainLooper());
  }
}
