/*
 * Runs on the UI thread once a download reaches 100 percent. It shows the final progress and
 * unregisters the activity's download observer so that no further updates arrive.
 */
package com.sellelor.uc.activity.chat;

class DownloadCompleteRunnable implements Runnable {
  final DownloadProgressObserver owner;

  DownloadCompleteRunnable(DownloadProgressObserver owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    // 完成时，展示最终下载进度
    owner.activity.onProgressUpdate(0, owner.activity.downloadCount);
    owner.activity.getContentResolver().unregisterContentObserver(owner.activity.downloadObserver);
  }
}
