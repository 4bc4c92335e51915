/*
 * Turns message action callbacks from the chat screen into a send or a report to the
 * ChatRoomActivity. onMessageAction builds media content from its argument with VoiceUtils and
 * sends the message through the activity's chat controller. Failures and the other callbacks post
 * an Android message to the activity's handler, with the chat message as obj: what is 11 for an
 * update and 12 for a failure. Every entry point returns at once on a null message.
 */
package com.sellelor.uc.activity.chat;

import com.sellelor.imlib.thrift.MediaContent;
import com.sellelor.uc.R;
import com.sellelor.uc.base.common.AppDirectories;
import com.sellelor.uc.base.file.FileTransportManager;
import com.sellelor.uc.base.util.DeviceInfoUtil;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sellelor.uc.base.util.VoiceUtils;
import com.sellelor.uc.biz.msgmgr.Message;

class ChatMediaListener implements MessageActionCallback2 {

    final ChatRoomActivity activity;

    ChatMediaListener(ChatRoomActivity activity) {
        this.activity = activity;
    }

    /**
     * The chat message travels as obj with what 11, and the activity handler's thread does the
     * rest; a null message posts nothing.
     */
    private void postUpdateMessage(Message message) {
        if (message == null) {
            return;
        }

        android.os.Message msg = new android.os.Message();
        msg.what = 11;
        msg.obj = message;
        activity.handler.sendMessage(msg);
    }

    /**
     * Same as postUpdateMessage but with what 12, so the handler can tell a failure from an
     * update.
     */
    private void postFailMessage(Message message) {
        if (message == null) {
            return;
        }

        android.os.Message msg = new android.os.Message();
        msg.what = 12;
        msg.obj = message;
        activity.handler.sendMessage(msg);
    }

    @Override
    public void onMessageAction(Message message, String arg) {
        if (message == null) {
            return;
        }

        // A null result from buildMediaContent is the failure case and falls to the else branch;
        // the message is never sent then.
        MediaContent content = VoiceUtils.buildMediaContent(arg);
        if (content != null) {
            Message msg = message;
            msg.setContent(content);
            // Only messages that need an upload register an upload callback, keyed by the
            // message's local key, and this happens before sendMsg is called.
            if (msg.isUploadRequired()) {
                FileTransportManager.instance().put(msg.getLocalKey(), new NoOpUploadCallBack(this, msg));
            }
            this.activity.chatController2.sendMsg(msg);
        } else {
            // The disk-full dialog shows only when the root directory lacks free space; the
            // failure is posted in either case.
            if (!DeviceInfoUtil.hasFreeSpaceAtPath(AppDirectories.getRootDir())) {
                DeviceInfoUtil.isExternalStorageWritable();
                DialogUtil2.showDialog(activity.getString(R.string.common_disk_full_msg), activity, false);
            }
            postFailMessage(message);
        }
    }

    @Override
    public void onMessageDelete(Message message) {
        if (message == null) {
            return;
        }

        postUpdateMessage(message);
    }

    @Override
    public void onMessageForward(Message message) {
        if (message == null) {
            return;
        }

        postFailMessage(message);
    }

    @Override
    public void onMessageSelected(Message message) {
        if (message == null) {
            return;
        }

        DialogUtil2.showDialog(this.activity.getString(R.string.chat_media_no_record_permission_title),
                this.activity.getString(R.string.chat_media_no_record_permission_msg),
                this.activity);
        postUpdateMessage(message);
    }
}
