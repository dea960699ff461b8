// Stand-in for the SDK's event frequency message: the least time between two shows.
package protos;

import protobase.Message;

public final class EventFrequency extends Message {
    EventFrequency(byte[] data) {
        super(data);
    }

    public long getMinIntervalMillis() {
        return getLong(1, 0);
    }
}
