// Stand-in for the SDK's protobuf stream writer: strings as varint length plus UTF-8, longs as varints.
package proto;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public final class ProtoWriter {
  private final OutputStream out;

  private ProtoWriter(OutputStream out) {
    this.out = out;
  }

  public static ProtoWriter newInstance(OutputStream out) {
    return new ProtoWriter(out);
  }

  public void writeString(String value) throws IOException {
    byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
    writeVarint(bytes.length);
    out.write(bytes);
  }

  public void writeLong(long value) throws IOException {
    writeVarint(value);
  }

  public void flush() throws IOException {
    out.flush();
  }

  /** Seven bits a byte, low bits first, the top bit set on every byte but the last. */
  private void writeVarint(long value) throws IOException {
    while ((value & ~0x7FL) != 0) {
      out.write((int) (value & 0x7F) | 0x80);
      value >>>= 7;
    }
    out.write((int) value);
  }
}
