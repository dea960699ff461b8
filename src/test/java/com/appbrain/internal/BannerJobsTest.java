/*
 * Exercises the banner pieces: the config builder, the presenter that follows a container view's
 * attachment, visibility and lifecycle, measuring, the size category, and the URL carrying an
 * encoded request. The shared listener records each callback in heard and then throws, so the
 * presenter test also shows that listener exceptions do not reach the caller. Events are read with
 * heard.remove(0), which consumes them in order so each assertion sees only the next one. The URL
 * test decodes the data parameter as URL-safe Base64 and reads the fields by number with
 * UnknownFieldSet, with no generated message class.
 */
package com.appbrain.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import adapi.BannerId;
import adapi.BannerListener;
import android.app.Activity;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import com.google.protobuf.UnknownFieldSet;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import protos.OfferWallSource;

@RunWith(RobolectricTestRunner.class)
public class BannerJobsTest {
  private final List<String> heard = new ArrayList<>();

  /**
   * Throws after recording, so a test that carries on past a callback shows the presenter caught
   * the exception.
   */
  private final BannerListener listener = new BannerListener() {
    @Override
    public void onClick() {
      heard.add("click");
      throw new IllegalStateException("app bug");
    }

    @Override
    public void onAdRequestDone(boolean real) {
      heard.add("done " + real);
      throw new IllegalStateException("app bug");
    }
  };

  @Test
  public void builderDropsNonBannerIdsAndDrawsADesignInRange() {
    BannerConfigBuilder builder = new BannerConfigBuilder();
    BannerId banner = new BannerId("b1", true);
    builder.setAdId(banner);
    // An id whose second argument is false leaves the built config with no id at all, so it clears
    // the earlier banner id rather than being ignored.
    builder.setAdId(new BannerId("i1", false));
    builder.setListener(listener);
    builder.setServer("http://127.0.0.1/", true);
    BannerConfig first = builder.build();
    assertNull(first.getAdId());
    // With no size set, the minimum width comes out as 3. After setSize(320, 50) it is 320.
    assertEquals(3, first.getMinWidth());
    builder.setAdId(banner);
    builder.setSize(320, 50);
    // Fifty redraws with reset(false) check the bounds of each drawn count: primary 0–3, secondary
    // 0–2, tertiary 0–13, and quaternary below the number of variants. The offset stays -1 and the
    // id stays the same object.
    for (int i = 0; i < 50; i++) {
      builder.reset(false);
      BannerConfig config = builder.build();
      assertTrue(config.getPrimaryCount() >= 0 && config.getPrimaryCount() < 4);
      assertTrue(config.getSecondaryCount() >= 0 && config.getSecondaryCount() < 3);
      assertTrue(config.getTertiaryCount() >= 0 && config.getTertiaryCount() < 14);
      assertTrue(config.getQuaternaryCount() >= 0
          && config.getQuaternaryCount() < BannerOptions.variants.length);
      assertEquals(-1, config.getOffset());
      assertSame(banner, config.getAdId());
    }
    BannerConfig kept = builder.build();
    // reset(true) is expected to keep the tertiary count drawn last.
    builder.reset(true);
    assertEquals(kept.getTertiaryCount(), builder.build().getTertiaryCount());
    assertEquals(320, kept.getMinWidth());
    assertTrue(kept.isLoggingEnabled());
  }

  @Test
  public void presenterFollowsTheViewAndTellsTheListenerSafely() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    BannerContainer view = new BannerContainer(activity);
    BannerConfigBuilder builder = new BannerConfigBuilder();
    builder.setListener(listener);
    BannerPresenter presenter = new BannerPresenter(view, builder.build(), null);

    // The view is not yet attached, so there is no loader and the listener hears "done false".
    presenter.refresh();
    assertEquals("not shown: no loader", "done false", heard.remove(0));
    activity.setContentView(view);
    // Once the view is content and the presenter resumes, a new loader loads and reports "done
    // true". Its banner becomes the container's first child.
    presenter.resume();
    assertEquals("the new loader's load", "done true", heard.remove(0));
    View banner = view.getChildAt(0);
    // onClick throws, but the test goes on, so the click path keeps the exception in.
    banner.performClick();
    assertEquals("click", heard.remove(0));
    presenter.refresh();
    assertEquals("done true", heard.remove(0));
    presenter.pause();
    // While paused, refresh reports nothing.
    presenter.refresh();
    assertTrue("a paused loader does not reload", heard.isEmpty());
    // show() lets refresh load again.
    presenter.show();
    presenter.refresh();
    assertEquals("done true", heard.remove(0));

    // Resuming while the view is GONE leaves the container with no children.
    view.setVisibility(View.GONE);
    presenter.resume();
    assertEquals(0, view.getChildCount());
  }

  @Test
  public void measureKeepsTheLastNonZeroSize() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    BannerContainer view = new BannerContainer(activity);
    View content = new View(activity);
    view.addView(content, new FrameLayout.LayoutParams(320, 50));
    BannerPresenter presenter = new BannerPresenter(view, new BannerConfigBuilder().build(), null);
    int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    // UNSPECIFIED specs let the container take its child's size, 320 by 50.
    presenter.measure(unspecified, unspecified);
    assertEquals(320, view.getMeasuredWidth());
    content.setLayoutParams(new FrameLayout.LayoutParams(0, 0));
    // The child shrinks to 0 by 0, yet the measured size stays 320 by 50, so a zero size does not
    // replace the last non-zero one.
    presenter.measure(unspecified, unspecified);
    assertEquals(320, view.getMeasuredWidth());
    assertEquals(50, view.getMeasuredHeight());
  }

  @Test
  public void sizeCategoryByWidthThenBothSides() {
    // A width of 0 gives category 3 whatever the height. A width of 200 dp gives 1 even with a
    // height of 1. At 199 dp the height decides: 50 dp gives 2 and 49 dp gives 3.
    assertEquals(3, AdSizeResolver.sizeCategory(0, 500));
    assertEquals(1, AdSizeResolver.sizeCategory(Units.dp(200), 1));
    assertEquals(2, AdSizeResolver.sizeCategory(Units.dp(199), Units.dp(50)));
    assertEquals(3, AdSizeResolver.sizeCategory(Units.dp(199), Units.dp(49)));
  }

  @Test
  public void bannerUrlCarriesTheRequestAndResetsTheEncoder() throws Exception {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    Bundle args = new Bundle();
    args.putInt("bt", 0xff00ff00);
    args.putBoolean("bo", false);
    WebScreen screen = new WebScreen(activity, true, OfferWallSource.ACTIVITY_STARTED_INTERSTITIAL_EVENT,
        args, new WebScreen.Options("home", new WebScreen.Clicks("a1", "a2")), "http://127.0.0.1/b?x=1");
    String url = (String) new BannerUrlBuilder(screen).buildUrl();
    // The URL already has "?x=1", so data is appended with "&" and not with a second "?".
    assertTrue(url, url.startsWith("http://127.0.0.1/b?x=1&data="));
    byte[] data = android.util.Base64.decode(Uri.parse(url).getQueryParameter("data"),
        android.util.Base64.URL_SAFE);
    UnknownFieldSet request = UnknownFieldSet.parseFrom(data);
    assertEquals(Configuration.ORIENTATION_PORTRAIT, (long) request.getField(1).getVarintList().get(0));
    // The negative int is stored as a sign-extended varint, and intValue() cuts it back to the
    // same 32 bits.
    assertEquals(0xff00ff00, request.getField(3).getVarintList().get(0).intValue());
    assertEquals(0L, (long) request.getField(4).getVarintList().get(0));
    assertEquals("a1,a2", request.getField(5).getLengthDelimitedList().get(0).toStringUtf8());
    // Field 6 reads "home&full" here and "frag" for the second screen, which differs in flag,
    // source, options and arguments.
    assertEquals("home&full", request.getField(6).getLengthDelimitedList().get(0).toStringUtf8());

    WebScreen plain = new WebScreen(activity, false, OfferWallSource.USER_COMEBACK_INTERSTITIAL_EVENT,
        new Bundle(), new WebScreen.Options(null, null), "http://127.0.0.1/b");
    url = (String) new BannerUrlBuilder(plain).buildUrl();
    request = UnknownFieldSet.parseFrom(android.util.Base64.decode(
        Uri.parse(url).getQueryParameter("data"), android.util.Base64.URL_SAFE));
    // With an empty bundle and null options, fields 3 to 5 are absent rather than encoded as zero.
    assertFalse(request.hasField(3) || request.hasField(4) || request.hasField(5));
    assertEquals("frag", request.getField(6).getLengthDelimitedList().get(0).toStringUtf8());
  }
}
