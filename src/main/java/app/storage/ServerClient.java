/*
 * Posts a payload to one of several hosts, with up to three attempts, and keeps the chosen host
 * index across calls. 200 returns the body and 204 returns null. Other statuses below 500 stop at
 * once; 5xx or an IOException advance to the next host round-robin. When attempts run out, the
 * last failure is rethrown.
 */
package app.storage;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Random;

public final class ServerClient {
  private final HostProvider hosts;

  /**
   * -1 means no host is chosen yet. A random host is picked when the index is negative or beyond
   * the current list.
   */
  private int hostIndex = -1;

  public ServerClient(HostProvider hosts) {
    this.hosts = hosts;
  }

  private synchronized void rotateHost(int hostCount) {
    // With 3 hosts, index 2 becomes 0.
    hostIndex = (hostIndex + 1) % hostCount;
  }

  public final byte[] post(String urlPath, byte[] payload) {
    IOException lastException = null;
    ArrayList list = hosts.getHosts();
    for (int attempt = 0; attempt < 3; attempt++) {
      String fullUrl;
      synchronized (this) {
        if (hostIndex < 0 || hostIndex >= list.size()) {
          // An empty host list makes Random.nextInt(0) throw IllegalArgumentException.
          hostIndex = new Random().nextInt(list.size());
        }
        fullUrl = (String) list.get(hostIndex) + urlPath;
      }
      try {
        HttpResponse response = HttpClient.getInstance().post(fullUrl, payload);
        if (response.getStatusCode() == HttpURLConnection.HTTP_OK) {
          return response.getBody();
        }
        if (response.getStatusCode() == HttpURLConnection.HTTP_NO_CONTENT) {
          return null;
        }
        lastException = new IOException("bad response " + response.getStatusCode());
        // client errors are not retried on another host
        if (response.getStatusCode() < 500) {
          break;
        }
      } catch (IOException e) {
        lastException = e;
      }
      rotateHost(list.size());
    }
    // Reached after three failed attempts or a non-retried status below 500. The IOException is
    // rethrown unchecked because post() declares none.
    throw sneakyThrow(lastException);
  }

  // Rethrows a checked exception without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  static {
    new InitHelper();
  }
}
