/*
 * Builds and shows the consent settings dialog on the UI thread. It lays out a scrollable vertical
 * list: a title line, the current consent status, a Withdraw or Give Consent link chosen by
 * consentMode, then Privacy Policy and EULA links. Every link listener gets the same DialogHolder,
 * whose dialog field is filled only after create(). Before showing, it triggers an interstitial
 * and sets the current scene to "alertDialogScene".
 */
package com.privanex.magicwand;

import android.app.AlertDialog;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

@SuppressWarnings("CanBeFinal")
final class ConsentDialogTask implements Runnable {
    final ConsentDialogThread owner;

    ConsentDialogTask(ConsentDialogThread consentDialogThread) {
        super();
        owner = consentDialogThread;
    }

    @Override
    public final void run() {
        // The holder is passed to the listeners while still empty; its dialog is set at the end,
        // so listeners can only reach the dialog through it when clicked after show().
        DialogHolder holder = new DialogHolder(owner.owner.menuScene.activity);
        // The builder and the text views use the activity's activity field as context, while the
        // ScrollView and LinearLayout use the application context.
        AlertDialog.Builder builder = new AlertDialog.Builder(
                    owner.owner.menuScene.activity.activity);
        builder.setTitle(R.string.action_settings);
        ScrollView scrollView = new ScrollView(owner.owner.menuScene.activity.getApplicationContext());
        LinearLayout linearLayout = new LinearLayout(owner.owner.menuScene.activity.getApplicationContext());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(linearLayout);
        TextView textView = new TextView(owner.owner.menuScene.activity.activity);
        textView.setText(R.string.eea_title);
        linearLayout.addView(textView);
        TextView textView2 = new TextView(owner.owner.menuScene.activity.activity);
        // Only mode 1 shows the consented text; mode 2 and any other value fall to the
        // not-consented text.
        if (owner.owner.menuScene.activity.consentMode == 1) {
            // User consented to ads personalization
            textView2.setText("\n" + owner.owner.menuScene.activity.getResources().getString(
                    R.string.consent_status_consent_text) + ": " + owner.owner.menuScene.activity.getResources().getString(R.string.consent_status_consent_text4));
        } else {
            // User has not consented
            textView2.setText("\n" + owner.owner.menuScene.activity.getResources().getString(
                    R.string.consent_status_consent_text) + ": " + owner.owner.menuScene.activity.getResources().getString(R.string.consent_status_consent_text2));
        }
        linearLayout.addView(textView2);
        TextView textView3 = new TextView(owner.owner.menuScene.activity.activity);
        // The leading newline puts a blank line above each link; "EULA" has none, so it sits
        // directly under Privacy Policy.
        SpannableString withdrawText = new SpannableString("\nWithdraw Consent");
        // The underline spans the whole label, from 0 to its length, so the entire text looks like
        // a link.
        withdrawText.setSpan(new UnderlineSpan(), 0, withdrawText.length(), 0);
        textView3.setText(withdrawText);
        textView3.setOnClickListener(new DialogDismissClickListener(holder));
        // Withdraw is added only in mode 1 and Give only in mode 2, so at most one of them
        // appears, and with any other mode neither does.
        if (owner.owner.menuScene.activity.consentMode == 1) {
            linearLayout.addView(textView3);
        }
        TextView textView4 = new TextView(owner.owner.menuScene.activity.activity);
        SpannableString giveText = new SpannableString("\nGive Consent");
        giveText.setSpan(new UnderlineSpan(), 0, giveText.length(), 0);
        textView4.setText(giveText);
        textView4.setOnClickListener(new DialogDismissClickListener2(holder));
        if (owner.owner.menuScene.activity.consentMode == 2) {
            linearLayout.addView(textView4);
        }

        TextView textView5 = new TextView(owner.owner.menuScene.activity.activity);
        SpannableString privacyText = new SpannableString("\nPrivacy Policy");
        
        privacyText.setSpan(new UnderlineSpan(), 0, privacyText.length(), 0);
        textView5.setText(privacyText);
        textView5.setOnClickListener(new OpenLinkClickListener2(holder));
        linearLayout.addView(textView5);
        TextView textView6 = new TextView(owner.owner.menuScene.activity.activity);
        SpannableString eulaText = new SpannableString("EULA");
        eulaText.setSpan(new UnderlineSpan(), 0, eulaText.length(), 0);
        textView6.setText(eulaText);
        textView6.setOnClickListener(new OpenStoreClickListener(holder));
        linearLayout.addView(textView6);
        builder.setView(scrollView);
        // The OK button has a listener that takes no action, while the dismiss listener also
        // receives the holder.
        builder.setPositiveButton("OK", new NoOpDialogClickListener2());
        builder.setOnDismissListener(new DialogDismissListener(holder));
        // The interstitial is requested before the dialog is created.
        owner.owner.menuScene.activity.showInterstitialAd();
        owner.owner.menuScene.activity.currentScene = "alertDialogScene";
        // The dialog is stored after every listener was built, which is why they read it from the
        // holder at click time rather than at construction.
        holder.dialog = builder.create();
        holder.dialog.show();
    }
}
