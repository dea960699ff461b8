// Stand-in for the library's Settings value that a provider hands to AppFactory.
package app.wiring;

public class Settings {
}
