/*
 * Turns a conference launch command line of the form /key:value/key2:value2 into a bean of meeting
 * settings, and adds helpers that derive audio options from those settings. parse splits the
 * string into a key map with parseToMap. It then copies each key into a field, converting flags
 * and numbers and falling back to defaults for absent keys. Several derived values depend on
 * order: updateAllowUserVoiceType needs allowUserVoice, the two call permissions and the user ids
 * already set, and the contacts and trial-apply choices read its result before the optional
 * customize JSON overrides them. The audio query methods read the shared LoginContext singleton,
 * and setConfscalePSTN writes to it.
 */
package com.cydelix.data;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.cydelix.sdk.AllowUserChooseVoiceType;
import com.cydelix.sdk.MeetingReq;
import com.cydelix.tangmeeting.state.LoginContext;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CmdlineBean {
    /** 会议id */
    private String cid;
    /** huid */
    private String huid;
    /** puid */
    private String puid;
    /** user id */
    private String userId;
    /** ums user id */
    private String umsUserId;
    /** 运行环境 */
    private String runMode;
    private String confId;
    private String appId;
    private String siteId;
    private String skinId;
    private String updateServer;
    private String updatePort;
    /**
     * Filled from the "dm" key as the raw string.
     */
    private String domain;
    /** 主持人状态 */
    private String hostStatus;
    /** 主持人身份 */
    private boolean isHost;
    /**
     * True only when the "isMax" key is exactly "1"; absent or any other value leaves it false.
     */
    private boolean isMax;
    /** 音频优先级 */
    private String audioPriority;
    /**
     * Raw "auv" value; updateAllowUserVoiceType, isAllowPstn and isAllowVoipPstn act only on the
     * strings "0" to "3" and ignore anything else.
     */
    private String allowUserVoice;
    private String pinCode;
    /** 视频模式 */
    private String videoMode;
    /**
     * Set from the "aav" key, true only for "1".
     */
    private boolean allowPV;
    /** 企业 id */
    private String pid;
    /** 是否试用会议 */
    private String fromTry;
    /**
     * Raw "aal" value, stored without splitting or checking.
     */
    private String roleList;
    /**
     * Raw "aaum" value, kept as a string rather than converted to a flag.
     */
    private String allowUserUnmute;
    /** 是否显示涂鸦功能：没参数涂鸦可选，0不可选 */
    private boolean showMarking;
    /** 是否同步白板：没参数同步，0不同步 */
    private boolean sharedWhiteboard;
    /**
     * Raw "dpm" value.
     */
    private String deployment;
    /**
     * Together with isAllowHostCall, this picks between the PSTN and CallIn variants in
     * updateAllowUserVoiceType; parse makes it true unless "aac" is exactly "0".
     */
    private boolean isAllowAttendeeCall;
    /**
     * Read instead of isAllowAttendeeCall when isMyConf is true; it also feeds the
     * showContactsInConf default. parse makes it true unless "ahc" is "0".
     */
    private boolean isAllowHostCall;
    /**
     * True unless the "bpc" key is exactly "0", so an absent key gives true.
     */
    private boolean isBindPstnConf;
    /**
     * Unlike the call flags, this is true only when "hd" is exactly "1".
     */
    private boolean supportHDVideo;
    /**
     * Always stored with a leading "+" once parse has run; this initializer is the same value
     * parse uses when the key is missing or empty.
     */
    private String callCountryCode = "+86";
    /** Service flag , format is like [code1|code2|code3|。。。] */
    private String svc;
    /** 是否启用云文档 */
    private boolean docServiceAvailable;
    /**
     * Holds LoginContext's value rendered as a string, not the raw command-line text; see
     * setConfscalePSTN.
     */
    private String confscalePSTN;
    /**
     * parse reads the "customize" JSON straight from the map and never assigns this field, so it
     * changes only through setCustomize.
     */
    private String customize;
    /** qq邀请设置 */
    private boolean QQInvite = true;
    /** 微信邀请设置 */
    private boolean wechatInvite = true;
    /** 用户头像样式 */
    private boolean avatarStyle = true;
    /** 会议邀请/聊天样式 */
    private boolean panelStyle = true;
    /** 结束会议是否弹出提示框 */
    private boolean endConfRemider = true;
    /** 用户满意度调查 */
    private boolean accountSurvey = true;
    /** 参会方满意度调查 */
    private boolean conferencePartySurvey = true;
    /** 会后营销 */
    private boolean afterConferenceMarketing = false;
    /** 会后营销最大次数 */
    private int afterConferenceMarketingMaxNumber = 3;
    /**
     * Filled from the key "hasTimebook", spelled with a lowercase b, so a "hasTimeBook" key is not
     * picked up.
     */
    private boolean hasTimeBook = false;
    /** 是否显示聊天 */
    private boolean isShowChat = true;
    /** 是否出现呼叫自己 */
    private boolean isCallSelf = true;
    /** 从命令行中解析后，根据isAllowAttendeeCall和isAllowHostCall动态计算 */
    private AllowUserChooseVoiceType allowUserChooseVoiceType = AllowUserChooseVoiceType.AllowUserChooseVoiceType_Nil;

    /** 是否展示联系人列表 */
    private boolean showContactsInConf = true;
    /**
     * The flags from here to showSpeaker default to true. When parse finds their key, only the
     * value "1" keeps them true, so "0", "" or "true" all turn them off.
     */
    private boolean video = true;
    private boolean monitor = true;
    private boolean raiseHand = true;
    private boolean rollCall = true;
    private boolean audioRec = true;
    private boolean lock = true;
    private boolean chat = true;
    private boolean translate = true;
    private boolean shareDesktop = true;
    private boolean shareDoc = true;
    private boolean sharePhoneDesktop = true;
    private boolean movie = true;
    private boolean sync = true;
    private boolean showSpeaker = true;
    private boolean feedback = true;
    /**
     * Inverse of the "meetingAllowExternal" key: it becomes true only when that key is "0".
     */
    private boolean hidePCode = false;
    private boolean waterMark = false;
    /**
     * These three initializers match the fallbacks parse uses when videoControl, videoStandardSet
     * and videoConferenceMode are absent.
     */
    private int videoControl = 2;
    private int videoStandardSet = 1;
    private int videoConferenceMode = 0;
    private String customerCode;
    private boolean autoConnectVoipVoice = false;
    /**
     * The field starts at 0, but parse sets 500 when the key is absent, so 0 is seen only on a
     * bean that never went through a non-empty parse.
     */
    private int scaleThreshold;
    /**
     * Compared against the BusinessMode constants. parse falls back to CUSTOM_MODE (1), while an
     * unparsed bean holds 0, which matches no constant.
     */
    private int businessModel;
    private String fromProduct;
    private String docShareServerUrl;
    private String afterConferenceMarketingUrl;
    private int productStatus = 0;
    private String fromProductId;
    private String pcode;
    /**
     * True only when "loginStatus" is present and equal to "1".
     */
    private boolean isLogin = false;
    /**
     * parse never assigns this, so it stays 0 unless setConfMode is called.
     */
    private int confMode;
    /**
     * This field and the four after it are parsed with Integer.parseInt when their key exists and
     * default to 0 otherwise.
     */
    private int attendeeSeq = 0;
    private int videoModeType = 0;
    private int share = 0;
    private int live = 0;
    private int hwv = 0;

    /**
     * Values that businessModel is compared with. isRegisterMode treats both 2 and 3 as register
     * mode.
     */
    public static class BusinessMode {
        /** 定制模式 */
        public final static int CUSTOM_MODE = 1;
        /** 注册用户模式 */
        public final static int REGISTER_USER_MODE = 2;
        /** 可变房间模式 */
        public final static int VARIABLE_ROOM_MODE = 3;
    }

    /**
     * Gson target for the "customize" JSON. The fields are boxed Integers so that keys missing
     * from the JSON stay null, which parse reads as "leave the default alone".
     */
    public static class Customize {
        private Integer wechatInvite;
        private Integer QQInvite;
        /** 用户头像样式，0对应avatarStyle为true */
        private Integer avatarStyle;
        /** 会议邀请/聊天样式 */
        private Integer panelStyle;
        /** 结束会议是否弹出提示框 */
        private Integer endConfRemider;
        /** 是否展示联系人列表 */
        private Integer showContactsInConf;

        /**
         * Returns null for a null or empty string, so callers need only a null check for "no
         * customization". A non-empty string that is not valid JSON makes Gson throw, and that
         * exception leaves parse as well.
         */
        public static Customize toJson(String json) {
            if (TextUtils.isEmpty(json)) {
                return null;
            }
            return new Gson().fromJson(json, Customize.class);
        }

        public Integer getWechatInvite() {
            return wechatInvite;
        }

        public void setWechatInvite(Integer wechatInvite) {
            this.wechatInvite = wechatInvite;
        }

        public Integer getQQInvite() {
            return QQInvite;
        }

        public void setQQInvite(Integer QQInvite) {
            this.QQInvite = QQInvite;
        }

        public Integer getAvatarStyle() {
            return avatarStyle;
        }

        public void setAvatarStyle(Integer avatarStyle) {
            this.avatarStyle = avatarStyle;
        }

        public Integer getPanelStyle() {
            return panelStyle;
        }

        public void setPanelStyle(Integer panelStyle) {
            this.panelStyle = panelStyle;
        }

        public Integer getEndConfRemider() {
            return endConfRemider;
        }

        public void setEndConfRemider(Integer endConfRemider) {
            this.endConfRemider = endConfRemider;
        }

        public Integer getShowContactsInConf() {
            return showContactsInConf;
        }

        public void setShowContactsInConf(Integer showContactsInConf) {
            this.showContactsInConf = showContactsInConf;
        }
    }

    /**
     * Builds a bean in one pass over the parsed map. The order of steps matters: the voice type
     * must be computed after allowUserVoice, the call permissions and the user ids, and before
     * isShowTrailApply reads it. A present numeric key whose value is not an integer (including
     * "") makes Integer.parseInt throw NumberFormatException, and no bean is returned.
     */
    public static CmdlineBean parse(String cmdline, MeetingReq mr) {
        Map<String, String> map = parseToMap(cmdline);

        CmdlineBean bean = new CmdlineBean();
        // parseToMap never returns null, so this test only catches a command line with no matching
        // pairs. In that case the bean keeps its initializers, for example callCountryCode "+86",
        // scaleThreshold 0, businessModel 0 and voice type Nil.
        if (map != null && map.size() > 0) {
            bean.setCid(map.get("cid"));
            bean.setHuid(map.get("huid"));
            bean.setPuid(map.get("puid"));
            bean.setUserId(map.get("user_id"));
            bean.setUmsUserId(map.get("ums_user_id"));
            bean.setRunMode(map.get("run_mode"));
            bean.setConfId(map.get("conf_id"));
            bean.setAppId(map.get("app"));
            bean.setSiteId(map.get("site"));
            bean.setSkinId(map.get("skin"));
            bean.setUpdateServer(map.get("us"));
            bean.setUpdatePort(map.get("up"));
            bean.setDomain(map.get("dm"));
            bean.setHostStatus(map.get("hs"));
            // Host is decided by comparing huid with puid. TextUtils.equals treats two nulls as
            // equal, so a command line with neither key gives isHost true.
            bean.setHost(TextUtils.equals(map.get("huid"), map.get("puid")));
            bean.setMax(TextUtils.equals("1", map.get("isMax")));
            bean.setAudioPriority(map.get("ap"));
            bean.setAllowUserVoice(map.get("auv"));
            bean.setPinCode(map.get("pinCode"));
            bean.setVideoMode(map.get("vm"));
            bean.setAllowPV(TextUtils.equals("1", map.get("aav")));
            bean.setPid(map.get("pid"));
            bean.setFromTry(map.get("fromTry"));
            bean.setRoleList(map.get("aal"));
            bean.setAllowUserUnmute(map.get("aaum"));
            // These three default to enabled: only an explicit "0" disables them, and an absent
            // key or any other value gives true.
            bean.setShowMarking(!TextUtils.equals("0", map.get("cm")));
            bean.setSharedWhiteboard(!TextUtils.equals("0", map.get("swb")));
            bean.setFeedback(!TextUtils.equals("0", map.get("feedback")));
            bean.setDeployment(map.get("dpm"));
            // An explicit "0" turns attendee calling off; a missing key or any other value allows
            // it.
            if(TextUtils.equals(map.get("aac"), "0")){
                bean.setAllowAttendeeCall(false);
            }else{
                bean.setAllowAttendeeCall(true);
            }
            if(TextUtils.equals(map.get("ahc"), "0")){
                bean.setAllowHostCall(false);
            }else{
                bean.setAllowHostCall(true);
            }
            if(TextUtils.equals(map.get("bpc"), "0")){
                bean.setBindPstnConf(false);
            }else{
                bean.setBindPstnConf(true);
            }
            // HD video is opt-in, the reverse of the neighbouring flags: only "1" turns it on.
            if(TextUtils.equals(map.get("hd"), "1")){
                bean.setSupportHDVideo(true);
            }else{
                bean.setSupportHDVideo(false);
            }
            // Normalizes the dialing prefix to "+digits". "0086" drops the "00" and becomes "+86",
            // "86" becomes "+86", "+1" is kept, and a missing or empty value falls back to "+86".
            String ccc = map.get("callCountryCode");
            if(ccc != null && !TextUtils.isEmpty(ccc)){
                if(ccc.startsWith("00")){
                    ccc = "+" + ccc.substring(2);
                }else if(!ccc.startsWith("+")){
                    ccc = "+" + ccc;
                }
                bean.setCallCountryCode(ccc);
            }else{
                bean.setCallCountryCode("+86");
            }
            // Set to false before the scan so that only a matching svc entry can turn it on.
            bean.setDocServiceAvailable(false);
            String svc = map.get("svc");
            if(!TextUtils.isEmpty(svc)){
                // split takes a regex, so the pipe must be escaped; an unescaped "|" would split
                // between every character. For example, "12|776|5" gives ["12","776","5"].
                String[] svcs = svc.split("\\|");
                if(svcs != null && svcs.length > 0){
                    for(int i = 0; i < svcs.length; i++){
                        String svc_i = svcs[i];
                        if(!TextUtils.isEmpty(svc_i)){
                            // This is a substring test, so any entry containing the digits 776
                            // anywhere matches, and the loop stops at the first hit.
                            if(svc_i.contains(String.valueOf(776))){
                                bean.setDocServiceAvailable(true);
                                break;
                            }
                        }
                    }
                }
            }
            // Goes through a setter that also stores the value in LoginContext, so parsing changes
            // shared state here.
            bean.setConfscalePSTN(map.get("confscalePSTN"));
            // Must run here: it reads allowUserVoice, isAllowHostCall, isAllowAttendeeCall, puid
            // and umsUserId, which are all set above. isShowTrailApply below depends on its
            // result.
            bean.updateAllowUserVoiceType();

            // The style and invite flags are set to true here, so that only the customize JSON
            // further down can turn them off.
            bean.setQQInvite(true);
            bean.setWechatInvite(true);
            bean.setAvatarStyle(true);
            bean.setPanelStyle(true);
            bean.setEndConfRemider(true);
            // Contacts are always shown when the trial-apply page applies. Otherwise they follow
            // the host-call permission, so "ahc" = "0" hides them unless customize sets them back.
            if (bean.isShowTrailApply()) {
                bean.setShowContactsInConf(true);
            } else {
                bean.setShowContactsInConf(bean.isAllowHostCall());
            }

            // Overrides run after all defaults are set, so any key present in the JSON wins. Keys
            // that are missing or null leave the values computed above.
            Customize customize = Customize.toJson(map.get("customize"));
            if (customize != null) {
                if (customize.getAvatarStyle() != null) {
                    // This mapping is inverted compared with the others: 0 means avatarStyle true
                    // and any other number means false. Every other key below treats non-zero as
                    // true.
                    bean.setAvatarStyle(customize.getAvatarStyle() == 0);
                }

                if (customize.getEndConfRemider() != null) {
                    bean.setEndConfRemider(customize.getEndConfRemider() != 0);
                }

                if (customize.getShowContactsInConf() != null) {
                    bean.setShowContactsInConf(customize.getShowContactsInConf() != 0);
                }

                if (customize.getQQInvite() != null) {
                    bean.setQQInvite(customize.getQQInvite() != 0);
                }

                if (customize.getWechatInvite() != null) {
                    bean.setWechatInvite(customize.getWechatInvite() != 0);
                }

                if (customize.getPanelStyle() != null) {
                    bean.setPanelStyle(customize.getPanelStyle() != 0);
                }

            }

            // For each feature key: absent gives true, "1" gives true, and any other text gives
            // false. For example, "/video:0" disables video, and a command line without "video"
            // keeps it on.
            bean.setVideo(map.containsKey("video") ? TextUtils.equals("1", map.get("video")) : true);
            bean.setMonitor(map.containsKey("monitor") ? TextUtils.equals("1", map.get("monitor")) : true);
            bean.setRaiseHand(map.containsKey("raiseHand") ? TextUtils.equals("1", map.get("raiseHand")) : true);
            bean.setRollCall(map.containsKey("rollCall") ? TextUtils.equals("1", map.get("rollCall")) : true);
            bean.setAudioRec(map.containsKey("audioRec") ? TextUtils.equals("1", map.get("audioRec")) : true);
            bean.setLock(map.containsKey("lock") ? TextUtils.equals("1", map.get("lock")) : true);
            bean.setChat(map.containsKey("chat") ? TextUtils.equals("1", map.get("chat")) : true);
            bean.setTranslate(map.containsKey("translate") ? TextUtils.equals("1", map.get("translate")) : true);
            bean.setShareDesktop(map.containsKey("shareDesktop") ? TextUtils.equals("1", map.get("shareDesktop")) : true);
            bean.setShareDoc(map.containsKey("shareDoc") ? TextUtils.equals("1", map.get("shareDoc")) : true);
            bean.setSharePhoneDesktop(map.containsKey("sharePhoneDesktop") ? TextUtils.equals("1", map.get("sharePhoneDesktop")) : true);
            bean.setMovie(map.containsKey("movie") ? TextUtils.equals("1", map.get("movie")) : true);
            bean.setSync(map.containsKey("sync") ? TextUtils.equals("1", map.get("sync")) : true);
            bean.setShowSpeaker(map.containsKey("showSpeaker") ? TextUtils.equals("1", map.get("showSpeaker")) : true);
            // A missing key gives 500. A present key that is empty or non-numeric throws instead
            // of falling back.
            bean.setScaleThreshold(map.containsKey("scaleThreshold") ? Integer.parseInt(map.get("scaleThreshold")) : 500);
            // A missing key means CUSTOM_MODE, so isRegisterMode is false unless "businessModel"
            // is 2 or 3.
            bean.setBusinessModel(map.containsKey("businessModel") ? Integer.parseInt(map.get("businessModel")) : BusinessMode.CUSTOM_MODE);

            bean.setAccountSurvey(map.containsKey("accountSurvey") ? TextUtils.equals("1", map.get("accountSurvey")) : true);
            bean.setConferencePartySurvey(map.containsKey("conferencePartySurvey") ? TextUtils.equals("1", map.get("conferencePartySurvey")) : true);
            // Absent string keys become "" rather than null, so getFromProduct and
            // getDocShareServerUrl never return null after a non-empty parse.
            bean.setFromProduct(map.containsKey("fromProduct") ? map.get("fromProduct") : "");
            bean.setDocShareServerUrl(map.containsKey("docShareServerUrl") ? map.get("docShareServerUrl") : "");
            // meetingAllowExternal "0" hides the pcode; an absent key or any other value keeps it
            // visible.
            bean.setHidePCode(map.containsKey("meetingAllowExternal") ? TextUtils.equals("0", map.get("meetingAllowExternal")) : false);
            bean.setAfterConferenceMarketing(map.containsKey("afterConferenceMarketing") ? TextUtils.equals("1", map.get("afterConferenceMarketing")) : false);
            // The default of 3 matches the field initializer; a present value is parsed as-is,
            // with no range check.
            bean.setAfterConferenceMarketingMaxNumber(map.containsKey("afterConferenceMarketingMaxNumber") ? Integer.parseInt(map.get("afterConferenceMarketingMaxNumber")) : 3);
            bean.setAfterConferenceMarketingUrl(map.containsKey("afterConferenceMarketingUrl") ? map.get("afterConferenceMarketingUrl") : "");
            bean.setHasTimeBook(map.containsKey("hasTimebook") ? TextUtils.equals("1", map.get("hasTimebook")) : false);
            bean.setWaterMark(map.containsKey("watermark") ? TextUtils.equals("1", map.get("watermark")) : false);
            bean.setVideoControl(map.containsKey("videoControl") ? Integer.parseInt(map.get("videoControl")) : 2);
            bean.setVideoStandardSet(map.containsKey("videoStandardSet") ? Integer.parseInt(map.get("videoStandardSet")) : 1);
            bean.setVideoConferenceMode(map.containsKey("videoConferenceMode") ? Integer.parseInt(map.get("videoConferenceMode")) : 0);
            bean.setCustomerCode(map.containsKey("customerCode") ? map.get("customerCode") : "");
            // The && short-circuits, so parseInt runs only when the key exists. The value must
            // still be numeric: "1" gives true, "0" or "2" give false, and "yes" throws.
            bean.setAutoConnectVoipVoice(map.containsKey("autoConnectVoipVoice") && Integer.parseInt(map.get("autoConnectVoipVoice")) == 1);
            bean.setProductStatus(map.containsKey("productStatus") ? Integer.parseInt(map.get("productStatus")) : 0);
            bean.setFromProductId(map.containsKey("fromProductId") ? map.get("fromProductId") : "");
            bean.setPcode(map.containsKey("pcode") ? map.get("pcode") : "");
            // Only "loginStatus" = "1" marks the user as logged in.
            bean.setLogin(map.containsKey("loginStatus") && TextUtils.equals("1", map.get("loginStatus")));
            bean.setAttendeeSeq(map.containsKey("attendeeSeq") ? Integer.parseInt(map.get("attendeeSeq")) : 0);
            bean.setVideoModeType(map.containsKey("videoModeType") ? Integer.parseInt(map.get("videoModeType")) : 0);
            bean.setShare(map.containsKey("share") ? Integer.parseInt(map.get("share")) : 0);
            bean.setLive(map.containsKey("live") ? Integer.parseInt(map.get("live")) : 0);
            bean.setHwv(map.containsKey("hwv") ? Integer.parseInt(map.get("hwv")) : 0);
        }
        // The returned bean is also the one whose confscalePSTN has already been pushed into
        // LoginContext during parsing.
        return bean;
    }

    /**
     * Package-private helper that parse relies on. A null cmdline throws a NullPointerException at
     * replaceAll, and text with no "/key:" pattern yields an empty map rather than null.
     */
    static Map<String, String> parseToMap(String cmdline) {
        Map<String, String> map = new HashMap<>();
        // Every double quote is removed, including any inside values, so /dm:"a b" becomes a b.
        cmdline = cmdline.replaceAll("\"", "");
        // 形如 /key:value/key2:value2 的命令行
        String regex = "/([_\\w]+):(.*?)(?=(/([_\\w]+):)|$)";
        // The value is matched lazily up to the next "/word:" or the end of input, so a slash
        // without a following "word:" stays inside the value. For example, "/dm:a/b.com/us:x"
        // yields dm = "a/b.com" and us = "x".
        Pattern p = Pattern.compile(regex);
        Matcher matcher = p.matcher(cmdline);
        // Each match is stored in turn, so for a repeated key the last occurrence wins. A key with
        // nothing after its colon is stored as "".
        while (matcher.find()) {
            String key = matcher.group(1);
            String value = matcher.group(2);
            if (!TextUtils.isEmpty(key)) {
                map.put(key, value);
            }
        }

        return map;
    }

    /**
     * Maps the "auv" digit to an AllowUserChooseVoiceType, using host or attendee permissions
     * depending on isMyConf. For example, auv "1" with isMyConf true and isAllowHostCall false
     * gives CallIn, and auv "0" for an attendee with isAllowAttendeeCall true gives PSTN_VOIP.
     */
    private void updateAllowUserVoiceType() {
        int type = -1;
        // Switching on a null String would throw NullPointerException, so null is replaced with
        // "", which matches no case and leaves type at -1.
        switch (allowUserVoice == null ? "" : allowUserVoice) {
            case "0":
                type = 0;
                break;
            case "1":
                type = 1;
                break;
            case "2":
                type = 2;
                break;
            case "3":
                type = 3;
                break;
        }
        // This switch has no default: for type -1 the current value stays, which is Nil on a
        // freshly parsed bean.
        switch (type) {
            case 0:// VOIP和PSTN
                // Hosts are judged by the host-call permission and attendees by the attendee-call
                // permission. In both cases a permission of false falls back from the PSTN variant
                // to the CallIn variant.
                if (isMyConf()) {// 用户是主持人
                    allowUserChooseVoiceType = isAllowHostCall ? AllowUserChooseVoiceType.AllowUserChooseVoiceType_PSTN_VOIP : AllowUserChooseVoiceType.AllowUserChooseVoiceType_CallIn_VOIP;
                } else {// 用户是参与者
                    allowUserChooseVoiceType = isAllowAttendeeCall ? AllowUserChooseVoiceType.AllowUserChooseVoiceType_PSTN_VOIP : AllowUserChooseVoiceType.AllowUserChooseVoiceType_CallIn_VOIP;
                }
                break;
            case 1:// 只允许PSTN
                if (isMyConf()) {// 用户是主持人
                    allowUserChooseVoiceType = isAllowHostCall ? AllowUserChooseVoiceType.AllowUserChooseVoiceType_PSTN : AllowUserChooseVoiceType.AllowUserChooseVoiceType_CallIn;
                } else {// 用户是参与者
                    allowUserChooseVoiceType = isAllowAttendeeCall ? AllowUserChooseVoiceType.AllowUserChooseVoiceType_PSTN : AllowUserChooseVoiceType.AllowUserChooseVoiceType_CallIn;
                }
                break;
            case 2:// 只允许VOIP
                allowUserChooseVoiceType = AllowUserChooseVoiceType.AllowUserChooseVoiceType_VOIP;
                break;
            case 3:// 电话拨入和VOIP
                allowUserChooseVoiceType = AllowUserChooseVoiceType.AllowUserChooseVoiceType_CallIn_VOIP;
                break;
        }
    }

    /**
     * 是否是自己的会议，即用户是否是主持人
     */
    public boolean isMaster() {
        // Unlike isMyConf, this compares puid with huid and rejects a puid of "0". With both ids
        // null it still returns true, because TextUtils.equals treats two nulls as equal.
        return !TextUtils.equals("0", puid) && TextUtils.equals(puid, huid);
    }

    /**
     * 当前会议根据配置项（isAllowAttendeeCall, isAllowHostCall及isMyConf）返回会议所允许的音频类型
     * 1 : VOIP
     * 2 : PSTN
     * 0 : 其他
     */
    public int checkAudioSelectType() {
        // PSTN_VOIP, CallIn_VOIP and Nil all fall through to 0. Before updateAllowUserVoiceType
        // has run, the result is therefore 0.
        if (allowUserChooseVoiceType == AllowUserChooseVoiceType.AllowUserChooseVoiceType_VOIP) {
            return 1;
        } else if (allowUserChooseVoiceType == AllowUserChooseVoiceType.AllowUserChooseVoiceType_PSTN
                || allowUserChooseVoiceType == AllowUserChooseVoiceType.AllowUserChooseVoiceType_CallIn) {
            return 2;
        } else {
            return 0;
        }
    }

    /**
     * 返回会议是否允许PSTN
     */
    public boolean isAllowPstn() {
        // True for auv "1" (PSTN only) or "0" (VOIP and PSTN). Values "2", "3" or a missing key
        // give false.
        return TextUtils.equals("1", allowUserVoice) || isAllowVoipPstn();
    }

    /**
     * 是否展示VOIP
     */
    public boolean isShowVoip() {
        // Evaluates to false only when checkAudioSelectType is 2 (PSTN or CallIn); for 1 and 0 it
        // is true.
        return checkAudioSelectType() == 1 || checkAudioSelectType() != 2;
    }

    /**
     * 返回会议是否出现呼叫电话，即是否出现PSTN
     */
    public boolean isShowPstn() {
        // In VOIP-only mode, PSTN is shown only to a trial user in their own conference, as
        // reported by LoginContext. In every other mode the result is true.
        if (checkAudioSelectType() == 1) {//VOIP
            return LoginContext.getInstance().isTrailUser() && isMyConf();
        } else if (checkAudioSelectType() == 2) {
            return true;
        } else {
            return true;
        }
    }

    /**
     * 返回会议是否允许VOIP+PSTN混用
     */
    public boolean isAllowVoipPstn() {
        // True only for auv "0"; isAllowPstn builds on this.
        return TextUtils.equals("0", allowUserVoice);
    }

    /**
     * 返回用户是否是主持人
     */
    public boolean isMyConf() {
        // Compares puid with umsUserId rather than huid, so it can disagree with isMaster and
        // isHost. Two null ids count as equal and return true.
        return TextUtils.equals(getPuid(), getUmsUserId());
    }

    /**
     * 试用用户在自己的会议中且只能使用VOIP或电话拨入+VOIP时，是否展示试用申请页面
     */
    public boolean isShowTrailApply() {
        // Reads the computed voice type, so calling this before updateAllowUserVoiceType sees Nil
        // and returns false.
        if (LoginContext.getInstance().isTrailUser() && isMyConf()) {
            if (allowUserChooseVoiceType == AllowUserChooseVoiceType.AllowUserChooseVoiceType_CallIn_VOIP
                    || allowUserChooseVoiceType == AllowUserChooseVoiceType.AllowUserChooseVoiceType_VOIP) {
                return true;
            }
        }
        return false;
    }

    public boolean isAutoStartVideo() {
        // True only when the "videoConferenceMode" key parsed to 1; the default of 0 gives false.
        return videoConferenceMode == 1;
    }

    public AllowUserChooseVoiceType getAllowUserChooseVoiceType() {
        return allowUserChooseVoiceType;
    }

    public void setAllowUserChooseVoiceType(AllowUserChooseVoiceType allowUserChooseVoiceType) {
        this.allowUserChooseVoiceType = allowUserChooseVoiceType;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getHuid() {
        return huid;
    }

    public void setHuid(String huid) {
        this.huid = huid;
    }

    public String getPuid() {
        return puid;
    }

    public void setPuid(String puid) {
        this.puid = puid;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUmsUserId() {
        return umsUserId;
    }

    public void setUmsUserId(String umsUserId) {
        this.umsUserId = umsUserId;
    }

    public String getRunMode() {
        return runMode;
    }

    public void setRunMode(String runMode) {
        this.runMode = runMode;
    }

    public String getConfId() {
        return confId;
    }

    public void setConfId(String confId) {
        this.confId = confId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getSiteId() {
        return siteId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public String getSkinId() {
        return skinId;
    }

    public void setSkinId(String skinId) {
        this.skinId = skinId;
    }

    public String getUpdateServer() {
        return updateServer;
    }

    public void setUpdateServer(String updateServer) {
        this.updateServer = updateServer;
    }

    public String getUpdatePort() {
        return updatePort;
    }

    public void setUpdatePort(String updatePort) {
        this.updatePort = updatePort;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getHostStatus() {
        return hostStatus;
    }

    public void setHostStatus(String hostStatus) {
        this.hostStatus = hostStatus;
    }

    /**
     * Holds the huid == puid comparison made in parse; this getter does not recompute it.
     */
    public boolean isHost() {
        return isHost;
    }

    public void setHost(boolean host) {
        isHost = host;
    }

    public boolean isMax() {
        return isMax;
    }

    public void setMax(boolean max) {
        isMax = max;
    }

    public String getAudioPriority() {
        return audioPriority;
    }

    public void setAudioPriority(String audioPriority) {
        this.audioPriority = audioPriority;
    }

    public String getAllowUserVoice() {
        return allowUserVoice;
    }

    public void setAllowUserVoice(String allowUserVoice) {
        this.allowUserVoice = allowUserVoice;
    }

    public String getPinCode() {
        return pinCode;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public String getVideoMode() {
        return videoMode;
    }

    public void setVideoMode(String videoMode) {
        this.videoMode = videoMode;
    }

    public boolean isAllowPV() {
        return allowPV;
    }

    public void setAllowPV(boolean allowPV) {
        this.allowPV = allowPV;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getFromTry() {
        return fromTry;
    }

    public void setFromTry(String fromTry) {
        this.fromTry = fromTry;
    }

    public String getRoleList() {
        return roleList;
    }

    public void setRoleList(String roleList) {
        this.roleList = roleList;
    }

    public String getAllowUserUnmute() {
        return allowUserUnmute;
    }

    public void setAllowUserUnmute(String allowUserUnmute) {
        this.allowUserUnmute = allowUserUnmute;
    }

    public boolean isShowMarking() {
        return showMarking;
    }

    public void setShowMarking(boolean showMarking) {
        this.showMarking = showMarking;
    }

    public boolean isSharedWhiteboard() {
        return sharedWhiteboard;
    }

    public void setSharedWhiteboard(boolean sharedWhiteboard) {
        this.sharedWhiteboard = sharedWhiteboard;
    }

    public String getDeployment() {
        return deployment;
    }

    public void setDeployment(String deployment) {
        this.deployment = deployment;
    }

    public boolean isAllowAttendeeCall() {
        return isAllowAttendeeCall;
    }

    public void setAllowAttendeeCall(boolean isAllowAttendeeCall) {
        this.isAllowAttendeeCall = isAllowAttendeeCall;
    }
    public boolean isAllowHostCall() {
        return isAllowHostCall;
    }

    public void setAllowHostCall(boolean isAllowHostCall) {
        this.isAllowHostCall = isAllowHostCall;
    }

    public boolean isBindPstnConf() {
        return isBindPstnConf;
    }

    public void setBindPstnConf(boolean isBindPstnConf) {
        this.isBindPstnConf = isBindPstnConf;
    }

    public boolean isSupportHDVideo() {
        return supportHDVideo;
    }

    public void setSupportHDVideo(boolean supportHDVideo) {
        this.supportHDVideo = supportHDVideo;
    }

    public String getCallCountryCode() {
        return callCountryCode;
    }

    public void setCallCountryCode(String callCountryCode) {
        this.callCountryCode = callCountryCode;
    }
    public String getSvc() {
        return svc;
    }

    public void setSvc(String svc) {
        this.svc = svc;
    }

    public boolean isDocServiceAvailable() {
        return docServiceAvailable;
    }

    public void setDocServiceAvailable(boolean docServiceAvailable) {
        this.docServiceAvailable = docServiceAvailable;
    }

    public String getConfscalePSTN() {
        return confscalePSTN;
    }

    /**
     * The argument is handed to LoginContext and the field takes LoginContext's value back,
     * appended to "". The field therefore mirrors the singleton's state, and this setter changes
     * state shared beyond this bean.
     */
    public void setConfscalePSTN(String pstn) {
        LoginContext.getInstance().setConfscalePSTN(pstn);
        confscalePSTN = LoginContext.getInstance().getConfscalePSTN() + "";
    }

    public String getCustomize() {
        return customize;
    }

    public void setCustomize(String customize) {
        this.customize = customize;
    }

    public boolean isQQInvite() {
        return QQInvite;
    }

    public void setQQInvite(boolean QQInvite) {
        this.QQInvite = QQInvite;
    }

    public boolean isWechatInvite() {
        return wechatInvite;
    }

    public void setWechatInvite(boolean wechatInvite) {
        this.wechatInvite = wechatInvite;
    }

    public boolean isShowContactsInConf() {
        return showContactsInConf;
    }

    public void setShowContactsInConf(boolean showContactsInConf) {
        this.showContactsInConf = showContactsInConf;
    }

    public boolean isAvatarStyle() {
        return avatarStyle;
    }

    public void setAvatarStyle(boolean avatarStyle) {
        this.avatarStyle = avatarStyle;
    }

    public boolean isPanelStyle() {
        return panelStyle;
    }

    public void setPanelStyle(boolean panelStyle) {
        this.panelStyle = panelStyle;
    }

    public boolean isEndConfRemider() {
        return endConfRemider;
    }

    public void setEndConfRemider(boolean endConfRemider) {
        this.endConfRemider = endConfRemider;
    }

    public boolean isVideo() {
        return video;
    }

    public void setVideo(boolean video) {
        this.video = video;
    }

    public boolean isMonitor() {
        return monitor;
    }

    public void setMonitor(boolean monitor) {
        this.monitor = monitor;
    }

    public boolean isRaiseHand() {
        return raiseHand;
    }

    public void setRaiseHand(boolean raiseHand) {
        this.raiseHand = raiseHand;
    }

    public boolean isRollCall() {
        return rollCall;
    }

    public void setRollCall(boolean rollCall) {
        this.rollCall = rollCall;
    }

    public boolean isAudioRec() {
        return audioRec;
    }

    public void setAudioRec(boolean audioRec) {
        this.audioRec = audioRec;
    }

    public boolean isLock() {
        return lock;
    }

    public void setLock(boolean lock) {
        this.lock = lock;
    }

    public boolean isChat() {
        return chat;
    }

    public boolean isShowChat() {
        return isShowChat;
    }

    public void setShowChat(boolean showChat) {
        isShowChat = showChat;
    }

    public void setChat(boolean chat) {
        this.chat = chat;
    }

    public boolean isTranslate() {
        return translate;
    }

    public void setTranslate(boolean translate) {
        this.translate = translate;
    }

    public boolean isShareDesktop() {
        return shareDesktop;
    }

    public void setShareDesktop(boolean shareDesktop) {
        this.shareDesktop = shareDesktop;
    }

    public boolean isShareDoc() {
        return shareDoc;
    }

    public void setShareDoc(boolean shareDoc) {
        this.shareDoc = shareDoc;
    }

    public boolean isSharePhoneDesktop() {
        return sharePhoneDesktop;
    }

    public void setSharePhoneDesktop(boolean sharePhoneDesktop) {
        this.sharePhoneDesktop = sharePhoneDesktop;
    }

    public boolean isMovie() {
        return movie;
    }

    public void setMovie(boolean movie) {
        this.movie = movie;
    }

    public boolean isSync() {
        return sync;
    }

    public void setSync(boolean sync) {
        this.sync = sync;
    }

    public boolean isShowSpeaker() {
        return showSpeaker;
    }

    public void setShowSpeaker(boolean showSpeaker) {
        this.showSpeaker = showSpeaker;
    }

    public boolean isCallSelf() {
        return isCallSelf;
    }

    public void setCallSelf(boolean callSelf) {
        isCallSelf = callSelf;
    }

    public int getScaleThreshold() {
        return scaleThreshold;
    }

    public void setScaleThreshold(int scaleThreshold) {
        this.scaleThreshold = scaleThreshold;
    }

    public boolean isFeedback() {
        return feedback;
    }

    public void setFeedback(boolean feedback) {
        this.feedback = feedback;
    }

    public int getBusinessModel() {
        return businessModel;
    }

    public void setBusinessModel(int businessModel) {
        this.businessModel = businessModel;
    }

    public boolean isAccountSurvey() {
        return accountSurvey;
    }

    public void setAccountSurvey(boolean accountSurvey) {
        this.accountSurvey = accountSurvey;
    }

    public boolean isConferencePartySurvey() {
        return conferencePartySurvey;
    }

    public void setConferencePartySurvey(boolean conferencePartySurvey) {
        this.conferencePartySurvey = conferencePartySurvey;
    }

    public String getFromProduct() {
        return fromProduct;
    }

    public void setFromProduct(String fromProduct) {
        this.fromProduct = fromProduct;
    }

    public String getDocShareServerUrl() {
        return docShareServerUrl;
    }

    public void setDocShareServerUrl(String docShareServerUrl) {
        this.docShareServerUrl = docShareServerUrl;
    }

    public boolean isHidePCode() {
        return hidePCode;
    }

    public void setHidePCode(boolean hidePCode) {
        this.hidePCode = hidePCode;
    }

    public boolean isAfterConferenceMarketing() {
        return afterConferenceMarketing;
    }

    public void setAfterConferenceMarketing(boolean afterConferenceMarketing) {
        this.afterConferenceMarketing = afterConferenceMarketing;
    }

    public int getAfterConferenceMarketingMaxNumber() {
        return afterConferenceMarketingMaxNumber;
    }

    public void setAfterConferenceMarketingMaxNumber(int afterConferenceMarketingMaxNumber) {
        this.afterConferenceMarketingMaxNumber = afterConferenceMarketingMaxNumber;
    }

    public String getAfterConferenceMarketingUrl() {
        return afterConferenceMarketingUrl;
    }

    public void setAfterConferenceMarketingUrl(String afterConferenceMarketingUrl) {
        this.afterConferenceMarketingUrl = afterConferenceMarketingUrl;
    }

    public boolean isHasTimeBook() {
        return hasTimeBook;
    }

    public void setHasTimeBook(boolean hasTimeBook) {
        this.hasTimeBook = hasTimeBook;
    }

    public boolean isWaterMark() {
        return waterMark;
    }

    public void setWaterMark(boolean waterMark) {
        this.waterMark = waterMark;
    }

    public int getVideoControl() {
        return videoControl;
    }

    public void setVideoControl(int videoControl) {
        this.videoControl = videoControl;
    }

    public int getVideoStandardSet() {
        return videoStandardSet;
    }

    public void setVideoStandardSet(int videoStandardSet) {
        this.videoStandardSet = videoStandardSet;
    }

    public int getVideoConferenceMode() {
        return videoConferenceMode;
    }

    public void setVideoConferenceMode(int videoConferenceMode) {
        this.videoConferenceMode = videoConferenceMode;
    }

    public String getCustomerCode() {
        return customerCode;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public boolean isAutoConnectVoipVoice() {
        return autoConnectVoipVoice;
    }

    public void setAutoConnectVoipVoice(boolean autoConnectVoipVoice) {
        this.autoConnectVoipVoice = autoConnectVoipVoice;
    }

    public int getProductStatus() {
        return productStatus;
    }

    public void setProductStatus(int productStatus) {
        this.productStatus = productStatus;
    }

    public String getFromProductId() {
        return fromProductId;
    }

    public void setFromProductId(String fromProductId) {
        this.fromProductId = fromProductId;
    }

    public String getPcode() {
        return pcode;
    }

    public void setPcode(String pcode) {
        this.pcode = pcode;
    }

    public boolean isLogin() {
        return isLogin;
    }

    public void setLogin(boolean login) {
        isLogin = login;
    }

    public int getAttendeeSeq() {
        return attendeeSeq;
    }

    public void setAttendeeSeq(int attendeeSeq) {
        this.attendeeSeq = attendeeSeq;
    }

    /**
     * Both REGISTER_USER_MODE and VARIABLE_ROOM_MODE count as register mode. CUSTOM_MODE, and the
     * 0 of an unparsed bean, do not.
     */
    public boolean isRegisterMode() {
        return businessModel == BusinessMode.REGISTER_USER_MODE || businessModel == BusinessMode.VARIABLE_ROOM_MODE;
    }

    public int getVideoModeType() {
        return videoModeType;
    }

    public void setVideoModeType(int videoModeType) {
        this.videoModeType = videoModeType;
    }

    public int getConfMode() {
        return confMode;
    }

    public void setConfMode(int confMode) {
        this.confMode = confMode;
    }

    public int getShare() {
        return share;
    }

    public void setShare(int share) {
        this.share = share;
    }

    public int getLive() {
        return live;
    }

    public void setLive(int live) {
        this.live = live;
    }

    public int getHwv() {
        return hwv;
    }

    public void setHwv(int hwv) {
        this.hwv = hwv;
    }
}
