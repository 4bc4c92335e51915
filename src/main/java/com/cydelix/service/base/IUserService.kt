/*
 * Declares the meeting user roster that a concrete service must supply, as a subclass of
 * BaseService. Users are looked up by position or by uid, and per-uid status, type and audio state
 * come back as Long codes. Listeners are registered through the add and remove callback methods
 * and exposed as userCallbacks. Host, speaker, master and power changes each report success as a
 * Boolean.
 */
package com.cydelix.service.base

import com.cydelix.service.UserService
import com.cydelix.service.bean.GNetUser

abstract class IUserService : BaseService() {

    /**
     * Nullable, so a roster with no current speaker can be represented.
     */
    abstract val speaker: GNetUser?

    abstract fun getUserAt(index: Long): GNetUser?

    abstract fun getUserStatus(uid: Long): Long

    abstract fun getUserIsSpeaking(uid: Long): Boolean

    abstract fun getUserType(uid: Long): Long

    abstract fun getClientType(uid: Long): Long

    abstract fun getUserAudioStatus(uid: Long): Long

    abstract val userCallbacks: List<UserService.UserServiceCallBack>

    abstract val userCount: Long

    abstract val phoneUserCount: Long

    abstract val onlineUserCount: Long

    abstract val myUid: Long

    /**
     * Unlike getUserAt, this must return a non-null user, so an unknown uid cannot be reported as
     * null here.
     */
    abstract fun findUser(uid: Long): GNetUser

    abstract val onLineUsers: List<GNetUser>

    abstract val jointHosts: List<GNetUser>

    abstract val isSyncOn: Boolean

    abstract val self: GNetUser

    abstract fun addUserCallback(callback: UserService.UserServiceCallBack)

    abstract fun removeUserCallback(callback: UserService.UserServiceCallBack)

    abstract fun addJointHost(uid: Long): Boolean

    abstract fun cancelJointHost(uid: Long): Boolean

    abstract fun renameDataUser(user: GNetUser, name: String): Boolean

    abstract fun renamePhoneUser(user: GNetUser, name: String): Boolean

    abstract fun kickOutUser(uid: Long): Boolean

    /**
     * 授予权限
     */
    abstract fun addPowers(userIds: List<Long>?, powers: List<Long>?): Boolean


    /**
     * 重置权限
     */
    abstract fun setPowers(userId: Long, powers: List<Long>?): Boolean


    /**
     * 收回权限
     */
    abstract fun removePowers(userIds: List<Long>?, powers: List<Long>?): Boolean


    /**
     * 切换角色
     */
    abstract fun switchSpeaker(oldUser: GNetUser?, newUser: GNetUser): Boolean

    /**
     * Both users are non-null here, whereas switchSpeaker accepts a null old user.
     */
    abstract fun switchMaster(oldUser: GNetUser, newUser: GNetUser): Boolean


    /**
     * 恢复权限
     */
    abstract fun recoverPower(uid: Long, power: Long): Boolean


    /**
     * Takes a single source power and a single destination power for one uid, unlike the
     * list-based add, set and remove power methods.
     */
    abstract fun switchUserPower(uid: Long, srcPower: Long, dstPower: Long): Boolean

    /**
     * Passing true mutes everyone and false unmutes; the Boolean result reports whether the
     * request succeeded.
     */
    abstract fun muteAll(mute: Boolean): Boolean


}
