// Stand-in for the SDK's signature digest: MD5, 16 bytes.
package app.storage;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

final class Digest {
  static byte[] hash(byte[] data) {
    try {
      return MessageDigest.getInstance("MD5").digest(data);
    } catch (NoSuchAlgorithmException e) {
      throw new IllegalStateException(e);
    }
  }
}
