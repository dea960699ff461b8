// Stand-in for the SDK's own activity: shows the SDK's placeholder ad screen full screen.
package com.appbrain;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.appbrain.internal.ScreenHelper;
import com.appbrain.internal.ScreenHost;

public class AppBrainActivity extends Activity implements ScreenHost {
    private final ScreenHelper helper = new ScreenHelper();

    public static void start(Activity activity, Bundle args) {
        Intent intent = new Intent(activity, AppBrainActivity.class);
        if (args != null) {
            intent.putExtras(args);
        }
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(helper.createView(this, savedInstanceState));
    }

    @Override
    protected void onResume() {
        super.onResume();
        helper.resume();
    }

    @Override
    protected void onPause() {
        helper.pause();
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        helper.saveState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStop() {
        helper.stop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        helper.destroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        if (!helper.handleBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public boolean isBackPressBlocked() {
        return false;
    }

    // Already full screen.
    @Override
    public boolean openFullscreen() {
        return false;
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public boolean isClosed() {
        return isFinishing();
    }

    @Override
    public Bundle getArguments() {
        return getIntent().getExtras();
    }
}
