/*
 * Int codes for three display states: shown and shrunk, shown and open, or hidden.
 */
package com.cydelix.meeting.comment.bean

object CommentToolStatus {
    const val SHOW_AND_SHRINK = 0 //显示，收缩
    const val SHOW_AND_OPEN = 1 //显示，打开
    const val HIDE = 2  //隐藏
}
