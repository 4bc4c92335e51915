package com.sellelor.onemeeting.proxy

import android.app.Activity
import android.content.Intent
import com.cydelix.modules.feedback.IFeedbackProxy
import com.sellelor.uc.activity.settings.FeedBackActivity

/**
 * The meeting's feedback module (Modules.initFeedback): its "more" sheet's feedback entry and a chat
 * message's report open the app's own feedback screen, in report mode for a report.
 */
class FeedbackProxy : IFeedbackProxy {
    override fun init() {}

    override fun openFeedback(activity: Activity, inMeeting: Boolean, source: String) {
        activity.startActivity(Intent(activity, FeedBackActivity::class.java))
    }

    override fun openReport(activity: Activity) {
        activity.startActivity(Intent(activity, FeedBackActivity::class.java).putExtra("isReport", true))
    }

    override fun setUserConfig(userId: Int?, userName: String, userPhone: String, userEmail: String) {}
}
