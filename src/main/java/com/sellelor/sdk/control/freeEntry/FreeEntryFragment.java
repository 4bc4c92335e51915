/*
 * Collects a display name and a conference code, and sends the user to the scanner once the code
 * is accepted. The enter button is enabled only while both fields hold text. A click goes one of
 * two ways. If the remote-controller model exists but has not started, the fragment requests the
 * server list and waits behind a progress dialog, and the GetServerListEvent delivered through
 * EventBus finishes the flow. Otherwise it sends checkPcode over HTTP, and the answer arrives in
 * onCbCheckPcode while this fragment is registered as the pre-sink, from onResume to onStop. Both
 * success paths end in gotoScan.
 */
package com.sellelor.sdk.control.freeEntry;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.percentlayout.widget.PercentRelativeLayout;

import com.FenteFen.QSShareDefinition.ShareRemoteController.CCommonErrorCode;
import com.FenteFen.RemoteControllerModel.CModelCreator;
import com.FenteFen.RemoteControllerModel.IRemoteControllerModel;
import com.ZalneTia.LogCatAdapter.CLogCatAdapter;
import com.sellelor.sdk.control.LoginInfoData;
import com.sellelor.sdk.control.QSRemoteControllerSDK;
import com.sellelor.sdk.control.R;
import com.sellelor.sdk.control.components.ClearEditText;
import com.sellelor.sdk.control.core.base.BaseFragment;
import com.sellelor.sdk.control.core.base.IPresenter;
import com.sellelor.sdk.control.rxbus.event.UserIconChangeEvent;
import com.sellelor.sdk.control.rxbus.event.UserNameChangeEvent;
import com.sellelor.sdk.control.scan.CaptureActivity;
import com.sellelor.sdk.control.sdk.JoinConferenceInfoImpl;
import com.sellelor.sdk.control.service.GetServerList;
import com.sellelor.sdk.control.util.CommonUtil;
import com.sellelor.sdk.control.util.DensityUtil;
import com.sellelor.sdk.control.util.NetworkUtils;
import com.sellelor.sdk.control.util.PromptUtil;
import com.sellelor.sdk.control.util.SDKCoreEvents;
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
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

/**
 * Implementing IHttpsBroadcastListener forces a handler for every HTTP callback type. Only
 * onCbCheckPcode does any work; every other callback body is empty.
 */
public class FreeEntryFragment  extends BaseFragment implements IHttpsBroadcastListener {

    private static final String TAG = "FreeEntryFragment";

    /**
     * Display-name input, limited in setViewsValue to 20 characters and to text without surrogate
     * or other-symbol characters.
     */
    ClearEditText mName;
    /**
     * Conference-code input; no input filters are set on it here, and gotoScan requires it to be
     * non-empty.
     */
    ClearEditText mPCode;
    private View mLogoContainer;
    /**
     * Kept disabled unless both mName and mPCode are non-empty, as enforced by the two text
     * watchers.
     */
    private TextView mEnterMeetingButton;
    /**
     * True only while the progress dialog started by the enter button is waiting for the server
     * list. The GetServerListEvent handler acts only when this is set, so events from the
     * automatic request in getServerListRunnable neither open the scanner nor show alerts.
     */
    private boolean isShowLoading;

    public FreeEntryFragment() {
    }

    public static FreeEntryFragment newInstance() {
        return new FreeEntryFragment();
    }

    @Override
    protected int getMode() {
        return 2;
    }

    @Override
    protected void onBackKeyClick() {

    }

    @Override
    protected void onLeftBackButtonClick() {
        LoginInfoData.getInstance().leaveSDK(1001L);
        getActivity().finish();
    }

    @Override
    protected void onRightButtonClick() {

    }

    @Override
    protected String getTitle() {
        return QSRemoteControllerSDK.getContext().getString(R.string.gsdk_control_app_name);
    }

    @Override
    protected TOOL_BAR_TYPE getToolBar() {
        return TOOL_BAR_TYPE.COMMON_TOOL_BAR;
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        // With attachToRoot true, inflate returns contentFrame (the base class's container) rather
        // than the new layout, so the lookups below search all of contentFrame; the container
        // parameter is not used.
        View view = inflater.inflate(R.layout.gsdk_control_fragment_free_entry,contentFrame,true);
        mName = (ClearEditText) view.findViewById(R.id.name);
        mPCode = (ClearEditText) view.findViewById(R.id.pcode);
        return view;
    }

    @Override
    protected IPresenter getPresenter() {
        return null;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListeners() {
        // Focusing a field hides the logo and raises the button; losing focus asks
        // updateUserPhotoLayout to show the logo again. The same logic is repeated for mPCode
        // below.
        mName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    updateUserPhotoLayout(false);
                } else {
                    updateUserPhotoLayout(true);
                }
            }
        });
        mName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // s is this field's new text, and the other field is read directly, so the button
                // is enabled only when both are non-empty. Example: with name "A", typing "1" into
                // an empty code field enables it, and deleting that "1" disables it again.
                if (s.length() > 0) {
                    if (!TextUtils.isEmpty(mPCode.getText())){
                        mEnterMeetingButton.setEnabled(true);
                        return;
                    }
                }

                mEnterMeetingButton.setEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mPCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    updateUserPhotoLayout(false);
                } else {
                    updateUserPhotoLayout(true);
                }
            }
        });
        mPCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    if (!TextUtils.isEmpty(mName.getText())){
                        mEnterMeetingButton.setEnabled(true);
                        return;
                    }
                }

                mEnterMeetingButton.setEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mEnterMeetingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                CLogCatAdapter.debug(TAG, "-> user click eneter");

                // Offline clicks stop here with an alert. The analytics call has to be repeated
                // before this early return, because the one at the end of the method would not be
                // reached.
                if(!NetworkUtils.isConnected(getActivity())) {
                    showAlertDialog("", getString(R.string.gsdk_control_network_invalid));
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }

                IRemoteControllerModel model = CModelCreator.getRCModel();
                // A model that exists but has not started means the server list must be fetched
                // first. A request already in flight is not duplicated, the progress dialog is
                // shown anyway, and isShowLoading routes the result to the GetServerListEvent
                // handler. A null or started model skips straight to the HTTP code check.
                if (model!=null && !model.isStarted()){
                    if (!GetServerList.getInstance().isGetting()) {
                        GetServerList.getInstance().requestRemoteServerList();
                    }

                    startProgressDialog(getActivity().getString(R.string.gsdk_control_get_server_list_loading), false, 8000);
                    isShowLoading = true;
                }else {
                    MainHttpBusiness.getInstance().getHttp().checkPcode(mPCode.getText().toString());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    protected void setViewsValue() {
        // The text watchers fire only on edits, so the button must start disabled here.
        // inputFilter runs before the 20-character limit.
        mEnterMeetingButton.setEnabled(false);
        mName.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(20)});
    }

    @Override
    protected void getViews(View view) {
        mEnterMeetingButton = (TextView) view.findViewById(R.id.btn_enter_meeting);
        mLogoContainer = view.findViewById(R.id.logo);
        PercentRelativeLayout parentLayout = (PercentRelativeLayout) view.findViewById(R.id.root);

        // 获取服务器列表
        mLogoContainer.post(getServerListRunnable);

        // On each finger-down, if a field has focus and the touch (in raw screen coordinates)
        // falls outside that field's global visible rectangle, focus is cleared and the soft
        // keyboard is hidden. Returning false lets the touch continue to other handlers.
        parentLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (mName.isFocused()) {
                        Rect outRect = new Rect();
                        mName.getGlobalVisibleRect(outRect);
                        if (!outRect.contains((int) event.getRawX(), (int) event.getRawY())) {
                            mName.clearFocus();
                            InputMethodManager mgr = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                            mgr.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        }
                    } else if ( mPCode.isFocused()) {
                        Rect outRect = new Rect();
                        mPCode.getGlobalVisibleRect(outRect);
                        if (!outRect.contains((int) event.getRawX(), (int) event.getRawY())) {
                            mPCode.clearFocus();
                            InputMethodManager mgr = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                            mgr.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        }
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The isRegistered check keeps a second register call for this instance from being made if
        // onCreate runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        // Removes the server-list runnable posted in getViews, so it cannot run after the fragment
        // is destroyed.
        mLogoContainer.removeCallbacks(getServerListRunnable);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The HTTP pre-sink is held only from onResume to onStop, so a checkPcode answer that
        // arrives while this fragment is stopped is not delivered to onCbCheckPcode.
        MainHttpBusiness.getInstance().addPreSink(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        MainHttpBusiness.getInstance().removePreSink();
    }

    /**
     * Logo shown: button top margin is 32dp. Logo hidden: margin is 6% of screen height, in
     * pixels. If getScreenHeight returns 1920, the margin is (int)(1920 * 0.06) = 115 px.
     */
    private void updateUserPhotoLayout(boolean isShow) {
        // Showing needs only one of the two fields to lack focus, so with isShow true the logo is
        // hidden only when both report focus. With isShow false the else branch always runs.
        if (isShow && !mPCode.hasFocus()) {
            mLogoContainer.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams newLoginParam = (RelativeLayout.LayoutParams) mEnterMeetingButton.getLayoutParams();
            newLoginParam.setMargins(newLoginParam.leftMargin, CommonUtil.getPixelFromDp(getActivity(), 32.0F), newLoginParam.rightMargin, newLoginParam.bottomMargin);
            mEnterMeetingButton.setLayoutParams(newLoginParam);
        } else if (isShow && !mName.hasFocus()) {
            mLogoContainer.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams newLoginParam = (RelativeLayout.LayoutParams) mEnterMeetingButton.getLayoutParams();
            newLoginParam.setMargins(newLoginParam.leftMargin, CommonUtil.getPixelFromDp(getActivity(), 32.0F), newLoginParam.rightMargin, newLoginParam.bottomMargin);
            mEnterMeetingButton.setLayoutParams(newLoginParam);
        } else {
            // Hiding the logo frees space, so the button's top margin is recomputed from screen
            // height instead of the fixed 32dp.
            mLogoContainer.setVisibility(View.GONE);
            RelativeLayout.LayoutParams newLoginParam = (RelativeLayout.LayoutParams) mEnterMeetingButton.getLayoutParams();
            newLoginParam.setMargins(newLoginParam.leftMargin, (int) (DensityUtil.instance(getActivity()).getScreenHeight() * 0.06), newLoginParam.rightMargin, newLoginParam.bottomMargin);
            mEnterMeetingButton.setLayoutParams(newLoginParam);
        }
    }

    /**
     * Does nothing when the code field is empty. Otherwise it stores the name and code (with an
     * empty third value) as the join info in LoginInfoData, passes the name again as the "name"
     * extra, and opens CaptureActivity.
     */
    private void gotoScan() {
        if (!TextUtils.isEmpty(mPCode.getText().toString())){
            JoinConferenceInfoImpl joinConferenceInfo = new JoinConferenceInfoImpl(mName.getText().toString(),mPCode.getText().toString(),"");
            LoginInfoData.getInstance().setJoinConferenceInfo(joinConferenceInfo);
            Intent intent = new Intent(getActivity(), CaptureActivity.class);
            intent.putExtra("name",mName.getText().toString());
            // FLAG_ACTIVITY_NO_USER_ACTION keeps this launch from triggering onUserLeaveHint on
            // the current activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
            getActivity().startActivity(intent);
        }
    }

    /**
     * Rejects a whole insertion if any of its characters is a UTF-16 surrogate (half of a
     * supplementary character such as most emoji) or is of type OTHER_SYMBOL. Returning "" drops
     * the entire inserted range, and null accepts it unchanged. Example: pasting "ab" followed by
     * an emoji inserts nothing, not even "ab". The filter is static and shared by every use.
     */
    public static InputFilter inputFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            for (int i = start; i < end; i++) {
                if (Character.getType(source.charAt(i)) == Character.SURROGATE
                        || Character.getType(source.charAt(i)) == Character.OTHER_SYMBOL) {
                    return "";
                }
            }
            return null;
        }
    };

    @Override
    public void onCbLogout(CbLogout cbLogout) {

    }

    @Override
    public void onCbLogin(CbLogin cbLogin) {

    }

    @Override
    public void onCbResetByEmail(CbResetByEmail cbResetByEmail) {

    }

    @Override
    public void onCbResetByPhone(CbResetByPhone cbResetByPhone) {

    }

    @Override
    public void onCbGetEnterpriseContacts(CbGetEnterpriseContacts cbGetEnterpriseContacts) {

    }

    @Override
    public void onCbGetInviteeInfo(CbGetInviteeInfo cbGetInviteeInfo) {

    }

    @Override
    public void onCbResetPassword(CbResetPassword cbResetPassword) {

    }

    @Override
    public void onCbModifyByPhone(CbModifyByPhone cbModifyByPhone) {

    }

    @Override
    public void onCbRemoteServerList(CbRemoteServerList cbRemoteServerList) {

    }

    @Override
    public void onCbGetDomainIp(CbGetDomainIp cbGetDomainIp) {

    }

    @Override
    public void onCbGetSiteConfig(CbGetSiteConfig cbGetSiteConfig) {

    }

    @Override
    public void onCbSiteLogin(CbSiteLogin cbSiteLogin) {

    }

    @Override
    public void onCbGetUserIcon(CbGetUserIcon cbGetUserIcon) {

    }

    @Override
    public void onCbGetUserInfo(CbGetUserInfo cbGetUserInfo) {

    }

    @Override
    public void onCbModifyUserInfo(CbModifyUserInfo cbModifyUserInfo) {

    }

    @Override
    public void onCbFeedback(CbFeedback cbFeedback) {

    }

    @Override
    public void onCbUploadlog(CbUploadlog cbUploadlog) {

    }

    @Override
    public void onCbGetUploadAddressBook(CbGetUploadAddressBook cbGetUploadAddressBook) {

    }

    @Override
    public void onCbCheckPcode(CbCheckPcode cbCheckPcode) {
        CLogCatAdapter.debug(TAG, "onCbCheckPcode param");

        // Status 0 means the server answered: result must parse as "true" (case-insensitive, and
        // null parses as false) to open the scanner, otherwise a code-error prompt is shown. Any
        // other status is converted into an SDK error message. A null response or null data falls
        // through to the error message for code 10.
        if(cbCheckPcode!=null&&null!=cbCheckPcode.getData()&&0 == cbCheckPcode.getData().status){
            if(Boolean.parseBoolean(cbCheckPcode.getData().result)){
                gotoScan();
            }else{
                PromptUtil.prompt(getActivity(), getActivity().getString(R.string.gnet_control_conf_code_error), Integer.MAX_VALUE, null);
            }
        }else if(cbCheckPcode!=null&&null!=cbCheckPcode.getData()){
            showAlertDialog("", CommonUtil.getErrorMessageWithErrorCode(CCommonErrorCode.convertTangNetWorkErrorCode(cbCheckPcode.getData().status)));
        }else{
            showAlertDialog("", CommonUtil.getErrorMessageWithErrorCode(10L));
        }
    }

    @Override
    public void onCbMonitorServer(CbMonitorServer cbMonitorServer) {

    }

    @Override
    public void onCbGetBoxVersion(CbGetBoxVersion cbGetBoxVersion) {

    }

    @Override
    public void onCbBoxConferences(CbBoxConferences cbBoxConferences) {

    }

    @Override
    public void onCbBoxAccountStatus(CbBoxAccountStatus cbBoxAccountStatus) {

    }

    @Override
    public void onCbPhoneCode(CbPhoneCode cbPhoneCode) {

    }

    @Override
    public void onCbVerifyPhoneCode(CbVerifyPhoneCode cbVerifyPhoneCode) {

    }

    @Override
    public void onCbResetPasswordNew(CbResetPasswordNew cbResetPasswordNew) {

    }

    @Override
    public void onCbGetStartArrange(CbGetStartArrange cbGetStartArrange) {

    }

    @Override
    public void onCbGetMobileVersion(CbGetMobileVersion cbGetMobileVersion) {

    }

    @Override
    public void onCbGetSpaceList(CbGetSpaceList cbGetSpaceList) {

    }

    @Override
    public void onCbMeetingInfo(CbMeetingInfo cbMeetingInfo) {

    }

    @Override
    public void onCbGetConfList(CbGetConfList cbGetConfList) {

    }

    @Override
    public void onCbConfLink(CbConfLink cbConfLink) {

    }

    @Override
    public void onCbGetSearchContacts(CbGetSearchContacts cbGetSearchContacts) {

    }

    @Override
    public void onCbCancelReservConf(CbCancelReservConf cbCancelReservConf) {

    }

    @Override
    public void onCbGetConfInviteeInfo(CbGetConfInviteeInfo cbGetConfInviteeInfo) {

    }

    @Override
    public void onCbCheckUserInConference(CbCheckUserInConference cbCheckUserInConference) {

    }

    @Override
    public void onCbResetRequestNew(CbResetRequestNew cbResetRequestNew) {

    }

    @Override
    public void onCbValidActiveCodeNew(CbValidActiveCodeNew cbValidActiveCodeNew) {

    }

    @Override
    public void onCbApplyNew(CbApplyNew cbApplyNew) {

    }

    @Override
    public void onCbPhoneCodeNew(CbPhoneCodeNew cbPhoneCodeNew) {

    }

    @Override
    public void onCbVerifyPhoneCodeNew(CbVerifyPhoneCodeNew cbVerifyPhoneCodeNew) {

    }

    @Override
    public void onCbGetConferenceList(CbGetConferenceList cbGetConferenceList) {
    }

    @Override
    public void onCbGetConfSummaryList(CbGetConfSummaryList cbGetConfSummaryList) {
    }

    @Override
    public void onCbGetConfCallstring(CbGetConfCallstring cbGetConfCallstring) {

    }

    @Override
    public void onCbGetContactsList(CbGetContactsList cbGetContactsList) {}

    @Override
    public void onCbVerifyResetPhoneCode(CbVerifyResetPhoneCode cbVerifyResetPhoneCode) {}

    @Override
    public void onCbVerifyModifyPhoneCode(CbVerifyModifyPhoneCode cbVerifyModifyPhoneCode) {}

    @Override
    public void onCbVerifyCode(CbVerifyCode cbVerifyCode) {}

    public void onEventMainThread(UserNameChangeEvent uncE) {
        if (uncE == null) {
            return;
        }

        uncE.getSelfName();
    }

    public void onEventMainThread(UserIconChangeEvent uicE) {
        if (uicE == null) {
            return;
        }

        String icon = uicE.getIcon();
        if (TextUtils.isEmpty(icon)) {
            return;
        }
    }

    /**
     * Posted from getViews so the request runs after the view is attached. It requests the server
     * list only when the model exists but has not started, without checking isGetting, and it does
     * not set isShowLoading, so its result does not lead to gotoScan.
     */
    final Runnable getServerListRunnable = new Runnable() {
        @Override
        public void run() {
            IRemoteControllerModel model = CModelCreator.getRCModel();
            if (model!=null && !model.isStarted()){
                CLogCatAdapter.debug(TAG, "getServerListRunnable requestRemoteServerList");
                GetServerList.getInstance().requestRemoteServerList();
            }
        }
    };

    /**
     * Runs on the main thread, following the EventBus onEventMainThread naming. Events are ignored
     * unless the enter button started the wait. On success the dialog closes and gotoScan runs
     * without a checkPcode round trip. On failure the dialog closes and an alert with the code-10
     * message is shown. Either way isShowLoading is cleared, so later events are ignored.
     */
    public void onEventMainThread(SDKCoreEvents.GetServerListEvent serverListEvent) {
        if (serverListEvent == null) {
            return;
        }

        if (serverListEvent.isSuccess()) {
            if (isShowLoading){
                stopProgressDialog();
                gotoScan();
                isShowLoading = false;
            }
        }else {
            if (isShowLoading){
                stopProgressDialog();
                isShowLoading = false;
                showAlertDialog("", CommonUtil.getErrorMessageWithErrorCode(10L),R.string.gsdk_control_i_know);
            }
        }
    }
}
