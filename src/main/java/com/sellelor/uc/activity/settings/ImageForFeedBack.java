/*
 * Returns picked media to the screen that asked for it. launch builds an intent aimed at
 * targetClass with CLEAR_TOP and SINGLE_TOP, and attaches the list under extra_media_content_list
 * only when the list is non-empty. It then hands the intent back as the calling activity's
 * RESULT_OK result and finishes that activity.
 */
package com.sellelor.uc.activity.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.sellelor.uc.activity.chat.ImageForWhat;
import com.sellelor.uc.base.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * ImageForFeedBack
 */
public class ImageForFeedBack extends ImageForWhat {

    /**
     * 目标类
     */
    private Class targetClass;

    /**
     * ImageForFeedBack
     *
     * @param targetClass 类
     */
    public ImageForFeedBack(Class targetClass) {
        this.targetClass = targetClass;
    }

    /**
     * launch
     *
     * @param context        上下文
     * @param bundleExtra bundle
     * @param list       列表
     * @param <T>        type
     */
    @Override
    public <T> void launch(Context context, Bundle bundleExtra, List<T> list) {
        Intent intent = new Intent(context, targetClass);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (!CollectionUtil.isEmpty(list)) {
            intent.putExtra("extra_media_content_list", (ArrayList)list);
        }

        // A context that is not an Activity gets no result and nothing is started, so the built
        // intent is dropped.
        if (context instanceof Activity) {
            Activity activity = (Activity)context;
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }
}
