/*
 * Finishes an avatar image pick. Given at least one item, it reads the first as a MediaInfo,
 * returns its file name to the calling activity as "extra_file_name" with RESULT_OK, and finishes
 * that activity. The constructor passes 2 to ImageForWhat.
 */
package com.sellelor.uc.activity.contact;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.sellelor.uc.activity.chat.ImageForWhat;
import com.sellelor.uc.activity.chat.MediaInfo;
import com.sellelor.uc.base.util.CollectionUtil;

import java.util.List;

/**
 * 头像开发途径
 */
public class ImageForAvatar extends ImageForWhat {
    public ImageForAvatar() {
        super(2);
    }

    @Override
    public <T> void launch(Context context, Bundle params, List<T> data) {
        // Null or empty data leaves the activity open and sets no result.
        if (CollectionUtil.isEmpty(data)) {
            return;
        }

        MediaInfo info = (MediaInfo) data.get(0);
        Intent result = new Intent();
        result.putExtra("extra_file_name", info.fileName);
        // A context that is not an Activity gets no result, and nothing is finished.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            activity.setResult(Activity.RESULT_OK, result);
            activity.finish();
        }
    }
}
