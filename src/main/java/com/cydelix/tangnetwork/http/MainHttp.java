/*
 * Builds the client's REST requests to the conference service and routes each reply to its own
 * callback object. Static state picks the active environment: setENV looks a key up in
 * ENV_URL_MAP, ENV_VALUE_MAP and MEETSERVICE_URL_MAP. It stores the REST base, the query suffix
 * appended to most URLs and the meet-service base, and every instance shares them. Each request
 * method builds a URL from getBaseUrl or getMeetServiceBaseUrl, which pass the stored base through
 * DomainMgr, then adds a path and usually getENVValue. It serializes a request object to JSON and
 * hands both to HttpUtilVolley. init must run before any instance request method, because it
 * creates that HttpUtilVolley.
 */
package com.cydelix.tangnetwork.http;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.ZalneTia.LogCatAdapter.CLogCatAdapter;
import com.cydelix.tangnetwork.broadcast.IBroadcastManager;
import com.cydelix.tangnetwork.callbackBean.CbApplyNew;
import com.cydelix.tangnetwork.callbackBean.CbBoxAccountStatus;
import com.cydelix.tangnetwork.callbackBean.CbBoxConferences;
import com.cydelix.tangnetwork.callbackBean.CbCancelReservConf;
import com.cydelix.tangnetwork.callbackBean.CbCheckPcode;
import com.cydelix.tangnetwork.callbackBean.CbCheckUserInConference;
import com.cydelix.tangnetwork.callbackBean.CbConfLink;
import com.cydelix.tangnetwork.callbackBean.CbFeedback;
import com.cydelix.tangnetwork.callbackBean.CbGetBoxVersion;
import com.cydelix.tangnetwork.callbackBean.CbGetConfBaseInfo;
import com.cydelix.tangnetwork.callbackBean.CbGetConfCallstring;
import com.cydelix.tangnetwork.callbackBean.CbGetConfInviteeInfo;
import com.cydelix.tangnetwork.callbackBean.CbGetConfList;
import com.cydelix.tangnetwork.callbackBean.CbGetConfSummaryList;
import com.cydelix.tangnetwork.callbackBean.CbGetConferenceList;
import com.cydelix.tangnetwork.callbackBean.CbGetContactsList;
import com.cydelix.tangnetwork.callbackBean.CbGetDomainIp;
import com.cydelix.tangnetwork.callbackBean.CbGetEnterpriseContacts;
import com.cydelix.tangnetwork.callbackBean.CbGetInviteeInfo;
import com.cydelix.tangnetwork.callbackBean.CbGetMobileVersion;
import com.cydelix.tangnetwork.callbackBean.CbGetSearchContacts;
import com.cydelix.tangnetwork.callbackBean.CbGetSiteConfig;
import com.cydelix.tangnetwork.callbackBean.CbGetSpaceList;
import com.cydelix.tangnetwork.callbackBean.CbGetStartArrange;
import com.cydelix.tangnetwork.callbackBean.CbGetUploadAddressBook;
import com.cydelix.tangnetwork.callbackBean.CbGetUserIcon;
import com.cydelix.tangnetwork.callbackBean.CbGetUserInfo;
import com.cydelix.tangnetwork.callbackBean.CbLogin;
import com.cydelix.tangnetwork.callbackBean.CbLogout;
import com.cydelix.tangnetwork.callbackBean.CbMeetingInfo;
import com.cydelix.tangnetwork.callbackBean.CbModifyByPhone;
import com.cydelix.tangnetwork.callbackBean.CbModifyUserInfo;
import com.cydelix.tangnetwork.callbackBean.CbMonitorServer;
import com.cydelix.tangnetwork.callbackBean.CbPhoneCode;
import com.cydelix.tangnetwork.callbackBean.CbPhoneCodeNew;
import com.cydelix.tangnetwork.callbackBean.CbRemoteServerList;
import com.cydelix.tangnetwork.callbackBean.CbResetByEmail;
import com.cydelix.tangnetwork.callbackBean.CbResetByPhone;
import com.cydelix.tangnetwork.callbackBean.CbResetPassword;
import com.cydelix.tangnetwork.callbackBean.CbResetPasswordNew;
import com.cydelix.tangnetwork.callbackBean.CbResetRequestNew;
import com.cydelix.tangnetwork.callbackBean.CbSiteLogin;
import com.cydelix.tangnetwork.callbackBean.CbUploadlog;
import com.cydelix.tangnetwork.callbackBean.CbValidActiveCodeNew;
import com.cydelix.tangnetwork.callbackBean.CbVerifyPhoneCode;
import com.cydelix.tangnetwork.callbackBean.CbVerifyPhoneCodeNew;
import com.cydelix.tangnetwork.callbackBean.CbVerifyResetPhoneCode;
import com.cydelix.tangnetwork.http.req.ReqApplyNew;
import com.cydelix.tangnetwork.http.req.ReqBoxAccountStatus;
import com.cydelix.tangnetwork.http.req.ReqBoxConferences;
import com.cydelix.tangnetwork.http.req.ReqCancelReservConf;
import com.cydelix.tangnetwork.http.req.ReqCheckPcode;
import com.cydelix.tangnetwork.http.req.ReqCheckUserInConference;
import com.cydelix.tangnetwork.http.req.ReqConfLink;
import com.cydelix.tangnetwork.http.req.ReqConferenceList;
import com.cydelix.tangnetwork.http.req.ReqContactsList;
import com.cydelix.tangnetwork.http.req.ReqFeedback;
import com.cydelix.tangnetwork.http.req.ReqFeedbackVSec;
import com.cydelix.tangnetwork.http.req.ReqGetDomainIp;
import com.cydelix.tangnetwork.http.req.ReqGetUserInfo;
import com.cydelix.tangnetwork.http.req.ReqJoinConferenceData;
import com.cydelix.tangnetwork.http.req.ReqLoginData;
import com.cydelix.tangnetwork.http.req.ReqModifyByPhone;
import com.cydelix.tangnetwork.http.req.ReqRegistActiveCode;
import com.cydelix.tangnetwork.http.req.ReqRegistActiveCodeNew;
import com.cydelix.tangnetwork.http.req.ReqResetByEmail;
import com.cydelix.tangnetwork.http.req.ReqResetByPhone;
import com.cydelix.tangnetwork.http.req.ReqResetPwd;
import com.cydelix.tangnetwork.http.req.ReqResetPwdNew;
import com.cydelix.tangnetwork.http.req.ReqResetRequestNew;
import com.cydelix.tangnetwork.http.req.ReqSiteLoginData;
import com.cydelix.tangnetwork.http.req.ReqStartArrange;
import com.cydelix.tangnetwork.http.req.ReqTimelyConfList;
import com.cydelix.tangnetwork.http.req.ReqUploadAddressBook;
import com.cydelix.tangnetwork.http.req.ReqValidActiveCodeNew;
import com.cydelix.tangnetwork.http.req.ReqValidRegistActiveCodeNew;
import com.cydelix.tangnetwork.http.req.ReqVerfyModifyPhoneCode;
import com.cydelix.tangnetwork.http.req.ReqVerfyPhoneCode;
import com.cydelix.tangnetwork.http.req.ReqVerfyResetPhoneCode;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MainHttp {

    /**
     * Maps an environment key to its REST base URL. The static block fills it and resetEnvironment
     * rewrites it. setENV treats a key missing here as unknown and falls back to ENV_ONLINE_E.
     */
    protected static HashMap<String, String> ENV_URL_MAP = new HashMap<String, String>();
    /**
     * Maps an environment key to its meet-service base and is read only by resetMeetService. Among
     * the built-in entries, only ENV_OFFLINE_D maps to something other than the online meet
     * service.
     */
    protected static HashMap<String, String> MEETSERVICE_URL_MAP = new HashMap<String, String>();
    /**
     * Maps an environment key to its query suffix. Only the five single-letter keys a to e get
     * "?yhy_p=" plus the key. ENV_ONLINE_0 and every other built-in key map to the empty string,
     * so their URLs carry no query.
     */
    protected static HashMap<String, String> ENV_VALUE_MAP = new HashMap<String, String>();
    /**
     * Maps deployment numbers 0 to 5 to the keys "0" and a to e, in that order, for
     * getENVByDeployment. getDeployment does the reverse mapping by hand and returns different
     * results.
     */
    protected static HashMap<Long, String> DEPLOYMENT_MAP = new HashMap<Long, String>();

    public static final String tag = "MainHttp";
    /**
     * The online keys are exactly one character long, which is the only thing isOnlineENV tests.
     * Every other key constant is longer.
     */
    public static final String ENV_ONLINE_0 = "0";
    public static final String ENV_ONLINE_A = "a";
    public static final String ENV_ONLINE_B = "b";
    public static final String ENV_ONLINE_C = "c";
    public static final String ENV_ONLINE_D = "d";
    public static final String ENV_ONLINE_E = "e";
    public static final String ENV_BETA = "env_beta";
    /**
     * The leading space keeps this key distinct from ENV_ONLINE_E and makes it two characters
     * long, so isOnlineENV reports it as not online. ENV_OFFLINE_D has two spaces and is three
     * characters long.
     */
    public static final String ENV_OFFLINE = " e";
    /**
     * getRemoteServerList compares ENV against this key and trims it to "e" for its query.
     * resetMeetService gives this key the offline meet-service base.
     */
    public static final String ENV_OFFLINE_D = "  e";
    public static final String ENV_SZ_A = "env_sz_a";
    public static final String ENV_SZ_D = "env_sz_d";
    public static final String ENV_SZ_B = "env_sz_b";
    public static final String ENV_EASY = "env_sz_easy";
    public static final String ENV_FOX = "env_sz_fox";
    public static final String ENV_BJ_17 = "env_bj_17";
    public static final String ENV_BJ_371 = "env_bj_371";
    public static final String ENV_BJ_381 = "env_bj_381";
    public static final String ENV_BJ_382 = "env_bj_382";
    public static final String ENV_BJ_383 = "env_bj_383";
    public static final String ENV_BJ_384 = "env_bj_384";
    public static final String ENV_BJ_385 = "env_bj_385";
    public static final String ENV_PF_AWS = "env_pf_aws";
    public static final String ENV_PF_YUN = "env_pf_yun";
    private static final String BASE_URL_OFFLINE = "https://uniformm.conf.example/rest";
    /**
     * Unlike the other bases, this field is not final. The static block and resetEnvironment copy
     * whatever value it holds when they run. Reassigning it later changes BASE_URL only after
     * resetEnvironment and then setENV run.
     */
    public static String BASE_URL_ONLINE = "https://uniform.conf.example/rest";
    private static final String BASE_URL_OFFLINE_D = "https://uniformm.conf.example/rest";
    private static final String BASE_URL_BETA = "https://uniformmb.conf.example/rest";
    private static final String BASE_URL_SZ_A = "https://testa-uniform.conftest.example/rest";
    private static final String BASE_URL_SZ_D = "https://testd-uniform.conftest.example/rest";
    private static final String BASE_URL_SZ_B = "https://testb-uniform.conftest.example/rest";
    private static final String BASE_URL_EASY = "https://easy-uniform.conf.example/rest";
    private static final String BASE_URL_FOX = "https://fox-uniform.conf.example/rest";
    private static final String BASE_URL_BJ_17 = "https://uniform-bj17.conf.example/rest";
    private static final String BASE_URL_BJ_371 = "https://test37-uniform-d.conf.example/rest";
    private static final String BASE_URL_BJ_381 = "https://uniform-bj381.conf.example/rest";
    private static final String BASE_URL_BJ_382 = "https://uniform-bj382.conf.example/rest";
    private static final String BASE_URL_BJ_383 = "https://uniform-bj383.conf.example/rest";
    private static final String BASE_URL_BJ_384 = "https://uniform-bj384.conf.example/rest";
    private static final String BASE_URL_BJ_385 = "https://uniform-bj385.conf.example/rest";
    private static final String BASE_URL_PF_AWS = "https://tangtest-aws-uniform.conf.example/rest";
    private static final String BASE_URL_PF_YUN = "https://tangyun-uniform.conf.example/rest";

    public static final String MEETSERVICE_BASE_URL_OFFLINE = "https://meetservicem.conf.example";
    /**
     * Also not final. getFeedbackURL reads it directly, so a reassignment reaches feedback at
     * once. resetMeetService picks the new value up only after resetEnvironment has copied it into
     * the map.
     */
    public static String MEETSERVICE_BASE_URL_ONLINE = "https://meetservice.conf.example";
    /**
     * The current untranslated REST base. Together with ENV, ENV_VALUE and MEETSERVICE_BASE_URL it
     * starts as the ENV_ONLINE_E entry, and setENV replaces all four together.
     */
    private static String BASE_URL = BASE_URL_ONLINE;
    private static String ENV = ENV_ONLINE_E;
    /**
     * Starts equal to ENV_VALUE_MAP's entry for ENV_ONLINE_E, so URLs built before any setENV call
     * already carry "?yhy_p=e".
     */
    private static String ENV_VALUE = "?yhy_p=" + ENV_ONLINE_E;
    private static String MEETSERVICE_BASE_URL = MEETSERVICE_BASE_URL_ONLINE;
    /**
     * Log tag for the instance request methods. The static methods log under tag instead, and both
     * hold the class's simple name.
     */
    private String Tag = MainHttp.class.getSimpleName();

    public static final String LANGUAGE_CHINESE = "zh_CN";
    public static final String LANGUAGE_ENGLISH = "en-us";
    /**
     * Client protocol version. It is sent in the bodies of the newer account requests and as a
     * path segment in getUserIcon.
     */
    private static final String CLIENT_PV = "3.3";
    /**
     * Base URL for getDomainIp, used exactly as written: it bypasses DomainMgr translation and
     * gets no environment suffix.
     */
    public static final String GET_DOMAINIP_URL = "http://203.0.113.254";
    /**
     * Query prefix. The static block and resetEnvironment join it with a single-letter key, so
     * ENV_BASE plus "c" gives "?yhy_p=c".
     */
    private static final String ENV_BASE = "?yhy_p=";
    private IBroadcastManager m_broadcastManager;
    /**
     * Created by init and shared by every request method. Calling a request method before init
     * leaves this null, and the first send throws NullPointerException.
     */
    private HttpUtilVolley mHttpUtilVolley;

    static {
        // Fills the three lookup maps and the deployment table at class load with the same pairs
        // that resetEnvironment writes. All three maps get the same keys, so a key found in
        // ENV_URL_MAP also has a suffix and a meet-service entry.
        MEETSERVICE_URL_MAP.put(ENV_ONLINE_0, MEETSERVICE_BASE_URL_ONLINE);
        ENV_URL_MAP.put(ENV_ONLINE_0, BASE_URL_ONLINE);
        ENV_VALUE_MAP.put(ENV_ONLINE_0, "");

        MEETSERVICE_URL_MAP.put(ENV_ONLINE_A, MEETSERVICE_BASE_URL_ONLINE);
        ENV_URL_MAP.put(ENV_ONLINE_A, BASE_URL_ONLINE);
        ENV_VALUE_MAP.put(ENV_ONLINE_A, ENV_BASE + ENV_ONLINE_A);

        MEETSERVICE_URL_MAP.put(ENV_ONLINE_B, MEETSERVICE_BASE_URL_ONLINE);
        ENV_URL_MAP.put(ENV_ONLINE_B, BASE_URL_ONLINE);
        ENV_VALUE_MAP.put(ENV_ONLINE_B, ENV_BASE + ENV_ONLINE_B);

        MEETSERVICE_URL_MAP.put(ENV_ONLINE_C, MEETSERVICE_BASE_URL_ONLINE);
        ENV_URL_MAP.put(ENV_ONLINE_C, BASE_URL_ONLINE);
        ENV_VALUE_MAP.put(ENV_ONLINE_C, ENV_BASE + ENV_ONLINE_C);

        MEETSERVICE_URL_MAP.put(ENV_ONLINE_D, MEETSERVICE_BASE_URL_ONLINE);
        ENV_URL_MAP.put(ENV_ONLINE_D, BASE_URL_ONLINE);
        ENV_VALUE_MAP.put(ENV_ONLINE_D, ENV_BASE + ENV_ONLINE_D);

        MEETSERVICE_URL_MAP.put(ENV_ONLINE_E, MEETSERVICE_BASE_URL_ONLINE);
        ENV_URL_MAP.put(ENV_ONLINE_E, BASE_URL_ONLINE);
        ENV_VALUE_MAP.put(ENV_ONLINE_E, ENV_BASE + ENV_ONLINE_E);

        MEETSERVICE_URL_MAP.put(ENV_BETA, MEETSERVICE_BASE_URL_ONLINE);
        ENV_URL_MAP.put(ENV_BETA, BASE_URL_BETA);
        ENV_VALUE_MAP.put(ENV_BETA, "");

        MEETSERVICE_URL_MAP.put(ENV_OFFLINE, MEETSERVICE_BASE_URL_ONLINE);
        ENV_URL_MAP.put(ENV_OFFLINE, BASE_URL_OFFLINE);
        ENV_VALUE_MAP.put(ENV_OFFLINE, "");

        MEETSERVICE_URL_MAP.put(ENV_SZ_A, MEETSERVICE_BASE_URL_ONLINE);
        ENV_URL_MAP.put(ENV_SZ_A, BASE_URL_SZ_A);
        ENV_VALUE_MAP.put(ENV_SZ_A, "");

        MEETSERVICE_URL_MAP.put(ENV_SZ_B, MEETSERVICE_BASE_URL_ONLINE);
        ENV_URL_MAP.put(ENV_SZ_B, BASE_URL_SZ_B);
        ENV_VALUE_MAP.put(ENV_SZ_B, "");

        MEETSERVICE_URL_MAP.put(ENV_SZ_D, MEETSERVICE_BASE_URL_ONLINE);
        ENV_URL_MAP.put(ENV_SZ_D, BASE_URL_SZ_D);
        ENV_VALUE_MAP.put(ENV_SZ_D, "");

        MEETSERVICE_URL_MAP.put(ENV_EASY, MEETSERVICE_BASE_URL_ONLINE);
        ENV_URL_MAP.put(ENV_EASY, BASE_URL_EASY);
        ENV_VALUE_MAP.put(ENV_EASY, "");

        MEETSERVICE_URL_MAP.put(ENV_FOX, MEETSERVICE_BASE_URL_ONLINE);
        ENV_URL_MAP.put(ENV_FOX, BASE_URL_FOX);
        ENV_VALUE_MAP.put(ENV_FOX, "");

        MEETSERVICE_URL_MAP.put(ENV_BJ_17, MEETSERVICE_BASE_URL_ONLINE);
        ENV_URL_MAP.put(ENV_BJ_17, BASE_URL_BJ_17);
        ENV_VALUE_MAP.put(ENV_BJ_17, "");

        MEETSERVICE_URL_MAP.put(ENV_BJ_371, MEETSERVICE_BASE_URL_ONLINE);
        ENV_URL_MAP.put(ENV_BJ_371, BASE_URL_BJ_371);
        ENV_VALUE_MAP.put(ENV_BJ_371, "");

        MEETSERVICE_URL_MAP.put(ENV_BJ_381, MEETSERVICE_BASE_URL_ONLINE);
        ENV_URL_MAP.put(ENV_BJ_381, BASE_URL_BJ_381);
        ENV_VALUE_MAP.put(ENV_BJ_381, "");

        MEETSERVICE_URL_MAP.put(ENV_BJ_382, MEETSERVICE_BASE_URL_ONLINE);
        ENV_URL_MAP.put(ENV_BJ_382, BASE_URL_BJ_382);
        ENV_VALUE_MAP.put(ENV_BJ_382, "");

        MEETSERVICE_URL_MAP.put(ENV_BJ_383, MEETSERVICE_BASE_URL_ONLINE);
        ENV_URL_MAP.put(ENV_BJ_383, BASE_URL_BJ_383);
        ENV_VALUE_MAP.put(ENV_BJ_383, "");

        MEETSERVICE_URL_MAP.put(ENV_BJ_384, MEETSERVICE_BASE_URL_ONLINE);
        ENV_URL_MAP.put(ENV_BJ_384, BASE_URL_BJ_384);
        ENV_VALUE_MAP.put(ENV_BJ_384, "");

        MEETSERVICE_URL_MAP.put(ENV_BJ_385, MEETSERVICE_BASE_URL_ONLINE);
        ENV_URL_MAP.put(ENV_BJ_385, BASE_URL_BJ_385);
        ENV_VALUE_MAP.put(ENV_BJ_385, "");

        MEETSERVICE_URL_MAP.put(ENV_PF_AWS, MEETSERVICE_BASE_URL_ONLINE);
        ENV_URL_MAP.put(ENV_PF_AWS, BASE_URL_PF_AWS);
        ENV_VALUE_MAP.put(ENV_PF_AWS, "");

        MEETSERVICE_URL_MAP.put(ENV_PF_YUN, MEETSERVICE_BASE_URL_ONLINE);
        ENV_URL_MAP.put(ENV_PF_YUN, BASE_URL_PF_YUN);
        ENV_VALUE_MAP.put(ENV_PF_YUN, "");

        // Selecting this key changes both bases: the REST base and the meet-service base.
        MEETSERVICE_URL_MAP.put(ENV_OFFLINE_D, MEETSERVICE_BASE_URL_OFFLINE);
        ENV_URL_MAP.put(ENV_OFFLINE_D, BASE_URL_OFFLINE_D);
        ENV_VALUE_MAP.put(ENV_OFFLINE_D, "");

        // Deployment numbers follow key order: 0 for "0", then 1 to 5 for a to e.
        DEPLOYMENT_MAP.put(0L, ENV_ONLINE_0);
        DEPLOYMENT_MAP.put(1L, ENV_ONLINE_A);
        DEPLOYMENT_MAP.put(2L, ENV_ONLINE_B);
        DEPLOYMENT_MAP.put(3L, ENV_ONLINE_C);
        DEPLOYMENT_MAP.put(4L, ENV_ONLINE_D);
        DEPLOYMENT_MAP.put(5L, ENV_ONLINE_E);
    }

    /**
     * Order matters. HttpErrorCode is initialized before the transport exists, and the transport
     * is initialized with the broadcast manager before request methods can reach it. isRelease is
     * not read by any of the code here.
     */
    public void init(Context context, IBroadcastManager brocastManager, boolean isRelease) {

        HttpErrorCode.init(context);
        mHttpUtilVolley = new HttpUtilVolley();
        mHttpUtilVolley.init(context, brocastManager);
        m_broadcastManager = brocastManager;
    }

    public void getDomainIp(List<String> list) {
        // The host list is rendered by ReqGetDomainIp.toGetString and appended after "/d?". The
        // body is empty and the reply goes to CbGetDomainIp.
        String urlPath = GET_DOMAINIP_URL + "/d?";
        ReqGetDomainIp reqGetDomainIp = new ReqGetDomainIp(list);
        urlPath += reqGetDomainIp.toGetString();
        Log.i(Tag, "getDomainIp() urlPath=" + urlPath);
        mHttpUtilVolley.sendRequestData(urlPath, "", new CbGetDomainIp());
    }

    public static String getBaseUrl() {
        String url = null;
        // The stored base goes through DomainMgr on every call, so a change in DomainMgr's mapping
        // reaches the next URL built without another setENV. getLocBaseUrl returns the same base
        // untranslated.
        url = DomainMgr.getInstance().translateAddr(BASE_URL);
        return url;
    }

    public static String getMeetServiceBaseUrl() {
        String url = null;
        // Does the same translation as getBaseUrl, applied to the meet-service base that
        // resetMeetService chose.
        url = DomainMgr.getInstance().translateAddr(MEETSERVICE_BASE_URL);
        return url;
    }

    public static String getUploadLogBaseUrl() {
        String url = null;
        // Translates a fixed host name that does not depend on ENV. getUpLoadLogUrl adds the
        // scheme, path and query to the result.
        url = DomainMgr.getInstance().translateAddr("meetnow.conf.example");
        return url;
    }

    public static final String getENVValue() {
        // Returns the suffix stored by setENV, or "" when it is null, so callers can concatenate
        // it without inserting "null". Under ENV_ONLINE_C it is "?yhy_p=c", and under any key
        // other than a to e it is empty.
        if (ENV_VALUE != null) {
            return ENV_VALUE;
        }
        return "";
    }

    public static boolean setDefaultTimeoutMs(int ms) {
        // Changes the shared default for every later request. Values under 10000 ms are rejected
        // and leave the default unchanged: 5000 returns false, while 15000 is stored and returns
        // true. login, siteLogin, getBoxVersion and getRemoteServerList set 60000 on their own
        // tasks instead.
        if (ms < 10000)
            return false;
        HttpUtilVolley.DEFAULT_TIMEOUT = ms;
        return true;
    }

    public static int getDefaultTimeoutMs() {
        return HttpUtilVolley.DEFAULT_TIMEOUT;
    }

    public static boolean setDefaultRetryCount(int count) {
        // Negative counts are rejected and zero is accepted. Like the timeout, the count is a
        // static default shared by every HttpUtilVolley user.
        if (count < 0)
            return false;
        HttpUtilVolley.DEFAULT_RETRY_COUNT = count;
        return true;
    }

    public static int getDefaultRetryCount() {
        return HttpUtilVolley.DEFAULT_RETRY_COUNT;
    }

    public static void resetEnvironment() {
        // Rewrites every built-in key with its initial values, reading BASE_URL_ONLINE and
        // MEETSERVICE_BASE_URL_ONLINE as they are now. Entries replaced through the protected maps
        // are restored, and keys added by other code stay. ENV, BASE_URL, ENV_VALUE and
        // MEETSERVICE_BASE_URL are not touched, so call setENV afterwards to apply the rewritten
        // values.
        MEETSERVICE_URL_MAP.put(ENV_ONLINE_0, MEETSERVICE_BASE_URL_ONLINE);
        ENV_URL_MAP.put(ENV_ONLINE_0, BASE_URL_ONLINE);
        ENV_VALUE_MAP.put(ENV_ONLINE_0, "");

        MEETSERVICE_URL_MAP.put(ENV_ONLINE_A, MEETSERVICE_BASE_URL_ONLINE);
        ENV_URL_MAP.put(ENV_ONLINE_A, BASE_URL_ONLINE);
        ENV_VALUE_MAP.put(ENV_ONLINE_A, ENV_BASE + ENV_ONLINE_A);

        MEETSERVICE_URL_MAP.put(ENV_ONLINE_B, MEETSERVICE_BASE_URL_ONLINE);
        ENV_URL_MAP.put(ENV_ONLINE_B, BASE_URL_ONLINE);
        ENV_VALUE_MAP.put(ENV_ONLINE_B, ENV_BASE + ENV_ONLINE_B);

        MEETSERVICE_URL_MAP.put(ENV_ONLINE_C, MEETSERVICE_BASE_URL_ONLINE);
        ENV_URL_MAP.put(ENV_ONLINE_C, BASE_URL_ONLINE);
        ENV_VALUE_MAP.put(ENV_ONLINE_C, ENV_BASE + ENV_ONLINE_C);

        MEETSERVICE_URL_MAP.put(ENV_ONLINE_D, MEETSERVICE_BASE_URL_ONLINE);
        ENV_URL_MAP.put(ENV_ONLINE_D, BASE_URL_ONLINE);
        ENV_VALUE_MAP.put(ENV_ONLINE_D, ENV_BASE + ENV_ONLINE_D);

        MEETSERVICE_URL_MAP.put(ENV_ONLINE_E, MEETSERVICE_BASE_URL_ONLINE);
        ENV_URL_MAP.put(ENV_ONLINE_E, BASE_URL_ONLINE);
        ENV_VALUE_MAP.put(ENV_ONLINE_E, ENV_BASE + ENV_ONLINE_E);

        MEETSERVICE_URL_MAP.put(ENV_BETA, MEETSERVICE_BASE_URL_ONLINE);
        ENV_URL_MAP.put(ENV_BETA, BASE_URL_BETA);
        ENV_VALUE_MAP.put(ENV_BETA, "");

        MEETSERVICE_URL_MAP.put(ENV_OFFLINE, MEETSERVICE_BASE_URL_ONLINE);
        ENV_URL_MAP.put(ENV_OFFLINE, BASE_URL_OFFLINE);
        ENV_VALUE_MAP.put(ENV_OFFLINE, "");

        MEETSERVICE_URL_MAP.put(ENV_SZ_A, MEETSERVICE_BASE_URL_ONLINE);
        ENV_URL_MAP.put(ENV_SZ_A, BASE_URL_SZ_A);
        ENV_VALUE_MAP.put(ENV_SZ_A, "");

        MEETSERVICE_URL_MAP.put(ENV_SZ_B, MEETSERVICE_BASE_URL_ONLINE);
        ENV_URL_MAP.put(ENV_SZ_B, BASE_URL_SZ_B);
        ENV_VALUE_MAP.put(ENV_SZ_B, "");

        MEETSERVICE_URL_MAP.put(ENV_SZ_D, MEETSERVICE_BASE_URL_ONLINE);
        ENV_URL_MAP.put(ENV_SZ_D, BASE_URL_SZ_D);
        ENV_VALUE_MAP.put(ENV_SZ_D, "");

        MEETSERVICE_URL_MAP.put(ENV_EASY, MEETSERVICE_BASE_URL_ONLINE);
        ENV_URL_MAP.put(ENV_EASY, BASE_URL_EASY);
        ENV_VALUE_MAP.put(ENV_EASY, "");

        MEETSERVICE_URL_MAP.put(ENV_FOX, MEETSERVICE_BASE_URL_ONLINE);
        ENV_URL_MAP.put(ENV_FOX, BASE_URL_FOX);
        ENV_VALUE_MAP.put(ENV_FOX, "");

        MEETSERVICE_URL_MAP.put(ENV_BJ_17, MEETSERVICE_BASE_URL_ONLINE);
        ENV_URL_MAP.put(ENV_BJ_17, BASE_URL_BJ_17);
        ENV_VALUE_MAP.put(ENV_BJ_17, "");

        MEETSERVICE_URL_MAP.put(ENV_BJ_371, MEETSERVICE_BASE_URL_ONLINE);
        ENV_URL_MAP.put(ENV_BJ_371, BASE_URL_BJ_371);
        ENV_VALUE_MAP.put(ENV_BJ_371, "");

        MEETSERVICE_URL_MAP.put(ENV_BJ_381, MEETSERVICE_BASE_URL_ONLINE);
        ENV_URL_MAP.put(ENV_BJ_381, BASE_URL_BJ_381);
        ENV_VALUE_MAP.put(ENV_BJ_381, "");

        MEETSERVICE_URL_MAP.put(ENV_BJ_382, MEETSERVICE_BASE_URL_ONLINE);
        ENV_URL_MAP.put(ENV_BJ_382, BASE_URL_BJ_382);
        ENV_VALUE_MAP.put(ENV_BJ_382, "");

        MEETSERVICE_URL_MAP.put(ENV_BJ_383, MEETSERVICE_BASE_URL_ONLINE);
        ENV_URL_MAP.put(ENV_BJ_383, BASE_URL_BJ_383);
        ENV_VALUE_MAP.put(ENV_BJ_383, "");

        MEETSERVICE_URL_MAP.put(ENV_BJ_384, MEETSERVICE_BASE_URL_ONLINE);
        ENV_URL_MAP.put(ENV_BJ_384, BASE_URL_BJ_384);
        ENV_VALUE_MAP.put(ENV_BJ_384, "");

        MEETSERVICE_URL_MAP.put(ENV_BJ_385, MEETSERVICE_BASE_URL_ONLINE);
        ENV_URL_MAP.put(ENV_BJ_385, BASE_URL_BJ_385);
        ENV_VALUE_MAP.put(ENV_BJ_385, "");

        MEETSERVICE_URL_MAP.put(ENV_PF_AWS, MEETSERVICE_BASE_URL_ONLINE);
        ENV_URL_MAP.put(ENV_PF_AWS, BASE_URL_PF_AWS);
        ENV_VALUE_MAP.put(ENV_PF_AWS, "");

        MEETSERVICE_URL_MAP.put(ENV_PF_YUN, MEETSERVICE_BASE_URL_ONLINE);
        ENV_URL_MAP.put(ENV_PF_YUN, BASE_URL_PF_YUN);
        ENV_VALUE_MAP.put(ENV_PF_YUN, "");

        MEETSERVICE_URL_MAP.put(ENV_OFFLINE_D, MEETSERVICE_BASE_URL_OFFLINE);
        ENV_URL_MAP.put(ENV_OFFLINE_D, BASE_URL_OFFLINE_D);
        ENV_VALUE_MAP.put(ENV_OFFLINE_D, "");

        DEPLOYMENT_MAP.put(0L, ENV_ONLINE_0);
        DEPLOYMENT_MAP.put(1L, ENV_ONLINE_A);
        DEPLOYMENT_MAP.put(2L, ENV_ONLINE_B);
        DEPLOYMENT_MAP.put(3L, ENV_ONLINE_C);
        DEPLOYMENT_MAP.put(4L, ENV_ONLINE_D);
        DEPLOYMENT_MAP.put(5L, ENV_ONLINE_E);

    }

    /**
     * @param env 环境名称
     * @Description: 设置环境
     */
    public static void setENV(String env) {
        // Keys are matched in lower case. "B" selects ENV_ONLINE_B and "ENV_BETA" selects the beta
        // entry, while a null argument selects ENV_ONLINE_E.
        if (env != null) {
            Log.i(tag, "setENV: " + env);
            ENV = new String(env.toLowerCase());
        } else {
            ENV = ENV_ONLINE_E;
            Log.i(tag, "setENV: null, default is " + ENV);
        }

        if (ENV != null) {
            // An unknown key is replaced by ENV_ONLINE_E before ENV_VALUE is read, so ENV,
            // BASE_URL and ENV_VALUE all come from the same entry. For example, "xyz" finds no
            // URL, becomes "e", and yields the online base with "?yhy_p=e".
            BASE_URL = ENV_URL_MAP.get(ENV);
            if (BASE_URL == null) {
                ENV = ENV_ONLINE_E;
                BASE_URL = ENV_URL_MAP.get(ENV);
            }
            ENV_VALUE = ENV_VALUE_MAP.get(ENV);
        } else {
            ENV = ENV_ONLINE_E;
            ENV_VALUE = ENV_VALUE_MAP.get(ENV);
            BASE_URL = ENV_URL_MAP.get(ENV);
        }
        // Runs last so the meet-service base is looked up with the final key, which may be the
        // fallback.
        resetMeetService();
    }

    /**
     * @Description: 根据当前环境设置会议云服务地址
     */
    public static void resetMeetService() {
        // Picks the meet-service base for the current ENV. It falls back to the online base when
        // ENV is null or has no entry in MEETSERVICE_URL_MAP.
        if (null != ENV) {
            MEETSERVICE_BASE_URL = MEETSERVICE_URL_MAP.get(ENV);
            if (null == MEETSERVICE_BASE_URL) {
                MEETSERVICE_BASE_URL = MEETSERVICE_BASE_URL_ONLINE;
            }
        } else {
            MEETSERVICE_BASE_URL = MEETSERVICE_BASE_URL_ONLINE;
        }
    }


    /**
     * @Description: 判断环境是否是ONLINE 环境
     */
    public static final boolean isOnlineENV() {
        // Only the key's length is tested. "a" and "0" count as online, while " e" (length 2) and
        // "env_beta" do not.
        if (null != ENV && 1 == ENV.length()) {
            return true;
        } else {
            return false;
        }
    }

    public static String getENV() {
        return ENV;
    }

    /**
     * 根据 业务 获取环境
     *
     * @param deployment
     * @return
     */
    public static String getENVByDeployment(long deployment) {
        // Numbers outside the table fall back to the current ENV: 3 returns "c", while 9 returns
        // whatever setENV last chose. ENV itself is never changed here.
        String env = ENV;
        if (null != DEPLOYMENT_MAP && DEPLOYMENT_MAP.containsKey(deployment)) {
            env = DEPLOYMENT_MAP.get(deployment);
        }
        return env;
    }

    public static String getLocBaseUrl() {
        return BASE_URL;
    }


    public void cancelReservConference(String userId, String conferenceId) {
        // The user and conference ids travel in the JSON body, and the environment suffix goes on
        // the URL. The outcome arrives only through CbCancelReservConf.
        String urlPath = getBaseUrl() + "/conference/conference/cancelReservConference" + getENVValue();
        Log.i(Tag, "cancelReservConference:" + urlPath);

        ReqCancelReservConf req = new ReqCancelReservConf(userId, conferenceId);
        String reqString = req.toJsonString();

        Log.i(Tag, "cancelReservConference:" + reqString);

        mHttpUtilVolley.sendRequestData(urlPath, reqString, new CbCancelReservConf());
    }


    public void checkSiteConfigAvailable(String ipaddress) {
        // The address is appended as a raw path segment with no encoding and no environment
        // suffix. The body is the empty string.
        String urlPath = getBaseUrl() + "/rs/web/getSiteConfig/" + ipaddress;
        Log.i(Tag, "checkSiteConfigAvailable:" + urlPath);

        mHttpUtilVolley.sendRequestData(urlPath, "", new CbGetSiteConfig());
    }

    public void checkUserInConference(String conferenceId, int uid) {
        String urlPath = getBaseUrl() + "/conference/conference/checkUserInConference" + getENVValue();

        // Unlike most methods here, this one takes the user id as an int. It is serialized with
        // the conference id into the body.
        ReqCheckUserInConference req = new ReqCheckUserInConference(conferenceId, uid);
        String reqString = req.toJsonString();

        Log.i(Tag, "checkUserInConference:" + urlPath + " : " + reqString);

        mHttpUtilVolley.sendRequestData(urlPath, reqString, new CbCheckUserInConference());
    }

    public void getBoxVersion(String moudle, String version) {
        String urlPath = "";
        // moudle must not be null, because equals is called on it. "box" omits the version segment
        // and gives "/rs/boxs/getVersion/box?yhy_p=e" under ENV_ONLINE_E. "app" with version "1.0"
        // gives "/rs/boxs/getVersion/app/1.0?yhy_p=e".
        if (moudle.equals("box")) {
            urlPath = getBaseUrl() + "/rs/boxs/getVersion/" + moudle + getENVValue();
        } else {
            urlPath = getBaseUrl() + "/rs/boxs/getVersion/" + moudle + "/" + version + getENVValue();
        }

        Log.i(Tag, "getBoxVersion:" + urlPath);
        // The task is built without sending so its retry count and timeout can be raised above the
        // shared defaults. send() runs only after both are set.
        HttpUtilVolley.HttpTaskInfo httpTask = mHttpUtilVolley.makeRequestData(urlPath, new CbGetBoxVersion(), "");
        httpTask.maxRetryCount = 3;
        httpTask.timeout = 60000;
        httpTask.send();
    }

    public void getConfLinkToUC(String conferenceId, String meetingNumber, String pcode1, String pcode2, String phoneNum, String accessToken) {

        String urlPath = getBaseUrl() + "/conference/conference/getConfLinkToUC" + getENVValue();
        Log.i(Tag, "getConfLinkToUC:" + urlPath);

        // The second constructor argument is always the empty string. The pcodes, phone number and
        // access token go into the JSON body, not the URL.
        ReqConfLink req = new ReqConfLink(conferenceId, "", meetingNumber, pcode1, pcode2, phoneNum, accessToken);
        String reqString = req.toJsonString();
        Log.i(Tag, "getConfLinkToUC:" + reqString);

        mHttpUtilVolley.sendRequestData(urlPath, reqString, new CbConfLink());
    }

    public void getConfList() {
        int loginUserId = CacheData.getLoginUserId();
        // With a cached login user id of 0 the method returns without sending anything, so
        // CbGetConfList receives nothing for that call.
        if (loginUserId == 0) {
            return;
        }
        String urlPath = getBaseUrl() + "/conference/business/getTimelyconfList" + getENVValue();

        ReqTimelyConfList req = new ReqTimelyConfList(loginUserId);
        String reqString = req.toJsonString();
        Log.i(Tag, "getConfList: " + urlPath + " : " + reqString);

        mHttpUtilVolley.sendRequestData(urlPath, reqString, new CbGetConfList());
    }

    public void callMCU(String conferenceId) {
        // The URL is built but no request is sent.
        String urlPath = getBaseUrl() + "/conference/conference/joinConferenceFromMCU" + getENVValue();
    }

    public void getConferenceList(String uid, String searchKey, String filter) {
        String urlPath = getBaseUrl() + "/conference/business/getConferenceList" + getENVValue();
        Log.i(Tag, "getConferenceList:" + urlPath);

        ReqConferenceList req = new ReqConferenceList(uid, searchKey, filter);
        String reqString = req.toJsonString();
        Log.i(Tag, "getConferenceList:" + reqString);

        mHttpUtilVolley.sendRequestData(urlPath, reqString, new CbGetConferenceList());
    }

    public void getContactsList(String uid, String searchKey, String limitNum) {
        String urlPath = getBaseUrl() + "/contacts/contacts/getContactsList" + getENVValue();
        Log.i(Tag, "getContactsList:" + urlPath);

        // The third request field is always sent empty. limitNum is passed on as a string without
        // any range check.
        ReqContactsList req = new ReqContactsList(uid, searchKey, "", limitNum);
        String reqString = req.toJsonString();
        Log.i(Tag, "getContactsList:" + reqString);

        mHttpUtilVolley.sendRequestData(urlPath, reqString, new CbGetContactsList());
    }

    public void getEnterpriseContacts(String uid, String nodeId) {
        // The separator depends on the suffix. Under ENV_ONLINE_B, node "12" and uid "5" give
        // ".../getNodeInfoById/12?yhy_p=b&user_id=5". Under a key with an empty suffix they give
        // ".../getNodeInfoById/12?user_id=5".
        String urlPath = getBaseUrl() + "/contacts/organization/getNodeInfoById/" + nodeId + getENVValue() + (getENVValue().isEmpty() ? "?" : "&") + "user_id=" + uid;
        Log.i(Tag, "getEnterpriseContacts:" + urlPath);

        mHttpUtilVolley.sendRequestData(urlPath, "", new CbGetEnterpriseContacts());
    }

    public void getInviteeInfo(String conferenceId) {
        String urlPath = getBaseUrl() + "/conference/business/getInviteeInfoMeeting/" + conferenceId + getENVValue();
        Log.i(Tag, "getInviteeInfo:" + urlPath);

        // Uses the sendRequestData overload without a body argument, as the other lookups do that
        // carry all their parameters in the path.
        mHttpUtilVolley.sendRequestData(urlPath, new CbGetInviteeInfo());
    }

    public void getMeetingInfo(String token, String uid, String roomId, boolean isLowConsumption) {
        // Token, uid, room id and the boolean become path segments in that order, with the boolean
        // printed as "true" or "false". The language is fixed to "zh-cn" and no environment suffix
        // is added.
        String urlPath = getBaseUrl() + "/conference/business/getClientDate/" + token + "/" + uid + "/" + roomId + "/" + isLowConsumption + "/zh-cn";
        Log.i(Tag, "getMeetingInfo:" + urlPath);

        mHttpUtilVolley.sendRequestData(urlPath, new CbMeetingInfo());
    }

    public void getMeetingInfo(String token, String uid, String roomId, boolean isLowConsumption, String language) {
        String urlPath;
        // TextUtils.isEmpty treats null and "" alike, so either one falls back to "zh-cn", exactly
        // like the four-argument overload.
        if (TextUtils.isEmpty(language)) {
            urlPath = getBaseUrl() + "/conference/business/getClientDate/" + token + "/" + uid + "/" + roomId + "/" + isLowConsumption + "/zh-cn";
        } else {
            urlPath = getBaseUrl() + "/conference/business/getClientDate/" + token + "/" + uid + "/" + roomId + "/" + isLowConsumption + "/" + language;
        }
        Log.i(Tag, "getMeetingInfo:" + urlPath);

        mHttpUtilVolley.sendRequestData(urlPath, new CbMeetingInfo());
    }

    /**
     * @Description: 获取远程中心连接
     */
    public void getRemoteServerList() {
        String allMeetGetDeployinfoURL = getBaseUrl() + "/api/box/getServerList";
        allMeetGetDeployinfoURL += getENVValue();
        String env = getENV();
        // For ENV_OFFLINE_D the URL is rebuilt on the untranslated offline base with "?yhy_p=e",
        // taken from the trimmed key, so DomainMgr is skipped. Every other key keeps the
        // translated base plus its own suffix, which for ENV_OFFLINE_D alone would be empty.
        if (ENV_OFFLINE_D.compareTo(env) == 0) {
            allMeetGetDeployinfoURL = BASE_URL_OFFLINE + "/api/box/getServerList?yhy_p=" + ENV_OFFLINE_D.trim();
        }
        Log.i(Tag, "env=" + env + ",getRemoteServerList:" + allMeetGetDeployinfoURL);
        HttpUtilVolley.HttpTaskInfo httpTask = mHttpUtilVolley.makeRequestData(allMeetGetDeployinfoURL, new CbRemoteServerList(), "");
        httpTask.maxRetryCount = 3;
        httpTask.timeout = 60000;
        httpTask.send();
    }

    public void getSpaceList(String searchKey, int pageNum) {
        // The callback object also holds the search key, user id and page number and renders them
        // into the body. The same instance that built the request therefore receives its reply.
        CbGetSpaceList getSpaceListObj = new CbGetSpaceList();
        getSpaceListObj.setSearchValue(searchKey);
        getSpaceListObj.setUserId(CacheData.getLoginUserId());
        getSpaceListObj.setStartNum(pageNum);
        String urlPath = getBaseUrl() + "/conference/workspace/confList" + getENVValue();
        String body = getSpaceListObj.getReqJsonString();
        mHttpUtilVolley.sendRequestData(urlPath, body, getSpaceListObj);
    }

    public void getStartArrange(String confName, String startTime, String time, List<ReqStartArrange.InviteeListBean> reqList, String conferencePassword,
                                int isUpdate, long conferenceId, String action, int cid, int confType) {
        // Assembles a reservation with fixed settings: info, video and unmute shown or allowed,
        // not exclusive, and email and SMS notices on. It also sends no invitee groups, an empty
        // location and an empty origin. conferencePassword is passed to setAppId, and cid becomes
        // the user id as a decimal string.
        ReqStartArrange req = new ReqStartArrange();
        req.setAppId(conferencePassword);
        req.setPassword_type(1);
        req.setTitle(confName);
        req.setStarttime(startTime);
        req.setLength(time);
        req.setLocation("");
        ReqStartArrange.SetingBean seting = new ReqStartArrange.SetingBean();
        seting.setIsShowInfo(true);
        seting.setIsShowVideo(true);
        seting.setIsAllowUnmute(true);
        seting.setIsOnly(false);
        req.setSeting(seting);
        req.setInviteeList(reqList);
        req.setInviteeGroupList(new ArrayList<>());
        req.setAction(action);
        req.setUserId(cid + "");
        req.setEmail_notify(true);
        req.setSms_notify(true);
        // Zero skips the setter, so the field keeps whatever ReqStartArrange holds after
        // construction.
        if (conferenceId != 0L) {
            req.setConferenceId(conferenceId);
        }
        req.setJoinType(confType);
        req.setPassword_type(0);
        req.setConfType(2);
        req.setNotifyCS1(0);
        req.setNotifyCS2(0);
        req.setFrom("");
        String urlPath = getBaseUrl() + "/conference/conference/reservConference" + getENVValue();
        // Any nonzero isUpdate switches to the update endpoint. The body is built the same way in
        // both cases.
        if (isUpdate != 0) {
            urlPath = getBaseUrl() + "/conference/conference/updateReservConference" + getENVValue();
        }
        Log.i(Tag, "getStartArrange:" + urlPath);

        String reqString = req.toJsonString();
        Log.i(Tag, "getStartArrange:" + reqString);

        mHttpUtilVolley.sendRequestData(urlPath, reqString, new CbGetStartArrange());

    }

    public void getUserIcon(String uid, String iconSize) {
        // The client version sits in the path before the suffix. uid "12" and size "big" give
        // "/account/account/getUserIcon/12/big/3.3?yhy_p=e" under ENV_ONLINE_E.
        String urlPath = getBaseUrl() + "/account/account/getUserIcon/" + uid + "/" + iconSize + "/" + CLIENT_PV + getENVValue();
        Log.i(Tag, "getUserIcon:" + urlPath);

        mHttpUtilVolley.sendRequestData(urlPath, new CbGetUserIcon());
    }

    public void getUserInfo(String uid) {
        // No environment suffix is added here. The uid travels in the JSON body, not the path.
        String urlPath = getBaseUrl() + "/account/account/getUserInfo";
        Log.i(Tag, "getUserInfo:" + urlPath);

        ReqGetUserInfo req = new ReqGetUserInfo(uid);
        String reqString = req.toJsonString();
        Log.i(Tag, "getUserInfo:" + reqString);

        mHttpUtilVolley.sendRequestData(urlPath, reqString, new CbGetUserInfo());
    }

    public void searchAddressBook(String uid, String searchKey) {
        String urlPath = "";
        try {
            // Only the keyword is URL-encoded as UTF-8, and uid is inserted as given. The
            // separator before user_id follows the same "?" or "&" rule as getEnterpriseContacts.
            urlPath = getBaseUrl() + "/contacts/organization/searchContacts" + getENVValue() + (getENVValue().isEmpty() ? "?" : "&") + "user_id=" + uid + "&keyword=" + URLEncoder.encode(searchKey, "utf-8");
            Log.i(Tag, "searchAddressBook:" + urlPath);

            mHttpUtilVolley.sendRequestData(urlPath, "", new CbGetSearchContacts());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * @param account  要监控的服务器地址
     * @param password 传给回调的参数
     * @Description: 监控断连事件
     */
    public void monitorServerConnection(String account, String password) {
        // account is used as the complete URL and is not joined to any base. A null account sends
        // nothing. password is not sent; it only goes to CbMonitorServer's constructor.
        String urlPath = "";
        if (account != null) {
            urlPath = account;
            Log.i(Tag, "monitorServerConnection:" + urlPath);
            mHttpUtilVolley.sendRequestData(urlPath, new CbMonitorServer(password));
        }
    }


    public void login(String account, String pwd, String magicCode, String language, String clientDeviceId, String isBoxAccount) {
        // The login endpoint carries no environment suffix. All three login variants post to this
        // same path.
        String urlPath = getBaseUrl() + "/user/login/loginAccount";

        Log.i(Tag, "login:" + urlPath);

        ReqLoginData req = new ReqLoginData(account, pwd, magicCode, language, clientDeviceId, isBoxAccount);
        String reqString = req.toJsonString();
        // Cookies are cleared before the login task is built, so the request does not carry
        // cookies from an earlier session. siteLogin skips this step.
        mHttpUtilVolley.resetCookie();
        HttpUtilVolley.HttpTaskInfo httpTask = mHttpUtilVolley.makeRequestData(urlPath, new CbLogin(), reqString);
        httpTask.maxRetryCount = 3;
        httpTask.timeout = 60000;
        httpTask.send();
    }

    /**
     * @Description: 手机端快速登录
     */
    public void loginMobile(String account, String password, String magicCode, String language, String clientDeviceId, String isBoxAccount) {
        // Builds the same URL, body, cookie reset, retry count and timeout as login; only the log
        // label differs.
        String urlPath = getBaseUrl() + "/user/login/loginAccount";
        Log.i(Tag, "loginMobile:" + urlPath);

        ReqLoginData req = new ReqLoginData(account, password, magicCode, language, clientDeviceId, isBoxAccount);
        String reqString = req.toJsonString();

        mHttpUtilVolley.resetCookie();
        HttpUtilVolley.HttpTaskInfo httpTask = mHttpUtilVolley.makeRequestData(urlPath, new CbLogin(), reqString);
        httpTask.maxRetryCount = 3;
        httpTask.timeout = 60000;
        httpTask.send();
    }

    public void siteLogin(String account, String password, String magicCode, String language, String clientDeviceId, String isBoxAccount) {
        String urlPath = getBaseUrl() + "/user/login/loginAccount";
        Log.i(Tag, "siteLogin:" + urlPath);

        // Uses ReqSiteLoginData and CbSiteLogin on login's endpoint. It keeps existing cookies,
        // because resetCookie is not called.
        ReqSiteLoginData req = new ReqSiteLoginData(account, password, magicCode, language, clientDeviceId, isBoxAccount);
        String reqString = req.toJsonString();

        HttpUtilVolley.HttpTaskInfo httpTask = mHttpUtilVolley.makeRequestData(urlPath, new CbSiteLogin(), reqString);
        httpTask.maxRetryCount = 3;
        httpTask.timeout = 60000;
        httpTask.send();
    }

    public void logout(String uid) {
        // The uid is a path segment ahead of the suffix, and no body is sent.
        String urlPath = getBaseUrl() + "/user/logout/logoutAccount/" + uid + getENVValue();
        Log.i(Tag, "logout:" + urlPath);

        mHttpUtilVolley.sendRequestData(urlPath, new CbLogout());
    }


    public void modifyUserInfo(CbModifyUserInfo modifyUserInfoReq) {
        String urlPath = getBaseUrl() + "/user/setting/userInfo";
        String reqString = "";
        reqString = modifyUserInfoReq.getReqJsonString();
        // A new callback receives only the fields relevant to the modify type, while the body
        // still comes from the caller's object. If the type matches none of the five branches, the
        // new object gets nothing but the type set below.
        CbModifyUserInfo tempModifyUserInfoReq = new CbModifyUserInfo();
        if (modifyUserInfoReq.getModifyType() == CbModifyUserInfo.ModifyType.avatar) {
            tempModifyUserInfoReq.initAvatar(modifyUserInfoReq.getUserId(), modifyUserInfoReq.getFiledata(), modifyUserInfoReq.getFilename());
        } else if (modifyUserInfoReq.getModifyType() == CbModifyUserInfo.ModifyType.name) {
            tempModifyUserInfoReq.initName(modifyUserInfoReq.getUserId(), modifyUserInfoReq.getName());
        } else if (modifyUserInfoReq.getModifyType() == CbModifyUserInfo.ModifyType.mobile) {
            tempModifyUserInfoReq.initMobile(modifyUserInfoReq.getUserId(), modifyUserInfoReq.getMobile());
        } else if (modifyUserInfoReq.getModifyType() == CbModifyUserInfo.ModifyType.email) {
            tempModifyUserInfoReq.initEmail(modifyUserInfoReq.getUserId(), modifyUserInfoReq.getEmail());
        } else if (modifyUserInfoReq.getModifyType() == CbModifyUserInfo.ModifyType.mobileNext) {
            tempModifyUserInfoReq.initMobileNext(modifyUserInfoReq.getUserId(), modifyUserInfoReq.getMobile(), modifyUserInfoReq.getAutoCode());
        }
        // The type is copied in every case, including when no branch matched.
        tempModifyUserInfoReq.setModifyType(modifyUserInfoReq.getModifyType());
        Log.i(Tag, "modifyUserInfo:" + urlPath + " : " + reqString);

        mHttpUtilVolley.sendRequestData(urlPath, reqString, tempModifyUserInfoReq);
    }

    public void requestApplyNew(String email, String name, String company, String department, String phone, String country) {
        String urlPath = getBaseUrl() + "/rs/web/applyNew" + getENVValue();
        Log.i(Tag, "requestApplyNew:" + urlPath);

        // The client version is appended as the last request field. The six user-supplied fields
        // are passed on unchecked.
        ReqApplyNew req = new ReqApplyNew(email, name, company, department, phone, country, CLIENT_PV);
        String reqString = req.toJsonString();
        Log.i(Tag, "requestApplyNew:" + reqString);

        mHttpUtilVolley.sendRequestData(urlPath, reqString, new CbApplyNew());
    }

    public void resetPassword(String phone, String confirmPassword, String itemCode, String countryCode) {
        String urlPath = getBaseUrl() + "/account/mobile/resetPassword";
        Log.i(Tag, "resetPassword:" + urlPath);

        // This endpoint has no suffix and no client version. resetPasswordNew adds both, and its
        // request constructor takes confirmPassword before phone.
        ReqResetPwd req = new ReqResetPwd(phone, confirmPassword, itemCode, countryCode);
        String reqString = req.toJsonString();
        Log.i(Tag, "resetPassword:" + reqString);

        mHttpUtilVolley.sendRequestData(urlPath, reqString, new CbResetPassword());
    }

    public void resetPasswordNew(String phone, String confirmPassword, String itemCode, String countryCode) {
        String urlPath = getBaseUrl() + "/account/mobile/resetPasswordNew" + getENVValue();
        Log.i(Tag, "resetPasswordNew:" + urlPath);

        ReqResetPwdNew req = new ReqResetPwdNew(confirmPassword, phone, itemCode, countryCode, CLIENT_PV);
        String reqString = req.toJsonString();
        Log.i(Tag, "resetPasswordNew:" + reqString);

        mHttpUtilVolley.sendRequestData(urlPath, reqString, new CbResetPasswordNew());
    }

    public void resetVerifyPhoneCode(String phone, String countryCode, String itemCode) {
        // Checks the reset code against the validActiveCode endpoint with the environment suffix.
        // validActiveCodeNew uses the newer endpoint without a suffix.
        String urlPath = getBaseUrl() + "/account/mobile/validActiveCode" + getENVValue();
        Log.i(Tag, "resetVerifyPhoneCode:" + urlPath);

        ReqVerfyResetPhoneCode req = new ReqVerfyResetPhoneCode(phone, countryCode, itemCode);
        String reqString = req.toJsonString();
        Log.i(Tag, "resetVerifyPhoneCode:" + reqString);

        mHttpUtilVolley.sendRequestData(urlPath, reqString, new CbVerifyResetPhoneCode());
    }

    public void validActiveCodeNew(String phone, String countryCode, String itemCode) {
        String urlPath = getBaseUrl() + "/account/mobile/validActiveCodeNew";
        // Logs under the resetVerifyPhoneCode label, so only the URL in the log shows which of the
        // two endpoints was called.
        Log.i(Tag, "resetVerifyPhoneCode:" + urlPath);

        ReqValidActiveCodeNew req = new ReqValidActiveCodeNew(phone, countryCode, itemCode, CLIENT_PV);
        String reqString = req.toJsonString();
        Log.i(Tag, "resetVerifyPhoneCode:" + reqString);

        mHttpUtilVolley.sendRequestData(urlPath, reqString, new CbValidActiveCodeNew());
    }

    public void sendModifyByPhone(String userId, String countryCode, String phone) {
        String urlPath = getBaseUrl() + "/user/setting/userInfo";
        Log.i(Tag, "sendModifyByPhone:" + urlPath);

        // The constructor order is userId, phone, countryCode, which differs from this method's
        // parameter order. This call adds no environment suffix, while verifyModifyByPhone does.
        ReqModifyByPhone req = new ReqModifyByPhone(userId, phone, countryCode);
        String reqString = req.toJsonString();
        Log.i(Tag, "sendModifyByPhone:" + reqString);

        mHttpUtilVolley.sendRequestData(urlPath, reqString, new CbModifyByPhone());
    }

    public void verifyModifyByPhone(String userId, String phone, String countryCode, String itemCode) {
        String urlPath = getBaseUrl() + "/user/setting/userInfo" + getENVValue();
        Log.i(Tag, "verifyModifyByPhone:" + urlPath);

        // Reuses CbModifyByPhone, so the send step and the verify step reply to the same callback
        // type.
        ReqVerfyModifyPhoneCode req = new ReqVerfyModifyPhoneCode(userId, phone, countryCode, itemCode);
        String reqString = req.toJsonString();
        Log.i(Tag, "verifyModifyByPhone:" + reqString);

        mHttpUtilVolley.sendRequestData(urlPath, reqString, new CbModifyByPhone());
    }

    public void sendResetByEmail(String userName) {
        String urlPath = getBaseUrl() + "/account/mobile/sendResetRequest";
        Log.i(Tag, "sendResetByEmail:" + urlPath);

        // Email and phone resets both use the sendResetRequest path; only the request object and
        // callback differ.
        ReqResetByEmail req = new ReqResetByEmail(userName);
        String reqString = req.toJsonString();
        Log.i(Tag, "sendResetByEmail:" + reqString);

        mHttpUtilVolley.sendRequestData(urlPath, reqString, new CbResetByEmail());
    }

    public void sendResetByPhone(String phone, String countryCode) {
        String urlPath = getBaseUrl() + "/account/mobile/sendResetRequest";
        Log.i(Tag, "sendResetByPhone:" + urlPath);

        ReqResetByPhone req = new ReqResetByPhone(phone, countryCode);
        String reqString = req.toJsonString();
        Log.i(Tag, "sendResetByPhone:" + reqString);

        mHttpUtilVolley.sendRequestData(urlPath, reqString, new CbResetByPhone());
    }

    public void sendResetRequestNew(String phone, String countryCode) {
        String urlPath = getBaseUrl() + "/account/mobile/sendResetRequestNew";
        Log.i(Tag, "sendResetRequestNew:" + urlPath);

        // The newer reset request adds the client version to the body and uses its own endpoint
        // and callback.
        ReqResetRequestNew req = new ReqResetRequestNew(phone, countryCode, CLIENT_PV);
        String reqString = req.toJsonString();
        Log.i(Tag, "sendResetRequestNew:" + reqString);

        mHttpUtilVolley.sendRequestData(urlPath, reqString, new CbResetRequestNew());
    }

    public void sendPhoneCode(String phone, String countryCode, String magicCode) {
        String urlPath = getBaseUrl() + "/account/mobile/sendRegistActiveCode";
        Log.i(Tag, "sendPhoneCode:" + urlPath);

        // The magic code is forwarded in the body. The newer variant also sends pgCode and the
        // client version.
        ReqRegistActiveCode req = new ReqRegistActiveCode(phone, countryCode, magicCode);
        String reqString = req.toJsonString();
        Log.i(Tag, "sendPhoneCode:" + reqString);

        mHttpUtilVolley.sendRequestData(urlPath, reqString, new CbPhoneCode());
    }

    public void sendPhoneCodeNew(String phone, String countryCode, String magicCode, String pgCode) {
        String urlPath = getBaseUrl() + "/account/mobile/sendRegistActiveCodeNew";
        Log.i(Tag, "sendPhoneCodeNew:" + urlPath);

        ReqRegistActiveCodeNew req = new ReqRegistActiveCodeNew(phone, countryCode, magicCode, pgCode, CLIENT_PV);
        String reqString = req.toJsonString();
        Log.i(Tag, "sendPhoneCodeNew:" + reqString);

        mHttpUtilVolley.sendRequestData(urlPath, reqString, new CbPhoneCodeNew());
    }

    public void verifyPhoneCode(String phone, String countryCode, String itemCode) {
        String urlPath = getBaseUrl() + "/account/mobile/validRegistActiveCodes";
        Log.i(Tag, "verifyPhoneCode:" + urlPath);

        // Checks against the plural validRegistActiveCodes path, which has no suffix.
        // verifyPhoneCodeNew uses a different path and also sends the magic code and client
        // version.
        ReqVerfyPhoneCode req = new ReqVerfyPhoneCode(phone, countryCode, itemCode);
        String reqString = req.toJsonString();
        Log.i(Tag, "verifyPhoneCode:" + reqString);

        mHttpUtilVolley.sendRequestData(urlPath, reqString, new CbVerifyPhoneCode());
    }

    public void verifyPhoneCodeNew(String phone, String countryCode, String itemCode, String magicCode) {
        String urlPath = getBaseUrl() + "/account/mobile/validRegistActiveCodeNew";
        Log.i(Tag, "verifyPhoneCodeNew:" + urlPath);

        ReqValidRegistActiveCodeNew req = new ReqValidRegistActiveCodeNew(phone, countryCode, itemCode, magicCode, CLIENT_PV);
        String reqString = req.toJsonString();
        Log.i(Tag, "verifyPhoneCodeNew:" + reqString);

        mHttpUtilVolley.sendRequestData(urlPath, reqString, new CbVerifyPhoneCodeNew());
    }

    public void uploadAddressBook(String uid, List<ReqUploadAddressBook.Contact> userList) {
        String urlPath = getBaseUrl() + "/contacts/contacts/import" + getENVValue();
        Log.i(Tag, "uploadAddressBook:" + urlPath);

        // The whole contact list is serialized into one JSON body; nothing here splits it into
        // batches.
        ReqUploadAddressBook req = new ReqUploadAddressBook(uid, userList);
        String reqString = req.toJsonString();
        Log.i(Tag, "uploadAddressBook:" + reqString);

        mHttpUtilVolley.sendRequestData(urlPath, reqString, new CbGetUploadAddressBook());
    }

    /**
     * 获取邀请人信息
     */
    public void getConfInviteeInfo(String pcode) {
        // Uses the same path as getInviteeInfo but without the environment suffix. The pcode is
        // also given to the callback's constructor.
        String urlPath = getBaseUrl() + "/conference/business/getInviteeInfoMeeting/" + pcode;
        mHttpUtilVolley.sendRequestData(urlPath, new CbGetConfInviteeInfo(pcode));
    }

    /**
     * 查询会议总结列表
     */
    public void getConfSummaryList(String userId, String conferenceId) {

        String urlPath = getBaseUrl() + "/conference/summary/getConfSummaryList" + getENVValue();
        // The callback object builds the body from its two ids and then receives the reply.
        CbGetConfSummaryList conf = new CbGetConfSummaryList(userId, conferenceId);
        String body = conf.getReqJsonString();
        mHttpUtilVolley.sendRequestData(urlPath, body, conf);

    }

    public void Uploadlog(long user_id, String phone, String email, String name, String productVersion, File filedata) {
        String urlPath = getUploadlogURL();

        // Sends a parameter map, not a JSON string. The File object itself goes under "FILE" next
        // to the text fields, and user_id is boxed as a Long. "logfile" and "deviceType" are
        // always "zip" and "2".
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", user_id);
        params.put("phone", phone);
        params.put("email", email);
        params.put("name", name);
        params.put("logfile", "zip");
        params.put("deviceType", "2");
        params.put("productVersion", productVersion);
        params.put("FILE", filedata);
        mHttpUtilVolley.sendRequestData(urlPath, params, new CbUploadlog());
    }

    public static final String getUploadlogURL() {
        // Follows the environment through resetMeetService and DomainMgr translation, unlike
        // getFeedbackURL.
        return getMeetServiceBaseUrl() + "/rest/user/feedback/uploadlog";
    }

    /**
     * 发送反馈信息
     *
     * @param userId
     * @param name
     * @param phone
     * @param email
     */
    public void feedback(int userId, String name, String phone, String email, int logId, String logUrl,
                         String productVersion, String description, String boxId) {
        String urlPath = getFeedbackURL();
        ReqFeedback req = new ReqFeedback();
        req.setUserId(userId);
        req.setName(name);
        req.setPhone(phone);
        req.setEmail(email);
        req.setLogId(logId);
        // The deployment number comes from the current environment: 3 under ENV_ONLINE_C, and 5
        // under any key other than a to d.
        req.setDeployment(getDeployment());  // 设置业务编号
        req.setLogId(logId);
        req.setLogUrl(logUrl);
        req.setProductVersion(productVersion);
        req.setDescription(description);
        req.setBoxId(boxId);

        String body = req.toJsonString();
        CLogCatAdapter.info(Tag, "feedback:" + urlPath);
        CLogCatAdapter.info(Tag, "feedback json:" + body);

        mHttpUtilVolley.sendRequestData(urlPath, body, new CbFeedback());
    }

    /**
     * 上报反馈
     */
    public void feedbackVSec(int userId, String name, String phone, String email, int logId, String logUrl,
                             String productVersion, String description, String boxId, String conferenceId,
                             String pcode1, String pcode2, String confPcode1, String confPcode2, long hostId) {
        // Extends feedback with conference identifiers. pcode1 and pcode2 go to tempConferenceId
        // and billingCode, and confPcode1 and confPcode2 go to pcode1 and pcode2. Both variants
        // share the URL and CbFeedback.
        String urlPath = getFeedbackURL();
        ReqFeedbackVSec req = new ReqFeedbackVSec();
        req.setUserId(userId);
        req.setName(name);
        req.setPhone(phone);
        req.setEmail(email);
        req.setLogId(logId);
        req.setDeployment(getDeployment());  // 设置业务编号
        req.setLogId(logId);
        req.setLogUrl(logUrl);
        req.setProductVersion(productVersion);
        req.setDescription(description);
        req.setBoxId(boxId);
        req.setConferenceId(conferenceId);
        req.setTempConferenceId(pcode1);
        req.setBillingCode(pcode2);
        req.setPcode1(confPcode1);
        req.setPcode2(confPcode2);
        req.setHostUserId(hostId);
        String body = req.toJsonString();
        CLogCatAdapter.info(Tag, "feedback:" + urlPath);
        CLogCatAdapter.info(Tag, "feedback json:" + body);

        mHttpUtilVolley.sendRequestData(urlPath, body, new CbFeedback());
    }

    public static final String getUpLoadLogUrl() {
        return "https://" + getUploadLogBaseUrl() + "/log/formhandle.php?yhy_p=c";
    }

    /**
     * 生成反馈地址
     */
    public static final String getFeedbackURL() {
        String url = null;
        // The address is the online meet service (MEETSERVICE_BASE_URL_ONLINE, by default
        // "https://meetservice.conf.example"). It follows neither the environment nor DomainMgr
        // translation, unlike getUploadlogURL and getCheckPcodeURL.
        url = MEETSERVICE_BASE_URL_ONLINE + "/rest/user/feedback/feedbackMail";
        return url;
    }

    /**
     * 检查pcode是否有效
     */
    public void checkPcode(String pcode) {

        // The meet-service check takes the pcode in a JSON body. The reply goes to CbCheckPcode.
        String urlPath = getCheckPcodeURL();
        ReqCheckPcode req = new ReqCheckPcode(pcode);
        String s = req.toJsonString();
        Log.i(Tag, "checkPcode" + ":" + s);
        mHttpUtilVolley.sendRequestData(urlPath, s, new CbCheckPcode());
    }

    /**
     * 生成检查pcode地址
     */
    public static final String getCheckPcodeURL() {
        String url = null;
        // Uses the confservice path on the meet-service base, without the "/rest" prefix that the
        // upload-log and box-account URLs use.
        url = getMeetServiceBaseUrl() + "/confservice/conference/checkPcode";
        return url;
    }

    /**
     * 获取box会议信息
     */
    public void getBoxConferencesInf(String boxId) {
        // 获取服务器后台链接
        String urlPath = getBoxConferencesInfURL();
        // 构造请求字段对象
        ReqBoxConferences req = new ReqBoxConferences(boxId);
        // The box id is the only request field. The URL carries no environment suffix because the
        // meet-service paths never add one.
        String s = req.toJsonString();
        Log.i(Tag, "getBoxConferencesInf:" + urlPath);
        Log.i(Tag, "getBoxConferencesInf:" + s);
        // 发送请求
        mHttpUtilVolley.sendRequestData(urlPath, s, new CbBoxConferences());
    }

    /**
     * 生成box会议信息地址
     */
    public static final String getBoxConferencesInfURL() {
        String url = null;
        url = getMeetServiceBaseUrl() + "/confservice/conference/getBoxConferences";
        return url;
    }

    /**
     * 判断box的账号信息
     */
    public void checkBoxAccountStatus(String boxId) {
        // 获取服务器后台链接
        String urlPath = getCheckBoxAccountStatusURL();
        // 构造请求字段对象
        ReqBoxAccountStatus req = new ReqBoxAccountStatus(boxId);
        String s = req.toJsonString();
        Log.i(Tag, "checkBoxAccountStatus:" + urlPath);
        Log.i(Tag, "checkBoxAccountStatus:" + s);
        // 发送请求
        mHttpUtilVolley.sendRequestData(urlPath, s, new CbBoxAccountStatus());
    }

    /**
     * 判断box账号信息地址
     */
    public static final String getCheckBoxAccountStatusURL() {
        String url = null;
        // This path goes through "/rest" on the meet-service base, so it follows the environment
        // like getCheckPcodeURL.
        url = getMeetServiceBaseUrl() + "/rest/account/box/checkBoxAccount";
        return url;
    }

    /**
     * 获取远程更新地址
     */
    public static final String getRCDownloadURL() {
        String url = null;
        // The suffix follows a trailing slash. Under ENV_ONLINE_E this yields
        // ".../rs/boxs/getVersion/app/?yhy_p=e", and under a key with an empty suffix the URL ends
        // in "app/".
        url = getBaseUrl() + "/rs/boxs/getVersion/app/" + getENVValue();
        return url;
    }

    public void getMobileVersion(String uid, String clientType) {
        // "user_id=" plus uid is written as a path segment, not a query parameter, and the suffix
        // follows it. clientType "1" and uid "7" give
        // "/account/mobile/getVersion/1/user_id=7?yhy_p=e".
        String urlPath = getBaseUrl() + "/account/mobile/getVersion/" + clientType + "/user_id=" + uid + getENVValue();
        Log.i(Tag, "getMobileVersion:" + urlPath);
        mHttpUtilVolley.sendRequestData(urlPath, "", new CbGetMobileVersion());
    }

    public static int getDeployment() {
        // Inverts DEPLOYMENT_MAP for a to e only. ENV_ONLINE_0 and every other key return 5, not
        // 0.
        String env = getENV();
        if (ENV_ONLINE_A.equals(env)) {
            return 1;
        } else if (ENV_ONLINE_B.equals(env)) {
            return 2;
        } else if (ENV_ONLINE_C.equals(env)) {
            return 3;
        } else if (ENV_ONLINE_D.equals(env)) {
            return 4;
        } else if (ENV_ONLINE_E.equals(env)) {
            return 5;
        }
        return 5;
    }

    public void getConferenceBaseInfo(String conferenceId, String userId) {
        // Conference id and user id are both path segments ahead of the suffix, and no body is
        // sent.
        String urlPath = getBaseUrl() + "/conference/conference/getConferenceBaseInfoById/" + conferenceId + "/" + userId + getENVValue();
        Log.i(Tag, "getConferenceBaseInfo:" + urlPath);

        mHttpUtilVolley.sendRequestData(urlPath, new CbGetConfBaseInfo());
    }

    public HttpUtilVolley.HttpTaskInfo getConfCallString(int startTimelyConfuserId, String mconferenceId, String mpassword) {
        // Returns the task from sendRequestData so the caller can keep it. It returns null without
        // sending when the cached login user id is 0, and it reads the user name from CacheData at
        // call time.
        String url = getBaseUrl() + "/conference/conference/joinConference";
        Log.i(Tag, "getConfCallString URL: " + url);

        int userId = CacheData.getLoginUserId();
        // The check runs after the URL is built and logged, so a refused call still leaves a log
        // line.
        if (userId == 0) {
            return null;
        }

        String userName = CacheData.getMyUserName();

        ReqJoinConferenceData req = new ReqJoinConferenceData(startTimelyConfuserId, mconferenceId, userName, userId, mpassword);
        String jsonStr = req.toJsonString();
        CLogCatAdapter.info(Tag, "getConfCallString: URL = " + url + ", UserName = " + userName + ", JSONString = " + jsonStr);

        return mHttpUtilVolley.sendRequestData(url, jsonStr, new CbGetConfCallstring());
    }

    /**
     * 会议呼叫加入接口
     *
     * @param userName   入会成员姓名，为空时使用空字符串
     * @param pcode      会议pcode，不能为空
     * @param extraValue 入会携带信息
     * @return
     */
    public HttpUtilVolley.HttpTaskInfo getConfCallString(String userName, String pcode, String extraValue) {
        // A null pcode returns null before anything is sent, and a null userName becomes the empty
        // string. This overload makes no login check, so it does not need a cached user id.
        if (pcode == null) {
            CLogCatAdapter.error(Tag, "getConfCallString: Input Error! Parameter pcode is null.");
            return null;
        }
        String name = userName == null ? "" : userName;
        String url = getBaseUrl() + "/conference/conference/joinConference";
        Log.i(Tag, "getConfCallString URL: " + url);

        ReqJoinConferenceData req = new ReqJoinConferenceData(name, pcode, extraValue);
        String jsonStr = req.toJsonString();
        Log.i(Tag, "getConfCallString json String: " + jsonStr);
        return mHttpUtilVolley.sendRequestData(url, jsonStr, new CbGetConfCallstring());
    }

    /**
     * 会议呼叫加入接口
     *
     * @param startTimelyConfuserId 会议id
     * @param mconferenceId         会议信息
     * @param mpassword             入会携带信息
     * @param extraValue            入会携带信息
     * @return
     */
    public HttpUtilVolley.HttpTaskInfo getConfCallString(int startTimelyConfuserId, String mconferenceId, String mpassword,
                                                         String extraValue) {
        // Works like the three-argument overload with the same login check, and adds extraValue to
        // the body.
        String url = getBaseUrl() + "/conference/conference/joinConference";
        Log.i(Tag, "getConfCallString URL: " + url);

        int userId = CacheData.getLoginUserId();
        if (userId == 0) {
            return null;
        }
        String userName = CacheData.getMyUserName();
        ReqJoinConferenceData req = new ReqJoinConferenceData(startTimelyConfuserId, mconferenceId, userName, userId, mpassword, extraValue);
        String jsonStr = req.toJsonString();
        Log.i(Tag, "getConfCallString json String: " + jsonStr);
        return mHttpUtilVolley.sendRequestData(url, jsonStr, new CbGetConfCallstring());

    }

    /**
     * 会议呼叫加入接口
     *
     * @param conferenceId 预约id
     * @param password     密码
     * @param extraValue   入会携带信息
     * @param extraValueA  入会携带信息A
     * @param extraValueB  入会携带信息B
     * @return
     */
    public HttpUtilVolley.HttpTaskInfo getConfCallStringAL(int conferenceId, String password,
                                                           String extraValue, String extraValueA, String extraValueB) {
        // conferenceId is an int here, and password comes before the user name in the constructor.
        // Null is returned for a login user id of 0.
        String url = getBaseUrl() + "/conference/conference/joinConference";
        Log.i(Tag, "getConfCallStringAL URL: " + url);

        int userId = CacheData.getLoginUserId();
        if (userId == 0) {
            return null;
        }

        String userName = CacheData.getMyUserName();

        ReqJoinConferenceData req = new ReqJoinConferenceData(conferenceId, password, userName, userId, extraValue, extraValueA, extraValueB);
        String jsonStr = req.toJsonString();
        Log.i(Tag, "getConfCallStringAL json String: " + jsonStr);

        return mHttpUtilVolley.sendRequestData(url, jsonStr, new CbGetConfCallstring());
    }

    /**
     * 会议呼叫加入接口
     *
     * @param conferenceId 预约id
     * @param type         会议类型
     * @param password     密码
     * @param extraValue   入会携带信息
     * @param extraValueA  入会携带信息A
     * @param extraValueB  入会携带信息B
     * @return
     */
    public HttpUtilVolley.HttpTaskInfo getConfCallStringALEx(int conferenceId, int type, String password,
                                                             String extraValue, String extraValueA, String extraValueB) {
        // Adds the conference type argument after the id. Otherwise it matches
        // getConfCallStringAL, including that method's log label.
        String url = getBaseUrl() + "/conference/conference/joinConference";
        Log.i(Tag, "getConfCallStringAL URL: " + url);

        int userId = CacheData.getLoginUserId();
        if (userId == 0) {
            return null;
        }

        String userName = CacheData.getMyUserName();

        ReqJoinConferenceData req = new ReqJoinConferenceData(conferenceId, type, password, userName, userId, extraValue, extraValueA, extraValueB);
        String jsonStr = req.toJsonString();
        Log.i(Tag, "getConfCallStringAL json String: " + jsonStr);

        return mHttpUtilVolley.sendRequestData(url, jsonStr, new CbGetConfCallstring());
    }

    public HttpUtilVolley.HttpTaskInfo getConfCallStringPL(int conferenceId, String password,
                                                           String extraValue, String extraValueA, String extraValueB) {
        // Identifies the caller by the cached phone number and country code instead of the user
        // name. The cached user id must still be nonzero, or null is returned.
        String url = getBaseUrl() + "/conference/conference/joinConference";
        Log.i(Tag, "getConfCallStringPL URL: " + url);

        int userId = CacheData.getLoginUserId();
        if (userId == 0) {
            return null;
        }

        ReqJoinConferenceData req = new ReqJoinConferenceData(conferenceId, password, CacheData.m_strPhone, CacheData.m_strCountryCode, userId, extraValue, extraValueA, extraValueB);
        String jsonStr = req.toJsonString();
        Log.i(Tag, "getConfCallStringPL json String: " + jsonStr);

        return mHttpUtilVolley.sendRequestData(url, jsonStr, new CbGetConfCallstring());
    }

}
