/*
 * Background thread started on each address tap that posts the "Copied" toast to the UI thread.
 */
package app.rating;

final class CopyToastThread extends Thread {
	
	final EmailCopyText owner;

	CopyToastThread(EmailCopyText owner) {
		this.owner = owner;
	}
	
	@Override
	public void run() {
		try {
			owner.activity.runOnUiThread(new CopiedToastRunnable(this));
			Thread.sleep(10);
		} catch (InterruptedException e) { e.printStackTrace(); }
	};
}
