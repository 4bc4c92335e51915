/*
 * Switches the albums screen to the folder picked from the folder list. A different bucket updates
 * the title and starts a background load of that bucket's media. The folder list is toggled
 * whether or not the folder changed.
 */
package com.sellelor.uc.activity.chat;

import android.view.View;
import android.widget.AdapterView;

import com.sellelor.uc.base.media.AlbumsMediaInfo;
import com.sellelor.uc.base.util.ExecutorUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class AlbumsItemSelectListener implements AdapterView.OnItemClickListener {

    final AlbumsActivity activity;

    AlbumsItemSelectListener(AlbumsActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        AlbumsMediaInfo item = (AlbumsMediaInfo) activity.albumAdapter.getItem(arg2);
        // Tapping the current folder skips the reload, and because bucketId is set before the task
        // starts, a second tap on the same folder does not start another load.
        if (activity.bucketId != item.bucketId) {
            activity.bucketId = item.bucketId;
            activity.titleView.setText(item.bucketName);
            activity.new MediaLoadTask(activity.loadVideo).executeOnExecutor(ExecutorUtil.defaultExecutor, item.mediaType);
        }
        activity.toggleAlbumFolder();
        SensorsDataAutoTrackHelper.trackListView(arg0, arg1, arg2);
    }
}
