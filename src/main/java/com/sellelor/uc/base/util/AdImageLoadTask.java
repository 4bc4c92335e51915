package com.sellelor.uc.base.util;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.sellelor.uc.base.log.LogUtil;

/**
 * Runs once the ad image is laid out: makes it square at its width, shows the close button and loads the picture.
 */
class AdImageLoadTask implements Runnable {
    private final ImageView adImage;
    private final View closeView;
    private final Context context;
    private final String imgUrl;

    AdImageLoadTask(ImageView adImage, View closeView, Context context, String imgUrl) {
        this.adImage = adImage;
        this.closeView = closeView;
        this.context = context;
        this.imgUrl = imgUrl;
    }

    @Override
    public void run() {
        int size = adImage.getWidth();
        adImage.setLayoutParams(new RelativeLayout.LayoutParams(size, size));
        closeView.setVisibility(View.VISIBLE);
        try {
            Glide.with(context.getApplicationContext()).load(imgUrl).into(adImage);
        } catch (Exception ex) {
            LogUtil.e(DialogUtil2.TAG, "showADHint -> load img by glide failed", ex);
        }
    }
}
