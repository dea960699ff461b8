// Stand-in for the SDK's app ad list screen: a plain placeholder, a title, one row a given app ad, a close button.
package com.appbrain.internal;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import com.appbrain.a.x3;

final class AdListScreen extends ScreenBase {
    private final List<AppAd> ads;
    private final String clickUrl;

    AdListScreen(x3 host, List<AppAd> ads, String clickUrl) {
        super(host);
        this.ads = ads;
        this.clickUrl = clickUrl;
    }

    @Override
    protected String d() {
        return "applist";
    }

    @Override
    protected View b(Bundle savedInstanceState, Bundle args) {
        Context context = n();
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        TextView title = new TextView(context);
        title.setText("Ad");
        title.setTextColor(Color.BLACK);
        list.addView(title);
        for (AppAd ad : ads) {
            TextView row = new TextView(context);
            row.setText(ad.packageName);
            row.setTextColor(Color.rgb(0x1E, 0x5A, 0xA0));
            row.setOnClickListener(new AdClickListener(this, ad, clickUrl));
            list.addView(row);
        }
        Button close = new Button(context);
        close.setText("Close");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeIfOpen();
            }
        });
        list.addView(close);
        return list;
    }
}
