/*
 * Queries finished and then active interactions for the current conference. It returns early when
 * the user is the host, or when conference or user info is missing.
 */
package com.sellelor.interaction

import com.sellelor.interaction.data.CurrentInteractionReq

/**
 * 方法说明： 向 Service 查询当前是否有正在进行的互动，或未注销的互动结果
 */
private suspend fun queryInteraction() {
    if(RealInteraction.callback?.isHost() == true) return
    if (RealInteraction.confInfo == null || RealInteraction.userInfo == null) return
    val data = CurrentInteractionReq(
        RealInteraction.confInfo!!.tempConfId,
        RealInteraction.confInfo!!.conferenceId,
        RealInteraction.userInfo!!
    )
    RealInteraction.queryFinishedInteraction()
    RealInteraction.queryActiveInteraction(data)
}
