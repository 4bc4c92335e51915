/*
 * Holds process-wide login and conference state in static fields that every caller shares, with no
 * locking. The login getters read the RespLogin in loginData. They fall back to an empty string or
 * 0 when any link in that chain is null. The conference list is private and reachable only through
 * setConfList and getConfList, which place an entry for the user's own room at the front.
 * clearLoginPersistData resets the login and join fields before a fresh login.
 */
package com.cydelix.tangnetwork.http;

import com.cydelix.tangnetwork.callbackBean.CbGetConfCallstring;
import com.cydelix.tangnetwork.http.resp.RespLogin;
import com.cydelix.tangnetwork.http.resp.RespTimelyConfList;
import com.cydelix.tangnetwork.http.resp.bean.ConfInfo;

import java.util.LinkedList;
import java.util.List;

public class CacheData {
    /**
     * Starts as an empty RespLogin rather than null, and clearLoginPersistData puts a new empty
     * one back, so the getters normally reach getContents() on a real object.
     */
    public static RespLogin     loginData = new RespLogin();
    public static boolean       isEmailVarify = true;
    /**
     * Private so that it is filled only through setConfList, which keeps the own-room entry at
     * index 0.
     */
    private static RespTimelyConfList confListData = null;
    public static ConfInfo      currentConfInfo = null;
    public static HttpBaseData confCallStringData = null;     // 会议呼叫串信息
    public static CbGetConfCallstring confCallStringDataEx = null;     // 会议呼叫串信息
    public static String m_strLoginURL = "";
    public static String m_strPhone = "";
    public static String m_strCountryCode = "";
    public static String m_strLoginName = "";
    public static String m_strLoginPassword = "";
    public static String m_strConfCode = "";
    public static String m_clFrom = "";
    public static String m_clUCDomain = "";
    public static long   m_lConferenceID = 0L;
    public static long   m_lUMSUserID = 0L;
    public static long   m_lAllowUserVideo = 0L;
    public static int    m_iJoinType = 0;

    /**
     * Resets the login and join fields to empty, 0 or null and swaps in a fresh RespLogin; the
     * cached conference list, both call-string fields and isEmailVarify keep their current values.
     */
    public static void clearLoginPersistData() {
        m_strLoginURL = "";
        m_strPhone = "";
        m_strCountryCode = "";
        m_strLoginName = "";
        m_strLoginPassword = "";
        m_strConfCode = "";
        m_clFrom = "";
        m_clUCDomain = "";
        m_lConferenceID = 0;
        m_lUMSUserID = 0;
        m_lAllowUserVideo = 0;

        m_iJoinType = 0;
        currentConfInfo = null;
        loginData = new RespLogin();
    }

    public static List<ConfInfo> getConfList(){
        // An absent or empty cache is rebuilt from login data alone: with a pcode1 present the
        // list becomes one own-room entry, otherwise confListData stays null.
        if(confListData == null || confListData.confList == null || confListData.confList.size() == 0){
            setConfList(null);
        }
        if(confListData != null && confListData.confList != null && confListData.confList.size() != 0){
            // Returns the cached list itself, so changes the caller makes to it also change the
            // cache.
            return confListData.confList;
        }
        // A new, uncached empty list is returned when there is no login pcode1 to build the
        // own-room entry from.
        return new LinkedList<ConfInfo>();
    }

    public static int getLoginUserId() {
        if(loginData != null && loginData.getContents() != null){
            return loginData.getContents().getUserId();
        } else {
            return 0;
        }
    }

    public static String getMyEmail() {
        if(loginData != null && loginData.getContents() != null && loginData.getContents().getEmail() != null){
            return loginData.getContents().getEmail();
        }
        return "";
    }

    public static String getMyIconUrl() {
        if(loginData != null && loginData.getContents() != null && loginData.getContents().getIcon_url() != null){
            return loginData.getContents().getIcon_url();
        }
        return "";
    }

    public static String getMyPCode1() {
        if(loginData != null && loginData.getContents() != null && loginData.getContents().getPcode1() != null){
            return loginData.getContents().getPcode1();
        }
        return "";
    }

    public static String getMyPCode2() {
        if(loginData != null && loginData.getContents() != null && loginData.getContents().getPcode2() != null){
            return loginData.getContents().getPcode2();
        }
        return "";
    }

    public static String getMyPhoneNumber() {
        if(loginData != null && loginData.getContents() != null && loginData.getContents().getMobile() != null){
            return loginData.getContents().getMobile();
        }
        return "";
    }

    public static String getMySelfName() {
        if(loginData != null && loginData.getContents() != null && loginData.getContents().getSelfName() != null){
            return loginData.getContents().getSelfName();
        }
        return "";
    }

    /**
     * Falls back to the mobile number when the user name is null or empty; if the mobile is also
     * null the result is null, unlike the other getters.
     */
    public static String getMyUserName() {
        if(loginData != null && loginData.getContents() != null){
            String userName = loginData.getContents().getUserName();
            if(userName == null || userName.isEmpty()){
                userName = loginData.getContents().getMobile();
            }
            return userName;
        }
        return "";
    }

    /**
     * Read from the extended call-string result; returns an empty string when that result or its
     * user id is absent.
     */
    public static String getTempUserID(){
        if(confCallStringDataEx != null && confCallStringDataEx.getUser_id() != null){
            return confCallStringDataEx.getUser_id();
        }
        return "";
    }

    /**
     * Creates the holder on first use, so a new holder keeps the default status of -1 and only its
     * result is set.
     */
    public static void setConfCallStringDataResult(String result){
        if(confCallStringData == null){
            confCallStringData = new HttpBaseData();
        }
        confCallStringData.result = result;
    }

    /**
     * Stores the given response by reference; when it already has a list, the own-room entry is
     * prepended to that same list, so the caller's response object is modified too.
     */
    public static void setConfList(RespTimelyConfList respConfList) {
        confListData = respConfList;

        // The user's own meeting room is always listed first
        ConfInfo conf = null;
        // Example: with pcode1 "P" the added entry carries the fixed host-name label and pcode2
        // "P", which points it at the user's own room code.
        if(loginData != null && loginData.getContents() != null && loginData.getContents().getPcode1() != null) {
            conf = new ConfInfo();
            conf.setHostName("我的会议");
            conf.setPcode2(loginData.getContents().getPcode1());
        }

        if(conf!=null) {
            // Passing null, or a response without a list, still yields a one-entry list whenever
            // the own-room entry was built.
            if(confListData == null || confListData.confList == null) {
                confListData = new RespTimelyConfList();
                confListData.confList = new LinkedList<ConfInfo>();
            }

            confListData.confList.add(0, conf);
        }
    }

}
