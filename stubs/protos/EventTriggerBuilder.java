// Stand-in for the SDK's event trigger builder.
package protos;

import protobase.MessageBuilder;

public final class EventTriggerBuilder extends MessageBuilder {
    EventTriggerBuilder() {
    }

    // The default trigger matches any activity.
    public void setDefault() {
        set(2, ".*");
    }
}
