// Stand-in for the SDK's event trigger message: the activity class pattern and the flag it must carry.
package protos;

import protobase.Message;

public final class EventTrigger extends Message {
    EventTrigger(byte[] data) {
        super(data);
    }

    public static EventTriggerBuilder newBuilder() {
        return new EventTriggerBuilder();
    }

    public boolean getMatchFlag() {
        return getLong(1, 0) != 0;
    }

    public String getActivityRegex() {
        return getString(2, "");
    }
}
