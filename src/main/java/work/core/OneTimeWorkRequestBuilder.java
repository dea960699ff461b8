/*
 * Builder for one-time requests. Their work spec uses OverwritingInputMerger, set after the base
 * constructor has created that spec.
 */
package work.core;

import androidx.work.OverwritingInputMerger;

/**
 * Builder for {@link OneTimeWorkRequest}.
 */
public final class OneTimeWorkRequestBuilder extends WorkRequestBuilder {

    public OneTimeWorkRequestBuilder(Class cls) {
        super(cls);
        this.workSpec.inputMergerClassName = OverwritingInputMerger.class.getName();
    }
}
