/*
 * Glide target for the first room picture in ConfRoomDetailActivty. A loaded drawable goes into
 * roomPic1, and a failed load asks the activity to save a default image for slot 0.
 */
package com.sellelor.uc.activity.conf;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

class RoomDetailImageTarget extends SimpleTarget<Drawable> {
	final ConfRoomDetailActivty activity;

	RoomDetailImageTarget(ConfRoomDetailActivty activity) {
		this.activity = activity;
	}

	@Override
	public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
		activity.roomPic1.setImageDrawable(resource);
	}

	@Override
	public void onLoadFailed(Drawable errorDrawable) {
		super.onLoadFailed(errorDrawable);
		// Slot 0 pairs with roomPic1, while the other targets use 1 and 2.
		activity.saveDefaultRoomImage(0);
	}
}
