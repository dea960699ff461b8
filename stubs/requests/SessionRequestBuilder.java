// Stand-in for the SDK's config request builder: the app's package name and stat entries.
package requests;

import protobase.MessageBuilder;

public final class SessionRequestBuilder extends MessageBuilder {
    SessionRequestBuilder() {
    }

    SessionRequestBuilder(ConfigRequest from) {
        super(from);
    }

    public SessionRequestBuilder setPackageName(String packageName) {
        set(1, packageName);
        return this;
    }

    public void addStat(StatEntryBuilder stat) {
        add(15, stat);
    }

    public ConfigRequest build() {
        return new ConfigRequest(toByteArray());
    }
}
