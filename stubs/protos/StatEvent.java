// Stand-in for the SDK's stat event message: an event type and its message.
package protos;

import protobase.Message;

public final class StatEvent extends Message {
    StatEvent(byte[] data) {
        super(data);
    }

    public static ErrorEventBuilder newBuilder() {
        return new ErrorEventBuilder();
    }
}
