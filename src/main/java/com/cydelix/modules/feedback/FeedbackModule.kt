/*
 * Lets a host register one feedback proxy, then reports whether feedback can be offered.
 */
package com.cydelix.modules.feedback

import com.cydelix.TangSdkApp
import com.cydelix.modules.Modules

/**
 * 问题反馈模块
 */
interface FeedbackModule {

    var feedbackProxy: IFeedbackProxy?

    fun initFeedback(feedback: IFeedbackProxy) {
        this.feedbackProxy = feedback
    }

    fun isFeedbackInited(): Boolean = feedbackProxy != null

    /**
     * Reads the shared Modules state, not this instance's proxy, plus the qsConfig feedback
     * switch.
     */
    fun feedbackEnable(): Boolean = Modules.isFeedbackInited() && TangSdkApp.qsConfig.feedbackEnabled()
}
