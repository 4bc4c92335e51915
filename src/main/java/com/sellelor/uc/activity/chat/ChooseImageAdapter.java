/*
 * Lets the gallery pager show selectable media by reading each MediaInfo's path as the URL to load
 * and its type field as the media type.
 */
package com.sellelor.uc.activity.chat;

import android.content.Context;

import external.touchgallery.GalleryWidget.FilePagerAdapter;

import java.util.List;

class ChooseImageAdapter extends FilePagerAdapter<MediaInfo> {
    final ChooseImagePreviewActivity activity;

    ChooseImageAdapter(ChooseImagePreviewActivity activity, Context context, List<MediaInfo> files) {
        super(context, files);
        this.activity = activity;
    }

    @Override
    public String getUrl(MediaInfo item) {
        return item.path;
    }

    @Override
    public int getMediaType(MediaInfo item) {
        return item.type;
    }
}
