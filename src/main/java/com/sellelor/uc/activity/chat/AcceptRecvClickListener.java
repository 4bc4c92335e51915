/*
 * Dialog button handler that starts receiving a file: it marks the activity as downloading and not
 * yet received, registers the activity's receiver, then starts the transfer.
 */
package com.sellelor.uc.activity.chat;

import android.content.DialogInterface;

class AcceptRecvClickListener implements DialogInterface.OnClickListener {
  final FileReceiveActivity activity;

  AcceptRecvClickListener(FileReceiveActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    activity.isDownloading = true;
    activity.isReceived = false;
    activity.registerReceiver();
    activity.fileRecv.startRecv();
  }
}
