/*
 * Mutable ranking inputs for one view instance: sequence, pin index, VIP weight, speaking, invite
 * and join-host indices, plus the computed score.
 */
package com.cydelix.meeting.pool

class ViewInstancePriority {
    var sequence : Int = 0
    var topIndex : Int = 0
    var weights : Int = 0
    var speaking : Int = 0 // 发言人
    var inviteSpeaking : Int = 0 //邀请发言显示在第一屏的窗格
    var joinHost : Int = 0 //入会先显示在第一屏的窗格
    var score : Double = 0.0

    override fun toString(): String {
        return "Priority{topIndex=$topIndex, weights=$weights, sequence=$sequence, joinHost=$joinHost ,score=$score , inviteSpeaking=$inviteSpeaking }"
    }
}
