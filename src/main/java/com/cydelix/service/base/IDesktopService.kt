/*
 * Abstract contract for desktop sharing: starting and stopping a local screen share, rendering
 * shared streams into TangGLSurfaceView views by stream id, reporting which user and stream are
 * sharing, and stopping another participant's share. Annotation calls (shape updates, element
 * deletion, laser pointer, IComment lookup) are addressed by a figure id, and getFigureId returns
 * such an id for a participant id.
 */
package com.cydelix.service.base

import com.cydelix.meeting.pool.desktop.DesktopEventsObserver
import com.cydelix.sdk.bean.ShareCheckBean
import com.cydelix.sdk.widget.TangGLSurfaceView
import com.tang.meetingsdk.IComment
import com.tang.meetingsdk.bean.DesktopShareParam
import com.tang.meetingsdk.bean.StreamInfo

abstract class IDesktopService : BaseService() {

    /**
     * stopView takes the same stream id, either alone or together with the owning user's id.
     */
    abstract fun startView(streamId: Long, view: TangGLSurfaceView)

    abstract fun stopView(streamId: Long)

    abstract fun stopView(userId: Long,streamId: Long)

    // 停止桌面共享
    abstract fun stopShareScreen(): Boolean

    abstract val isCommentOn: Boolean

    abstract fun openComment(): Boolean

    //获取当前桌面共享的userId
    abstract val desktopShareUserId: Long

    //获取当前桌面共享的streamId
    abstract val desktopStreamId: Long

    /**
     * Nullable, so callers must handle the case where there is no current desktop stream.
     */
    abstract val desktopStream: StreamInfo?

    abstract fun hasDesktop():Boolean

    //指定人停止共享
    abstract fun stopShare(participantId: Long):Boolean

    //添加回调
    abstract fun registerDesktopEvents(observer: DesktopEventsObserver)

    //移除回调
    abstract fun unregisterDesktopEvents(observer: DesktopEventsObserver)

    abstract fun checkShare():ShareCheckBean

    abstract fun startShareScreen(workAreaParameter: DesktopShareParam):Boolean

    abstract fun getFigureId(participantId: Long):Long

    abstract fun updateShapeInfo(which: Long,figureId: Long,shapeData: String)

    abstract fun elementDeleted(elementId: Long,figureId: Long)

    abstract fun getIComment(figureId: Long): IComment?

    abstract fun updateLaserPointer(figure: Long,x: Double,y: Double)

    abstract fun deleteLaserPoint(figure: Long)
}
