/*
 * Dialog button listener that builds a video media content from a file path and hands it to the
 * paste handler's holder as a media save, then reports the press to analytics.
 */
package com.sellelor.uc.activity.chat;

import android.content.DialogInterface;

import com.sellelor.imlib.thrift.MediaContent;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class MediaCopyDialogListener implements DialogInterface.OnClickListener {
    final ChatPasteHandler handler;
    final String path;

    MediaCopyDialogListener(ChatPasteHandler handler, String path) {
        this.handler = handler;
        this.path = path;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(DialogInterface dialog, int which) {
        // The pressed button is not checked, so any button routed here triggers the save.
        MediaContent content = MediaHelper2.getVideoContent(path);
        handler.holder.onMediaSave(content);
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
