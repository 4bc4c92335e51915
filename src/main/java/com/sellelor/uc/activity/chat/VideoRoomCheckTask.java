/*
 * Checks whether a video live room still exists before a message about it is forwarded or sent. A
 * progress popup shows while the conference API queries the room summary in the background; on the
 * main thread the popup is closed, error 4002 shows a deleted notice, and otherwise the action
 * code picks forwarding, sending or nothing. The callback gets the raw result in every case.
 */
package com.sellelor.uc.activity.chat;

import android.os.AsyncTask;
import android.widget.PopupWindow;

import com.sellelor.uc.R;
import com.sellelor.uc.activity.ItemCallback;
import com.sellelor.uc.conf.parser.ConferenceApiClient;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sellelor.uc.biz.msgmgr.ForwardMsgHelper;
import com.sellelor.uc.biz.msgmgr.Message;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * @Title: VideoRoomCheckTask
 * @Description: 检查视频直播间是否已删除
 * com.sellelor.uc.activity.chat
 */
class VideoRoomCheckTask extends AsyncTask<Void, Void, ReturnMessage> {
    final ChatController owner;
    final long roomId;
    final int actionCode;
    final Message message;
    final ItemCallback callback;

    /**
     * Created in onPreExecute and dismissed in onPostExecute, both on the main thread.
     */
    PopupWindow progressPopup;

    VideoRoomCheckTask(ChatController controller, long roomId, int actionCode,
                       Message message, ItemCallback callback) {

        this.owner = controller;
        this.roomId = roomId;
        this.actionCode = actionCode;
        this.message = message;
        this.callback = callback;
    }

    @Override
    protected ReturnMessage doInBackground(Void... param) {
        ConferenceApiClient client = ConferenceApiClient.getInstance();
        return client.queryConfSummaryInfo(roomId);
    }

    @Override
    protected void onPreExecute() {
        progressPopup = DialogUtil2.showProgress(owner.activity, owner.activity.getString(R.string.conf_video_room_checking));
    }

    @SuppressWarnings("rawtypes")
    @Override
    protected void onPostExecute(ReturnMessage result) {
        if (progressPopup != null && progressPopup.isShowing()) {
            progressPopup.dismiss();
        }

        // Error 4002 shows the deleted notice and the pending action is dropped.
        if (result.errorCode == 4002) {
            DialogUtil2.showDialog(owner.activity.getString(R.string.common_prompt_dialog_title), owner.activity.getString(R.string.document_deleted_msg), owner.activity,
                    (dialog, which) -> SensorsDataAutoTrackHelper.trackDialog(dialog, which), null, false);
        } else {
            // Any other result, failures included, goes on to the action: either forward menu
            // title forwards the message, 0 sends it through the controller, and any other code
            // does nothing.
            if (actionCode == R.string.msg_forward_menu_title
                    || actionCode == R.string.msg_forward_contacter_menu_title) {
                ForwardMsgHelper.forwardMessage(owner.activity, message);
            } else if (actionCode == 0) {
                owner.transceiver.sendMsg(message);
            }
        }

        if (callback != null) {
            callback.onItem(result);
        }
    }
}
