/*
 * Binds image message rows as the parent does. When the media is not ready locally but a download
 * URL exists, it loads the image from that URL with Glide.
 */
package com.sellelor.uc.activity.chat;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.sellelor.uc.biz.msgmgr.Message;

/**
 * 图片消息的item绑定器
 *
 */
public class ImageMessageBinder extends ImageMsgHolder {

    @Override
    public void setItemValue(Context ctx, Message msg, boolean isShowName, Object... params) {
        super.setItemValue(ctx, msg, isShowName, params);
        if (!isMediaReady() && downloadUrl != null) {
            // Glide keeps its request in the view tag, so any tag set earlier is cleared before
            // loading.
            contentImage.setTag(null);
            Glide.with(ctx).load(downloadUrl).into(contentImage);
        }
    }
}
