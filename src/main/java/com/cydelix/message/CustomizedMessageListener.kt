/*
 * Base listener for customized meeting messages. Each override just calls the interface's default
 * method, so subclasses override only the messages they care about. CustomizedMessageManager keeps
 * these listeners in a list and passes each incoming message on to them. The extra onExtendMeeting
 * overload takes a parsed ExtendMeetingMessage instead of the raw string.
 */
package com.cydelix.message

import org.json.JSONException

open class CustomizedMessageListener : ICustomizedMessageReceiver {

    /**
     * Declares JSONException for Java callers, matching the interface methods that parse JSON.
     */
    @Throws(JSONException::class)
    override fun cameraError(data: String) {
        super.cameraError(data);
    }

    override fun closeVideoForShare(data: String) {
        super.closeVideoForShare(data)
    }

    override fun inviteSpeaking(data: String) {
        super.inviteSpeaking(data);
    }

    override fun laterOpenVideo(data: String) {
        super.laterOpenVideo(data);
    }

    @Throws(JSONException::class)
    override fun liveReplaced(data: String) {
        super.liveReplaced(data);
    }

    @Throws(JSONException::class)
    override fun moveUserToTeam(data: String) {
        super.moveUserToTeam(data);
    }

    override fun onBeforeKickUser(data: String) {
        super.onBeforeKickUser(data);
    }

    override fun onExtendMeeting(data: String) {
        super.onExtendMeeting(data);
    }

    override fun onMuteChange(data: String) {
        super.onMuteChange(data);
    }

    override fun onUserJoinNewConf(data: String) {
        super.onUserJoinNewConf(data);
    }

    override fun openVideoForMonitor(data: String) {
        super.openVideoForMonitor(data);
    }

    override fun openVideoForShare(data: String) {
        super.openVideoForShare(data);
    }

    override fun replaceYourShare(data: String) {
        super.replaceYourShare(data);
    }

    override fun stopUserSpeak(msg: String) {
        super.stopUserSpeak(msg);
    }

    override fun synchronize(msg: String) {
        super.synchronize(msg);
    }

    /**
     * Not declared on ICustomizedMessageReceiver, so dispatch by message name never reaches it;
     * empty unless a subclass overrides it.
     */
    open fun onExtendMeeting(message: ExtendMeetingMessage) {

    }

}
