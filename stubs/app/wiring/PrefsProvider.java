// Stand-in for the library's provider that AppFactory reads the Prefs from.
package app.wiring;

public interface PrefsProvider extends Provider {
    @Override
    Prefs get();
}
