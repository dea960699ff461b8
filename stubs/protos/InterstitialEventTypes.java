// Stand-in for the SDK's interstitial event type names.
package protos;

public final class InterstitialEventTypes {
    public static String name(int type) {
        switch (type) {
            case 1:
                return "USER_COMEBACK";
            case 2:
                return "ACTIVITY_STARTED";
            default:
                return "UNKNOWN_" + type;
        }
    }
}
