// Stand-in for the SDK's value source interface.
package app.storage;

public interface Supplier {
  Object get();
}
