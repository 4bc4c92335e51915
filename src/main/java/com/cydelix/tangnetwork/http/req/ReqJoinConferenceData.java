/*
 * Request body for joining a conference, serialized to JSON by field name through the base class.
 * Each constructor fills its own subset of fields from its arguments and then copies from,
 * ucDomain and conferenceId from the static CacheData values. Those three fields therefore reflect
 * CacheData at construction time, not at send time. Fields a constructor skips keep their declared
 * defaults: empty text, 0 for ints, and null for language. Gson omits null fields by default, so
 * language appears in the JSON only when the nickname-only constructor or setLanguage fills it.
 */
package com.cydelix.tangnetwork.http.req;

import com.cydelix.tangnetwork.http.CacheData;

public class ReqJoinConferenceData extends ReqBase {

    private int appId;                 //应用id
    private int clientType;            //客户端类型
    private int joinConfType;          //入会类型
    private int productId;             //产品ID
    private String pcode;              //入会密码
    private String name = "";          //入会昵称（显示名）
    private String nickName = "";      //入会昵称（显示名）
    private String language;           //语言
    private String countryCode = "";   //国家码
    private String userId;             //用户id
    private String tempUserId = "";    //临时用户id
    /**
     * Every constructor overwrites this with CacheData.m_clFrom, so the empty default survives
     * only if CacheData holds an empty value.
     */
    private String from = "";
    /**
     * Every constructor overwrites this with CacheData.m_clUCDomain.
     */
    private String ucDomain = "";
    /**
     * Every constructor sets this to the text form of CacheData.m_lConferenceID through
     * String.valueOf.
     */
    private String conferenceId = "";  //会议号
    private String boxId = "";         //盒子id

    /**
     * Minimal join: sets client type, pcode, name, user id and box id, and leaves tempUserId,
     * nickName and countryCode empty and productId and joinConfType at 0. The int user id is sent
     * as decimal text, so 1234 becomes "1234".
     */
    public ReqJoinConferenceData(int clientType, String pcode, String name, int userId, String boxId) {
        setAppId(0);
        setClientType(clientType);
        setPcode(pcode);
        setName(name);
        setUserId(Integer.toString(userId));
        setBoxId(boxId);
        setFrom(CacheData.m_clFrom);
        setUcDomain(CacheData.m_clUCDomain);
        setConferenceId(String.valueOf(CacheData.m_lConferenceID));
    }

    /**
     * Same as the five-argument form plus a temporary user id; passing null replaces the empty
     * default with null, which Gson then drops from the JSON.
     */
    public ReqJoinConferenceData(int clientType, String pcode, String name, int userId, String tempUserId, String boxId) {
        setAppId(0);
        setClientType(clientType);
        setPcode(pcode);
        setName(name);
        setUserId(Integer.toString(userId));
        setTempUserId(tempUserId);
        setBoxId(boxId);
        setFrom(CacheData.m_clFrom);
        setUcDomain(CacheData.m_clUCDomain);
        setConferenceId(String.valueOf(CacheData.m_lConferenceID));
    }

    /**
     * Join by display name only: product 60001, client type 14, name "#", user id "0" and language
     * "zh-cn" are fixed, and the caller's name goes into nickName instead of name.
     */
    public ReqJoinConferenceData(String nickName, String pcode, String boxId) {
        setAppId(0);
        setProductId(60001);
        setClientType(14);
        setName("#");
        // A null nickName is ignored by setNickName, which leaves the empty default in place.
        setNickName(nickName);
        setPcode(pcode);
        setUserId("0");
        setLanguage("zh-cn");
        setTempUserId("");
        setBoxId(boxId);
        setFrom(CacheData.m_clFrom);
        setUcDomain(CacheData.m_clUCDomain);
        setConferenceId(String.valueOf(CacheData.m_lConferenceID));
    }


    /**
     * Temp-user form plus nickName; a null nickName keeps the empty default.
     */
    public ReqJoinConferenceData(int clientType, String pcode, String name, int userId,
                                 String tempUserId, String boxId, String nickName) {
        setAppId(0);
        setClientType(clientType);
        setPcode(pcode);
        setName(name);
        setUserId(Integer.toString(userId));
        setTempUserId(tempUserId);
        setBoxId(boxId);
        setNickName(nickName);
        setFrom(CacheData.m_clFrom);
        setUcDomain(CacheData.m_clUCDomain);
        setConferenceId(String.valueOf(CacheData.m_lConferenceID));
    }

    /**
     * Also sets countryCode, which sits between name and userId in the argument list.
     */
    public ReqJoinConferenceData(int clientType,String pcode, String name,String countryCode, int userId,
                                 String tempUserId, String boxId, String nickName) {
        setAppId(0);
        setClientType(clientType);
        setPcode(pcode);
        setName(name);
        setCountryCode(countryCode);
        setUserId(Integer.toString(userId));
        setTempUserId(tempUserId);
        setBoxId(boxId);
        setNickName(nickName);
        setFrom(CacheData.m_clFrom);
        setUcDomain(CacheData.m_clUCDomain);
        setConferenceId(String.valueOf(CacheData.m_lConferenceID));
    }

    /**
     * Also sets joinConfType, the second int argument. It comes right after clientType, and since
     * both are ints, swapping them still compiles.
     */
    public ReqJoinConferenceData(int clientType, int joinConfType, String pcode, String name, int userId,
                                 String tempUserId, String boxId, String nickName) {
        setAppId(0);
        setClientType(clientType);
        setJoinConfType(joinConfType);
        setPcode(pcode);
        setName(name);
        setUserId(Integer.toString(userId));
        setTempUserId(tempUserId);
        setBoxId(boxId);
        setNickName(nickName);
        setFrom(CacheData.m_clFrom);
        setUcDomain(CacheData.m_clUCDomain);
        setConferenceId(String.valueOf(CacheData.m_lConferenceID));
    }

    public int getAppId() {
        return appId;
    }

    public String getBoxId() {
        return boxId;
    }

    public int getClientType() {
        return clientType;
    }

    public String getConferenceId() {
        return conferenceId;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getFrom() {
        return from;
    }

    public int getJoinConfType() {
        return joinConfType;
    }

    public String getLanguage() {
        return language;
    }

    public String getName() {
        return name;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPcode() {
        return pcode;
    }

    public int getProductId() {
        return productId;
    }

    public String getTempUserId() {
        return tempUserId;
    }

    public String getUcDomain() {
        return ucDomain;
    }

    public String getUserId() {
        return userId;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public void setBoxId(String boxId) {
        this.boxId = boxId;
    }

    public void setClientType(int clientType) {
        this.clientType = clientType;
    }

    public void setConferenceId(String conferenceId) {
        this.conferenceId = conferenceId;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setJoinConfType(int joinConfType) {
        this.joinConfType = joinConfType;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Unlike the other setters, this one ignores null, so nickName never becomes null and is
     * always present in the serialized JSON.
     */
    public void setNickName(String nickName) {
        if (nickName != null) {
            this.nickName = nickName;
        }
    }

    public void setPcode(String pcode) {
        this.pcode = pcode;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setTempUserId(String tempUserId) {
        this.tempUserId = tempUserId;
    }

    public void setUcDomain(String ucDomain) {
        this.ucDomain = ucDomain;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
