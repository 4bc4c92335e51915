/*
 * Checks the conference's room by streamId off the main thread behind a progress popup. Then it
 * passes the int array body and the clicked button id to handleCheckResult, or shows a
 * check-failed toast when the request fails.
 */
package com.sellelor.uc.base.widget;

import android.os.AsyncTask;
import android.widget.PopupWindow;

import com.sellelor.uc.R;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sellelor.uc.conf.parser.ConferenceApiClient;

class VideoRoomCheckTask extends AsyncTask<Void, Void, ReturnMessage> {
    final CloudConfPopupWindow popup;
    final int buttonId;
    PopupWindow progressPopup;

    VideoRoomCheckTask(CloudConfPopupWindow popup, int buttonId) {
        this.popup = popup;
        this.buttonId = buttonId;
    }

    @Override
    protected ReturnMessage doInBackground(Void... arg0) {
        return ConferenceApiClient.getInstance().checkRoom(popup.conference.streamId);
    }

    @Override
    protected void onPreExecute() {
        progressPopup = DialogUtil2.showProgressPopup(popup.context, popup.anchorView, popup.context.getString(R.string.conf_video_room_checking));
    }

    @Override
    protected void onPostExecute(ReturnMessage result) {
        // Dismissed before either outcome is handled.
        if (progressPopup != null && progressPopup.isShowing()) {
            progressPopup.dismiss();
        }
        if (result.isSuccess()) {
            // The body must be an int array with at least three entries, which handleCheckResult
            // reads by position.
            int[] info = (int[]) result.body;
            popup.handleCheckResult(info, buttonId);
        } else {
            DialogUtil2.showToast(popup.context.getString(R.string.conf_video_room_check_fail), false);
        }
    }

}
