/*
 * Handles the choice made in the recurring-meeting cancel dialog. The clicked item's string
 * resource ID arrives as which and selects cancel mode 1 (this occurrence) or 0 (all following)
 * for the activity's selected conference. The dialog is then dismissed.
 */
package com.sellelor.uc.activity.conf;

import android.app.Dialog;

import com.sellelor.uc.R;
import com.sellelor.uc.activity.chat.DialogClickCallback;

/**
 * 取消周期会议Dialog的确定按钮点击响应事件监听
 */
class CancelPeriodDialogListener implements DialogClickCallback {
    final ConferenceCalendarActivity activity;

    CancelPeriodDialogListener(ConferenceCalendarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDialogClick(Dialog dialog, int which) {
        if (which == R.string.conf_period_cancel_this) { //删除本次会议

            activity.cancelConference(activity.selectedConf, 1);

        } else if (which == R.string.conf_period_cancel_all) { //删除所有后续会议

            activity.cancelConference(activity.selectedConf, 0);
        } else if (which == R.string.msg_cancel_menu_title) {
            //取消：仅关闭对话框
        }
        // Dismissal runs for every option, so the plain cancel entry and any unrecognised ID just
        // close the dialog.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
