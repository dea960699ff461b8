// Stand-in for the SDK's download result: the bytes fetched, or null when the fetch failed.
package app.storage;

public final class Result {
  private final byte[] data;

  public Result(byte[] data) {
    this.data = data;
  }

  public byte[] getData() {
    return data;
  }
}
