/*
 * Checks the SDK's exchanges with a loopback server. Each test starts on a cleared store with no
 * pending event batch and a fresh Sdk.Server that the pserver setting points at, and the server is
 * stopped afterwards. Requests and responses are built and read as raw protobuf field sets through
 * msg, bytes and sub, so field numbers rather than generated message types carry the assertions.
 * Tests that wait on background work or timed sends run the main looper through Sdk.idleUntil,
 * Sdk.settle or Server.next.
 */
package com.appbrain.internal;

import static com.appbrain.internal.Sdk.msg;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import com.google.protobuf.ByteString;
import com.google.protobuf.UnknownFieldSet;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;
import proto.PageEventBatch;
import protos.StatEvent;
import requests.ConfigRequest;
import transport.RequestException;

@RunWith(RobolectricTestRunner.class)
public class ServerJobsTest {
  private static final Duration SECOND = Duration.ofSeconds(1);
  private Sdk.Server server;

  @Before
  public void setUp() throws Exception {
    Sdk.start();
    EventReporter.setPendingBatch(null);
    // Created after Sdk.start, because its constructor writes pserver into the store that start
    // clears.
    server = new Sdk.Server();
  }

  @After
  public void tearDown() {
    server.stop();
  }

  /**
   * Returns every length-delimited value of one field, in order; a field number that msg was given
   * twice yields two entries.
   */
  private static List<ByteString> bytes(UnknownFieldSet message, int field) {
    return message.getField(field).getLengthDelimitedList();
  }

  private static UnknownFieldSet sub(ByteString bytes) throws Exception {
    return UnknownFieldSet.parseFrom(bytes);
  }

  @Test
  public void firstStartStoresTheRemoteConfigThatConfReturns() throws Exception {
    server.status = 200;
    // Field 1 is repeated: each entry is a nested pair with the key in field 1 and the value in
    // field 2, as the RemoteConfig reads below show.
    server.response = msg(1, msg(1, "actintevts", 2, "abc"), 1, msg(1, "k", 2, "v"));
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    new DelayedStartTask(null, true, activity).run();
    assertSame(activity, ActivityTracker.getActivity());
    // A zero step idles the looper without moving the clock.
    UnknownFieldSet request = server.next(Duration.ZERO);
    assertEquals("/api/pb?action=conf", server.paths.poll());
    // Field 1 of the conf request carries the package name.
    assertEquals(activity.getPackageName(), bytes(request, 1).get(0).toStringUtf8());
    // Waits for the background pool and what it posted before the stored config is read.
    Sdk.settle();
    assertEquals("abc", RemoteConfig.getString("actintevts", null));
    assertEquals("v", RemoteConfig.getString("k", null));
  }

  @Test
  public void readConfigGivesNullOn204AndFailsOnBadBodiesAndServerErrors() throws Exception {
    ConfigRequest request = ConfigRequest.newBuilder().setPackageName("p").build();
    // The default 204 has no body, so readConfig returns null rather than failing.
    assertNull(ConfigStore.getInstance().readConfig(request));
    server.status = 200;
    server.response = "hello".getBytes();
    try {
      ConfigStore.getInstance().readConfig(request);
      fail();
    } catch (RequestException expected) {
    }
    server.status = 500;
    try {
      ConfigStore.getInstance().writeStat(requests.StatRequest.newBuilder().build());
      fail();
    } catch (RequestException expected) {
    }
    // The third path overall: the two readConfig calls reached the server once each, even the
    // failing one.
    assertEquals("/api/pb?action=stat", server.paths.toArray()[2]);
  }

  @Test
  public void errorEventsRideOnTheNextSessionOrActionRequestOnly() throws Exception {
    // The error is not sent on its own; it rides in field 15 of the next conf request.
    new ErrorLogger().onError(new IllegalStateException("boom"));
    ConfigStore.getInstance().readConfig(ConfigRequest.newBuilder().build());
    UnknownFieldSet entry = sub(bytes(server.next(Duration.ZERO), 15).get(0));
    UnknownFieldSet event = sub(bytes(entry, 1).get(0));
    // Type 4 marks the error event, and field 2 holds the exception message.
    assertEquals(4L, (long) event.getField(1).getVarintList().get(0));
    assertEquals("boom", bytes(event, 2).get(0).toStringUtf8());

    new ErrorLogger().onError(new IllegalStateException());
    // With no other request made, the error goes out on a stat request, the second path after the
    // conf.
    UnknownFieldSet stat = server.next(SECOND);
    assertEquals("/api/pb?action=stat", server.paths.toArray()[1]);
    event = sub(bytes(sub(bytes(stat, 15).get(0)), 1).get(0));
    // An exception without a message leaves field 2 unset rather than empty.
    assertTrue("no message", !event.hasField(2));

    proto.PageEventBatchBuilder other = PageEventBatch.newBuilder();
    // A type 4 event written into a page-event batch adds nothing, so errors never travel with
    // page events.
    new StatEventWriter().writeStat(other, StatEvent.newBuilder().setType(4).build());
    assertEquals(0, other.toByteArray().length);
  }

  @Test
  public void pageEventsGoOutTogetherAfterTenSecondsAndAFailedBatchIsRetried() throws Exception {
    // With 500 every send fails, so the batch has to be kept for a retry.
    server.status = 500;
    ScreenEvents.report(7, 4);
    ScreenEvents.report(8, 3);
    Sdk.settle();
    // 9999 ms is one short of the ten-second window, so nothing may have been sent yet.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(9999));
    assertTrue("not before 10 s", server.bodies.isEmpty());
    Sdk.idleUntil(SECOND, () -> server.bodies.size() == 3);
    Sdk.settle();
    server.bodies.clear();
    server.status = 204;
    UnknownFieldSet retried = server.next(SECOND);
    List<ByteString> events = bytes(sub(bytes(retried, 1).get(0)), 1);
    assertEquals(2, events.size());
    // Events keep their report order: the second is the one reported as 8 and 3.
    assertEquals("8", bytes(sub(events.get(1)), 1).get(0).toStringUtf8());
    assertEquals(3L, (long) sub(events.get(1)).getField(2).getVarintList().get(0));
  }

  @Test
  public void endpointOverrides() {
    // A bare host gets http and the config's own port added (8092 here, 8113 for mediation), while
    // a value with a scheme is used as given.
    Sdk.put("adserver", "localhost");
    Sdk.put("ppath", "/pb2?a=");
    Sdk.put("owserver", "https://localhost:1/");
    assertEquals(Arrays.asList("http://localhost:8092"), ServerConfigs.adApiConfig.getHosts());
    assertEquals("/pb2?a=", ServerConfigs.adApiConfig.getPath());
    assertEquals(Arrays.asList("https://localhost:1/"), ServerConfigs.noPlayConfig.getHosts());
    Sdk.put("medserver", "localhost");
    assertEquals(Arrays.asList("http://localhost:8113"), ServerConfigs.mediationConfig.getHosts());
  }

  @Test
  public void backoffDoublesToItsCapAndExpiresHalfAnHourAfterTheRetryTime() {
    // A fresh backoff already waits 2000 ms; each failure doubles it, and 2000 × 2^7 = 256000 is
    // reached before the ten failures end, so the result shows the cap.
    RetryBackoff backoff = new RetryBackoff(0);
    assertEquals(2000, RetryBackoff.remainingDelay(backoff));
    for (int i = 0; i < 10; i++) {
      RetryBackoff.recordFailure(backoff);
    }
    assertEquals(256000, RetryBackoff.remainingDelay(backoff));
    // 256000 ms to the retry time plus 1800000 ms (half an hour) is the last instant before
    // expiry; one more millisecond expires it.
    ShadowSystemClock.advanceBy(Duration.ofMillis(256000 + 1800000));
    assertEquals(0, RetryBackoff.remainingDelay(backoff));
    assertTrue(!RetryBackoff.isExpired(backoff));
    ShadowSystemClock.advanceBy(Duration.ofMillis(1));
    assertTrue(RetryBackoff.isExpired(backoff));
  }
}
