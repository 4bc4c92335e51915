/*
 * Declares the operations an interaction module needs from its host app: which activity shows the
 * interaction UI, which chat and meeting activity classes to use, the meeting's user ids and
 * profiles, sending plain or custom messages, host and public-chat state, red packet and star
 * prize updates, and statistics events.
 */
package com.sellelor.interaction

import android.app.Activity
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.sellelor.interaction.data.SendPacketRsp
import com.sellelor.interaction.model.UserInfo
import com.sellelor.interaction.statistic.StatisticEnum

/**
 * User info is delivered through a callback as a map keyed by String ids, while other members take
 * Long ids. Implementations may return null from getInteractionTarget and getPrizeLayout.
 * queryUserInfo forces an update unless told otherwise, and updateRedPacketStatus lets callers
 * omit title, amount and text.
 */
interface InteractionCallback {
    // 获取互动界面所显示的activity
    fun getInteractionTarget(): Activity?
    // 获取聊天activity类
    fun <T: AppCompatActivity> getChatActivityClass(): Class<T>
    // 获取本会议中用户id列表
    fun getAllUserId(): List<Long>
    // 获取会议/课程activity类
    fun <T : AppCompatActivity> getMeetingActivityClass(): Class<T>
    // 查询用户信息
    fun queryUserInfo(userIds: List<String>, forceUpdate: Boolean = true, callback: (Map<String, UserInfo>) -> Unit)
    // 发送消息
    fun sendMessage(type: String, content: String)
    // 发送自定义消息
    fun sendCustomMessage(type: String, content: String)
    // 发送自定义消息
    fun sendCustomMessage(type: String, content: String, rsp: SendPacketRsp, userInfo: UserInfo)
    // 当前是否为公聊
    fun isPublicChat(): Boolean
    // 当前互动内容切换
    fun onCurrentInteractionChanged(index: Int)
    // 联系主持人
    fun contactHost()
    // 红包是否启用
    fun isRedPacketEnabled():Boolean
    // 获取用户的礼物布局
    fun getPrizeLayout(userId:Long): Pair<View, View>?
    // 更新星光礼物
    fun updateStarPrize(prizes: Map<Long, Pair<Int, Int>>)
    // 添加数据统计
    fun statistic(event: StatisticEnum)
    // 是否为Host
    fun isHost():Boolean
    // 更新红包状态
    fun updateRedPacketStatus(redPacketId:String, isEnabled: Boolean, isOpened: Boolean, isClosed: Boolean,
                   title: String = "", amount:Long = 0, text:String = "")
}
