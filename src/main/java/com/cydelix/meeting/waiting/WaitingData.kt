package com.cydelix.meeting.waiting

import com.cydelix.service.bean.GNetUser

data class WaitingData(
    var userId: Long,
    var user: GNetUser? = null,
    var unReadCount: Int = 0,
){
    /**
     * Two entries are equal on userId alone; user and unReadCount are ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (other != null){
            return (other as WaitingData).userId == userId
        }
        return false
    }

    override fun hashCode(): Int {
        var result = userId.hashCode()
        result = 31 * result + (user?.hashCode() ?: 0)
        result = 31 * result + unReadCount.hashCode()
        return result
    }


}
