/*
 * Describes one raised hand. Sorting puts VIP entries first, then orders by the later of hand-up
 * and speak time. Equality depends only on a key built from the user type.
 */
package com.cydelix.meeting.handup

import com.cydelix.service.bean.GNetUser
import java.math.BigInteger

/**
 * 举手数据
 */
data class HandUpData(
    var userId: Long,
    var user: GNetUser? = null,
    var state: Int = 0,
    val userType: Int = 1
) : Comparable<HandUpData> {
    var isVip: Boolean = false
    var handUpTime: BigInteger? = null
    var speakTime: BigInteger? = null
    var askJson: String? = null
    var liveId: String? = null

    private val orderPriority: BigInteger
        get() {
            val vip = if (this.isVip) BigInteger("1") else BigInteger("0")
            // Uses the larger time, or whichever one is set: hand-up 5 and speak 9 give 9, plus 1
            // if VIP; with both null the result is just the VIP value.
            return (handUpTime?.let { hand ->
                speakTime?.let { speak ->
                    hand.max(speak)
                } ?: hand
            } ?: speakTime)?.run {
                vip + this
            } ?: vip
        }

    override fun equals(other: Any?): Boolean {
        if (other !is HandUpData)
            return false

        return this.uniqueKey == other.uniqueKey
    }

    val uniqueKey: String
        get() = createUniqueKey(userType, userId, liveId, user?.phoneNumber)

    override fun compareTo(other: HandUpData): Int {
        if (this.isVip && other.isVip || !this.isVip && !other.isVip) {
            return this.orderPriority.compareTo(other.orderPriority)
        } else {
            return if (this.isVip) -1 else 1
        }
    }

    companion object {
        fun createUniqueKey(

            userType: Int,
            userId: Long,
            liveId: String? = null,
            phoneNumber: String? = null
        ): String {
            // Type 2 keys on liveId, type 3 on phone number, and any other type on userId, giving
            // for example "1:42".
            return when (userType) {
                2 -> "$userType:$liveId"
                3 -> "$userType:$phoneNumber"
                else -> "$userType:$userId"
            }
        }
    }
}
