// Stand-in for the SDK's layout helper: the content centred in a RelativeLayout, with the given params or wrap-content.
package com.appbrain.a;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

final class M3 {
  static RelativeLayout b(View content, RelativeLayout.LayoutParams params) {
    RelativeLayout layout = new RelativeLayout(content.getContext());
    if (params == null) {
      params = new RelativeLayout.LayoutParams(
          ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
    params.addRule(RelativeLayout.CENTER_IN_PARENT);
    layout.addView(content, params);
    return layout;
  }
}
