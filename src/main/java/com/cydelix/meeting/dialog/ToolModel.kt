package com.cydelix.meeting.dialog

/**
 * One entry of the "more" tool sheet: its menu type (ToolMoreDialog.MenuType), icon and text;
 * showTip marks it with a tip dot, isOn with num shows a count on it, isImplementEnable marks a
 * beta entry whose beta label can be tapped.
 */
data class ToolModel(
    val type: Int,
    val img: Int,
    val txt: String,
    val showTip: Boolean = false,
    val isOn: Boolean = false,
    val num: Long = 0,
    val isImplementEnable: Boolean = false
)
