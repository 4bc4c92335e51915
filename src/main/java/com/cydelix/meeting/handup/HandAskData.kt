/*
 * Holds a hand state with an optional text or media question; states 1 and 2 count as raised.
 */
package com.cydelix.meeting.handup

import com.cydelix.media.GNetMedia

/**
 * 举手提问数据
 */
data class HandAskData(
    val handState: Int,
    val askMsg: String? = null,
    val askMedia: GNetMedia? = null
) {
    val isHanded: Boolean
        get() {
            return handState == 1
                    || handState == 2
        }

    /**
     * True if either the text or the media part is present.
     */
    fun hasAskData(): Boolean {
        return !askMsg.isNullOrEmpty() || askMedia != null
    }
}
