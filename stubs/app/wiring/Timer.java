// Stand-in for the library's Timer value that a provider hands to AppFactory.
package app.wiring;

public class Timer {
}
