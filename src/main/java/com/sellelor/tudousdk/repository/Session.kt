package com.sellelor.tudousdk.repository

/**
 * The signed-in user of the tasks service: session id, user id, the user's resource id, and the server's base URL.
 */
data class Session(val sessionId: String, val userId: Long, val userResId: Long, val serverIp: String)
