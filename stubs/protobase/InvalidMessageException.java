// Stand-in for the SDK's protobuf parse error: the bytes are not a valid message.
package protobase;

public class InvalidMessageException extends RuntimeException {
    public InvalidMessageException(String message) {
        super(message);
    }
}
