/*
 * Handles the result of a camera permission request as an RxJava consumer: when granted it starts
 * the camera writing to the activity's image path, and when denied it logs and shows the
 * permission toast.
 */
package com.sellelor.uc.activity.chat;

import android.app.Activity;

import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.BitmapUtil;
import com.sellelor.uc.base.util.PermissionUtil2;

import io.reactivex.functions.Consumer;

class AlbumsCameraPermissionConsumer implements Consumer<Boolean> {

    final AlbumsActivity activity;

    AlbumsCameraPermissionConsumer(AlbumsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Boolean aBoolean) throws Exception {
        // aBoolean is unboxed here, so a null emission would throw before either branch runs.
        if (aBoolean) {
            BitmapUtil.startCamera((Activity) activity.context, activity.imagePath);
        } else {
            LogUtil.e(AlbumsActivity.TAG, "registerReceiver -> showDeniedToast(UCPermission.REQ_CODE.CAMERA)");
            PermissionUtil2.showPermissionToast(6);
        }
    }
}
