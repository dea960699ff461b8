// Stand-in for the SDK's request failure: the server could not be reached or gave a bad answer.
package transport;

public class RequestException extends Exception {
    public RequestException(Throwable cause) {
        super(cause);
    }
}
