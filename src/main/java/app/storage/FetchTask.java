/*
 * Background task that downloads the body at a URL and answers every callback queued for that URL
 * in the owner's pendingRequests map with one shared Result. fetchBytes builds the Result from the
 * HTTP response, and deliver casts its argument back to Result and then clears the URL's entry.
 */
package app.storage;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.List;

final class FetchTask extends BaseTask {
    private final Downloader owner;
    private final String url;

    public FetchTask(Downloader owner, String url) {
        this.owner = owner;
        this.url = url;
    }

    @Override
    protected final Object fetchBytes() {
        // Throws NullPointerException here if owner is null, before any network call is made.
        this.owner.getClass();
        Result result;
        try {
            HttpResponse response = HttpClient.getInstance().getBody(url);
            if (response.getStatusCode() == HttpURLConnection.HTTP_NOT_FOUND) {
                new IOException("Http 404");
                result = new Result(null);
            } else {
                byte[] data = response.getBody();
                result = new Result(data);
                return result;
            }

            return result;
        } catch (Throwable tx) {
            // Any failure, including runtime errors, yields a Result with null data, just as a 404
            // does, so callbacks cannot tell the two apart.
            result = new Result(null);
        }

        return result;
    }

    @Override
    protected final void deliver(Object obj) {
        Result result = (Result) obj;
        synchronized (owner.pendingRequests) {
            List list = (List) owner.pendingRequests.get(url);
            if (list != null) {
                for (Callback callback : (List<Callback>) list) {
                    callback.accept(result);
                }
            }
            // Removing the URL's entry under the same lock means a later request for this URL
            // starts a fresh list instead of joining one already answered.
            owner.pendingRequests.remove(url);
        }
    }
}
