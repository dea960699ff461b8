package work.core;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import model.WorkSpec;

/**
 * Base minimal class for {@link OneTimeWorkRequest}.
 */
public abstract class WorkRequestBase {
    private UUID id;
    private WorkSpec workSpec;
    private Set tags;

    /**
     * Stored as given; the builder replaces its id and spec after building, so each request keeps
     * its own.
     */
    protected WorkRequestBase(UUID id, WorkSpec workSpec, HashSet tags) {
        this.id = id;
        this.workSpec = workSpec;
        this.tags = tags;
    }

    /**
     * Gets the associated {@link UUID} identifier of this {@link WorkRequestBase}.
     * @return The {@link UUID} of this {@link WorkRequestBase}
     */
    public final String getStringId() {
        return this.id.toString();
    }

    /**
     * Gets tags associated with this {@link WorkRequestBase}.
     * @return The tags associated with this {@link WorkRequestBase}
     */
    public final Set getTags() {
        // Returns the stored set itself, not a copy.
        return this.tags;
    }

    /**
     * Gets the {@link WorkSpec} associated with this
     * {@link WorkRequestBase}.
     */
    public final WorkSpec getWorkSpec() {
        return workSpec;
    }
}
