// Stand-in for the SDK's click reporter: the click ping is a GET of the ad's click URL on the background pool.
package com.appbrain.internal;

import java.io.IOException;

import app.storage.HttpClient;
import app.storage.Logger;
import app.storage.TaskRunner;
import protos.OfferWallSource;

final class ClickReporterHolder {
    static final ClickReporterHolder INSTANCE = new ClickReporterHolder();

    void reportClick(final String id, final String clickUrl, OfferWallSource source) {
        TaskRunner.getInstance().runInBackground(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpClient.getInstance().getBody(clickUrl);
                } catch (IOException e) {
                    Logger.warning("click ping for " + id, e);
                }
            }
        });
    }
}
