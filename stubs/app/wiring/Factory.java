// Stand-in for the library's factory interface: a provider that builds its value.
package app.wiring;

public interface Factory extends Provider {
}
