package ads.core;

import feature.Feature;

/**
 * Exception used to indicate a required dependency is missing.
 */
public final class MissingDependencyException extends UnsupportedOperationException {
    private final Feature dependency;

    public MissingDependencyException(Feature dependency) {
        this.dependency = dependency;
    }

    @Override
    public final String getMessage() {
        // Built on each call from the feature's toString(); a null dependency reads "Missing
        // null".
        return "Missing " + dependency;
    }
}
