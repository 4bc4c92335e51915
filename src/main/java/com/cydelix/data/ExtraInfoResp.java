/*
 * Holds the extra details of one conference as returned in a reply: start, end and effective end
 * times, a role value, host IDs, waiting-room and watchword settings, and a tag list. Nested beans
 * carry the rest. ConfPropsBean holds meeting properties. EventSettingsBean holds two PropertyBean
 * values, one for audience and one for guest, and each of those pairs a NetBean with a PhoneBean.
 * Every member is a plain getter or setter except getTags, which builds a list from two fields.
 * ManualServiceBean sits beside these but is held by no field here.
 */
package com.cydelix.data;

import java.util.Arrays;
import java.util.List;

/**
 * Every flag here, in this class and its nested beans, is an int or a String rather than a
 * boolean. There is no constructor, so unset ints read 0 and unset objects and strings read null.
 */
public class ExtraInfoResp {

    /**
     * The time fields are longs returned exactly as stored; no conversion is made, and no order
     * between start, end and effective end is checked.
     */
    private long confStartTime;
    private long confEndTime;
    private int role;
    private long effectiveEndTime;
    private int openWatchword;
    private String hostUserId;
    /**
     * When this equals exactly 1, getTags splits joinConfTags; any other value, 0 included, makes
     * getTags return null.
     */
    private int joinConfSelTag;
    /**
     * Comma-separated text read by getTags; it is ignored unless joinConfSelTag is 1.
     */
    private String joinConfTags;
    private String hostOtherTempConferenceId;
    private String virtualRoomBookUserId;
    /**
     * Null until setConfProps is called, so callers reading nested values must check it first.
     */
    private ConfPropsBean confProps;
    /**
     * Entry point to the audience and guest settings; also null until set.
     */
    private EventSettingsBean eventSettings;
    private int remoteVideoConferenceRoomType;
    private int remoteVideoConferenceRoomErrorCode;
    private String eventWatchword;
    private long timestamp;
    /**
     * Same names and int type as the waiting-room fields in JoinConferenceReq; nothing in this
     * class copies values between the two.
     */
    private int waitingRoomWhoStay;
    private int useWaitingRoom;
    private int parJoinConfLogined;

    private String roomBuyUrl;

    /**
     * 视频会议模式（0：视频模式、1：交互模式）
     */
    private int videoConferenceMode;


    public long getConfEndTime() {
        return confEndTime;
    }

    public ConfPropsBean getConfProps() {
        return confProps;
    }

    public long getConfStartTime() {
        return confStartTime;
    }

    public long getEffectiveEndTime() {
        return effectiveEndTime;
    }

    public EventSettingsBean getEventSettings() {
        return eventSettings;
    }

    public String getEventWatchword() {
        return eventWatchword;
    }

    public String getHostOtherTempConferenceId() {
        return hostOtherTempConferenceId;
    }

    public String getHostUserId() {
        return hostUserId;
    }

    public int getJoinConfSelTag() {
        return joinConfSelTag;
    }

    public String getJoinConfTags() {
        return joinConfTags;
    }

    public int getOpenWatchword() {
        return openWatchword;
    }

    public int getParJoinConfLogined() {
        return parJoinConfLogined;
    }

    public int getRemoteVideoConferenceRoomErrorCode() {
        return remoteVideoConferenceRoomErrorCode;
    }

    public int getRemoteVideoConferenceRoomType() {
        return remoteVideoConferenceRoomType;
    }

    public int getRole() {
        return role;
    }

    public String getRoomBuyUrl() {
        return roomBuyUrl;
    }

    /**
     * Builds the tag list only when joinConfSelTag is 1, and otherwise returns null. The text is
     * cut at each comma by String.split, which keeps empty entries in the middle but drops
     * trailing ones: "a,,b," gives [a, , b], and "" gives a list holding one empty string. The
     * list from Arrays.asList has a fixed size, so add or remove throws
     * UnsupportedOperationException. With the flag at 1, joinConfTags must not be null, or split
     * throws NullPointerException.
     */
    public List<String> getTags() {
        return (joinConfSelTag == 1) ? Arrays.asList(joinConfTags.split(",").clone()) : null;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getUseWaitingRoom() {
        return useWaitingRoom;
    }

    /**
     * Returns the int mode. NetBean keeps its own String videoConferenceMode, and nothing here
     * keeps the two in step.
     */
    public int getVideoConferenceMode() {
        return videoConferenceMode;
    }

    public String getVirtualRoomBookUserId() {
        return virtualRoomBookUserId;
    }

    public int getWaitingRoomWhoStay() {
        return waitingRoomWhoStay;
    }

    public void setConfEndTime(long confEndTime) {
        this.confEndTime = confEndTime;
    }

    public void setConfProps(ConfPropsBean confProps) {
        this.confProps = confProps;
    }

    public void setConfStartTime(long confStartTime) {
        this.confStartTime = confStartTime;
    }

    public void setEffectiveEndTime(long effectiveEndTime) {
        this.effectiveEndTime = effectiveEndTime;
    }

    public void setEventSettings(EventSettingsBean eventSettings) {
        this.eventSettings = eventSettings;
    }

    public void setEventWatchword(String eventWatchword) {
        this.eventWatchword = eventWatchword;
    }

    public void setHostOtherTempConferenceId(String hostOtherTempConferenceId) {
        this.hostOtherTempConferenceId = hostOtherTempConferenceId;
    }

    public void setHostUserId(String hostUserId) {
        this.hostUserId = hostUserId;
    }

    /**
     * getTags reads both fields on every call, so a change here takes effect on the next call, and
     * this setter and setJoinConfTags can be called in either order.
     */
    public void setJoinConfSelTag(int joinConfSelTag) {
        this.joinConfSelTag = joinConfSelTag;
    }

    public void setJoinConfTags(String joinConfTags) {
        this.joinConfTags = joinConfTags;
    }

    public void setOpenWatchword(int openWatchword) {
        this.openWatchword = openWatchword;
    }

    public void setParJoinConfLogined(int parJoinConfLogined) {
        this.parJoinConfLogined = parJoinConfLogined;
    }

    public void setRemoteVideoConferenceRoomErrorCode(int remoteVideoConferenceRoomErrorCode) {
        this.remoteVideoConferenceRoomErrorCode = remoteVideoConferenceRoomErrorCode;
    }

    public void setRemoteVideoConferenceRoomType(int remoteVideoConferenceRoomType) {
        this.remoteVideoConferenceRoomType = remoteVideoConferenceRoomType;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setRoomBuyUrl(String roomBuyUrl) {
        this.roomBuyUrl = roomBuyUrl;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setUseWaitingRoom(int useWaitingRoom) {
        this.useWaitingRoom = useWaitingRoom;
    }

    public void setVideoConferenceMode(int videoConferenceMode) {
        this.videoConferenceMode = videoConferenceMode;
    }

    public void setVirtualRoomBookUserId(String virtualRoomBookUserId) {
        this.virtualRoomBookUserId = virtualRoomBookUserId;
    }

    public void setWaitingRoomWhoStay(int waitingRoomWhoStay) {
        this.waitingRoomWhoStay = waitingRoomWhoStay;
    }

    /**
     * Meeting-level properties; every value is an int except hostsLayout, which is a string.
     */
    public static class ConfPropsBean {
        /**
         * confNodeType : 0
         * hostsLayout : null
         * confMode : 0
         */

        private int confNodeType;
        private String hostsLayout;
        private int confMode;
        /**
         * 是否需要会议密码
         */
        private int passwordFlag;
        /**
         * 入会登录
         */
        private int joinLogin;

        /**
         * 指定模式下观看上会[0|1]：0发言画面1主画面（默认）
         */
        private int watchMcuVideoMode;

        /**
         * 会议人数上限
         */
        private int estimateSize;

        public int getConfMode() {
            return confMode;
        }

        public int getConfNodeType() {
            return confNodeType;
        }

        public int getEstimateSize() {
            return estimateSize;
        }

        public String getHostsLayout() {
            return hostsLayout;
        }

        public int getJoinLogin() {
            return joinLogin;
        }

        public int getPasswordFlag() {
            return passwordFlag;
        }

        public int getWatchMcuVideoMode() {
            return watchMcuVideoMode;
        }

        public void setConfMode(int confMode) {
            this.confMode = confMode;
        }

        public void setConfNodeType(int confNodeType) {
            this.confNodeType = confNodeType;
        }

        public void setEstimateSize(int estimateSize) {
            this.estimateSize = estimateSize;
        }

        public void setHostsLayout(String hostsLayout) {
            this.hostsLayout = hostsLayout;
        }

        public void setJoinLogin(int joinLogin) {
            this.joinLogin = joinLogin;
        }

        public void setPasswordFlag(int passwordFlag) {
            this.passwordFlag = passwordFlag;
        }

        public void setWatchMcuVideoMode(int watchMcuVideoMode) {
            this.watchMcuVideoMode = watchMcuVideoMode;
        }
    }

    /**
     * Two role-specific property sets of the same PropertyBean type, plus needVerifyWhiteList kept
     * as a string rather than a number or boolean. Either property set may be null if it was never
     * set.
     */
    public static class EventSettingsBean {

        /**
         * The underscore names are kept as they are, and the getters and setters repeat them, as
         * in getAudience_properties.
         */
        private PropertyBean audience_properties;
        private PropertyBean guest_properties;
        private String needVerifyWhiteList;

        public PropertyBean getAudience_properties() {
            return audience_properties;
        }

        public PropertyBean getGuest_properties() {
            return guest_properties;
        }

        public String getNeedVerifyWhiteList() {
            return needVerifyWhiteList;
        }

        public void setAudience_properties(PropertyBean audience_properties) {
            this.audience_properties = audience_properties;
        }

        public void setGuest_properties(PropertyBean guest_properties) {
            this.guest_properties = guest_properties;
        }

        public void setNeedVerifyWhiteList(String needVerifyWhiteList) {
            this.needVerifyWhiteList = needVerifyWhiteList;
        }
    }

    /**
     * Pairs network settings with phone settings. A chained read such as getNet().getChat() needs
     * both this bean and its NetBean to be non-null.
     */
    public static class PropertyBean {

        private NetBean net;
        private PhoneBean phone;

        public NetBean getNet() {
            return net;
        }

        public PhoneBean getPhone() {
            return phone;
        }

        public void setNet(NetBean net) {
            this.net = net;
        }

        public void setPhone(PhoneBean phone) {
            this.phone = phone;
        }
    }

    /**
     * Every setting is a String, so callers compare text values, not numbers or booleans; unset
     * settings are null.
     */
    public static class NetBean {
        /** 聊天 */
        private String chat;

        /**
         * confMute and enableRelieveMute also exist in PhoneBean under the same names. The two
         * copies are stored separately, so changing one leaves the other as it is.
         */
        private String confMute;

        private String enableRelieveMute;

        /**
         * Read through getIsFreeChat, which keeps the is prefix in the getter name.
         */
        private String isFreeChat;

        private String share;

        /** 主持人共享预览 */
        private String showPreview;

        /** 同步笔记 */
        private String shareNotes;
        /** 视频会模式 */
        private String videoConferenceMode;

        /** 显示完整参会人列表 */
        private String showWholeAttendList;

        public String getChat() {
            return chat;
        }

        public String getConfMute() {
            return confMute;
        }

        public String getEnableRelieveMute() {
            return enableRelieveMute;
        }

        public String getIsFreeChat() {
            return isFreeChat;
        }

        public String getShare() {
            return share;
        }

        public String getShareNotes() {
            return shareNotes;
        }

        public String getShowPreview() {
            return showPreview;
        }

        public String getShowWholeAttendList() {
            return showWholeAttendList;
        }

        public String getVideoConferenceMode() {
            return videoConferenceMode;
        }

        public void setChat(String chat) {
            this.chat = chat;
        }

        public void setConfMute(String confMute) {
            this.confMute = confMute;
        }

        public void setEnableRelieveMute(String enableRelieveMute) {
            this.enableRelieveMute = enableRelieveMute;
        }

        public void setIsFreeChat(String isFreeChat) {
            this.isFreeChat = isFreeChat;
        }

        public void setShare(String share) {
            this.share = share;
        }

        public void setShareNotes(String shareNotes) {
            this.shareNotes = shareNotes;
        }

        public void setShowPreview(String showPreview) {
            this.showPreview = showPreview;
        }

        public void setShowWholeAttendList(String showWholeAttendList) {
            this.showWholeAttendList = showWholeAttendList;
        }

        public void setVideoConferenceMode(String videoConferenceMode) {
            this.videoConferenceMode = videoConferenceMode;
        }
    }

    /**
     * Holds only the two mute settings, as strings; they are separate from the same-named NetBean
     * fields.
     */
    public static class PhoneBean {
        /**
         * confMute : 0
         * enableRelieveMute : 1
         */

        private String confMute;
        private String enableRelieveMute;

        public String getConfMute() {
            return confMute;
        }

        public String getEnableRelieveMute() {
            return enableRelieveMute;
        }

        public void setConfMute(String confMute) {
            this.confMute = confMute;
        }

        public void setEnableRelieveMute(String enableRelieveMute) {
            this.enableRelieveMute = enableRelieveMute;
        }
    }

    /**
     * Three text settings with getters and setters only. Unlike the other nested beans, no field
     * in ExtraInfoResp or its beans holds one, so it cannot be reached by walking from an
     * ExtraInfoResp.
     */
    public static class ManualServiceBean {

        private String confSecretaryBroadcast;
        private String confSecretaryQAHelp;
        private String playBackMusic;

        public String getConfSecretaryBroadcast() {
            return confSecretaryBroadcast;
        }

        public String getConfSecretaryQAHelp() {
            return confSecretaryQAHelp;
        }

        public String getPlayBackMusic() {
            return playBackMusic;
        }

        public void setConfSecretaryBroadcast(String confSecretaryBroadcast) {
            this.confSecretaryBroadcast = confSecretaryBroadcast;
        }

        public void setConfSecretaryQAHelp(String confSecretaryQAHelp) {
            this.confSecretaryQAHelp = confSecretaryQAHelp;
        }

        public void setPlayBackMusic(String playBackMusic) {
            this.playBackMusic = playBackMusic;
        }
    }
}
