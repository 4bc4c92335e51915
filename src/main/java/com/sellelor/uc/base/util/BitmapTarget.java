/*
 * Glide bitmap target whose constructor hands one view to the superclass, while setResource writes
 * the loaded bitmap into the separate imageView.
 */
package com.sellelor.uc.base.util;

import android.graphics.Bitmap;
import android.widget.ImageView;

final class BitmapTarget extends com.bumptech.glide.request.target.BitmapImageViewTarget
{

    final ImageView imageView;

    BitmapTarget(ImageView view, ImageView imageView)
    {
        super(view);
        this.imageView = imageView;
    }

    @Override protected void setResource(Bitmap resource)
    {
        imageView.setImageBitmap(resource);
    }
}
