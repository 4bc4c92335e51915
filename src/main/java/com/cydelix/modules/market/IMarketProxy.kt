/*
 * Hooks a market layer implements to follow the meeting lifecycle, answer PSTN support, gate
 * meeting entry through callbacks, and veto quitting.
 */
package com.cydelix.modules.market

import android.content.Context
import android.view.ViewGroup
import com.cydelix.sdk.TangInterface

/**
 * checkMarketBeforeEnter answers through its onAllowed or onDenied callback instead of a return
 * value, so the decision need not be immediate.
 */
interface IMarketProxy {

    /**
     * 会议初始化
     */
    fun onMeetingInit(container: ViewGroup)

    /**
     * 会议结束
     */
    fun onMeetingEnd()

    fun onFloat()

    fun onHostChanged(isHost: Boolean)

    /**
     * 是否支持 PSTN
     */
    fun isSupportPstn(context: Context): Boolean
    /**
     * 检查其他版本VMR
     * 允许时执行 [onAllowed]，否则执行 [onDenied]
     */
    fun checkMarketBeforeEnter(context: Context, param: MeetingParam, onAllowed: () -> Unit, onDenied: () -> Unit)

    /**
     * 尝试拦截退出
     * 如果需要拦截退出则返回 true，否则返回false
     */
    fun interceptQuit(status: TangInterface.MeetingStatus, onQuit: () -> Unit): Boolean
}
