/*
 * Holds one indexed group of media models together with a layout value, and its index and list can
 * be reassigned.
 */
package com.cydelix.meeting.pool.control

data class MediaList(
    var index: Int = 0,
    val layout: Int = 0,
    var list: List<MediaModel>?
) {
    override fun toString(): String {
        return "MediaList{" +
                "index=" + index +
                ", layout=" + layout +
                ", list=" + list +
                '}'
    }
}
