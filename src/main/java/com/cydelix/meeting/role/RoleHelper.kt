/*
 * Turns role constants into display titles. The init method picks a role table once, and each
 * getter converts a UserCustomizedRole constant to an int and asks that table for its name. Any
 * getter returns null when the id is not registered.
 */
package com.cydelix.meeting.role

import com.cydelix.service.ConfigService
import com.cydelix.service.bean.UserCustomizedRole

object RoleHelper {
    /**
     * Every title getter dereferences this, so calling one before init() throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var roleController: RoleController

    /**
     * @return 主持人
     */
    fun getHostTitle(): String? {
        return roleController.getRoleById(UserCustomizedRole.ROLE_HOST.toInt())?.roleName
    }

    /**
     * @return 联席主持人
     */
    fun getJointHostTitle(): String? {
        return roleController.getRoleById(UserCustomizedRole.ROLE_JOINT_HOST.toInt())?.roleName
    }

    /**
     * @return 主讲人
     */
    fun getMainSpeakerTitle(): String? {
        return roleController.getRoleById(UserCustomizedRole.ROLE_SPEAKER.toInt())?.roleName
    }

    /**
     * @return 参会人/与会者
     */
    fun getParticipantTitle(): String? {
        return roleController.getRoleById(UserCustomizedRole.ROLE_ATTENDEE.toInt())?.roleName
    }

    fun init() {
        // With a cloud configuration the participant-level title comes from the guest label;
        // otherwise it comes from the participant label.
        this.roleController = if (ConfigService.isCloud()) {
            LiveRoleController
        } else {
            MeetingRoleController
        }
    }

}
