/*
 * Provides a market module that never blocks anything. checkMarketBeforeEnter always calls
 * onAllowed and never onDenied, and isSupportPstn reports no support. interceptQuit returns false
 * without calling onQuit, and the meeting lifecycle hooks do nothing.
 */
package com.sellelor.onemeeting.proxy

import android.content.Context
import android.view.ViewGroup

import com.cydelix.modules.market.IMarketProxy
import com.cydelix.modules.market.MeetingParam
import com.cydelix.sdk.TangInterface

class MarketProxy : IMarketProxy {
    fun startMeeting(context: Context, meetingId: Long, userName: String, password: String) {
        throw NullPointerException()
    }

    /** The signed-in user, handed over by SdkProxyManager.login. */
    fun launch(context: Context, userId: Long, displayName: String?, avatar: String) {
    }

    override fun onMeetingInit(container: ViewGroup) {
    }

    override fun onMeetingEnd() {
    }

    override fun onFloat() {
    }

    override fun onHostChanged(isHost: Boolean) {
    }

    override fun isSupportPstn(context: Context): Boolean = false

    override fun checkMarketBeforeEnter(context: Context, param: MeetingParam, onAllowed: () -> Unit, onDenied: () -> Unit) {
        // onAllowed runs synchronously, before this method returns to the caller.
        onAllowed()
    }

    override fun interceptQuit(status: TangInterface.MeetingStatus, onQuit: () -> Unit): Boolean = false

    companion object
}
