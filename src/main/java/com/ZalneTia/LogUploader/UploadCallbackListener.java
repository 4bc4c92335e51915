/*
 * Receives the network layer's broadcasts and drives LogUploadManager from the two that concern
 * it, ignoring all others. An upload-log response either ends the run with code 5 or records the
 * result and moves to the next file. A feedback response ends the run with 0 on a zero status code
 * and 5 otherwise. The upload-log path is what keeps the queue moving: each good response drops
 * the finished file and asks the manager for the next step, and this repeats until the manager
 * sends feedback. Each failure in either callback ends the run with code 5 at once; the upload is
 * not retried.
 */
package com.ZalneTia.LogUploader;

import com.ZalneTia.LogCatAdapter.CLogCatAdapter;
import com.cydelix.tangnetwork.broadcast.IHttpsBroadcastListener;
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
import com.cydelix.tangnetwork.http.resp.RespUploadlog;

class UploadCallbackListener implements IHttpsBroadcastListener {
    /**
     * Set once by the constructor; all queue and result changes made here go through this manager.
     */
    final LogUploadManager manager;

    /**
     * The manager builds one instance of this listener and registers it only while a run is
     * active.
     */
    UploadCallbackListener(LogUploadManager owner) {
        this.manager = owner;
    }

    /**
     * This and the other empty callbacks answer requests the uploader never makes; they exist only
     * to meet the broadcast interface.
     */
    @Override
    public void onCbLogin(CbLogin cbLogin) {
    }

    @Override
    public void onCbPhoneCode(CbPhoneCode cbPhoneCode) {
    }

    @Override
    public void onCbPhoneCodeNew(CbPhoneCodeNew cbPhoneCodeNew) {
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
    public void onCbGetContactsList(CbGetContactsList cbGetContactsList) {
    }

    @Override
    public void onCbGetUserIcon(CbGetUserIcon cbGetUserIcon) {
    }

    @Override
    public void onCbCheckPcode(CbCheckPcode cbCheckPcode) {
    }

    @Override
    public void onCbCheckUserInConference(CbCheckUserInConference cbCheckUserInConference) {
    }

    @Override
    public void onCbLogout(CbLogout cbLogout) {
    }

    @Override
    public void onCbModifyByPhone(CbModifyByPhone cbModifyByPhone) {
    }

    @Override
    public void onCbGetSearchContacts(CbGetSearchContacts cbGetSearchContacts) {
    }

    @Override
    public void onCbGetMobileVersion(CbGetMobileVersion cbGetMobileVersion) {
    }

    @Override
    public void onCbBoxConferences(CbBoxConferences cbBoxConferences) {
    }

    @Override
    public void onCbResetByEmail(CbResetByEmail cbResetByEmail) {
    }

    @Override
    public void onCbResetByPhone(CbResetByPhone cbResetByPhone) {
    }

    @Override
    public void onCbVerifyResetPhoneCode(CbVerifyResetPhoneCode cbVerifyResetPhoneCode) {
    }

    @Override
    public void onCbConfLink(CbConfLink cbConfLink) {
    }

    @Override
    public void onCbApplyNew(CbApplyNew cbApplyNew) {
    }

    @Override
    public void onCbResetRequestNew(CbResetRequestNew cbResetRequestNew) {
    }

    @Override
    public void onCbVerifyPhoneCodeNew(CbVerifyPhoneCodeNew cbVerifyPhoneCodeNew) {
    }

    @Override
    public void onCbResetPasswordNew(CbResetPasswordNew cbResetPasswordNew) {
    }

    @Override
    public void onCbResetPassword(CbResetPassword cbResetPassword) {
    }

    @Override
    public void onCbModifyUserInfo(CbModifyUserInfo cbModifyUserInfo) {
    }

    @Override
    public void onCbGetDomainIp(CbGetDomainIp cbGetDomainIp) {
    }

    @Override
    public void onCbGetConferenceList(CbGetConferenceList cbGetConferenceList) {
    }

    @Override
    public void onCbMonitorServer(CbMonitorServer cbMonitorServer) {
    }

    @Override
    public void onCbGetUserInfo(CbGetUserInfo cbGetUserInfo) {
    }

    @Override
    public void onCbGetBoxVersion(CbGetBoxVersion cbGetBoxVersion) {
    }

    @Override
    public void onCbValidActiveCodeNew(CbValidActiveCodeNew cbValidActiveCodeNew) {
    }

    @Override
    public void onCbGetInviteeInfo(CbGetInviteeInfo cbGetInviteeInfo) {
    }

    @Override
    public void onCbMeetingInfo(CbMeetingInfo cbMeetingInfo) {
    }

    @Override
    public void onCbGetConfSummaryList(CbGetConfSummaryList cbGetConfSummaryList) {
    }

    @Override
    public void onCbGetConfList(CbGetConfList cbGetConfList) {
    }

    @Override
    public void onCbGetSpaceList(CbGetSpaceList cbGetSpaceList) {
    }

    @Override
    public void onCbSiteLogin(CbSiteLogin cbSiteLogin) {
    }

    @Override
    public void onCbGetConfInviteeInfo(CbGetConfInviteeInfo cbGetConfInviteeInfo) {
    }

    @Override
    public void onCbGetUploadAddressBook(CbGetUploadAddressBook cbGetUploadAddressBook) {
    }

    @Override
    public void onCbGetStartArrange(CbGetStartArrange cbGetStartArrange) {
    }

    @Override
    public void onCbGetEnterpriseContacts(CbGetEnterpriseContacts cbGetEnterpriseContacts) {
    }

    @Override
    public void onCbCancelReservConf(CbCancelReservConf cbCancelReservConf) {
    }

    @Override
    public void onCbGetSiteConfig(CbGetSiteConfig cbGetSiteConfig) {
    }

    @Override
    public void onCbGetConfCallstring(CbGetConfCallstring cbGetConfCallstring) {
    }

    @Override
    public void onCbBoxAccountStatus(CbBoxAccountStatus cbBoxAccountStatus) {
    }

    @Override
    public void onCbRemoteServerList(CbRemoteServerList cbRemoteServerList) {
    }

    /**
     * Last step of a run: the manager sends feedback only after its queue is empty, so this result
     * decides the final code.
     */
    @Override
    public void onCbFeedback(CbFeedback cbFeedback) {
        // A missing response counts as failure, the same as a nonzero status.
        if (cbFeedback == null) {
            this.manager.finishUpload(5);
        } else if (cbFeedback.getStatusCode() == 0) {
            this.manager.finishUpload(0);
        } else {
            this.manager.finishUpload(5);
        }
    }

    /**
     * Called once per file upload; each good response moves the manager one file further along its
     * queue.
     */
    @Override
    public void onCbUploadlog(CbUploadlog cbUploadlog) {
        // A null callback, a null payload, a nonzero return code or null contents each end the run
        // with 5. Files still queued stay queued, and results gathered so far are not sent as
        // feedback.
        if (cbUploadlog == null) {
            this.manager.finishUpload(5);
            return;
        }
        RespUploadlog respUploadlog = cbUploadlog.getData();
        if (respUploadlog == null) {
            this.manager.finishUpload(5);
            return;
        }
        // The server's result text is logged before the return code is checked, so failed uploads
        // are visible in the log too.
        CLogCatAdapter.info(LogUploadManager.tag, "CbUploadlog resultString:" + respUploadlog.getResultString());
        if (respUploadlog.getReturnCode() != 0 || respUploadlog.getContents() == null) {
            this.manager.finishUpload(5);
            return;
        }
        // Stored before the queue is advanced, so reportUploadSuccess sees this file's URL if it
        // was the last one.
        this.manager.uploadedLogs.add(respUploadlog.getContents());
        // Drops the finished head, then asks for the next step; for example, with two paths
        // queued, the first response removes one and posts the second. The run ends here with 0
        // only if the manager reports nothing left to do.
        if (this.manager.removeFirstPendingFile() && !this.manager.uploadNext()) {
            this.manager.finishUpload(0);
        }
    }
}
