/*
 * Tells RecyclerView's DiffUtil how a mixed list of GNetUser rows and MeetingUserGroupBean rows
 * changed. Both input lists are copied in init, and a null list counts as empty. Items match by
 * userId or uniqueKey. Contents are compared field by field. For changed users, the payload is a
 * Bundle with one key per changed aspect, named by UserDiff. The companion payload builders are
 * public so adapters can compute the same payloads outside a diff.
 */
package com.cydelix.user.vm

import android.os.Bundle
import androidx.recyclerview.widget.DiffUtil
import com.cydelix.service.bean.GNetUser
import com.cydelix.service.bean.GNetUser.PropertyChangeType
import com.cydelix.service.bean.MeetingUserGroupBean

class UserListDiffCallBack(oldUsers: List<Any>?, newUsers: List<Any>?) : DiffUtil.Callback() {

    /**
     * These hold their own copies of the element references, so later changes to the caller's
     * lists do not shift positions while DiffUtil is computing.
     */
    private val oldUsers = mutableListOf<Any>()
    private val newUsers = mutableListOf<Any>()

    init {
        this.oldUsers.clear()
        this.newUsers.clear()
        if (oldUsers != null) {
            this.oldUsers.addAll(oldUsers)
        }
        if (newUsers != null) {
            this.newUsers.addAll(newUsers)
        }
    }

    override fun getOldListSize(): Int {
        return oldUsers.size
    }

    override fun getNewListSize(): Int {
        return newUsers.size
    }

    /**
     * A user and a group, or any other element type, never count as the same item, so DiffUtil
     * treats such a change as a remove plus an insert.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldUsers = oldUsers[oldItemPosition]
        val newUser = newUsers[newItemPosition]
        return if (oldUsers is GNetUser && newUser is GNetUser) {
            areSameUsers(oldUsers, newUser)
        } else if (oldUsers is MeetingUserGroupBean && newUser is MeetingUserGroupBean) {
            areSameGroup(oldUsers, newUser)
        } else {
            false
        }
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldUser = oldUsers[oldItemPosition]
        val newUser = newUsers[newItemPosition]
        return if (oldUser is GNetUser && newUser is GNetUser) {
            areUserContentsTheSame(oldUser, newUser)
        } else if (oldUser is MeetingUserGroupBean && newUser is MeetingUserGroupBean) {
            areGroupContentsTheSame(oldUser, newUser)
        } else {
            false
        }
    }

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        return getItemChangePayload(oldUsers[oldItemPosition], newUsers[newItemPosition])
    }

    private fun areSameUsers(oldUser: GNetUser, newUser: GNetUser): Boolean {
        return oldUser.userId == newUser.userId
    }

    private fun areSameGroup(oldUser: MeetingUserGroupBean, newUser: MeetingUserGroupBean): Boolean {
        return oldUser.uniqueKey == newUser.uniqueKey
    }

    /**
     * isSpeaking and propertyChangeType are not compared here, so a change in only those fields
     * counts as unchanged contents.
     */
    private fun areUserContentsTheSame(oldUser: GNetUser, newUser: GNetUser): Boolean {
        if (oldUser.imagePath != newUser.imagePath) return false
        if (oldUser.userType != newUser.userType) return false
        if (oldUser.clientType != newUser.clientType) return false
        if (oldUser.userName != newUser.userName) return false
        if (oldUser.roles != newUser.roles) return false
        if (oldUser.audioStatus != newUser.audioStatus) return false
        if (oldUser.videoShareStatus != newUser.videoShareStatus) return false
        return true
    }

    /**
     * Users are compared by position, so a reorder counts as changed. For example, groups [A, B]
     * and [B, A] differ even though they hold the same members.
     */
    private fun areGroupContentsTheSame(oldGroup: MeetingUserGroupBean, newGroup: MeetingUserGroupBean): Boolean {
        val oldList = oldGroup.users
        val newList = newGroup.users
        if (oldList.size != newList.size) return false
        var index = 0
        for (user in oldList) {
            if (!areSameUsers(user, newList[index])) return false
            if (!areUserContentsTheSame(user, newList[index])) return false
            index++
        }
        return true
    }

    companion object {
        /**
         * Only GNetUser pairs get a payload. Groups get null, which makes the adapter rebind the
         * whole row.
         */
        fun getItemChangePayload(oldItem: Any, newItem: Any): Any? {
            return if (oldItem is GNetUser && newItem is GNetUser) {
                getChangePayload(oldItem, newItem)
            } else null
        }

        /**
         * Example: if the name and audio status differ, the bundle holds "NAME" mapped to 3 and
         * "AUDIO" mapped to 5.
         */
        private fun getChangePayload(oldUser: GNetUser, newUser: GNetUser): Bundle? {
            var bundle = Bundle()
            if (oldUser.imagePath != newUser.imagePath) {
                saveUserDiff(bundle, UserDiff.AVATAR)
            }
            if (oldUser.userType != newUser.userType) {
                saveUserDiff(bundle, UserDiff.TYPE)
            }
            if (oldUser.clientType != newUser.clientType) {
                saveUserDiff(bundle, UserDiff.CLIENT)
            }
            if (oldUser.userName != newUser.userName) {
                saveUserDiff(bundle, UserDiff.NAME)
            }
            if (oldUser.roles != newUser.roles) {
                saveUserDiff(bundle, UserDiff.ROLE)
            }
            if (oldUser.audioStatus != newUser.audioStatus || oldUser.isSpeaking != newUser.isSpeaking) {
                saveUserDiff(bundle, UserDiff.AUDIO)
            }
            if (oldUser.videoShareStatus != newUser.videoShareStatus) {
                saveUserDiff(bundle, UserDiff.VIDEO)
            }
            // When none of the compared fields differ, newUser's propertyChangeType chooses the
            // key. The cast holds because the single-argument version always stores at least one
            // key for a GNetUser.
            if (bundle.isEmpty) {
                bundle = getItemChangePayload(newUser) as Bundle
            }
            return if (bundle.isEmpty) null else bundle
        }

        private fun saveUserDiff(bundle: Bundle, diff: UserDiff) {
            // The enum name is the key that readers look up. The ordinal is only the stored value,
            // for example ROLE is stored as 4.
            bundle.putInt(diff.name, diff.ordinal)
        }

        /**
         * Maps the change type the service reports to one UserDiff key. A missing or unlisted type
         * gives OTHER, and an item that is not a GNetUser gives null.
         */
        fun getItemChangePayload(item: Any): Any? {
            val bundle = Bundle()
            if (item is GNetUser) {
                val type = item.propertyChangeType
                if (type != null) {
                    when (type) {
                        PropertyChangeType.chgCardLine -> saveUserDiff(bundle, UserDiff.AVATAR)
                        PropertyChangeType.chgUserType -> saveUserDiff(bundle, UserDiff.TYPE)
                        PropertyChangeType.chgClientType -> saveUserDiff(bundle, UserDiff.CLIENT)
                        PropertyChangeType.chgUserName -> saveUserDiff(bundle, UserDiff.NAME)
                        PropertyChangeType.chgUserRoles, PropertyChangeType.chgUserCustomizedRoles -> saveUserDiff(bundle, UserDiff.ROLE)
                        PropertyChangeType.chgAudioStatus, PropertyChangeType.chgIsSpeaking -> saveUserDiff(bundle, UserDiff.AUDIO)
                        PropertyChangeType.chgVideoShareStatus -> saveUserDiff(bundle, UserDiff.VIDEO)
                        PropertyChangeType.chgShare -> saveUserDiff(bundle, UserDiff.SHARE)
                        else -> saveUserDiff(bundle, UserDiff.OTHER)
                    }
                } else {
                    saveUserDiff(bundle, UserDiff.OTHER)
                }
            }
            return if (bundle.isEmpty) null else bundle
        }
    }

    /**
     * Stored values are ordinals, so reordering these constants changes the integers written into
     * payloads.
     */
    enum class UserDiff {
        AVATAR, TYPE, CLIENT, NAME, ROLE, AUDIO, VIDEO, SHARE, OTHER
    }
}
