// Stand-in for the ads core helper that AdCore holds (built with no arguments).
package helper;

public class CoreHelper {
}
