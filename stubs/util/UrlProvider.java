// Stand-in for the SDK's source of a URL to load.
package util;

public interface UrlProvider {
    Object buildUrl();
}
