/*
 * Opens VideoPreviewActivity for the media item on the picker's current page, passing its file
 * path and applying the session from the picker's intent.
 */
package com.sellelor.uc.activity.chat;

import android.content.Intent;
import android.view.View;

import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.IntentUtil2;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class VideoMaskClickListener implements View.OnClickListener {
    final ChooseImagePreviewActivity activity;

    VideoMaskClickListener(ChooseImagePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {

        int curPosition = activity.previewAdapter.getCurrentPosition();
        // An out-of-range position only logs a warning; the click is still tracked before
        // returning, as on the normal path.
        if (curPosition < 0 || curPosition >= activity.allMedia.size()) {
            LogUtil.warn(ChooseImagePreviewActivity.TAG, "onClick->clickVideoMask->error curposition = %d", curPosition);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        MediaInfo video = activity.allMedia.get(curPosition);
        Intent mediaPreviewIntent = new Intent(activity.context, VideoPreviewActivity.class);
        mediaPreviewIntent.putExtra("extra_file_path", video.path);
        // IntentUtil2 applies the session from the picker's own intent to the new one.
        IntentUtil2.setIntentSession(mediaPreviewIntent, activity.getIntent());
        activity.startActivity(mediaPreviewIntent);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
