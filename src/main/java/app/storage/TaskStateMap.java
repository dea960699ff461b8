/*
 * Table read by BackgroundTask.start(): entries 1 and 2 select which error is thrown, and every
 * other entry stays 0, which start() lets through.
 */
package app.storage;

final class TaskStateMap {
  static final int[] ordinalMap = new int[androidx.fragment.app.n0_2.c(3).length];

  static {
    try {
      ordinalMap[1] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      ordinalMap[2] = 2;
    } catch (NoSuchFieldError e) {
    }
  }
}
