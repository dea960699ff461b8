// Stand-in for the SDK's stat request message, sent to the "stat" action: page events and stat entries.
package requests;

import protobase.Message;

public final class StatRequest extends Message {
    StatRequest(byte[] data) {
        super(data);
    }

    public static ActionRequestBuilder newBuilder() {
        return new ActionRequestBuilder();
    }

    @Override
    public ActionRequestBuilder toBuilder() {
        return new ActionRequestBuilder(this);
    }
}
