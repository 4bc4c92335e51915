/*
 * Handles the result of a request made by ShootImagePreviewActivity. On success it returns the
 * MediaContent from the result body as the extra "extra_media_content" with RESULT_OK, deletes the
 * shot file and finishes the activity. On failure nothing happens and the activity stays open.
 */
package com.sellelor.uc.activity.chat;

import android.app.Activity;
import android.content.Intent;

import com.sellelor.imlib.thrift.MediaContent;
import com.sellelor.uc.activity.ItemCallback;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.util.FileUtil;

class ShootImageResultCallback implements ItemCallback<ReturnMessage> {
    final ShootImagePreviewActivity activity;

    ShootImageResultCallback(ShootImagePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItem(ReturnMessage message) {
        if (message.isSuccess()) {
            MediaContent media = (MediaContent) message.body;
            Intent data = new Intent();
            data.putExtra("extra_media_content", media);
            activity.setResult(Activity.RESULT_OK, data);
            // 删除拍照的图片
            FileUtil.deleteFile(activity.filePath);
            activity.finish();
        }
    }
}
