/*
 * Carries a meeting join request: the nested user's role is 1 when isHost is set, else 0; appId,
 * user_timeout and loginStatus are fixed, and config starts null.
 */
package com.cydelix.data

data class JoinRequest(
    val uuid    : String,
    val user_id : Long,
    val isHost  : Boolean,
) {

    data class User(val role: Int) {
        var name: String = ""
        var id: String = ""
        val ip: String = ""
        val client_type: Int = 1
    }

    data class Config(val conference_name:String) {
        data class Joinparam(val loginStatus: Int = 1)
        val joinparam = Joinparam()
    }

    val appId = 6
    val user_timeout = 300

    var user = User(if (isHost) 1 else 0)
    var config: Config? = null
}
