/*
 * Handles the upload result of a previewed video: on success it passes the resulting MediaContent
 * on, and on failure it does nothing. With previewType 2, the content goes back to the caller as
 * an activity result. Any other type opens the chat screen with the content instead.
 */
package com.sellelor.uc.activity.chat;

import android.app.Activity;
import android.content.Intent;

import com.sellelor.imlib.thrift.MediaContent;
import com.sellelor.uc.activity.ItemCallback;
import com.sellelor.uc.base.common.Constants2;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.util.FileUtil;
import com.sellelor.uc.base.util.IntentUtil2;

class VideoPreviewResultCallback implements ItemCallback<ReturnMessage> {

    final VideoPreviewActivity host;

    VideoPreviewResultCallback(VideoPreviewActivity activity) {
        this.host = activity;
    }

    @Override
    public void onItem(ReturnMessage result) {
        if (result.isSuccess()) {
            if (host.previewType == 2) {
                MediaContent content = (MediaContent) result.body;
                Intent intent = new Intent();
                intent.putExtra("extra_media_content", content);
                if (host.showNoWifiAlert) {
                    // The no-Wi-Fi extra is added only when showNoWifiAlert is set, and it carries
                    // the host's wifiAlertShown value.
                    intent.putExtra("extra_show_no_wifi_alert", host.wifiAlertShown);
                }
                host.setResult(Activity.RESULT_OK, intent);
                FileUtil.deleteFile(host.filePath);
                host.finish();
            } else {
                MediaContent content = (MediaContent) result.body;
                Intent intent = new Intent(Constants2.actionChat);
                intent.putExtra("extra_media_content", content);
                // CLEAR_TOP returns to an existing chat activity, and the session extras are
                // copied from the preview's own launching intent.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                IntentUtil2.setIntentSession(intent, host.getIntent());
                host.startActivity(intent);
                host.finish();
            }

        }
    }
}
