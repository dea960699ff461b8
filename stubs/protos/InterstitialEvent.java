// Stand-in for the SDK's interstitial event message: when and how an automatic interstitial shows.
package protos;

import protobase.Message;

public final class InterstitialEvent extends Message {
    private final AdSelector includes;
    private final AdSelector excludes;
    private final EventTrigger trigger;
    private final EventFrequency frequency;

    // The nested messages are parsed here, so a bad event fails its list's parseFrom.
    InterstitialEvent(byte[] data) {
        super(data);
        includes = new AdSelector(getBytes(4));
        excludes = new AdSelector(getBytes(5));
        trigger = new EventTrigger(getBytes(7));
        frequency = new EventFrequency(getBytes(8));
    }

    public static InterstitialEventBuilder newBuilder() {
        return new InterstitialEventBuilder();
    }

    // An InterstitialEventTypes value: 1 user comeback, 2 activity started.
    public int getType() {
        return (int) getLong(1, 0);
    }

    public String getAdId() {
        return getString(2, null);
    }

    public boolean hasScreenType() {
        return has(3);
    }

    // 1 full screen, 2 dialog.
    public int getScreenType() {
        return (int) getLong(3, 0);
    }

    public boolean hasIncludes() {
        return has(4);
    }

    public AdSelector getIncludes() {
        return includes;
    }

    public boolean hasExcludes() {
        return has(5);
    }

    public AdSelector getExcludes() {
        return excludes;
    }

    public boolean hasShowRate() {
        return has(6);
    }

    public double getShowRate() {
        return getDouble(6, 0);
    }

    public EventTrigger getTrigger() {
        return trigger;
    }

    public EventFrequency getFrequency() {
        return frequency;
    }
}
