/*
 * Runs a local HTTP server that counts hits, answering /icon.png with a short body and any other
 * path with 404. The tests check that Downloader merges concurrent requests for one URL and drops
 * the merged entry after delivery. They also check that a failed fetch gives null data.
 */
package app.storage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.sun.net.httpserver.HttpServer;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DownloaderTest {
  private HttpServer server;
  private String base;
  private final AtomicInteger hits = new AtomicInteger();

  @Before
  public void serve() throws Exception {
    // Port 0 lets the system pick a free port, and base is built from the port actually bound.
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/", exchange -> {
      hits.incrementAndGet();
      boolean found = exchange.getRequestURI().getPath().equals("/icon.png");
      byte[] body = "png".getBytes("UTF-8");
      // Both statuses send the same body, so null data for a 404 must come from the status, not
      // from an empty response.
      exchange.sendResponseHeaders(found ? 200 : 404, body.length);
      try (OutputStream out = exchange.getResponseBody()) {
        out.write(body);
      }
    });
    server.start();
    base = "http://127.0.0.1:" + server.getAddress().getPort();
  }

  @After
  public void stop() {
    server.stop(0);
  }

  @Test
  public void everyCallbackWaitingOnAUrlGetsTheSameResult() throws Exception {
    Downloader downloader = new Downloader();
    List<Result> results = new ArrayList<>();
    // Both requests are made before any result arrives, so they share one fetch. Both callbacks
    // get the same Result instance and the server sees one hit.
    downloader.request(base + "/icon.png", results::add);
    downloader.request(base + "/icon.png", results::add);
    Waits.idleUntil(() -> results.size() == 2);
    assertSame(results.get(0), results.get(1));
    assertArrayEquals("png".getBytes("UTF-8"), results.get(0).getData());
    assertEquals(1, hits.get());
    // The entry is gone once delivered, so a later request fetches again.
    downloader.request(base + "/icon.png", results::add);
    Waits.idleUntil(() -> results.size() == 3);
    // The hit count rising from 1 to 2 shows that the third request fetched again.
    assertEquals(2, hits.get());
  }

  @Test
  public void aMissingFileGivesANullResult() throws Exception {
    List<Result> results = new ArrayList<>();
    new Downloader().request(base + "/none.png", results::add);
    Waits.idleUntil(() -> results.size() == 1);
    assertNull(results.get(0).getData());
  }
}
