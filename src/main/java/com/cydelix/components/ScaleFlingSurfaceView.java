package com.cydelix.components;

import android.content.Context;
import android.util.AttributeSet;

import com.cydelix.sdk.widget.ScaleFlingView;

/**
 * A pinch-zoom and fling container over the engine's GL surface (TangGLSurfaceView): the SDK's
 * ScaleFlingView, under the name the meeting screens use.
 */
public class ScaleFlingSurfaceView extends ScaleFlingView {

    /** Told of taps on the surface (ScaleFlingView's click listener). */
    public interface OnClickListener extends ScaleFlingView.OnClickListener {
    }

    public ScaleFlingSurfaceView(Context context) {
        super(context);
    }

    public ScaleFlingSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScaleFlingSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
