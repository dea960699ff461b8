// Stand-in for the SDK's server endpoint builder.
package util;

public final class ServerEndpointBuilder {
    String urls;
    String serverKey;
    String path;
    String pathKey;
    int port;
    boolean overridable;

    ServerEndpointBuilder(String urls) {
        this.urls = urls;
    }

    ServerEndpointBuilder(ServerEndpoint from) {
        urls = from.urls;
        serverKey = from.serverKey;
        path = from.path;
        pathKey = from.pathKey;
        port = from.port;
        overridable = from.overridable;
    }

    public void setServerKey(String key) {
        serverKey = key;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPathKey(String key) {
        pathKey = key;
    }

    public void setPort(int port) {
        this.port = port;
    }

    // Lets the server key and path key settings replace the defaults.
    public void allowOverride() {
        overridable = true;
    }

    public ServerEndpoint build() {
        return new ServerEndpoint(this);
    }
}
