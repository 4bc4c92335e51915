/*
 * Receives a chosen color, passed as a string value.
 */
package com.cydelix.meeting.comment.interfaces

interface OnColorSelectCallBack {
    fun onColorChange(color:String)
}
