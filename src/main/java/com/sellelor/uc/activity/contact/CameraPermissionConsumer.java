/*
 * Acts on a Boolean permission result. True opens the camera with its output aimed at
 * faceImage.jpg under the app image directory, and false logs a warning and shows the denied toast
 * for code 6.
 */
package com.sellelor.uc.activity.contact;

import com.sellelor.uc.base.common.AppDirectories;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.BitmapUtil;
import com.sellelor.uc.base.util.PermissionUtil2;

import io.reactivex.functions.Consumer;

class CameraPermissionConsumer implements Consumer<Boolean> {
    final ContacterCardActivity activity;

    CameraPermissionConsumer(ContacterCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Boolean aBoolean) throws Exception {
        if (aBoolean) {
            // The path is fixed, so every capture targets the same faceImage.jpg file rather than
            // a new name.
            BitmapUtil.openCamera(activity, AppDirectories.getImageDir() + "faceImage.jpg");
        } else {
            LogUtil.warn(ContacterCardActivity.TAG, "registerReceiver -> showDeniedToast(UCPermission.REQ_CODE.CAMERA)");
            PermissionUtil2.showDeniedToast(6);
        }
    }
}
