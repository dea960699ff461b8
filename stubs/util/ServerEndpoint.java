// Stand-in for the SDK's server endpoint: its base URLs and path, which settings in the SDK store may override.
package util;

import java.util.ArrayList;
import java.util.Arrays;

import app.storage.FileStore;
import app.storage.HostProvider;
import app.storage.TaskRunner;

public final class ServerEndpoint implements HostProvider {
    final String urls;
    final String serverKey;
    final String path;
    final String pathKey;
    final int port;
    final boolean overridable;

    ServerEndpoint(ServerEndpointBuilder b) {
        urls = b.urls;
        serverKey = b.serverKey;
        path = b.path;
        pathKey = b.pathKey;
        port = b.port;
        overridable = b.overridable;
    }

    public static ServerEndpointBuilder builder(String commaSeparatedBaseUrls) {
        return new ServerEndpointBuilder(commaSeparatedBaseUrls);
    }

    public ServerEndpointBuilder toBuilder() {
        return new ServerEndpointBuilder(this);
    }

    private static String setting(String key) {
        if (key == null) {
            return null;
        }
        FileStore store = TaskRunner.getInstance().getStore();
        return store.getString(key, null);
    }

    /**
     * The default base URLs, or the one server that the server key names: a bare host gets http and,
     * unless it names its own port, the endpoint's port.
     */
    @Override
    public ArrayList getHosts() {
        String server = overridable ? setting(serverKey) : null;
        if (server == null) {
            return new ArrayList<String>(Arrays.asList(urls.split(",")));
        }
        if (!server.contains("://")) {
            if (port > 0 && !server.contains(":")) {
                server = server + ":" + port;
            }
            server = "http://" + server;
        }
        return new ArrayList<String>(Arrays.asList(server));
    }

    public String getPath() {
        String override = overridable ? setting(pathKey) : null;
        if (override != null) {
            return override;
        }
        return path == null ? "" : path;
    }
}
