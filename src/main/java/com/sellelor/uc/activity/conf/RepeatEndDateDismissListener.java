/*
 * Dismiss listener for the repeat end-date dialog; its onDismiss body is empty, so closing the
 * dialog changes no activity state.
 */
package com.sellelor.uc.activity.conf;

import android.content.DialogInterface;

/**
 * 设置重复会议结束时间界面关闭事件监听
 */
class RepeatEndDateDismissListener implements DialogInterface.OnDismissListener {
    final RepeatEndDateActivity activity;

    RepeatEndDateDismissListener(RepeatEndDateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }
}
