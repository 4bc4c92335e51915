package app.calendar.login

import com.sellelor.uc.base.common.ReturnMessage
import com.sellelor.uc.base.common.SessionManager2

/**
 * The calendar SDK's sign-in: the caller's user id and token go to the UC login as account and password.
 */
class SdkLogin internal constructor() {

    fun login(userId: String, token: String): ReturnMessage {
        return SessionManager2.getInstance().login(userId, token, "", 1, false)
    }
}

private val sdkLogin = SdkLogin()

fun getInstance(): SdkLogin = sdkLogin
