// Stand-in for the SDK's page event batch message: the page events waiting to be sent.
package proto;

import protobase.Message;

public final class PageEventBatch extends Message {
    PageEventBatch(byte[] data) {
        super(data);
    }

    public static PageEventBatchBuilder newBuilder() {
        return new PageEventBatchBuilder();
    }

    @Override
    public PageEventBatchBuilder toBuilder() {
        return new PageEventBatchBuilder(this);
    }
}
