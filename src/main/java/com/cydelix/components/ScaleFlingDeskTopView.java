package com.cydelix.components;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The container of a shared desktop: ScaleFlingWebView's pinch zoom, drag and fling over the shared
 * screen, with its zoom bounds taken from the size the desktop view measures instead of the window.
 */
public class ScaleFlingDeskTopView extends ScaleFlingWebView {

    public ScaleFlingDeskTopView(Context context) {
        super(context);
    }

    public ScaleFlingDeskTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScaleFlingDeskTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Told of single and double taps on the desktop (ScaleFlingWebView's click listener). */
    public interface OnClickListener extends ScaleFlingWebView.OnClickListener {
    }

    /** The bounds zooming and dragging are clamped against, e.g. the desktop view's measured size. */
    public void updateScreenSize(int width, int height) {
        screenWidth = width;
        screenHeight = height;
    }
}
