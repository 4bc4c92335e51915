/*
 * Lets the UI ask which live channel is active and whether a parent meeting has a live stream.
 * Channel queries go to the shared LiveChannelService, which is fetched from the service map or
 * created there on first use. The parent-live check reads the global meeting info directly.
 */
package com.cydelix.meeting.channel

import com.sellelor.common.mvvm.mvvm.BaseViewModel
import com.cydelix.service.ConfigService
import com.cydelix.service.ServiceManager
import java.util.Timer

class LiveChannelViewModel : BaseViewModel() {
    companion object {
        const val TAG = "LiveChannel"
    }

    // Creates and registers the service on first use
    private val liveChannelService: LiveChannelService by lazy {
        if (ServiceManager.serviceMap[LiveChannelService::class.java] == null) {
            ServiceManager.serviceMap[LiveChannelService::class.java] = LiveChannelService::class.java.newInstance()
        }
        ServiceManager.serviceMap[LiveChannelService::class.java] as LiveChannelService
    }

    private var timer: Timer? = null

    override fun onCleared() {
        timer?.cancel()
        super.onCleared()
    }

    fun getCurrentChannel(): Int {
        return liveChannelService.getCurrentChannel()
    }

    fun hasParentLive(): Boolean {
        val meetingInfo = ConfigService.meetingInfo
        // A rebroadcast value of 2 counts as a parent live; missing meeting info gives false.
        return meetingInfo != null && meetingInfo.rebroadcast == 2
    }

    fun isInChannelParent(): Boolean {
        // Re-reads the config item on every call, so the result follows the latest config rather
        // than a cached value.
        return getCurrentChannel() == LiveChannelService.CHANNEL_PARENT
    }

}
