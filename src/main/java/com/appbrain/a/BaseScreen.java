/*
 * Base class for screens hosted by an x3 object. The constructor stores the host, wraps the host's
 * activity in a light device-default themed context and calls the abstract d() at once, discarding
 * its result. Subclasses build their content in b(...) and may override the empty hooks e, g, h,
 * i, j and k. The helpers m, n, o, r and s read from the host. wrapWithBorder decorates a content
 * view with a frame or a rounded background plus padding sized to the screen. f reports a close
 * event at most once, guarded by closeReported, which q can also set beforehand to suppress the
 * report.
 */
package com.appbrain.a;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.appbrain.internal.BorderSizes;
import app.storage.ThreadUtil;
import com.appbrain.internal.Units;

public abstract class BaseScreen {
  private final ContextThemeWrapper themedContext;
  private final x3 host;
  /**
   * Set by q() or by f(); once true, f never reports again for this screen.
   */
  private boolean closeReported;

  protected BaseScreen(x3 host) {
    this.host = host;
    Activity activity = host.getActivity();
    themedContext = new ContextThemeWrapper(activity, android.R.style.Theme_DeviceDefault_Light);
    // Runs inside the superclass constructor, before any subclass field initializers, so an
    // override of d() must not rely on subclass fields.
    d();
  }

  static int a(x3 host) {
    // The default of -1 is returned when the arguments bundle has no "aid" key.
    return host.getArguments().getInt("aid", -1);
  }

  protected void e(Bundle savedInstanceState) {
  }

  protected abstract View b(Bundle savedInstanceState, Bundle args);

  protected View g() {
    return null;
  }

  protected abstract String d();

  protected boolean h() {
    return false;
  }

  protected void i() {
  }

  protected void j() {
  }

  protected void k() {
  }

  protected final int m() {
    return a(host);
  }

  protected final ContextThemeWrapper n() {
    return themedContext;
  }

  protected final Activity o() {
    return host.getActivity();
  }

  protected boolean l() {
    // True only when this screen is an instance of l_2, unless a subclass overrides it.
    return this instanceof l_2;
  }

  protected void p() {
    // The check means repeated calls close the host only once.
    if (!host.isClosed()) {
      host.close();
    }
  }

  protected final void q() {
    closeReported = true;
  }

  protected final boolean r() {
    return host.isClosed();
  }

  protected final boolean s() {
    return host.a();
  }

  /**
   * Wraps the given view in a border frame (or rounds its background) and pads it.
   */
  public static RelativeLayout wrapWithBorder(View view) {
    view.setMinimumWidth(Units.dp(288.0F));
    // Border size codes 0 and 1 produce no frame, and the background-rounding fallback below is
    // used instead.
    int borderSize = k1_2.a().c();

    // Create a frame around the view
    FrameLayout frameLayout = null;
    if (borderSize == 0 || borderSize == 1) {
      // No frame needed
    } else {
      // Create a gradient frame around the content.
      int borderColor = k1_2.a().d();
      // The margin equals the stroke width, so the content sits just inside the stroke. The corner
      // radius is a quarter of it: a borderPx of 8 gives a radius of 2.
      int borderPx = Units.dp(BorderSizes.borderWidth(borderSize));
      ViewGroup.MarginLayoutParams lp =
          new FrameLayout.LayoutParams(
              FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
      lp.setMargins(borderPx, borderPx, borderPx, borderPx);
      GradientDrawable drawable = new GradientDrawable();
      drawable.setStroke(borderPx, borderColor);
      drawable.setCornerRadius(borderPx / 4f);
      frameLayout = new FrameLayout(view.getContext());
      frameLayout.setBackground(drawable);
      frameLayout.addView(view, lp);
    }

    // If we couldn't create a frame, try modifying the background.
    if (frameLayout == null) {
      // This path runs only when no frame was built.
      Drawable background = view.getBackground();
      // Only the first layer is rounded; the layer-count check avoids getDrawable(0) on an empty
      // LayerDrawable.
      if (background instanceof LayerDrawable && ((LayerDrawable) background).getNumberOfLayers()
                                                 > 0) {
        // If there's multiple layers, use the first
        background = ((LayerDrawable) background).getDrawable(0);
      }
      // A ColorDrawable cannot take a corner radius, so it is replaced with a GradientDrawable of
      // the same color, which is installed as the background.
      if (background instanceof ColorDrawable) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(((ColorDrawable) background).getColor());
        view.setBackground(drawable);
        background = drawable;
      }
      if (background instanceof GradientDrawable) {
        ((GradientDrawable) background).setCornerRadius(Units.dp(2.0F));
      }
    }

    // Padding is 32dp on large screens, otherwise 16dp when the smallest width is at least 360dp,
    // else 8dp; a 320dp phone gets 8dp.
    int padding = ThreadUtil.isLargeScreen(view.getContext()) ? Units.dp(32.0F)
        : view.getContext().getResources().getConfiguration().smallestScreenWidthDp >= 360
            ? Units.dp(16.0F) : Units.dp(8.0F);

    // The frame, if one was built, replaces the bare view as the child.
    RelativeLayout rl = M3.b(
        frameLayout != null ? frameLayout : view, null);
    rl.setPadding(padding, padding, padding, padding);
    return rl;
  }

  static void f(BaseScreen screen) {
    // A report needs both an unreported flag and a closed host; the flag is set before reporting
    // event 3 with the screen's aid.
    if (!screen.closeReported && screen.r()) {
      screen.closeReported = true;
      com.appbrain.internal.ScreenEvents.report(a(screen.host), 3);
    }
  }
}
