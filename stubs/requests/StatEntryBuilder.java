// Stand-in for the SDK's stat entry builder.
package requests;

import protobase.MessageBuilder;
import protos.StatEvent;

public final class StatEntryBuilder extends MessageBuilder {
    StatEntryBuilder() {
    }

    public void setEvent(StatEvent event) {
        set(1, event);
    }
}
