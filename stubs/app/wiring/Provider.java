// Stand-in for the library's dependency provider interface.
package app.wiring;

public interface Provider {
    Object get();
}
