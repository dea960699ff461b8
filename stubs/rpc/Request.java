// Stand-in for the SDK's RPC request: the action it goes to and the message bytes it posts.
package rpc;

public final class Request {
    private final String action;
    private final byte[] payload;

    public Request(String action, byte[] payload) {
        this.action = action;
        this.payload = payload;
    }

    public String getAction() {
        return action;
    }

    public byte[] getPayload() {
        return payload;
    }
}
