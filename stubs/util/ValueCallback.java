// Stand-in for the SDK's callback that receives one result.
package util;

public interface ValueCallback {
    void accept(Object value);
}
