// Stand-in for the library's provider of the Application.
package app.wiring;

import android.app.Application;

public interface ApplicationProvider extends Provider {
    @Override
    Application get();
}
