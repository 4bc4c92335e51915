/*
 * Application-wide singleton that opens its private preference file on first access.
 */
package com.cydelix.meeting.util

import com.cydelix.TangSdkApp

object PreferenceManager : PreferenceHelper() {

    private const val SP_NAME = "gnet_account"

    init {
        init(TangSdkApp.appContext, SP_NAME)
    }
}
