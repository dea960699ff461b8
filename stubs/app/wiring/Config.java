// Stand-in for the library's Config value that a provider hands to AppFactory.
package app.wiring;

public class Config {
}
