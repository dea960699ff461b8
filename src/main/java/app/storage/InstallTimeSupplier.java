/*
 * Supplier that loads the install time through AppProperties.readInstallTime(), boxed as an
 * Integer.
 */
package app.storage;

final class InstallTimeSupplier implements Supplier {
  @Override
  public final Object get() {
    return AppProperties.readInstallTime();
  }
}
