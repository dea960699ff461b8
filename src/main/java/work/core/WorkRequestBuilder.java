/*
 * Gathers an id, a work spec and tags for a one-time request. Each setter changes the current spec
 * and returns the builder cast to OneTimeWorkRequestBuilder, so any other subclass fails that
 * cast. build captures the current state in a request and rejects expedited work with unsupported
 * constraints. It then gives the builder a new id and a copied spec, so later setter calls leave
 * the built request's spec unchanged.
 */
package work.core;

import android.os.Build;

import androidx.work.Data;

import java.util.HashSet;
import java.util.UUID;

import model.WorkSpec;

/**
 * Builder for Work.
 *
 * See also:
 * <ul>
 *     <li>{@link OneTimeWorkRequest}</li>
 * </ul>
 */
public abstract class WorkRequestBuilder {

    WorkRequestBuilder(Class cls) {
        // id and tags are already set here, because field initializers run before the constructor
        // body. The worker class name becomes the first tag.
        this.workSpec = new WorkSpec(id.toString(), cls.getName());
        this.addTag(cls.getName());
    }

    UUID id = UUID.randomUUID();
    WorkSpec workSpec;
    HashSet tags = new HashSet();


    public final OneTimeWorkRequestBuilder addTag(String tag) {
        this.tags.add(tag);
        return (OneTimeWorkRequestBuilder) this;
    }

    public final OneTimeWorkRequestBuilder setInputData(Data input) {
        this.workSpec.input = input;
        return (OneTimeWorkRequestBuilder) this;
    }

    public final OneTimeWorkRequestBuilder setConstraints(Constraints constraints) {
        this.workSpec.constraints = constraints;
        return (OneTimeWorkRequestBuilder) this;
    }

    /**
     * Builds the {@link OneTimeWorkRequest} for use with the {@link WorkManager}
     * @return The {@link OneTimeWorkRequest}
     */
    public final OneTimeWorkRequest build() {
        // The request takes the current spec object and tag set now; both are replaced or kept
        // below.
        OneTimeWorkRequest request = new OneTimeWorkRequest((OneTimeWorkRequestBuilder) this);
        // The constraints are dereferenced below without a check, so the spec must hold non-null
        // constraints before build.
        Constraints constraints = this.workSpec.constraints;
        int sdkVersion = Build.VERSION.SDK_INT;
        // Example: on API 24 or higher a content-URI trigger counts, battery-not-low and charging
        // count on any level, and device idle counts from API 23.
        boolean unsupportedWhenExpedited = (sdkVersion >= Build.VERSION_CODES.N && constraints.hasContentUriTriggers())
                || constraints.requiresBatteryNotLow()
                || constraints.requiresCharging()
                || (sdkVersion >= Build.VERSION_CODES.M && constraints.requiresDeviceIdle());

        // Plain, non-expedited requests skip this check, so any constraints are accepted for them.
        if (this.workSpec.expedited && unsupportedWhenExpedited) {
            throw new IllegalArgumentException(
                    "Expedited jobs only support network and storage constraints");
        }

        // A new id and a copied spec mean reusing the builder yields a separate request. The tag
        // set is not replaced, so it stays shared with the built request.
        id = UUID.randomUUID();
        workSpec = new WorkSpec(this.workSpec);
        // The copy keeps every setting from the built spec but takes the new id.
        workSpec.id = id.toString();

        return request;
    }
}
