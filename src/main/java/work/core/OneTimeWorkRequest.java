package work.core;

/**
 * Represents a one-time work request, created with {@link OneTimeWorkRequestBuilder}.
 */
public final class OneTimeWorkRequest extends WorkRequestBase {


    OneTimeWorkRequest(OneTimeWorkRequestBuilder builder) {
        // Takes the builder's current id, spec and tags; build() then gives the builder a fresh id
        // and spec.
        super(builder.id, builder.workSpec, builder.tags);
    }
}
