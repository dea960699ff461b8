// Stand-in for the ads core load handler that a plain AdWrapper carries (type only).
package ads.core;

public interface AdLoadHandler {
}
