/*
 * Warms up name resolution for a list of hosts by looking each up once.
 */
package com.appbrain.internal;

import java.net.InetAddress;

final class DnsPrefetchTask implements Runnable {

    final String hosts;

    DnsPrefetchTask(String hosts) {
        this.hosts = hosts;
    }

    @Override
    public final void run() {
        // Resolves each comma-separated host name; lookup failures are ignored
        for (String host : hosts.split(",")) {
            try {
                // The returned address is not kept; catching Throwable also covers errors, not
                // just exceptions.
                InetAddress.getByName(host);
            } catch (Throwable th) {
            }
        }
    }
}
