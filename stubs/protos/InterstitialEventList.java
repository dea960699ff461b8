// Stand-in for the SDK's interstitial event list message, the remote config value "actintevts".
package protos;

import java.util.ArrayList;
import java.util.List;

import protobase.InvalidMessageException;
import protobase.Message;

public final class InterstitialEventList extends Message {
    private final List<InterstitialEvent> events = new ArrayList<InterstitialEvent>();

    private InterstitialEventList(byte[] data) {
        super(data);
        for (byte[] event : getAllBytes(1)) {
            events.add(new InterstitialEvent(event));
        }
    }

    public static InterstitialEventList parseFrom(byte[] data) throws InvalidMessageException {
        return new InterstitialEventList(data);
    }

    public List<InterstitialEvent> getEventsList() {
        return events;
    }
}
