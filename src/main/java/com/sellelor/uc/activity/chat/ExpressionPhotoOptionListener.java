/*
 * Handles the album and shoot options in the expression manager. The album choice opens the picker
 * right away, while shooting first requests the camera permission and passes the result to
 * CameraPermissionConsumer2.
 */
package com.sellelor.uc.activity.chat;

import com.tbruyelle.rxpermissions2.RxPermissions;
import android.app.Dialog;


import com.sellelor.uc.R;

/**
 * 表情管理界面, 选择【从相册选取】或【拍照】的点击事件监听器
 * 
 */
class ExpressionPhotoOptionListener implements DialogClickCallback {
    final ExpressionManagerActivity activity;

    ExpressionPhotoOptionListener(ExpressionManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDialogClick(Dialog dialog, int which) {
        if (which == R.string.chatmedia_photo_label) {
            activity.pickAlbum();
        } else if (which == R.string.chatmedia_shoot_label) {
            RxPermissions rxPermissions = new RxPermissions(activity);
            rxPermissions.request(new String[]{"android.permission.CAMERA"})
                    .subscribe(new CameraPermissionConsumer2(this));
        }
        // The dialog is dismissed for every choice, including an id that matches neither option.
        dialog.dismiss();
    }
}
