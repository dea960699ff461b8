// Stand-in for the SDK's config request message, sent to the "conf" action; stat entries ride along.
package requests;

import protobase.Message;

public final class ConfigRequest extends Message {
    ConfigRequest(byte[] data) {
        super(data);
    }

    public static SessionRequestBuilder newBuilder() {
        return new SessionRequestBuilder();
    }

    @Override
    public SessionRequestBuilder toBuilder() {
        return new SessionRequestBuilder(this);
    }
}
