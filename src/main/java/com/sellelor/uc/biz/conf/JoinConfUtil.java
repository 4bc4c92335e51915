package com.sellelor.uc.biz.conf;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.cydelix.sdk.BaseResp;
import com.cydelix.sdk.MeetingReq;
import com.cydelix.sdk.ServiceHosts;
import com.cydelix.sdk.TangCallback;
import com.cydelix.sdk.TangInterface;
import com.cydelix.sdk.constants.Environment;
import com.sellelor.uc.activity.ItemCallback;
import com.sellelor.uc.base.common.CacheManager;
import com.sellelor.uc.base.common.ConfigManager;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.biz.settings.UserInfo;

/**
 * Hands a conference join over to the meeting module: builds its MeetingReq from what the caller
 * knows (conference id, user, name, participant code, e-mail, where the join comes from) and
 * reports the meeting module's join result back as a ReturnMessage.
 */
public class JoinConfUtil {
    private static final String TAG = "JoinConfUtil";

    // Set around a join that a scheme link started, cleared after it (LinkConfImpl).
    private static String linkJoinUUID;
    private static String linkJoinTime;
    private static String linkJoinFrom;

    /**
     * Points the meeting module at its service hosts before a join: a private deployment's meeting server (setting
     * uc_meeting_server_key, its base URL) when set, else env.json's online hosts.
     */
    public static void initTangEnvironment() {
        String meetingServer = ConfigManager.getInstance().getStringValue("uc_meeting_server_key");
        if (TextUtils.isEmpty(meetingServer)) {
            TangInterface.INSTANCE.initEnvironment(Environment.ONLINE);
            return;
        }
        ServiceHosts hosts = new ServiceHosts();
        hosts.uniformHostUrl = meetingServer + "/";
        hosts.meetServiceUrl = meetingServer + "/";
        TangInterface.INSTANCE.setUniformDomain(hosts);
    }

    public static void setLinkJoinParams(String uuid, String time, String from) {
        linkJoinUUID = uuid;
        linkJoinTime = time;
        linkJoinFrom = from;
    }

    /** Joins with the given participant code; the dismiss listener hears when the join has an outcome. */
    public static void joinConference(Context context, long confId, int userId, String userName, String pcode,
                                      String password, boolean showInputName, String email,
                                      final DialogInterface.OnDismissListener dismissListener, String from, int type) {
        joinConferenceInner(context, confId, userId, userName, pcode, password, showInputName, email,
                new ItemCallback<ReturnMessage>() {
                    @Override
                    public void onItem(ReturnMessage result) {
                        if (dismissListener != null) {
                            dismissListener.onDismiss(null);
                        }
                    }
                }, from, type);
    }

    /** Joins a conference of the calendar: the host joins with the host code, everyone else with the attendee code. */
    public static void joinTangConference(Context context, Conference conference, ItemCallback<ReturnMessage> action) {
        UserInfo user = CacheManager.getInstance().getUser();
        int userId = user != null ? user.userID : 0;
        String userName = user != null ? user.realName : null;
        String email = user != null ? user.email : null;
        String pcode = (userId != 0 && userId == conference.hosterId) ? conference.hosterPwd : conference.confPwd;
        joinConferenceInner(context, conference.eventId, userId, userName, pcode, conference.confPwd, false, email,
                action, "conference", 0);
    }

    public static void joinConferenceInner(Context context, long confId, int userId, String userName, String pcode,
                                           String password, boolean showInputName, String email,
                                           final ItemCallback<ReturnMessage> callback, String from, int type) {
        LogUtil.info(TAG, "joinConferenceInner->confId=%d, userId=%d, from=%s, type=%d", confId, userId, from, type);
        MeetingReq req = new MeetingReq(userId != 0 ? String.valueOf(userId) : null, userName, pcode);
        if (confId != 0) {
            req.setConferenceId(String.valueOf(confId));
            req.setEventId(String.valueOf(confId));
        }
        req.setEmail(email);
        req.setShowInputName(showInputName);
        req.setFrom(from);
        req.setJoinFrom(linkJoinFrom != null ? linkJoinFrom : from);
        req.setJoinFromUUID(linkJoinUUID);
        req.setLinkJoinTime(linkJoinTime);
        TangInterface.INSTANCE.joinConference(context, req, new TangCallback<String>() {
            @Override
            public void onCallback(BaseResp<String> resp) {
                if (callback == null) {
                    return;
                }
                ReturnMessage result = new ReturnMessage();
                result.errorCode = resp.getResult() ? 0 : (resp.getErrorCode() != 0 ? resp.getErrorCode() : -1);
                result.errorMessage = resp.getErrorMessage();
                result.body = resp.getData();
                callback.onItem(result);
            }
        });
    }
}
