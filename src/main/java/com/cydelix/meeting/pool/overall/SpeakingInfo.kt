/*
 * Holds a user's speaking flag and time, with equality and hash based only on userId, so a set or
 * map keeps one entry per user.
 */
package com.cydelix.meeting.pool.overall

class SpeakingInfo (
    var userId: Long,
    var speakTime: Long,
    var speaking: Boolean) {

    override fun equals(other: Any?): Boolean {
        return other is SpeakingInfo && userId == other.userId
    }

    override fun hashCode(): Int {
        return userId.hashCode()
    }
}
