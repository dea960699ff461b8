/*
 * Checks the main-thread and activity helpers under Robolectric, where work posted to the main
 * looper runs only when the test idles it. The first test records into a shared list the order in
 * which direct and posted runnables run. The others check that the activity is found through
 * wrapped contexts, how destruction is detected, and the screen-size check, with one test switched
 * to the "large" qualifier.
 */
package app.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContextWrapper;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class ThreadUtilTest {

  @Test
  public void runOnMainThreadRunsAtOnceOnMainAndPostsFromOtherThreads() throws Exception {
    List<String> ran = new ArrayList<>();
    // The test thread counts as the main thread here, so the runnable runs synchronously and
    // "main" is already in the list.
    ThreadUtil.runOnMainThread(() -> ran.add("main"));
    assertEquals(List.of("main"), ran);
    Thread other = new Thread(() -> {
      ran.add(ThreadUtil.isMainThread() ? "wrong" : "other");
      ThreadUtil.runOnMainThread(() -> ran.add(ThreadUtil.isMainThread() ? "posted" : "wrong"));
    });
    other.start();
    // The join waits at most 5 s, so a stuck worker fails the asserts instead of hanging the run.
    other.join(5000);
    // The worker's posted runnable is still queued on the main looper, so only "other" has been
    // added.
    assertEquals(List.of("main", "other"), ran);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(List.of("main", "other", "posted"), ran);
  }

  @Test
  public void activityHelpersSeeThroughWrappersAndLifecycle() {
    ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
    Activity activity = controller.get();
    // Two wrappers deep still yields the same activity, so the helper follows base contexts
    // repeatedly. The application, which is no activity, yields null.
    assertSame(activity, ThreadUtil.getActivity(new ContextWrapper(new ContextWrapper(activity))));
    assertNull(ThreadUtil.getActivity(RuntimeEnvironment.getApplication()));
    assertFalse(ThreadUtil.isActivityDestroyed(activity));
    activity.finish();
    // finish() alone is enough to count as destroyed; the activity is never taken through
    // onDestroy.
    assertTrue(ThreadUtil.isActivityDestroyed(activity));
    assertFalse(ThreadUtil.isLargeScreen(activity));
  }

  @Test
  @Config(qualifiers = "large")
  public void largeScreenIsLarge() {
    assertTrue(ThreadUtil.isLargeScreen(RuntimeEnvironment.getApplication()));
  }
}
