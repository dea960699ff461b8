package com.privanex.magicwand;

import android.app.Application;

import app.storage.FileStore;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;

/**
 * The application of the game's tests and of RunApp: the bundled SDK's store starts empty, as on a
 * new install, and its server setting points at a closed port of this machine, so the SDK's config
 * refresh finds no server, as offline, and reaches no other host.
 */
public class LoopbackApplication extends Application {
	@Override
	public void onCreate() {
		super.onCreate();
		// Port 0 takes a free port. Closing the socket at the end of the try leaves that port with
		// no listener, so a connection to it is refused.
		try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			// The clear runs first so the store starts empty. The commit writes before the SDK can
			// read the store.
			FileStore.open(this, "ab_sdk").edit().clear().putString("pserver", "127.0.0.1:" + closed.getLocalPort()).commit();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}
}
