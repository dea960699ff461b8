// Stand-in for GMA's query info: generate() makes a signal query and reports it to the listener.
package query;

import android.content.Context;
import java.util.UUID;
import request.AdRequest;
import work.core.AdLoadListener;

public class QueryInfo {
    private final String query;

    private QueryInfo(String query) {
        this.query = query;
    }

    public String getQuery() {
        return query;
    }

    /** The query names the mode it was made for; the result comes on the listener's executor. */
    public static void generate(Context context, int mode, AdRequest request, AdLoadListener listener) {
        // Always succeeds here; GMA query generation can fail.
        QueryInfo info = new QueryInfo(mode + "." + UUID.randomUUID());
        listener.getExecutor().execute(() -> listener.onLoadSucceeded(info));
    }
}
