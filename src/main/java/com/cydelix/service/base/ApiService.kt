/*
 * Declares the conference backend's HTTP endpoints for Retrofit as suspend POST methods. Each
 * method sends its single argument as the request body and resolves its path against the base URL
 * on the interface. Paths come from the companion object constants, except handUpSpeaking,
 * getAttendeeSign and checkIn, which inline their literals. Replies are wrapped in NoCheckResponse
 * or BaseResponse, with the payload type as the generic argument; joinCheck, requestForJoinKey,
 * stopMeeting and renameUser leave that payload as Any. Because they are suspend functions, the
 * calls must run inside a coroutine, such as one launched in a BaseService scope.
 */
package com.cydelix.service.base

import com.sellelor.common.mvvm.annotation.BaseUrl
import com.cydelix.data.AttendeeSignResp
import com.cydelix.data.BaseResponse
import com.cydelix.data.ConferenceVipsReq
import com.cydelix.data.ConferenceVipsResp
import com.cydelix.data.ContactsByMobileReq
import com.cydelix.data.CreateLiveUserReq
import com.cydelix.data.EventTokenReq
import com.cydelix.data.EventTokenResp
import com.cydelix.data.ExtraInfoReq
import com.cydelix.data.ExtraInfoResp
import com.cydelix.data.HandUpSpeakingReq
import com.cydelix.data.JoinData
import com.cydelix.data.JoinRequest
import com.cydelix.data.LiveUser
import com.cydelix.data.MeetingInfoReq
import com.cydelix.data.MeetingInfoReq2
import com.cydelix.data.MeetingInviteeInfoReq
import com.cydelix.data.NoCheckResponse
import com.cydelix.data.PacketCandidateReq
import com.cydelix.data.PacketCandidateRsp
import com.cydelix.data.PcodeResp
import com.cydelix.data.RenameAttendeeReq
import com.cydelix.data.RollCallReq
import com.cydelix.data.StopMeetingRequest
import com.cydelix.net.http.resp.bean.ContactsByMoileResp
import com.cydelix.net.http.resp.bean.MeetingInfoResp
import com.cydelix.net.http.resp.bean.MeetingInfoResp2
import com.cydelix.net.http.resp.bean.MeetingInviteeInfoResp

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST

@BaseUrl("https://uniform.cydelix.com/")
interface ApiService {

    /**
     * 获取会议信息
     */
    @POST(MEETING_INFO_URL)
    suspend fun getMeetingInfo(@Body req: MeetingInfoReq): NoCheckResponse<MeetingInfoResp>


    /**
     * Second meeting-info endpoint with its own request and response types; its path constant
     * starts with a slash, unlike the others.
     */
    @POST(MEETING_INFO_URL2)
    suspend fun getMeetingInfo2(@Body req: MeetingInfoReq2): NoCheckResponse<MeetingInfoResp2>


    /**
     * Takes a prebuilt okhttp RequestBody, so the caller chooses the content type and
     * serialization; the reply payload is untyped (Any) and must be cast or parsed by the caller.
     */
    @POST(JOIN_CHECK)
    suspend fun joinCheck(@Body req: RequestBody): NoCheckResponse<Any>


    /**
     * Like joinCheck, the body is built by the caller and the payload comes back as Any.
     */
    @POST(JOINKEY_URL)
    suspend fun requestForJoinKey(@Body req: RequestBody): NoCheckResponse<Any>

    /**
     * 停止会议
     */
    @POST(METTING_STOP_URL)
    suspend fun stopMeeting(@Body req: StopMeetingRequest): NoCheckResponse<Any>

    /**
     * 获取与会人信息
     */
    @POST(INVITEE_INFO_URL)
    suspend fun getInviteeInfo(@Body req: MeetingInviteeInfoReq): BaseResponse<MeetingInviteeInfoResp>


    /**
     * The created LiveUser arrives inside a BaseResponse rather than a NoCheckResponse.
     */
    @POST(CREATE_LIVE_USER)
    suspend fun createLiveUser(@Body req: CreateLiveUserReq): BaseResponse<LiveUser>

    /**
     * Posts an EventTokenReq to the verify path; the outcome comes back as EventTokenResp.
     */
    @POST(EVENT_TOKEN_URL)
    suspend fun eventToken(@Body req: EventTokenReq): BaseResponse<EventTokenResp>

    @POST(GET_EXTRA_INFO)
    suspend fun getExtraInfo(@Body req: ExtraInfoReq): BaseResponse<ExtraInfoResp>

    @POST(CONFERENCE_VIPS)
    suspend fun conferenceVips(@Body req: ConferenceVipsReq): BaseResponse<ConferenceVipsResp>

    // 获取领取红包候选人
    @POST(RED_PACKET_CANDIDATE_URL)
    suspend fun packetCandidate(@Body req: PacketCandidateReq): BaseResponse<PacketCandidateRsp>

    /**
     * Posts under the rest/confnew prefix, not rest/conference like most calls; the reply payload
     * is Any.
     */
    @POST(UPDATE_ATTENDEE_NAME)
    suspend fun renameUser(@Body req: RenameAttendeeReq): NoCheckResponse<Any>

    //举手、发言
    @POST("rest/conference/handup/command")
    suspend fun handUpSpeaking(@Body req: HandUpSpeakingReq): BaseResponse<String>

    /**
     * Takes a raw RequestBody like joinCheck but gets a typed PcodeResp back; its path starts with
     * confservice rather than rest.
     */
    @POST(GET_CONF_PCODE)
    suspend fun getConfPcode(@Body req: RequestBody): BaseResponse<PcodeResp>

    // 当前与会人联系人信息
    @POST(MOBILE_CONTACT_URL)
    suspend fun getContactsByMobile(@Body req: ContactsByMobileReq): BaseResponse<ContactsByMoileResp>

    // 查询当前智能签到的状态
    @POST("rest/conference/rollcall/qsGetAttendeeSign")
    suspend fun getAttendeeSign(@Body req: RollCallReq): BaseResponse<AttendeeSignResp>

    // 智能签到接口
    @POST("rest/conference/rollcall/qsSign")
    suspend fun checkIn(@Body req: RollCallReq): BaseResponse<String>

    /**
     * Uses the same request and response types as getContactsByMobile but posts to the whitelist
     * path instead of the organization path.
     */
    @POST(MOBILE_CONTACT_WHITELIST_URL)
    suspend fun getWhiteListContactsByMobile(@Body req: ContactsByMobileReq): BaseResponse<ContactsByMoileResp>

    /**
     * Joins a meeting handed over by its UUID; the answer carries the join URL.
     */
    @POST(JOIN_BY_UUID)
    suspend fun joinByUUID(@Body req: JoinRequest): BaseResponse<JoinData>

    companion object {
        const val MEETING_INFO_URL = "rest/conference/business/getClientData2"//获取会议信息
        // Starts with a slash, so Retrofit resolves it from the host root and drops any path
        // segment the base URL carries, while the other constants are appended after the base
        // URL's path.
        const val MEETING_INFO_URL2 = "/rest/conference/conference/info"//获取会议信息
        const val JOINKEY_URL = "rest/conference/conference/joinConference"//获取joinkey
        const val JOIN_CHECK = "rest/conference/conference/joinCheck"
        const val JOIN_BY_UUID = "rest/conference/conference/joinByUUID"
        const val METTING_STOP_URL = "rest/conference/conference/stopConference"//停止会议接口
        const val INVITEE_INFO_URL = "rest/conference/business/getInviteeInfoMeeting3"//与会人信息
        const val CREATE_LIVE_USER = "rest/conference/business/createliveuser"//创建liveuser
        const val EVENT_TOKEN_URL = "rest/conference/eventToken/verify"
        const val GET_EXTRA_INFO = "rest/conference/extrainfo/get"
        const val CONFERENCE_VIPS = "rest/conference/conference/vips"//VIP 信息
        const val RED_PACKET_CANDIDATE_URL = "rest/conference/conference/redenvelope"
        const val UPDATE_ATTENDEE_NAME = "rest/confnew/conference/updateattendeename"
        const val GET_CONF_PCODE = "confservice/conference/getConfPcode"
        const val MOBILE_CONTACT_URL = "rest/contacts/organization/getContactsByMobile"
        const val MOBILE_CONTACT_WHITELIST_URL = "rest/contacts/whitelist/getContactsByMobile"
    }
}
