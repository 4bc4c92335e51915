/*
 * Checks a conference password against the server on a background thread, with a progress popup
 * shown while it runs. A body of 1 resumes the clicked button's action: dial goes through the
 * dial-out check, and network calls startJoin directly. Any other body shows a wrong-password
 * toast, and a failed request shows a check-failed toast.
 */
package com.sellelor.uc.base.widget;

import android.os.AsyncTask;
import android.widget.PopupWindow;

import com.sellelor.uc.R;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sellelor.uc.biz.settings.UserInfo;
import com.sellelor.uc.conf.parser.ConferenceApiClient;

class PasswordCheckTask extends AsyncTask<Void, Void, ReturnMessage> {
    final CloudConfPopupWindow popup;
    final String password;
    final int buttonId;
    PopupWindow progressPopup;

    PasswordCheckTask(CloudConfPopupWindow popup, String password, int buttonId) {
        this.popup = popup;
        this.password = password;
        this.buttonId = buttonId;
    }

    @Override
    protected ReturnMessage doInBackground(Void... arg0) {
        // Uses the popup's conference streamId, so the conference must be non-null.
        return ConferenceApiClient.getInstance().checkPassword(popup.conference.streamId, password);
    }

    @Override
    protected void onPreExecute() {
        // Runs on the main thread before the background check starts.
        progressPopup = DialogUtil2.showProgressPopup(popup.context, popup.anchorView,
                popup.context.getString(R.string.conf_video_room_checking));
    }

    @Override
    protected void onPostExecute(ReturnMessage result) {
        // Dismissed first, so every outcome removes the progress popup.
        if (progressPopup != null && progressPopup.isShowing()) {
            progressPopup.dismiss();
        }
        if (result.isSuccess()) {
            // The body must be an Integer.
            int info = (Integer) result.body;
            //info = 1  密码验证通过
            if (info == 1) {
                //点击加入或者上线按钮验证通过后操作
                if (buttonId == R.id.join_conference_dial_btn){
                    UserInfo userInfo = SessionManager3.getInstance().getUserInfo();
                    if (userInfo != null && userInfo.config != null){
                        if (userInfo.config.isDialoutEnabled()){
                            popup.dialByPhone();
                        } else {
                            DialogUtil2.showToast(popup.context.getString(R.string.uc_can_not_dialout), true);
                        }
                    }
                } else if (buttonId == R.id.join_conference_network_btn){
                    popup.startJoin();
                }
            } else {
                DialogUtil2.showToast(popup.context.getString(R.string.conf_video_room_check_pwd_err), false);
            }
        } else {
            DialogUtil2.showToast(popup.context.getString(R.string.conf_video_room_check_pwd_fail), false);
        }
    }

}
