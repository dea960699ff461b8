// Stand-in for the SDK's config response message: the remote config settings, as map entries of key 1 and value 2.
package requests;

import java.util.LinkedHashMap;
import java.util.Map;

import protobase.InvalidMessageException;
import protobase.Message;
import transport.RequestException;

public final class ConfigResponse extends Message {
    private ConfigResponse(byte[] data) {
        super(data);
    }

    // A body that is not a valid message fails the request.
    public static ConfigResponse parseFrom(byte[] data) throws RequestException {
        try {
            return new ConfigResponse(data);
        } catch (InvalidMessageException e) {
            throw new RequestException(e);
        }
    }

    public Map<String, String> getSettings() throws RequestException {
        Map<String, String> settings = new LinkedHashMap<String, String>();
        try {
            for (byte[] entry : getAllBytes(1)) {
                Entry e = new Entry(entry);
                settings.put(e.key(), e.value());
            }
        } catch (InvalidMessageException e) {
            throw new RequestException(e);
        }
        return settings;
    }

    private static final class Entry extends Message {
        Entry(byte[] data) {
            super(data);
        }

        String key() {
            return getString(1, "");
        }

        String value() {
            return getString(2, "");
        }
    }
}
