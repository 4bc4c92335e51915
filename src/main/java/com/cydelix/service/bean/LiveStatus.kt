/*
 * Long codes for live actions, from NONE (0) through RESUME (6).
 */
package com.cydelix.service.bean

object LiveStatus {
    const val NONE = 0L
    const val START = 1L
    const val CHANGE_LAYOUT = 2L
    const val QUERY = 3L
    const val STOP = 4L
    const val PAUSE = 5L
    const val RESUME = 6L
}
