/*
 * Pairs a Login result with a session ID; both start null.
 */
package com.sellelor.sdk.bean

import com.sellelor.sdk.login.data.Login

class LoginData {
    var data: Login? = null
    var sessionId: String? = null
}
