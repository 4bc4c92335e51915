/*
 * Turns a finished voice recording into a media message for the chat action bar's sender, and
 * explains a failure to the user only when storage is full.
 */
package com.sellelor.uc.activity.chat;

import com.sellelor.imlib.thrift.MediaContent;
import com.sellelor.uc.R;
import com.sellelor.uc.base.common.AppDirectories;
import com.sellelor.uc.base.util.DeviceInfoUtil;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sellelor.uc.base.util.VoiceUtils;

class ChatActionBarRecordListener implements RecordButton.OnRecordFinishedListener {
    final ChatActionBar actionBar;

    ChatActionBarRecordListener(ChatActionBar actionBar) {
        this.actionBar = actionBar;
    }

    @Override
    public void onFinished(String filePath) {
        MediaContent content = VoiceUtils.buildMediaContent(filePath);
        // A null content means no message could be built from the file; the disk-full dialog
        // appears only when the app root directory lacks free space, and otherwise the failure
        // passes without a message.
        if (content != null) {
            actionBar.msgSender.onMediaSelected(content);
        } else {
            if (!DeviceInfoUtil.hasFreeSpaceAtPath(AppDirectories.getRootDir())) {
                DeviceInfoUtil.isExternalStorageWritable();
                int resId = R.string.common_disk_full_msg;
                String msg = actionBar.getContext().getString(resId);
                DialogUtil2.showMessage(msg, actionBar.getContext(), false);
            }
        }
    }
}
