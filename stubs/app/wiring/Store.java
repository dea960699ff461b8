// Stand-in for the library's Store value that a provider hands to AppFactory.
package app.wiring;

public class Store {
}
