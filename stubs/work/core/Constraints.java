// Stand-in for androidx.work's constraints: what the device must offer before the work runs.
package work.core;

/**
 * Holds just four requirements, lacking androidx.work's required network type and storage-not-low
 * requirement.
 */
public final class Constraints {
    private final boolean batteryNotLow;
    private final boolean charging;
    private final boolean deviceIdle;
    private final boolean contentUriTriggers;

    public Constraints(boolean batteryNotLow, boolean charging, boolean deviceIdle, boolean contentUriTriggers) {
        this.batteryNotLow = batteryNotLow;
        this.charging = charging;
        this.deviceIdle = deviceIdle;
        this.contentUriTriggers = contentUriTriggers;
    }

    public boolean requiresBatteryNotLow() {
        return batteryNotLow;
    }

    public boolean requiresCharging() {
        return charging;
    }

    public boolean requiresDeviceIdle() {
        return deviceIdle;
    }

    public boolean hasContentUriTriggers() {
        return contentUriTriggers;
    }
}
