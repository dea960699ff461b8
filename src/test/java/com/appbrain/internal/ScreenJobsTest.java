/*
 * Tests the screens that show an ad: the interstitial dialog fragment, the border wrapper, the
 * app-ad list and the web dialog. setUp writes a border color into the app's manifest metadata
 * through the package-manager shadow, calls Sdk.start(), and clears the pending event batch so
 * each test's pending() sees only its own events. pending() serialises the current batch and joins
 * each event's field 1 text and field 2 number, giving strings such as "5:3". Main-looper work
 * runs only when idle() is called, so most checks come after it.
 */
package com.appbrain.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import app.storage.TaskRunner;
import com.appbrain.AppBrainActivity;
import com.appbrain.a.BaseScreen;
import com.appbrain.a.x3;
import com.google.protobuf.UnknownFieldSet;
import java.time.Duration;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicBoolean;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import protos.OfferWallSource;

@RunWith(RobolectricTestRunner.class)
public class ScreenJobsTest {
  private Activity activity;

  @Before
  public void setUp() {
    Bundle meta = new Bundle();
    // Red is the color later expected as the border's stroke.
    meta.putInt("appbrain.border_color", Color.RED);
    String pkg = RuntimeEnvironment.getApplication().getPackageName();
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
        .getInternalMutablePackageInfo(pkg).applicationInfo.metaData = meta;
    Sdk.start();
    EventReporter.setPendingBatch(null);
    activity = Robolectric.buildActivity(Activity.class).setup().get();
  }

  private static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** The page events waiting to be sent, as (name, type) texts. */
  private static String pending() throws Exception {
    Sdk.settle();
    StringBuilder events = new StringBuilder();
    // Read by field number with UnknownFieldSet. A missing field 1 reads as empty, so an empty
    // batch gives "".
    UnknownFieldSet batch = UnknownFieldSet.parseFrom(EventReporter.newBatchBuilder().toByteArray());
    for (com.google.protobuf.ByteString e : batch.getField(1).getLengthDelimitedList()) {
      UnknownFieldSet event = UnknownFieldSet.parseFrom(e);
      events.append(event.getField(1).getLengthDelimitedList().get(0).toStringUtf8())
          .append(':').append(event.getField(2).getVarintList().get(0)).append(' ');
    }
    return events.toString().trim();
  }

  private InterstitialDialogFragment showDialog() {
    InterstitialDialogFragment fragment = new InterstitialDialogFragment();
    Bundle args = new Bundle();
    args.putInt("aid", 5);
    fragment.setArguments(args);
    // Committing while allowing state loss still needs the looper to idle before onCreateDialog
    // runs and the dialog shows.
    activity.getFragmentManager().beginTransaction().add(fragment, "ad").commitAllowingStateLoss();
    idle();
    return fragment;
  }

  @Test
  public void dialogShowsTheBorderedScreenAndReportsItsCloseOnce() throws Exception {
    InterstitialDialogFragment fragment = showDialog();
    Dialog dialog = fragment.getDialog();
    assertTrue(dialog instanceof TranslucentDialog && dialog.isShowing());
    assertFalse(fragment.isClosed());
    assertSame(activity, fragment.getContext());

    assertTrue(fragment.openFullscreen());
    Intent full = shadowOf(activity).getNextStartedActivity();
    assertEquals(AppBrainActivity.class.getName(), full.getComponent().getClassName());
    // The full-screen activity gets the same "aid" the fragment was given.
    assertEquals(5, full.getIntExtra("aid", 0));

    fragment.close();
    idle();
    assertTrue(fragment.isClosed());
    // One close records exactly one event: "5" from the aid and type 3.
    assertEquals("5:3", pending());
  }

  @Test
  public void backPressClosesTheDialogAndAnInactiveActivityOpensNothing() {
    InterstitialDialogFragment fragment = showDialog();
    fragment.getDialog().onBackPressed();
    idle();
    assertTrue(fragment.isClosed());
    fragment = showDialog();
    activity.finish();
    // After finish(), openFullscreen returns false and starts nothing.
    assertFalse(fragment.openFullscreen());
  }

  @Test
  public void borderFramesOrRoundsAndPadsBySize() {
    Activity a = activity;
    // With "border_size" 3, the content sits in a frame with a 2 dp stroke and 2 dp margins. It
    // gets a 288 dp minimum width and 8 dp of padding at the default screen.
    TaskRunner.getInstance().getStore().edit().putInt("border_size", 3).commit();
    View content = new View(a);
    RelativeLayout wrapped = BaseScreen.wrapWithBorder(content);
    FrameLayout frame = (FrameLayout) wrapped.getChildAt(0);
    GradientDrawable stroke = (GradientDrawable) frame.getBackground();
    assertEquals(Color.RED, shadowOf(stroke).getStrokeColor());
    assertEquals(Units.dp(2), shadowOf(stroke).getStrokeWidth());
    assertEquals(Units.dp(2), ((ViewGroup.MarginLayoutParams) content.getLayoutParams()).leftMargin);
    assertEquals(Units.dp(288), content.getMinimumWidth());
    assertEquals(Units.dp(8), wrapped.getPaddingLeft());

    TaskRunner.getInstance().getStore().edit().putInt("border_size", 1).commit();
    View plain = new View(a);
    plain.setBackground(new ColorDrawable(Color.BLUE));
    // The "+" prefix adds a qualifier to the current configuration instead of replacing it.
    RuntimeEnvironment.setQualifiers("+sw360dp");
    wrapped = BaseScreen.wrapWithBorder(plain);
    // With size 1 the view is not framed. It stays the direct child, and its color background
    // becomes a drawable rounded by 2 dp.
    assertSame(plain, wrapped.getChildAt(0));
    assertEquals(Units.dp(2), ((GradientDrawable) plain.getBackground()).getCornerRadius(), 0);
    assertEquals(Units.dp(16), wrapped.getPaddingTop());
    RuntimeEnvironment.setQualifiers("+large");
    // The padding grows with the screen: 8 dp by default, 16 dp at sw360dp and 32 dp on large.
    assertEquals(Units.dp(32), BaseScreen.wrapWithBorder(new View(RuntimeEnvironment.getApplication())).getPaddingTop());
  }

  @Test
  public void appAdClickOpensTheStoreReportsAndCloses() throws Exception {
    Sdk.Server server = new Sdk.Server();
    AtomicBoolean closed = new AtomicBoolean();
    Bundle args = new Bundle();
    args.putInt("aid", 9);
    AppAd ad = new AppAd("com.example.game", true, "ad7", OfferWallSource.USER_COMEBACK_INTERSTITIAL_EVENT, "x");
    // A minimal host giving the screen its activity and arguments, plus a flag that close() sets.
    AdListScreen screen = new AdListScreen(new x3() {
      public Activity getActivity() {
        return activity;
      }

      public Bundle getArguments() {
        return args;
      }

      public boolean isClosed() {
        return closed.get();
      }

      public void close() {
        closed.set(true);
      }

      public boolean a() {
        return false;
      }
    }, Collections.singletonList(ad), server.url() + "/click");
    LinearLayout list = (LinearLayout) screen.createView(null, args);
    list.getChildAt(1).performClick();
    // Clicking the ad row opens the market details URI with the package and, as referrer, the ad's
    // third argument.
    assertEquals("market://details?id=com.example.game&referrer=ad7",
        shadowOf(activity).getNextStartedActivity().getData().toString());
    assertTrue(closed.get());
    // The click records "9:4": the host's aid and type 4.
    assertEquals("9:4", pending());
    // The click reaches the test server later, so the test waits until the server records the
    // path.
    Sdk.idleUntil(Duration.ZERO, () -> !server.paths.isEmpty());
    assertEquals("/click", server.paths.poll());
    server.stop();
  }

  @Test
  public void webDialogShowsWhenLoadedAndDropsOrClosesOtherwise() {
    AtomicBoolean loaded = new AtomicBoolean();
    AdWebDialog web = new AdWebDialog(activity, "http://127.0.0.1:1/page", () -> loaded.set(true));
    WebViewClient client = shadowOf(web.webView).getWebViewClient();
    // The dialog waits in the registry until its page has finished.
    assertTrue(DialogRegistry.pending.contains(web));
    client.onPageFinished(web.webView, "http://127.0.0.1:1/page");
    assertTrue(loaded.get() && ShadowDialog.getLatestDialog().isShowing());
    assertFalse(DialogRegistry.pending.contains(web));

    // Returning true means the dialog handles the link itself: it opens the link as an activity
    // and closes.
    assertTrue(client.shouldOverrideUrlLoading(web.webView, "http://127.0.0.1:1/go"));
    assertEquals("http://127.0.0.1:1/go", shadowOf(activity).getNextStartedActivity().getDataString());
    assertTrue(web.closed && !ShadowDialog.getLatestDialog().isShowing());

    AdWebDialog empty = new AdWebDialog(activity, "http://127.0.0.1:1/p", null);
    // A finish with an empty URL still removes the dialog from the registry.
    shadowOf(empty.webView).getWebViewClient().onPageFinished(empty.webView, "");
    assertFalse(DialogRegistry.pending.contains(empty));
    AdWebDialog failed = new AdWebDialog(activity, "http://127.0.0.1:1/p", null);
    shadowOf(failed.webView).getWebViewClient().onReceivedError(failed.webView, -2, "x", "u");
    assertTrue(failed.closed);
    AdWebDialog slow = new AdWebDialog(activity, "http://127.0.0.1:1/p", null);
    // After 10 s of looper time, a page that never loaded leaves the dialog closed and
    // unregistered.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
    assertTrue(slow.closed && !DialogRegistry.pending.contains(slow));
  }
}
