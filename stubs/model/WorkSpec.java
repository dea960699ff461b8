// Stand-in for androidx.work's work spec: what a request runs, with which input and constraints.
package model;

import androidx.work.Data;
import work.core.Constraints;

public class WorkSpec {
    public String id;
    public String workerClassName;
    public String inputMergerClassName;
    public Data input;
    public Constraints constraints = new Constraints(false, false, false, false);
    public boolean expedited;

    public WorkSpec(String id, String workerClassName) {
        this.id = id;
        this.workerClassName = workerClassName;
    }

    /** A copy that later changes to either spec leave the other alone. */
    public WorkSpec(WorkSpec other) {
        this(other.id, other.workerClassName);
        inputMergerClassName = other.inputMergerClassName;
        input = other.input;
        constraints = other.constraints;
        expedited = other.expedited;
    }
}
