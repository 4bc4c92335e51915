/*
 * Shows a bottom popup that offers several ways to join a conference: phone call-out, network
 * join, a meeting box through the remote-control SDK, or a cancel link. Buttons are hidden when
 * the popup is built: the box button when the conference disallows a box or a custom client has
 * other meeting types off, and the dial button when the user's config disables dial-out. When the
 * conference has a meaningful streamId, the dial and network buttons first run VideoRoomCheckTask.
 * Its result comes back to handleCheckResult, which may ask for a password and run
 * PasswordCheckTask before dialing or joining. Both helper tasks read the package-private context,
 * anchorView and conference fields.
 */
package com.sellelor.uc.base.widget;

import android.Manifest;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sellelor.sdk.control.sdk.JoinConferenceInfo;
import com.sellelor.sdk.control.sdk.PrivateBaseUrl;
import com.sellelor.sdk.control.sdk.QSRemoteControlCreator;
import com.sellelor.sdk.control.sdk.QSRemoteControlSDKConstants;
import com.sellelor.uc.MyApplication;
import com.sellelor.uc.R;
import com.sellelor.uc.activity.conf.CallTypeTask;
import com.sellelor.uc.activity.conf.ConfCallOutTask;
import com.sellelor.uc.activity.conf.ConfCalloutJoinActivity;
import com.sellelor.uc.activity.conf.ConferenceRoomInfo;
import com.sellelor.uc.base.common.AppDirectories;
import com.sellelor.uc.base.common.ConfigManager;
import com.sellelor.uc.base.common.Constants2;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.DensityUtil2;
import com.sellelor.uc.base.util.DeviceInfoUtil;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sellelor.uc.base.util.ExecutorUtil;
import com.sellelor.uc.base.util.IntentUtil2;
import com.sellelor.uc.base.util.PermissionUtil2;
import com.sellelor.uc.base.util.TextHelper;
import com.sellelor.uc.base.util.ViewUtil2;
import com.sellelor.uc.biz.conf.ConfCallOutResultInfo;
import com.sellelor.uc.biz.conf.Conference;
import com.sellelor.uc.biz.conf.ConferenceManager2;
import com.sellelor.uc.biz.settings.UserInfo;
import com.sellelor.uc.config.AppConfig;
import com.sellelor.uc.StatisticsUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 加入会议弹出窗
 */
public class CloudConfPopupWindow implements View.OnClickListener {
    static String TAG = "CloudConfPopupWindow";
    /**
     * Package-private so that PasswordCheckTask and VideoRoomCheckTask can read context,
     * anchorView and conference directly.
     */
    Context context;
    PopupWindow popupWindow;
    ImageView waitingImage;
    Button dialButton, networkButton, boxButton;
    TextView chooseJoinText, tip1Text, tip2Text, cancelText;
    private LayoutInflater inflater;
    View fadeView, anchorView;
    Conference conference;
    /**
     * Set only through setChecked. When it is true and the room check reports roomStatus 1 with
     * joinWayLimit 1, a password prompt comes before joining.
     */
    private boolean checked;
    private int layoutRes;
    /**
     * Supplied by setRoomInfo. On a box click its device list is scanned for the entry with
     * sortIndex 1, and that entry's serial selects joinConferenceWithBoxId.
     */
    private ConferenceRoomInfo roomInfo;
    /**
     * Notified only when the call-out task returns error code 14700. While it is null, that result
     * is dropped.
     */
    private CallOutListener callOutListener;

    public CloudConfPopupWindow(Context context, View anchorView, View fadeView, int popupLayout, Conference conference, boolean isOpenConfPsw) {
        this.context = context;
        this.layoutRes = popupLayout;
        this.fadeView = fadeView;
        this.anchorView = anchorView;
        this.conference = conference;

        // initViews must run before bindClickListeners, because the listeners are set on the
        // button fields that initViews assigns.
        initViews();
        bindClickListeners();
    }

    private void resetButtons() {
        // Dial slides to a 40dp offset and network to -40dp, both fading out. Only the network
        // animation carries ResetAnimationListener, so one listener is attached.
        animateTranslate(dialButton, 40, null);
        animateTranslate(networkButton, -40, new ResetAnimationListener(this));
    }

    private void bindClickListeners() {
        dialButton.setOnClickListener(this);
        networkButton.setOnClickListener(this);
        cancelText.setOnClickListener(this);
        boxButton.setOnClickListener(this);
    }

    private void initViews() {
        inflater = LayoutInflater.from(context);
        // Inflated with no parent. The PopupWindow then sizes the content to full width and
        // wrap-content height.
        View popupView = inflater.inflate(layoutRes, null);
        popupWindow = new PopupWindow(popupView, LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        waitingImage = (ImageView) popupView.findViewById(R.id.join_conf_waiting_img);
        dialButton = (Button) popupView.findViewById(R.id.join_conference_dial_btn);
        networkButton = (Button) popupView.findViewById(R.id.join_conference_network_btn);
        boxButton = (Button) popupView.findViewById(R.id.join_conference_box_btn);

        chooseJoinText = (TextView) popupView.findViewById(R.id.choose_join_text);
        tip1Text = (TextView) popupView.findViewById(R.id.conf_tip_1);
        tip2Text = (TextView) popupView.findViewById(R.id.conf_tip_2);

        cancelText = (TextView) popupView.findViewById(R.id.cancel_text);

        // A null conference leaves the box button visible at this step.
        if (conference != null && !conference.isAllowBox) {
            boxButton.setVisibility(View.GONE);
            LogUtil.info(TAG, "initView -> not allowBox, hide boxBtn");
        }
        // Custom-client builds also hide the box button when the app config turns other meeting
        // types off, whatever the conference allows.
        if (context.getResources().getBoolean(R.bool.custom_client) && !AppConfig.INSTANCE.get().getOtherMeetingTypeEnable()) {
            boxButton.setVisibility(View.GONE);
        }

        UserInfo userInfo = SessionManager3.getInstance().getUserInfo();
        // With no user or no config the dial button stays visible. Only an explicit disabled flag
        // hides it.
        if (userInfo != null && userInfo.config != null && !userInfo.config.isDialoutEnabled()) {
            LogUtil.info(TAG, "initView -> no dial permission, hide dialBtn");
            dialButton.setVisibility(View.GONE);
        }
    }

    /**
     * 拨号加入会议，需要电话权限
     */
    @SuppressLint("CheckResult")
    final void dialByPhone() {
        // CallTypeTask runs on the shared executor, and its body must be a Boolean. True requests
        // the phone permission. False animates the buttons back through resetButtons.
        new CallTypeTask(result -> {
            boolean isNewSwitchCallOut = (Boolean) result.body;
            if (isNewSwitchCallOut) {
                // The permission request casts context, so the popup must be built with an
                // Activity.
                new com.tbruyelle.rxpermissions2.RxPermissions((Activity) context).request(new String[]{Manifest.permission.CALL_PHONE}).subscribe(allow -> {
                    if (allow) {
                        // The popup is dismissed before the call-out starts. popupWindow may
                        // already be null after dismissPopup, hence the check.
                        if (popupWindow != null) {
                            popupWindow.dismiss();
                        }
                        try {
                            // On success, ConfCalloutJoinActivity opens with the conference and
                            // the call-out info as extras. Error code 14700 hands the info to
                            // callOutListener. Any other failure is ignored here.
                            new ConfCallOutTask(context, 2001, conference, callOutresult -> {
                                if (callOutresult.isSuccess()) {
                                    ConfCallOutResultInfo info = (ConfCallOutResultInfo) callOutresult.body;

                                    Intent intent = new Intent();
                                    intent.putExtra("extra_conference", conference);
                                    intent.putExtra("extra_conf_dial_info", info);
                                    intent.setClass(context, ConfCalloutJoinActivity.class);
                                    context.startActivity(intent);
                                } else if (callOutresult.errorCode == 14700) {
                                    ConfCallOutResultInfo info = (ConfCallOutResultInfo) callOutresult.body;
                                    if (callOutListener != null) {
                                        callOutListener.onCallOutFinished(info);
                                    }
                                }
                            }).executeOnExecutor(ExecutorUtil.DEFAULT_EXECUTOR);
                        } catch (Exception e) {
                            // Exceptions thrown while building or starting the task are only
                            // printed, and no feedback reaches the user.
                            e.printStackTrace();
                        }
                    } else {
                        LogUtil.warn(TAG, "registerReceiver -> showDeniedToast(UCPermission.REQ_CODE.PHONE)");
                        // A denied permission shows the permission toast for code 5, and nothing
                        // is dialed.
                        PermissionUtil2.showPermissionToast(5);
                    }
                });
            } else {
                resetButtons();
            }
        }).executeOnExecutor(ExecutorUtil.DEFAULT_EXECUTOR);
    }

    /**
     * Dispatches on the clicked view's id. Every path, including ids that match no branch, ends in
     * the click tracking call at the bottom.
     */
    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {

        int id = v.getId();

        if (id == R.id.join_conference_dial_btn) {     //拨号加入会议
            // A streamId with meaningful text routes through the room check. The dial then
            // continues from handleCheckResult or PasswordCheckTask instead of here.
            if (ConferenceManager2.getInstance().isMeaningfulText(conference.streamId)) {
                startVideoRoomCheck(R.id.join_conference_dial_btn);
            } else {
                // Without a user or a config nothing happens on this path, not even a toast.
                UserInfo userInfo = SessionManager3.getInstance().getUserInfo();
                if (userInfo != null && userInfo.config != null) {
                    if (userInfo.config.isDialoutEnabled()) {
                        dialByPhone();
                        // 语音呼叫的加入方式
                        if (conference != null){
                            int myID = userInfo.userID;
                            String role;
                            // The role is host when hosterId equals the user's id and participant
                            // otherwise. It is recorded together with the phone join type.
                            if (conference.hosterId == myID){
                                role = "主持人";
                            } else {
                                role = "参会人";
                            }

                            String VoiceJoin = "phonejoin";
                            StatisticsUtil.trackJoinType(conference.confId, role, VoiceJoin);
                        }
                    } else {
                        DialogUtil2.showToast(context.getString(R.string.uc_can_not_dialout), true);
                    }
                }
            }
        } else if (id == R.id.join_conference_network_btn) {    //网络加速加入会议
            if (ConferenceManager2.getInstance().isMeaningfulText(conference.streamId)) {
                startVideoRoomCheck(R.id.join_conference_network_btn);
            } else {
                // Without a stream, the network join animation starts straight away.
                showNetworkJoinAnimation();
            }
        } else if (id == R.id.cancel_text) { // 点击收起
            if (popupWindow.isShowing())
                popupWindow.dismiss();
        } else if (id == R.id.join_conference_box_btn) { // 会议盒子
            // ENV_ONLINE is chosen only when the config server host equals that fixed host name,
            // ignoring case. Every other host uses ENV_OFFLINE.
            QSRemoteControlSDKConstants.Environment env = Constants2.getConfigServerHost().equalsIgnoreCase("tbcas.vendor.example") ?
                                                              QSRemoteControlSDKConstants.Environment.ENV_ONLINE : QSRemoteControlSDKConstants.Environment.ENV_OFFLINE;
            // The SDK is initialised on every box click, before the language and listener are set. A private
            // deployment's box service (setting uc_box_server_key, its base URL) is given as the SDK's private URLs.
            String boxServer = ConfigManager.getInstance().getStringValue("uc_box_server_key");
            if (TextHelper.isNullOrBlank(boxServer)) {
                // A blank setting initialises the SDK without private URLs.
                QSRemoteControlCreator.getRemoteControlSDK().initSdkEx(MyApplication.getAppContext(), AppDirectories.getBoxDir(), env);
            } else {
                // The setting is passed unchanged as the first two URLs and with /rest appended as
                // the third, so a setting X gives X, X and X/rest.
                QSRemoteControlCreator.getRemoteControlSDK().initSdkExForPrivate(MyApplication.getAppContext(),
                        AppDirectories.getBoxDir(), env, new PrivateBaseUrl(boxServer, boxServer, boxServer + "/rest"));
            }
            // The SDK language is English when the device locale is English, and Chinese
            // otherwise.
            QSRemoteControlCreator.getRemoteControlSDK().setLanguage(context,
                    DeviceInfoUtil.isEnglishLocale(context) ? QSRemoteControlSDKConstants.Language.ENGLISH : QSRemoteControlSDKConstants.Language.CHINESE);
            UserInfo userInfo = SessionManager3.getInstance().getUserInfo();
            // Starts with all three fields null. Without a conference or a user it is submitted
            // that way.
            JoinConferenceInfo joinConferenceInfo = new JoinConferenceInfo(null, null, null);
            if (conference != null && userInfo != null) {
                joinConferenceInfo.setName(userInfo.displayName);
                // The host sends hosterPwd as the pcode, and everyone else sends confPwd.
                String password = conference.hosterId == SessionManager3.getInstance().getUserId() ? conference.hosterPwd : conference.confPwd;

                joinConferenceInfo.setPcode(password);

				/* 设置用户Id，使用userId传角色*/
                int userId = userInfo.userID;
                if (userInfo.config != null && userInfo.config.isFileEnabled()) {
                    // With the file feature on, a host's id is replaced by conference.maxMembers.
                    // For example, a host with maxMembers 50 sends 50, while other users send
                    // their own userID.
                    userId = (conference.hosterId == userInfo.userID) ? conference.maxMembers : userId;
                }
                QSRemoteControlCreator.getRemoteControlSDK().setUserId(userId);
                //如果是定时会议，需要传conferenceId
                if (conference.isRecurrent || ConferenceManager2.getInstance().isMeaningfulText(conference.streamId)) {
                    // Recurrent or streamed conferences also pass confId, plus the join parameter
                    // made of uc and the cluster host.
                    joinConferenceInfo.setConferenceId(conference.confId);
                    QSRemoteControlCreator.getRemoteControlSDK().setJoinConferenceParam("uc", Constants2.getClusterHost());
                }
            }

            ConferenceJoinListener conferenceJoinListener = new ConferenceJoinListener(this);
            /** 这个方法必须要调用，去掉上次保留的listener，否则提交之后会收到多个监听回调 */
            QSRemoteControlCreator.getRemoteControlSDK().removeAll();
            QSRemoteControlCreator.getRemoteControlSDK().addListener(conferenceJoinListener);
            String deviceSerial = "";
            if (roomInfo != null && roomInfo.deviceList != null) {
                // The first non-null device with sortIndex 1 wins and the loop stops. With no such
                // device the serial stays empty.
                for (int i = 0; i < roomInfo.deviceList.size(); i++) {
                    if (roomInfo.deviceList.get(i) != null && roomInfo.deviceList.get(i).sortIndex == 1) {
                        deviceSerial = roomInfo.deviceList.get(i).deviceSerial;
                        break;
                    }
                }
            }
            // A blank serial uses plain joinConference. Otherwise the box id is set and
            // joinConferenceWithBoxId is used.
            if (!TextHelper.isNullOrBlank(deviceSerial)) {
                joinConferenceInfo.setBoxId(deviceSerial);
                QSRemoteControlCreator.getRemoteControlSDK().joinConferenceWithBoxId(context, joinConferenceInfo);
            } else {
                QSRemoteControlCreator.getRemoteControlSDK().joinConference(context, joinConferenceInfo);
            }
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void showNetworkJoinAnimation() {
        // Dial slides to a 50dp offset and fades. If the box button shows, network fades while box
        // slides to -50dp and fades, all in one second. Otherwise network itself slides to -50dp.
        // Either way LoadingAnimationListener is attached to one animation only.
        animateTranslate(dialButton, 50, null);
        AnimatorSet set = new AnimatorSet();
        LoadingAnimationListener animatorListener = new LoadingAnimationListener(this);
        if (boxButton.getVisibility() == View.VISIBLE) {
            ObjectAnimator arrowAniN = ObjectAnimator.ofFloat(networkButton, "alpha",
                    new float[]{1.0f, 0.0f});
            ObjectAnimator arrowAniY = ObjectAnimator.ofFloat(boxButton, "TranslationY",
                    new float[]{DensityUtil2.dpToPx(-50)});
            ObjectAnimator arrowAniB = ObjectAnimator.ofFloat(boxButton, "alpha",
                    new float[]{1.0f, 0.0f});
            set.setDuration(1000);
            set.setInterpolator(new LinearInterpolator());
            set.playTogether(arrowAniN, arrowAniY, arrowAniB);
            set.start();
            set.addListener(animatorListener);
        } else {
            animateTranslate(networkButton, -50, animatorListener);
        }
    }

    final void startJoin() {
        LogUtil.info(TAG, "start join the Cloud Conference.");
        // Hands the conference to IntentUtil2.openConference, with a ConfJoinCallback bound to
        // this popup.
        IntentUtil2.openConference(context, conference, new ConfJoinCallback(this));
    }

    public void dismissPopup() {
        // Only a showing popup is dismissed and nulled. A popup that is not showing is kept, and
        // later calls are no-ops once it is null.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    public boolean isChecked() {
        return checked;
    }

    public void showPopupWindow() {
        // Returns early so that no window is shown over a finished activity.
        if (ViewUtil2.isActivityFinished(context)) {
            LogUtil.warn(TAG, "showPopupWindow -> activity is destroyed, return");
            return;
        }
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.popupwindow_from_bottom_style);
        // The background drawable, together with focusable and outside-touchable, lets a tap
        // outside the popup dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOnDismissListener(new ConfDismissListener(this));
        popupWindow.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);

        // The fade view is made visible and fades from alpha 0 to 0.3 over two seconds.
        fadeView.setVisibility(View.VISIBLE);
        ObjectAnimator arrowAni = ObjectAnimator.ofFloat(fadeView, "alpha", new float[]{0, 0.3f});
        arrowAni.setDuration(2000).start();
    }

    public void setRoomInfo(ConferenceRoomInfo roomInfo) {
        this.roomInfo = roomInfo;
    }

    /**
     * info needs at least three entries, in order roomStatus, isPossible and joinWayLimit. If
     * isPossible is not 1, the invalid-room alert shows. If isPossible is 1 but joinWayLimit is
     * not, the not-possible alert shows. With both equal to 1, a password prompt appears only when
     * roomStatus is 1 and checked is set. Otherwise the action runs at once, so {1,1,1} with
     * checked false dials or animates straight away.
     */
    void handleCheckResult(int[] info, int buttonId) {
        int roomStatus = info[0];
        int isPossible = info[1];
        int joinWayLimit = info[2];

        if (isPossible == 1) {
            if (joinWayLimit == 1){
                //需要输入密码
                if (roomStatus == 1 && isChecked()){
                    // The prompt's listener carries buttonId, so the later password check resumes
                    // the same action.
                    DialogUtil2.showPasswordInputPopup(context, anchorView, null, new PasswordInputListener(this, buttonId));
                } else {
                    //点击加入或者上线按钮验证通过后操作
                    if (buttonId == R.id.join_conference_dial_btn){
                        UserInfo userInfo = SessionManager3.getInstance().getUserInfo();
                        if (userInfo != null && userInfo.config != null){
                            if (userInfo.config.isDialoutEnabled()){
                                dialByPhone();
                            } else {
                                DialogUtil2.showToast(context.getString(R.string.uc_can_not_dialout), true);
                            }
                        }
                    } else if (buttonId == R.id.join_conference_network_btn){
                        showNetworkJoinAnimation();
                    }
                }
            } else {
                DialogUtil2.showAlertDialog(null, context.getString(R.string.conf_video_room_check_unpossible), context.getString(R.string.setting_base_status_confirm),
                        null, context, new DialogDismissOnClickListener(this), null, false);
            }
        } else {
            DialogUtil2.showAlertDialog(null, context.getString(R.string.conf_video_room_check_un_valid), context.getString(R.string.setting_base_status_confirm),
                    null, context, new InvalidRoomClickListener(this), null, false);
        }
    }

    /**
     * Moves the view to the given dp offset while fading it from 1 to 0, both linear over one
     * second. A single translation value is the end target, so the animation starts from the
     * view's current translation.
     */
    private void animateTranslate(View view, int distance, AnimatorListenerAdapter listener) {
        ObjectAnimator arrowAniY = ObjectAnimator.ofFloat(view, "TranslationY",
                new float[]{DensityUtil2.dpToPx(distance)});
        ObjectAnimator arrowAniN = ObjectAnimator.ofFloat(view, "alpha",
                new float[]{1.0f, 0.0f});
        AnimatorSet set = new AnimatorSet();
        set.setDuration(1000);
        set.setInterpolator(new LinearInterpolator());
        set.play(arrowAniY).with(arrowAniN);
        set.start();
        // The listener is optional and is registered after start().
        if (listener != null) {
            set.addListener(listener);
        }
    }

    private void startVideoRoomCheck(final int buttonId) {
        // Runs the room check off the main thread. Its result reaches handleCheckResult with the
        // same buttonId.
        VideoRoomCheckTask videoRoomCheckTask = new VideoRoomCheckTask(this, buttonId);
        videoRoomCheckTask.executeOnExecutor(ExecutorUtil.DEFAULT_EXECUTOR);
    }

    void startPasswordCheck(String password, final int buttonId) {
        // Takes the password entered in the prompt. On success PasswordCheckTask dials, or for the
        // network button calls startJoin directly, without the animation.
        PasswordCheckTask passwordCheckTask = new PasswordCheckTask(this, password, buttonId);
        passwordCheckTask.executeOnExecutor(ExecutorUtil.DEFAULT_EXECUTOR);
    }

    protected void hideKeyboard(View view) {
        // Hides the soft keyboard of the window that the given view belongs to.
        InputMethodManager imm = (InputMethodManager) (context.getSystemService(Context.INPUT_METHOD_SERVICE));
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setCallOutListener(CallOutListener callOutListener) {
        this.callOutListener = callOutListener;
    }

    /**
     * Receives the call-out info when the call-out ends with error code 14700.
     */
    public interface CallOutListener {

        void onCallOutFinished(ConfCallOutResultInfo callOutResultInfo);
    }
}
