/*
 * Wraps the SDK audio manager from TangService for calling phone users, hanging up, muting and
 * unmuting, VoIP and keep-alive, returning the manager's Boolean result unchanged. It also fans
 * the manager's call success and failure callbacks out to listeners registered here. Constructing
 * the service registers it with the manager, and release unregisters it and drops all listeners,
 * so nothing reaches listeners after release. Methods that take a list copy each PhoneInfo into a
 * fresh SDK PhoneInfoList before forwarding it.
 */
package com.cydelix.service

import com.sellelor.common.utils.LogUtil
import com.cydelix.sdk.callback.AudioCallBack
import com.cydelix.sdk.manager.TangService
import com.cydelix.service.base.IAudioService
import com.cydelix.service.bean.GNetUser
import com.tang.meetingsdk.PhoneInfo
import com.tang.meetingsdk.VariantValue
import java.util.concurrent.CopyOnWriteArrayList

/**
 * @Description: 音频
 */
class AudioService : IAudioService(), AudioCallBack {

    companion object {
        const val TAG = "AudioService"
    }

    /**
     * Although lazy, this is resolved during construction, because init touches it immediately.
     */
    private val audioManager by lazy { TangService.getInstance().audioManager }
    /**
     * A copy-on-write list lets the callback loops iterate a snapshot while listeners are added or
     * removed from another thread.
     */
    private var audioCallBackList = CopyOnWriteArrayList<AudioServiceCallBack>()

    init {
        audioManager.addAudioCallBackList(this)
    }

    /**
     * Null and duplicate listeners are ignored, so each listener gets one notification per event.
     */
    fun addAudioServiceCallbackList(callback: AudioServiceCallBack?) {
        if (callback != null
                && !audioCallBackList.contains(callback)) {
            audioCallBackList.add(callback)
        }
    }

    override fun call(userId: Long, pPhoneNumber: String, userName: String?): Boolean {
        LogUtil.i(TAG, "do user call $userId, $pPhoneNumber, $userName")
        return audioManager.call(userId, pPhoneNumber, userName)
    }

    override fun call(phoneInfoList: List<PhoneInfo>): Boolean {
        // Each entry's id, phone and name are copied into new SDK objects, so the caller's list is
        // never handed to the manager.
        var list = com.tang.meetingsdk.PhoneInfoList()
        phoneInfoList.forEach {
            var item = com.tang.meetingsdk.PhoneInfo()
            item.id = it.id
            item.phone = it.phone
            item.name = it.name
            list.Add(item)
        }
        return audioManager.call(list)
    }

    override fun hangup(pPhoneNumber: String): Boolean {
        LogUtil.i(TAG, "do hangup call $pPhoneNumber")
        // A hangup without a force flag is the same as calling with force set to false.
        return hangup(pPhoneNumber, false)
    }

    override fun hangup(phoneInfoList: List<PhoneInfo>): Boolean {
        return hangup(phoneInfoList, false)
    }

    override fun hangup(phoneInfoList: List<PhoneInfo>, force: Boolean): Boolean {
        var list = com.tang.meetingsdk.PhoneInfoList()
        phoneInfoList.forEach {
            var item = com.tang.meetingsdk.PhoneInfo()
            item.id = it.id
            item.phone = it.phone
            item.name = it.name
            list.Add(item)
        }
        return audioManager.hangup(list, force)
    }

    override fun hangup(pPhoneNumber: String, force: Boolean): Boolean {
        return audioManager.hangup(pPhoneNumber, force)
    }

    /**
     * Reads the manager's "muteAll" property into a VariantValue and returns its boolean field.
     */
    override val isAllMuted: Boolean get() {
        val value = VariantValue()
        audioManager.getPropertyValue("muteAll", value)
        return value.m_bVal
    }

    override fun keepLive(enable: Boolean): Boolean {
        return audioManager.keepAlive(enable)
    }

    override fun muteAll(): Boolean {
        return audioManager.muteAll()
    }

    override fun muteUser(userId: Long): Boolean {
        LogUtil.i(TAG, "mute user $userId")
        // A single id is wrapped in a one-element list, because the manager only takes lists.
        return audioManager.muteUser(listOf(userId))
    }

    override fun muteUsers(idList: List<Long>): Boolean {
        return audioManager.muteUser(idList)
    }

    override fun onCallFailed(phoneNumber: String?, userId: Long) {
        LogUtil.i(TAG, "call failed $phoneNumber")
        // Listeners are notified in the order they registered.
        audioCallBackList.forEach {
            it.onCallFailed(phoneNumber, userId)
        }
    }

    override fun onCallSuccess(phoneNumber: String?) {
        LogUtil.i(TAG, "call success $phoneNumber")
        audioCallBackList.forEach {
            it.onCallSuccess(phoneNumber)
        }
    }

    /**
     * The manager's remaining audio events are received but ignored.
     */
    override fun OnSetPhoneUserHandUpStatus(hand: Long) {}

    override fun OnShareSystemSound(ShareSound: Int) {}

    override fun onEnableBroadcastToneResult(userId: Long, enable: Boolean) {}

    override fun onEnableHearInMuteResult(userId: Long, enable: Boolean) {}

    override fun onMicrophoneAccess(userId: Long) {}

    override fun onMuteResError(resCode: Int) {}

    override fun onSpeakingStatus(userId: Long) {}

    /**
     * After the base release, the service stops receiving manager events, then forgets every
     * listener.
     */
    override fun release() {
        super.release()
        audioManager.removeAudioCallBackList(this)
        audioCallBackList.clear()
    }

    /**
     * Removing a listener that was never added does nothing.
     */
    fun removeAudioServiceCallbackList(callback: AudioServiceCallBack) {
        if (audioCallBackList.contains(callback)) {
            audioCallBackList.remove(callback)
        }
    }

    override fun renamePhoneUser(user: GNetUser, destName: String): Boolean {
        // Only the user's id is sent with the new name.
        return audioManager.updatePhoneUserName(user.userId, destName)
    }

    override fun startVoip(): Boolean {
        return audioManager.startVoIP()
    }

    override fun stopVoip(): Boolean {
        return audioManager.stopVoIP()
    }

    override fun unMuteAll(): Boolean {
        return audioManager.unMuteAll()
    }

    override fun unMuteUser(userId: Long): Boolean {
        LogUtil.i(TAG, "unmute user $userId")
        return audioManager.unMuteUser(listOf(userId))
    }

    override fun unMuteUsers(idList: List<Long>): Boolean {
        return audioManager.unMuteUser(idList)
    }

    interface AudioServiceCallBack {
        fun onCallFailed(phoneNumber: String?, userId: Long)
        fun onCallSuccess(phoneNumber: String?)
    }
}
