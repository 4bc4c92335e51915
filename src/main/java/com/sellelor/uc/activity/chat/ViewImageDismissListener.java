/*
 * Finishes the image viewer activity whenever its error dialog is dismissed, after logging the
 * dismissal under the activity's tag.
 */
package com.sellelor.uc.activity.chat;

import android.content.DialogInterface;

import com.sellelor.uc.base.log.LogUtil;

/**
 * 图片查看器界面对话框dismiss监听
 */
class ViewImageDismissListener implements DialogInterface.OnDismissListener{
    final ViewImageActivity activity;

    ViewImageDismissListener(ViewImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        LogUtil.debug(ViewImageActivity.TAG, "showErrorMsg->dialog dismiss");
        activity.finish();
    }
}
