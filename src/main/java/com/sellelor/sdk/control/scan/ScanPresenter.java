/*
 * Drives the box-connection step of the control SDK. It turns a scanned or typed box ID into a
 * bind request, follows the remote controller model's connection and conference-entry callbacks,
 * and tells the view what to show. When the model is not yet started, connectBox or
 * connectBoxWitchBoxID asks for the server list instead. The GetServerListEvent then reaches
 * onEventMainThread, which calls startModel and, if the model is running, bindBox. Binding status
 * arrives in onConnectStatusNotify, which tries to enter the conference, and the outcome comes
 * back in onEnterConferenceCommandRlt. mBoxId and mBindBoxStartTime are shared between these
 * steps, and start must run before any callback or bus event can arrive.
 */
package com.sellelor.sdk.control.scan;

import android.content.Context;
import android.text.TextUtils;

import com.FenteFen.QSShareDefinition.ShareAnalytics.CUmengAnalyticsModel;
import com.FenteFen.QSShareDefinition.ShareAnalytics.UMengEvent.UMengConnectBoxEvent;
import com.FenteFen.QSShareDefinition.ShareAnalytics.UMengEvent.UMengEnterConferenceEvent;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CAudioSelectorJSON;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CBoxConfigInfo;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CBoxPreviewInfo;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CBoxSMEvent;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CConfRoomInfo;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CConfUserInfo;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CPTZInfo;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CUserLoginJSON;
import com.FenteFen.RemoteControllerModel.IRemoteControllerModelListener;
import com.FenteFen.RemoteControllerModel.RCCommonBase.CConnectStatusCode;
import com.ZalneTia.LogCatAdapter.CLogCatAdapter;
import com.sellelor.sdk.control.LoginInfoData;
import com.sellelor.sdk.control.R;
import com.sellelor.sdk.control.core.base.BasePresenter;
import com.sellelor.sdk.control.service.GetServerList;
import com.sellelor.sdk.control.util.CommonUtil;
import com.sellelor.sdk.control.util.LocaleUtils;
import com.sellelor.sdk.control.util.NetworkUtils;
import com.sellelor.sdk.control.util.SDKCoreEvents;
import com.sellelor.sdk.control.util.StringUtils;
import com.cydelix.tangnetwork.callbackBean.CbBoxAccountStatus;
import com.cydelix.tangnetwork.callbackBean.CbLogout;
import com.cydelix.tangnetwork.http.resp.RespBoxAccountStatus;
import com.cydelix.tangnetwork.httpwrapper.MainHttpBusiness;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * Callbacks reach this presenter in two ways: through the model listener below, registered in
 * start, and through EventBus events delivered while registered. Both are dropped again in stop.
 */
public class ScanPresenter  extends BasePresenter implements ScanContract.Presenter{
    private Context mContext = null;
    private final ScanContract.View mScannerView;
    private final String TAG = ScanPresenter.class.getSimpleName();
    /**
     * Set by either connect method before binding; bindBox reads it, and a successful conference
     * entry records it as the connected box.
     */
    private String mBoxId = null;//绑定的盒子id
    /**
     * Wall-clock time of the last bind request; onConnectStatusNotify subtracts it from the
     * current time to report how long binding took.
     */
    private long mBindBoxStartTime = 0;

    public ScanPresenter(ScanContract.View scannerView, Context context) {
        CommonUtil.checkNotNull(scannerView, "scannerView cannot be null!");
        mScannerView = scannerView;
        // Only the application context is kept, so the presenter does not hold on to the caller's
        // Activity; a null context throws here.
        mContext = context.getApplicationContext();

        // Wires the view back to this presenter once the view reference is stored.
        mScannerView.setPresenter(this);
    }

    private void bindBox() {
        CLogCatAdapter.info(TAG, "bindBox mBoxId:" + mBoxId
                + ",isBindedToBox:" + mModel.isBindedToBox());
        // Any existing binding is released first, so that a new box ID replaces the old one rather
        // than being skipped.
        if (mModel.isBindedToBox()) {
            mModel.unBindFromBox(0L);
        }
        // A bind is sent only when the model is running, reports no current binding and a box ID
        // is set; for example, an empty mBoxId leaves the model unbound and nothing more happens.
        if (mModel.isStarted() && !mModel.isBindedToBox() && !TextUtils.isEmpty(mBoxId)) {
            mBindBoxStartTime = System.currentTimeMillis();
            mModel.bindToBox(mBoxId);
            CLogCatAdapter.info(TAG, "bindToBox："+mBoxId);
        }
    }

    private void getServerList() {
        CLogCatAdapter.info(TAG, "getServerList requestRemoteServerList");
        // Asynchronous: the result comes back as a GetServerListEvent handled in
        // onEventMainThread.
        GetServerList.getInstance().requestRemoteServerList();
    }

    private void showError() {
        // Nothing is shown when free joining is enabled.
        if(!LoginInfoData.getInstance().isFreeJoinConference()) {
            String env = LoginInfoData.getInstance().getEnvironment();
            // The environment is compared case-insensitively, so "E" and "e" pick the same branch;
            // a null environment matches none of the three and falls to the server-list failure
            // message.
            if(" e".equalsIgnoreCase(env) ||
                    "e".equalsIgnoreCase(env) ||
                    "d".equalsIgnoreCase(env)) {
                mScannerView.showBindStatus(1L);
            } else {
                mScannerView.showBDevGetServerListFailed();
            }
        }
    }

    /**
     * Of these callbacks, only the connection status and the conference-entry result drive the
     * flow; the rest are left empty.
     */
    private IRemoteControllerModelListener RemoteControllerModel = new IRemoteControllerModelListener(){
        @Override
        public void onConferenceDataReadyNotify(){
            CLogCatAdapter.info(TAG, "onConferenceDataReadyNotify");
        }

        @Override
        public void onConferenceRoomInfoNotify(CConfRoomInfo obConfRoomInfo){
        }

        @Override
        public void onConfUserInfoUpdateNotify(CConfUserInfo obConfUserInfo){
        }

        @Override
        public void onConfUserQuitNotify(long lUesrID){
        }

        @Override
        public void onUserEnterConferenceNotify(ArrayList<CConfUserInfo> arrConfUserInfo){
        }

        @Override
        public void onQuitConferenceNotify(CUserLoginJSON obUserLoginJSON){
        }

        @Override
        public void onPTZInfoNotify(CPTZInfo obPTZInfo){
        }

        @Override
        public void onTransformPreviewRlt(long lResult, long lStatus){
        }

        @Override
        public void onLoudSpeakerVolumeNotify(int volume){
        }

        @Override
        public void onSelectAudioCommandRlt(long lResult, CAudioSelectorJSON obAudioSelectorJSON){
        }

        @Override
        public void onBoxConfigInfoSyncNotify(CBoxConfigInfo obBoxConfigInfo){
        }

        @Override
        public void onBoxPreviewInfoSyncNotify(CBoxPreviewInfo obBoxPreviewInfo){
        }

        @Override
        public void onQueryBoxConfigInfoCommandRlt(
                long lResult, CBoxConfigInfo obBoxConfigInfo){
        }

        @Override
        public void onAdjustBoxPreviewInfoCommandRlt(
                long lResult, CBoxPreviewInfo obBoxPreviewInfo){
        }

        @Override
        public void onQueryBoxPreviewInfoCommandRlt(
                long lResult, CBoxPreviewInfo obBoxPreviewInfo){
        }

        @Override
        public void onChangeToSpeakerNotify(CConfUserInfo obConfUserInfo) {
        }

        @Override
        public void onBoxSMEventNotify(CBoxSMEvent obBoxSMEvent) {
        }

        @Override
        public void onLanguageSyncRlt(long result) {
        }

        @Override
        public void onUploadBoxLogCommandRlt(long result) {

        }

        @Override
        public void onQueryRecentUploadBoxLogCommandRlt(long result) {

        }

        @Override
        public void onConnectStatusNotify(long statusCode) {
            // Status 0 sends no analytics; any other status logs whether it counts as bound and
            // the time since bindBox, e.g. a bind started at 1000 ms and answered at 3500 ms
            // reports 2500.
            if(statusCode != 0L) {
                UMengConnectBoxEvent connectBoxEvent = new UMengConnectBoxEvent(
                        String.valueOf(CConnectStatusCode.isBinded(statusCode)),
                        System.currentTimeMillis() - mBindBoxStartTime);
                CUmengAnalyticsModel.onEventValue(mContext, connectBoxEvent);
            }

            CLogCatAdapter.info(TAG,"onConnectStatusNotify statusCode:"+statusCode);
            if(CConnectStatusCode.isBinded(statusCode) && null != mScannerView) {
                // The status says bound, but the model's own flag is checked too; if they
                // disagree, the binding is dropped and the view shows bind status 2.
                if(mModel.isBindedToBox()) {
                    // enterConference returning false is reported as failure code 3 with no
                    // nickname.
                    if(!enterConference()) {
                        mScannerView.showEnterConferenceFailed(3L,
                                "");
                    }
                } else {
                    mModel.unBindFromBox(0);
                    mScannerView.cancelDialog();
                    mScannerView.showBindStatus(2L);
                }
            }else if(statusCode == 7L) {
                mScannerView.cancelDialog();
                if(LoginInfoData.isJoinConferenceWithBoxId()){
                    mScannerView.finishView(statusCode,
                            mContext.getString(R.string.gsdk_control_box_already_occupied));
                    return ;
                }
                mScannerView.boxHadUsed();
            }else if(CConnectStatusCode.isAbnormalStatus(statusCode)
                    && null != mScannerView) {
                mModel.unBindFromBox(0);
                mScannerView.cancelDialog();
                mScannerView.showBindStatus(statusCode);
            }
        }

        @Override
        public void onEnterConferenceCommandRlt(long lResult, CUserLoginJSON obUserLoginJSON){
            //add UMeng log
            UMengEnterConferenceEvent enterConferenceEvent = new UMengEnterConferenceEvent(
                    String.valueOf(lResult == 0), 0);
            // Closes the timed enter-conference analytics event with a success flag that is true
            // only for result 0.
            CUmengAnalyticsModel.onEventValueEnd(mContext, enterConferenceEvent);

            CLogCatAdapter.info(TAG, "onEnterConferenceCommandRlt lResult:" + lResult);
            mScannerView.cancelDialog();
            if (null != mScannerView && 0 == lResult) {
                // Box and conference IDs are saved only when the login data came back; a null
                // object still leads to the main screen.
                if(null != obUserLoginJSON) {
                    LoginInfoData.getInstance()
                            .setConnectedBoxID(mBoxId);
                    LoginInfoData.getInstance().setConfID(obUserLoginJSON.getConfID());
                }
                if (mModel != null) {
                    // Tells the box the user's language code, such as "en", taken from the user's
                    // locale.
                    mModel.syncLanguage(
                            LocaleUtils.getUserLocale(mContext).getLanguage());
                }
                mScannerView.showMainActivity();
            } else if(0x419L == lResult) {
                mScannerView.showArrearsDisable();
            } else {
                if(null == obUserLoginJSON) {
                    mScannerView.showEnterConferenceFailed(lResult, "");
                } else {
                    mScannerView.showEnterConferenceFailed(lResult, obUserLoginJSON.getNickName());
                }
            }
        }
    };

    @Override
    public void connectBox(String boxId , boolean isRemoteControl) {
        // Without a network the request stops at once and no dialog is shown.
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            if(mScannerView != null) {
                mScannerView.invalidNetwork();
            }
            return;
        }

        if(mScannerView != null) {
            mScannerView.showDialog();
        }

        // Extracts the box serial from the scanned text; an empty result means the code is not a
        // box code.
        mBoxId = StringUtils.getBoxSNFormString(boxId);
        if (TextUtils.isEmpty(mBoxId)) {
            if (mScannerView != null) {
                mScannerView.showErrorMessage(mContext.getString(R.string.gsdk_control_scan_wrong_code));
                mScannerView.cancelDialog();
            }
            return;
        } else if (mBoxId.indexOf("GN3399BOX") != -1) {
            mScannerView.showQsAlertMessage("", mContext.getString(R.string.gsdk_control_scan_newboxid_errormessage));
            mScannerView.cancelDialog();
            return;
        }
        CLogCatAdapter.info(TAG, "BoxID->" + mBoxId);
        // When the model is not started, only the server list is requested and the enter type is
        // not set here; binding then follows from onEventMainThread through startModel.
        if(mModel != null && !mModel.isStarted()) {
            getServerList();
        } else {
            // Enter type 1 marks remote-control entry and 0 the normal one.
            if (isRemoteControl) {
                LoginInfoData.getInstance().setEnterType(1L);
            } else {
                LoginInfoData.getInstance().setEnterType(0L);
            }
            bindBox();
        }
    }
    
    @Override
    public void connectBoxWitchBoxID(String boxId, boolean isRemoteControl) {
        
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            if(mScannerView != null) {
                mScannerView.invalidNetwork();
            }
            return;
        }

        if(mScannerView != null) {
            mScannerView.showDialog();
        }

        // Unlike connectBox, the ID is used as given, without serial extraction or the GN3399BOX
        // check.
        mBoxId = boxId;
        
        CLogCatAdapter.info(TAG, "BoxID->" + mBoxId);
        if(mModel != null && !mModel.isStarted()) {
            getServerList();
        } else {
            if (isRemoteControl) {
                LoginInfoData.getInstance().setEnterType(1L);
            } else {
                LoginInfoData.getInstance().setEnterType(0L);
            }
            bindBox();
        }
    }

    @Override
    public boolean checkBoxAccountStatus(String barcode) {
        // An empty barcode returns false without showing a dialog or sending a request; true only
        // means the request was sent, and the answer arrives in onCbBoxAccountStatus.
        if (TextUtils.isEmpty(barcode)) {
            return false;
        }
        if(mScannerView != null) {
            mScannerView.showDialog();
        }
        MainHttpBusiness.getInstance().getHttp().checkBoxAccountStatus(barcode);
        return true;
    }

    @Override
    public void onCbBoxAccountStatus(CbBoxAccountStatus event) {
        // The dialog opened by checkBoxAccountStatus is closed for every outcome.
        mScannerView.cancelDialog();
        if (event == null) {
            // When joining with a box ID, the view is finished with the error text; otherwise the
            // same text appears as an alert.
            if (LoginInfoData.isJoinConferenceWithBoxId()) {
                mScannerView.finishView(0, CommonUtil.getErrorMessageWithErrorCode(10));
            } else {
                mScannerView.showQsAlertMessage("", CommonUtil.getErrorMessageWithErrorCode(10));
            }
            return;
        }
        RespBoxAccountStatus resp = event.getData();
        if (resp == null) {
            if (LoginInfoData.isJoinConferenceWithBoxId()) {
                mScannerView.finishView(0, CommonUtil.getErrorMessageWithErrorCode(10));
            } else {
                mScannerView.showQsAlertMessage("", CommonUtil.getErrorMessageWithErrorCode(10));
            }
            return;
        }
        // Only status 0 counts as a valid box account; any other status asks for a correct box ID.
        if (resp.getStatus() == 0) {
            mScannerView.boxAccountStatus(true);
        } else {
            if (LoginInfoData.isJoinConferenceWithBoxId()) {
                mScannerView.finishView(0, mContext.getString(R.string.gsdk_control_please_enter_correct_box_id));
            } else {
                mScannerView.showErrorMessage(mContext.getString(R.string.gsdk_control_please_enter_correct_box_id));
            }
        }
    }

    @Override
    public void unBindFromBox() {
        if (mModel != null) {
            mModel.unBindFromBox(0);
        }
    }

    @Override
    public boolean isBindedToBox() {
        if (mModel != null) {
            return mModel.isBindedToBox();
        }
        return false;
    }

    @Override
    public boolean getIgnorePcodeAttendee() {
        // Join type is recorded before the binding check, so it is kept even when false is
        // returned and no entry is attempted.
        LoginInfoData.getInstance().setJoinType(2);
        if(mModel.isBindedToBox()) {
            enterConference();
            return true;
        }
        return false;
    }

    @Override
    public boolean getIgnorePcodeCompere() {
        // Same flow as the attendee variant, with join type 1.
        LoginInfoData.getInstance().setJoinType(1);
        if(mModel.isBindedToBox()) {
            enterConference();
            return true;
        }
        return false;
    }

    @Override
    public boolean getRemoteControl() {
        // Sets enter type 1 for remote control, then enters only if already bound.
        LoginInfoData.getInstance().setEnterType(1L);
        if(mModel.isBindedToBox()) {
            enterConference();
            return true;
        }
        return false;
    }

    @Override
    public boolean isConferenceDataReady(){
        if(mModel != null) {
            return mModel.isConferenceDataReady();
        }

        return false;
    }

    @Override
    public void onCbLogout(CbLogout event) {
    }

    /**
     * EventBus calls this on the main thread for server-list results while the presenter is
     * registered in start; a null event closes the dialog and shows the error.
     */
    public void onEventMainThread(SDKCoreEvents.GetServerListEvent event) {
        if(event != null) {
            // The event's success flag decides in startModel whether binding proceeds.
            startModel(event.isSuccess());
        } else {
            if (null != mScannerView) {
                mScannerView.cancelDialog();
                showError();
            }
        }
    }

    @Override
    public void start() {
        super.start();
        if(mModel != null) {
            // Registering here and unregistering in stop limits model callbacks and bus events to
            // the presenter's active period.
            mModel.registerListener(RemoteControllerModel);
        }
        // The isRegistered check keeps a second start from registering twice, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void stop() {
        super.stop();

        if(mModel != null) {
            mModel.unRegisterListener(RemoteControllerModel);
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void startModel(boolean isNeedBaidu) {
        // Binding is attempted only when the server list succeeded and the model is already
        // running; a failed list or a null model closes the dialog and shows the error.
        if (mModel != null && isNeedBaidu) {
            if(mModel.isStarted()) {
                bindBox();
            }
        } else {
            if (null != mScannerView) {
                mScannerView.cancelDialog();
                showError();
            }
        }
    }
}
