package com.cydelix.config

/**
 * The immersive mode of a meeting as the meeting's config item 136 holds it in JSON: status 1 while
 * the mode runs and 0 when stopped, and the user id of whoever started it (null once stopped).
 */
class MeetingImmersiveConfig {
    var status: Int = 0
    var operator: Long? = null
}
