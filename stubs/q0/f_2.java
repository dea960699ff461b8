// Stand-in for the Google Mobile Ads banner view (obfuscated q0.f_2): a plain view showing "Ad" that reports loaded.
package q0;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class f_2 extends FrameLayout {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AdListener listener;
    private AdRequest request;
    private boolean paused;
    private boolean pendingLoaded;
    private boolean destroyed;

    public f_2(Context context) {
        super(context);
        TextView label = new TextView(context);
        label.setText("Ad");
        label.setGravity(Gravity.CENTER);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Sets the ad-unit id; the stand-in loads the same for every id. */
    public void h(String id) {
    }

    /** Sets the banner size: the view takes it as its minimum size. */
    public void g(e_2 size) {
        float density = getResources().getDisplayMetrics().density;
        setMinimumWidth(Math.round(size.widthDp * density));
        setMinimumHeight(Math.round(size.heightDp * density));
    }

    /** Sets the listener told of loads. */
    public void f(AdListener adListener) {
        listener = adListener;
    }

    /** Loads the request: the listener hears "loaded" on the main looper (held back while paused). */
    public void c(AdRequest adRequest) {
        if (destroyed) {
            return;
        }
        request = adRequest;
        // Every load reports "loaded" in this stub and makes no network request. The library's
        // banner can also report a failed load.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                pendingLoaded = true;
                deliverLoaded();
            }
        });
    }

    /** Pauses the view: a load that finishes now is reported on resume. */
    public void d() {
        paused = true;
    }

    /** Resumes the view and reports a load that finished while paused. */
    public void e() {
        paused = false;
        deliverLoaded();
    }

    /** Destroys the view: no more loads and no more callbacks. */
    public void a() {
        destroyed = true;
        listener = null;
        mainHandler.removeCallbacksAndMessages(null);
        removeAllViews();
    }

    private void deliverLoaded() {
        if (pendingLoaded && !paused && !destroyed) {
            pendingLoaded = false;
            if (listener != null) {
                listener.h();
            }
        }
    }

    /** The last request given to c(..), null before any. */
    public AdRequest getAdRequest() {
        return request;
    }
}
