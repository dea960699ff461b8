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
    private final Provider settingsProvider;
    private final Provider storeProvider;
    private final Provider clientProvider;
    private final Provider configProvider;
    private final Provider prefsProvider;
    private final Provider timerProvider;

    // Constructor parameters being passed in
    public AppFactory(ApplicationProvider appProvider, Provider settingsProvider, Provider storeProvider, Provider clientProvider, ConfigProvider configProvider, PrefsProvider prefsProvider, Provider timerProvider) {
        this.appProvider = appProvider;
        this.settingsProvider = settingsProvider;
        this.storeProvider = storeProvider;
        this.clientProvider = clientProvider;
        this.configProvider = configProvider;
        this.prefsProvider = prefsProvider;
        this.timerProvider = timerProvider;
    }

    @Override
    public final App get() {
        // Retrieve the components from the providers

        // application context is provided when creating App()
        Application application = (Application) appProvider.get();
        Settings settings = (Settings) settingsProvider.get();

        // Handler and executor come from MainThread statics rather than providers; checkNotNull
        // fails fast if they are not yet set.
        Handler handler = MainThread.handler;
        Checks.checkNotNull(handler);

        Executor executor = MainThread.executor;
        Checks.checkNotNull(executor);

        Store store = (Store) this.storeProvider.get();
        Client client = (Client)this.clientProvider.get();
        // Each provider is cast to what it supplies; keep these casts in step with the constructor.
        Config appConfig = ((ConfigProvider) configProvider).get();
        Prefs prefs = ((PrefsProvider) prefsProvider).get();
        Timer timer = (Timer) timerProvider.get();

        //return the newly created App
        return new App(application, handler, executor,  store,  client,  appConfig,  prefs,  timer);
    }
}
