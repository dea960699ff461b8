// Stand-in for the SDK's hub: its start, its default FileStore and its background work.
package app.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.appbrain.internal.u3;

public final class TaskRunner {
  private static final TaskRunner instance = new TaskRunner();

  public static TaskRunner getInstance() {
    return instance;
  }

  /** Starts the SDK: keeps the application context, sends log text to the SDK sink, reads AppProperties. */
  public static void init(Context context) {
    AppContext.context = context.getApplicationContext();
    Logger.setSink(new u3());
    AppProperties.init();
  }

  public void runInBackground(Runnable task) {
    BackgroundTask.execute(task);
  }

  public FileStore getStore() {
    return FileStore.open(AppContext.get(), "ab_sdk");
  }

  public static void commit(SharedPreferences.Editor editor) {
    editor.apply();
  }
}
