/*
 * Singleton role table for the cloud configuration. On first access it registers ids 4, 5, 26 and
 * 6 with display names read from string resources, so TangSdkApp.appContext must be usable by
 * then. Id 6 is labelled as guest here.
 */
package com.cydelix.meeting.role

import com.cydelix.TangSdkApp
import com.cydelix.meeting.bean.UserRole
import com.cydelix.tangmeeting.R

object LiveRoleController : RoleController() {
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
            val guest = UserRole(6, getString(R.string.gnet_guest), "")

            roleMap.apply {
                put(host.roleId, host)
                put(mainSpeaker.roleId, mainSpeaker)
                put(coHost.roleId, coHost)
                put(guest.roleId, guest)
            }
        }

    }

    /**
     * Plain map lookup, which gives null for any id other than the four registered above.
     */
    override fun getRoleById(id: Int): UserRole? {
        return roleMap[id]
    }
}
