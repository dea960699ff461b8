// Stand-in for the SDK's ad selector message, which the ad server reads; this side only passes it on.
package protos;

import protobase.Message;

public final class AdSelector extends Message {
    private static final AdSelector DEFAULT = new AdSelector(new byte[0]);

    AdSelector(byte[] data) {
        super(data);
    }

    public static AdSelector getDefaultInstance() {
        return DEFAULT;
    }
}
