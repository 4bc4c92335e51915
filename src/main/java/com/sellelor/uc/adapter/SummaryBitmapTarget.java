/*
 * Receives the thumbnail Glide downloads for a summary row, paints it as the captured holder's
 * record background, and reveals the play icon that getView hid.
 */
package com.sellelor.uc.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

class SummaryBitmapTarget extends SimpleTarget<Bitmap> {
    final ConfSummaryAdapter adapter;
    final ConfSummaryAdapter.SummaryViewHolder holder;

    SummaryBitmapTarget(ConfSummaryAdapter adapter, ConfSummaryAdapter.SummaryViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        // This BitmapDrawable constructor takes no Resources, so the bitmap's density is not
        // adjusted as it is in the local-file path.
        this.holder.recordLayout.setBackgroundDrawable(new BitmapDrawable(bitmap));
        this.holder.playIcon.setVisibility(View.VISIBLE);
    }
}
