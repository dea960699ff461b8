// Stand-in for the SCAR signals result: the signal of each ad unit, or the collection's error.
package signals;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class SignalsResult {
    private final Map<String, String> signals = Collections.synchronizedMap(new HashMap<>());
    private volatile String error;

    public void addSignal(String adUnitId, String signal) {
        signals.put(adUnitId, signal);
    }

    public void setError(String error) {
        this.error = error;
    }

    public Map<String, String> getSignals() {
        return signals;
    }

    public String getError() {
        return error;
    }
}
