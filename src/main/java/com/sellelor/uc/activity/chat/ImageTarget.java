/*
 * Glide target that sets a loaded bitmap as the background of a MeetingRecordHolder's
 * recordLayout.
 */
package com.sellelor.uc.activity.chat;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

class ImageTarget extends SimpleTarget<Bitmap> {
    final MeetingRecordHolder optHolder;

    ImageTarget(MeetingRecordHolder optHolder) {
        this.optHolder = optHolder;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
        // The bitmap is wrapped in a drawable because a view background takes a drawable, not a
        // bitmap.
        BitmapDrawable drawable = new BitmapDrawable(resource);
        optHolder.recordLayout.setBackgroundDrawable(drawable);
    }
}
