// Stand-in for the SDK's protobuf RPC client: posts a request to the endpoint's path plus the action.
package client;

import app.storage.ServerClient;
import protobase.Message;
import rpc.Request;
import transport.RequestException;
import util.ServerEndpoint;

public abstract class ProtoClient {
    private final ServerEndpoint endpoint;
    private final ServerClient client;

    protected ProtoClient(ServerEndpoint endpoint) {
        this.endpoint = endpoint;
        this.client = new ServerClient(endpoint);
    }

    protected abstract Request createRequest(Message msg, String action);

    // The response body, or null when the server answered 204.
    public byte[] send(Message msg, String action) throws RequestException {
        Request request = createRequest(msg, action);
        try {
            return client.post(endpoint.getPath() + request.getAction(), request.getPayload());
        } catch (Exception e) {
            // ServerClient rethrows its IOException unchecked.
            throw new RequestException(e);
        }
    }
}
