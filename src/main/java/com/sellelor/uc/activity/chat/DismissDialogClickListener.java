/*
 * Dialog button handler that only dismisses the dialog; the stored receive activity is not used by
 * the click.
 */
package com.sellelor.uc.activity.chat;

import android.content.DialogInterface;

class DismissDialogClickListener implements DialogInterface.OnClickListener {
  final FileReceiveActivity activity;

  DismissDialogClickListener(FileReceiveActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
