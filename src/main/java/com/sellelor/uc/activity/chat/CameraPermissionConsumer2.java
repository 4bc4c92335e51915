/*
 * Receives the camera permission result as a Boolean. When it is granted, it asks the activity
 * held by the option listener to shoot an image. Otherwise it logs a warning and shows the
 * permission toast.
 */
package com.sellelor.uc.activity.chat;

import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.PermissionUtil2;

import io.reactivex.functions.Consumer;

/**
 * 摄像头权限检测监听器
 */
class CameraPermissionConsumer2 implements Consumer<Boolean>{
    final ExpressionPhotoOptionListener activity;

    CameraPermissionConsumer2(ExpressionPhotoOptionListener activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Boolean granted) throws Exception {
        // The Boolean is unboxed here, so a null emission would throw instead of being treated as
        // a denial.
        if (granted) {
            activity.activity.shootImage();
        } else {
            LogUtil.warn("ExpressionManagerActivity", "registerReceiver -> showDeniedToast(UCPermission.REQ_CODE.CAMERA)");
            PermissionUtil2.showPermissionToast(6);
        }
    }
}
