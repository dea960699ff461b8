// Stand-in for the executor that ad load callbacks run on: the UI thread.
package executor;

import common.ThreadUtils;
import java.util.concurrent.Executor;

public class AdExecutor implements Executor {
    @Override
    public void execute(Runnable command) {
        ThreadUtils.runOnUiThread(command);
    }
}
