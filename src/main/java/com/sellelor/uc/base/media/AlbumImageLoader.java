package com.sellelor.uc.base.media;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * Loads a media item's picture (an album cover or a thumbnail) from its file into an image view, the default picture
 * standing in until it is loaded and when it can't be.
 */
public class AlbumImageLoader {

    private final Context context;

    public AlbumImageLoader(Context context) {
        this.context = context;
    }

    public void loadImage(int mediaId, String path, ImageView view, int defaultResId) {
        if (path == null) {
            view.setImageResource(defaultResId);
            return;
        }
        Glide.with(context).load(new File(path)).placeholder(defaultResId).error(defaultResId).into(view);
    }
}
