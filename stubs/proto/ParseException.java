// Stand-in for the SDK's protobuf parse error: the bytes read are not a valid encoding.
package proto;

import java.io.IOException;

public class ParseException extends IOException {
  public ParseException(String message) {
    super(message);
  }
}
