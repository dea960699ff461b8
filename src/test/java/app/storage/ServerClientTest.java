/*
 * Tests the host-rotating POST client against real HTTP servers on loopback, one per host string.
 * host() starts a server that counts hits and answers with a fixed status, and client() hands the
 * client a supplier listing those hosts. Each test asserts on the returned bytes and on the hit
 * counters. Together they show that a 4xx fails at once, while a 5xx or an unreachable host makes
 * the client try another, with at most three attempts in all. Every started server is kept in a
 * list and stopped after each test.
 */
package app.storage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServerClientTest {
  /**
   * Holds every server host() starts, so stopServers can stop them even when a test fails partway.
   */
  private final ArrayList<HttpServer> servers = new ArrayList<>();

  /** A loopback server answering every POST with the given status, echoing the body on 200. */
  private String host(int status, AtomicInteger hits) throws IOException {
    // Port 0 lets the OS choose a free port, and a backlog of 0 asks for the system default.
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/", exchange -> {
      // Counted before the body is read, so every request that reaches the server is counted,
      // whatever status it gets.
      hits.incrementAndGet();
      byte[] body;
      try (InputStream in = exchange.getRequestBody()) {
        body = in.readAllBytes();
      }
      // Echoes only for a 200 on exactly /api/echo, so a 200 on any other path comes back with no
      // body.
      boolean echo = status == 200 && exchange.getRequestURI().getPath().equals("/api/echo");
      // A length of -1 means no response body at all. Otherwise the length is fixed: a 200
      // carrying {1, 2, 3} declares 3.
      exchange.sendResponseHeaders(status, echo ? body.length : -1);
      try (OutputStream out = exchange.getResponseBody()) {
        if (echo) {
          out.write(body);
        }
      }
    });
    server.start();
    servers.add(server);
    // The base ends in "/api" with no trailing slash, so post("/echo") reaches "/api/echo", the
    // only path that echoes.
    return "http://127.0.0.1:" + server.getAddress().getPort() + "/api";
  }

  @After
  public void stopServers() {
    // stop(0) stops at once, without waiting for exchanges still open.
    servers.forEach(s -> s.stop(0));
  }

  private static ServerClient client(String... hosts) {
    // The supplier builds a new list on each call, so nothing the client does to the list can
    // change the hosts array.
    return new ServerClient(() -> new ArrayList<>(Arrays.asList(hosts)));
  }

  @Test
  public void postReturnsTheBodyOn200AndNullOn204() throws Exception {
    AtomicInteger hits = new AtomicInteger();
    assertArrayEquals(new byte[] {1, 2, 3}, client(host(200, hits)).post("/echo", new byte[] {1, 2, 3}));
    // A 204 carries no body, and the client is expected to return null rather than an empty array.
    assertNull(client(host(204, hits)).post("/echo", new byte[] {4}));
  }

  @Test
  public void aClientErrorThrowsWithoutTryingAnotherHost() throws Exception {
    AtomicInteger hits = new AtomicInteger();
    try {
      client(host(404, hits), host(404, hits)).post("/echo", new byte[0]);
      fail();
    } catch (Exception e) {
      assertTrue(e instanceof IOException);
      assertEquals("bad response 404", e.getMessage());
    }
    // Both servers share one counter, so a total of 1 shows the second 404 host was never
    // contacted.
    assertEquals(1, hits.get());
  }

  @Test
  public void serverErrorsAndDeadHostsMoveOnAtMostThreeTimes() throws Exception {
    AtomicInteger failing = new AtomicInteger();
    AtomicInteger ok = new AtomicInteger();
    // Binds an ephemeral loopback port and closes it two lines later, which leaves a port with
    // nothing listening and so a connection that fails.
    ServerSocket dead = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
    String deadHost = "http://127.0.0.1:" + dead.getLocalPort();
    dead.close();
    // Wherever it starts, the rotation reaches the good host within three attempts.
    assertArrayEquals(new byte[] {9},
        client(host(503, failing), deadHost, host(200, ok)).post("/echo", new byte[] {9}));
    assertEquals(1, ok.get());

    // The first rotation may or may not have reached the 503 host, so the counter is reset before
    // it is counted again.
    failing.set(0);
    try {
      client(host(500, failing), host(500, failing)).post("/echo", new byte[0]);
      fail();
    } catch (Exception e) {
      assertTrue(e instanceof IOException);
    }
    // Only two failing hosts but three hits, so the rotation wraps back to a host it has already
    // tried, and the limit is three attempts, not one per host.
    assertEquals(3, failing.get());
  }
}
