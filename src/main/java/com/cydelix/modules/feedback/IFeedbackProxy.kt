/*
 * Contract for a feedback implementation: initialise, open feedback or report screens, and receive
 * user details.
 */
package com.cydelix.modules.feedback

import android.app.Activity

/**
 * 问题反馈
 */
interface IFeedbackProxy {
    fun init()
    /**
     * [activity]
     * [inMeeting] 是否会议中
     * [source] 可以不传(空)
     */
    fun openFeedback(activity: Activity, inMeeting: Boolean = false, source: String = "")
    fun openReport(activity: Activity)

    /**
     * Only userId is nullable; omitted text fields default to empty strings.
     */
    fun setUserConfig(
        userId: Int? = 0,
        userName: String = "",
        userPhone: String = "",
        userEmail: String = ""
    )
}
