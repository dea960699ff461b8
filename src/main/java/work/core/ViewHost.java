/*
 * Abstract holder that offers view lookup by resource id, an attachment check and detach.
 */
package work.core;

import android.view.View;

/**
 * Holder for a view.
 */
public abstract class ViewHost {
    public abstract View findViewById(int resourceId);
    public abstract boolean isAttached();
    public abstract void detach();
}
