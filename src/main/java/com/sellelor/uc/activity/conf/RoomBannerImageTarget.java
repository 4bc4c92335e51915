/*
 * Glide target for the third room picture in ConfRoomDetailActivty. A loaded drawable goes into
 * roomPic3, and a failed load asks the activity to save a default image for slot 2.
 */
package com.sellelor.uc.activity.conf;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

class RoomBannerImageTarget extends SimpleTarget<Drawable> {
	final ConfRoomDetailActivty activity;
	
	RoomBannerImageTarget(ConfRoomDetailActivty activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
		activity.roomPic3.setImageDrawable(resource);
	}
	
	@Override
	public void onLoadFailed(Drawable errorDrawable) {
		super.onLoadFailed(errorDrawable);
		// Slot 2 pairs with roomPic3, while the other targets use 0 and 1.
		activity.saveDefaultRoomImage(2);
	}
}
