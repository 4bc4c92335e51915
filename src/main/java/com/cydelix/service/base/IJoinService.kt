/*
 * Abstract contract for joining: initEndPoint takes the endpoint's ids and proxy password,
 * joinMeeting starts a join with an optional password and reports through JoinServiceCallback, and
 * cancelMeeting takes a join sequence.
 */
package com.cydelix.service.base

abstract class IJoinService : BaseService() {

    abstract fun initEndPoint(domainId: String?, asNo: String?, proxyPwd: String)

    abstract fun joinMeeting(pwd: String?, callBack: JoinServiceCallback)

    abstract fun cancelMeeting(joinSequence: Long): Boolean

    /**
     * Both callbacks carry joinSequence, the same Long that cancelMeeting takes; failures add a
     * reason code and a nullable message.
     */
    interface JoinServiceCallback {
        fun onJoinMeetingSucceed(joinSequence: Long)

        fun onJoinMeetingFailed(joinSequence: Long, reason: Long, message: String?)
    }
}
