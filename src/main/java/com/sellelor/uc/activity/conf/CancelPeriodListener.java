/*
 * Receives the item picked in the recurring-cancel menu and matches its string resource id against
 * the ids CancelMenuClickListener put in the list. It calls cancelConf with 1 or 0, then dismisses
 * the dialog.
 */
package com.sellelor.uc.activity.conf;

import android.app.Dialog;

import com.sellelor.uc.R;
import com.sellelor.uc.activity.chat.DialogClickCallback;

/**
 * @ClassName: com.sellelor.uc.activity.conf.CancelPeriodListener
 * @Description: 取消周期会议-更多菜单选项对话框回调
 */
class CancelPeriodListener implements DialogClickCallback {
    final CancelMenuClickListener owner;

    CancelPeriodListener(CancelMenuClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onDialogClick(Dialog dialog, int id) {
        if (id == R.string.conf_period_cancel_this) {
            owner.activity.cancelConf(1);
        } else if (id == R.string.conf_period_cancel_all) {
            owner.activity.cancelConf(0);
        } else if (id == R.string.msg_cancel_menu_title) {
        }

        // The cancel-menu title item, or any unmatched id, falls through to here without
        // cancelling anything. A null dialog is skipped.
        if (dialog != null) dialog.dismiss();
    }
}
