package com.sellelor.onemeeting.proxy

import android.content.Context

import com.cydelix.modules.market.IMarketProxy

class MarketProxy : IMarketProxy {
    fun startMeeting(context: Context, meetingId: Long, userName: String, password: String) {
        throw NullPointerException()
    }

    companion object
}
