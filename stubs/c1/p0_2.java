// Stand-in for the consent SDK's consent information (obfuscated c1.p0_2): status read from the app's record.
package c1;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import consent.FailureListener;
import consent.SuccessListener;
import j1.g_2;

/**
 * The consent record is kept in the app's SharedPreferences file "consent_record", key "status":
 * 1 = consent not required, 2 = consent required, 3 = consent obtained; no key = no information
 * update yet (status 0). There is no server to place the device in a region: a first update finds
 * consent not required, and a record of 2 stands for a device where the form must be shown.
 */
public final class p0_2 {
    static final String PREFS = "consent_record";
    static final String KEY = "status";
    static final int NOT_REQUIRED = 1;
    static final int OBTAINED = 3;

    private final Context context;

    p0_2(Context context) {
        this.context = context;
    }

    static SharedPreferences record(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Updates the consent information: with nothing recorded yet consent is not required (1). The
     * success listener hears it on the main looper; there is no server, so it never fails.
     */
    public void c(Activity activity, g_2 params, final SuccessListener success, FailureListener failure) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                SharedPreferences prefs = record(context);
                if (!prefs.contains(KEY)) {
                    prefs.edit().putInt(KEY, NOT_REQUIRED).commit();
                }
                success.onSuccess();
            }
        });
    }

    /** The consent status: 0 before any update, 1 not required, 2 required, 3 obtained. */
    public int getStatus() {
        return record(context).getInt(KEY, 0);
    }

    /** The consent status, as getStatus(). */
    public int a() {
        return getStatus();
    }

    /** Whether a consent form is available: once the information has been updated. */
    public boolean isAvailable() {
        return record(context).contains(KEY);
    }
}
