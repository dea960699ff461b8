// Stand-in for the SDK's callback interface that CallbackRunner adapts.
package app.storage;

public interface Action {
  void perform();
}
