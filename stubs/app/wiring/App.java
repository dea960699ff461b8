// Stand-in for the library's App: the parts AppFactory builds it from.
package app.wiring;

import android.app.Application;
import android.os.Handler;

import java.util.concurrent.Executor;

public final class App {
    public final Application application;
    public final Handler handler;
    public final Executor executor;
    public final Store store;
    public final Client client;
    public final Config config;
    public final Prefs prefs;
    public final Timer timer;

    public App(Application application, Handler handler, Executor executor, Store store, Client client,
            Config config, Prefs prefs, Timer timer) {
        this.application = application;
        this.handler = handler;
        this.executor = executor;
        this.store = store;
        this.client = client;
        this.config = config;
        this.prefs = prefs;
        this.timer = timer;
    }
}
