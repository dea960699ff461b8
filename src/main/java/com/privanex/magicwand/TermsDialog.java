/*
 * Builds the terms dialog as a vertical column of text views inside a scroll view. Three of the
 * views are clickable: dial_text2 goes to DeclineDialogClickListener, the underlined Privacy
 * Policy line to OpenLinkClickListener, and the underlined EULA line to OpenMoreAppsClickListener.
 * Accept goes to AcceptClickListener and dismissal to ConsentDismissListener. Each listener
 * receives this TermsDialog instance.
 */
package com.privanex.magicwand;

import android.app.AlertDialog;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Builds the terms and consent dialog; when consentMode is 0 the user cannot cancel it and must
 * accept.
 */
public final class TermsDialog {
final MainActivity activity;
  /**
   * Null until show2 runs; each call to show2 replaces it with a newly created dialog.
   */
  AlertDialog dialog;
  /**
   * Set true by show2 in consentMode 0; nothing here ever sets it back to false.
   */
  boolean forced;
  public TermsDialog(final MainActivity activity) {
    this.activity = activity;
    this.dialog = null;
    this.forced = false;
    }

  public final void show2() {
   // The builder and the text views use activity.activity as their context, while the scroll view
   // and layout use the application context.
   AlertDialog.Builder builder = new AlertDialog.Builder(activity.activity);
  builder.setTitle(R.string.tdTitle);
  if(activity.consentMode==0){
    builder.setCancelable(false);
  }
  ScrollView sv2 = new ScrollView(activity.getApplicationContext());
  LinearLayout ll = new LinearLayout(activity.getApplicationContext());
  ll.setOrientation(LinearLayout.VERTICAL);
  sv2.addView(ll);
  
  TextView ad = new TextView(activity.activity);
  ad.setText(R.string.dial_text1p1);
  ll.addView(ad);
  
  TextView ad1 = new TextView(activity.activity);
  ad1.setText(R.string.dial_text2);
  ad1.setOnClickListener(new DeclineDialogClickListener(this));
  ll.addView(ad1);
  
  TextView ad2 = new TextView(activity.activity);
  ad2.setText(R.string.dial_text2p1);
  ll.addView(ad2);
  
  TextView ad3 = new TextView(activity.activity);
  // The leading newline puts a blank line above the link; the underline span covers the whole
  // string, newline included.
  SpannableString spanString2 = new SpannableString("\nPrivacy Policy");
  spanString2.setSpan(new UnderlineSpan(), 0, spanString2.length(), 0);
  ad3.setText(spanString2);
  ad3.setOnClickListener(new OpenLinkClickListener(this));
      ll.addView(ad3);

  TextView ad5 = new TextView(activity.activity);
  SpannableString spanString4 = new SpannableString("EULA");
  spanString4.setSpan(new UnderlineSpan(), 0, spanString4.length(), 0);
  ad5.setText(spanString4);
  ad5.setOnClickListener(new OpenMoreAppsClickListener(this));
      ll.addView(ad5);
  
  builder.setView(sv2);
  builder.setPositiveButton("I accept", new AcceptClickListener(this));
  // The Cancel button only exists outside consentMode 0, which matches the cancelable setting above.
  if (activity.consentMode != 0) {
    builder.setNegativeButton("Cancel", new NoOpClickListener());
    }
  if(activity.consentMode==0){
    this.forced = true;
    }
  builder.setOnDismissListener(new ConsentDismissListener (this));
  // As in the rating dialog, the interstitial call and the scene name change come before the
  // dialog is created and shown.
  activity.showInterstitialAd();
  activity.currentScene = "alertDialogScene";
  dialog = builder.create();
  dialog.show();
  }
}
