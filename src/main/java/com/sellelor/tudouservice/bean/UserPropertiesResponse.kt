/*
 * Holds user property flags from a response; deploymentType and conferenceType are body
 * properties, so they start at 0 and are left out of equals, hashCode, copy and toString.
 */
package com.sellelor.tudouservice.bean

data class UserPropertiesResponse(
    val beeVersion: Int,
    val cloud_disk_type: Int,
    val dialout_status: Int,
    val isSeegle: Int,
    val is_allow_change_pwd: Int,
    val is_use_suffix: Int,
    val login_name_suffix: String,
    val pbx_status: Int,
    val remote_assistant: Int,
    val siteResetPwd: Int,
    val visable: List<String>) {
    /**
     * The getter returns the stored value in both branches.
     */
    var deploymentType:Int = 0
        get() {
            if (field == 0) {return 0 }
            return field
        }

    var conferenceType:Int = 0
        get() {
            if (field == 0) { return 0 }
            return field
        }
}
