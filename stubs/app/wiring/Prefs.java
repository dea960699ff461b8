// Stand-in for the library's Prefs value that a provider hands to AppFactory.
package app.wiring;

public class Prefs {
}
