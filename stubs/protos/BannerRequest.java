// Stand-in for the SDK's banner request message that a web banner URL carries.
package protos;

import protobase.Message;

public final class BannerRequest extends Message {
    BannerRequest(byte[] data) {
        super(data);
    }

    public static BannerRequestBuilder newBuilder() {
        return new BannerRequestBuilder();
    }
}
