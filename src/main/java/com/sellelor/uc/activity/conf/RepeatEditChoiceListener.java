/*
 * Handles the choice made in the dialog that EditPeriodClickListener shows, acting on that
 * listener's activity. "This one" opens the editor with 1. "All" opens it with 0, except for a
 * single occurrence of a series, which first loads the series details. Both set lastQueryState to
 * 1, and the dialog is dismissed in every case.
 */
package com.sellelor.uc.activity.conf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.PopupWindow;

import com.sellelor.uc.R;
import com.sellelor.uc.activity.chat.DialogClickCallback;
import com.sellelor.uc.base.util.DialogUtil2;

class RepeatEditChoiceListener implements DialogClickCallback {
    final EditPeriodClickListener owner;

    RepeatEditChoiceListener(EditPeriodClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onDialogClick(Dialog dialog, int resId) {
        // 仅当前按钮
        if (resId == R.string.conf_period_edit_this) {
            owner.activity.lastQueryState = 1;
            owner.activity.openEditConf(1);
        } else if (resId == R.string.conf_period_edit_all) {// 编辑循环周期
            owner.activity.lastQueryState = 1;
            // A conference with a parent event that is not itself recurrent is one occurrence; the
            // waiting popup is handed to loadConfDetailInBackground.
            if (owner.activity.conference.parentEventId > 0 && !owner.activity.conference.isRecurrent) {// 是循环周期中的单个会议，需要先获取周期详情
                PopupWindow pw = DialogUtil2.showWaitingDialog((Activity) owner.activity.context,
                        owner.activity.getString(R.string.common_waiting_msg));
                owner.activity.loadConfDetailInBackground(pw);
            } else {
                owner.activity.openEditConf(0);
            }
        } else if (resId == R.string.msg_cancel_menu_title) {
        }

        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
