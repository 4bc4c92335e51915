/*
 * A GL surface view that logs its lifecycle and renderer calls and passes each one to the parent
 * unchanged, while leaving all touch input unhandled. Attach, detach, surface creation, surface
 * destruction, setRenderer and requestRender each log first and then call the super method. Apart
 * from touches, it behaves exactly like the parent.
 */
package com.cydelix.meeting.pool.video;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.sellelor.common.utils.LogUtil;
import com.cydelix.sdk.widget.TangGLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class VideoSurfaceView extends TangGLSurfaceView {

    private static final String TAG = "VideoSurfaceView";

    public VideoSurfaceView(Context context) {
        super(context);
    }

    public VideoSurfaceView(Context context, boolean translucent, int depth, int stencil) {
        super(context, translucent, depth, stencil);
    }

    public VideoSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        LogUtil.i(TAG, "onAttachedToWindow(), " + this);
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        LogUtil.i(TAG, "onDetachedFromWindow(), " + this);
        super.onDetachedFromWindow();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        LogUtil.i(TAG, "surfaceDestroyed(), " + this);
        super.surfaceDestroyed(holder);
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        LogUtil.i(TAG, "onSurfaceCreated()");
        super.onSurfaceCreated(gl, config);
    }

    @Override
    public void setRenderer(GLSurfaceView.Renderer renderer) {
        // The renderer's toString is called before the parent receives it.
        LogUtil.i(TAG, "setRenderer(), " + renderer.toString());
        super.setRenderer(renderer);
    }

    @Override
    public void requestRender() {
        // Logged at debug level through android.util.Log, unlike the other overrides here, which
        // log through LogUtil.
        Log.d(TAG, "requestRender(), " + this);
        super.requestRender();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}
