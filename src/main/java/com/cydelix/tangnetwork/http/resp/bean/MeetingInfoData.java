/*
 * Holds a meeting's details read from JSON by Gson: plain strings for the text fields, a boolean
 * for autoReduceVideo, one RoleListBean with three flags and a list of AccessNumListBean area and
 * number pairs. parseJsonString builds the whole tree in one pass, then calls decodeUnicode, which
 * changes nothing. The outer class and both nested classes are Serializable, so an instance can be
 * serialized together with its nested values.
 */
package com.cydelix.tangnetwork.http.resp.bean;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

public class MeetingInfoData implements Serializable{
    /**
     * accessNumList : [{"area":"","number":""}]
     * autoReduceVideo : false
     * conferenceId :
     * conferenceJoinUrl :
     * conferenceTitle :
     * confHostName :
     * countryCodeURL :
     * endTime :
     * IsMember :
     * pcode1 :
     * pcode2 :
     * phoneAccessNumberURL :
     * pwdType :
     * roleList : {"enableChat":true,"enableComment":true,"enableSaveDoc":true}
     * shareRTMPPath :
     * startTime :
     * viewRTMPPath :
     * fileServer :
     */

    private boolean autoReduceVideo;
    private String conferenceId;
    private String conferenceJoinUrl;
    private String conferenceTitle;
    private String confHostName;
    private String countryCodeURL;
    /**
     * Start and end times stay as the raw strings from the JSON; nothing here parses or compares
     * them.
     */
    private String endTime;
    private String IsMember;
    private String pcode1;
    private String pcode2;
    private String phoneAccessNumberURL;
    private String pwdType;
    /**
     * Despite its name this is a single JSON object, not an array. An array under roleList makes
     * Gson throw JsonSyntaxException, and a missing key leaves it null.
     */
    private RoleListBean roleList;
    private String shareRTMPPath;
    private String startTime;
    private String viewRTMPPath;
    private String fileServer;
    /**
     * Null when the key is missing; each array element becomes one AccessNumListBean.
     */
    private List<AccessNumListBean> accessNumList;

    /**
     * A null or empty result makes Gson return null, and the decodeUnicode call then throws
     * NullPointerException, so callers need a non-empty JSON object.
     */
    public static MeetingInfoData parseJsonString(String result) {
        Gson gson = new Gson();
        MeetingInfoData meetingInfoData = gson.fromJson(result, MeetingInfoData.class);
        meetingInfoData.decodeUnicode();
        return meetingInfoData;
    }

    public List<AccessNumListBean> getAccessNumList() {
        return accessNumList;
    }

    /**
     * Returns false both when the JSON says false and when the key is missing, since the primitive
     * keeps its default.
     */
    public boolean isAutoReduceVideo() {
        return autoReduceVideo;
    }

    public String getConfHostName() {
        return confHostName;
    }

    public String getConferenceId() {
        return conferenceId;
    }

    public String getConferenceJoinUrl() {
        return conferenceJoinUrl;
    }

    public String getConferenceTitle() {
        return conferenceTitle;
    }

    public String getCountryCodeURL() {
        return countryCodeURL;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getFileServer() {
        return fileServer;
    }

    public String getIsMember() {
        return IsMember;
    }

    public String getPcode1() {
        return pcode1;
    }

    public String getPcode2() {
        return pcode2;
    }

    public String getPhoneAccessNumberURL() {
        return phoneAccessNumberURL;
    }

    public String getPwdType() {
        return pwdType;
    }

    public RoleListBean getRoleList() {
        return roleList;
    }

    public String getShareRTMPPath() {
        return shareRTMPPath;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getViewRTMPPath() {
        return viewRTMPPath;
    }

    public void setAccessNumList(List<AccessNumListBean> accessNumList) {
        this.accessNumList = accessNumList;
    }

    public void setAutoReduceVideo(boolean autoReduceVideo) {
        this.autoReduceVideo = autoReduceVideo;
    }

    public void setConfHostName(String confHostName) {
        this.confHostName = confHostName;
    }

    public void setConferenceId(String conferenceId) {
        this.conferenceId = conferenceId;
    }

    public void setConferenceJoinUrl(String conferenceJoinUrl) {
        this.conferenceJoinUrl = conferenceJoinUrl;
    }

    public void setConferenceTitle(String conferenceTitle) {
        this.conferenceTitle = conferenceTitle;
    }

    public void setCountryCodeURL(String countryCodeURL) {
        this.countryCodeURL = countryCodeURL;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setFileServer(String fileServer) {
        this.fileServer = fileServer;
    }

    public void setIsMember(String IsMember) {
        this.IsMember = IsMember;
    }

    public void setPcode1(String pcode1) {
        this.pcode1 = pcode1;
    }

    public void setPcode2(String pcode2) {
        this.pcode2 = pcode2;
    }

    public void setPhoneAccessNumberURL(String phoneAccessNumberURL) {
        this.phoneAccessNumberURL = phoneAccessNumberURL;
    }

    public void setPwdType(String pwdType) {
        this.pwdType = pwdType;
    }

    public void setRoleList(RoleListBean roleList) {
        this.roleList = roleList;
    }

    public void setShareRTMPPath(String shareRTMPPath) {
        this.shareRTMPPath = shareRTMPPath;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setViewRTMPPath(String viewRTMPPath) {
        this.viewRTMPPath = viewRTMPPath;
    }

    /**
     * Empty body: every field, including the URLs and RTMP paths, stays as Gson read it.
     */
    public void decodeUnicode() {
    }

    /**
     * Both fields are read from the area and number keys and are null when missing. When number
     * arrives as a JSON string, it is kept as text, so leading zeros or a plus sign survive.
     */
    public static class AccessNumListBean implements Serializable{
        /**
         * area :
         * number :
         */

        private String area;
        private String number;

        public String getArea() {
            return area;
        }

        public String getNumber() {
            return number;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public void setNumber(String number) {
            this.number = number;
        }
    }

    /**
     * A flag whose key is missing reads as false. A roleList object that names only enableChat,
     * for example, leaves enableComment and enableSaveDoc false.
     */
    public static class RoleListBean implements Serializable{
        /**
         * enableChat : true
         * enableComment : true
         * enableSaveDoc : true
         */

        private boolean enableChat;
        private boolean enableComment;
        private boolean enableSaveDoc;

        public boolean isEnableChat() {
            return enableChat;
        }

        public boolean isEnableComment() {
            return enableComment;
        }

        public boolean isEnableSaveDoc() {
            return enableSaveDoc;
        }

        public void setEnableChat(boolean enableChat) {
            this.enableChat = enableChat;
        }

        public void setEnableComment(boolean enableComment) {
            this.enableComment = enableComment;
        }

        public void setEnableSaveDoc(boolean enableSaveDoc) {
            this.enableSaveDoc = enableSaveDoc;
        }
    }
}
