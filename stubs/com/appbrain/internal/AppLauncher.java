// Stand-in for the SDK's app opener: starts the installed app, or else its store page.
package com.appbrain.internal;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

final class AppLauncher {
    static void open(Activity activity, String packageName, ClickInfo click) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            String referrer = click.id == null ? "" : "&referrer=" + Uri.encode(click.id);
            intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + packageName + referrer));
        }
        activity.startActivity(intent);
    }
}
