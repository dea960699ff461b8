// Stand-in for the SDK's banner request builder.
package protos;

import protobase.MessageBuilder;

public final class BannerRequestBuilder extends MessageBuilder {
    BannerRequestBuilder() {
    }

    public void setOrientation(int orientation) {
        set(1, orientation);
    }

    public void setSource(OfferWallSource source) {
        set(2, source.ordinal());
    }

    public void setTextColor(int color) {
        set(3, color);
    }

    public void setVisible(boolean visible) {
        set(4, visible);
    }

    public void setClicks(String clicks) {
        set(5, clicks);
    }

    public void setScreenTag(String tag) {
        set(6, tag);
    }

    public BannerRequest build() {
        return new BannerRequest(toByteArray());
    }
}
