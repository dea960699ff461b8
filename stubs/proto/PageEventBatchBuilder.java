// Stand-in for the SDK's page event batch builder.
package proto;

import protobase.MessageBuilder;

public final class PageEventBatchBuilder extends MessageBuilder {
    PageEventBatchBuilder() {
    }

    PageEventBatchBuilder(PageEventBatch from) {
        super(from);
    }

    public void addEvent(PageEventBuilder event) {
        add(1, event);
    }

    public PageEventBatch build() {
        return new PageEventBatch(toByteArray());
    }
}
