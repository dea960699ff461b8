package com.appbrain.internal;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Base64;
import app.storage.BackgroundTask;
import app.storage.FileStore;
import app.storage.TaskRunner;
import com.google.protobuf.ByteString;
import com.google.protobuf.UnknownFieldSet;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.robolectric.RuntimeEnvironment;

/** The SDK started on a clean store, the server side's message encoding, and bounded waits. */
public final class Sdk {
  public static FileStore start() {
    TaskRunner.init(RuntimeEnvironment.getApplication());
    FileStore store = TaskRunner.getInstance().getStore();
    // Every test starts on an empty store, so settings of an earlier test don't leak.
    store.edit().clear().commit();
    return store;
  }

  public static void put(String key, String value) {
    TaskRunner.getInstance().getStore().edit().putString(key, value).commit();
  }

  /** A message of (field number, value) pairs; a number given twice makes a repeated field. */
  public static byte[] msg(Object... pairs) {
    // Pairs must come in twos; an odd count throws an index error.
    UnknownFieldSet.Builder b = UnknownFieldSet.newBuilder();
    for (int i = 0; i < pairs.length; i += 2) {
      Object v = pairs[i + 1];
      UnknownFieldSet.Field.Builder f = UnknownFieldSet.Field.newBuilder();
      // Double is checked before Number, so it is written as fixed64 bits and not truncated to a
      // varint.
      if (v instanceof Double) {
        f.addFixed64(Double.doubleToLongBits((Double) v));
      } else if (v instanceof Boolean) {
        f.addVarint((Boolean) v ? 1 : 0);
      } else if (v instanceof Number) {
        f.addVarint(((Number) v).longValue());
      } else if (v instanceof String) {
        f.addLengthDelimited(ByteString.copyFromUtf8((String) v));
      } else {
        // Any other value must be a byte[]; otherwise the cast throws.
        f.addLengthDelimited(ByteString.copyFrom((byte[]) v));
      }
      // mergeField adds to a number already present, which gives a repeated field. For example,
      // msg(1, a, 1, b) holds field 1 twice.
      b.mergeField((Integer) pairs[i], f.build());
    }
    return b.build().toByteArray();
  }

  public static String base64(byte[] data) {
    // One line, with '-' and '_' in place of '+' and '/'.
    return Base64.encodeToString(data, Base64.URL_SAFE | Base64.NO_WRAP);
  }

  /** Runs the main looper, a step of the clock at a time, until the condition holds; fails after 5 s. */
  public static void idleUntil(Duration step, BooleanSupplier done) throws InterruptedException {
    // The deadline is on the real clock, since the looper's clock only moves by the given step.
    long end = System.currentTimeMillis() + 5000;
    while (true) {
      shadowOf(Looper.getMainLooper()).idleFor(step);
      if (done.getAsBoolean()) {
        return;
      }
      assertTrue("timed out", System.currentTimeMillis() < end);
      // A short sleep gives background threads time to run between checks.
      Thread.sleep(5);
    }
  }

  /** Waits until the background pool has nothing left to run, then runs what it posted. */
  public static void settle() throws InterruptedException {
    ThreadPoolExecutor pool = (ThreadPoolExecutor) BackgroundTask.THREAD_POOL_EXECUTOR;
    // Pool idle alone is not enough: tasks run on the looper can queue new background work, so the
    // pool is waited on twice.
    idleUntil(Duration.ZERO, () -> pool.getActiveCount() == 0 && pool.getQueue().isEmpty());
    Thread.sleep(20);
    idleUntil(Duration.ZERO, () -> pool.getActiveCount() == 0 && pool.getQueue().isEmpty());
  }

  /** A loopback server that the SDK's "pserver" setting points at; it records each request. */
  public static final class Server {
    public final LinkedBlockingQueue<String> paths = new LinkedBlockingQueue<>();
    public final LinkedBlockingQueue<byte[]> bodies = new LinkedBlockingQueue<>();
    public volatile int status = 204;
    public volatile byte[] response = new byte[0];
    private final HttpServer server;

    public Server() throws IOException {
      // Port 0 takes any free loopback port.
      server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
      server.createContext("/", exchange -> {
        try (InputStream in = exchange.getRequestBody()) {
          bodies.add(in.readAllBytes());
        }
        paths.add(exchange.getRequestURI().toString());
        // Only a 200 carries a body; other statuses send a length of -1, meaning no body.
        boolean body = status == 200;
        exchange.sendResponseHeaders(status, body ? response.length : -1);
        try (OutputStream out = exchange.getResponseBody()) {
          if (body) {
            out.write(response);
          }
        }
      });
      server.start();
      // The server runs before its port is stored, so requests made after construction reach it.
      put("pserver", "127.0.0.1:" + server.getAddress().getPort());
    }

    public String url() {
      return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The next request's body, running the main looper by the step meanwhile. */
    public UnknownFieldSet next(Duration step) throws Exception {
      // A body is queued before the response goes out, so it can be read as soon as the condition
      // holds.
      idleUntil(step, () -> !bodies.isEmpty());
      return UnknownFieldSet.parseFrom(bodies.poll(1, TimeUnit.SECONDS));
    }

    public void stop() {
      server.stop(0);
    }
  }
}
