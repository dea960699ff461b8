package app.wiring;

import android.app.Application;
import android.os.Handler;

import java.util.concurrent.Executor;

import util.Checks;

/**
 * Factory that is used to create App instances
 */
public final class AppFactory implements Factory {
    // Member fields
    private final Provider appProvider;
    private final Provider configProvider;
    private final Provider storeProvider;
    private final Provider clientProvider;
    private final Provider executorProvider;
    private final Provider timerProvider;
    private final Provider prefsProvider;

    // Constructor parameters being passed in
    public AppFactory(ApplicationProvider appProvider, Provider configProvider, Provider storeProvider, Provider clientProvider, PrefsProvider executorProvider, TimerProvider timerProvider, Provider prefsProvider) {
        this.appProvider = appProvider;
        this.configProvider = configProvider;
        this.storeProvider = storeProvider;
        this.clientProvider = clientProvider;
        this.executorProvider = executorProvider;
        this.timerProvider = timerProvider;
        this.prefsProvider = prefsProvider;
    }

    @Override
    public final App get() {
        // Retrieve the components from the providers

        // application context is provided when creating App()
        Application application = (Application) appProvider.get();
        Settings config = (Settings) configProvider.get();

        // Handler and executor come from MainThread statics rather than providers; checkNotNull
        // fails fast if they are not yet set.
        Handler handler = MainThread.handler;
        Checks.checkNotNull(handler);

        Executor executor = MainThread.executor;
        Checks.checkNotNull(executor);

        Store store = (Store) this.storeProvider.get();
        Client client = (Client)this.clientProvider.get();
        // Each provider is cast to what it actually supplies: executorProvider yields Config,
        // timerProvider yields Prefs, and prefsProvider yields Timer; keep these casts in step
        // with the constructor.
        Config appConfig = ((PrefsProvider) executorProvider).get();
        Prefs prefs = ((TimerProvider) timerProvider).get();
        Timer timer = (Timer) prefsProvider.get();

        //return the newly created App
        return new App(application, handler, executor,  store,  client,  appConfig,  prefs,  timer);
    }
}
