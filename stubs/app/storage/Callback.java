// Stand-in for the SDK's download callback.
package app.storage;

public interface Callback {
  void accept(Result result);
}
