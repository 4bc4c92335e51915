/*
 * Declares login: turning a string into a UmsToken that may be null, logging in with it through
 * optional lambdas, and logging out via a callback.
 */
package com.sellelor.sdk.service.base

import com.sellelor.sdk.callback.GnetCallback
import com.sellelor.sdk.login.data.Account
import com.sellelor.sdk.login.data.UmsToken

interface ILoginService {

    fun formTangStr(tangStr: String): UmsToken?

    fun login(umsToken: UmsToken, type: Int, success: ((Account) -> Unit)?, error: ((code:Int, msg: String) -> Unit)?)

    fun logout(callback: GnetCallback<Boolean>)

}
