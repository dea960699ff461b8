// Stand-in for the SDK's page event builder.
package proto;

import protobase.MessageBuilder;

public final class PageEventBuilder extends MessageBuilder {
    PageEventBuilder() {
    }

    public void setPageName(String name) {
        set(1, name);
    }

    public void setType(int type) {
        set(2, type);
    }
}
