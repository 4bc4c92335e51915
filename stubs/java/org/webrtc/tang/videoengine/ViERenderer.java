package org.webrtc.tang.videoengine;

import android.content.Context;
import android.view.SurfaceView;

/**
 * Stand-in for the meeting engine's video renderer factory (part of the native engine's Java side,
 * which can't be had): hands out the surface the engine would draw a video stream into. Nothing
 * draws into it here.
 */
public class ViERenderer {
    public static SurfaceView CreateRenderer(Context context, boolean useOpenGLES2) {
        return new SurfaceView(context);
    }
}
