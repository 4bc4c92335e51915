/*
 * Reads which live channel to play from a meeting config item, and defines the live status,
 * broadcast type and channel constants used with it. The meeting service is taken from the shared
 * service map, so later lookups reuse one instance. getCurrentChannel parses the config item as
 * JSON. It falls back to CHANNEL_MY when the item is empty or cannot be parsed.
 */
package com.cydelix.meeting.channel

import android.text.TextUtils
import com.sellelor.common.utils.LogUtil
import com.cydelix.service.MeetingService
import com.cydelix.service.ServiceManager
import com.cydelix.service.base.BaseService
import org.json.JSONObject

class LiveChannelService : BaseService() {
    // Creates and registers the service on first use
    private val meetingService: MeetingService by lazy {
        if (ServiceManager.serviceMap[MeetingService::class.java] == null) {
            ServiceManager.serviceMap[MeetingService::class.java] = MeetingService::class.java.newInstance()
        }
        ServiceManager.serviceMap[MeetingService::class.java] as MeetingService
    }

    companion object {
        const val TAG = "LiveChannel"

        const val LIVE_STATUS_CREATED = 0 //直播补创建
        const val LIVE_STATUS_START = 1 //开始直播
        const val LIVE_STATUS_END = 2 //直播结束
        const val LIVE_STATUS_MERGING = 3 //合流中
        const val LIVE_STATUS_PLAYING = 4 //直播中
        const val LIVE_STATUS_NO_PLAY = 5 //直播未开始播放
        const val LIVE_STATUS_CLOSED = 6 //无直播

        const val BROADCAST_TYPE_NORMAL = 0 //普通non-hd接口上报的状态
        const val BROADCAST_TYPE_PARENT = 1 //主通道上报broadcast_1通道状态
        const val BROADCAST_TYPE_CHILD = 2 //子通道上报broadcast_2通道状态

        const val CHANNEL_MY = 1 //有个人直播/转播，播放自己直播
        const val CHANNEL_PARENT = 2 //播放上级会议直播
    }

    fun getCurrentChannel(): Int {
        val config = meetingService.getConfigDataItem(135L)
        // Default used when the config item is null or empty, or when parsing below fails; an
        // empty item therefore returns 1.
        var channel = CHANNEL_MY
        try {
            if (!TextUtils.isEmpty(config)) {
                // Expects a JSON object with a numeric "channel" field; a missing or non-numeric
                // field throws, which the catch below handles.
                channel = JSONObject(config).getInt("channel")
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            LogUtil.e(TAG, "get channel config error, ${e.message}", e)
        }
        return channel
    }
}
