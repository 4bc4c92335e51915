/*
 * Fetches the remote-control server list over HTTP and turns the reply into a started
 * remote-controller model plus a GetServerListEvent on the default EventBus. init registers an
 * inner sink with MainHttpBusiness, and only onCbRemoteServerList in that sink acts on a callback.
 * requestRemoteServerList sends a request and sets isGetting, which blocks further requests;
 * failed replies schedule up to two delayed retries through TimerUtil, and the third failure or
 * any success clears isGetting and posts the event. unInit removes the sink and resets mIsStart
 * and isGetting when init had run, so init can run again.
 */
package com.sellelor.sdk.control.service;

import com.FenteFen.RemoteControllerModel.CModelCreator;
import com.FenteFen.RemoteControllerModel.IRemoteControllerModel;
import com.ZalneTia.LogCatAdapter.CLogCatAdapter;
import com.sellelor.sdk.control.util.SDKCoreEvents;
import com.sellelor.sdk.control.util.TimerUtil;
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
import com.cydelix.tangnetwork.httpwrapper.MainHttpBusiness;

import de.greenrobot.event.EventBus;

/**
 * 获取服务器列表
 *
 */
public class GetServerList {
    private static final String TAG = "GetServerList";
    /**
     * Lazily created by getInstance; the public constructor still allows separate instances, each
     * with its own flags and sink.
     */
    private static GetServerList mInstance = null;
    private final String SERVER_LIST_JSON_KEY = "ServerList";
    /**
     * Set once init succeeds and cleared by unInit, so init returns false until unInit runs.
     */
    private boolean mIsStart;
    /**
     * Counts failed responses and is reset when it reaches 3 or when a response succeeds.
     */
    private int mGetServerListFailTime = 0;
    /**
     * True from requestRemoteServerList until a GetServerListEvent is posted or unInit runs. While
     * true, new requests are dropped.
     */
    private boolean isGetting = false;
    /**
     * Created by init and removed by unInit; callbacks reach this object only while it is
     * registered with MainHttpBusiness.
     */
    private CMonitorServerSink mMonitorSink = null;
    public GetServerList() { }

    /**
     * Checks for null outside and inside the class lock, creating the shared instance on the first
     * call.
     */
    public static GetServerList getInstance() {
        if (mInstance == null) {
            synchronized (GetServerList.class) {
                if (mInstance == null) {
                    mInstance = new GetServerList();
                }
            }
        }
        return mInstance;
    }

    /**
     * Fires the request without a result; the reply is handled later in the sink's
     * onCbRemoteServerList, so nothing is handled unless init has registered the sink.
     */
    private void getRemoteServerList() {
        MainHttpBusiness.getInstance().getHttp().getRemoteServerList();
    }

    /**
     * Returns false if already started, so a second init neither creates nor registers another
     * sink; unInit must run first to start over.
     */
    public boolean init() {
        if (mIsStart) {
            return false;
        }
        mMonitorSink = new CMonitorServerSink();
        if (mMonitorSink == null) {
            CLogCatAdapter.error(TAG, "Init: Creating Monitor Server sink is null ");
            return false;
        }
        // The sink is registered before mIsStart is set, so the flag being true means the sink is
        // live.
        mMonitorSink.addSink();
        mIsStart = true;
        return true;
    }

    /**
     * Lets callers see whether a request is still outstanding, including while retries are
     * pending.
     */
    public boolean isGetting() {
        return isGetting;
    }

    /**
     * Implements the full HTTP broadcast listener, but every callback except onCbRemoteServerList
     * has an empty body, so other replies broadcast to this sink are ignored.
     */
    protected class CMonitorServerSink implements IHttpsBroadcastListener {

        public void addSink() {
            MainHttpBusiness.getInstance().addSink(this);
        }

        @Override
        public void onCbApplyNew(CbApplyNew cb) {
        }

        @Override
        public void onCbValidActiveCodeNew(CbValidActiveCodeNew cb) {

        }

        @Override
        public void onCbBoxAccountStatus(CbBoxAccountStatus cb) {
        }

        @Override
        public void onCbBoxConferences(CbBoxConferences cb) {
        }

        @Override
        public void onCbCancelReservConf(CbCancelReservConf cb) {
        }

        @Override
        public void onCbCheckPcode(CbCheckPcode cb) {
        }

        @Override
        public void onCbCheckUserInConference(CbCheckUserInConference cb) {
        }

        @Override
        public void onCbConfLink(CbConfLink cb) {
        }

        @Override
        public void onCbFeedback(CbFeedback cb) {
        }

        @Override
        public void onCbGetBoxVersion(CbGetBoxVersion cb) {
        }

        @Override
        public void onCbGetConfCallstring(CbGetConfCallstring cb) {
        }

        @Override
        public void onCbGetConfInviteeInfo(CbGetConfInviteeInfo cb) {
        }

        @Override
        public void onCbGetConferenceList(CbGetConferenceList cb) {
        }

        @Override
        public void onCbGetContactsList(CbGetContactsList cb) {
        }

        @Override
        public void onCbGetEnterpriseContacts(CbGetEnterpriseContacts cb) {
        }

        @Override
        public void onCbGetInviteeInfo(CbGetInviteeInfo cb) {
        }

        @Override
        public void onCbGetMobileVersion(CbGetMobileVersion cb) {
        }

        @Override
        public void onCbGetSearchContacts(CbGetSearchContacts cb) {
        }

        @Override
        public void onCbGetSiteConfig(CbGetSiteConfig cb) {
        }

        @Override
        public void onCbGetSpaceList(CbGetSpaceList cb) {
        }

        @Override
        public void onCbGetUserIcon(CbGetUserIcon cb) {
        }

        @Override
        public void onCbGetUserInfo(CbGetUserInfo cb) {
        }

        @Override
        public void onCbLogin(CbLogin cb) {
        }

        @Override
        public void onCbLogout(CbLogout cb) {
        }

        @Override
        public void onCbModifyByPhone(CbModifyByPhone cb) {
        }

        @Override
        public void onCbModifyUserInfo(CbModifyUserInfo cb) {

        }

        @Override
        public void onCbPhoneCode(CbPhoneCode cb) {
        }

        @Override
        public void onCbSiteLogin(CbSiteLogin cb) {
        }

        @Override
        public void onCbVerifyCode(CbVerifyCode cb) {
        }

        @Override
        public void onCbVerifyModifyPhoneCode(CbVerifyModifyPhoneCode cb) {
        }

        @Override
        public void onCbVerifyPhoneCode(CbVerifyPhoneCode cb) {
        }

        @Override
        public void onCbVerifyResetPhoneCode(CbVerifyResetPhoneCode cb) {
        }

        @Override
        public void onCbUploadlog(CbUploadlog cb) {
        }

        @Override
        public void onCbGetDomainIp(CbGetDomainIp cb) {
        }

        @Override
        public void onCbGetUploadAddressBook(CbGetUploadAddressBook cb) {
        }

        @Override
        public void onCbGetConfSummaryList(CbGetConfSummaryList cb) {
        }

        @Override
        public void onCbGetConfList(CbGetConfList cb) {
        }

        @Override
        public void onCbGetStartArrange(CbGetStartArrange cb) {
        }

        @Override
        public void onCbMonitorServer(CbMonitorServer cb) {
        }

        @Override
        public void onCbResetByEmail(CbResetByEmail cb) {
        }

        @Override
        public void onCbResetByPhone(CbResetByPhone cb) {
        }

        @Override
        public void onCbResetPassword(CbResetPassword cb) {
        }

        @Override
        public void onCbResetPasswordNew(CbResetPasswordNew cb) {

        }

        @Override
        public void onCbResetRequestNew(CbResetRequestNew cb) {

        }

        @Override
        public void onCbVerifyPhoneCodeNew(CbVerifyPhoneCodeNew cb) {

        }

        @Override
        public void onCbPhoneCodeNew(CbPhoneCodeNew cb) {

        }

        @Override
        public void onCbMeetingInfo(CbMeetingInfo cb) {
        }

        @Override
        public void onCbRemoteServerList(CbRemoteServerList cb) {
            // ret becomes true only for a successful reply with a non-empty list, and it is the
            // value posted on success; a successful but empty reply posts false.
            boolean ret = false;
            if (!cb.isListEmpty() && cb.isSuccess()) {
                // A model that is already running is stopped first so each good reply restarts it
                // with the new address and server URL lists; if no model exists the reply still
                // counts as a success.
                IRemoteControllerModel mRCModel = CModelCreator.getRCModel();
                if(mRCModel != null){
                    if(mRCModel.isStarted()) {
                        mRCModel.stopModel();
                    }
                    mRCModel.startModel(cb.getAddrList(), cb.getSrvUrlList());
                }
                ret = true;
            }
            // Only replies that report failure count toward the limit; a successful empty list
            // ends the cycle at once.
            if (!cb.isSuccess()) {
                mGetServerListFailTime += 1;
                CLogCatAdapter.error(TAG, "mGetServerListFailTime= " + mGetServerListFailTime);
                // Trace: the first failure sets the count to 1 and schedules a retry, the second
                // sets 2 and schedules another, the third reaches 3, cancels any pending retry,
                // resets the count and posts false, so one request makes at most three attempts.
                if (mGetServerListFailTime >= 3) {
                    isGetting = false;
                    mGetServerListFailTime = 0;
                    TimerUtil.cancelTask(reGetServerList);
                    // cb.isSuccess() is false in this branch, so the posted value is always false.
                    EventBus.getDefault().post(new SDKCoreEvents.GetServerListEvent(cb.isSuccess() ? ret : false));
                }else{
                    // Schedules reGetServerList with a delay of 5000; isGetting stays true, so
                    // outside requests are still dropped meanwhile.
                    TimerUtil.execute(reGetServerList, 5000);
                }
            }else{
                // Clearing isGetting before posting means a request made in response to the event
                // is not dropped.
                isGetting = false;
                mGetServerListFailTime = 0;
                EventBus.getDefault().post(new SDKCoreEvents.GetServerListEvent(cb.isSuccess() ? ret : false));
            }
        }

        /**
         * Undoes addSink; unInit calls it only when init has run.
         */
        public void removeSink() {
            MainHttpBusiness.getInstance().removeSink(this);
        }
    }

    /**
     * isGetting is set after the request is issued and cleared only by the final reply handling or
     * unInit, so a call while a cycle is running, retries included, is a no-op.
     */
    public void requestRemoteServerList() {
        CLogCatAdapter.debug(TAG, "requestRemoteServerList: " + isGetting);
        if (isGetting) {
            return;
        }
        getRemoteServerList();
        isGetting = true;
    }

    /**
     * A single Runnable instance, so the object scheduled by TimerUtil.execute is the same one
     * passed to TimerUtil.cancelTask; it resends directly and leaves isGetting, still true,
     * untouched.
     */
    final Runnable reGetServerList = new Runnable() {

        @Override
        public void run() {
            CLogCatAdapter.error(TAG, "reGetServerList: ");
            getRemoteServerList();
        }
    };
    /**
     * Removes the sink only if init ran, and always returns true. mIsStart is cleared afterwards.
     */
    public boolean unInit() {
        // Clearing isGetting here lets a later requestRemoteServerList send again even though no
        // GetServerListEvent was posted for the interrupted cycle.
        if (mIsStart) {
            mMonitorSink.removeSink();
            mIsStart = false;
            isGetting = false;
        }
        return true;
    }
}
