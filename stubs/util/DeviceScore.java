// Stand-in for the SDK's device score: total memory in MB plus 500 a CPU core, from the SDK's AppProperties.
package util;

import app.storage.AppProperties;
import app.storage.DeviceEnvironment;

public final class DeviceScore {
    private static final DeviceScore instance = new DeviceScore();

    public static DeviceScore getInstance() {
        return instance;
    }

    public int getScore() {
        return AppProperties.get().getMemoryMb() + 500 * DeviceEnvironment.getInstance().getCpuCount();
    }
}
