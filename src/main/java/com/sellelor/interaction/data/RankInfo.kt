/*
 * Holds one ranking entry: a nullable user plus optional score, right count and duration, each
 * defaulting to 0. Both equals and hashCode skip the mutable index, so entries at different
 * positions still compare and hash alike.
 */
package com.sellelor.interaction.data

import com.sellelor.interaction.model.UserInfo

data class RankInfo(
    var index: Int = 0,

    val user: UserInfo?,

    val totalScore: Int? = 0,
    val rightNumber:Int?=0,
    val duration:Int?=0
) {
    // index is left out of equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as RankInfo

        if (user != other.user) return false
        if (totalScore != other.totalScore) return false
        if (rightNumber != other.rightNumber) return false
        if (duration != other.duration) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields hash to 0, consistent with equals.
        var result = user?.hashCode() ?: 0
        result = 31 * result + (totalScore?.hashCode() ?: 0)
        result = 31 * result + (rightNumber?.hashCode() ?: 0)
        result = 31 * result + (duration?.hashCode() ?: 0)
        return result
    }
}
