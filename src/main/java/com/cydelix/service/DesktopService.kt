/*
 * Connects the meeting SDK's desktop-sharing manager to the app's listeners. On construction it
 * registers itself with the DesktopManager and the ScreenObserver, then receives share, stream,
 * page and annotation events and passes each one to every registered DesktopServiceCallBack.
 * Annotation events arrive as SDK graphics objects, and WhiteboardGraphicsHelper turns them into
 * JSON strings before they are forwarded. Outgoing annotation calls for the laser pointer, shape
 * updates, deletions and serial numbers go through getIComment, which looks up the per-stream
 * comment object. The isComplete flag gates the annotation traffic, and release undoes the
 * registrations made in init.
 */
package com.cydelix.service

import android.util.Log
import com.sellelor.common.utils.LogUtil
import com.cydelix.meeting.pool.desktop.DesktopEventsObserver
import com.cydelix.sdk.bean.ShareCheckBean
import com.cydelix.sdk.callback.DesktopCallBack
import com.cydelix.sdk.manager.DesktopManager
import com.cydelix.sdk.manager.TangService
import com.cydelix.sdk.widget.TangGLSurfaceView
import com.cydelix.service.base.IDesktopService
import com.cydelix.service.util.ScreenObserver
import com.cydelix.service.util.WhiteboardGraphicsHelper
import com.tang.meetingsdk.IAddGraphicsData
import com.tang.meetingsdk.IComment
import com.tang.meetingsdk.IRemoveGraphicsData
import com.tang.meetingsdk.Rect
import com.tang.meetingsdk.Size
import com.tang.meetingsdk.bean.DesktopShareParam
import com.tang.meetingsdk.bean.StreamInfo
import java.util.concurrent.CopyOnWriteArrayList

class DesktopService : IDesktopService(), DesktopCallBack, ScreenObserver.ScreenStateListener {


    companion object {
        const val TAG = "DesktopService"
    }

    /**
     * The manager is created lazily from the TangService singleton, and init uses it first, so it
     * is resolved during construction.
     */
    private val desktopManager: DesktopManager by lazy {
        TangService.getInstance().desktopManager
    }
    private var isComplete = true
    /**
     * A copy-on-write list lets a callback add or remove itself while a forEach dispatch is
     * running, because each dispatch iterates over a snapshot.
     */
    private var desktopServiceCallBackList =
        CopyOnWriteArrayList<DesktopServiceCallBack>()
    /**
     * Filled by registerDesktopEvents and emptied in release. No contains check is made, so the
     * same observer can be added twice.
     */
    private val observers = ArrayList<DesktopEventsObserver>()

    /**
     * release reverses both registrations made here. Without release, the SDK manager and the
     * ScreenObserver keep a reference to this instance.
     */
    init {
        desktopManager.addDesktopCallBackList(this)
        ScreenObserver.addScreenStateListener(this)
    }

    /**
     * Every method has an empty default body, so an implementer overrides only the events it
     * needs.
     */
    interface DesktopServiceCallBack {

        fun onDesktopShareStopped(streamId: Long) {}

        /**
         * Receives only the first three of the five values that the SDK reports for a share start.
         */
        fun onDesktopShareStarted(value1: Long, value2: Long, value3: Long) {}

        fun onDesktopStreamRemoved(streamId: Long) {}

        fun onDesktopStreamAdded(streamId: Long) {}

        fun onRobShareStatus(status: Long) {}

        fun onTurnToPage(status: Long, value: Long, streamId: Long, page: Int) {}

        fun onDesktopCommentClosed(streamId: Long) {}

        fun onDesktopCommentOpened(
            value1: Long,
            streamId: Long,
            value3: Long,
            value4: Long,
            value5: Long
        ) {
        }

        fun onClear(streamId: Long, shapeInfo: String) {}

        fun onDelFigure(streamId: Long, shapeInfo: String) {}

        fun onDeleteLaserPointer(streamId: Long, user: Long) {}

        fun onAddFigure(streamId: Long, shapeInfo: String) {}

        fun onUpdateLaserPointer(streamId: Long, user: Long, data: String) {}

    }

    /**
     * Null and duplicate callbacks are ignored, so each callback receives an event only once.
     */
    fun addDestopCallback(back: DesktopServiceCallBack?) {
        if (back != null && !desktopServiceCallBackList.contains(back)) {
            desktopServiceCallBackList.add(back)
        }
    }

    /**
     * Removing a callback that was never added does nothing. Null is never stored, so a null
     * argument is never found.
     */
    fun removeDestopCallback(back: DesktopServiceCallBack?) {
        if (desktopServiceCallBackList.contains(back)) {
            desktopServiceCallBackList.remove(back)
        }
    }


    /**
     * Drops the event while isComplete is false. A null data object is logged but not forwarded.
     */
    override fun OnAddFigure(streamId: Long, data: IAddGraphicsData?) {
        if (!this.isComplete) {
            return
        }
        LogUtil.i(TAG, "OnAddFigure: streamId=$streamId")
        data?.let {
            val shapeInfo = WhiteboardGraphicsHelper.convertAddFigure2Json(streamId, it)
            desktopServiceCallBackList.forEach { callBack ->
                callBack.onAddFigure(streamId, shapeInfo)
            }
        }
    }


    /**
     * Uses the same guard and null handling as OnAddFigure, but converts with the delete-specific
     * JSON helper.
     */
    override fun OnDelFigure(streamId: Long, data: IRemoveGraphicsData?) {
        if (!this.isComplete) {
            return
        }
        LogUtil.i(TAG, "OnDelFigure: streamId=$streamId, data=$data")
        data?.let {
            val shapeInfo = WhiteboardGraphicsHelper.convertDelFigure2Json(streamId, it)
            desktopServiceCallBackList.forEach { callBack ->
                callBack.onDelFigure(streamId, shapeInfo)
            }
        }
    }

    /**
     * A clear event has no graphics object, so the JSON is built from the stream id and page
     * number alone.
     */
    override fun OnClear(streamId: Long, page: Long) {
        if (!this.isComplete) {
            return
        }
        LogUtil.i(TAG, "OnClear: streamId=$streamId, page=$page")
        val shapeInfo = WhiteboardGraphicsHelper.convertClear2Json(streamId, page)
        desktopServiceCallBackList.forEach { callBack ->
            callBack.onClear(streamId, shapeInfo)
        }
    }

    /**
     * The SDK reports integer positions, which are wrapped into a JSON string. The outgoing
     * updateLaserPointer takes doubles instead.
     */
    override fun OnUpdateLaserPointer(streamId: Long, user: Long, positionX: Int, positionY: Int) {
        if (!isComplete) {
            return
        }
        LogUtil.i(TAG, "OnUpdateLaserPointer: streamId=$streamId, user=$user")
        val shapeInfo = WhiteboardGraphicsHelper.convertUpdateLaser2Json(positionX, positionY)
        desktopServiceCallBackList.forEach { callBack ->
            callBack.onUpdateLaserPointer(streamId, user, shapeInfo)
        }
    }

    override fun OnDeleteLaserPointer(streamId: Long, user: Long) {
        if (!isComplete) {
            return
        }
        LogUtil.i(TAG, "OnDeleteLaserPointer: streamId=$streamId, user=$user")
        desktopServiceCallBackList.forEach { callBack ->
            callBack.onDeleteLaserPointer(streamId, user)
        }
    }

    /**
     * Like the other outgoing annotation methods, this silently does nothing when getIComment
     * returns null, either because isComplete is false or because the stream has no comment
     * object.
     */
    override fun deleteLaserPoint(streamId: Long) {
        val comment = getIComment(streamId)
        comment?.DeleteLaserPoint()
    }

    override fun updateLaserPointer(streamId: Long, x: Double, y: Double) {
        val comment = getIComment(streamId)
        comment?.UpdateLaserPointer(x, y)
    }

    override fun updateShapeInfo(streamId: Long, figureId: Long, shapeInfo: String) {
        val comment = getIComment(streamId)
        comment?.UpdateShapeInfo(figureId, shapeInfo)
    }

    /**
     * Checks the current desktop stream id from the manager, not a caller-supplied stream.
     */
    override val isCommentOn: Boolean get() {
        return if (!this.isComplete) {
            false
        } else desktopManager.isCommentOn(desktopManager.desktopStreamId)
    }

    /**
     * value4 and value5 are dropped here because the app-level callback takes only three values.
     */
    override fun onDesktopShareStarted(value1: Long, value2: Long, value3: Long, value4: Long, value5: Long) {
        desktopServiceCallBackList.forEach { callBack ->
            callBack.onDesktopShareStarted(value1, value2, value3)
        }
    }

    override fun onDesktopShareStopped(streamId: Long) {
        desktopServiceCallBackList.forEach { callBack ->
            callBack.onDesktopShareStopped(streamId)
        }
    }

    override fun onDesktopStreamAdded(streamId: Long) {
        desktopServiceCallBackList.forEach { callBack ->
            callBack.onDesktopStreamAdded(streamId)
        }
    }

    override fun onDesktopStreamRemoved(streamId: Long) {
        desktopServiceCallBackList.forEach { callBack ->
            callBack.onDesktopStreamRemoved(streamId)
        }
    }

    /**
     * This and the other empty overrides accept the SDK events that this service does not pass on.
     */
    override fun OnPageRemove(value1: Long, value2: Long, value3: Long, value4: Int) {
    }

    /**
     * value is passed through unchanged alongside status, streamId and page.
     */
    override fun OnTurnToPage(status: Long, value: Long, streamId: Long, page: Int) {
        if (!this.isComplete) {
            return
        }
        LogUtil.i(TAG, "OnTurnToPage: status=$status, streamId=$streamId, page=$page")
        desktopServiceCallBackList.forEach { callBack ->
            callBack.onTurnToPage(status, value, streamId, page)
        }
    }

    override fun OnDesktopShareRect(streamId: Long, rect: Rect?) {
    }

    override fun OnRobShareStatus(status: Long) {
        desktopServiceCallBackList.forEach { callBack ->
            callBack.onRobShareStatus(status)
        }
    }

    /**
     * The comment open and close events are gated by isComplete, but the share and stream events
     * above are not.
     */
    override fun onDesktopCommentClosed(streamId: Long) {
        if (!this.isComplete) {
            return
        }
        LogUtil.i(TAG, "onDesktopCommentClosed: streamId=$streamId")
        desktopServiceCallBackList.forEach { callBack ->
            callBack.onDesktopCommentClosed(streamId)
        }
    }

    override fun onDesktopCommentOpened(value1: Long, streamId: Long, value3: Long, value4: Long, value5: Long) {
        if (!this.isComplete) {
            return
        }
        LogUtil.i(TAG, "onDesktopCommentOpened: streamId=$streamId")
        desktopServiceCallBackList.forEach { callBack ->
            callBack.onDesktopCommentOpened(value1, streamId, value3, value4, value5)
        }
    }

    override fun OnDesktopShareStopFailed(value1: Long, value2: Long, value3: Long) {
        LogUtil.i(TAG, "OnDesktopShareStopFailed(), $value1, $value2, $value3")
    }

    override fun onDesktopDeviceStatus(streamId: Long, status: Int) {
    }

    /**
     * Falls back to 0 when there is no desktop stream or when its sourceId is null.
     */
    override val desktopShareUserId: Long get() {
        return desktopManager.desktopStream?.sourceId ?: 0
    }

    /**
     * Passes null to openComment; the result is whatever the manager returns.
     */
    override fun openComment(): Boolean {
        return desktopManager.openComment(null)
    }

    /**
     * Returns the next serial from the stream's comment object, or 0 when no comment object is
     * available.
     */
    override fun getFigureId(streamId: Long): Long {
        val comment = getIComment(streamId)
        comment?.let {
            return it.GetNextSerial()
        }
        return 0
    }

    override fun checkShare(): ShareCheckBean {
        val checkBean = desktopManager.checkShare()
        return checkBean
    }

    override fun stopShare(streamId: Long): Boolean {
        return false
    }

    /**
     * Rendering goes into the supplied TangGLSurfaceView. The view is stopped through one of the
     * two stopView overloads below.
     */
    override fun startView(streamId: Long, surfaceView: TangGLSurfaceView) {
        desktopManager.startDesktopView(streamId, surfaceView)
    }

    override fun stopView(streamId: Long) {
        desktopManager.stopView(streamId)
    }

    override fun stopView(streamId: Long, value: Long) {
        desktopManager.stopView(streamId, value)
    }

    override fun elementDeleted(streamId: Long, figureId: Long) {
        val comment = getIComment(streamId)
        comment?.RemoveGraphic(figureId)
    }

    override fun OnCanUndoChanged(streamId: Long, canUndo: Boolean) {
    }

    override fun OnCanRedoChanged(streamId: Long, canRedo: Boolean) {
    }

    override fun OnPageAdd(value1: Long, value2: Long, value3: Long, value4: Int, value5: Int, value6: Int) {
    }

    override fun OnResize(streamId: Long, value1: Int, value2: Int, value3: Int) {
    }

    override fun OnDesktopViewSize(streamId: Long, size: Size?) {
    }

    /**
     * This is the single point that gates every outgoing comment operation. While isComplete is
     * false it returns null without asking the manager.
     */
    override fun getIComment(streamId: Long): IComment? {
        if (!this.isComplete) {
            return null
        }
        return desktopManager.getComment(streamId)
    }

    override val desktopStreamId: Long get() {
        return desktopManager.desktopStreamId
    }

    override val desktopStream: StreamInfo? get() {
        return desktopManager.desktopStream
    }

    override fun startShareScreen(desktopParam: DesktopShareParam): Boolean {
        return desktopManager.startShare(1L, desktopParam)
    }

    override fun stopShareScreen(): Boolean {
        return desktopManager.stopShare(0L)
    }

    /**
     * A stream id of 0 or less is treated as having no desktop share. For example, an id of 0
     * returns false.
     */
    override fun hasDesktop(): Boolean {
        return desktopStreamId > 0
    }

    /**
     * Calls the parent release first, then detaches from the SDK and the screen observer and
     * clears both listener lists, so no later event reaches an old listener.
     */
    override fun release() {
        super.release()
        desktopManager.removeDesktopCallBackList(this)
        observers.clear()
        desktopServiceCallBackList.clear()
        ScreenObserver.removeScreenStateListener(this)
    }

    override fun registerDesktopEvents(observer: DesktopEventsObserver) {
        observers.add(observer)
    }

    override fun unregisterDesktopEvents(observer: DesktopEventsObserver) {
        observers.remove(observer)
    }

    /**
     * Only a share that this user owns is stopped when the screen turns off; a remote user's share
     * keeps running.
     */
    override fun onScreenOff() {
        Log.d(TAG, "screen is off")
        if (isDesktopShareBySelf()) {
            stopShareScreen()
        }
    }

    override fun onScreenOn() {
        Log.d(TAG, "screen is on")
    }

    /**
     * Compares the stream's sourceId with the SDK's own user ID. For example, a sourceId of 42 and
     * a self ID of 42 return true, while a null stream returns false.
     */
    fun isDesktopShareBySelf(): Boolean {
        val desktopStream = this.desktopStream
        desktopStream?.sourceId?.let {
            val userId: Long = it
            val self = TangService.getInstance().self
            if (userId == self.ID()) {
                return true
            }
        }
        return false
    }

}
