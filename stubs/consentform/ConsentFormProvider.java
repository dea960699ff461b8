// Stand-in for the consent SDK's form loader (readable consentform.ConsentFormProvider): loads the c1.u_2 form.
package consentform;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import c1.u_2;
import j1.i_2;
import j1.j_2;

public final class ConsentFormProvider {
    private ConsentFormProvider() {
    }

    public static ConsentFormProvider from(Context context) {
        return new ConsentFormProvider();
    }

    /** The form loader. */
    public Forms forms() {
        return new Forms();
    }

    /** Loads consent forms. */
    public static final class Forms {
        Forms() {
        }

        /** Loads the form: the loaded listener gets it on the main looper; loading never fails. */
        public void load(final j_2 onLoaded, i_2 onFailed) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    onLoaded.b(new u_2());
                }
            });
        }
    }
}
