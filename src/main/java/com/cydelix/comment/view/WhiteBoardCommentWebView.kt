/*
 * Shows whiteboard annotations in a web view by tying the base comment view to the shared
 * WhiteboardService. Construction registers this view as a service callback and starts loading the
 * service's current whiteboard stream, caching that stream's IComment and page size. After that,
 * service callbacks pass figure, laser, page and resize events either to base-class rendering
 * methods or to the cached IComment. Share start and stop toggle visibility and the stream id, and
 * stop also drops the cached IComment. Detaching from the window unregisters the callback.
 */
package com.cydelix.comment.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.sellelor.common.utils.LogUtil
import com.sellelor.common.utils.helper.DisplayHelper
import com.cydelix.comment.bean.Container
import com.cydelix.comment.bean.PageSizeBean
import com.cydelix.comment.bean.Remote
import com.cydelix.comment.jsrequest.PaintDataBean
import com.cydelix.sdk.utils.CommonUtil
import com.cydelix.service.ServiceManager
import com.cydelix.service.WhiteboardService
import com.tang.meetingsdk.IComment

open class WhiteBoardCommentWebView : BaseCommentWebView, WhiteboardService.WhiteboardCallBack {

	constructor(context: Context) : super(context) {
		init(context)
	}

	constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
		init(context)
	}

	/**
	 * Filled by startLoad and cleared only in onWhiteboardShareStopped; while it is set,
	 * getComment returns it for any stream id.
	 */
	private var whiteboardComment: IComment? = null

	/**
	 * A cached IComment wins over a service lookup, so a different streamId is ignored while one
	 * is cached; with no cache and a null id the result is null.
	 */
	override fun getComment(streamId: Long?): IComment? {
		if (null != whiteboardComment) {
			return whiteboardComment
		} else if (null != streamId) {
			return whiteboardService.getComment(streamId)
		}
		return null
	}

	override fun isWhiteBoard(): Boolean = true

	// Fetches the shared WhiteboardService, creating and registering it on first use
	private val whiteboardService: WhiteboardService by lazy {
		// The service is created by reflection only when the map has no entry, so later reads of
		// this key get the same shared instance.
		if (ServiceManager.serviceMap[WhiteboardService::class.java] == null) {
			ServiceManager.serviceMap[WhiteboardService::class.java] = WhiteboardService::class.java.newInstance()
		}
		ServiceManager.serviceMap[WhiteboardService::class.java] as WhiteboardService
	}

	/**
	 * The callback is registered before loading; with no current whiteboard stream, null is passed
	 * and startLoad does nothing.
	 */
	private fun init(context: Context) {
		whiteboardService.addWhiteboardCallback(this)
		startLoad(whiteboardService.getWhiteboardStream()?.streamId)
	}

	override fun startLoad(streamId: Long?) {
		// A null id skips everything, including super.startLoad.
		if (null != streamId) {
			whiteboardComment = getComment(streamId)
			// Page index falls back to 0 when no IComment was found.
			val whiteboardPage = whiteboardService.getCommentInfo(streamId, whiteboardComment?.CurrentPage()
					?: 0)
			// Page size is assigned before handing off to super.startLoad.
			streamWidth = whiteboardPage.width
			streamHeight = whiteboardPage.height
			LogUtil.i("BaseCommentWebView", "width= $streamWidth, height= $streamHeight")
			super.startLoad(streamId)
		}
	}


	/*******************************************
	 * WhiteboardCallBack
	 *******************************************/

	override fun onClear(streamId: Long, data: String) {
		onClear()
	}

	override fun onDeleteLaserPointer(streamId: Long, pageId: Long) {
		delLaser()
	}

	override fun onDelFigure(streamId: Long, data: String) {
		onDelFigure(data)
	}

	override fun onAddFigure(streamId: Long, data: String) {
		notifyDataReceived(data)
	}


	override fun onElementDeleted(id: Long) {
		LogUtil.d("BaseCommentWebView", "onElementDeleted $id")
		whiteboardComment?.RemoveGraphic(id)
	}

	override fun onTurnToPage(streamId: Long, num: Long, pageId: Long, pageNum: Int) {
		turnToPage(pageId, pageNum)
	}

	override fun onResize(streamId: Long, pageId: Int, width: Int, height: Int) {
		// Example: a 1080x1920 px view at density 3.0 gives a 360 wide, 640 high container; toInt
		// truncates any fraction.
		streamWidth = width.toLong()
		streamHeight = height.toLong()
		val density = DisplayHelper.getDensity(context)
		// Both Container and Remote receive height first, then width.
		val pageSize = PageSizeBean(
				Container(((measuredHeight / density).toInt()), ((measuredWidth / density).toInt())),
				Remote(height, width)
		)
		LogUtil.d("BaseCommentWebView", "onResize ${gson.toJson(pageSize)}")
		onPageReSize(gson.toJson(pageSize))
	}

	override fun pullFigure(streamId: Long) {
		// Does nothing until an IComment is cached.
		whiteboardComment?.run {
			LogUtil.i("BaseCommentWebView", "pullFigure :$streamId")
			// The Long id is narrowed to Int, which keeps only its low 32 bits.
			PullGraphics(streamId.toInt())
		}
	}

	override fun onWhiteboardShareStopped(streamId: Long) {
		LogUtil.i("BaseCommentWebView", "onWhiteboardShareStopped:$streamId")
		visibility = View.GONE
		// With both cleared, the next getComment call has to go back to the service by stream id.
		this.streamId = null
		whiteboardComment = null
	}

	override fun onWhiteboardShareStarted(streamId: Long, num: Long, width: Long, height: Long) {
		LogUtil.i("BaseCommentWebView", "onWhiteboardShareStarted:$streamId")
		visibility = View.VISIBLE
		this.streamId = streamId
		// The IComment cache is not refilled here; only startLoad fills it.
		onStreamSizeChanged(width, height)
	}

	override fun onUpdateSceneData(i: Long, data: String) {
		whiteboardComment?.UpdateShapeInfo(i, data)
	}

	override fun onUpdateLaserPointer(streamId: Long, pageId: Long, data: String) {
		updateLaser(data)
	}

	override fun onAddArrowLaser(streamId: Long, data: String) {
		whiteboardComment?.UpdateArrowLaserInfo(streamId, data)
	}

	override fun onDelArrowLaser(streamId: Long) {
		whiteboardComment?.RemoveArrowLaserInfo(streamId)
	}

	override fun onUpdateLaserData(x: Double, y: Double) {
		whiteboardComment?.UpdateLaserPointer(x, y)
	}

	override fun whiteboardLoaded() {}

	override fun onUpdateDrawData(data: PaintDataBean) {
		LogUtil.i("BaseCommentWebView", "onUpdateDrawData: figureId=$data")
		// runCatching captures any exception from AddGraffiti or the point conversion, and its
		// result is discarded, so a bad stroke fails silently.
		whiteboardComment?.runCatching {
			AddGraffiti(data.figureId, data.data.color, data.data.style.toLong(), data.data.width.toLong(), CommonUtil.vector4Point(data.data.points))
		}
	}

	override fun onDetachedFromWindow() {
		super.onDetachedFromWindow()
		destory()
		// Unregistering stops the shared service from calling into this view after it leaves the
		// window.
		whiteboardService.removeWhiteboardCallback(this)
	}

}
