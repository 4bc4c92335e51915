/*
 * Sends an auto-reply on/off change to the server in the background for one session, then mirrors
 * it in the local setting. If either the server call or the local write fails, it shows a failure
 * toast and flips the activity's switch back to the previous state.
 */
package com.sellelor.uc.activity.settings;

import android.annotation.SuppressLint;
import android.os.AsyncTask;

import com.sellelor.uc.R;
import com.sellelor.uc.api.UcApi;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.common.SessionManager2;
import com.sellelor.uc.base.util.DialogUtil2;

class AutoResponseTask extends AsyncTask<Void, Void, ReturnMessage> {
    final ChatOptionsActivity activity;
    final boolean enabled;
    final String sessionId;

    AutoResponseTask(ChatOptionsActivity activity, boolean enabled, String sessionId) {
        this.activity = activity;
        this.enabled = enabled;
        this.sessionId = sessionId;
    }

    @Override
    protected ReturnMessage doInBackground(Void... params) {
        UcApi api = UcApi.getInstance();
        // true sends 1 and false sends 0.
        return api.updateAutoReply(enabled ? 1 : 0, sessionId);
    }

    @SuppressLint("WrongThread")
    @Override
    protected void onPostExecute(ReturnMessage result) {
        if (result.isSuccess()) {
            SessionManager2 sm = SessionManager2.getInstance();
            // The server change is copied to the local auto_response setting; the success branch
            // needs no further action.
            if (SessionManager2.getSettingsManager().setIntSetting("auto_response", enabled ? 1 : 0).isSuccess()) {
                // 访问本地接口 更新本地用户信息成功
            } else {
                // 更新本地状态失败
                DialogUtil2.showToast(activity.getString(R.string.common_operate_failure_msg),
                        false);
                // The listener is detached first because setChecked notifies the
                // OnCheckedChangeListener, which would otherwise react to the revert. It is then
                // reattached.
                activity.autoReplySwitch.setOnCheckedChangeListener(null);
                activity.autoReplySwitch.setChecked(!enabled);
                activity.autoReplySwitch.setOnCheckedChangeListener(activity.autoReplyListener);
            }

        } else {
            DialogUtil2.showToast(activity.getString(R.string.common_operate_failure_msg),
                    false);
            activity.autoReplySwitch.setOnCheckedChangeListener(null);
            activity.autoReplySwitch.setChecked(!enabled);
            activity.autoReplySwitch.setOnCheckedChangeListener(activity.autoReplyListener);
        }
    }
}
