/*
 * Receives each download progress fraction from the download call and passes it to its
 * UpgradeTask, which republishes it to the UI thread.
 */
package com.sellelor.uc.biz.settings;

import com.sellelor.uc.activity.ItemCallback;

class DownloadProgressListener implements ItemCallback<Float> {
    final UpgradeTask task;

    DownloadProgressListener(UpgradeTask task) {
        this.task = task;
    }

    @Override
    public void onItem(Float percent) {
        task.publishDownloadProgress(percent);
    }
}
