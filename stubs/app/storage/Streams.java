// Stand-in for the SDK's stream helper.
package app.storage;

import java.io.Closeable;
import java.io.IOException;

final class Streams {
  /** Closes c if it is not null, ignoring any failure. */
  static void closeQuietly(Closeable c) {
    if (c == null) {
      return;
    }
    try {
      c.close();
    } catch (IOException ignored) {
      // nothing to do
    }
  }
}
