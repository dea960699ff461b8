// Stand-in for the SDK's remote config: settings kept in the SDK store, refreshed from the server's "conf" action.
package com.appbrain.internal;

import android.content.SharedPreferences;

import java.util.Map;

import app.storage.AppContext;
import app.storage.Logger;
import app.storage.TaskRunner;
import requests.ConfigRequest;
import requests.ConfigResponse;
import transport.RequestException;

final class RemoteConfig {
    static String getString(String key, String defaultValue) {
        return TaskRunner.getInstance().getStore().getString(key, defaultValue);
    }

    // Runs on the background pool; a failed fetch keeps the settings stored before.
    static void refresh() {
        TaskRunner.getInstance().runInBackground(new Runnable() {
            @Override
            public void run() {
                try {
                    ConfigRequest request = ConfigRequest.newBuilder()
                            .setPackageName(AppContext.get().getPackageName()).build();
                    ConfigResponse response = ConfigStore.getInstance().readConfig(request);
                    if (response == null) {
                        return;
                    }
                    SharedPreferences.Editor edit = TaskRunner.getInstance().getStore().edit();
                    for (Map.Entry<String, String> setting : response.getSettings().entrySet()) {
                        // Whole numbers are kept as longs, which the int readers such as
                        // border_size and usrcmbtr_conf get; the rest as strings.
                        try {
                            edit.putLong(setting.getKey(), Long.parseLong(setting.getValue()));
                        } catch (NumberFormatException e) {
                            edit.putString(setting.getKey(), setting.getValue());
                        }
                    }
                    TaskRunner.commit(edit);
                } catch (RequestException e) {
                    Logger.warning("remote config refresh", e);
                }
            }
        });
    }
}
