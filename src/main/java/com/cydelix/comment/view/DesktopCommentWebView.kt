/*
 * Shows the annotation layer over a shared desktop and keeps it bound to DesktopService. On
 * construction the view registers as a service callback. If commenting is already on, it loads the
 * current desktop stream's IComment and pushes that page's size. Open and close callbacks toggle
 * visibility and swap the cached deskComment. Figure, clear, page-turn and laser events from the
 * service go to inherited view methods. Local edits such as graffiti, lasers, shapes and deletions
 * are forwarded to deskComment and are dropped while it is null. Registration is undone in
 * onDetachedFromWindow.
 */
package com.cydelix.comment.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.sellelor.common.utils.LogUtil
import com.cydelix.comment.jsrequest.PaintDataBean
import com.cydelix.sdk.utils.CommonUtil
import com.cydelix.service.DesktopService
import com.cydelix.service.ServiceManager
import com.tang.meetingsdk.IComment
import com.tang.meetingsdk.ReferenceHelper

open class DesktopCommentWebView : BaseCommentWebView, DesktopService.DesktopServiceCallBack {
    /**
     * Resolves the shared DesktopService from ServiceManager.serviceMap, creating it with its
     * no-argument constructor on first use; the first access happens in init during construction.
     */
    private val desktopService by lazy {
        val manager = ServiceManager
        // 服务未创建时先实例化并缓存
        if (manager.serviceMap[DesktopService::class.java] == null) {
            manager.serviceMap.put(DesktopService::class.java, DesktopService::class.java.newInstance())
        }
        manager.serviceMap[DesktopService::class.java] as DesktopService
    }
    /**
     * Comment object for the active desktop stream; it is null before any open and after
     * onDesktopCommentClosed, and every forwarding call below then does nothing.
     */
    private var deskComment: IComment? = null

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    private fun init(context: Context?) {
        desktopService.addDestopCallback(this)
        // Only when commenting is already active at construction; otherwise the view stays idle
        // until onDesktopCommentOpened.
        if (desktopService.isCommentOn) {
            val streamId = desktopService.desktopStreamId
            // deskComment is still null here, so getComment falls through to the service lookup by
            // streamId.
            deskComment = getComment(streamId)
            startLoad(streamId)
            LogUtil.d("BaseCommentWebView", "comment info " + " streamId= " + streamId)
            if (deskComment != null) {
                val piw = ReferenceHelper.CreateUINT16()
                val pih = ReferenceHelper.CreateUINT16()
                val pError = ReferenceHelper.CreateUINT16()
                // Writes the current page's width and height into the UINT16 holders, which
                // Value4UINT16 reads back and which are widened to Long for onStreamSizeChanged.
                deskComment!!.GetPageInfoByID(deskComment!!.CurrentPage(), piw, pih, pError)
                LogUtil.d("BaseCommentWebView",
                        "Comment info: w=" + ReferenceHelper.Value4UINT16(piw).toLong() + " h=" + ReferenceHelper.Value4UINT16(pih).toLong())
                onStreamSizeChanged(ReferenceHelper.Value4UINT16(piw).toLong(), ReferenceHelper.Value4UINT16(pih).toLong())
            }
        }
    }

    override fun getComment(streamId: Long?): IComment? {
        // Returns the cached comment first, so the argument matters only while deskComment is
        // null; a null streamId then yields null.
        return deskComment ?: if (streamId != null) {
            desktopService.getIComment(streamId)
        } else {
            null
        }
    }

    override fun isWhiteBoard(): Boolean {
        return false
    }

    override fun whiteboardLoaded() {

    }

    /**
     * Shows the view, binds the comment and starts loading for the opened stream, then applies the
     * reported width and height.
     */
    override fun onDesktopCommentOpened(id: Long, streamId: Long, sourceId: Long, width: Long, height: Long) {
        LogUtil.i("BaseCommentWebView", "onDesktopCommentOpened:" + streamId)
        visibility = View.VISIBLE
        deskComment = getComment(streamId)
        startLoad(streamId)
        onStreamSizeChanged(width, height)
    }

    override fun onDesktopCommentClosed(id: Long) {
        LogUtil.i("BaseCommentWebView", "onWhiteboardShareStopped:" + id)
        visibility = View.GONE
        // Clearing the inherited streamId together with deskComment makes getComment return null
        // until the next open.
        streamId = null
        deskComment = null
    }

    /**
     * Unregisters before the superclass detach, so the service stops calling back into a view that
     * has left the window.
     */
    override fun onDetachedFromWindow() {
        desktopService.removeDestopCallback(this)
        super.onDetachedFromWindow()
    }

    override fun onAddArrowLaser(figureId: Long, data: String) {
        deskComment?.UpdateArrowLaserInfo(figureId, data)
    }

    /**
     * Incoming shape info goes to the inherited notifyDataReceived; the id is not passed on.
     */
    override fun onAddFigure(id: Long, shapeInfo: String) {
        notifyDataReceived(shapeInfo)
    }

    override fun onDelFigure(id: Long, shapeInfo: String) {
        onDelFigure(shapeInfo)
    }

    override fun onClear(id: Long, shapeInfo: String) {
        onClear()
    }

    override fun onElementDeleted(figureId: Long) {
        deskComment?.RemoveGraphic(figureId)
    }

    override fun pullFigure(figureId: Long) {

    }

    override fun onDelArrowLaser(figureId: Long) {
        deskComment?.RemoveArrowLaserInfo(figureId)
    }

    override fun onTurnToPage(id: Long, streamId: Long, pageId: Long, page: Int) {
        turnToPage(pageId, page)
    }

    override fun onDeleteLaserPointer(dataId: Long, id: Long) {
        delLaser()
    }

    override fun onUpdateLaserPointer(id: Long, streamId: Long, data: String) {
        updateLaser(data)
    }

    override fun onUpdateSceneData(id: Long, data: String) {
        deskComment?.UpdateShapeInfo(id, data)
    }

    override fun onUpdateDrawData(data: PaintDataBean) {
        // Style and width are converted to Long and the points are converted by
        // CommonUtil.vector4Point before AddGraffiti. Any Throwable from these steps is swallowed,
        // so a failing stroke is dropped without a log entry.
        try {
            deskComment?.AddGraffiti(
                    data.figureId,
                    data.data.color,
                    data.data.style.toLong(),
                    data.data.width.toLong(),
                    CommonUtil.vector4Point(data.data.points))
        } catch (e: Throwable) {
        }
    }


    override fun onUpdateLaserData(x: Double, y: Double) {
        deskComment?.UpdateLaserPointer(x, y)
    }
}
