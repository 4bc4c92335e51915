/*
 * Dialog button handler that cancels a file receive: it stops the activity's transfer and then
 * closes the receive screen.
 */
package com.sellelor.uc.activity.chat;

import android.content.DialogInterface;

class CancelRecvClickListener implements DialogInterface.OnClickListener {
  final FileReceiveActivity activity;

  CancelRecvClickListener(FileReceiveActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    activity.fileRecv.stopRecv();
    activity.finish();
  }
}
