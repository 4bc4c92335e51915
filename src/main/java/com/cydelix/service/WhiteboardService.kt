/*
 * Bridges the SDK whiteboard manager and app-level listeners in both directions. Outgoing calls
 * such as laser pointer moves, shape updates, figure deletes and share start or stop go either to
 * the manager or to the IComment that the manager returns for a stream id. Incoming manager
 * callbacks are turned into JSON strings through WhiteboardGraphicsHelper and sent to every
 * registered WhiteboardCallBack. The isComplete flag gates the comment and stream lookups and most
 * incoming events. The service registers itself with the manager when it is built, so release must
 * be called to detach it.
 */
package com.cydelix.service

import android.util.Log
import com.sellelor.common.utils.LogUtil
import com.cydelix.sdk.manager.TangService
import com.cydelix.service.base.IWhiteboardService
import com.cydelix.service.util.WhiteboardGraphicsHelper
import com.tang.meetingsdk.IAddGraphicsData
import com.tang.meetingsdk.IComment
import com.tang.meetingsdk.IRemoveGraphicsData
import com.tang.meetingsdk.bean.CommentInfo
import com.tang.meetingsdk.bean.StreamInfo
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 功能描述：白板模块服务
 */
class WhiteboardService : IWhiteboardService(), com.cydelix.sdk.callback.WhiteboardCallBack {

    /**
     * Resolved on first access, which is the init block, so the manager is fetched once, when the
     * service is constructed.
     */
    private val whiteboardManager by lazy {
        TangService.getInstance().whiteboardManager
    }

    /**
     * While false, getComment and getWhiteboardStream return null, and the gated callbacks return
     * before logging or dispatching anything. It starts as true.
     */
    private var isComplete = true

    /**
     * 白板回调监听列表
     */
    private var whiteboardServiceCallBackList =
        CopyOnWriteArrayList<WhiteboardCallBack>()

    /**
     * Construction throws IllegalStateException when the SDK has no whiteboard manager yet, so
     * this service can only be created after the meeting is initialized.
     */
    init {
        if (whiteboardManager == null) {
            throw IllegalStateException("meetingManager is only enabled after meeting initialized ")
        }
        // Registers this instance for the Onxxx callbacks below; release undoes this.
        whiteboardManager.addWhiteboardCallBackList(this)
    }


    /**
     * Silently does nothing when no comment exists for the stream or isComplete is false.
     */
    override fun elementDeleted(streamId: Long, figureId: Long) {
        getComment(streamId)?.RemoveGraphic(figureId)
    }

    override fun removeWhiteboardCallback(back: WhiteboardCallBack?) {
        // addWhiteboardCallback never stores null, so a null argument fails the contains check and
        // nothing is removed.
        if (whiteboardServiceCallBackList.contains(back)) {
            whiteboardServiceCallBackList.remove(back)
        }
    }

    override fun addWhiteboardCallback(back: WhiteboardCallBack?) {
        if (back == null) return
        // The contains check keeps each listener in the list once, so it gets each event only
        // once.
        if (!whiteboardServiceCallBackList.contains(back)) {
            whiteboardServiceCallBackList.add(back)
        }
    }

    override fun updateLaserPointer(streamId: Long, x: Double, y: Double) {
        val comment = getComment(streamId)
        comment?.UpdateLaserPointer(x, y)
    }

    override fun updateShapeInfo(streamId: Long, figureId: Long, shapeInfo: String) {
        val comment = getComment(streamId)
        comment?.UpdateShapeInfo(figureId, shapeInfo)
    }

    override fun deleteLaserPoint(streamId: Long) {
        val comment = getComment(streamId)
        comment?.DeleteLaserPoint()
    }

    override fun startShare(streamId: Long, pageWidth: Long, pageHeight: Long): Boolean {
        return whiteboardManager.startShare(streamId, pageWidth, pageHeight)
    }


    override fun stopShare(streamId: Long): Boolean {
        return whiteboardManager.stopShare()
    }

    override fun hasWhiteboard(): Boolean {

        // Falls back to 0 when there is no stream or isComplete is false. For example, a null
        // stream gives 0, so the method returns false; any positive id gives true.
        val streamId = getWhiteboardStream()?.streamId ?: 0L
        Log.i(TAG, "hasWhiteboard: $streamId")

        return streamId > 0
    }

    override fun getComment(streamId: Long): IComment? {
        if (!isComplete) {
            return null
        }
        return whiteboardManager.getComment(streamId)
    }

    /**
     * Not gated by isComplete, unlike getComment; the lookup goes straight to the manager.
     */
    override fun getCommentInfo(streamId: Long, pageIndex: Int): CommentInfo {
        return whiteboardManager.getCommentInfo(streamId, pageIndex)
    }

    override fun getWhiteboardStream(): StreamInfo? {
        if (!isComplete) {
            return null
        }
        return whiteboardManager.whiteboardStream
    }

    override fun getFigureId(streamId: Long): Long {
        val comment = getComment(streamId)
        // Yields the comment's next serial number, or 0 when no comment is available for the
        // stream.
        return comment?.GetNextSerial() ?: 0
    }

    override fun release() {
        super.release()

        // The service is detached from the manager before the listener list is cleared, so no
        // further SDK events are dispatched through it.
        whiteboardManager.removeWhiteboardCallBackList(this)

        whiteboardServiceCallBackList.clear()
    }

    override fun OnAddFigure(streamId: Long, data: IAddGraphicsData?) {
        if (!isComplete) {
            return
        }
        LogUtil.i(TAG, "OnAddFigure: streamId=$streamId")
        // The payload is converted once, and the same JSON string is handed to every listener. A
        // null payload produces no dispatch.
        data?.let {
            val string = WhiteboardGraphicsHelper.convertAddFigure2Json(streamId, data)
            whiteboardServiceCallBackList.forEach {
                it.onAddFigure(streamId, string)
            }
        }
    }

    override fun OnCanRedoChanged(streamId: Long, canRedo: Boolean) {
    }

    override fun OnCanUndoChanged(streamId: Long, canUndo: Boolean) {
    }


    override fun OnClear(streamId: Long, page: Long) {
        if (!isComplete) {
            return
        }
        LogUtil.i(TAG, "OnClear: streamId=$streamId, page=$page")
        // Unlike the figure events there is no null payload here, so every clear reaches the
        // listeners.
        val string = WhiteboardGraphicsHelper.convertClear2Json(streamId, page)

        whiteboardServiceCallBackList.forEach {
            it.onClear(streamId, string)
        }

    }

    override fun OnDelFigure(streamId: Long, data: IRemoveGraphicsData?) {
        if (!isComplete) {
            return
        }
        LogUtil.i(TAG, "OnDelFigure: streamId=$streamId, data=$data")
        data?.let {
            val string = WhiteboardGraphicsHelper.convertDelFigure2Json(streamId, data)
            whiteboardServiceCallBackList.forEach {
                it.onDelFigure(streamId, string)
            }
        }
    }

    override fun OnDeleteLaserPointer(streamId: Long, user: Long) {
        if (!isComplete) {
            return
        }
        LogUtil.i(TAG, "OnDeleteLaserPointer: streamId=$streamId, user=$user")
        whiteboardServiceCallBackList.forEach {
            it.onDeleteLaserPointer(streamId, user)
        }
    }

    /**
     * Page add, page remove and the raw stream add or remove events are only logged; they are
     * neither gated by isComplete nor forwarded.
     */
    override fun OnPageAdd(
        status: Long,
        reason: Long,
        streamId: Long,
        page: Int,
        width: Int,
        height: Int
    ) {
        LogUtil.d(
            TAG,
            "OnPageAdd: status=$status, streamId=$streamId, page=$page, width=$width, height=$height"
        )
    }

    override fun OnPageRemove(status: Long, reason: Long, streamId: Long, page: Int) {
        LogUtil.d(TAG, "OnPageRemove: status=$status, streamId=$streamId, page=$page")
    }

    override fun OnResize(streamId: Long, page: Int, width: Int, height: Int) {
        if (!isComplete) {
            return
        }
        LogUtil.i(
            TAG,
            "OnResize: streamId=$streamId, page=$page, width=$width, height=$height"
        )

        whiteboardServiceCallBackList.forEach {
            it.onResize(streamId, page, width, height)
        }

    }

    override fun OnTurnToPage(status: Long, extra: Long, streamId: Long, page: Int) {
        if (!isComplete) {
            return
        }
        LogUtil.i(TAG, "OnTurnToPage: status=$status, streamId=$streamId, page=$page")
        whiteboardServiceCallBackList.forEach {
            it.onTurnToPage(status, extra, streamId, page)
        }
    }

    override fun OnUpdateLaserPointer(streamId: Long, user: Long, x: Int, y: Int) {
        if (!isComplete) {
            return
        }
        LogUtil.i(TAG, "OnUpdateLaserPointer: streamId=$streamId, user=$user")
        // The integer coordinates are packed into a JSON string. The log line above omits them.
        val string = WhiteboardGraphicsHelper.convertUpdateLaser2Json(x, y)
        whiteboardServiceCallBackList.forEach {
            it.onUpdateLaserPointer(streamId, user, string)
        }
    }

    override fun OnWhiteboardInstanceAdded(
        streamId: Long,
        pageCount: Long,
        pageWidth: Long,
        pageHeight: Long,
        comment: IComment?
    ) {
        if (!isComplete) {
            return
        }

        LogUtil.i(
            TAG,
            "OnWhiteboardInstanceAdded: streamId= $streamId, pageCount= $pageCount, pageWidth= $pageWidth, pageHeight=$pageHeight, provider= ${comment?.ProviderID()}, associateId= ${comment?.AssociateID()}"
        )

        // Every listener hears about the new stream before any share or comment notification is
        // sent.
        whiteboardServiceCallBackList.forEach {
            it.onWhiteboardStreamAdded(streamId)
        }

        // A null comment makes all three ids 0, so it is reported as a share start with group 0
        // and provider 0. A nonzero associate id, such as 7, instead routes to onCommentStarted.
        val associateId = comment?.AssociateID() ?: 0L
        val groupId = comment?.GroupID() ?: 0L
        val providerId = comment?.ProviderID() ?: 0L
        if (associateId == 0L) {
            whiteboardServiceCallBackList.forEach {
                it.onWhiteboardShareStarted(groupId, providerId, pageWidth, pageHeight)
            }
        } else {
            whiteboardServiceCallBackList.forEach {
                it.onCommentStarted(groupId, providerId)
            }
        }

    }

    override fun OnWhiteboardInstanceRemoved(streamId: Long) {
        if (!isComplete) {
            return
        }
        LogUtil.i(TAG, "OnWhiteboardInstanceRemoved: streamId=$streamId")
        // Two passes: all listeners get the stream-removed event before any of them gets
        // share-stopped for the same id.
        whiteboardServiceCallBackList.forEach {
            it.onWhiteboardStreamRemoved(streamId)
        }

        whiteboardServiceCallBackList.forEach {
            it.onWhiteboardShareStopped(streamId)
        }


    }

    override fun OnWhiteboardStreamAdded(streamId: Long) {
        LogUtil.d(TAG, "OnWhiteboardStreamAdded: streamId=$streamId")
    }

    override fun OnWhiteboardStreamRemoved(streamId: Long) {
        LogUtil.d(TAG, "OnWhiteboardStreamRemoved: streamId=$streamId")
    }

    /**
     * 白板服务回调，所有方法默认为空实现
     */
    interface WhiteboardCallBack {
        /**
         * The empty default bodies let a listener override only the events it needs.
         */
        fun onAddFigure(streamId: Long, shapeInfo: String) {}

        fun onClear(streamId: Long, shapeInfo: String) {}

        /**
         * Fired when a new whiteboard instance has a nonzero associate id.
         */
        fun onCommentStarted(groupId: Long, providerId: Long) {}

        fun onDelFigure(streamId: Long, shapeInfo: String) {}

        fun onDeleteLaserPointer(streamId: Long, user: Long) {}

        fun onResize(streamId: Long, page: Int, width: Int, height: Int) {}

        fun onTurnToPage(status: Long, extra: Long, streamId: Long, page: Int) {}

        fun onUpdateLaserPointer(streamId: Long, user: Long, data: String) {}

        fun onWhiteboardShapeInfoUpdated(
            streamId: Long,
            figureId: Long,
            page: Int,
            user: Long,
            shapeInfo: String?
        ) {}

        /**
         * Fired when a new instance has associate id 0, carrying the page size reported with it.
         */
        fun onWhiteboardShareStarted(groupId: Long, providerId: Long, pageWidth: Long, pageHeight: Long) {}

        fun onWhiteboardShareStopped(streamId: Long) {}

        fun onWhiteboardStreamAdded(streamId: Long) {}

        fun onWhiteboardStreamRemoved(streamId: Long) {}
    }

    companion object {
        /**
         * Shared by both the android Log and LogUtil calls above.
         */
        private const val TAG = "WhiteboardService"
    }
}
