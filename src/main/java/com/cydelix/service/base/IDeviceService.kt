/*
 * Abstract contract for the local camera and loudspeaker: preview into a TangGLSurfaceView;
 * switching, mirroring and rotating the camera; and toggling or querying the loudspeaker.
 */
package com.cydelix.service.base

import com.cydelix.sdk.widget.TangGLSurfaceView

/**
 * 此类封装了 摄像头 扬声器
 */
abstract class IDeviceService : BaseService(){
    abstract fun resetPreviewSurface(view: TangGLSurfaceView)
    abstract fun switchCamera()
    abstract fun enableLoudSpeaker(isEnable: Boolean): Boolean
    abstract fun mirrorCamera()
    /**
     * The permission outcome comes back through the callback's isGranted flag rather than as a
     * return value.
     */
    abstract fun startPreView(view: TangGLSurfaceView, onRequestPermissionCallback: (isGranted: Boolean) -> Unit)
    abstract fun stopPreView(streamId: Long)
    /**
     * This parameterless overload returns a Boolean, unlike the stream-id form.
     */
    abstract fun stopPreView(): Boolean
    abstract fun rotateByOrientation(mOrientationEventListener: Int)
    abstract fun isLoudSpeakerEnable(): Boolean

}
