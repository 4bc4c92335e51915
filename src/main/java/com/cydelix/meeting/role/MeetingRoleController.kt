/*
 * Singleton role table used when the configuration is not cloud. Its first access fills roleMap
 * with ids 4, 5, 26 and 6 and names from string resources. It matches the live table except that
 * id 6 is labelled participant rather than guest.
 */
package com.cydelix.meeting.role

import com.cydelix.TangSdkApp
import com.cydelix.meeting.bean.UserRole
import com.cydelix.tangmeeting.R

object MeetingRoleController : RoleController() {
    init {
        TangSdkApp.appContext.apply {
            val host = UserRole(4, getString(R.string.gnet_host), "")
            val mainSpeaker = UserRole(
                5,
                getString(R.string.gnet_main_speaker),
                ""
            )
            val coHost =
                UserRole(26, getString(R.string.gnet_co_host), "")
            // Id 6 carries the participant name, which is where this table and LiveRoleController
            // differ.
            val participant = UserRole(
                6,
                getString(R.string.gnet_participant),
                ""
            )

            roleMap.apply {
                put(host.roleId, host)
                put(mainSpeaker.roleId, mainSpeaker)
                put(coHost.roleId, coHost)
                put(participant.roleId, participant)
            }
        }

    }

    /**
     * Returns null for an id that is not one of the four put into roleMap.
     */
    override fun getRoleById(id: Int): UserRole? {
        return roleMap[id]
    }
}
