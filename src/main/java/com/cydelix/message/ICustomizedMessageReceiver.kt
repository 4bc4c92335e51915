/*
 * Defines a set of callbacks for customized meeting messages, each receiving its payload as a
 * String. Every method has an empty default body, so an implementer overrides only the events it
 * handles and the rest are silently ignored.
 */
package com.cydelix.message

import org.json.JSONException

interface ICustomizedMessageReceiver {

    @Throws(JSONException::class)
    fun liveReplaced(data: String) {}

    fun synchronize(msg: String) {}

    @Throws(JSONException::class)
    fun moveUserToTeam(data: String) {}

    @Throws(JSONException::class)
    fun onBeforeKickUser(data: String) {}

    fun onExtendMeeting(data: String) {}

    fun onUserJoinNewConf(data: String) {}

    fun onMuteChange(data: String) {}

    fun inviteSpeaking(data: String) {}

    fun stopUserSpeak(msg: String) {}

    fun openVideoForMonitor(data: String) {}

    fun openVideoForShare(data: String) {}

    fun closeVideoForShare(data: String) {}

    fun laterOpenVideo(data: String) {}

    fun replaceYourShare(data: String) {}
    // 摄像头故障
    @Throws(JSONException::class)
    fun cameraError(data: String) {}
}
