/*
 * Shared preference store that opens the private "gnet_account" file on first access, using
 * LoginSdk's context.
 */
package com.sellelor.sdk.login.resp

import com.sellelor.sdk.LoginSdk
import com.sellelor.sdk.login.util.PreferenceHelper

object PreferenceManager : PreferenceHelper() {
    private const val SP_NAME = "gnet_account"

    init {
        init(LoginSdk.getAppContext(),SP_NAME)
    }
}
