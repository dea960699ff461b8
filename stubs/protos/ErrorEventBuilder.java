// Stand-in for the SDK's stat event builder, used for error events.
package protos;

import protobase.MessageBuilder;

public final class ErrorEventBuilder extends MessageBuilder {
    ErrorEventBuilder() {
    }

    public ErrorEventBuilder setType(int type) {
        set(1, type);
        return this;
    }

    // A null message leaves the field unset.
    public ErrorEventBuilder setMessage(String message) {
        if (message != null) {
            set(2, message);
        }
        return this;
    }

    public StatEvent build() {
        return new StatEvent(toByteArray());
    }
}
