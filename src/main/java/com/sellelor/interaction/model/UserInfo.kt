/*
 * Identifies a user by temporary id, accid, name, numeric id and avatar, and optionally carries
 * contact details and a group. equals and hashCode read the same five fields, so equal users
 * always hash alike.
 */
package com.sellelor.interaction.model

data class UserInfo(
    val tempUserId: String = "",
    val accid: String = "",
    var name: String = "",
    val userId: Long? = 0,
    val phone: String? = "",
    val email: String? = "",
    val group: String? = "",
    val avatar: String? = ""
) {
    // Equality ignores phone, email and group.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact runtime class, so an instance of any subclass never equals a plain
        // UserInfo.
        if (javaClass != other?.javaClass) return false

        other as UserInfo

        if (tempUserId != other.tempUserId) return false
        if (accid != other.accid) return false
        if (name != other.name) return false
        if (userId != other.userId) return false
        if (avatar != other.avatar) return false

        return true
    }

    /**
     * Folds the five compared fields with the multiplier 31. Because name is a var, renaming a
     * user held in a HashSet or used as a map key strands that entry.
     */
    override fun hashCode(): Int {
        var result = tempUserId.hashCode()
        result = 31 * result + accid.hashCode()
        result = 31 * result + name.hashCode()
        // A null userId adds 0, consistent with equals treating two null ids as equal.
        result = 31 * result + (userId?.hashCode() ?: 0)
        result = 31 * result + (avatar?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "UserInfo(tempUserId=$tempUserId, accid='$accid', name='$name', userId=$userId, " +
                "phone=$phone, email=$email, group=$group, avatar=$avatar)"
    }
}
