/*
 * Glide target for the second room picture in ConfRoomDetailActivty. A loaded drawable goes into
 * roomPic2, and a failed load asks the activity to save a default image for slot 1.
 */
package com.sellelor.uc.activity.conf;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

class DeviceImageTarget extends SimpleTarget<Drawable> {
    final ConfRoomDetailActivty activity;

    DeviceImageTarget(ConfRoomDetailActivty activity) {
        this.activity = activity;
    }

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        activity.roomPic2.setImageDrawable(resource);
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        super.onLoadFailed(errorDrawable);
        // Slot 1 pairs with roomPic2. The sibling targets use 0 for roomPic1 and 2 for roomPic3.
        activity.saveDefaultRoomImage(1);
    }
}
