// Stand-in for the SDK's screen look settings: the border size code from the SDK store, the border colour from the manifest.
package com.appbrain.a;

import app.storage.AppProperties;
import app.storage.TaskRunner;

final class k1_2 {
  private static final k1_2 instance = new k1_2();

  static k1_2 a() {
    return instance;
  }

  // 0 and 1 draw no frame; see com.appbrain.internal.BorderSizes.
  int c() {
    return TaskRunner.getInstance().getStore().getInt(0, "border_size");
  }

  int d() {
    return AppProperties.get().getBorderColor();
  }
}
