/*
 * On click, marks the holder as dismissed by the user, closes its dialog, and starts a
 * DialogDelayThread that posts the rating dialog to the UI thread.
 */
package com.privanex.magicwand;

import android.view.View;

final class DialogDismissClickListener implements View.OnClickListener {
  final DialogHolder holder;
  DialogDismissClickListener(DialogHolder holder1) {
    holder = holder1;
    }
  
  @Override
  public final void onClick(View arg0) {
    this.holder.dismissedByUser=true;
		this.holder.dialog.dismiss();
    // the rating dialog is shown from a separate thread
    DialogDelayThread dialogThread = new DialogDelayThread(this);
		dialogThread.start();
  }
}
