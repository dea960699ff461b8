// Stand-in for the SDK's protobuf stream reader: reads back what ProtoWriter wrote, ParseException on bad data.
package proto;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class ProtoReader {
  private final InputStream in;

  private ProtoReader(InputStream in) {
    this.in = in;
  }

  public static ProtoReader newInstance(InputStream in) {
    return new ProtoReader(in);
  }

  public String readString() throws IOException {
    long length = readVarint();
    if (length < 0 || length > Integer.MAX_VALUE) {
      throw new ParseException("bad string length " + length);
    }
    // Read in chunks, so a corrupt length fails at the end of the data instead of allocating it.
    ByteArrayOutputStream buf = new ByteArrayOutputStream();
    byte[] chunk = new byte[4096];
    while (length > 0) {
      int n = in.read(chunk, 0, (int) Math.min(length, chunk.length));
      if (n < 0) {
        throw new ParseException("truncated string");
      }
      buf.write(chunk, 0, n);
      length -= n;
    }
    return new String(buf.toByteArray(), StandardCharsets.UTF_8);
  }

  public long readLong() throws IOException {
    return readVarint();
  }

  private long readVarint() throws IOException {
    long value = 0;
    for (int shift = 0; shift < 64; shift += 7) {
      int b = in.read();
      if (b < 0) {
        throw new ParseException("truncated varint");
      }
      value |= (long) (b & 0x7F) << shift;
      if ((b & 0x80) == 0) {
        return value;
      }
    }
    throw new ParseException("malformed varint");
  }
}
