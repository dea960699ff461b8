/*
 * Caches the first non-null value from a delegate using double-checked locking on a volatile
 * field, so the delegate runs once under contention. A delegate that returns null is called again
 * on the next get(), even though isLoaded() already reports true.
 */
package app.storage;

public final class LazySupplier implements Supplier {
  private final Supplier delegate;
  private volatile Object mValue;
  private volatile boolean mLoaded = false;

  public LazySupplier(Supplier supplier) {
    this.delegate = supplier;
  }

  public final boolean isLoaded() {
    return mLoaded;
  }

  @Override
  public final Object get() {
    Object instance = mValue;
    if (instance == null) {
      synchronized (this) {
        instance = mValue;
        if (instance == null) {
          instance = delegate.get();
          mValue = instance;
          mLoaded = true;
        }
      }
    }
    return instance;
  }
}
