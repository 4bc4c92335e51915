package com.cydelix.data

/**
 * Answer of joining a meeting by its UUID (a meeting handed over from another device): the join URL
 * the meeting is then joined with.
 */
class JoinData {
    var joinurl: String? = null
}
