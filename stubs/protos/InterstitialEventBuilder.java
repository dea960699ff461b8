// Stand-in for the SDK's interstitial event builder: the parts of a default comeback event.
package protos;

import protobase.MessageBuilder;

public final class InterstitialEventBuilder extends MessageBuilder {
    InterstitialEventBuilder() {
    }

    public void setTrigger(EventTriggerBuilder trigger) {
        set(7, trigger);
    }

    // The default type is the user comeback.
    public void setDefaultType() {
        set(1, 1);
    }

    // The default screen is full screen.
    public void setDefaultScreen() {
        set(3, 1);
    }

    // The default rate shows the ad every time.
    public void setDefaultRate() {
        set(6, 1.0);
    }

    public InterstitialEvent build() {
        return new InterstitialEvent(toByteArray());
    }
}
