/*
 * Declares callbacks that report team join and leave results, plus related notifications.
 */
package com.cydelix.meeting.team.vm

interface OnTeamListener {
    fun onJoinResult(result:Boolean)
    fun onMustLeave()
    fun onMustJoin(message:String)
    fun onLeaveResult(result:Boolean)
    fun onReadyEnd()
}
