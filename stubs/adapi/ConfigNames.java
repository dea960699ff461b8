// Stand-in for the SDK's names of the stored comeback setting "usrcmbtr_conf".
package adapi;

public final class ConfigNames {
    public static String name(int value) {
        switch (value) {
            case 1:
                return "DEFAULT";
            case 2:
                return "NO_COMEBACK";
            case 3:
                return "ALWAYS_COMEBACK";
            default:
                return "UNKNOWN_" + value;
        }
    }
}
