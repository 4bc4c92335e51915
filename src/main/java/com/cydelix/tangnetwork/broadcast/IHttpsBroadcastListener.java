/*
 * Declares one handler per callback-bean type, each named "on" plus the bean's class name and
 * taking that bean as its only parameter. This shape fits BroadcastManager's reflective delivery,
 * which finds a public method by name and by the parameter's runtime class. Interface methods are
 * implicitly public, so any implementer exposes them to that lookup. An implementer must supply
 * every method, since none has a default body.
 */
package com.cydelix.tangnetwork.broadcast;

import com.cydelix.tangnetwork.callbackBean.CbApplyNew;
import com.cydelix.tangnetwork.callbackBean.CbBoxAccountStatus;
import com.cydelix.tangnetwork.callbackBean.CbBoxConferences;
import com.cydelix.tangnetwork.callbackBean.CbCancelReservConf;
import com.cydelix.tangnetwork.callbackBean.CbCheckPcode;
import com.cydelix.tangnetwork.callbackBean.CbCheckUserInConference;
import com.cydelix.tangnetwork.callbackBean.CbConfLink;
import com.cydelix.tangnetwork.callbackBean.CbFeedback;
import com.cydelix.tangnetwork.callbackBean.CbGetBoxVersion;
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
import com.cydelix.tangnetwork.callbackBean.CbVerifyCode;
import com.cydelix.tangnetwork.callbackBean.CbVerifyModifyPhoneCode;
import com.cydelix.tangnetwork.callbackBean.CbVerifyPhoneCode;
import com.cydelix.tangnetwork.callbackBean.CbVerifyPhoneCodeNew;
import com.cydelix.tangnetwork.callbackBean.CbVerifyResetPhoneCode;

public interface IHttpsBroadcastListener {

    /**
     * For example, BroadcastManager.broadcast("onCbLogin", cbLogin) on a sink that implements this
     * interface calls getMethod("onCbLogin", CbLogin.class) and reaches the implementation of this
     * method.
     */
    void onCbLogin(CbLogin data);

    void onCbVerifyCode(CbVerifyCode data);

    void onCbFeedback(CbFeedback data);

    void onCbApplyNew(CbApplyNew data);

    void onCbGetContactsList(CbGetContactsList data);

    void onCbGetConferenceList(CbGetConferenceList data);

    void onCbGetSpaceList(CbGetSpaceList data);

    void onCbGetConfSummaryList(CbGetConfSummaryList data);

    void onCbGetConfList(CbGetConfList data);

    void onCbGetDomainIp(CbGetDomainIp data);

    /**
     * BroadcastManager drops null params before the lookup, so no handler here receives null
     * through it.
     */
    void onCbLogout(CbLogout data);

    void onCbGetUserInfo(CbGetUserInfo data);

    void onCbModifyUserInfo(CbModifyUserInfo data);

    void onCbPhoneCode(CbPhoneCode data);

    void onCbVerifyModifyPhoneCode(CbVerifyModifyPhoneCode data);

    /**
     * onCbResetPassword and onCbResetPasswordNew take different bean types, so each needs its own
     * broadcast, and one bean never triggers both.
     */
    void onCbResetPassword(CbResetPassword data);

    void onCbResetByPhone(CbResetByPhone data);

    void onCbVerifyResetPhoneCode(CbVerifyResetPhoneCode data);

    void onCbModifyByPhone(CbModifyByPhone data);

    void onCbResetByEmail(CbResetByEmail data);

    void onCbGetEnterpriseContacts(CbGetEnterpriseContacts data);

    void onCbGetInviteeInfo(CbGetInviteeInfo data);

    void onCbGetConfInviteeInfo(CbGetConfInviteeInfo data);

    void onCbCancelReservConf(CbCancelReservConf data);

    void onCbGetMobileVersion(CbGetMobileVersion data);

    void onCbGetUploadAddressBook(CbGetUploadAddressBook data);

    void onCbMonitorServer(CbMonitorServer data);

    void onCbUploadlog(CbUploadlog data);


    /**
     * The handlers from here on follow the same one-bean, name-matching pattern. No name is
     * overloaded, so a method name alone selects a single handler.
     */
    void onCbGetSearchContacts(CbGetSearchContacts data);
    void onCbGetSiteConfig(CbGetSiteConfig data);
    void onCbCheckUserInConference(CbCheckUserInConference data);
    void onCbSiteLogin(CbSiteLogin data);
    void onCbCheckPcode(CbCheckPcode data);
    void onCbConfLink(CbConfLink data);
    void onCbValidActiveCodeNew(CbValidActiveCodeNew data);
    void onCbResetRequestNew(CbResetRequestNew data);
    void onCbResetPasswordNew(CbResetPasswordNew data);
    /**
     * Each New variant has its own name and bean type, so broadcasting "onCbPhoneCodeNew" never
     * reaches onCbPhoneCode, and the reverse holds too.
     */
    void onCbPhoneCodeNew(CbPhoneCodeNew data);
    void onCbVerifyPhoneCodeNew(CbVerifyPhoneCodeNew data);
    void onCbVerifyPhoneCode(CbVerifyPhoneCode data);
    void onCbMeetingInfo(CbMeetingInfo data);
    void onCbRemoteServerList(CbRemoteServerList data);
    void onCbBoxConferences(CbBoxConferences data);
    void onCbGetUserIcon(CbGetUserIcon data);
    void onCbGetBoxVersion(CbGetBoxVersion data);
    void onCbGetStartArrange(CbGetStartArrange data);
    void onCbGetConfCallstring(CbGetConfCallstring data);
    /**
     * BroadcastManager logs and swallows a handler's exception, so a handler that throws here does
     * not stop other sinks from receiving the same broadcast.
     */
    void onCbBoxAccountStatus(CbBoxAccountStatus data);
}
