/*
 * Watches download changes and turns the queried byte counts of the activity's download into a
 * percentage. Progress is forwarded only when the percentage changes. At 100 percent it hands off
 * to a UI-thread runnable that shows completion and stops observing. A null cursor shows an error
 * toast instead.
 */
package com.sellelor.uc.activity.chat;

import android.app.DownloadManager;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;
import android.widget.Toast;

class DownloadProgressObserver extends ContentObserver {
  final FileReceiveActivity activity;

  DownloadProgressObserver(FileReceiveActivity activity, Handler handler) {
    super(handler);
    this.activity = activity;
  }

  @Override
  public void onChange(boolean selfChange) {
    DownloadManager.Query query = new DownloadManager.Query();
    query.setFilterById(activity.downloadId);
    Cursor c = activity.downloadManager.query(query);
    if (c != null) {
      if (c.moveToFirst()) {
        long downloadTotalBytes = c.getLong(c.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
        long downloadCurrentBytes = c.getLong(c.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
        // Example: 512 of 2048 bytes gives 0.25 * 100 = 25. The float division does not throw when
        // the total is 0.
        int downloadPercentage = (int) ((downloadCurrentBytes / (float) downloadTotalBytes) * 100);
        // Skipping unchanged percentages keeps repeated change notifications from re-sending the
        // same progress to the UI.
        if (downloadPercentage != activity.downloadCount) {
          activity.downloadCount = downloadPercentage;
          if (activity.downloadCount < 100) {
            activity.onProgressUpdate(0, activity.downloadCount);
          } else {
            // 完成时，展示最终下载进度
            activity.runOnUiThread(new DownloadCompleteRunnable(this));
          }
        }
      }

      c.close();
    } else {
      Toast.makeText(activity, "下载异常", Toast.LENGTH_SHORT).show();
    }
  }
}
