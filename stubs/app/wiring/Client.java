// Stand-in for the library's Client value that a provider hands to AppFactory.
package app.wiring;

public class Client {
}
