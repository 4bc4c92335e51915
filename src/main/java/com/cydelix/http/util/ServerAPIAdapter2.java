/*
 * Implements ServerAPI by forwarding every call to one of several IServerAPI2 clients, each tied
 * to its own host. A synchronized getter creates each client lazily. On every call it compares its
 * cached URL with the current one from TangSdkApp or FeedbackCache, and it builds a new client
 * through the c.a_2 chain when they differ. Calls made after a host change therefore reach the new
 * host. All clients share the a_2 config given to the constructor, and some are also built with a
 * response converter. Callers get back the Observable exactly as the chosen client returns it;
 * nothing here subscribes to it, retries it or adds threading.
 */
package com.cydelix.http.util;

import android.text.TextUtils;

import com.sellelor.network.a_2;
import com.sellelor.network.c;
import com.cydelix.TangSdkApp;
import com.cydelix.http.IServerAPI2;
import com.cydelix.http.ServerAPI;
import com.cydelix.http.biz.req.ApplyAccountReq;
import com.cydelix.http.biz.req.ClusterStatusReq;
import com.cydelix.http.biz.req.ConfLinkToUCReq;
import com.cydelix.http.biz.req.ConferenceVipsReq;
import com.cydelix.http.biz.req.ContactDeleteReq;
import com.cydelix.http.biz.req.ContactGetReq;
import com.cydelix.http.biz.req.ContactUploadReqNew;
import com.cydelix.http.biz.req.ContactsByMobileReq;
import com.cydelix.http.biz.req.FeedbackMailVSecReq;
import com.cydelix.http.biz.req.FeedbackReq;
import com.cydelix.http.biz.req.FeedbackRequest;
import com.cydelix.http.biz.req.GetAllContactsReq;
import com.cydelix.http.biz.req.GetNodeInfoReq;
import com.cydelix.http.biz.req.GetUserInfoReq;
import com.cydelix.http.biz.req.GetWxUserInfoReq;
import com.cydelix.http.biz.req.JoinConferenceReq;
import com.cydelix.http.biz.req.JoinExtrainfoReq;
import com.cydelix.http.biz.req.LoginReq;
import com.cydelix.http.biz.req.LoginStatusReq;
import com.cydelix.http.biz.req.MeetingInfoReq;
import com.cydelix.http.biz.req.ModifyUserReq;
import com.cydelix.http.biz.req.ReportAcceptReq;
import com.cydelix.http.biz.req.RollCallReq;
import com.cydelix.http.biz.req.SearchContactReq;
import com.cydelix.http.biz.req.SecondaryDataReq;
import com.cydelix.http.biz.req.SendPhoneCodeReq;
import com.cydelix.http.biz.req.ShortLinkReq;
import com.cydelix.http.biz.req.StopConferenceRequest;
import com.cydelix.http.biz.req.UseCouponReq;
import com.cydelix.http.biz.req.UserIdReq;
import com.cydelix.http.biz.req.WxBindingReq;
import com.cydelix.http.biz.req.WxSendRegistActiveCodeReq;
import com.cydelix.http.biz.req.WxUnbundlingReq;
import com.cydelix.http.biz.req.WxVerificationCodeReq;
import com.cydelix.http.biz.resp.AttendeeSignResp;
import com.cydelix.http.biz.resp.BaseResponse;
import com.cydelix.http.biz.resp.ClusterStatusResp;
import com.cydelix.http.biz.resp.ConfListResp;
import com.cydelix.http.biz.resp.ConferenceBaseInfoResp;
import com.cydelix.http.biz.resp.ConferenceVipsResp;
import com.cydelix.http.biz.resp.ContactDeleteResp;
import com.cydelix.http.biz.resp.ContactGetResp;
import com.cydelix.http.biz.resp.ContactListResp;
import com.cydelix.http.biz.resp.ContactUploadResp;
import com.cydelix.http.biz.resp.ContactsByMoileResp;
import com.cydelix.http.biz.resp.CouponListResp;
import com.cydelix.http.biz.resp.DefaultEnvResp;
import com.cydelix.http.biz.resp.ExtraInfoResp;
import com.cydelix.http.biz.resp.GetAllContactsResp;
import com.cydelix.http.biz.resp.GetInterfaceDomainResp;
import com.cydelix.http.biz.resp.GetWxUserInfoResp;
import com.cydelix.http.biz.resp.InviteeInfoResp;
import com.cydelix.http.biz.resp.LoginStatusResp;
import com.cydelix.http.biz.resp.PcodeResp;
import com.cydelix.http.biz.resp.ReturnData;
import com.cydelix.http.biz.resp.SecondaryDataResp;
import com.cydelix.http.biz.resp.ShortLinkResp;
import com.cydelix.http.biz.resp.StatusResp;
import com.cydelix.http.biz.resp.StringDataResp;
import com.cydelix.http.biz.resp.UploadlogResp;
import com.cydelix.http.biz.resp.VersionResp;
import com.cydelix.http.biz.resp.WxBindingResp;
import com.cydelix.http.biz.resp.WxLoginResistResp;
import com.cydelix.http.biz.resp.WxLoginResp;
import com.cydelix.http.converter.JoinConferRespConverter;
import com.cydelix.http.converter.StringRespConverter;
import com.cydelix.net.http.req.ReqConferenceList;
import com.cydelix.net.http.req.ReqContactsList;
import com.cydelix.net.http.req.ReqReset;
import com.cydelix.net.http.req.ReqResetPwd;
import com.cydelix.net.http.req.ReqResetPwdNoUserId;
import com.cydelix.net.http.req.ReqUploadAddressBook;
import com.cydelix.net.http.req.ReqVerfyResetPhoneCode;
import com.cydelix.net.http.resp.bean.ContactsListData;
import com.cydelix.net.http.resp.bean.EnterpriseContactsData;
import com.cydelix.net.http.resp.bean.LoginResp;
import com.cydelix.net.http.resp.bean.MeetingInfoResp;
import com.cydelix.net.http.resp.bean.RegisterVerifyResp;
import com.cydelix.net.http.resp.bean.SearchContactsData;
import com.cydelix.tangmeeting.meeting.feedback.FeedbackCache;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.u;
import okhttp3.v;
import okhttp3.z;

import rx.Observable;

/**
 * Holds one URL/client pair per backend. The URL field records the host that its client was built
 * for. Each pair is only read or replaced inside that client's synchronized getter, so a thread
 * never sees a new URL paired with an old client.
 */
public class ServerAPIAdapter2 extends ServerAPI {

    /**
     * Host the meeting client was built for; compared with TangSdkApp.getMeetserviceHostUrl() each
     * time getMeetingService runs.
     */
    private String meetServiceUrl;
    /**
     * Serves log upload, the FeedbackReq overload of feedback, short-link data, cluster and login
     * status, the coupon list and the conference pcode.
     */
    private IServerAPI2 meetingService;

    /**
     * Host and client for the meetnow backend; this client is built with StringRespConverter.
     */
    private String meetnowUrl;
    private IServerAPI2 meetnowService;

    /**
     * Cached copy of the uniform host used only by the join client. It is kept apart from
     * uniformUrl so that each of the two clients on that host detects a change on its own next
     * call.
     */
    private String joinUniformUrl;
    /**
     * Client on the uniform host that decodes with JoinConferRespConverter. It handles login,
     * joining and the join check, extra info, the VIP list, user info and WeChat code
     * verification.
     */
    private IServerAPI2 joinConferService;

    /**
     * Host and plain client for the uniform backend, which serves most account, contact,
     * conference and WeChat calls below.
     */
    private String uniformUrl;
    private IServerAPI2 uniformService;

    /**
     * Host and client for the statistics backend; only the FeedbackRequest overload of feedback
     * goes here.
     */
    private String statisUrl;
    private IServerAPI2 statisService;

    /**
     * Host and client for the us backend, built with StringRespConverter; the update-version and
     * voice-config calls use it, and both return Observable<String>.
     */
    private String usUrl;
    private IServerAPI2 usService;

    /**
     * Host and client for the CAS environment lookup; unlike most hosts, this one is read from
     * FeedbackCache.
     */
    private String casUrl;
    private IServerAPI2 casService;

    /**
     * Host and client used by feedbackMailVSec; its host is also read from FeedbackCache.
     */
    private String logUrl;
    private IServerAPI2 logService;

    /**
     * Shared a_2 value handed to every client chain. It is set once in the constructor and never
     * replaced, so a rebuild after a host change reuses the same config.
     */
    private a_2 config;

    // Each service client is rebuilt whenever its host URL has changed.
    public synchronized IServerAPI2 getJoinConferService() {
        // TextUtils.equals treats two nulls as equal. If the host stays null, the first call
        // builds once because the client is null, and later calls do not rebuild. A change from
        // host A to host B makes the next call build a fresh client.
        if (joinConferService == null || !TextUtils.equals(joinUniformUrl, TangSdkApp.getUniformHostUrl())) {
            // The new host is recorded in the same synchronized block as the rebuild, so the
            // cached URL always names the host this client was built for.
            joinUniformUrl = TangSdkApp.getUniformHostUrl();
            // The JoinConferRespConverter step is the only difference from the uniform client,
            // which targets the same host without it.
            joinConferService = new c.a_2<IServerAPI2>()
                    .a(config)
                    .a(joinUniformUrl)
                    .a(new JoinConferRespConverter())
                    .a(IServerAPI2.class)
                    .a()
                    .a();
        }
        // When the host is unchanged, the cached instance is returned, so repeated calls reuse one
        // client.
        return joinConferService;
    }

    public synchronized IServerAPI2 getMeetingService() {
        // Same check-and-rebuild pattern as above, keyed on the meetservice host; no converter is
        // added to the chain.
        if (meetingService == null || !TextUtils.equals(meetServiceUrl, TangSdkApp.getMeetserviceHostUrl())) {
            meetServiceUrl = TangSdkApp.getMeetserviceHostUrl();
            meetingService = new c.a_2<IServerAPI2>()
                    .a(config)
                    .a(meetServiceUrl)
                    .a(IServerAPI2.class)
                    .a()
                    .a();
        }
        return meetingService;
    }

    public synchronized IServerAPI2 getMeetnowService() {
        // Keyed on the meetnow host; like the us client, it is built with StringRespConverter.
        if (meetnowService == null || !TextUtils.equals(meetnowUrl, TangSdkApp.getMeetnowHostUrl())) {
            meetnowUrl = TangSdkApp.getMeetnowHostUrl();
            meetnowService = new c.a_2<IServerAPI2>()
                    .a(config)
                    .a(meetnowUrl)
                    .a(new StringRespConverter())
                    .a(IServerAPI2.class)
                    .a()
                    .a();
        }
        return meetnowService;
    }

    public synchronized IServerAPI2 getUniformService() {
        // Keyed on the same uniform host as the join client but cached separately, with no
        // converter in the chain.
        if (uniformService == null || !TextUtils.equals(uniformUrl, TangSdkApp.getUniformHostUrl())) {
            uniformUrl = TangSdkApp.getUniformHostUrl();
            uniformService = new c.a_2<IServerAPI2>()
                    .a(config)
                    .a(uniformUrl)
                    .a(IServerAPI2.class)
                    .a()
                    .a();
        }
        return uniformService;
    }

    public synchronized IServerAPI2 getStatisService() {
        // Keyed on the statistics host; no converter is added.
        if (statisService == null || !TextUtils.equals(statisUrl, TangSdkApp.getStatisticHostUrl())) {
            statisUrl = TangSdkApp.getStatisticHostUrl();
            statisService = new c.a_2<IServerAPI2>()
                    .a(config)
                    .a(statisUrl)
                    .a(IServerAPI2.class)
                    .a()
                    .a();
        }
        return statisService;
    }

    public synchronized IServerAPI2 getUsService() {
        // Keyed on the us host and built with StringRespConverter, which serves the String-typed
        // results of the two us calls.
        if (usService == null || !TextUtils.equals(usUrl, TangSdkApp.getUsHostUrl())) {
            usUrl = TangSdkApp.getUsHostUrl();
            usService = new c.a_2<IServerAPI2>()
                    .a(config)
                    .a(usUrl)
                    .a(new StringRespConverter())
                    .a(IServerAPI2.class)
                    .a()
                    .a();
        }
        return usService;
    }

    public synchronized IServerAPI2 getCasService() {
        // The host comes from FeedbackCache.INSTANCE, so this client follows changes made there
        // and not in TangSdkApp.
        if (casService == null || !TextUtils.equals(casUrl, FeedbackCache.INSTANCE.getCasServerUrl())) {
            casUrl = FeedbackCache.INSTANCE.getCasServerUrl();
            casService = new c.a_2<IServerAPI2>()
                    .a(config)
                    .a(casUrl)
                    .a(IServerAPI2.class)
                    .a()
                    .a();
        }
        return casService;
    }

    public synchronized IServerAPI2 getLogService() {
        // Same as the CAS getter, but keyed on the log server URL held in FeedbackCache.
        if (logService == null || !TextUtils.equals(logUrl, FeedbackCache.INSTANCE.getLogServerUrl())) {
            logUrl = FeedbackCache.INSTANCE.getLogServerUrl();
            logService = new c.a_2<IServerAPI2>()
                    .a(config)
                    .a(logUrl)
                    .a(IServerAPI2.class)
                    .a()
                    .a();
        }
        return logService;
    }

    /**
     * No client is built here. Each one is created on the first call that needs it, using the host
     * current at that moment.
     */
    public ServerAPIAdapter2(a_2 config) {
        this.config = config;
    }

    @Override
    public Observable<BaseResponse<LoginResp>> login(LoginReq req) {
        // Goes to the join client, so login replies pass through JoinConferRespConverter.
        return getJoinConferService().login(req);
    }

    @Override
    public Observable<BaseResponse> joinConference(JoinConferenceReq req) {
        // joinConference and joinCheck take the same request type, and both use the join client.
        return getJoinConferService().joinConference(req);
    }

    @Override
    public Observable<BaseResponse> joinCheck(JoinConferenceReq req) {
        return getJoinConferService().joinCheck(req);
    }

    @Override
    public Observable<BaseResponse<ExtraInfoResp>> getExtrainfo(JoinExtrainfoReq req) {
        // Extra join info also comes through the join client and its converter.
        return getJoinConferService().getExtrainfo(req);
    }

    @Override
    public Observable<BaseResponse<ConferenceVipsResp>> conferenceVips(ConferenceVipsReq req) {
        return getJoinConferService().conferenceVips(req);
    }

    @Override
    public Observable<BaseResponse<StatusResp>> modifyUserInfo(ModifyUserReq req) {
        // From here on, most account, contact and conference calls use the plain uniform client.
        return getUniformService().modifyUserInfo(req);
    }

    @Override
    public Observable<BaseResponse<List<ConfListResp>>> getTimelyconfList(UserIdReq req) {
        return getUniformService().getTimelyconfList(req);
    }

    @Override
    public Observable<VersionResp> getVersion(String platform, String version, String channel) {
        // The three query values pass through unchanged. The result is a bare VersionResp, not
        // wrapped in BaseResponse.
        return getUniformService().getVersion(platform,version,channel);
    }

    @Override
    public Observable<BaseResponse<String>> getConfLinkToUC(ConfLinkToUCReq req, String authorization) {
        // The authorization value is forwarded unchanged as its own argument, as in the other
        // authorized uniform calls below.
        return getUniformService().getConfLinkToUC(req, authorization);
    }

    @Override
    public Observable<BaseResponse<String>> logoutAccount(String authorization) {
        return getUniformService().logoutAccount(authorization);
    }

    @Override
    public Observable<BaseResponse<String>> sendPhoneCode(SendPhoneCodeReq req) {
        return getUniformService().sendPhoneCode(req);
    }

    @Override
    public Observable<BaseResponse<String>> sendRegistActiveCode(SendPhoneCodeReq req) {
        return getUniformService().sendRegistActiveCode(req);
    }

    @Override
    public Observable<BaseResponse<RegisterVerifyResp>> registerValidActiveCode(ReqVerfyResetPhoneCode req) {
        // Returns RegisterVerifyResp inside BaseResponse, whereas validActiveCode below takes the
        // same request type and returns only a String.
        return getUniformService().registerValidActiveCode(req);
    }

    @Override
    public Observable<BaseResponse<MeetingInfoResp>> getMeetingInfo(MeetingInfoReq req) {
        return getUniformService().getMeetingInfo(req);
    }

    @Override
    public Observable<BaseResponse<ContactsListData>> getContactsList(ReqContactsList req, String authorization) {
        return getUniformService().getContactsList(req, authorization);
    }

    @Override
    public Observable<BaseResponse<String>> validActiveCode(ReqVerfyResetPhoneCode req) {
        return getUniformService().validActiveCode(req);
    }

    @Override
    public Observable<BaseResponse<String>> resetPassword(ReqResetPwd req) {
        return getUniformService().resetPassword(req);
    }

    @Override
    public Observable<BaseResponse<LoginResp>> resetPasswordNoUserId(ReqResetPwdNoUserId req) {
        // Unlike resetPassword, this variant returns a LoginResp inside BaseResponse.
        return getUniformService().resetPasswordNoUserId(req);
    }

    @Override
    public Observable<BaseResponse<String>> sendResetRequest(ReqReset req) {
        return getUniformService().sendResetRequest(req);
    }

    @Override
    public Observable<BaseResponse<String>> getConferenceList(ReqConferenceList req) {
        return getUniformService().getConferenceList(req);
    }

    @Override
    public Observable<BaseResponse<EnterpriseContactsData>> getNodeInfoById(GetNodeInfoReq req, String authorization) {
        return getUniformService().getNodeInfoById(req, authorization);
    }

    @Override
    public Observable<BaseResponse<SearchContactsData>> searchContacts(SearchContactReq req, String authorization) {
        return getUniformService().searchContacts(req, authorization);
    }

    @Override
    public Observable<BaseResponse<String>> uploadAddressBook(ReqUploadAddressBook req, String authorization) {
        return getUniformService().uploadAddressBook(req, authorization);
    }

    @Override
    public Observable<BaseResponse<ConferenceBaseInfoResp>> getConferenceBaseInfoById(
            String confId, String userId) {
        return getUniformService().getConferenceBaseInfoById(confId, userId);
    }

    @Override
    public Observable<BaseResponse<LoginResp>> getUserInfo(GetUserInfoReq req) {
        // Unlike the account calls around it, user info goes to the join client and so through
        // JoinConferRespConverter.
        return getJoinConferService().getUserInfo(req);
    }

    @Override
    public Observable<BaseResponse<String>> applyAccount(ApplyAccountReq req) {
        return getUniformService().applyAccount(req);
    }

    @Override
    public Observable<BaseResponse<InviteeInfoResp>> getInviteeInfoMeeting(
            String siteId, String inviteeNo) {
        return getUniformService().getInviteeInfoMeeting(siteId, inviteeNo);
    }

    @Override
    public Observable<WxLoginResp> access_token(
            String appid, String secret, String code, String grant_type) {
        // The WeChat app id, secret, code and grant type pass through unchanged, and the reply is
        // a bare WxLoginResp rather than a BaseResponse.
        return getUniformService().access_token(appid, secret, code, grant_type);
    }

    @Override
    public Observable<BaseResponse<GetWxUserInfoResp>> getWxUserInfo(GetWxUserInfoReq req) {
        return getUniformService().getWxUserInfo(req);
    }

    @Override
    public Observable<BaseResponse<WxLoginResistResp>> wxSendRegistActiveCode(
            WxSendRegistActiveCodeReq req) {
        return getUniformService().wxSendRegistActiveCode(req);
    }

    @Override
    public Observable<BaseResponse<LoginResp>> wxVerificationCode(WxVerificationCodeReq req) {
        // Verification goes to the join client, which returns LoginResp like login does. The other
        // WeChat calls use the uniform client.
        return getJoinConferService().wxVerificationCode(req);
    }

    @Override
    public Observable<BaseResponse<WxBindingResp>> wxBinding(WxBindingReq req) {
        return getUniformService().wxBinding(req);
    }

    @Override
    public Observable<BaseResponse<String>> wxUnbundling(WxUnbundlingReq req) {
        return getUniformService().wxUnbundling(req);
    }

    @Override
    public Observable<BaseResponse<String>> checkIn(RollCallReq rollCallReq) {
        // checkIn and getAttendeeSign share the RollCallReq type; both go to the uniform client.
        return getUniformService().checkIn(rollCallReq);
    }

    @Override
    public Observable<BaseResponse<AttendeeSignResp>> getAttendeeSign(RollCallReq req) {
        return getUniformService().getAttendeeSign(req);
    }

    @Override
    public Observable<BaseResponse<GetAllContactsResp>> getAllContactsByOrgId(GetAllContactsReq req) {
        return getUniformService().getAllContactsByOrgId(req);
    }

    @Override
    public Observable<BaseResponse<UploadlogResp>> uploadlog(
            String userId, String meetingId, String deviceId,
            String appVersion, String message, String exceptionStack,
            File file) {
        // The second form field is always sent as the fixed value "2".
        z userIdBody = z.create(u.a("multipart/form-data"), userId);
        // Every text value is wrapped with z.create using the same multipart/form-data media
        // string from u.a.
        z appType = z.create(u.a("multipart/form-data"), "2");
        z deviceIdBody = z.create(u.a("multipart/form-data"), deviceId);
        z appVersionBody = z.create(u.a("multipart/form-data"), appVersion);
        z messageBody = z.create(u.a("multipart/form-data"), message);
        z exceptionStackBody = z.create(u.a("multipart/form-data"), exceptionStack);
        // file_part stays null when no file is given, and that null is passed on as the last
        // argument.
        v.b file_part = null;
        if (null != file) {
            // The file is wrapped under the application/zip media string and named logfile, with
            // file.getName() passed to v.b.a alongside it.
            z filePropertiesBody = z.create(u.a("application/zip"), file);
            file_part = v.b.a("logfile", file.getName(), filePropertiesBody);
        }

        // Parts are passed by position, so their order here must match the parameter order of
        // IServerAPI2.uploadlog. The meeting client carries the upload.
        return getMeetingService().uploadlog(userIdBody, appType, deviceIdBody, appVersionBody, messageBody, exceptionStackBody, file_part);

    }

    @Override
    public Observable<BaseResponse<String>> feedback(FeedbackReq req) {
        // This is the FeedbackReq overload. The FeedbackRequest overload further down goes to the
        // statistics client instead. Java picks between them at compile time from the argument's
        // static type.
        return getMeetingService().feedback(req);
    }

    @Override
    public Observable<BaseResponse<ContactDeleteResp>> deleteServerContact(ContactDeleteReq req) {
        return getUniformService().deleteServerContact(req);
    }

    @Override
    public Observable<BaseResponse<ContactGetResp>> incrementalGet(ContactGetReq req) {
        return getUniformService().incrementalGet(req);
    }

    @Override
    public Observable<BaseResponse<ContactListResp>> getContactFromServer(ContactGetReq req) {
        return getUniformService().getContactFromServer(req);
    }

    @Override
    public Observable<BaseResponse<ContactUploadResp>> uploadContacts(ContactUploadReqNew req) {
        return getUniformService().uploadContacts(req);
    }

    @Override
    public Observable<BaseResponse<String>> reportAccept(ReportAcceptReq req) {
        return getUniformService().reportAccept(req);
    }

    @Override
    public Observable<BaseResponse<ShortLinkResp>> getShortLinkConfData(ShortLinkReq req) {
        // Short-link conference data comes from the meeting client, not the uniform one.
        return getMeetingService().getShortLinkConfData(req);
    }

    @Override
    public Observable<BaseResponse<String>> feedbackMailVSec(FeedbackMailVSecReq req) {
        // The only call on the log client, whose host is taken from FeedbackCache.
        return getLogService().feedbackMailVSec(req);
    }

    @Override
    public Observable<BaseResponse<Object>> stopConference(StopConferenceRequest req) {
        // Stopping a conference goes through the uniform client and yields an untyped
        // BaseResponse<Object>.
        return getUniformService().stopConference(req);
    }

    @Override
    public Observable<String> getUpdateVersionInfo(int appType, int clientType, String curVersionName,
                                                    int curVersionCode, int minVersionCode, String language,
                                                    String machineType, String deviceType, int screenWidth, int screenHeight) {
        // The ten values pass through in the order received. The us client, built with
        // StringRespConverter, serves this call's String result.
        return getUsService().getUpdateVersionInfo(appType, clientType, curVersionName, curVersionCode, minVersionCode, language,
                machineType, deviceType, screenWidth, screenHeight);
    }

    @Override
    public Observable<String> getVoiceConfig(int version, String language) {
        // Served by the same us client as the update check, with the version and language passed
        // through unchanged.
        return getUsService().getVoiceConfig(version, language);
    }

    @Override
    public Observable<Object> getSiteConfig(String siteId) {
        // The result is an untyped Observable<Object>, so callers must interpret the site config
        // themselves.
        return getUniformService().getSiteConfig(siteId);
    }

    @Override
    public Observable<BaseResponse<GetInterfaceDomainResp>> getInterfaceDomain() {
        return getUniformService().getInterfaceDomain();
    }

    @Override
    public Observable<BaseResponse<String>> feedback(FeedbackRequest req) {
        // The statistics-client overload, chosen when the argument's static type is
        // FeedbackRequest.
        return getStatisService().feedback(req);
    }

    @Override
    public Observable<BaseResponse<ClusterStatusResp>> getClusterStatus(ClusterStatusReq req) {
        // The cluster and login status checks both use the meeting client.
        return getMeetingService().getClusterStatus(req);
    }

    @Override
    public Observable<BaseResponse<LoginStatusResp>> getLoginStatus(LoginStatusReq req) {
        return getMeetingService().getLoginStatus(req);
    }

    @Override
    public Observable<BaseResponse<SecondaryDataResp>> getJoinSecondaryData(SecondaryDataReq req) {
        return getUniformService().getJoinSecondaryData(req);
    }

    @Override
    public Observable<BaseResponse<CouponListResp>> getCouponList(UserIdReq req) {
        // The coupon list comes from the meeting client, while useCoupon below goes to the uniform
        // client.
        return getMeetingService().getCouponList(req);
    }

    @Override
    public Observable<BaseResponse<StringDataResp>> useCoupon(UseCouponReq req) {
        return getUniformService().useCoupon(req);
    }

    @Override
    public Observable<ReturnData<List<DefaultEnvResp>>> getCasEnv(String authorization) {
        // The result is wrapped in ReturnData rather than BaseResponse, and the CAS host comes
        // from FeedbackCache.
        return getCasService().getCasEnv(authorization);
    }

    @Override
    public Observable<BaseResponse<PcodeResp>> getConfPcode(Map req) {
        // The raw-typed Map is forwarded unchanged to the meeting client.
        return getMeetingService().getConfPcode(req);
    }

    @Override
    public Observable<BaseResponse<ContactsByMoileResp>> getContactsByMobile(ContactsByMobileReq req) {
        // Contact lookup by mobile uses the uniform client, like the other contact calls.
        return getUniformService().getContactsByMobile(req);
    }
}
