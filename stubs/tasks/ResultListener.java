// Stand-in for the task-completion listener of the Firebase tasks API (readable tasks.ResultListener).
package tasks;

public interface ResultListener {
    void onResult(TaskResult task);
}
