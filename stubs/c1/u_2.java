// Stand-in for the consent SDK's consent form (obfuscated c1.u_2): a plain dialog that records the user's choice.
package c1;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import j1.c_2;

public final class u_2 {
    public u_2() {
    }

    /**
     * Shows the form: either choice settles consent, so Accept and Decline both record status 3
     * (obtained). The listener hears the dismissal, whichever way the dialog closes.
     */
    public void a(final Activity activity, final c_2 onDismissed) {
        new AlertDialog.Builder(activity)
                .setTitle("Consent")
                .setMessage("Our ad partners may use data from this device to personalise ads.")
                .setPositiveButton("Accept", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        save(activity, p0_2.OBTAINED);
                    }
                })
                .setNegativeButton("Decline", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        save(activity, p0_2.OBTAINED);
                    }
                })
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if (onDismissed != null) {
                            onDismissed.a();
                        }
                    }
                })
                .show();
    }

    private static void save(Activity activity, int status) {
        p0_2.record(activity.getApplicationContext()).edit().putInt(p0_2.KEY, status).commit();
    }
}
