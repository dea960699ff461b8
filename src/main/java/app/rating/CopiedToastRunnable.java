/*
 * Shows a short "Copied" toast with the application context; CopyToastThread posts it to the UI
 * thread.
 */
package app.rating;

import android.widget.Toast;

final class CopiedToastRunnable implements Runnable {
	
	final CopyToastThread thread;
	CopiedToastRunnable(CopyToastThread thread) {
		this.thread = thread;
	}
	
	@Override
	public void run() {
		Toast.makeText(thread.owner.activity.getApplicationContext(), "Copied", Toast.LENGTH_SHORT).show();
	}
}
