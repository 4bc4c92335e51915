/*
 * Stacks a zoomable image view under a dimmed border view, both sized to fill this layout, and
 * passes image setting and clipping straight to the zoom view, so the cropped bitmap comes from
 * the zoom view alone.
 */
package com.sellelor.uc.base.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.sellelor.uc.R;

public class ClipImageLayout extends RelativeLayout
{
    private ClipZoomImageView mZoomImageView;
    private ClipImageBorderView mClipImageView;

    private int width = 500;

    public ClipImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mZoomImageView = new ClipZoomImageView(context);
        mClipImageView = new ClipImageBorderView(context);

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // The zoom view is added first so the border view, added second, draws above it and
        // receives touches first.
        this.addView(mZoomImageView, lp);
        this.addView(mClipImageView, lp);

        // A black background at 0.4 alpha dims the image beneath while leaving it visible.
        mClipImageView.setBackgroundResource(R.color.black);
        mClipImageView.setAlpha(0.4f);
    }

    public Bitmap clip() {
        return mZoomImageView.clip();
    }

    public void setSrc(Drawable drawable){
        mZoomImageView.setImageDrawable(drawable);
    }

    public void setWidth(int width){
        this.width=width;
    }

    public void setSrc(Bitmap bt){
        this.mZoomImageView.setImageBitmap(bt);
    }

}
