/*
 * Formats a throwable and its cause chain into one line and forwards it to the configured sink, at
 * level 2 for errors and 3 for warnings. With no sink nothing is emitted, and anything the sink
 * throws is swallowed.
 */
package app.storage;

import android.text.TextUtils;

import com.appbrain.internal.u3;

public final class Logger {
  private static LogSink sink;

  /**
   * An IOException "x" caused by an EOFException gives "java.io.IOException: x <
   * java.io.EOFException".
   */
  private static String formatChain(Throwable e) {
    StringBuilder sb = new StringBuilder(e.toString());
    while (e.getCause() != null) {
      e = e.getCause();
      sb.append(" < ");
      sb.append(e.toString());
    }
    return sb.toString();
  }

  public static void setSink(LogSink s) {
    sink = s;
  }

  public static void errorMessage(String msg) {
    error("", new IllegalStateException(msg));
  }

  public static void error(String msg, Throwable e) {
    String text;
    if (!TextUtils.isEmpty(msg)) {
      text = msg + " " + formatChain(e);
      new IllegalStateException(text);
    } else {
      text = formatChain(e);
    }
    if (sink != null) {
      try {
        ((u3) sink).e(2, text);
      } catch (Throwable ignored) {
        return;
      }
    }
  }

  /**
   * Assertion-style helper: logs msg as an error only when cond is false.
   */
  public static void errorUnless(String msg, boolean cond) {
    if (!cond) {
      errorMessage(msg);
    }
  }

  public static void warningMessage(String msg) {
    warning("", new IllegalStateException(msg));
  }

  public static void warning(String msg, Throwable e) {
    String text;
    if (!TextUtils.isEmpty(msg)) {
      text = msg + " " + formatChain(e);
      new IllegalStateException(text);
    } else {
      text = formatChain(e);
    }
    if (sink != null) {
      try {
        ((u3) sink).e(3, text);
      } catch (Throwable ignored) {
        return;
      }
    }
  }

  /**
   * Same as errorUnless, but logs at warning level.
   */
  public static void warningUnless(String msg, boolean cond) {
    if (!cond) {
      warningMessage(msg);
    }
  }
}
