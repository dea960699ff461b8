/*
 * Drives the interstitial rules from a remote config written by hand as protobuf bytes. started()
 * and comeback() build single events, and configure() wraps them in a list, Base64-encodes it and
 * stores it through Sdk.put. A show appears either as the next activity the shadow saw started, or
 * as a dialog fragment. setUp resets the process-wide manager's last show time, since the
 * two-second gap between shows would otherwise carry over from test to test. The lifecycle tests
 * read the "usrcmbtr_timestamp" value in the store from Sdk.start(), calling Sdk.settle() before
 * each check.
 */
package com.appbrain.internal;

import static com.appbrain.internal.Sdk.base64;
import static com.appbrain.internal.Sdk.msg;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import app.storage.FileStore;
import com.appbrain.AppBrainActivity;
import java.lang.reflect.Field;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class InterstitialJobsTest {
  private FileStore store;
  private Activity activity;

  @Before
  public void setUp() throws Exception {
    store = Sdk.start();
    // The manager is process-wide: forget a show of an earlier test.
    Field last = InterstitialEventManager.class.getDeclaredField("lastShownTime");
    last.setAccessible(true);
    // The field is private, so reflection sets it on the shared holder instance.
    last.setLong(InterstitialManagerHolder.INSTANCE, Long.MIN_VALUE);
    activity = Robolectric.buildActivity(Activity.class).setup().get();
  }

  /** A type-2 event for activities matching regex with the given flag. */
  private static byte[] started(String regex, boolean flag, Object... more) {
    // Any extra field/value pairs follow the six fixed entries, as in started(".*", true, 6, 0.0).
    Object[] pairs = new Object[6 + more.length];
    System.arraycopy(new Object[] {1, 2, 2, "ad-2", 7, msg(1, flag, 2, regex)}, 0, pairs, 0, 6);
    System.arraycopy(more, 0, pairs, 6, more.length);
    return msg(pairs);
  }

  private static byte[] comeback(long minIntervalMillis) {
    return msg(1, 1, 8, msg(1, minIntervalMillis));
  }

  private void configure(byte[]... events) {
    // Each event becomes one repeated field 1 of the list. With no events, the stored list is
    // empty.
    Object[] pairs = new Object[events.length * 2];
    for (int i = 0; i < events.length; i++) {
      pairs[2 * i] = 1;
      pairs[2 * i + 1] = events[i];
    }
    Sdk.put("actintevts", base64(msg(pairs)));
  }

  private Intent shown() {
    // getNextStartedActivity consumes the intent, so each call sees only starts since the last
    // call, or null if there were none.
    return shadowOf(activity).getNextStartedActivity();
  }

  @Test
  public void matchingActivityStartShowsFullScreenAtMostOnceInTwoSeconds() {
    configure(comeback(0), started(".*\\.Activity", true));
    new AdShowRunnable(activity).run();
    Intent intent = shown();
    assertEquals(AppBrainActivity.class.getName(), intent.getComponent().getClassName());
    assertEquals("ACTIVITY_STARTED_INTERSTITIAL_EVENT", intent.getStringExtra("src"));

    // A second run within the gap shows nothing. After the clock Robolectric controls advances
    // 2001 ms, a run shows again.
    new AdShowRunnable(activity).run();
    assertNull(shown());
    ShadowSystemClock.advanceBy(Duration.ofMillis(2001));
    new AdShowRunnable(activity).run();
    assertNotNull(shown());
  }

  @Test
  public void flagRegexAndTypeFilterTheEvents() {
    configure(started(".*\\.Activity", true), started("Activity", false), comeback(0));
    // The first event fails the flag this runnable wants, and "Activity" matches only part of
    // "android.app.Activity". The comeback event is of another type, so nothing shows.
    new AdShowOnceRunnable(activity).run();
    assertNull("regex must match the whole name", shown());
    configure(started(".*\\.Activity", false));
    new AdShowRunnable(activity).run();
    assertNull("flag differs", shown());
    // The runnable that rejected the flag-false event shows it, so the two runnables match
    // opposite flags.
    new AdShowOnceRunnable(activity).run();
    assertNotNull(shown());
  }

  @Test
  public void anEventNotShownByItsRateStartsNoCooldownAndTheNextShowsAsDialog() {
    // The first event's extra field 6 is 0.0, and the test expects it never to show and to leave
    // the gap unstarted. The second event, with field 3 set to 2, then shows.
    configure(started(".*", true, 6, 0.0), started(".*", true, 3, 2));
    new AdShowRunnable(activity).run();
    assertNull(shown());
    // The fragment is added through posted work, so the looper must idle before it can be found by
    // tag.
    shadowOf(android.os.Looper.getMainLooper()).idle();
    assertNotNull(activity.getFragmentManager().findFragmentByTag("appbrain_interstitial"));
  }

  @Test
  public void storedComebackSettingDropsOrAddsComebackEvents() {
    // TimeAwayFilter takes the time away in milliseconds; 60 s clears the 5 s floor checked at the
    // end of the comeback test.
    TimeAwayFilter away = new TimeAwayFilter(60000);
    configure(comeback(0));
    // With the stored setting 1, the configured comeback event is ignored.
    store.edit().putInt("usrcmbtr_conf", 1).commit();
    InterstitialManagerHolder.INSTANCE.tryShow(activity, 1, away);
    assertNull(shown());

    configure();
    store.edit().putInt("usrcmbtr_conf", 2).commit();
    // With setting 2 and an empty config, a comeback still shows, so this setting supplies the
    // event itself.
    InterstitialManagerHolder.INSTANCE.tryShow(activity, 1, away);
    assertEquals("USER_COMEBACK_INTERSTITIAL_EVENT", shown().getStringExtra("src"));
  }

  @Test
  public void badRemoteConfigShowsNothing() {
    // Three broken configs in turn. Each run must return without throwing and show nothing.
    Sdk.put("actintevts", "not base64 at all!");
    new AdShowRunnable(activity).run();
    Sdk.put("actintevts", base64(new byte[] {0x0f, 1}));
    new AdShowRunnable(activity).run();
    Sdk.put("actintevts", base64(msg(1, msg(7, new byte[] {(byte) 0xff}))));
    new AdShowRunnable(activity).run();
    assertNull(shown());
  }

  @Test
  public void comingBackAfterTheRuleIntervalShowsOnceAndClearsTheStamp() throws Exception {
    configure(comeback(30000));
    ActivityLifecycleTracker tracker = new ActivityLifecycleTracker();
    tracker.onResume(activity);
    tracker.onPause(activity);
    Sdk.settle();
    long stamp = store.getLong("usrcmbtr_timestamp", 0);
    // The pause stamps the current wall-clock time, allowing 2 s of slack.
    assertEquals(System.currentTimeMillis(), stamp, 2000);
    tracker.onResume(activity);
    Sdk.settle();
    assertNull("away too briefly", shown());
    // Returning after a few milliseconds, short of the 30 s rule, shows nothing but still clears
    // the stamp.
    assertEquals(0, store.getLong("usrcmbtr_timestamp", 0));

    tracker.onPause(activity);
    Sdk.settle();
    // Backdating the stamp by 60 s puts it past the 30 s interval, so the next resume shows once.
    store.edit().putLong("usrcmbtr_timestamp", System.currentTimeMillis() - 60000).commit();
    tracker.onResume(activity);
    Sdk.settle();
    assertNotNull(shown());
    assertEquals(0, store.getLong("usrcmbtr_timestamp", 0));

    protos.InterstitialEvent noInterval =
        protos.InterstitialEventList.parseFrom(msg(1, comeback(0))).getEventsList().get(0);
    // When the rule's interval is 0, 4999 ms away is rejected and 5000 ms accepted.
    assertEquals("at least 5 s away", false, new TimeAwayFilter(4999).accepts(noInterval));
    assertEquals(true, new TimeAwayFilter(5000).accepts(noInterval));
  }

  @Test
  public void onlyTheLastPauseStampsAndNeverOverTheSdkActivity() throws Exception {
    configure(comeback(0));
    Activity other = Robolectric.buildActivity(Activity.class).setup().get();
    ActivityLifecycleTracker tracker = new ActivityLifecycleTracker();
    tracker.onResume(activity);
    tracker.onResume(other);
    tracker.onPause(activity);
    Sdk.settle();
    // Another activity is still resumed, so this pause writes no stamp.
    assertEquals(0, store.getLong("usrcmbtr_timestamp", 0));
    tracker.onPause(other);
    Sdk.settle();
    store.edit().putLong("usrcmbtr_timestamp", 1000).commit();
    // A non-null bundle, as in a restore, keeps the stamp. A null bundle clears it.
    tracker.onCreate(new Bundle());
    Sdk.settle();
    assertEquals("a restore keeps the stamp", 1000, store.getLong("usrcmbtr_timestamp", 0));

    AppBrainActivity sdk = Robolectric.buildActivity(AppBrainActivity.class).setup().get();
    tracker.onResume(sdk);
    Sdk.settle();
    // Resuming the SDK's own activity starts nothing and clears the stamp.
    assertNull(shadowOf(sdk).getNextStartedActivity());
    assertEquals(0, store.getLong("usrcmbtr_timestamp", 0));

    store.edit().putLong("usrcmbtr_timestamp", 1000).commit();
    tracker.onCreate(null);
    Sdk.settle();
    assertEquals(0, store.getLong("usrcmbtr_timestamp", 0));
  }

  @Test
  public void anActivityBecomingVisibleTriggersOneCheck() throws Exception {
    configure(started(".*", false));
    ActivityVisibilityTracker tracker = new ActivityVisibilityTracker();
    // Created but not started, so the tracker's check finds it not visible.
    Activity starting = Robolectric.buildActivity(Activity.class).create().get();
    tracker.onActivityStateChanged(starting);
    Sdk.settle();
    assertNull("not visible yet", shadowOf(starting).getNextStartedActivity());

    tracker.onActivityStateChanged(activity);
    Sdk.settle();
    assertNotNull("now visible", shown());
  }
}
