package com.cydelix.tangnetwork.http.req;

import java.util.List;

/**
 * Request body of MainHttp; the field names are the JSON keys (written from its callers).
 */
public class ReqStartArrange extends ReqBase {
    private String appId;
    private int password_type;
    private String title;
    private String starttime;
    private String length;
    private String location;
    private SetingBean seting;
    private List<InviteeListBean> inviteeList;
    private List<Object> inviteeGroupList;
    private String action;
    private String userId;
    private boolean email_notify;
    private boolean sms_notify;
    private long conferenceId;
    private int joinType;
    private int confType;
    private int notifyCS1;
    private int notifyCS2;
    private String from;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setPassword_type(int password_type) {
        this.password_type = password_type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setSeting(SetingBean seting) {
        this.seting = seting;
    }

    public void setInviteeList(List<InviteeListBean> inviteeList) {
        this.inviteeList = inviteeList;
    }

    public void setInviteeGroupList(List<Object> inviteeGroupList) {
        this.inviteeGroupList = inviteeGroupList;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setEmail_notify(boolean email_notify) {
        this.email_notify = email_notify;
    }

    public void setSms_notify(boolean sms_notify) {
        this.sms_notify = sms_notify;
    }

    public void setConferenceId(long conferenceId) {
        this.conferenceId = conferenceId;
    }

    public void setJoinType(int joinType) {
        this.joinType = joinType;
    }

    public void setConfType(int confType) {
        this.confType = confType;
    }

    public void setNotifyCS1(int notifyCS1) {
        this.notifyCS1 = notifyCS1;
    }

    public void setNotifyCS2(int notifyCS2) {
        this.notifyCS2 = notifyCS2;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    /** Meeting options of a reservation. */
    public static class SetingBean {
        private boolean isShowInfo;
        private boolean isShowVideo;
        private boolean isAllowUnmute;
        private boolean isOnly;

        public void setIsShowInfo(boolean isShowInfo) {
            this.isShowInfo = isShowInfo;
        }

        public void setIsShowVideo(boolean isShowVideo) {
            this.isShowVideo = isShowVideo;
        }

        public void setIsAllowUnmute(boolean isAllowUnmute) {
            this.isAllowUnmute = isAllowUnmute;
        }

        public void setIsOnly(boolean isOnly) {
            this.isOnly = isOnly;
        }
    }

    /** One invitee of a reservation. */
    public static class InviteeListBean {
    }
}
