// Stand-in for the SDK's handler of caught errors.
package util;

public interface ErrorHandler {
    void onError(Throwable t);
}
