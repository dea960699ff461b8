// Stand-in for the SDK's stat request builder.
package requests;

import proto.PageEventBatch;
import protobase.MessageBuilder;

public final class ActionRequestBuilder extends MessageBuilder {
    ActionRequestBuilder() {
    }

    ActionRequestBuilder(StatRequest from) {
        super(from);
    }

    public ActionRequestBuilder setPages(PageEventBatch pages) {
        set(1, pages);
        return this;
    }

    public void addStat(StatEntryBuilder stat) {
        add(15, stat);
    }

    public StatRequest build() {
        return new StatRequest(toByteArray());
    }
}
