/*
 * Declares whiteboard sharing for a subclass of BaseService. A share is started with a page scale
 * and a size and stopped by id. Comments, figures, shape updates and a timestamped laser pointer
 * are addressed by ids and page ids. Listeners are registered through the whiteboard callbacks.
 */
package com.cydelix.service.base

import com.cydelix.service.WhiteboardService
import com.tang.meetingsdk.IComment
import com.tang.meetingsdk.bean.CommentInfo
import com.tang.meetingsdk.bean.StreamInfo

abstract class IWhiteboardService : BaseService() {

    abstract fun startShare(pageScale : Long, width: Long, height: Long) : Boolean

    abstract fun stopShare(id: Long) : Boolean

    /**
     * Nullable, so callers get null when no whiteboard stream is available.
     */
    abstract fun getWhiteboardStream(): StreamInfo?

    abstract fun hasWhiteboard(): Boolean

    /**
     * Each laser position carries a timestamp; deleteLaserPoint takes a time value too.
     */
    abstract fun updateLaserPointer(timestamp: Long, x: Double, y: Double)

    abstract fun getComment(id: Long): IComment?

    abstract fun getFigureId(key: Long): Long

    abstract fun getCommentInfo(id: Long, pageId: Int): CommentInfo?

    abstract fun elementDeleted(id: Long, pageId: Long)

    abstract fun deleteLaserPoint(currentTimeMillis: Long)

    abstract fun updateShapeInfo(deviceType: Long, pageId: Long, info: String)

    abstract fun addWhiteboardCallback(callback: WhiteboardService.WhiteboardCallBack?)

    abstract fun removeWhiteboardCallback(callback: WhiteboardService.WhiteboardCallBack?)


}
