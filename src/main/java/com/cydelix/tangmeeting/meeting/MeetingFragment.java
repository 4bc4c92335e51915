/*
 * Drives the in-meeting screen: it binds the top and bottom bars, the audio, video, hand-up and
 * desktop-share buttons, the tip banner, the draggable share pointer, the camera preview area and
 * the media pool, and turns taps on them into calls on MeetingContract.Presenter and the
 * MainBusiness singleton. State flows back in through four channels: presenter callbacks on the
 * View contract, EventBus subscriptions, LocalBroadcastManager receivers and LiveData from a
 * fragment-scoped PoolViewModel. One MeetingHandler runs the delayed work: bar auto-hide, tip
 * hiding, reconnect retries, the end of a camera preview and its countdown ticks. onCreate must
 * run before onCreateView, because it builds the handler and the screen and bar sizes that the
 * views, animators and listeners rely on. closePage and minimizeAndReleaseResources tear this down
 * again.
 */
package com.cydelix.tangmeeting.meeting;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Matrix;
import android.media.projection.MediaProjectionManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import com.cydelix.TangSdkApp;
import com.cydelix.client.bean.CbTangUser;
import com.cydelix.client.bean.JoinConfExtra;
import com.cydelix.client.tangsdkwapper.MainBusiness;
import com.cydelix.http.biz.resp.SecondaryDataResp;
import com.cydelix.net.utils.LogUtil;
import com.cydelix.sdk.BaseResp;
import com.cydelix.sdk.OnlineServiceManager;
import com.cydelix.sdk.SDKConfig;
import com.cydelix.sdk.TangCallback;
import com.cydelix.sdk.TangInterface;
import com.cydelix.tangmeeting.R;
import com.cydelix.tangmeeting.bean.CallErrorBean;
import com.cydelix.tangmeeting.components.DialogConfig;
import com.cydelix.tangmeeting.components.EndMeetingDialog;
import com.cydelix.tangmeeting.components.GifView;
import com.cydelix.tangmeeting.components.PopupMenu;
import com.cydelix.tangmeeting.components.QsAlert;
import com.cydelix.tangmeeting.components.QsAlertDialog;
import com.cydelix.tangmeeting.components.QsToast;
import com.cydelix.tangmeeting.dialog.AlertManager;
import com.cydelix.tangmeeting.dialog.ApplyDialog;
import com.cydelix.tangmeeting.dialog.ApplyedDialog;
import com.cydelix.tangmeeting.im.IMActivity;
import com.cydelix.tangmeeting.invitation.ContactCollection.BeanCollection;
import com.cydelix.tangmeeting.market.MarketService;
import com.cydelix.tangmeeting.meeting.call.PhoneCallActivity;
import com.cydelix.tangmeeting.meeting.control.ControlService;
import com.cydelix.tangmeeting.meeting.list.UserListPresenter;
import com.cydelix.tangmeeting.meeting.menu.BottomMenuItem;
import com.cydelix.tangmeeting.meeting.menu.HandupItem;
import com.cydelix.tangmeeting.meeting.menu.HardwarePopupMenu;
import com.cydelix.tangmeeting.meeting.menu.MuteItem;
import com.cydelix.tangmeeting.meeting.menu.PhoneExchangePopupMenu;
import com.cydelix.tangmeeting.meeting.menu.ShareItem;
import com.cydelix.tangmeeting.meeting.menu.SwitchAudioItem;
import com.cydelix.tangmeeting.meeting.menu.VideoItem;
import com.cydelix.tangmeeting.meeting.permission.FloatWindowCallBackAdatper;
import com.cydelix.tangmeeting.meeting.permission.FloatWindowManager;
import com.cydelix.tangmeeting.meeting.permission.IFloatWindowCallback;
import com.cydelix.tangmeeting.meeting.pool.MediaCountChange;
import com.cydelix.tangmeeting.meeting.pool.PoolContainer;
import com.cydelix.tangmeeting.meeting.pool.PoolViewModel;
import com.cydelix.tangmeeting.meeting.pool.ViewPage;
import com.cydelix.tangmeeting.meeting.pool.video.VideoControlButton;
import com.cydelix.tangmeeting.meeting.pool.videosign.VideoSignEventsCallback;
import com.cydelix.tangmeeting.meeting.pool.videosign.VideoSignManager;
import com.cydelix.tangmeeting.meeting.pool.videosign.VideoSignStatusObserver;
import com.cydelix.tangmeeting.meeting.sync.SyncService;
import com.cydelix.tangmeeting.meeting.tip.ViewPageTip;
import com.cydelix.tangmeeting.qseye.event.CameraOfflineEvent;
import com.cydelix.tangmeeting.qseye.event.CameraOnlineEvent;
import com.cydelix.tangmeeting.qseye.event.CameraUseEvent;
import com.cydelix.tangmeeting.qseye.scan.QsEyeScanActivity;
import com.cydelix.tangmeeting.rxbus.event.BackstageEvent;
import com.cydelix.tangmeeting.rxbus.event.EndMeetingEvent;
import com.cydelix.tangmeeting.rxbus.event.ExitMeetingEvent;
import com.cydelix.tangmeeting.rxbus.event.FinishMeetingEvent;
import com.cydelix.tangmeeting.rxbus.event.HandupEvent;
import com.cydelix.tangmeeting.rxbus.event.MinizedEvent;
import com.cydelix.tangmeeting.rxbus.event.NewAllMessageEvent;
import com.cydelix.tangmeeting.rxbus.event.NewMessageEvent;
import com.cydelix.tangmeeting.rxbus.event.UserRoleEvent;
import com.cydelix.tangmeeting.rxbus.event.VideoBtnCtrlEvent;
import com.cydelix.tangmeeting.state.ConferenceContext;
import com.cydelix.tangmeeting.state.LoginContext;
import com.cydelix.tangmeeting.util.ActivityManager;
import com.cydelix.tangmeeting.util.ActivityUtils;
import com.cydelix.tangmeeting.util.AndroidVersion;
import com.cydelix.tangmeeting.util.CommonUtil;
import com.cydelix.tangmeeting.util.NetworkUtil;
import com.cydelix.tangmeeting.util.PermState;
import com.cydelix.tangmeeting.util.PermissionManager;
import com.cydelix.tangmeeting.util.PermissionsChecker;
import com.cydelix.tangmeeting.util.SessionError;
import com.cydelix.tangmeeting.util.SharedUtils;
import com.cydelix.tangmeeting.util.StatUtil;
import com.cydelix.tangmeeting.util.SystemUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.webrtc.tang.videoengine.ViERenderer;

import rx.functions.Action1;

/**
 * Acts as the MeetingContract.View for the presenter given to setPresenter, and as the one click
 * listener for the mute, user-list, exit and warning-tip views, which onClick tells apart by view
 * id.
 */
public class MeetingFragment extends Fragment implements View.OnClickListener, MeetingContract.View {

    private static final String TAG = "MeetingFragment";
    /**
     * Message code sent by the preview countdown thread and matched in
     * MeetingHandler.handleMessage; arg1 carries the digit to show.
     */
    private static final int COUNT_DOWN = 11;
    /**
     * Set once the online-service help tip has been shown, and not cleared anywhere in this class,
     * so showOnlineServiceTip shows that tip at most once per fragment instance.
     */
    private boolean isOnlineServiceShowed = false;
    private LinearLayout mTopBar;
    private LinearLayout mBottomBar;
    private View mExitMeetingBtn;
    /**
     * Bar animators by index: 0 top bar out, 1 bottom bar out, 2 top bar in, 3 bottom bar in, 4
     * countdown text out, 5 countdown text in. Only 0 and 2 carry the end listener, so they stand
     * for the state of the whole group.
     */
    private ObjectAnimator[] animators = new ObjectAnimator[6];
    /**
     * Pixel heights derived from 80 dp and 90 dp in initData; they are the translation distances
     * the bars slide by, and bottomBarHeight also bounds the share pointer in updateBarAnchorView.
     */
    private int barHeight;
    private int bottomBarHeight;
    /**
     * Changed only in the animator end listener, so while a hide or show animation is running it
     * still holds the old value; showBar and hideBarRunnable read it as such.
     */
    private boolean isBarShowing = true;
    /**
     * Set by meeting state 4 and cleared by state 5; while true, video, share and minimize taps
     * are ignored and showTip does nothing.
     */
    private boolean isNetDisconnected = false;
    /**
     * True from the first tryReconncet until the connection returns (state 5) or
     * ReconnectingRunnable gives up; it makes a tap on the warning tip open NetDisconnectActivity
     * instead of restarting the retries.
     */
    private boolean isReconnecting = false;
    private VideoItem videoBtn;
    private SwitchAudioItem switchAudioBtn;
    private MuteItem muteBtn;
    private HandupItem handupItem;
    private ShareItem shareDesktopBtn;
    private ImageView pointer;
    private UserListPresenter userListPresenter;
    private CbTangUser mySelf = null;
    /**
     * Request code for PhoneCallActivity. 0x101 equals 257, the code the camera scan also uses, so
     * onActivityResult tells the two apart by the "PhoneNum" extra before checking anything else.
     */
    private int callReqCode = 0x101;
    /**
     * Last number dialled from the phone menu or PhoneCallActivity; handed to the presenter and
     * returned by getCallingNumber.
     */
    private String callingNumber;
    private TextView mSpeakingList;
    private PhoneExchangePopupMenu exchangePhonePopupMenu;
    private HardwarePopupMenu hardwarePopupMenu;
    private RelativeLayout mRootView;
    private VideoControlButton rightVideoBtn;
    /**
     * current device's orientation
     */
    private int currentOrientation = 1;

    private MeetingActivity mContext;
    private CountDownTextView countDownTextView;
    private QsAlertDialog currentDialog = null;
    private PoolContainer poolContainer;
    private ViewPageTip viewPageTip;

    private PoolViewModel poolViewModel;
    private boolean isPreviewing = false;
    /**
     * Fades the share pointer to 40% opacity over 200 ms. It is posted 5 s after the pointer
     * appears or is released, and removed on touch down so the pointer stays opaque while dragged.
     */
    private Runnable noOpRunnable = new Runnable() {
        @Override
        public void run() {
            if (pointer != null) {
                pointer.animate().alpha(.4f).setDuration(200).start();
            }
        }
    };

    /**
     * The isBarShowing guard makes a late or duplicated post do nothing once the bars are already
     * hidden.
     */
    private Runnable hideBarRunnable = new Runnable() {
        @Override
        public void run() {
            if (isBarShowing)
                hideBar();
        }
    };

    /**
     * Once the first media appears the user list is closed a single time; after that, media coming
     * and going does not close it again.
     */
    private boolean closed = false;// mark user list closed or not

    private MeetingContract.Presenter mPresenter;
    private TextView mTipWarning;
    private TextView mTipNormalText;
    private TextView mTipPhoneCallErrText;
    private TextView mTiphelp;
    private ConstraintLayout mTipHelpMenu;
    private ImageView mTipclose;

    /**
     * Replaced with a new instance on each tryReconncet, so every round of retries starts from a
     * count of zero; ReconnectingRunnable reschedules itself through this field.
     */
    private ReconnectingRunnable reconnectingRunnable = new ReconnectingRunnable();
    /**
     * One timer shared by several tip kinds in showTip: whatever posted it last, it hides every
     * banner text together, plus the user-list error tip when the list layout is enabled.
     */
    private Runnable hideTipRunnable = new Runnable() {
        @Override
        public void run() {
            mSpeakingList.setVisibility(View.GONE);
            mTipWarning.setVisibility(View.GONE);
            mTipNormalText.setVisibility(View.GONE);
            mTipPhoneCallErrText.setVisibility(View.GONE);
            if (TangSdkApp.getQsConfig().listLayoutEnabled()) {
                userListPresenter.hideErrorTip();
            }
        }
    };
    private LinearLayout mTipContainer;
    /**
     * Guards showPermissionAlert; see the comment there.
     */
    private boolean isAlertShowing = false;
    /**
     * True while the PSTN calling animation shows; showAlert then drops messages and
     * showTimerAlert queues them instead of showing them.
     */
    private boolean pstnChaneShowing = false;
    /**
     * Records whether the tip container margins were widened for the right video button, so
     * updateVideoBtns changes the margins only when the button's visibility actually flips.
     */
    private boolean hasUpdateTipCtnLayout = false;
    /**
     * Created in onCreate, which runs on the main thread, so the no-argument Handler constructor
     * binds it to the main looper; every delayed runnable in this class goes through it.
     */
    private Handler handler;
    private ImageView mBtnMinimize;
    private AudioBroadcastReceiver audioBroadcastReceiver;
    private Observer syncModeObserver;
    /**
     * One reused instance: its three fields are rewritten before each post, and
     * previewVideoBeforeShare may rewrite them while a preview is already counting down so the
     * pending end uses the newest values.
     */
    private PreviewRunnable previewRunnable = new PreviewRunnable();

    private View mShowVideoTipBottom;
    private View mShowVideoTipBottomArr;
    private View mShowVideoTipTop;
    private View mShowVideoTipTopArr;
    private VideoBroadcastReceiver videoBroadcastReceiver;
    private View newMessageDot;
    private ImageView mUserListBtn;
    private RelativeLayout previewContainer;
    private LinearLayout previewMask;
    private CelluarNetworkTip celluarNetworkTip;
    /**
     * Tracks whether the hardware camera chosen for this meeting is offline, from
     * CameraOnlineEvent and CameraOfflineEvent; while true, the video button shows FAULT and opens
     * the hardware menu.
     */
    private boolean isCameraOffline = false;
    private View mVideoTipCtn;

    /**
     * Inflated on demand by updateVideoSignTip and added to the root layout; null whenever the tip
     * is not on screen.
     */
    private View videoSignTip = null;
    private SingleTapEventReceiver singleTapEventReceiver;
    /**
     * Hides the help tip for every update except FROM_NOT_MUTE, including a null source.
     */
    private OnlineServiceManager.OnlineServiceReceiver onlineServiceReceiver = new OnlineServiceManager.OnlineServiceReceiver(new OnlineServiceManager.OnlineServiceReceiver.OnMessageUpdateListener() {
        @Override
        public void update(@Nullable OnlineServiceManager.Source source) {
            if (source != OnlineServiceManager.Source.FROM_NOT_MUTE) {
                hideOnlineServiceTip();
            }
        }
    });
    private VideoSignStatusObserver videoSignStatusObserver;

    /**
     * Arguments are attached only for a non-empty list, so for null or empty input getArguments()
     * stays null. The cast means the runtime list type must be Serializable.
     */
    public static MeetingFragment newInstance(List<BeanCollection> beanCollections) {
        MeetingFragment fragment = new MeetingFragment();
        Bundle b = new Bundle();
        if (beanCollections != null && beanCollections.size() > 0) {
            b.putSerializable("contracts", (Serializable) beanCollections);
            fragment.setArguments(b);
        }
        return fragment;
    }

    /**
     * Must be set before the views are used: hideTipRunnable, getMyself, the error tips and
     * several callbacks reach userListPresenter without a null check. closePage and
     * minimizeAndReleaseResources set it back to null.
     */
    public void setUserListPresenter(UserListPresenter userListPresenter) {
        this.userListPresenter = userListPresenter;
    }

    /**
     * The handler is created before initData and before any view exists, because onCreateView
     * already posts to it. setRetainInstance keeps this instance across configuration changes, so
     * fields such as callingNumber and isCameraOffline survive a rotation. The host must be a
     * MeetingActivity, or the cast throws.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new MeetingHandler(this);
        setRetainInstance(true);
        mContext = (MeetingActivity) getActivity();
        initData();
    }

    /**
     * Reads the display size into screenWidth and screenHeight, which the pointer drag clamps
     * against; updateScreenSize refreshes them on rotation and on each pointer touch.
     */
    protected void initData() {
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        barHeight = CommonUtil.getPixelFromDp(mContext, 80);
        bottomBarHeight = CommonUtil.getPixelFromDp(mContext, 90);
    }

    /**
     * Only looks up views and applies small one-time setup, so it must run right after mRootView
     * is inflated and before initAnimations, which animates mTopBar, mBottomBar and
     * countDownTextView.
     */
    protected void getViews() {
        mTopBar = (LinearLayout) mRootView.findViewById(R.id.meeting_top_bar);
        mBottomBar = (LinearLayout) mRootView.findViewById(R.id.meeting_bottom_bar);
        shareDesktopBtn = (ShareItem) mRootView.findViewById(R.id.meeting_share_btn);
        videoBtn = (VideoItem) mRootView.findViewById(R.id.meeting_video_btn);
        switchAudioBtn = (SwitchAudioItem) mRootView.findViewById(R.id.meeting_switch_btn);
        muteBtn = (MuteItem) mRootView.findViewById(R.id.meeting_mute_btn);
        handupItem = (HandupItem) mRootView.findViewById(R.id.meeting_handup_btn);
        pointer = (ImageView) mRootView.findViewById(R.id.gnet_meeting_share_pointer);
        mSpeakingList = (TextView) mRootView.findViewById(R.id.speaking_list_text);
        mTipWarning = (TextView) mRootView.findViewById(R.id.tip_warning);

        mTipPhoneCallErrText = (TextView) mRootView.findViewById(R.id.tip_phone_call_failed_txt);

        mTipHelpMenu = (ConstraintLayout) mRootView.findViewById(R.id.tip_help);
        mTiphelp = (TextView) mRootView.findViewById(R.id.tv_help);
        mTipclose = (ImageView) mRootView.findViewById(R.id.iv_guide_close);
        // The label is wrapped in <u> tags and passed through Html.fromHtml so the help link is
        // drawn underlined.
        mTiphelp.setText(Html.fromHtml("<u>" + getResources().getString(R.string.gnet_first_guide_help) + "</u>"));

        mUserListBtn = (ImageView) mRootView.findViewById(R.id.meeting_user_list_btn);
        mExitMeetingBtn = mRootView.findViewById(R.id.meeting_exit_meeting_btn);
        rightVideoBtn = (VideoControlButton) mRootView.findViewById(R.id.right_video_ctrl);
        mTipNormalText = (TextView) mRootView.findViewById(R.id.tip_normal_text);
        mTipContainer = (LinearLayout) mRootView.findViewById(R.id.tip_container);
        exchangePhonePopupMenu = (PhoneExchangePopupMenu) mRootView.findViewById(R.id.id_exchange_phone_pm);
        exchangePhonePopupMenu.hideTitle();
        hardwarePopupMenu = (HardwarePopupMenu) mRootView.findViewById(R.id.id_hardware_popup_menu);
        poolContainer = (PoolContainer) mRootView.findViewById(R.id.gnet_media_pool);
        mBtnMinimize = (ImageView) mRootView.findViewById(R.id.meeting_btn_minimize);
        newMessageDot = mRootView.findViewById(R.id.id_meeting_new_message_dot);
        newMessageDot.setVisibility(View.GONE);

        celluarNetworkTip = (CelluarNetworkTip) mRootView.findViewById(R.id.celluar_tip);

        mShowVideoTipTop = mRootView.findViewById(R.id.gnet_meeting_show_video_tip_top);
        mShowVideoTipTopArr = mRootView.findViewById(R.id.gnet_meeting_show_video_tip_top_arrow);
        mShowVideoTipBottom = mRootView.findViewById(R.id.gnet_meeting_show_video_tip_bottom);
        mShowVideoTipBottomArr = mRootView.findViewById(R.id.gnet_meeting_show_video_tip_bttom_arrow);
        mVideoTipCtn = mRootView.findViewById(R.id.gnet_meeting_video_tip_ctn);

        previewContainer = (RelativeLayout) mRootView.findViewById(R.id.preview_container);
        previewMask = (LinearLayout) mRootView.findViewById(R.id.preview_mask);

        countDownTextView = (CountDownTextView) mRootView.findViewById(R.id.gnet_meeting_conf_time);
        viewPageTip = (ViewPageTip) mRootView.findViewById(R.id.gnet_view_page_tip);

        StatUtil.setViewID(mUserListBtn, "\u6253\u5f00\u53c2\u4f1a\u5217\u8868");
        StatUtil.setViewID(mBtnMinimize, "\u6700\u5c0f\u5316");

    }

    /**
     * Passes a null change type, so updateAudioBtnAndMenu refreshes every button but skips the
     * no-share tip, which it refreshes only for chgUserRoles.
     */
    @Override
    public void initAudioMenu() {
        updateAudioBtnAndMenu(null);
    }

    /**
     * Starts a PSTN call from the current user to the given number, marks the meeting context as
     * calling, and shows the calling animation, which sets pstnChaneShowing and so holds back
     * alerts until hidePstnChanging. getMyself must not return null here.
     */
    private void hasPhoneCall(String phone) {

        CbTangUser user = getMyself();
        MainBusiness.getInstance().pstnCall(user.getUserId(), phone);
        MeetingContext.context().setPstnCalling(true);
        showPstnChanging(phone);

    }

    protected void setViewsValue() {
        exchangePhonePopupMenu.showMenuThirdItem();
        // With the minimize button visible, the tip container gets 60 dp margins on both sides so
        // the tip text does not run under it.
        if (SDKConfig.SHOW_MINIMZE) {
            mBtnMinimize.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mTipContainer.getLayoutParams();
            int left = CommonUtil.getPixelFromDp(getActivity(), 60);
            params.setMargins(left, 0, left, 0);// left top right bottom
            mTipContainer.setLayoutParams(params);
        }
        // Buttons shift when neighbours such as the share button change visibility; relaying out
        // the video or share button moves the bottom video-tip arrow back under the video button's
        // centre.
        View.OnLayoutChangeListener onLayoutChangeListener = new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                updateTipPos();
            }
        };
        videoBtn.addOnLayoutChangeListener(onLayoutChangeListener);
        shareDesktopBtn.addOnLayoutChangeListener(onLayoutChangeListener);
    }

    /**
     * Runs from onCreateView, so it can run again for a retained fragment. The previous sync-mode
     * observer is removed first so that only the new one is registered with ControlService.
     */
    protected void setListeners() {
        if (syncModeObserver != null) {
            ControlService.getService().unObserveSyncModeChange(syncModeObserver);
        }
        syncModeObserver = new Observer() {
            @Override
            public void update(Observable o, Object arg) {
                LogUtil.i(TAG, "observe sync mode changed: " + arg);
                // A null argument is ignored; any other value refreshes the no-share tip text for
                // the new mode.
                if (arg != null) {
                    updateNoShareTip();
                }
            }
        };
        ControlService.getService().observeSyncModeChanged(syncModeObserver);

        mUserListBtn.setOnClickListener(this);
        mExitMeetingBtn.setOnClickListener(this);
        mTipWarning.setOnClickListener(this);
        // Handled as raw touches rather than a click: the pressed look is set by hand, and
        // returning true consumes every event, so no click listener on this view would fire. The
        // switch itself happens only on ACTION_UP.
        switchAudioBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Any touch on the switch button first clears a visible phone-call error tip and
                // its timer.
                hidePhoneCallErrTip();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        switchAudioBtn.setPressed(true);
                        break;
                    case MotionEvent.ACTION_UP:
                        switchAudioBtn.setPressed(false);
                        LogUtil.i(TAG, "--> switch button clicked");
                        CbTangUser user = getMyself();
                        // In trial-apply mode the button only opens an apply dialog (or the
                        // already-applied one) and never switches audio.
                        if (TangSdkApp.getmCmdLine().isShowTrailApply()) {
                            boolean applyed = LoginContext.getInstance().getApplyed();
                            if (applyed) {
                                new ApplyedDialog(getActivity()).show();
                            } else {
                                new ApplyDialog(getActivity()).show();
                            }
                            return true;
                        }
                        // The presenter is null after closePage or minimize; touches arriving then
                        // are consumed and ignored.
                        if (mPresenter == null) {
                            LogUtil.i(TAG, "onTouch(), mPresenter is null return");
                            return true;
                        }
                        // With no audio open, ACTION_UP does nothing beyond the steps above.
                        if (user.isAudioOpen()) {
                            if (user.isAudioPstn()) {
                                // From Lollipop on, the microphone permission is checked before
                                // moving from phone to VoIP; earlier versions switch directly in
                                // the else branch.
                                if (AndroidVersion.hasLollipop()) {
                                    PermState micPermState = PermissionsChecker.checkRecordAudioRecPerm(getActivity(), true);
                                    if (PermState.GRANTED == micPermState) {
                                        mPresenter.setCallMode(3);
                                        mPresenter.setChangingVoip();
                                        MainBusiness.getInstance().removeUserCustomizedRole(getMyself().getUserId(), "20");
                                        mPresenter.startVoip();

                                        StatUtil.trackChangeAudio(3);
                                    } else if (PermState.DENIED == micPermState) {
                                        showPermissionAlert(getString(R.string.gnet_meeting_audio_micro_error_info));
                                        switchAudioBtn.updateView();
                                    } else if (PermState.DEFAULT == micPermState) {
                                        mPresenter.setCallMode(3);
                                        mPresenter.setChangingVoip();
                                    }
                                } else {
                                    mPresenter.setCallMode(3);
                                    mPresenter.setChangingVoip();
                                    MainBusiness.getInstance().removeUserCustomizedRole(getMyself().getUserId(), "20");
                                    mPresenter.startVoip();
                                    StatUtil.trackChangeAudio(3);
                                }

                            } else if (user.isAudioVoip()) {
                                // While this user is sharing the desktop, the move to phone audio
                                // is blocked and a dialog offers to stop the share first.
                                if (MainBusiness.getInstance().isMyDesktopSharing()) {
                                    showDesktopShowingAlert();
                                } else {
                                    // Call-in mode hands the switch to the presenter; otherwise
                                    // the number menu opens and call mode 1 is recorded.
                                    if (TangSdkApp.getmCmdLine().isCallIn()) {
                                        mPresenter.callin();
                                    } else {
                                        showExchangePhoneMenu();
                                        mPresenter.setCallMode(1);
                                    }
                                }
                            }
                            // Encodes the mute state for the presenter: 0 not muted, 1 muted by
                            // self, 2 muted by the host. For example, a user whose audio was muted
                            // by the host reports 2.
                            int oldAudioType = 0;
                            if (user.isAudioOpen()) {
                                if (user.isAudioMute()) {
                                    if (user.isAudioMuteByHost())
                                        oldAudioType = 2;
                                    else
                                        oldAudioType = 1;
                                }
                            }
                            mPresenter.setAudioTypeChanged(true, oldAudioType);
                        }
                        break;
                    default:
                        break;
                }
                return true;
            }
        });
        muteBtn.setOnClickListener(this);
        // throttleFirst keeps the first tap and drops further taps for 500 ms, so a double tap
        // cannot both add and remove the hand-up role.
        RxView.clicks(handupItem).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        CbTangUser user = getMyself();
                        if (user != null) {
                            if (user.isAudioOpen()) {
                                // Having the hand-up role means a request is pending, so this tap
                                // withdraws it and asks the presenter to show the cancel alert.
                                if (user.hasHandupRole()) {
                                    LogUtil.i(TAG, "--> handup click, cancel speak.");
                                    mPresenter.setShowHandupCancelAlert(true);
                                    MainBusiness.getInstance().removeUserCustomizedRole(user.getUserId(), "20");
                                } else {
                                    LogUtil.i(TAG, "--> handup click, request speak.");
                                    MainBusiness.getInstance().addUserCustomizedRole(getMyself().getUserId(), "20");
                                }
                            } else {
                                // Hand-up needs open audio; without it the user gets a timed alert
                                // instead.
                                showTimerAlert(getString(R.string.gnet_meeting_handup_disable));
                            }
                        }
                    }
                });

        // Handles the phone-number menu shown by showExchangePhoneMenu. Each choice stops VoIP
        // before dialling, stores the number as callingNumber and hides the menu.
        exchangePhonePopupMenu.setOnPopupMenuClickedListener(new PopupMenu.OnPopupMenuClickedListener() {
            @Override
            public void onFirstItemClicked(View v) {
                CbTangUser user = getMyself();
                // The profile mobile is used only if it matches the temporary phone; otherwise the
                // item's label is dialled. For example, with mobile "A" and temp phone "B", "A" is
                // dropped and the shown text is used.
                String callingNumber = user.getMobile();
                if (!TextUtils.equals(callingNumber, ConferenceContext.getInstance().getTempPhone())) {
                    callingNumber = "";
                }

                if (TextUtils.isEmpty(callingNumber)) {
                    callingNumber = ((TextView) v).getText().toString();
                }
                MainBusiness.getInstance().stopVoip();
                hasPhoneCall(callingNumber);
                MeetingFragment.this.callingNumber = callingNumber;
                mPresenter.setCallNumber(MeetingFragment.this.callingNumber);
                exchangePhonePopupMenu.hide();

            }

            @Override
            public void onSecondItemClicked(View v) {
                String tempPhone = ((TextView) v).getText().toString();
                MainBusiness.getInstance().stopVoip();
                hasPhoneCall(tempPhone);
                callingNumber = tempPhone;
                mPresenter.setCallNumber(MeetingFragment.this.callingNumber);
                exchangePhonePopupMenu.hide();
            }

            @Override
            public void onThirdItemClicked(View v) {
                // "Other number" opens PhoneCallActivity; the entered number comes back through
                // onActivityResult under callReqCode.
                Intent intent = new Intent(getActivity(), PhoneCallActivity.class);
                intent.putExtra("TYPE", 1);
                startActivityForResult(intent, callReqCode);
                exchangePhonePopupMenu.hide();
            }

            @Override
            public void onCancelClicked(View v) {
                exchangePhonePopupMenu.hide();
            }
        });

        hardwarePopupMenu.setOnPopupMenuClickedListener(new PopupMenu.OnPopupMenuClickedListener() {
            @Override
            public void onFirstItemClicked(View v) {
                // Used when the hardware camera is offline: it asks the camera at the joined IP to
                // come back, then checks after 2 s and shows the fault toast if no
                // CameraOnlineEvent has cleared the flag by then.
                if (isCameraOffline) {
                    String ip = TangInterface.getCurrentControl().getConferenceReq().getJoinConfExtra().getIp();
                    EventBus.getDefault().post(new CameraUseEvent(ip));
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (isCameraOffline) {
                                QsToast.show(getActivity(), getString(R.string.gnet_qseye_meeting_fault_tip));
                            }
                        }
                    }, 2000);
                }
                hardwarePopupMenu.hide();
            }

            @Override
            public void onSecondItemClicked(View v) {
                hardwarePopupMenu.hide();
                // The serial number is cleared before scanning; a successful scan (request 257,
                // result 10) stores a new JoinConfExtra in onActivityResult.
                JoinConfExtra joinConfExtra = TangInterface.getCurrentControl().getConferenceReq().getJoinConfExtra();
                joinConfExtra.setSerialNumber("");
                Intent scan = new Intent(mContext, QsEyeScanActivity.class);
                scan.putExtra("scan_from_meeting", true);
                startActivityForResult(scan, 257);
            }

            @Override
            public void onThirdItemClicked(View v) {

            }

            @Override
            public void onCancelClicked(View v) {
                hardwarePopupMenu.hide();
            }
        });

        mShowVideoTipBottom.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                hideVideoTip();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // The bottom tip starts visible; showVideoTip and hideVideoTip then take over its
        // visibility.
        mShowVideoTipBottom.setVisibility(View.VISIBLE);
        mShowVideoTipBottomArr.setVisibility(View.VISIBLE);

        mShowVideoTipTop.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                hideVideoTip();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Close is not handled here; toggle flips between cameras through the video service.
        rightVideoBtn.setClickListener(new VideoControlButton.ClickListener() {
            @Override
            public void onCloseVideoClicked() {

            }

            @Override
            public void onToggleCameraClicked() {
                LogUtil.i(TAG, "click toggle camera, right");
                RoomService.getService().getVideoService().toggleCamera();
            }
        });

        mBtnMinimize.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // Minimizing is blocked while the network is down.
                if (!isNetDisconnected) {
                    minimize(getActivity());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // The video button is throttled to one click per second and is not treated as coming from
        // the video control panel.
        RxView.clicks(videoBtn).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                doVideoBtnClick(false);
            }
        });
        // Offline taps are dropped. If this user is sharing, the tap stops the share; with phone
        // audio it refuses with a toast, since sharing needs non-PSTN audio; otherwise it starts
        // the screen-capture consent flow.
        RxView.clicks(shareDesktopBtn).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                LogUtil.i(TAG, "--> share desktop btn clicked");
                if (isNetDisconnected) {
                    LogUtil.i(TAG, "--> share desktop btn clicked, no network");
                    return;
                } else if (MainBusiness.getInstance().isMyDesktopSharing()) {
                    mPresenter.stopShareDesktop();
                    LogUtil.i(TAG, "--> stop desktop share");
                } else {
                    CbTangUser u = getMyself();
                    if (u != null && u.isAudioPstn()) {
                        LogUtil.i(TAG, "--> audio is pstn, can't share desktop");
                        QsToast.show(
                                TangSdkApp.getAppContext(),
                                getString(R.string.gnet_share_screen_disable_tooltip));
                    } else {
                        LogUtil.i(TAG, "--> start desktop share");
                        startShareDesktop();
                    }
                }
            }
        });

        pointer.setOnTouchListener(new View.OnTouchListener() {
            // Remembers the current rotation of the pointer image: 0 none, 1 turned -90 near the
            // bottom, 2 turned 90 near the right, 3 turned 180 in the bottom-right corner. The
            // reset branch needs it.
            int viewState = 0;

            int lastX, lastY;

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        // The screen size is re-read on each touch down, since a rotation may have
                        // changed it since the last drag.
                        updateScreenSize();
                        pointer.setAlpha(1f);
                        pointer.removeCallbacks(noOpRunnable);

                        lastX = (int) event.getRawX();
                        lastY = (int) event.getRawY();
                        break;


                    case MotionEvent.ACTION_MOVE:
                        // The drag uses raw screen coordinates and moves the view by the change
                        // since the previous event, so lastX and lastY must be refreshed after
                        // every move.
                        int dx = (int) event.getRawX() - lastX;
                        int dy = (int) event.getRawY() - lastY;
                        int left = view.getLeft() + dx;
                        int top = view.getTop() + dy;
                        int right = view.getRight() + dx;
                        int bottom = view.getBottom() + dy;
                        // Clamping keeps the view's size while pinning one edge. For example, with
                        // screenWidth 1080 and a view 100 wide, a computed left of 1000 gives
                        // right 1100, which is pinned to 1080 with left 980.
                        if (left < 0) {
                            left = 0;
                            right = left + view.getWidth();
                        }
                        if (right >= screenWidth) {
                            right = screenWidth;
                            left = right - view.getWidth();
                        }
                        // The layout top is bounded by the negative of the current translationY,
                        // so the drawn position (top plus translation) never goes above the
                        // screen. With translationY -50, top must be at least 50.
                        if (top < -pointer.getTranslationY()) {
                            top = (int) -pointer.getTranslationY();
                            bottom = top + view.getHeight();
                        }
                        if (bottom >= screenHeight - pointer.getTranslationY()) {
                            bottom = screenHeight - (int) pointer.getTranslationY();
                            top = bottom - view.getHeight();
                        }
                        // Calling layout moves the view directly without changing its layout
                        // params, so a later layout pass of the parent can put it back.
                        view.layout(left, top, right, bottom);

                        // rotate the pointer image when it gets close to the right or bottom edge
                        int threshold = (int) (pointer.getWidth() * 1.2f);
                        int viewW = pointer.getWidth();
                        int viewH = pointer.getHeight();
                        // Distances run from the pointer's left and top edges to the right and
                        // bottom of the screen, corner first. With screenWidth 1080, a width of
                        // 100 and so a threshold of 120, a left of 970 leaves 110, under 120, and
                        // the image turns 90 degrees.
                        if (screenWidth - left < threshold && screenHeight - pointer.getTranslationY() - top < threshold) {
                            Log.e(TAG, "x  ");
                            viewState = 3;
                            Matrix m = new Matrix();

                            m.setRotate(180, viewW / 2, viewH / 2);
                            pointer.setImageMatrix(m);
                        } else if (screenWidth - left < threshold) {
                            viewState = 2;
                            Matrix m = new Matrix();

                            m.setRotate(90, viewW / 2, viewH / 2);
                            pointer.setImageMatrix(m);
                        } else if (screenHeight - pointer.getTranslationY() - top < threshold) {
                            viewState = 1;
                            Matrix m = new Matrix();

                            m.setRotate(-90, viewW / 2, viewH / 2);
                            pointer.setImageMatrix(m);
                        } else if ((viewState == 1 && top < screenHeight - threshold - viewH - pointer.getTranslationY())
                                || (viewState == 2 && left < screenWidth - threshold - viewW)
                                || (viewState == 3 && left < screenWidth - threshold - viewW && top < screenHeight - threshold - viewH - pointer.getTranslationY())) {
                            // To return to no rotation, the pointer has to move back a threshold
                            // plus its own size from the edge, farther than the distance that
                            // turned it, so it does not flip back and forth at the boundary.
                            viewState = 0;
                            Matrix m = new Matrix();
                            m.setRotate(0, viewW / 2, viewH / 2);
                            pointer.setImageMatrix(m);
                        }

                        lastX = (int) event.getRawX();
                        lastY = (int) event.getRawY();
                        break;

                    case MotionEvent.ACTION_UP:
                        // Returning false everywhere leaves the event to the long-click listener;
                        // on release the fade is scheduled 5 s later.
                        pointer.postDelayed(noOpRunnable, 5000);
                        break;

                }
                return false;
            }
        });

        pointer.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                LogUtil.i(TAG, "---> long click");
                return false;
            }
        });

        // The view model is scoped to this fragment. The media list is drawn only while the
        // presenter reports meeting status 1, and the presenter receives the model so it can push
        // list changes into it.
        poolViewModel = ViewModelProviders.of(this).get(PoolViewModel.class);
        poolViewModel.getMediaViewListLiveData().observe(this, new android.arch.lifecycle.Observer<ViewPage>() {
            @Override
            public void onChanged(@NonNull ViewPage viewPage) {
                if (mPresenter.getMeetingStatus() == 1) {
                    poolContainer.showMediaList(viewPage);
                }
            }
        });
        mPresenter.registerMediaListChanged(poolViewModel);
        // Each receiver constructor registers itself at once, so the previous set is released
        // first; without this a recreated view would receive every broadcast twice.
        releaseBroadcastReceivers();
        videoBroadcastReceiver = new VideoBroadcastReceiver(this);
        singleTapEventReceiver = new SingleTapEventReceiver(this);
        audioBroadcastReceiver = new AudioBroadcastReceiver(this);


        // The help link hides the tip and opens the online-service screen, passing the fixed value
        // 6.
        mTiphelp.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {

                mTipHelpMenu.setVisibility(View.GONE);
                IMActivity.openOnlineServiceUI(getActivity(), 6);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        mTipclose.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {

                mTipHelpMenu.setVisibility(View.GONE);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);

            }
        });

        // A single tap on the media pool shows or hides the bars.
        poolContainer.setSingleTapListener(new PoolContainer.SingleTapListener() {
            @Override
            public void onSingleTap() {
                toggleBar();

            }
        });
    }

    /**
     * Null checks cover the first call, before any receiver exists. The fields are not cleared,
     * but LocalBroadcastManager ignores unregistering a receiver that is not registered, so a
     * repeated release has no effect.
     */
    private void releaseBroadcastReceivers() {
        if (videoBroadcastReceiver != null) {
            videoBroadcastReceiver.release();
        }
        if (singleTapEventReceiver != null) {
            singleTapEventReceiver.release();
        }
        if (audioBroadcastReceiver != null) {
            audioBroadcastReceiver.release();
        }
    }

    /**
     * Synchronized with previewVideoBeforeShare. While a preview runs, a request to show the pool
     * is dropped rather than queued, and PreviewRunnable shows the pool itself when the preview
     * ends. Hiding is never blocked; INVISIBLE keeps the pool's layout space.
     */
    private void updatePoolContainerVisible(boolean visible) {
        synchronized (this) {
            LogUtil.i(TAG, "updatePoolContainerVisible " + visible);
            if (visible && isPreviewing) {
                LogUtil.i(TAG, "preview is showing, show pool later");
                return;
            }
            poolContainer.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public void registerVideoSignObserver() {
        // The observer field doubles as a registered-once flag, so repeated calls add neither the
        // status observer nor the events callback again.
        if (videoSignStatusObserver == null) {
            LogUtil.i(TAG, "registerVideoSignEvents()");
            videoSignStatusObserver = new VideoSignStatusObserver() {
                @Override
                public void onStateChanged(boolean enabled) {
                    // When video sign is enabled the pool and bars are shown; when it ends, the
                    // sign tip is removed and an end notice is shown.
                    if (enabled) {
                        updatePoolContainerVisible(true);
                        showBar();
                    } else {
                        updateVideoSignTip(false, true);
                        showAlert(TangSdkApp.getAppContext().getString(R.string.gnet_video_sign_end_tip));
                    }
                }
            };
            VideoSignManager.getManager().observeVideoSignStatus(videoSignStatusObserver);
            VideoSignManager.getManager().registerVideoSignEvents(new VideoSignEventsCallback() {
                @Override
                public void onCurrentUserChanged(CbTangUser currentUser) {
                    // The sign tip is shown only when the user being signed is this user, worded
                    // by whether this user's audio is open; for anyone else it is removed.
                    if (currentUser != null && getMyself() != null
                            && getMyself().getUserId() == currentUser.getUserId()) {
                        updateVideoSignTip(true, getMyself().isAudioOpen());
                    } else {
                        updateVideoSignTip(false, true);
                    }
                }
            });
        }
    }

    /**
     * Shown when a desktop sharer tries to move to phone audio. The negative button keeps sharing;
     * the positive one stops the share and then continues exactly like the VoIP-to-phone branch of
     * the switch button.
     */
    private void showDesktopShowingAlert() {
        new QsAlertDialog.Builder(getActivity())
                .setTitle("")
                .setMessage(
                        TangSdkApp.getAppContext().getString(
                                R.string.gnet_share_screen_disable_change_audio))
                .setNegativeButton(
                        TangSdkApp.getAppContext().getString(R.string.gnet_alert_dialog_confirm),
                        new DialogInterface.OnClickListener() {
                            @SensorsDataInstrumented
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                LogUtil.i(TAG, "not stop share");
                                dialog.dismiss();
                                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                            }
                        })
                .setPositiveButton(
                        TangSdkApp.getAppContext().getString(R.string.gnet_meeting_audio_change_mobile),
                        new DialogInterface.OnClickListener() {
                            @SensorsDataInstrumented
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                LogUtil.i(TAG, "stop share and change audio to pstn");
                                mPresenter.stopShareDesktop();
                                if (TangSdkApp.getmCmdLine().isCallIn()) {
                                    mPresenter.callin();
                                } else {
                                    showExchangePhoneMenu();
                                    mPresenter.setCallMode(1);
                                }
                                dialog.dismiss();
                                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                            }
                        }).create().show();
    }

    /**
     * Removing before posting leaves a single pending hide, due 3 s from now.
     */
    private void resetDelayHideBar() {
        handler.removeCallbacks(hideBarRunnable);
        delayHideBar();
    }

    /**
     * Gate for starting or stopping this user's video. While sharing it checks monitor mode, host
     * control and sync mode before stopping. Before starting it checks, in order: conference size
     * limit, share role, host control (skipped when the request comes from the video control
     * panel), monitor mode, a faulty hardware camera, and then the camera permission.
     */
    private void doVideoBtnClick(boolean fromVideoCtrlPanel) {
        LogUtil.i(TAG, "--> video btn clicked");
        // Offline clicks are dropped before the bar timer is touched.
        if (isNetDisconnected) {
            return;
        }

        resetDelayHideBar();
        hideVideoTip();

        // getMyself must return a user here; this method has no null check.
        if (getMyself().isVideoShare()) {
            if (SyncService.get().isMonitorOn()) {
                QsToast.show(getActivity(), getString(R.string.gnet_monitor_stopshare));
            } else if (SyncService.get().isHostControl() && !getMyself().isRoleMaster()) {
                QsToast.showLastShort(
                        getActivity(),
                        TangSdkApp.getAppContext().getString(
                                R.string.gnet_video_control_close_disabled));
            } else if (SyncService.get().isSyncOn()) {
                mPresenter.onSyncVideoBtnClick(userListPresenter.getUserById(getMyself().getUserId()));
            } else {
                mPresenter.stopShareMyVideo();
            }
        } else {
            // In a conference at its maximum, only the main speaker may open video.
            if (TangSdkApp.getmCmdLine().isMax() && !getMyself().isRoleMainSpeaker()) {
                showAlert(getString(R.string.gnet_video_conf_max));
                return;
            }
            // Without a started control session, a user who is not in their own conference needs
            // the share-video role or the main-speaker role.
            if (!ControlService.getService().isControlStarted()
                    && !TangSdkApp.getmCmdLine().isMyConf()
                    && !getMyself().hasShareVideoRole() && !getMyself().isRoleMainSpeaker()) {
                LogUtil.i(TAG, "--> user has no role to share video");
                showAlert(getString(R.string.gnet_share_video_disable));
                return;
            }
            if (!fromVideoCtrlPanel && SyncService.get().isHostControl() && !getMyself().isRoleMaster()) {
                QsToast.show(getActivity(), getString(R.string.gnet_video_control_open_disabled));
                return;
            }

            if (SyncService.get().isMonitorOn()) {
                QsToast.show(getActivity(), getString(R.string.gnet_monitor_startshare));
                return;
            }

            // FAULT means the hardware camera is offline; the tap opens the hardware menu to
            // reconnect or rescan instead of starting video.
            if (videoBtn.getState() == BottomMenuItem.STATE.FAULT) {
                hardwarePopupMenu.showMenu();
                return;
            }

            PermissionManager.checkCameraPermission(getActivity(), new TangCallback<Boolean>() {
                @Override
                public void onCallback(BaseResp<Boolean> resp) {
                    if (resp.getData()) {
                        // Under sync or control, video first goes through a preview: with sync the
                        // preview carries a message, with control none. Otherwise video starts
                        // straight away and is recorded as opened by hand.
                        if (SyncService.get().isSyncOn()) {
                            previewVideoBeforeShare(getString(R.string.gnet_sync_start_preview), true, false);
                        } else if (ControlService.getService().isControlStarted()) {
                            previewVideoBeforeShare("", true, false);
                        } else {
                            if (mPresenter != null) {
                                mPresenter.startShareMyViedo();
                                mPresenter.addManualVideo(getMyself().getUserId());
                            }
                        }
                    } else {
                        showPermissionAlert(getString(R.string.gnet_meeting_camera_error));
                    }
                }
            });

        }
    }

    /**
     * Runs only for the host (master role). The countdown is set up in a posted runnable, so it
     * runs after the current main-thread work, and only when the secondary data reports the
     * product status value it checks.
     */
    @Override
    public void checkCountDown() {
        if (getMyself() != null && getMyself().isRoleMaster()) {
            countDownTextView.setListener(new CountDownService(this));
            handler.post(new Runnable() {
                @Override
                public void run() {
                    SecondaryDataResp resp = MeetingContext.context().getSecondaryData();
                    if (resp != null && resp.getHostProductStatus() == 61) {
                        countDownTextView.setVisibility(View.VISIBLE);
                        // The free-meeting limit arrives in minutes and is passed on in seconds,
                        // minutes times 60.
                        countDownTextView.setFreeConfCountdownMin(resp.getFreeConfCountdownMin() * 60);
                        countDownTextView.setChargeCountdownSec(resp.getChargeCountdownSec());
                        long timeDiff = 0;
                        // Time since the secondary data was fetched, truncated to whole seconds,
                        // is taken off so the countdown matches real time. If it was fetched 2.5 s
                        // ago, now is 2500 and timeDiff becomes 2000.
                        if (MeetingContext.context().getSecondaryDataTime() > 0) {
                            long now = System.currentTimeMillis() - MeetingContext.context().getSecondaryDataTime();
                            if (now > 0) {
                                timeDiff = (now / 1000) * 1000;
                            }
                            LogUtil.i(TAG, "timeDiff : " + timeDiff);
                        }
                        // Remaining milliseconds are end time minus server time, both in seconds
                        // times 1000, minus timeDiff. With the end 1000 s after server time and
                        // timeDiff 2000, the countdown starts at 998000 ms.
                        countDownTextView.startCountDown((resp.getEndUnixTime()) * 1000L - resp.getServerUnixTime() * 1000L - timeDiff);
                    }
                }
            });
        }

    }

    @Override
    public void cancelCountDown() {
        releaseFreeAccountCountDown();
    }

    /**
     * Only a visible countdown is detached and cancelled here; closePage cancels it whatever its
     * visibility.
     */
    private void releaseFreeAccountCountDown() {
        if (countDownTextView != null && countDownTextView.getVisibility() == View.VISIBLE) {
            countDownTextView.setListener(null);
            countDownTextView.setVisibility(View.GONE);
            countDownTextView.cancelCountDown();
        }
    }

    /**
     * Starts the media-count observers, the host countdown and the market check together.
     */
    public void onAudioAnimClosed() {
        observeMediaCountChange();
        checkCountDown();
        MarketService.getInstance().checkMarket();
    }

    /**
     * Both observers are bound to this fragment's lifecycle and added anew on each call, from
     * onAudioAnimClosed and onMediaRestore. The first drives the bars and user list; the second
     * drives pool visibility and screen orientation.
     */
    private void observeMediaCountChange() {
        poolViewModel.getMediaCountLiveData().observe(this, new android.arch.lifecycle.Observer<MediaCountChange>() {
            @Override
            public void onChanged(@Nullable MediaCountChange mediaCountChange) {
                if (mediaCountChange != null) {
                    onVideoCountChanged(mediaCountChange.oldSize, mediaCountChange.newSize);
                }
            }
        });
        poolViewModel.getPoolMediaCountLiveData().observe(this, new android.arch.lifecycle.Observer<MediaCountChange>() {
            @Override
            public void onChanged(@Nullable MediaCountChange poolMediaCountChange) {
                if (poolMediaCountChange != null) {
                    LogUtil.i(TAG, "media count changed: " + poolMediaCountChange.oldSize + " -> " + poolMediaCountChange.newSize);
                    // If any pool media exists the pool is shown, and a share instance forces
                    // sensor landscape while other media leaves orientation free; with no media
                    // the pool hides and the screen locks to portrait.
                    if (poolMediaCountChange.newSize > 0) {
                        updatePoolContainerVisible(true);
                        if (RoomService.getService().getPoolService().containShareInstance()) {
                            mContext.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                        } else {
                            mContext.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                        }
                    } else {
                        updatePoolContainerVisible(false);
                        mContext.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    }
                }
            }
        });
    }

    @Override
    public void onMediaRestore() {
        observeMediaCountChange();
    }

    /**
     * The order matters: getViews fills the fields, initAnimations needs those views and the bar
     * heights from onCreate, setViewsValue and setListeners use both. A retained fragment can
     * create its view more than once, hence the EventBus registration check and the unregister
     * before registering the online-service receiver.
     */
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mRootView = (RelativeLayout) inflater.inflate(R.layout.gnet_fragment_meeting, container,
                false);
        getViews();
        initAnimations();
        setViewsValue();
        setListeners();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        OnlineServiceManager.unRegister(onlineServiceReceiver);
        OnlineServiceManager.registerOnMeeting(onlineServiceReceiver);
        return mRootView;
    }

    /**
     * Pairs of animators for the bars and the countdown text. The shared end listener snaps every
     * translation to its final value and flips isBarShowing, so the state changes only once an
     * animation has fully finished.
     */
    private void initAnimations() {
        animators[0] = initAnimator(mTopBar, "translationY", 0, -barHeight);
        animators[1] = initAnimator(mBottomBar, "translationY", 0, bottomBarHeight);
        animators[2] = initAnimator(mTopBar, "translationY", -barHeight, 0);
        animators[3] = initAnimator(mBottomBar, "translationY", bottomBarHeight, 0);
        animators[4] = initAnimator(countDownTextView, "translationY", 0, bottomBarHeight);
        animators[5] = initAnimator(countDownTextView, "translationY", bottomBarHeight, 0);
        AnimatorListenerAdapter listener = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (animation == animators[0]) {// top and bottom out
                    isBarShowing = false;
                    mTopBar.setTranslationY(-barHeight);
                    mBottomBar.setTranslationY(bottomBarHeight);
                    countDownTextView.setTranslationY(bottomBarHeight);
                } else if (animation == animators[2]) {// top and bottom in
                    isBarShowing = true;
                    mTopBar.setTranslationY(0);
                    mBottomBar.setTranslationY(0);
                    countDownTextView.setTranslationY(0);
                }
            }
        };
        animators[0].addListener(listener);
        animators[2].addListener(listener);
    }

    /**
     * 300 ms with deceleration; the values are the from and to translations in pixels.
     */
    private ObjectAnimator initAnimator(View target, String propertyName, float... values) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, propertyName, values);
        animator.setDuration(300);
        animator.setInterpolator(new DecelerateInterpolator());
        return animator;
    }

    /**
     * Showing also schedules an auto-hide 3 s later; hiding happens at once.
     */
    public void toggleBar() {
        if (!isBarShowing) {
            showBar();
            delayHideBar();
        } else {
            hideBar();
        }
    }

    /**
     * Posts without removing an earlier post; callers that need a single pending hide use
     * resetDelayHideBar or resetHideBar.
     */
    private void delayHideBar() {
        handler.postDelayed(hideBarRunnable, 3000);
    }

    public void resetHideBar() {
        handler.removeCallbacks(hideBarRunnable);
        handler.postDelayed(hideBarRunnable, 3000);
    }

    /**
     * The bars are never hidden while the pool holds no media, since there is nothing behind them.
     * The animators start only when neither the in nor the out animation is running, so two
     * animations never fight over the same views.
     */
    private void hideBar() {
        if (poolViewModel.getCurrentMediaCount() <= 0) {
            return;
        }

        if (!animators[0].isRunning() && !animators[2].isRunning()) {
            animators[0].start();
            animators[1].start();
            animators[4].start();//countdowntext view
            onBarVisibleChanged(false);
            updateBarAnchorView(false);
        }
    }

    /**
     * Cancels a pending auto-hide. Nothing happens while the in-animation runs or while
     * isBarShowing is still true, which includes the whole of a hide animation, so a show request
     * during a hide is dropped.
     */
    public void showBar() {
        if (animators[2] != null && !animators[2].isRunning() && !isBarShowing) {
            handler.removeCallbacks(hideBarRunnable);
            animators[2].start();
            animators[3].start();
            animators[5].start();
            onBarVisibleChanged(true);
            updateBarAnchorView(true);
        }
    }

    /**
     * The video-tip container follows the bars, and the pool service is told so it can adjust its
     * own layout.
     */
    private void onBarVisibleChanged(boolean visible) {
        if (visible) {
            mVideoTipCtn.setVisibility(View.VISIBLE);
        } else {
            mVideoTipCtn.setVisibility(View.GONE);
        }
        RoomService.getService().getPoolService().updateMeetingBarVisible(visible);
    }

    /**
     * Going from no media to some closes the user list once (tracked by closed), schedules the bar
     * hide and removes the video tip; going back to none cancels the hide and brings the bars
     * back.
     */
    public void onVideoCountChanged(int oldCount, int newCount) {
        if (oldCount == 0 && newCount > 0) {// from 0 to 1
            if (!closed) {
                mContext.closeUserList(true);
                closed = true;
            }
            delayHideBar();
            hideVideoTip();
        }
        if (oldCount > 0 && newCount == 0) {// from 1 to 0
            handler.removeCallbacks(hideBarRunnable);
            showBar();
        }

        if (newCount > 0) {
            // The paging hint is stored in SharedUtils, so it is shown once for the install, and
            // only when the pool actually has a next page.
            boolean hasShowViewPageTip = (Boolean) SharedUtils.get("hasShowViewPageTip", false);
            if (!hasShowViewPageTip) {
                RoomService service = RoomService.getService();
                if (service.getPoolService().canLoadNextPage()) {
                    SharedUtils.put("hasShowViewPageTip", true);
                    viewPageTip.show();
                }
            }
        }
    }

    @Override
    public void showVideoTip(boolean showBottom) {

        // With video turned off in config, both tip pairs are hidden whichever side was requested.
        if (!TangSdkApp.getQsConfig().videoEnabled()) {
            mShowVideoTipTop.setVisibility(View.GONE);
            mShowVideoTipTopArr.setVisibility(View.GONE);
            mShowVideoTipBottom.setVisibility(View.GONE);
            mShowVideoTipBottomArr.setVisibility(View.GONE);
            return;
        }

        if (showBottom) {
            mShowVideoTipTop.setVisibility(View.GONE);
            mShowVideoTipTopArr.setVisibility(View.GONE);
            mShowVideoTipBottom.setVisibility(View.VISIBLE);
            mShowVideoTipBottomArr.setVisibility(View.VISIBLE);
        } else {
            mShowVideoTipBottom.setVisibility(View.GONE);
            mShowVideoTipBottomArr.setVisibility(View.GONE);
            mShowVideoTipTop.setVisibility(View.VISIBLE);
            mShowVideoTipTopArr.setVisibility(View.VISIBLE);
        }

        // Must run after the visibilities change, because updateNoShareTip decides its text from
        // them.
        updateNoShareTip();
    }

    /**
     * Hides both tip pairs and refreshes the no-share tip, which depends on their visibility.
     */
    @Override
    public void hideVideoTip() {
        mShowVideoTipBottom.setVisibility(View.GONE);
        mShowVideoTipBottomArr.setVisibility(View.GONE);
        mShowVideoTipTop.setVisibility(View.GONE);
        mShowVideoTipTopArr.setVisibility(View.GONE);
        updateNoShareTip();
    }

    /**
     * The placeholder text shows only when neither video tip is visible and the user has the
     * common role or a roles value of exactly 4. Otherwise the text goes INVISIBLE, keeping its
     * space, and the logo image replaces the placeholder image.
     */
    private void updateNoShareTip() {
        final TextView text = (TextView) mRootView.findViewById(R.id.no_share_text);

        if (mShowVideoTipTop.getVisibility() == View.GONE
                && mShowVideoTipBottom.getVisibility() == View.GONE
                && getMyself() != null
                && (getMyself().isRoleCommon() || getMyself().getRoles() == 4L)) {
            mRootView.findViewById(R.id.no_share_text).setVisibility(View.VISIBLE);
            ((ImageView) (mRootView.findViewById(R.id.no_share_img))).setImageDrawable(ContextCompat
                    .getDrawable(getActivity(), R.drawable.gnet_ic_no_share_img));
        } else {
            mRootView.findViewById(R.id.no_share_text).setVisibility(View.INVISIBLE);
            ((ImageView) (mRootView.findViewById(R.id.no_share_img))).setImageDrawable(ContextCompat
                    .getDrawable(getActivity(), R.drawable.gnet_logo_bg));
        }
        // Under a started control session the text names speech or sync mode; if the session is in
        // neither mode the text is left as it was.
        if (ControlService.getService().isControlStarted()) {
            if (ControlService.getService().isSpeechMode()) {
                text.setText(R.string.gnet_no_share_for_speech_mode);
            } else if (ControlService.getService().isSyncMode()) {
                text.setText(R.string.gnet_no_share_for_sync_mode);
            }
        } else {
            text.setText(R.string.gnet_meeting_no_share_text);
        }
    }

    private void hidePhoneCallErrTip() {
        // The shared hide timer is removed only while it belongs to the phone call error tip.
        if (mTipPhoneCallErrText.getVisibility() == View.VISIBLE) {
            mTipPhoneCallErrText.setVisibility(View.GONE);
            handler.removeCallbacks(hideTipRunnable);
        }
    }

    /**
     * Clicks are ignored when there is no conference user, and analytics still records them. Every
     * handled click clears a visible phone-call error tip first. Mute, user-list, exit and
     * warning-tip clicks are told apart by view id.
     */
    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (MainBusiness.getInstance().getconfMyUser() == null) {
            LogUtil.e(TAG, "**** conference is null ****");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        hidePhoneCallErrTip();
        if (id == R.id.meeting_mute_btn) {
            // Mute clicks are ignored while offline.
            if (!isNetDisconnected) {
                if (MainBusiness.getInstance().getconfMyUser().isAudioOpen()) {
                    CbTangUser u = getMyself();
                    LogUtil.i(TAG, "---> onMuteItemClick");
                    if (u.isAudioOpen()) {
                        if (u.isAudioMute()) {
                            // Unmuting is allowed when private voice is permitted, the host has
                            // joined, or this user is not on phone audio; a phone user with none
                            // of these gets the all-muted alert.
                            if (TangSdkApp.getmCmdLine().isAllowPV() || MainBusiness.getInstance().isHostJoined() || !u.isAudioPstn()) {
                                if (ControlService.getService().isMasterControl()) {
                                    LogUtil.i(TAG, "control service, is controlling");
                                    // Under master control, unmuting is blocked only when all five
                                    // conditions hold at once: muted by the host, unmute disabled,
                                    // no speak role, not the main room, not the main speaker.
                                    // Dropping any one of them lets the unmute through.
                                    if (u.isAudioMuteByHost()
                                            && !ControlService.getService().unMuteEnabled()
                                            && !u.hasSpeakRole()
                                            && !ControlService.getService().isMainRoom()
                                            && !u.isRoleMainSpeaker()) {
                                        LogUtil.i(TAG, "control service, unmute not allowed");
                                        showMuteTip();
                                    } else {
                                        LogUtil.i(TAG, "control service, unmute allowed");
                                        MainBusiness.getInstance().unMuteUser(u.getUserId());
                                    }
                                } else {
                                    // Without master control, unmuting is blocked for a host-muted
                                    // user outside their own conference who is not the main
                                    // speaker and lacks the unmute role.
                                    if (!TangSdkApp.getmCmdLine().isMyConf() && !u.isRoleMainSpeaker() && u.isAudioMuteByHost() && !u.hasUnmuteRole()) {
                                        LogUtil.i(TAG, "unmute not allowed");
                                        showMuteTip();
                                    } else {
                                        LogUtil.i(TAG, "---> unmute myself");
                                        MainBusiness.getInstance().unMuteUser(u.getUserId());
                                    }

                                }
                            } else {
                                showAlert(TangSdkApp.getAppContext().getString(R.string.gnet_mute_all_muted));
                                // The early return would skip the tracking call at the end, so it
                                // is made here too.
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                return;
                            }
                        } else {
                            LogUtil.i(TAG, "---> mute user:" + u.getUserId());
                            MainBusiness.getInstance().muteUser(u.getUserId());
                        }
                    }
                } else {
                    // With no audio open, the audio chooser is refused during an active phone call
                    // (CALL_STATE_OFFHOOK); otherwise it opens and call mode 2 is recorded.
                    if (mContext.getCurrentPhoneState() == TelephonyManager.CALL_STATE_OFFHOOK) {
                        AlertManager.getInstance().showToast(
                                getString(R.string.gnet_choose_audio_disabled));
                    } else {
                        mContext.showAudioChoose(false, "");
                        mPresenter.setCallMode(2);
                    }
                }
            }
        } else if (id == R.id.meeting_user_list_btn) {
            mPresenter.openUserList();
            hideVideoTip();
        } else if (id == R.id.meeting_exit_meeting_btn) {
            ((MeetingActivity) getActivity()).showExitMeetingMenu();
        } else if (id == R.id.tip_warning) {
            // A tap on the network warning starts reconnecting, or opens the disconnect screen if
            // retries are already running.
            reconnect();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Picks the reason to show: a muted conference with hand-up enabled suggests raising a hand, a
     * muted conference without it reports all muted, and anything else reports a host mute.
     */
    private void showMuteTip() {
        if (MainBusiness.getInstance().isConferMute()) {
            if (MainBusiness.getInstance().isHandupEnabled()) {
                showAlert(TangSdkApp.getAppContext().getString(
                        R.string.gnet_master_control_handup_tip));
            } else {
                showAlert(TangSdkApp.getAppContext().getString(R.string.gnet_mute_all_muted));
            }
        } else {
            showAlert(TangSdkApp.getAppContext().getString(R.string.gnet_mute_by_host));
        }
    }

    @Override
    public void reconnect() {
        if (!isReconnecting) {
            LogUtil.i(TAG, "click warning tip, reconnect conf");
            tryReconncet();
        } else {
            Intent intent = new Intent(getActivity(), NetDisconnectActivity.class);
            getActivity().startActivity(intent);
        }
    }

    /**
     * Synchronized so that two triggers cannot start two retry chains. Pending retries are
     * cancelled and a fresh runnable with count zero replaces them; the first attempt runs at
     * once, or 3 s later if a retry chain was already running. The warning then reads
     * "connecting".
     */
    private void tryReconncet() {

        synchronized (this) {
            LogUtil.i(TAG, "try reconnect");
            handler.removeCallbacks(reconnectingRunnable);
            reconnectingRunnable = new ReconnectingRunnable();
            if (isReconnecting) {
                handler.postDelayed(reconnectingRunnable, 3000);
            } else {
                handler.post(reconnectingRunnable);
            }
            updateTipWarning(true);
            isReconnecting = true;
        }

    }

    /**
     * A network that comes back restarts reconnecting only if the meeting is disconnected and no
     * retry chain is running.
     */
    public void onConnectionChanged(boolean available) {
        LogUtil.i(TAG, "---> network connection\uff1a" + available);
        if (available && isNetDisconnected && !isReconnecting) {
            tryReconncet();
        }
    }

    /**
     * Back is consumed only to close the phone menu; false lets the activity handle it.
     */
    public boolean onBackPressed() {
        if (exchangePhonePopupMenu.isVisible()) {
            exchangePhonePopupMenu.hide();
            return true;
        }
        return false;
    }

    public void showExchangePhoneMenu() {
        // A second call while the menu is visible closes it, so the same action toggles it.
        if (exchangePhonePopupMenu.getVisibility() == View.VISIBLE) {
            exchangePhonePopupMenu.hide();
            return;
        }
        LogUtil.i(TAG, "--> showExchangePhoneMenu()");
        CbTangUser user = getMyself();
        String userPhone = user.getMobile();
        String tempPhone = ConferenceContext.getInstance().getTempPhone();
        String secondPhone = ConferenceContext.getInstance().getTempSecondPhone();
        LogUtil.i(TAG, "temp phone:" + tempPhone + ", second phone:" + secondPhone);
        if (TextUtils.isEmpty(userPhone) && TextUtils.isEmpty(tempPhone)) {// no number known, ask for one
            Intent intent = new Intent(getActivity(), PhoneCallActivity.class);
            intent.putExtra("TYPE", 1);
            startActivityForResult(intent, callReqCode);
        } else {
            // The profile mobile is offered only when it equals the temporary phone; otherwise its
            // slot is blank. With mobile "A" and temp "B", the menu gets {"", "B", second phone}.
            if (!TextUtils.equals(userPhone, tempPhone)) {
                userPhone = "";
            }
            exchangePhonePopupMenu.showMenu(new String[]{userPhone, tempPhone, secondPhone});
        }
    }

    /**
     * The text is set only while attached, since getString needs a context; with the list layout
     * enabled the same message also goes to the user list.
     */
    private void updateTipWarning(boolean isConnecting) {
        if (isAdded()) {
            if (isConnecting) {
                mTipWarning.setText(getString(R.string.gnet_meeting_network_connecting));
            } else {
                mTipWarning.setText(getString(R.string.gnet_meeting_network_error));
            }
        }

        if (TangSdkApp.getQsConfig().listLayoutEnabled()) {
            if (isConnecting) {
                userListPresenter.showErrorTip(getString(R.string.gnet_meeting_network_connecting));
            } else {
                userListPresenter.showErrorTip(getString(R.string.gnet_meeting_network_error));
            }
        }

    }

    /**
     * Recomputes every bottom button from the live conference user; with no such user nothing
     * changes. The audio part runs first, then video, then desktop share, then the pointer, and
     * last the tip arrow.
     */
    @Override
    public void updateAudioBtnAndMenu(CbTangUser.PropertyChangeType type) {
        CbTangUser user = MainBusiness.getInstance().getconfMyUser();
        if (user == null)
            return;
        if (user.isAudioOpen()) {
            // The switch button shows when audio type selection is 0, or for a trial user in their
            // own conference; for VoIP it is also forced visible when phone audio is offered.
            if (TangSdkApp.getmCmdLine().checkAudioSelectType() == 0 || (LoginContext.getInstance().isTrailUser() && TangSdkApp.getmCmdLine().isMyConf())) {
                switchAudioBtn.setVisibility(View.VISIBLE);
            } else {
                switchAudioBtn.setVisibility(View.GONE);
            }
            if (user.isAudioMute()) {
                if (user.isAudioVoip()) {
                    muteBtn.setState(BottomMenuItem.STATE.VOIP_MUTE_ON);
                } else {
                    muteBtn.setState(BottomMenuItem.STATE.PSTN_MUTE_ON);
                }

                // Hand-up is offered only while muted, when hand-up is enabled and the user has no
                // speak role; unmuted users never see it.
                if (MainBusiness.getInstance().isHandupEnabled() && !getMyself().hasSpeakRole()) {
                    handupItem.setVisibility(View.VISIBLE);
                    handupItem.setState(BottomMenuItem.STATE.ENABLE);
                } else {
                    handupItem.setVisibility(View.GONE);
                }

            } else {
                if (user.isAudioVoip()) {
                    muteBtn.setState(BottomMenuItem.STATE.VOIP_MUTE_OFF);
                } else {
                    muteBtn.setState(BottomMenuItem.STATE.PSTN_MUTE_OFF);
                }
                handupItem.setVisibility(View.GONE);
            }
            if (user.isAudioVoip()) {
                if (TangSdkApp.getmCmdLine().isShowPstn()) {
                    switchAudioBtn.setVisibility(View.VISIBLE);
                }
                switchAudioBtn.setState(BottomMenuItem.STATE.VOIP);
            } else if (user.isAudioPstn()) {
                switchAudioBtn.setState(BottomMenuItem.STATE.PSTN);
            }
        } else {
            switchAudioBtn.setVisibility(View.GONE);
            muteBtn.setState(BottomMenuItem.STATE.NONE);
            handupItem.setState(BottomMenuItem.STATE.DISABLE);
        }


        if (user.isVideoShare()) {
            videoBtn.setState(BottomMenuItem.STATE.ON);
        } else {
            // Without video, the button is NONE (not allowed) at the conference size limit for
            // non-main-speakers, or outside one's own conference without the share role; otherwise
            // OFF.
            if (TangSdkApp.getmCmdLine().isMax() && !user.isRoleMainSpeaker()) {
                videoBtn.setState(BottomMenuItem.STATE.NONE);
            } else if (!TangSdkApp.getmCmdLine().isMyConf() && !user.hasShareVideoRole() && !user.isRoleMainSpeaker()) {
                videoBtn.setState(BottomMenuItem.STATE.NONE);
            } else {
                videoBtn.setState(BottomMenuItem.STATE.OFF);
            }

            // An offline hardware camera overrides the previous state with FAULT, which the video
            // click turns into the hardware menu.
            if (TangInterface.isJoinHardware() && isCameraOffline) {
                videoBtn.setState(BottomMenuItem.STATE.FAULT);
            }
        }

        // Desktop share needs the config flag, Lollipop or later for screen capture, and the
        // main-speaker role; its state follows this user's own sharing.
        if (TangSdkApp.getQsConfig().phoneDesktopEnabled() && AndroidVersion.hasLollipop() && user.isRoleMainSpeaker()) {
            shareDesktopBtn.setVisibility(View.VISIBLE);
            if (MainBusiness.getInstance().isMyDesktopSharing()) {
                shareDesktopBtn.setState(BottomMenuItem.STATE.ON);
            } else {
                shareDesktopBtn.setState(BottomMenuItem.STATE.OFF);
            }
        } else {
            shareDesktopBtn.setVisibility(View.GONE);
        }

        // The share pointer belongs only to this user's own desktop share.
        if (!MainBusiness.getInstance().isMyDesktopSharing()) {
            hideSharePointer();
        }

        if (type == CbTangUser.PropertyChangeType.chgUserRoles) {
            updateNoShareTip();
        }

        updateTipPos();

    }

    private void updateTipPos() {
        // Puts the arrow's left margin at the video button's centre: a button at left 300 and 120
        // wide gives 360.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mShowVideoTipBottomArr.getLayoutParams();
        params.setMargins(
                videoBtn.getLeft() + videoBtn.getWidth() / 2,
                0, 0, 0
        );
        mShowVideoTipBottomArr.setLayoutParams(params);
    }

    /**
     * The orientation is kept for the camera's rotation in previews; bars are shown with a fresh 3
     * s hide, and the video-sign arrow is realigned to the moved mute button.
     */
    public void onOrientationChanged(int orientation) {
        currentOrientation = orientation;

        updateScreenSize();
        showBar();
        resetDelayHideBar();

        updateVideoSignTipArrow();
    }

    /**
     * Display size in pixels, read in initData and updateScreenSize; used to clamp the pointer and
     * to find the bottom bar's edge.
     */
    int screenHeight, screenWidth;

    private void updateScreenSize() {
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
    }

    /**
     * Nothing is shown while offline or while a phone-call error tip is visible, so that error
     * cannot be overwritten. Every banner is cleared before the new one appears.
     */
    @Override
    public void showTip(int type, String message) {
        if (isNetDisconnected || mTipPhoneCallErrText.getVisibility() == View.VISIBLE)
            return;
        mTipNormalText.setVisibility(View.GONE);
        mTipWarning.setVisibility(View.GONE);
        mSpeakingList.setVisibility(View.GONE);
        mTipPhoneCallErrText.setVisibility(View.GONE);
        // Types 0, 1 and 3 show normal text for 3 s; 2 shows the speaking list with no timer of
        // its own, an empty message hiding it; 4 shows the warning and cancels the timer so it
        // stays; 5 shows a phone error for 10 s; 6 for 3 s. Other types only clear the banner.
        switch (type) {
            case 0:
            case 1:
            case 3: {
                mTipNormalText.setVisibility(View.VISIBLE);
                mTipNormalText.setText(message);
                handler.removeCallbacks(hideTipRunnable);
                handler.postDelayed(hideTipRunnable, 3000);
                break;
            }
            // No timer is posted, but a hide still pending from an earlier tip also hides the
            // speaking list when it fires.
            case 2: {
                if ("".equals(message)) {
                    mSpeakingList.setVisibility(View.GONE);
                } else {
                    mSpeakingList.setVisibility(View.VISIBLE);
                    mSpeakingList.setText(message);
                }
                break;
            }
            case 4: {
                mTipWarning.setVisibility(View.VISIBLE);
                handler.removeCallbacks(hideTipRunnable);
                if (TangSdkApp.getQsConfig().listLayoutEnabled()) {
                    userListPresenter.showErrorTip("");
                }
                break;
            }
            case 5: {
                mTipPhoneCallErrText.setVisibility(View.VISIBLE);
                mTipPhoneCallErrText.setText(message);
                handler.removeCallbacks(hideTipRunnable);
                handler.postDelayed(hideTipRunnable, 10000);
                break;
            }
            case 6: {
                mTipPhoneCallErrText.setText(message);
                mTipPhoneCallErrText.setVisibility(View.VISIBLE);
                handler.removeCallbacks(hideTipRunnable);
                handler.postDelayed(hideTipRunnable, 3000);
                break;
            }
        }
    }

    /**
     * A remote desktop share someone else is running stops being viewed here; this user's own
     * share is left running. removeCallbacksAndMessages(null) drops every pending runnable, the
     * tip timer included.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.i(TAG, "--> MeetingFragment onDestroy()");
        if (MainBusiness.getInstance().isDesktopSharing()
                && !MainBusiness.getInstance().isMyDesktopSharing()) {
            LogUtil.i(TAG, "stopDesktopView when meetingFragment be accidental destruction");
            MainBusiness.getInstance().stopDesktopView();
        }
        releaseFreeAccountCountDown();
        handler.removeCallbacks(hideTipRunnable);
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        if (syncModeObserver != null) {
            ControlService.getService().unObserveSyncModeChange(syncModeObserver);
        }
        celluarNetworkTip = null;

    }

    /**
     * Unknown user ids are ignored; otherwise the user's video flag is set and its list row
     * refreshed.
     */
    public void onViewStatusChanged(long userId, boolean started) {
        CbTangUser user = userListPresenter.getUserById(userId);
        if (user == null) {
            return;
        }

        user.setShowVideo(started);
        userListPresenter.notifyDataChanged(userId);
    }

    /**
     * Full teardown for leaving the meeting. Sticky chat events are removed so a later EventBus
     * registration does not replay an old unread dot. After this mPresenter and userListPresenter
     * are null, and handler callbacks, pointer fade and countdown are cancelled before the
     * activity and the sync and video-sign managers release their own state.
     */
    @Override
    public void closePage() {
        poolContainer.release();

        EventBus.getDefault().removeStickyEvent(NewMessageEvent.class);
        EventBus.getDefault().removeStickyEvent(NewAllMessageEvent.class);
        OnlineServiceManager.unRegister(onlineServiceReceiver);
        if (mPresenter != null) {
            mPresenter.stop();
            mPresenter = null;
        }
        releaseBroadcastReceivers();
        userListPresenter = null;
        MainBusiness.getInstance().setMeetingPresenter(null);
        MainBusiness.getInstance().setUserListPresenter(null);
        handler.removeCallbacksAndMessages(null);
        if (pointer != null) {
            pointer.removeCallbacks(noOpRunnable);
        }
        if (countDownTextView != null) {
            countDownTextView.cancelCountDown();
        }
        mContext.releaseResources();
        SyncService.get().release();
        VideoSignManager.getManager().release();
    }

    @Override
    public void setPresenter(MeetingContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Skipped once the fragment is detached and getActivity() returns null.
     */
    @Override
    public void changeScreenOrientation(int orientation) {
        MeetingActivity activity = (MeetingActivity) getActivity();
        if (activity != null) {
            activity.setRequestedOrientation(orientation);
        }
    }

    /**
     * A conference-full error gets its own dialog; any other error goes to the activity's audio
     * chooser.
     */
    @Override
    public void showAudioChoose(boolean showWarningIcon, String errorMsg) {
        LogUtil.i(TAG, "--> showAudioChoose, isWarning=" + showWarningIcon + ", errMsg=" + errorMsg);
        if (SessionError.isConfFull(errorMsg)) {
            showConfFullDialog();
        } else {
            mContext.showAudioChoose(showWarningIcon, errorMsg);
        }
    }

    @Override
    public void showConfFullDialog() {
        QsAlertDialog.Builder builder = new QsAlertDialog.Builder(getActivity());
        // The switch-to-VoIP button is offered only when VoIP is enabled; either way the dialog
        // has a confirm button that only dismisses it.
        if (TangSdkApp.getmCmdLine().isShowVoip()) {
            builder.setMessage(getString(R.string.gnet_no_vacancy_content_by_voip));
            builder.setPositiveButton(getString(R.string.gnet_meeting_audio_change_net_voice),
                    new DialogInterface.OnClickListener() {

                        @SensorsDataInstrumented
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                            mContext.onVoipClicked();
                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                        }
                    });
        } else {
            builder.setMessage(getString(R.string.gnet_no_vacancy_content_no_voip));
        }
        builder.setNegativeButton(getString(R.string.gnet_alert_dialog_sure),
                new DialogInterface.OnClickListener() {
                    @SensorsDataInstrumented
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                });
        builder.create().show();
    }

    /**
     * The content argument is not used; the title travels in an EndMeetingEvent, which endMeeting
     * here turns into the end dialog.
     */
    public void showConfLeftAlert(String title, String content) {
        EventBus.getDefault().post(new EndMeetingEvent(title));
    }

    @Override
    public void showPermissionAlert(String message) {
        // isAlertShowing stops a second permission alert from stacking. Closing the dialog in any
        // way clears it.
        if (isAlertShowing) {
            return;
        }
        QsAlertDialog permissionDialog = new QsAlertDialog.Builder(getActivity())
                .setTitle("")
                .setMessage(message)
                .setPositiveButton(
                        getString(R.string.gnet_meeting_setting),
                        new DialogInterface.OnClickListener() {
                            @SensorsDataInstrumented
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                SystemUtils.gotoPermissionEditPage(getActivity());
                                dialog.dismiss();
                                isAlertShowing = false;
                                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                            }
                        }
                )
                .setNegativeButton(
                        getString(R.string.gnet_meeting_cancel),
                        new DialogInterface.OnClickListener() {
                            @SensorsDataInstrumented
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                isAlertShowing = false;
                                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                            }
                        }
                ).create();
        permissionDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                isAlertShowing = false;
            }
        });
        permissionDialog.show();
        isAlertShowing = true;
    }

    /**
     * -1 means no icon.
     */
    @Override
    public void showTimerAlert(String message) {
        showTimerAlert(message, -1);
    }

    @Override
    public void showTimerAlert(String message, int muteIcon) {
        // While the PSTN animation shows or the meeting status is 0, the alert is queued with
        // addDialog instead of shown; either way it lasts 5 s. Unlike showAlert, this needs a
        // non-null presenter.
        if (pstnChaneShowing || mPresenter.getMeetingStatus() == 0) {
            QsAlert qsAlert = new QsAlert.Builder(getActivity()).setMessage(message).setIcon(muteIcon).create();
            AlertManager.getInstance().addDialog(qsAlert, 5000L);
        } else {
            QsAlert qsAlert = new QsAlert.Builder(getActivity()).setMessage(message).setIcon(muteIcon).create();
            AlertManager.getInstance().showDialog(qsAlert, 5000L);
        }

    }

    @Override
    public boolean showAlert(String message) {
        // Returns false and drops the message while the PSTN animation shows, after the presenter
        // is cleared, or with meeting status 0; otherwise a short toast is shown and true
        // returned.
        if (pstnChaneShowing || mPresenter == null || mPresenter.getMeetingStatus() == 0) {
            return false;
        } else {
            AlertManager.getInstance().showToastShort(message);
        }
        return true;
    }

    @Override
    public void showSelfMuteAlert() {
        // The dialog opens 1 s later and only if still attached; it cannot be cancelled by back or
        // an outside tap, so the user must pick an answer, and "yes" mutes this user.
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                if (getActivity() != null) {
                    QsAlertDialog dialog = new QsAlertDialog.Builder(
                            getActivity())
                            .setTitle("")
                            .setMessage(
                                    TangSdkApp.getAppContext()
                                            .getString(
                                                    R.string.gnet_meeting_people_count_message))
                            .setNegativeButton(
                                    TangSdkApp.getAppContext()
                                            .getString(R.string.gnet_meeting_people_count_no),
                                    new DialogInterface.OnClickListener() {
                                        @SensorsDataInstrumented
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            LogUtil.i(TAG, "showSelfMuteAlert, not mute");
                                            dialog.dismiss();
                                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                                        }
                                    }
                            )
                            .setPositiveButton(
                                    TangSdkApp
                                            .getAppContext()
                                            .getString(R.string.gnet_meeting_people_count_yes),
                                    new DialogInterface.OnClickListener() {
                                        @SensorsDataInstrumented
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            LogUtil.i(TAG, "showSelfMuteAlert, mute clicked");
                                            MainBusiness.getInstance().muteUser(
                                                    getMyself().getUserId());
                                            dialog.dismiss();
                                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                                        }
                                    }
                            ).create();
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setCancelable(false);
                    dialog.show();
                }
            }
        }, 1000);
    }

    @Override
    public void showPstnChanging(String tophone) {
        mContext.showPstnCallingAnim(tophone);
        pstnChaneShowing = true;

    }

    @Override
    public void hidePstnChanging() {
        mContext.hidePstnCallingAnim();
        pstnChaneShowing = false;
    }

    public void setPstnChaneShowing(boolean pstnChaneShowing) {
        this.pstnChaneShowing = pstnChaneShowing;
    }

    /**
     * Showing the cellular tip closes the user list and tells the presenter the network is treated
     * as disconnected.
     */
    public void setCelluarNetworkTipVisible(boolean visible) {
        if (visible) {// show
            celluarNetworkTip.setVisibility(View.VISIBLE);
            mContext.closeUserList(false);
            mPresenter.onNetworkDisconnect();
        } else {
            celluarNetworkTip.setVisibility(View.GONE);
        }

    }

    @Override
    public void onMeetingStateChanged(int newState) {
        switch (newState) {
            // State 2 drops every pending handler task: bar timers, tip timers, reconnect retries
            // and a pending preview end.
            case 2: {
                handler.removeCallbacksAndMessages(null);
                break;
            }
            // A disconnect starts or restarts the retry chain; the next reconnect happens through
            // ReconnectingRunnable.
            case 4: {// disconnected
                isNetDisconnected = true;
                LogUtil.i("tag_net", "--> isWifi:" + NetworkUtil.isWifi(getActivity()) + ", phoneState:" + mContext.getCurrentPhoneState());
                tryReconncet();
                break;
            }
            // On reconnection the flags are cleared, pending retries cancelled and the counter
            // reset so a later disconnect gets a full set of attempts.
            case 5: {// connected again
                if (TangSdkApp.getQsConfig().listLayoutEnabled()) {
                    userListPresenter.hideErrorTip();
                } else {
                    mTipWarning.setVisibility(View.GONE);
                    updateTipWarning(false);
                }
                isNetDisconnected = false;
                isReconnecting = false;
                handler.removeCallbacks(reconnectingRunnable);
                reconnectingRunnable.reset();
                break;
            }
        }

        // The activity is told of every state, handled here or not.
        mContext.onMeetingStateChanged(newState);
    }

    /**
     * Data state 2 while disconnected starts a new round of retries.
     */
    public void onDataStateChanged(int newState) {
        if (newState == 2 && isNetDisconnected) {
            tryReconncet();
        }
    }

    /**
     * On a conference-wide mute, an alert shows unless a control session runs, and after 300 ms
     * the main speaker is unmuted again if muted, so the speaker can keep talking. The help tip is
     * hidden while muted and may be offered again when the mute lifts.
     */
    @Override
    public void onConfMuteStatusChanged(boolean isMute) {
        if (isMute) {
            if (!ControlService.getService().isControlStarted()) {
                showAlert(getString(R.string.gnet_meeting_audio_mute_all));
            }

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    CbTangUser speaker = userListPresenter.getMainSpeaker();
                    if (speaker != null) {
                        if (speaker.isAudioMute()) {
                            LogUtil.i(TAG,
                                    "--> after mute conference, speaker is mute, unmute him");
                            MainBusiness.getInstance().unMuteUser(speaker.getUserId());
                        }
                    }
                }
            }, 300);// delay

            hideOnlineServiceTip();
        } else {
            if (!ControlService.getService().isControlStarted()) {
                showAlert(getString(R.string.gnet_meeting_audio_lifted_mute_all));
            }

            showOnlineServiceTip();
        }
    }

    /**
     * The error is handed to the current control before exiting, so the caller gets the failure
     * reason.
     */
    @Override
    public void onJoinConfFailed(int errorType, String errorMessage) {
        LogUtil.i(TAG, "--> onJoinConfFailed code " + errorType + ",msg:" + errorMessage);
        setErrorCallback(errorType, errorMessage);
        mPresenter.exitMeeting();
    }

    /**
     * Request 257 serves both the phone input and the camera scan, as 0x101 is 257; only a result
     * carrying "PhoneNum" is treated as a phone number, and anything else falls through to the
     * later branches.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == callReqCode && data != null && data.hasExtra("PhoneNum")) {
            if (resultCode == Activity.RESULT_OK) {
                callingNumber = data.getStringExtra("PhoneNum");
                // '#' becomes '-' before dialling: "010#1234" is dialled as "010-1234".
                callingNumber = callingNumber.replace("#", "-");
                LogUtil.i(TAG, "--> callingNumber = " + callingNumber);
                MainBusiness.getInstance().stopVoip();
                hasPhoneCall(callingNumber);
                mPresenter.setCallNumber(callingNumber);
            }

        } else if (requestCode == 102 && resultCode == Activity.RESULT_OK) {
            // Request 102 is the screen-capture consent; the returned data is the permission token
            // passed on to start sharing.
            shareDesktop(data);
        } else if (requestCode == 257 && resultCode == 10) {
            // A scan result (request 257, result code 10) replaces the join extra with the scanned
            // IP, serial number and model, join type 1.
            String ip = data.getStringExtra("qseye_ip");
            String sn = data.getStringExtra("qseye_sn");
            String model = data.getStringExtra("qseye_model");
            JoinConfExtra joinConfExtra = new JoinConfExtra();
            joinConfExtra.setSerialNumber(sn);
            joinConfExtra.setIp(ip);
            joinConfExtra.setJoinType(1);
            joinConfExtra.setModel(model);
            TangInterface.getCurrentControl().getConferenceReq().setJoinConfExtra(joinConfExtra);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Needs the overlay permission first. On success, the foreground check is paused, capture
     * starts 300 ms later, the stop-share, pointer and tip windows appear, the tip and alert
     * windows hide 3 s after that, and the task moves to the background before the check is turned
     * back on.
     */
    private void shareDesktop(final Intent data) {
        FloatWindowManager.getInstance().requestShowFloatView(getActivity(), new IFloatWindowCallback() {
            @Override
            public void success() {
                final MediaProjectionManager mediaProjectionManager = (MediaProjectionManager) getActivity().getSystemService(Context.MEDIA_PROJECTION_SERVICE);
                mContext.enableForegroundCheck(false);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MainBusiness.getInstance().startShareDesktop(
                                getActivity(), mediaProjectionManager, data);

                        StatUtil.trackShareScreen();
                        FloatWindowManager.getInstance().showStopShareWindow(getActivity(), new FloatWindowCallBackAdatper() {
                            @Override
                            public void viewClick(Context context) {
                                LogUtil.i("MeetingFragment", "--> stopShare clicked");
                                ActivityUtils.gotoMeetingPage(context);
                                FloatWindowManager.getInstance().dismissWindow(2);
                                FloatWindowManager.getInstance().dismissWindow(3);
                                mPresenter.stopShareDesktop();
                                updateAudioBtnAndMenu(null);
                            }
                        });

                        FloatWindowManager.getInstance().showPointerWindow(getActivity(), new FloatWindowCallBackAdatper());

                        FloatWindowManager.getInstance().showTipWindow(getActivity());
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                FloatWindowManager.getInstance().hideAlert();
                                FloatWindowManager.getInstance().hideTipWindow();
                            }
                        }, 3000);
                        // The app goes to the background so the captured screen shows other apps;
                        // the floating stop button brings it back.
                        getActivity().moveTaskToBack(true);
                        mContext.enableForegroundCheck(true);
                    }
                }, 300);
                TangSdkApp.enableKeepScreenOn(true);
            }

            @Override
            public void viewClick(Context context) {

            }
        });
    }

    /**
     * Sticky, so registering delivers the last posted state and the dot is correct even when the
     * event came before the view existed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onUserChange(NewMessageEvent evbtn) {
        if (evbtn.isNewMessage()) {
            hasChatAnim();
        } else {
            newMessageDot.setVisibility(View.GONE);
        }
    }

    /**
     * Status 2 is set first. The host or main speaker ends the conference for everyone, without
     * the end alert; everyone else just leaves. This reads the cached mySelf, so a null cache also
     * means leaving.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void exitMeeting(ExitMeetingEvent evbtn) {
        mPresenter.setMeetingStatus(2);
        if (mySelf != null && (mySelf.isRoleMaster() || mySelf.isRoleMainSpeaker())) {
            mPresenter.setNeedShowMeetingEndAlert(false);
            mPresenter.endConf();
        } else {
            mPresenter.leaveConf();
        }
    }

    /**
     * A pending message shows the dot only when the context allows the all-chat dot.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void hasAllMessage(NewAllMessageEvent evbtn) {
        if (evbtn.isHasMessage()) {
            if (MeetingContext.context().isShowAllChatDot()) {
                hasChatAnim();
            } else {
                newMessageDot.setVisibility(View.GONE);
            }
        } else {
            newMessageDot.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateVideoBtns(final VideoBtnCtrlEvent event) {
        rightVideoBtn.setState(event.getBtnState());
        rightVideoBtn.setUserId(event.getUserId());
        if (rightVideoBtn.isShowing()) {
            // The tip container widens its margins to 90 dp, or 110 dp with the minimize button,
            // while the right video button shows, and goes back to 40 dp or 60 dp when it hides;
            // the flag makes each change happen once per transition.
            if (!hasUpdateTipCtnLayout) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mTipContainer.getLayoutParams();
                int rightMargin = CommonUtil.getPixelFromDp(getActivity(), 90);
                if (mBtnMinimize.getVisibility() == View.VISIBLE)
                    rightMargin = CommonUtil.getPixelFromDp(getActivity(), 110);
                params.setMargins(rightMargin, 0, rightMargin, 0);// left top right bottom
                mTipContainer.setLayoutParams(params);
                hasUpdateTipCtnLayout = true;
            }
        } else if (hasUpdateTipCtnLayout) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mTipContainer.getLayoutParams();
            int rightMargin = CommonUtil.getPixelFromDp(getActivity(), 40);
            if (mBtnMinimize.getVisibility() == View.VISIBLE)
                rightMargin = CommonUtil.getPixelFromDp(getActivity(), 60);
            params.setMargins(rightMargin, 0, rightMargin, 0);// left top right bottom
            mTipContainer.setLayoutParams(params);
            hasUpdateTipCtnLayout = false;
        }
    }

    /**
     * The live conference user is preferred and cached in mySelf; when it is gone the last cached
     * user is kept, and only an empty cache falls back to the user list. Null is returned when all
     * three are empty.
     */
    public CbTangUser getMyself() {
        CbTangUser confmyUser;
        if ((confmyUser = MainBusiness.getInstance().getconfMyUser()) != null)
            mySelf = confmyUser;
        else if (mySelf == null) {
            mySelf = userListPresenter.getMySelf();
        }
        return mySelf;
    }

    @Override
    public void changeToPstn() {
        showExchangePhoneMenu();
    }

    @Override
    public String getCallingNumber() {
        return callingNumber;
    }

    @Override
    public void updateLoudspeakerStatus(boolean isLoudspeaker) {
        userListPresenter.updateMenu();
    }

    @Override
    public void showNotification() {
        mContext.showNotification();
    }

    /**
     * Records the failure under a code chosen by error type, then toasts the message, reports it
     * to the control and exits. Types other than 0, 1 and 2 record nothing.
     */
    @Override
    public void exitMeetingWithCallError(CallErrorBean bean) {
        LogUtil.i(TAG, "--> exitMeetingWithCallError:" + bean.getErrorMsg());
        switch (bean.getType()) {
            case 0:
                StatUtil.trackEnterMeetingEventEnd(false, 15006);
                break;
            case 1:
                StatUtil.trackEnterMeetingEventEnd(false, 15005);
                break;
            case 2:
                final String code = bean.getCode();
                if (TextUtils.isDigitsOnly(code)) {
                    // phone call error codes are reported offset by 16000
                    int errorCode = Integer.parseInt(code) + 16000;
                    // With code "3" the error code is 16003; a known code is recorded with its
                    // message, an unknown one only with the number.
                    if (SessionError.PHONE_CALL_ERROR_MSG.containsKey(String.valueOf(errorCode))) {
                        StatUtil.trackJoinMeetingEventEnd(false, errorCode, SessionError.PHONE_CALL_ERROR_MSG.get(String.valueOf(errorCode)));
                    } else {
                        StatUtil.trackEnterMeetingEventEnd(false, errorCode);
                    }
                } else {
                    // A non-numeric code is recorded under 15010 with the raw code as its message.
                    StatUtil.trackJoinMeetingEventEnd(false, 15010, bean.getCode());
                }
                break;
        }
        QsToast.show(getActivity(), bean.getErrorMsg());
        setErrorCallback(bean.getType(), bean.getErrorMsg());
        mPresenter.exitMeeting();
    }

    /**
     * Posted to the handler so the presenter call runs later on the main thread, not inside the
     * caller.
     */
    @Override
    public void stopShareMyVideo() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                mPresenter.stopShareMyVideo();
            }
        });
    }

    /**
     * Ignored for a null event or a detached fragment. A dialog opened directly by
     * showQsAlertDialog is closed first, and the end dialog appears only if MeetingActivity is the
     * current foreground activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void endMeeting(final EndMeetingEvent event) {
        if (event == null) return;
        if (!isAdded()) {
            return;
        }
        if (currentDialog != null) {
            currentDialog.dismiss();
        }
        Activity activity = ActivityManager.getInstance().getCurrentActivity();
        if (activity instanceof MeetingActivity) {
            EndMeetingDialog.getInstance().showDialog(getActivity(), event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void backstage(BackstageEvent event) {
    }

    /**
     * Reports that the host ended the meeting, then tears the page down.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishMeeting(FinishMeetingEvent event) {
        if (event != null && isAdded()) {
            mPresenter.meetingStatusCallback(TangInterface.MeetingStatus.HOST_END_MEETING);
            closePage();
        }
    }

    /**
     * HANDING shows the raised state with a request notice; CANCEL shows the lowered state and the
     * notice only when asked, then clears the presenter's cancel-alert flag; SPEAK hides the
     * button and shows a timed alert with the speak icon.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleHandupEvent(HandupEvent event) {
        HandupEvent.TYPE type = event.getType();
        if (type == HandupEvent.TYPE.ON) {
            handupItem.setVisibility(View.VISIBLE);
            handupItem.setState(BottomMenuItem.STATE.OFF);
        } else if (type == HandupEvent.TYPE.OFF) {
            handupItem.setVisibility(View.GONE);
        } else if (type == HandupEvent.TYPE.HANDING) {
            handupItem.setVisibility(View.VISIBLE);
            handupItem.setState(BottomMenuItem.STATE.ON);
            showAlert(getResources().getString(R.string.gnet_meeting_handup_request));
        } else if (type == HandupEvent.TYPE.CANCEL) {
            handupItem.setVisibility(View.VISIBLE);
            handupItem.setState(BottomMenuItem.STATE.OFF);
            if (event.isShowAlert()) {
                showAlert(event.getMessage());
                mPresenter.setShowHandupCancelAlert(false);
            }
        } else if (type == HandupEvent.TYPE.SPEAK) {
            handupItem.setVisibility(View.GONE);
            showTimerAlert(getResources().getString(R.string.gnet_meeting_handup_succ),
                    R.drawable.gnet_ic_handup_speak);
        } else if (type == HandupEvent.TYPE.DISABLE) {
            handupItem.setState(BottomMenuItem.STATE.DISABLE);
        }
    }

    /**
     * Chat permission changes are announced only while meeting status is 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void allowChat(UserRoleEvent event) {
        if (!event.isAllowChat()) {
            if (mPresenter.getMeetingStatus() == 1) {
                AlertManager.getInstance().showToast(getString(R.string.gnet_chat_forbidden));

            }
        } else {
            if (mPresenter.getMeetingStatus() == 1) {
                AlertManager.getInstance().showToast(getString(R.string.gnet_chat_allow));
            }
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    /**
     * Shows the unread dot and plays the scale animation on it.
     */
    private void hasChatAnim() {
        newMessageDot.setVisibility(View.VISIBLE);
        Animation myAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.gnet_anim_scale_chat);
        newMessageDot.startAnimation(myAnim);
        myAnim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }
        });
    }

    @Override
    public void closeAudioAnim() {
        mContext.closeAudioAnim();
    }

    @Override
    public void showUserList() {
        mContext.showUserList();
    }

    @Override
    public void closeUserList(boolean isHideTip) {
        mContext.closeUserList(isHideTip);
    }

    @Override
    public void showQsAlertDialog(DialogConfig config) {
        QsAlertDialog.Builder builder = new QsAlertDialog.Builder(getActivity());
        // A spannable message is set before the plain message; how the builder combines the two is
        // decided inside QsAlertDialog.
        if (config.isUsingSpannableString()) {
            builder.setSpannableMessag(config.getSpannableText());
        }

        QsAlertDialog dialog = builder.setTitle(config.getTitle())
                .setMessage(config.getMessage())
                .setNegativeButton(config.getNegtiveText(), config.getOnNegtiveClickListener())
                .setPositiveButton(config.getPositiveText(), config.getOnPositiveClickListener())
                .contentAlignCenter(config.isContentAlignCenter())
                .create();
        // A non-cancelable config blocks both back and outside taps.
        if (!config.isCancelable()) {
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        }

        // Three ways to show it: delayed adds it to the AlertManager queue, in-queue shows it
        // through the manager, and otherwise it shows at once and is kept in currentDialog so
        // endMeeting can dismiss it.
        if (config.isDelayShow()) {
            AlertManager.getInstance().addDialog(dialog, -1);
        } else if (config.isShowInQueue()) {
            AlertManager.getInstance().showDialog(dialog, -1);
        } else {
            dialog.show();
            currentDialog = dialog;
        }
    }

    /**
     * Needs the overlay window; on success the page releases its resources, and a tap on the
     * floating window brings the meeting back.
     */
    @Override
    public void minimize(Context context) {
        LogUtil.i(TAG, "--> minimize() invoked!");
        FloatWindowManager.getInstance().applyOrShowFloatWindow(context, new IFloatWindowCallback() {
            @Override
            public void success() {
                minimizeAndReleaseResources();
            }

            @Override
            public void viewClick(Context context) {
                TangInterface.maximize(context);
            }
        });
    }

    /**
     * The order matters: the activity releases media first, pending handler work is dropped, and
     * the presenter saves the media content before it is cleared. Afterwards mContext, mPresenter
     * and userListPresenter are null, MinizedEvent is posted and the activity finishes.
     */
    public void minimizeAndReleaseResources() {
        if (mContext != null) {
            mContext.releaseResourceForMinize();
        } else {
            LogUtil.i(TAG, "minimize and release resources, context is null");
        }
        mContext = null;
        handler.removeCallbacksAndMessages(null);
        mPresenter.saveMediaContent();
        mPresenter = null;
        userListPresenter = null;
        EventBus.getDefault().post(new MinizedEvent());
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Opens the system screen-capture consent; the result arrives in onActivityResult under 102.
     */
    @TargetApi(21)
    private void startShareDesktop() {
        MediaProjectionManager mediaProjectionManager =
                (MediaProjectionManager) getActivity().getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        Intent captureIntent = mediaProjectionManager.createScreenCaptureIntent();
        startActivityForResult(captureIntent, 102);
    }

    /**
     * Returns the item's previous state rather than the current one.
     */
    @Override
    public BottomMenuItem.STATE getHandupItemState() {
        BottomMenuItem.STATE state = handupItem.getPreState();
        return state;
    }

    @Override
    public void setHandupItemState(BottomMenuItem.STATE state) {
        handupItem.setState(state);
    }

    /**
     * Shows a 3 s camera preview before the video share starts. isPreviewing is set first so pool
     * updates stay hidden, and the user list, audio chooser and exit dialog are closed.
     */
    @Override
    public void previewVideoBeforeShare(final String toastMessage, final boolean equipmentCtrl, final boolean canHostOpen) {
        isPreviewing = true;
        mContext.closeUserList(false);
        mContext.hideAudioChoose();
        mContext.hideExitMeetingDialog();
        synchronized (this) {
            // If a monitor-mode preview is already on screen, only the pending end's settings are
            // replaced; no second preview starts.
            if (previewContainer.getVisibility() == View.VISIBLE && SyncService.get().isMonitorOn()) {
                previewRunnable.setClosePrivew(equipmentCtrl);
                previewRunnable.setForceOpen(canHostOpen);
                previewRunnable.setMsg(toastMessage);
                return;
            }

            // The first-time hint appears only until the camera permission has been asked once, as
            // recorded under "cameraPermAsked".
            if (!(Boolean) SharedUtils.get(getActivity(), "cameraPermAsked", false)) {
                if (SyncService.get().isMonitorOn()) {
                    QsToast.show(getActivity(), getString(R.string.gnet_monitor_first_tip));
                } else if (SyncService.get().isHostControl()) {
                    QsToast.show(getActivity(), getString(R.string.gnet_video_control_open_fail));
                }
            }

            PermissionManager.checkCameraPermission(getActivity(), new TangCallback<Boolean>() {
                @Override
                public void onCallback(BaseResp<Boolean> resp) {
                    if (resp.getData()) {
                        LogUtil.i(TAG, "hide pool container while preview");
                        // The pool and bars hide so the preview fills the screen; PreviewRunnable
                        // restores both.
                        updatePoolContainerVisible(false);
                        hideBar();

                        // A hardware camera gets a 48 dp loading animation on top, since its
                        // picture arrives later.
                        if (TangInterface.isJoinHardware()) {
                            final GifView view = new GifView(getActivity());
                            final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                                    CommonUtil.getPixelFromDp(getActivity(), 48), CommonUtil.getPixelFromDp(getActivity(), 48));
                            params.addRule(RelativeLayout.CENTER_IN_PARENT);
                            view.setLayoutParams(params);
                            view.setMovieResource(R.raw.gnet_video_loading);
                            previewContainer.addView(view);
                        }
                        final SurfaceView view = ViERenderer.CreateRenderer(getActivity(), true);

                        view.setLayoutParams(new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.MATCH_PARENT));
                        previewContainer.addView(view);
                        previewContainer.setVisibility(View.VISIBLE);
                        // The mask explains whether the host opened the camera or sync mode did.
                        if (SyncService.get().isHostControl()) {
                            ((TextView) previewMask.findViewById(R.id.preview_tip_txt)).setText(R.string.gnet_video_control_open_by_host);
                        } else {
                            ((TextView) previewMask.findViewById(R.id.preview_tip_txt)).setText(R.string.gnet_sync_preview_tip);
                        }
                        previewMask.setVisibility(View.VISIBLE);
                        // For a hardware camera the surface stays invisible, the device starts at
                        // 1280x720, and video sharing begins at once instead of after the preview.
                        if (TangInterface.isJoinHardware()) {
                            view.setVisibility(View.INVISIBLE);
                            MainBusiness.getInstance().startHardware(1280, 720);
                            MainBusiness.getInstance().startVideoPreview(1000, view, 2);
                            MainBusiness.getInstance().startVideoShare(
                                    getMyself().getUserId(), 1000, 1280L, 720L);
                        } else {
                            // A local camera previews on the surface, and its orientation is set
                            // from the last recorded screen orientation.
                            MainBusiness.getInstance().startVideoPreview(1, view, 2);
                            changeCameraOrientation();
                        }


                        // three second countdown shown on the preview mask
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // Sends 3, 2 and 1 to the handler one second apart, so the mask
                                // counts down while PreviewRunnable is due at 3 s.
                                for (int i = 3; i > 0; i--) {
                                    Message message = new Message();
                                    message.what = COUNT_DOWN;
                                    message.arg1 = i;
                                    handler.sendMessage(message);
                                    try {
                                        Thread.sleep(1000);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }).start();

                        previewRunnable.setClosePrivew(equipmentCtrl);
                        previewRunnable.setForceOpen(canHostOpen);
                        previewRunnable.setMsg(toastMessage);
                        handler.postDelayed(previewRunnable, 3000);
                    } else {
                        // Without permission no preview exists, so the flag is cleared here or the
                        // pool would stay blocked.
                        isPreviewing = false;
                        if (SyncService.get().isHostControl()) {
                            QsToast.showLastShort(
                                    getActivity(),
                                    getString(R.string.gnet_video_control_open_fail));
                        } else {
                            QsToast.show(
                                    getActivity(),
                                    getString(R.string.gnet_monitor_first_tip));
                        }
                        showPermissionAlert(getString(R.string.gnet_meeting_camera_error));
                    }
                    // Set whatever the outcome, so the first-time hint is not repeated.
                    SharedUtils.put(getActivity(), "cameraPermAsked", true);
                }

                // Swaps the orientation values 3 and 4 and passes any other value through: a
                // current orientation of 4 is sent as 3.
                private void changeCameraOrientation() {
                    int orientation = currentOrientation;
                    if (orientation == 4) {
                        orientation = 3;
                    } else if (orientation == 3) {
                        orientation = 4;
                    }
                    MainBusiness.getInstance().changeCameraOrientation(
                            orientation,
                            RoomService.getService().getVideoService().getCurrentCameraId()
                    );
                }
            });
        }
    }

    /**
     * Registers itself on creation and holds the fragment weakly, so a forgotten release does not
     * keep the fragment alive. Audio opened or gone updates the video-sign tip text.
     */
    private static final class AudioBroadcastReceiver extends BroadcastReceiver {
        private WeakReference<MeetingFragment> reference;

        public AudioBroadcastReceiver(MeetingFragment meetingFragment) {
            this.reference = new WeakReference<>(meetingFragment);
            IntentFilter filter = new IntentFilter();
            filter.addAction("audio_my_opened");
            filter.addAction("audio_my_none");
            LocalBroadcastManager.getInstance(TangSdkApp.getAppContext()).registerReceiver(this, filter);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null || intent.getAction() == null) {
                return;
            }

            switch (intent.getAction()) {
                case "audio_my_opened":
                    LogUtil.i(TAG, "audio status opened");
                    if (reference.get() != null) {
                        reference.get().onMyAudioStatusChanged(true);
                    }
                    break;
                case "audio_my_none":
                    LogUtil.i(TAG, "audio status closed");
                    if (reference.get() != null) {
                        reference.get().onMyAudioStatusChanged(false);
                    }
                    break;
            }
        }

        public void release() {
            LogUtil.i(TAG, "VideoBroadcastReceiver release()");
            LocalBroadcastManager.getInstance(TangSdkApp.getAppContext()).unregisterReceiver(this);
        }
    }

    /**
     * Any broadcast with the single-tap action toggles the bars.
     */
    private static final class SingleTapEventReceiver extends BroadcastReceiver {
        private WeakReference<MeetingFragment> reference;

        public SingleTapEventReceiver(MeetingFragment meetingFragment) {
            this.reference = new WeakReference<>(meetingFragment);
            IntentFilter filter = new IntentFilter();
            filter.addAction("gnet_base_media_single_tap");
            LocalBroadcastManager.getInstance(TangSdkApp.getAppContext()).registerReceiver(this, filter);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null || intent.getAction() == null) {
                return;
            }

            if (reference.get() != null) {
                reference.get().onSingleTap();
            }
        }

        public void release() {
            LogUtil.i(TAG, "SingleTapEventReceiver release()");
            LocalBroadcastManager.getInstance(TangSdkApp.getAppContext()).unregisterReceiver(this);
        }
    }

    /**
     * Forwards started and stopped video views, with the user id taken from "local_data_user_id"
     * and -1 when it is missing.
     */
    private static final class VideoBroadcastReceiver extends BroadcastReceiver {
        private WeakReference<MeetingFragment> reference;

        public VideoBroadcastReceiver(MeetingFragment meetingFragment) {
            this.reference = new WeakReference<>(meetingFragment);
            IntentFilter filter = new IntentFilter();
            filter.addAction("video_view_started");
            filter.addAction("video_view_stopped");
            LocalBroadcastManager.getInstance(TangSdkApp.getAppContext()).registerReceiver(this, filter);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null || intent.getAction() == null) {
                return;
            }

            long userId = intent.getLongExtra("local_data_user_id", -1);
            switch (intent.getAction()) {
                case "video_view_started":
                    LogUtil.i(TAG, "video view status started: " + userId);
                    if (reference.get() != null) {
                        reference.get().onVideoViewStatusChanged(userId, true);
                    }
                    break;
                case "video_view_stopped":
                    LogUtil.i(TAG, "video view status stopped: " + userId);
                    if (reference.get() != null) {
                        reference.get().onVideoViewStatusChanged(userId, false);
                    }
                    break;
            }
        }

        public void release() {
            LogUtil.i(TAG, "VideoBroadcastReceiver release()");
            LocalBroadcastManager.getInstance(TangSdkApp.getAppContext()).unregisterReceiver(this);
        }
    }

    /**
     * Static with a weak reference so queued messages do not hold the fragment. Only COUNT_DOWN is
     * handled: each tick hides the pool completely and shows the digit on the preview mask.
     */
    static class MeetingHandler extends Handler {
        WeakReference<Fragment> mActivityReference;

        MeetingHandler(Fragment activity) {
            mActivityReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case COUNT_DOWN:
                    final MeetingFragment activity = (MeetingFragment) mActivityReference.get();
                    TextView countDownText = (TextView) activity.previewMask.findViewById(R.id.preview_countdown_txt);
                    activity.poolContainer.setVisibility(View.GONE);
                    countDownText.setText(String.valueOf(msg.arg1));

                    break;
            }
        }
    }

    /**
     * Retries reconnecting every 3 s while disconnected. With the first try at once, attempts run
     * at 0, 3 and so on up to 27 s (ten in all), and a run at 30 s gives up. A zero result stops
     * rescheduling; success itself arrives as meeting state 5.
     */
    class ReconnectingRunnable implements Runnable {
        private int count = 0;

        @Override
        public void run() {
            // When the connection returned before this run, nothing happens and the count is left
            // as it is.
            if (count < 10 && isNetDisconnected) {
                int rs = MainBusiness.getInstance().reconnectConf();
                LogUtil.i(TAG, "--> reconnect count : " + count + "\uff0c rs: " + rs);
                count++;
                if (rs != 0)
                    handler.postDelayed(reconnectingRunnable, 3000);
            } else {// cannot reconnect
                // After ten attempts the warning shows the error, the flags and counter reset, and
                // the failure goes to the presenter.
                if (isNetDisconnected) {
                    updateTipWarning(false);
                    isReconnecting = false;
                    count = 0;
                    onReconnectFailed();
                }
            }
        }

        public void reset() {
            count = 0;
        }
    }

    /**
     * Ends the preview: stops the camera preview, clears the preview views, shows the bars with a
     * fresh auto-hide and brings the pool back if it holds media, then starts the real share.
     */
    class PreviewRunnable implements Runnable {
        private boolean closePrivew;
        private boolean forceOpen;
        private String msg;

        public void setClosePrivew(boolean closePrivew) {
            this.closePrivew = closePrivew;
        }

        public void setForceOpen(boolean forceOpen) {
            this.forceOpen = forceOpen;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        @Override
        public void run() {
            MainBusiness.getInstance().stopVideoPreview(
                    RoomService.getService().getVideoService().getCurrentCameraId());
            previewContainer.setVisibility(View.GONE);
            previewContainer.removeAllViews();
            previewMask.setVisibility(View.GONE);

            // Cleared before the pool is shown again; otherwise updatePoolContainerVisible would
            // drop the request.
            isPreviewing = false;
            showBar();
            delayHideBar();

            // The current list is drawn again so the pool shows what changed while it was hidden.
            if (poolViewModel.getCurrentPoolMediaCount() > 0) {
                updatePoolContainerVisible(true);
                forceRefreshPool();
            }

            if (!TextUtils.isEmpty(msg))
                showTimerAlert(msg);

            // A host force-open is recorded on the sync service before sharing starts.
            if (forceOpen) {
                SyncService.get().setVideoForceOpen(true);
            }

            // Normally the presenter starts the share; a preview that closes itself or runs under
            // sync instead starts a raw 640x360 share, and hardware cameras are skipped because
            // they began sharing during the preview.
            if (!closePrivew && !SyncService.get().isSyncOn()) {
                mPresenter.startShareMyViedo();
            } else {
                if (!TangInterface.isJoinHardware()) {
                    MainBusiness.getInstance().startVideoShare(
                            getMyself().getUserId(), 1, 640, 360);
                }
            }
        }
    }

    /**
     * Takes the latest value from the list LiveData; no null check is made here.
     */
    private void forceRefreshPool() {
        poolContainer.showMediaList(poolViewModel.getMediaViewListLiveData().getValue());
    }

    /**
     * Shows the pointer and fades it after 5 s; while the bars are visible it is also lifted clear
     * of the bottom bar.
     */
    public void showSharePointer() {
        pointer.setVisibility(View.VISIBLE);
        pointer.postDelayed(noOpRunnable, 5000);
        if (isBarShowing)
            updateBarAnchorView(true);
    }

    /**
     * Only for this user's own desktop share: shows the stop-share and pointer floating windows
     * again. Tapping stop brings MeetingActivity forward with CLEAR_TOP and SINGLE_TOP, closes the
     * windows and stops the share.
     */
    public void showShareFloatView() {
        if (MainBusiness.getInstance().isMyDesktopSharing()) {
            FloatWindowManager.getInstance().requestShowFloatView(getActivity(), new FloatWindowCallBackAdatper() {
                @Override
                public void success() {
                    FloatWindowManager.getInstance().showStopShareWindow(getActivity(), new FloatWindowCallBackAdatper() {
                        @Override
                        public void viewClick(Context context) {
                            LogUtil.i("MeetingFragment", "--> stopShare clicked");
                            Intent intent = new Intent(context, MeetingActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            context.startActivity(intent);
                            FloatWindowManager.getInstance().dismissWindow(2);
                            FloatWindowManager.getInstance().dismissWindow(3);
                            FloatWindowManager.getInstance().hideTipWindow();
                            FloatWindowManager.getInstance().hideAlert();
                            mPresenter.stopShareDesktop();
                        }
                    });


                    FloatWindowManager.getInstance().showPointerWindow(getActivity(), new FloatWindowCallBackAdatper());
                }
            });
        }
    }

    @Override
    public void hideSharePointer() {
        if (pointer != null) {
            pointer.setVisibility(View.GONE);
            pointer.removeCallbacks(noOpRunnable);
        }
    }

    /**
     * Brings the task to the front (MOVE_TASK_WITH_HOME), closes floating windows 3 and 2 and
     * hides the pointer.
     */
    @Override
    public void onDesktopShareStopped() {
        LogUtil.i(TAG, "onDesktopShareStopped, bring activity to front");
        if (getActivity() != null) {
            android.app.ActivityManager am = (android.app.ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE);
            am.moveTaskToFront(getActivity().getTaskId(), android.app.ActivityManager.MOVE_TASK_WITH_HOME);
        }
        FloatWindowManager.getInstance().dismissWindow(3);
        FloatWindowManager.getInstance().dismissWindow(2);
        hideSharePointer();
    }

    /**
     * Only a user sharing their own desktop has the app in the background, so only then is the
     * task brought forward and the floating windows closed before the presenter is told.
     */
    private void onReconnectFailed() {
        LogUtil.i(TAG, "onReconnectFailed, bring activity to front");
        if (MainBusiness.getInstance().isMyDesktopSharing()) {
            if (getActivity() != null) {
                android.app.ActivityManager am = (android.app.ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE);
                am.moveTaskToFront(getActivity().getTaskId(), android.app.ActivityManager.MOVE_TASK_WITH_HOME);
            }
            FloatWindowManager.getInstance().dismissWindow(3);
            FloatWindowManager.getInstance().dismissWindow(2);
        }
        mPresenter.onReconnecteFailed();
    }

    /**
     * Moves the share pointer with the bottom bar. The bar's top edge is screenHeight minus
     * bottomBarHeight; offset is how far the pointer's bottom passes that edge, with getY
     * including the translation.
     */
    private void updateBarAnchorView(boolean up) {
        if (pointer == null)
            return;

        int lowBound = screenHeight - bottomBarHeight;
        int offset = (int) (pointer.getY() + pointer.getHeight()) - lowBound;

        // Bars appearing: a pointer pushed down returns to 0; otherwise one overlapping the bar is
        // lifted. With screenHeight 1920 and bar 270 the edge is 1650; a pointer at y 1600 and 100
        // high has offset 50 and moves to -50.
        if (up) {
            if (pointer.getTranslationY() > 0) {
                pointer.animate()
                        .setInterpolator(new DecelerateInterpolator())
                        .setDuration(300)
                        .translationY(0)
                        .start();
            } else if (offset > 0) {
                pointer.animate()
                        .setInterpolator(new DecelerateInterpolator())
                        .setDuration(300)
                        .translationY(-offset)
                        .start();
            }
        } else {
            // Bars leaving: a pointer sitting exactly on the edge with no translation drops by the
            // bar height; a lifted pointer returns to 0.
            if (offset == 0 && pointer.getTranslationY() == 0) {
                pointer.animate()
                        .setInterpolator(new DecelerateInterpolator())
                        .setDuration(300)
                        .translationY(bottomBarHeight)
                        .start();
            } else if (pointer.getTranslationY() < 0) {
                pointer.animate()
                        .setInterpolator(new DecelerateInterpolator())
                        .setDuration(300)
                        .translationY(0)
                        .start();
            }
        }
    }

    /**
     * Does nothing when no control is current.
     */
    public void setErrorCallback(int errorCode, String errorMessage) {
        if (TangInterface.getCurrentControl() != null) {
            TangInterface.getCurrentControl().setErrorCallback(errorCode, errorMessage, null);
        }
    }

    @Override
    public void startShareMyVideo(boolean fromVideoCtrlPanel) {
        doVideoBtnClick(fromVideoCtrlPanel);
    }

    /**
     * -1 hides and stops the countdown; any other value restarts it with that duration.
     */
    @Override
    public void onExtendMeeting(long extraCurrent) {
        if (countDownTextView != null) {
            if (-1 == extraCurrent) {
                countDownTextView.setVisibility(View.GONE);
                countDownTextView.cancelCountDown();
            } else {
                countDownTextView.startCountDown(extraCurrent);
            }
        }
    }

    /**
     * Ignored while offline, when the camera was not marked offline, or for a different serial
     * number. Video resumes only in meeting status 1 and when this user is not already sharing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCameraOnline(CameraOnlineEvent event) {
        LogUtil.i(TAG, "camera online : " + event.getCameraInfo().getSerialNumber());
        String currentSerailNumber = TangInterface.getCurrentSerailNumber();
        if (isNetDisconnected || !isCameraOffline
                || !TextUtils.equals(currentSerailNumber, event.getCameraInfo().getSerialNumber())) {
            return;
        }
        isCameraOffline = false;
        if (getMyself() != null && mPresenter.getMeetingStatus() == 1 && !getMyself().isVideoShare()) {
            updateAudioBtnAndMenu(null);
            hardwarePopupMenu.hide();
            mPresenter.startShareMyViedo();
        }
    }

    /**
     * Duplicate or foreign offline events are ignored; otherwise sharing stops, a fault toast
     * appears and the video button turns FAULT.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCameraOffline(CameraOfflineEvent event) {
        LogUtil.i(TAG, "camera offline : " + event.getSerialNumber());
        String currentSerailNumber = TangInterface.getCurrentSerailNumber();
        if (isCameraOffline || !TextUtils.equals(currentSerailNumber, event.getSerialNumber())) {
            return;
        }
        isCameraOffline = true;
        if (getMyself() != null && getMyself().isVideoShare()) {
            mPresenter.stopShareMyVideo();
        }
        QsToast.show(getActivity(), getString(R.string.gnet_qseye_meeting_fault_tip));
        videoBtn.setState(BottomMenuItem.STATE.FAULT);
    }

    /**
     * Only this user's view matters: a started local camera posts button state 1, and a stop or a
     * hardware camera posts 4, which updateVideoBtns applies.
     */
    private void onVideoViewStatusChanged(long userId, boolean started) {
        if (userId == getMyself().getUserId()) {
            if (started && !TangInterface.isJoinHardware()) {
                VideoBtnCtrlEvent event = new VideoBtnCtrlEvent(1, userId);
                EventBus.getDefault().post(event);
            } else {
                VideoBtnCtrlEvent event = new VideoBtnCtrlEvent(4, userId);
                EventBus.getDefault().post(event);
            }
        }
    }

    private void onSingleTap() {
        toggleBar();
    }

    /**
     * The tip sits 72 dp above the bottom, centred with 36 dp side margins. Hiding removes the
     * view and clears the field, so the next show inflates it again.
     */
    private void updateVideoSignTip(boolean show, boolean enableAudio) {
        if (show) {
            if (videoSignTip == null) {
                videoSignTip = LayoutInflater.from(mContext).inflate(R.layout.gnet_layout_video_sign_tip, null);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                params.bottomMargin = CommonUtil.getPixelFromDp(mContext, 72);
                params.leftMargin = params.rightMargin = CommonUtil.getPixelFromDp(mContext, 36);
                params.addRule(RelativeLayout.CENTER_HORIZONTAL, 1);
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 1);
                mRootView.addView(videoSignTip, params);
            }
            updateVideoSignTipMessage(enableAudio);
        } else {
            if (videoSignTip != null) {
                mRootView.removeView(videoSignTip);
                videoSignTip = null;
            }
        }
    }

    /**
     * With audio open the arrow is hidden; without it the arrow shows and is aligned under the
     * mute button.
     */
    private void updateVideoSignTipMessage(boolean enableAudio) {
        if (videoSignTip == null) return;

        View arrow = videoSignTip.findViewById(R.id.gnet_video_sign_arrow);
        if (enableAudio) {
            arrow.setVisibility(View.INVISIBLE);
            ((TextView) videoSignTip.findViewById(R.id.gnet_video_sign_text)).setText(R.string.gnet_video_sign_tip_msg2);
        } else {
            arrow.setVisibility(View.VISIBLE);
            ((TextView) videoSignTip.findViewById(R.id.gnet_video_sign_text)).setText(R.string.gnet_video_sign_tip_msg1);
            updateVideoSignTipArrow();
        }
    }

    /**
     * Aligns the arrow to the mute button's centre less 12 dp: left 400, width 100 and 12 dp as 36
     * px give 414.
     */
    private void updateVideoSignTipArrow() {
        if (videoSignTip != null) {
            View arrow = videoSignTip.findViewById(R.id.gnet_video_sign_arrow);
            if (arrow.getVisibility() == View.VISIBLE) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) arrow.getLayoutParams();
                params.leftMargin =
                        muteBtn.getLeft()
                                - CommonUtil.getPixelFromDp(mContext, 12)
                                + muteBtn.getWidth() / 2;
                arrow.setLayoutParams(params);
            }
        }
    }

    private void onMyAudioStatusChanged(boolean enabled) {
        updateVideoSignTipMessage(enabled);
    }

    /**
     * Offered only when this user is the host, there are more than 15 users, the conference is not
     * muted, the tip has not been shown, the automatic online service is on and the device
     * language is Chinese. The UI work runs through runOnUiThread, so the caller's thread does not
     * matter.
     */
    @Override
    public void showOnlineServiceTip() {
        if (MainBusiness.getInstance().isSelfRoleMaster()
                && userListPresenter.getUserSize() > 15
                && !MainBusiness.getInstance().isConferMute()
                && !isOnlineServiceShowed
                && OnlineServiceManager.isAutoOnlineService()
                && SystemUtils.isZh(TangSdkApp.getAppContext())) {
            OnlineServiceManager.updateOnMeeting(true);

            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showBar();
                        mTipHelpMenu.setVisibility(View.VISIBLE);
                        isOnlineServiceShowed = true;
                    }
                });
            }
        }
    }

    @Override
    public void onUserRemoved(long id) {

    }

    /**
     * The help tip is hidden on the UI thread, and only while attached to an activity.
     */
    @Override
    public void hideOnlineServiceTip() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mTipHelpMenu.setVisibility(View.GONE);
                }
            });
        }
    }

}
