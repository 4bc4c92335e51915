/*
 * Contract for an annotation web view: loading and stopping by stream, page turns, laser and
 * figure updates, graffiti and scene data, size changes, tool and colour switches, and lookup of
 * the IComment for a stream.
 */
package com.cydelix.comment.view

import com.cydelix.comment.jsrequest.PaintDataBean
import com.tang.meetingsdk.IComment

interface ICommentWebView {

    /**
     * 加载访问地址
     */
    fun startLoad(streamId: Long?)

    /**
     * 停止加载
     */
    fun stopView()

    /**
     * web 加载完毕执行的方法
     */
    fun whiteboardLoaded()

    /**
     * 翻页
     */
    fun turnToPage(pageId: Long, page: Int)

    /**
     * 更新激光笔 数据
     */
    fun updateLaser(data: String)

    /**
     * 页面销毁，监听
     */
    fun destory()

    fun onUpdateLaserData(x: Double, y: Double)

    fun onAddArrowLaser(figureId: Long, data: String)

    fun onDelArrowLaser(figureId: Long)

    fun onElementDeleted(figureId: Long)

    // 主动拉去图元
    fun pullFigure(figureId: Long)

    fun onUpdateDrawData(data: PaintDataBean)

    fun onUpdateSceneData(figureId: Long, data: String)

    fun onStreamSizeChanged(width: Long, height: Long)

    fun useTools(choose: String?)

    fun changeColorStyle(color: String?)

    //是否可以批注
    fun drawAvailable(value: String)

    fun userRoleUpdate(data: String)

    fun loadJs(js: String)

    fun getFigureId(): Long

    /**
     * streamId may be null; DesktopCommentWebView answers null in that case unless it already
     * holds a comment.
     */
    fun getComment(streamId: Long?): IComment?

    fun setJsBridge(bridge: CommentJsBridge?)
}
