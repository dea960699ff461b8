// Stand-in for the ads core task callback: told whether a scheduled task ran through or threw.
package task;

public interface TaskCallback {
    void onComplete();

    void onError(Throwable error);
}
