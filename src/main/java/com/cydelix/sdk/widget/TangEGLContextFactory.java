/*
 * Supplies EGL contexts to a GLSurfaceView and requests OpenGL ES client version 2. The surface
 * view is held only through a weak reference, which is read just for the destroy log. Pending EGL
 * errors are logged before and after context creation.
 */
package com.cydelix.sdk.widget;

import android.opengl.GLSurfaceView;

import com.tang.meetingsdk.utils.TangLogUtil;

import java.lang.ref.WeakReference;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;

public class TangEGLContextFactory implements GLSurfaceView.EGLContextFactory {

    final WeakReference<TangGLSurfaceView> mTangGLSurfaceViewRef;
    private static int EGL_CONTEXT_CLIENT_VERSION = 0x3098;

    TangEGLContextFactory(TangGLSurfaceView surfaceView) {
        mTangGLSurfaceViewRef = new WeakReference<>(surfaceView);
    }

    @Override
    public EGLContext createContext(EGL10 egl10, EGLDisplay eglDisplay, EGLConfig eglConfig) {
        TangLogUtil.d("creating OpenGL ES 2.0 context");
        checkEglError("Before eglCreateContext", egl10);

        // 创建OPENGLES 2.0渲染环境.
        int[] attrib_list = {EGL_CONTEXT_CLIENT_VERSION, 2, EGL10.EGL_NONE};
        // No share context is given, so this context shares no GL objects with other contexts.
        EGLContext context = egl10.eglCreateContext(eglDisplay, eglConfig, EGL10.EGL_NO_CONTEXT, attrib_list);
        checkEglError("After eglCreateContext", egl10);

        return context;
    }

    private void checkEglError(String prompt, EGL10 egl) {
        int error;
        // Each eglGetError call returns and clears one pending error, so looping until EGL_SUCCESS
        // drains them all. Draining before creation keeps stale errors from being blamed on
        // eglCreateContext.
        while ((error = egl.eglGetError()) != EGL10.EGL_SUCCESS) {
            TangLogUtil.e(String.format("%s: EGL error: 0x%x", prompt, error));
        }
    }

    @Override
    public void destroyContext(EGL10 egl10, EGLDisplay eglDisplay, EGLContext eglContext) {
        egl10.eglDestroyContext(eglDisplay, eglContext);
        TangLogUtil.i("TangEGLContextFactory destroyContext surface=" + mTangGLSurfaceViewRef.get());
    }
}
