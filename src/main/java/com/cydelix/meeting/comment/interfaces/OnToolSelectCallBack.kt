/*
 * Receives the tool type string a picker chose, such as "line".
 */
package com.cydelix.meeting.comment.interfaces

interface OnToolSelectCallBack {
    fun onToolTypeChange(tooltype:String)
}
