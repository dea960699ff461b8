// Stand-in for the SDK's downloader: callbacks wait per URL, the first request for a URL starts its FetchTask.
package app.storage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Downloader {
  final Map<String, List<Callback>> pendingRequests = new HashMap<>();

  public void request(String url, Callback callback) {
    synchronized (pendingRequests) {
      List<Callback> waiting = pendingRequests.get(url);
      if (waiting != null) {
        waiting.add(callback);
        return;
      }
      waiting = new ArrayList<>();
      waiting.add(callback);
      pendingRequests.put(url, waiting);
    }
    new FetchTask(this, url).start();
  }
}
