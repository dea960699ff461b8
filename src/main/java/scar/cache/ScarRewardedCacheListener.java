/*
 * When loading finishes, files the rewarded ad in the adapter's map b under its ad unit id, taking
 * all three from the owning task.
 */
package scar.cache;

import adload.AdLoadedListener;

final class ScarRewardedCacheListener implements AdLoadedListener {

  final ScarRewardedLoadTask task;

  ScarRewardedCacheListener(ScarRewardedLoadTask task) {
    this.task = task;
  }

  @Override
  public final void onAdLoaded() {
    String adUnitId = task.adConfig.getAdUnitId();
    this.task.adapter.b.put(adUnitId, this.task.loader);
  }
}
