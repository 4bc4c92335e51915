/*
 * Pager adapter that feeds media contents to the gallery widget, giving it each item's download
 * URL, a type code and whether the image is already cached.
 */
package com.sellelor.uc.activity.chat;

import android.content.Context;
import android.text.TextUtils;

import com.sellelor.imlib.thrift.ChatMediaType;
import com.sellelor.imlib.thrift.MediaContent;
import com.sellelor.uc.base.util.BitmapUtil;

import external.touchgallery.GalleryWidget.UrlPagerAdapter;

import java.util.List;

class MediaGalleryAdapter extends UrlPagerAdapter<MediaContent> {
    final ViewImageActivity activity;

    MediaGalleryAdapter(ViewImageActivity activity, Context context, List<MediaContent> list) {
        super(context, list);
        this.activity = activity;
    }

    @Override
    public String getUrl(MediaContent mediaContent) {
        // Missing URLs become an empty string so the pager never receives null.
        return TextUtils.isEmpty(mediaContent.media_down_url) ? "" : mediaContent.media_down_url;
    }

    // 1: image, 3: video
    @Override
    public int getMediaType(MediaContent mediaContent) {
        // Any type other than image, not only video, is reported as 3.
        return mediaContent.media_type.getValue() == ChatMediaType.MediaTypeImage.getValue() ? 1 : 3;
    }

    @Override
    public boolean isCached(MediaContent mediaContent) {
        // Only images are looked up in the bitmap cache; anything else counts as not cached.
        if(getMediaType(mediaContent) == 1) {
            return BitmapUtil.isCached(mediaContent);
        }
        return false;
    }

}
