/*
 * Adapts IHttpsBroadcastListener for activities by giving each of its HTTPS callbacks an empty
 * body. A screen that extends this class overrides only the responses it handles and inherits all
 * of BaseActivity's lifecycle, dialog and reconnect behaviour. The class stays abstract because
 * BaseActivity's view, mode and presenter hooks are still left to subclasses. None of these
 * callbacks reads its argument or touches shared state, so an unhandled response is simply
 * dropped.
 */
package com.sellelor.sdk.control.core.base;

import com.cydelix.tangnetwork.broadcast.IHttpsBroadcastListener;
import com.cydelix.tangnetwork.callbackBean.CbCancelReservConf;
import com.cydelix.tangnetwork.callbackBean.CbConfLink;
import com.cydelix.tangnetwork.callbackBean.CbGetConfCallstring;
import com.cydelix.tangnetwork.callbackBean.CbGetConfInviteeInfo;
import com.cydelix.tangnetwork.callbackBean.CbGetConfList;
import com.cydelix.tangnetwork.callbackBean.CbGetConfSummaryList;
import com.cydelix.tangnetwork.callbackBean.CbGetConferenceList;
import com.cydelix.tangnetwork.callbackBean.CbGetContactsList;
import com.cydelix.tangnetwork.callbackBean.CbGetEnterpriseContacts;
import com.cydelix.tangnetwork.callbackBean.CbGetInviteeInfo;
import com.cydelix.tangnetwork.callbackBean.CbGetMobileVersion;
import com.cydelix.tangnetwork.callbackBean.CbGetSearchContacts;
import com.cydelix.tangnetwork.callbackBean.CbGetSpaceList;
import com.cydelix.tangnetwork.callbackBean.CbGetStartArrange;
import com.cydelix.tangnetwork.callbackBean.CbGetUploadAddressBook;
import com.cydelix.tangnetwork.callbackBean.CbLogin;
import com.cydelix.tangnetwork.callbackBean.CbLogout;
import com.cydelix.tangnetwork.callbackBean.CbMeetingInfo;
import com.cydelix.tangnetwork.callbackBean.CbModifyByPhone;
import com.cydelix.tangnetwork.callbackBean.CbModifyUserInfo;
import com.cydelix.tangnetwork.callbackBean.CbMonitorServer;
import com.cydelix.tangnetwork.callbackBean.CbPhoneCode;
import com.cydelix.tangnetwork.callbackBean.CbResetByEmail;
import com.cydelix.tangnetwork.callbackBean.CbResetByPhone;
import com.cydelix.tangnetwork.callbackBean.CbResetPassword;
import com.cydelix.tangnetwork.callbackBean.CbSiteLogin;
import com.cydelix.tangnetwork.callbackBean.CbVerifyCode;
import com.cydelix.tangnetwork.callbackBean.CbVerifyModifyPhoneCode;
import com.cydelix.tangnetwork.callbackBean.CbVerifyPhoneCode;
import com.cydelix.tangnetwork.callbackBean.CbVerifyResetPhoneCode;

/**
 * Neither this class nor BaseActivity registers the instance for broadcasts, so the code that
 * delivers them must be given the activity.
 */
public abstract class BaseHttpActivity extends BaseActivity implements IHttpsBroadcastListener {

    /**
     * Every override from here down is a no-op default. A subclass that needs a particular result
     * overrides just that callback.
     */
    @Override
    public void onCbCancelReservConf(CbCancelReservConf cbCancelReservConf) {

    }

    @Override
    public void onCbConfLink(CbConfLink cbConfLink) {

    }

    @Override
    public void onCbGetConfCallstring(CbGetConfCallstring cbGetConfCallstring) {

    }

    @Override
    public void onCbGetConfInviteeInfo(CbGetConfInviteeInfo cbGetConfInviteeInfo) {

    }

    @Override
    public void onCbGetConfList(CbGetConfList cbGetConfList) {

    }

    @Override
    public void onCbGetConfSummaryList(CbGetConfSummaryList cbGetConfSummaryList) {

    }

    @Override
    public void onCbGetConferenceList(CbGetConferenceList cbGetConferenceList) {

    }

    @Override
    public void onCbGetContactsList(CbGetContactsList cbGetContactsList) {

    }

    @Override
    public void onCbGetEnterpriseContacts(CbGetEnterpriseContacts cbGetEnterpriseContacts) {

    }

    @Override
    public void onCbGetInviteeInfo(CbGetInviteeInfo cbGetInviteeInfo) {

    }

    @Override
    public void onCbGetMobileVersion(CbGetMobileVersion cbGetMobileVersion) {

    }

    @Override
    public void onCbGetSearchContacts(CbGetSearchContacts cbGetSearchContacts) {

    }

    @Override
    public void onCbGetSpaceList(CbGetSpaceList cbGetSpaceList) {

    }

    @Override
    public void onCbGetStartArrange(CbGetStartArrange cbGetStartArrange) {

    }

    @Override
    public void onCbGetUploadAddressBook(CbGetUploadAddressBook cbGetUploadAddressBook) {

    }

    /**
     * Login and logout results are ignored here too, so a screen that reacts to sign-in must
     * override these two.
     */
    @Override
    public void onCbLogin(CbLogin cbLogin) {

    }

    @Override
    public void onCbLogout(CbLogout cbLogout) {

    }

    @Override
    public void onCbMeetingInfo(CbMeetingInfo cbMeetingInfo) {

    }

    @Override
    public void onCbModifyByPhone(CbModifyByPhone cbModifyByPhone) {

    }

    @Override
    public void onCbModifyUserInfo(CbModifyUserInfo cbModifyUserInfo) {

    }

    @Override
    public void onCbMonitorServer(CbMonitorServer cbMonitorServer) {

    }

    @Override
    public void onCbPhoneCode(CbPhoneCode cbPhoneCode) {

    }

    @Override
    public void onCbResetByEmail(CbResetByEmail cbResetByEmail) {

    }

    @Override
    public void onCbResetByPhone(CbResetByPhone cbResetByPhone) {

    }

    @Override
    public void onCbResetPassword(CbResetPassword cbResetPassword) {

    }

    @Override
    public void onCbSiteLogin(CbSiteLogin cbSiteLogin) {

    }

    @Override
    public void onCbVerifyCode(CbVerifyCode cbVerifyCode) {

    }

    @Override
    public void onCbVerifyModifyPhoneCode(CbVerifyModifyPhoneCode cbVerifyModifyPhoneCode) {

    }

    @Override
    public void onCbVerifyPhoneCode(CbVerifyPhoneCode cbVerifyPhoneCode) {

    }

    @Override
    public void onCbVerifyResetPhoneCode(CbVerifyResetPhoneCode cbVerifyResetPhoneCode) {

    }
}
