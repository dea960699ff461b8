/*
 * Tests Logger's routing through a replaceable sink. With the sink set, errors and warnings reach
 * the platform log under one tag, and errorUnless stays silent when its condition holds. A null or
 * throwing sink leaves the log empty and nothing escapes the call.
 */
package app.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;
import com.appbrain.internal.u3;
import java.io.IOException;
import java.net.SocketException;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LoggerTest {

  @Test
  public void errorsAndWarningsReachTheSinkWithTheCauseChain() {
    Logger.setSink(new u3());
    Logger.error("load", new IOException("a", new SocketException("b")));
    Logger.warningMessage("slow");
    // The true condition suppresses this message, which is why only two log entries are expected.
    Logger.errorUnless("kept quiet", true);
    List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("AppBrain");
    assertEquals(2, logs.size());
    assertEquals(Log.ERROR, logs.get(0).type);
    // The cause chain follows the message, outer exception first, joined with <. A bare warning
    // message is logged wrapped in an IllegalStateException.
    assertEquals("load java.io.IOException: a < java.net.SocketException: b", logs.get(0).msg);
    assertEquals(Log.WARN, logs.get(1).type);
    assertEquals("java.lang.IllegalStateException: slow", logs.get(1).msg);
  }

  @Test
  public void withoutASinkOrWithAFailingOneNothingIsThrown() {
    Logger.setSink(null);
    Logger.error("dropped", new IOException("x"));
    Logger.setSink(new u3() {
      @Override
      public void e(int level, String text) {
        throw new IllegalStateException("sink broke");
      }
    });
    Logger.warning("dropped", new IOException("y"));
    assertTrue(ShadowLog.getLogsForTag("AppBrain").isEmpty());
  }
}
