// Stand-in for the SCAR signals storage: collected query infos by ad unit id.
package storage;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class SignalsStorage {
    private final Map<String, Object> entries = Collections.synchronizedMap(new HashMap<>());

    public void put(String adUnitId, Object value) {
        entries.put(adUnitId, value);
    }

    public Object get(String adUnitId) {
        return entries.get(adUnitId);
    }
}
