/*
 * Drives a camera-control screen: press-and-hold buttons send pan, tilt and zoom commands through
 * the presenter, and audio controls let the local user choose, switch, mute or close audio and set
 * the loudspeaker volume. Presenter callbacks from PTZContract.View update the screen, and several
 * are passed to the base fragment only while the host PTZActivity has its drawer closed. Until
 * conference data is ready, a non-cancelable wait dialog shows a 30-second countdown. When it
 * ends, the code either continues as on data ready or offers a retry/cancel dialog. Zoom holds
 * start a repeating TimerHelper whose ticks go through a weak-referenced Handler and step a zoom
 * ratio kept statically in CCameraCtrlCmdWrapper between 1 and 10.
 */
package com.sellelor.sdk.control.ptz;

import android.app.AlertDialog;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.percentlayout.widget.PercentLayoutHelper;
import androidx.percentlayout.widget.PercentRelativeLayout;

import com.FenteFen.QSShareDefinition.ShareRemoteController.CCameraCtrlCmdWrapper;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CConfUserInfo;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CPTZInfo;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CUserLoginJSON;
import com.ZalneTia.LogCatAdapter.CLogCatAdapter;
import com.sellelor.sdk.control.QSRemoteControllerSDK;
import com.sellelor.sdk.control.R;
import com.sellelor.sdk.control.core.base.BaseFragment;
import com.sellelor.sdk.control.core.base.IPresenter;
import com.sellelor.sdk.control.ptz.participantlist.ParticipantListActivity;
import com.sellelor.sdk.control.ptz.positionMemory.PtzPositionActivity;
import com.sellelor.sdk.control.scan.CaptureActivity;
import com.sellelor.sdk.control.util.CommonUtil;
import com.sellelor.sdk.control.util.DensityUtil;
import com.sellelor.sdk.control.util.LocaleUtils;
import com.sellelor.sdk.control.util.PromptUtil;
import com.sellelor.sdk.control.util.SDKCoreEvents;
import com.sellelor.sdk.control.util.StringUtils;
import com.sellelor.sdk.control.util.timer.ITimerProcessor;
import com.sellelor.sdk.control.util.timer.TimerHelper;
import com.sellelor.sdk.control.view.BubbleSeekBar.BubbleSeekBar;
import com.sellelor.sdk.control.view.IconButton;
import com.sellelor.sdk.control.view.ShowcaseView;
import com.sellelor.sdk.control.view.SimpleDialogFragment;
import com.sellelor.sdk.control.view.dialog.entity.DialogMenuItem;
import com.sellelor.sdk.control.view.dialog.listener.OnOperItemClickL;
import com.sellelor.sdk.control.view.dialog.widget.ActionSheetDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;
import java.text.MessageFormat;
import java.util.ArrayList;

/**
 * Implements the presenter's view contract, a click listener for the audio controls, the seek-bar
 * listener for loudspeaker volume, and ITimerProcessor so a repeating timer can drive zoom steps
 * through process().
 */
public class PTZFragment extends BaseFragment
        implements PTZContract.View, View.OnClickListener, BubbleSeekBar.OnSeekBarListener, ITimerProcessor {
    private static final String TAG = "PTZFragment";

    public static final String EXTRA_TASK_ID = "TASK_ID";

    /**
     * Length of the wait-for-data countdown in milliseconds. showWaitDialog also divides it by
     * 1000 so the dialog shows 30 as its first seconds value before any tick arrives.
     */
    private static final long MILLIS_IN_FUTURE = 30000L;

    /**
     * One-second tick, so onTick can refresh the remaining whole seconds shown in the wait dialog.
     */
    private static final long COUNT_DOWN_INTERVAL = 1000L;

    /**
     * Request codes let the single DialogFragmentListener tell which dialog a button press came
     * from.
     */
    private static final int FIRST_ENTRY_BIG_MODE_REQUEST_CODE = 100;

    private static final int LOAD_FAILED_TRY_MODE_REQUEST_CODE = 101;

    /**
     * Reference design size in pixels. adjustCloudLayout scales literal design measurements by
     * screen height over BASE_HEIGHT, and by screen width over 749 (or over 720 for the voice
     * switch).
     */
    private static final float BASE_WIDTH = 749.0F;

    private static final float BASE_HEIGHT = 1411.0F;

    private PTZContract.Presenter ptzPresenter;

    private ImageButton mUpBtn;

    private ImageButton mRightBtn;

    private ImageButton mDownBtn;

    private ImageButton mLeftBtn;

    private ImageButton mAddFocusBtn;

    private ImageButton mMinusFocusBtn;

    private ImageButton mMic;

    private RelativeLayout mFocusWheelLayout;

    private RelativeLayout mRatioLayout;

    private ImageView mSelfMuteImg;

    private IconButton mSwitchVoice;

    private LinearLayout mSelfMuteArea;

    private LinearLayout mLlawCenter;

    private LinearLayout mVoipSoundControlArea;

    private TextView mReplaceTheCamera;

    private BubbleSeekBar mMicSeekBar;

    /**
     * Repeating timer for press-and-hold zoom. It exists only while a zoom button is held and is
     * nulled on every stop, so each press builds a fresh one.
     */
    private TimerHelper timer = null;

    private TextView txtRatio;

    /**
     * Direction of the current zoom hold: true steps the ratio up and false steps it down. It is
     * set on ACTION_DOWN and read by processFoucsChange on each tick.
     */
    private boolean isZoomFoucs;

    private  AlertDialog mDialog;

    /**
     * Text view inside the current wait dialog. hideWaitDataDialog clears it, so onTick checks
     * that the dialog is showing before writing to it.
     */
    private TextView msgTV;

    private SimpleDialogFragment mReLoadFragment;

    protected Button conf_list;

    protected Button exitConf;

    /**
     * Counts down MILLIS_IN_FUTURE once per second while waiting for conference data.
     * showWaitDialog starts it, and it is cancelled on data ready, on reconnection and on destroy.
     */
    CountDownTimer waitTimer = new CountDownTimer(MILLIS_IN_FUTURE, COUNT_DOWN_INTERVAL) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates: 29400 ms left shows 29.
            int second = (int) (millisUntilFinished / 1000L);
            CLogCatAdapter.verbose(TAG, "downTimer=" + second);

            if ((mDialog != null) && (mDialog.isShowing())) {
                msgTV.setText(
                        MessageFormat.format(
                        QSRemoteControllerSDK.getContext().getString(R.string.gsdk_control_wait_data_ready),
                        Integer.valueOf(second)));
            }
        }

        @Override
        public void onFinish() {
            // When the countdown runs out, the dialog closes. If the box is still bound and data
            // turned out ready, the screen continues as after a data-ready notice. If it is bound
            // but data is still missing, the retry/cancel dialog appears. If it is unbound,
            // nothing more happens.
            hideWaitDataDialog();
            if ((ptzPresenter != null) && (ptzPresenter.isBindedToBox())) {
                if (ptzPresenter.isConferenceDataReady()) {
                    checkBigMode();
                    return;
                }
                reLoadData();
            }
        }
    };
    /**
     * Set when an enter-conference result of 0 arrives, so the later data-ready notice shows a
     * retry-success prompt.
     */
    private boolean mIsReceiveEnterCommand;

    /**
     * Press-and-hold for pan and tilt: ACTION_DOWN starts a turn command and ACTION_UP sends stop.
     * Returning false leaves the event to the button's own handling, such as its pressed state.
     */
    private View.OnTouchListener directionButtonTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if ((v == mLeftBtn) || (v == mRightBtn) || (v == mUpBtn) || (v == mDownBtn)) {
                    // On release with remote control disabled, only a prompt is shown. The early
                    // return also skips performClick.
                    if (!isPTZEnable()) {
                        PromptUtil.prompt(PTZFragment.this.getActivity(), QSRemoteControllerSDK.getContext().getString(
                                        R.string.gsdk_control_camera_can_not_remote_control),
                                Integer.MAX_VALUE, null);
                        return false;
                    }
                    // A stop command on release ends the movement started on press, so no turn
                    // continues after the finger lifts.
                    ptzPresenter.controlPTZ(CCameraCtrlCmdWrapper.getCmd_Stop());
                }
                // performClick keeps accessibility click handling in step with the custom touch
                // handling.
                v.performClick();
            } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // While guide step 2 is still due, the first press shows the showcase over the
                // wheel and consumes the event, so that press sends no turn command.
                if ((CommonUtil.isNeedShowPrompt(PTZFragment.this.getActivity(), 2))) {
                    mShowcaseView.setClickable(true);
                    mShowcaseView.setShowcaseView(getActivity().findViewById(R.id.wheelMenu_layout), 2);
                    mShowcaseView.show();
                    return true;
                }

                // Turn commands go out only when remote control is enabled and the camera is not
                // reported abnormal. Otherwise the press does nothing, although release still
                // sends stop when control is enabled.
                if ((isPTZEnable()) && (!isCameraAbnormal())) {
                    if (v == mLeftBtn) {
                        ptzPresenter.controlPTZ(CCameraCtrlCmdWrapper.getCmd_TurnRight());
                    } else if (v == mRightBtn) {
                        ptzPresenter.controlPTZ(CCameraCtrlCmdWrapper.getCmd_TurnLeft());
                    } else if (v == mUpBtn) {
                        ptzPresenter.controlPTZ(CCameraCtrlCmdWrapper.getCmd_TurnTop());
                    } else if (v == mDownBtn) {
                        ptzPresenter.controlPTZ(CCameraCtrlCmdWrapper.getCmd_TurnBottom());
                    }
                }
            }
            return false;
        }
    };

    /**
     * Press-and-hold zoom: ACTION_DOWN picks a direction and starts the repeating timer, and
     * ACTION_UP stops it. Each timer tick then steps the ratio by one through processFoucsChange.
     */
    private View.OnTouchListener foucsButtonTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            CLogCatAdapter.verbose(TAG, "event=" + event.getAction());
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // With remote control disabled, release still stops the timer, so a hold that
                // began while control was enabled cannot keep zooming.
                if (!isPTZEnable()) {
                    stopAdjustFoucsTimer();
                    PromptUtil.prompt(PTZFragment.this.getActivity(), QSRemoteControllerSDK.getContext().getString(
                            R.string.gsdk_control_camera_can_not_remote_control), Integer.MAX_VALUE, null);
                    return false;
                }
                if ((v == mAddFocusBtn) || (v == mMinusFocusBtn)) {
                    stopAdjustFoucsTimer();
                }
                v.performClick();
            } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if ((isPTZEnable()) && (!isCameraAbnormal())) {
                    if (v == mAddFocusBtn) {
                        isZoomFoucs = true;
                        // Zoom steps stay between 1 and 10. At 10 the add button is disabled
                        // instead. Android does not call a touch listener on a disabled view, so
                        // the button stays inert until a minus press re-enables it. Pressing
                        // either button re-enables the other one.
                        if (CCameraCtrlCmdWrapper.getM_CurrentZoomRatio() < 10) {
                            startAdjustFoucsTimer();
                            mMinusFocusBtn.setEnabled(true);
                        } else {
                            PromptUtil.prompt(PTZFragment.this.getActivity(), QSRemoteControllerSDK.getContext().getString(
                                            R.string.gsdk_control_Volume_Maximum),
                                    Integer.MAX_VALUE, null);
                            mAddFocusBtn.setEnabled(false);
                        }
                    } else if (v == mMinusFocusBtn) {
                        isZoomFoucs = false;
                        if (CCameraCtrlCmdWrapper.getM_CurrentZoomRatio() > 1) {
                            startAdjustFoucsTimer();
                            mAddFocusBtn.setEnabled(true);
                        } else {
                            PromptUtil.prompt(PTZFragment.this.getActivity(), QSRemoteControllerSDK.getContext().getString(
                                            R.string.gsdk_control_Volume_Minimum),
                                    Integer.MAX_VALUE, null);
                            mMinusFocusBtn.setEnabled(false);
                        }
                    }
                }
            }
            return false;
        }
    };

    /**
     * Handler holding only a weak reference to this fragment. Timer ticks go through it so
     * processFoucsChange runs on the handler's thread.
     */
    private final PTZFragment.foucsHandler mFoucsHandler = new PTZFragment.foucsHandler(this);
    /**
     * True after the user closed audio through a SwitchAudioEvent, until the local user info
     * reports audio closed. localUserInfoUpdate waits on it.
     */
    private boolean ishangUp;

    /**
     * Shared by dialogs created with this fragment's request codes. Codes that match neither
     * branch are ignored.
     */
    private SimpleDialogFragment.SimpleDialogListener DialogFragmentListener = new SimpleDialogFragment.SimpleDialogListener() {
        @Override
        public void onPositiveButtonClicked(int requestCode) {
            if (requestCode == FIRST_ENTRY_BIG_MODE_REQUEST_CODE) {
                checkSelectVoice();
            } else if (requestCode == LOAD_FAILED_TRY_MODE_REQUEST_CODE) {
                // Retry shows the wait dialog again, which restarts its countdown, and asks the
                // presenter to enter the conference again.
                if (ptzPresenter != null) {
                    showWaitDialog();
                    ptzPresenter.enterConference();
                }
            }
        }

        @Override
        public void onNeutralButtonClicked(int requestCode) {
            // Cancel after a failed load unbinds with code 0, opens the scan screen and finishes
            // the host activity.
            if (requestCode == LOAD_FAILED_TRY_MODE_REQUEST_CODE) {
                CLogCatAdapter.verbose(TAG, "load failed cancel gsdk_control_button clicked");
                ptzPresenter.unBindFromBox(0L);
                Intent intent = new Intent(getActivity(), CaptureActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                getActivity().startActivity(intent);
                getActivity().finish();
            }
        }
    };

    @Override
    public void audioDeviceChange(boolean b) {
        showAudioDeviceChangeTips(b);
    }

    @Override
    public void audioOverrunSixteenMix() {
        // Like several callbacks below, this notice reaches the base fragment only when the host
        // is PTZActivity with its drawer closed. Otherwise it is dropped.
        if ((getActivity() instanceof PTZActivity) && (!((PTZActivity) getActivity()).isShowDrawer())) {
            super.audioOverrunSixteenMix();
        }
    }

    public static PTZFragment newInstance() {
        Bundle args = new Bundle();
        PTZFragment fragment = new PTZFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getMode() {
        return 2;
    }

    @Override
    protected String getTitle() {
        return null;
    }

    @Override
    protected IPresenter getPresenter() {
        return ptzPresenter;
    }

    @Override
    public void gotAttendees() {
        stopProgressDialog();
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        // inflate with a root attaches the layout to the base fragment's contentFrame and returns
        // that container.
        return inflater.inflate(R.layout.gsdk_control_fragment_pzt, contentFrame);
    }

    @Override
    protected void getViews(View view) {
        // A null view leaves every field unset, and later methods use those fields without checks.
        if (view == null) {
            return;
        }
        mSelfMuteImg = (ImageView) view.findViewById(R.id.selfMuteImg);
        mReplaceTheCamera = (TextView) view.findViewById(R.id.replace_the_camera);
        mSwitchVoice = (IconButton) view.findViewById(R.id.switch_voice);
        mFocusWheelLayout = (RelativeLayout) view.findViewById(R.id.wheelMenu_layout);
        mSelfMuteArea = (LinearLayout) view.findViewById(R.id.selfMuteArea);
        mRatioLayout = (RelativeLayout) view.findViewById(R.id.ratioLayout);
        mVoipSoundControlArea = (LinearLayout) view.findViewById(R.id.voip_sound_control_area);
        // Posting defers the check until the layout has been attached, so the wait dialog appears
        // only once the screen exists. showWaitDialog itself returns early when data is ready.
        mRatioLayout.post(new Runnable() {
            @Override
            public void run() {
                if ((ptzPresenter == null) || (!ptzPresenter.isConferenceDataReady())) {
                    showWaitDialog();
                }
            }
        });
        mUpBtn = (ImageButton) view.findViewById(R.id.up_btn);
        mRightBtn = (ImageButton) view.findViewById(R.id.right_btn);
        mDownBtn = (ImageButton) view.findViewById(R.id.down_btn);
        mLeftBtn = (ImageButton) view.findViewById(R.id.left_btn);
        mMicSeekBar = (BubbleSeekBar) view.findViewById(R.id.micSeekBar);
        mMic = (ImageButton) view.findViewById(R.id.mic);
        mAddFocusBtn = (ImageButton) view.findViewById(R.id.add_focus_btn);
        mMinusFocusBtn = (ImageButton) view.findViewById(R.id.minus_focus_btn);
        txtRatio = (TextView) view.findViewById(R.id.txtRatio);
        // Runs after the wheel, zoom and voice views are looked up, because it rewrites their
        // layout params.
        adjustCloudLayout();
        mVoipSoundControlArea.setVisibility(View.GONE);
        mLlawCenter = (LinearLayout) view.findViewById(R.id.llawCenter);
        conf_list = (Button) view.findViewById(R.id.conf_list);
        exitConf = (Button) view.findViewById(R.id.exitConf);
        Drawable exitIcon = ContextCompat.getDrawable(getActivity(), R.drawable.gsdk_control_exit);
        // Both toolbar icons are 64 dp converted to pixels and placed above the button text.
        int iconSize = DensityUtil.instance(QSRemoteControllerSDK.getContext()).dip2px(64);
        exitConf.setCompoundDrawablePadding(1);
        exitIcon.setBounds(0, 0, iconSize, iconSize);
        exitConf.setCompoundDrawables(null, exitIcon, null, null);
        exitConf.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The exit and list buttons reuse the toolbar handlers, so they open the exit
                // sheet and the participant list.
                onRightButtonClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        conf_list = (Button) view.findViewById(R.id.conf_list);
        Drawable confListIcon = ContextCompat.getDrawable(getActivity(), R.drawable.gsdk_control_conf_list);
        conf_list.setCompoundDrawablePadding(1);
        confListIcon.setBounds(0, 0, iconSize, iconSize);
        conf_list.setCompoundDrawables(null, confListIcon, null, null);
        conf_list.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                onLeftBackButtonClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    protected BaseFragment.TOOL_BAR_TYPE getToolBar() {
        return BaseFragment.TOOL_BAR_TYPE.PTZ_TOOL_BAR;
    }

    @Override
    public void boxQuitConference(CUserLoginJSON json) {
        // Leave reasons 4000 to 4003 inclusive go to the base kick-out handling, so 4002 goes
        // there. A null payload, or a reason such as 4004, returns to the main screen.
        if (json == null) {
            gotoMainActivity();
        } else if ((json.getLeaveConfReason() >= 4000L)
                && (json.getLeaveConfReason() <= 4003L)) {
            super.conferenceKickOutConf(json.getLeaveConfReason());
        } else {
            gotoMainActivity();
        }
    }

    @Override
    public void cameraAbnormal() {
        setReplaceCameraTipsVisible(true);
    }

    @Override
    public void cameraDeviceChange(boolean b) {
        if ((getActivity() instanceof PTZActivity) && (!((PTZActivity) getActivity()).isShowDrawer())) {
            showCameraDeviceChangeTips(b);
        }
        // A true change also hides the camera-not-working tip, even when the drawer check above
        // suppressed the device tip itself.
        if (b) {
            setReplaceCameraTipsVisible(false);
        }
    }

    @Override
    public void changeSpeaker(CConfUserInfo userInfo) {
        if ((getActivity() instanceof PTZActivity) && (!((PTZActivity) getActivity()).isShowDrawer())) {
            super.changeSpeaker(userInfo);
        }
    }

    @Override
    public void conferenceDataReadyNotify() {
        // Cancelling first keeps onFinish from later opening the retry dialog for data that has
        // already arrived.
        waitTimer.cancel();
        hideWaitDataDialog();
        hidePopReConnect();
        if (mIsReceiveEnterCommand) {
            PromptUtil.prompt(getActivity(), QSRemoteControllerSDK.getContext().getString(
                    R.string.gsdk_control_retry_success), Integer.MAX_VALUE, null);
        }

        checkBigMode();
    }

    /**
     * A stored leave reason wins first and triggers the kick-out. A bound box reconnects only if
     * data is missing. Otherwise the disconnect screen is shown, with reason 0 mapped to 1: 0
     * becomes 1, while 7 stays 7.
     */
    public void connectBox(long reason) {
        if ((getPresenter() == null)) {
            return;
        }

        // getLeaveConfReason calls ptzPresenter directly. The null check above covers it because
        // getPresenter returns that same field.
        long leaveConfReason = getLeaveConfReason();
        CLogCatAdapter.debug(TAG, "leaveConfReason:" + leaveConfReason);
        if (leaveConfReason > 0) {
            conferenceKickOutConf(leaveConfReason);
        } else if (getPresenter().isBindedToBox()) {
            if (!getPresenter().isConferenceDataReady()) {
                reConnectBox();
            }
        } else if (reason == 0) {
            disConnectingBox(1L);
        } else {
            disConnectingBox(reason);
        }
    }

    @Override
    public void controlKickout() {
        super.controlKickOut();
    }

    @Override
    public void disconnected(long reason) {
        CLogCatAdapter.debug(TAG, "disconnected:" + reason);
        if (getActivity() instanceof PTZActivity) {
            ((PTZActivity) getActivity()).disConnectBox();
            // The reload dialog is dismissed with state loss allowed, since this notice may arrive
            // after the activity saved its state. Clearing the field prevents a second dismiss.
            if (mReLoadFragment != null) {
                mReLoadFragment.dismissAllowingStateLoss();
                mReLoadFragment = null;
            }
            disConnectingBox(reason);
        }
    }

    @Override
    public void doneAllMute() {
        if ((getActivity() instanceof PTZActivity) && (!((PTZActivity) getActivity()).isShowDrawer())) {
            // Sets the shared SDK flag, and only while the drawer is closed. Nothing in this class
            // clears it.
            if (!QSRemoteControllerSDK.isDoneAllMute()) {
                QSRemoteControllerSDK.setDoneAllMute(true);
            }
        }
    }

    @Override
    public void enterConference(ArrayList<CConfUserInfo> memberList) {
        if ((getActivity() instanceof PTZActivity) && (!((PTZActivity) getActivity()).isShowDrawer())) {
            enterConferenceMessage(memberList);
            showNewAttendeeTips();
        }
    }

    @Override
    public void enterConference(long result) {
        // Only a zero result counts as success. Other results leave the flag as it was.
        if (0L == result) {
            mIsReceiveEnterCommand = true;
        }
    }

    public void exit_prompt() {
        ActionSheetExitDialog();
    }

    public boolean isBindFromBox() {
        CLogCatAdapter.verbose(TAG, "isBindFromBox->model isStartModel:" + getPresenter().isStartModel());
        return (getPresenter() != null) && (getPresenter().isBindedToBox());
    }

    @Override
    protected void initData() {
        // Reset on each data init, so a success prompt needs a fresh zero enter result.
        mIsReceiveEnterCommand = false;
    }

    @Override
    protected void setListeners() {
        mUpBtn.setOnTouchListener(directionButtonTouchListener);
        mRightBtn.setOnTouchListener(directionButtonTouchListener);
        mDownBtn.setOnTouchListener(directionButtonTouchListener);
        mLeftBtn.setOnTouchListener(directionButtonTouchListener);
        mAddFocusBtn.setOnTouchListener(foucsButtonTouchListener);
        mMinusFocusBtn.setOnTouchListener(foucsButtonTouchListener);
        mSwitchVoice.setOnClickListener(this);
        mMic.setOnClickListener(this);
        mSelfMuteImg.setOnClickListener(this);
        mSelfMuteArea.setOnClickListener(this);
        mMicSeekBar.setSeekBarListener(this);
        // When a guide of draw type 0 closes, the showcase stops taking clicks and an
        // OpenMenuEvent with 17 is posted on the bus.
        if (mShowcaseView != null) {
            mShowcaseView.setOnShowcaseEventListener(new ShowcaseView.OnShowcaseEventListener() {
                @Override
                public void onShowcaseViewHide(ShowcaseView showcaseView) {
                    if ((showcaseView != null) && (showcaseView.getDrawType() == 0)) {
                        mShowcaseView.setClickable(false);
                        EventBus.getDefault().post(new SDKCoreEvents.OpenMenuEvent(17));
                    }
                }

                @Override
                public void onShowcaseViewShow(ShowcaseView showcaseView) {
                }
            });
        }
        // Registering a listener makes the area clickable, so touches there are consumed instead
        // of reaching views beneath. The listener itself only reports the click to the analytics
        // tracker.
        if (mLlawCenter != null) {
            mLlawCenter.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    @Override
    protected void setViewsValue() {
        // ptzPresenter is used here without null checks, so setPresenter must have run first. The
        // ratio label and volume bar start from the presenter's stored values.
        initSwitchState(((PercentRelativeLayout.LayoutParams) mSwitchVoice.getLayoutParams()).getPercentLayoutInfo());
        refreshSelfAudio();
        txtRatio.setText(String.format(LocaleUtils.getUserLocale(QSRemoteControllerSDK.getContext()),
                QSRemoteControllerSDK.getContext().getResources().getString(R.string.gsdk_control_multiple),
                Long.valueOf(ptzPresenter.getPTZZoomRatio())));
        mMicSeekBar.setProgress((int) ptzPresenter.getLoudSpeakerVolume());
    }

    @Override
    public void localUserInfoUpdate(CConfUserInfo userInfo) {
        CLogCatAdapter.debug(TAG, "ishangUp=" + ishangUp);
        // After a hang-up, the audio state is not redrawn until an update reports audio closed.
        // Earlier updates only refresh the mute icon. Once closed, the flag clears so later
        // updates redraw normally.
        if (ishangUp) {
            if (!userInfo.isAudioOpen()) {
                ishangUp = false;
                updateAudioState(getLocalAudioState());
            }
            refreshSelfAudio();
        } else {
            updateAudioState(getLocalAudioState());
            refreshSelfAudio();
        }
    }

    @Override
    public void loudSpeakerVolumeChange(int volume) {
        mMicSeekBar.setProgress(volume);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // A muted user asks to unmute, and an unmuted user mutes. Through the branches, an unmute
        // is refused only when relieve-mute is disabled, the user is muted by the leader, and the
        // user is neither speaker nor master, whatever the conference-mute flag. A refusal still
        // reports the click before returning.
        if ((view == mSelfMuteArea) || (view == mSelfMuteImg)) {
            if (isLocalUserMute()) {
                if (!ptzPresenter.getConfRoomInfo().isM_bEnableRelieveMute()) {
                    if (ptzPresenter.getConfRoomInfo().isConfMute()) {
                        if ((!ptzPresenter.getSelfSpeaker()) && (!ptzPresenter.getSelfMaster())) {
                            if (getUserInfo().isAudioMuteByLeader()) {
                                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                return;
                            }
                            ptzPresenter.unMuteAudio(ptzPresenter.getLocalUserID());
                        } else {
                            ptzPresenter.unMuteAudio(ptzPresenter.getLocalUserID());
                        }
                    } else {
                        if ((getUserInfo().isAudioMuteByLeader()) && (!ptzPresenter.getSelfSpeaker()) && (!ptzPresenter.getSelfMaster())) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            return;
                        }
                        ptzPresenter.unMuteAudio(ptzPresenter.getLocalUserID());
                    }
                } else {

                    ptzPresenter.unMuteAudio(ptzPresenter.getLocalUserID());
                }
            } else {
                ptzPresenter.muteAudio(ptzPresenter.getLocalUserID());
            }
        } else if (view == mMic) {
            // An enabled seek bar means the loudspeaker is on. Muting sends volume 0 but keeps the
            // bar's progress, and unmuting resends that progress. With the bar at 60, one click
            // sends 0 and the next sends 60.
            if (mMicSeekBar.isEnabled()) {
                mMic.setSelected(true);
                ptzPresenter.updateLoudspeakerVolume(0);
                mMic.setBackgroundResource(R.drawable.gsdk_control_mic_mute);

                mMicSeekBar.setEnabled(false);
            } else {
                CLogCatAdapter.verbose(TAG, "onClick mMic Progress:" + mMicSeekBar.getProgress());
                ptzPresenter.updateLoudspeakerVolume(mMicSeekBar.getProgress());
                mMic.setBackgroundResource(R.drawable.gsdk_control_vo_small);

                mMic.setSelected(false);
                mMicSeekBar.setEnabled(true);
            }
        } else if (view == mSwitchVoice) {
            // With no presenter this falls to the else branch. There getUserInfo returns null, so
            // none of the branches act.
            if ((ptzPresenter != null) && (!ptzPresenter.isConferenceDataReady())) {
                PromptUtil.prompt(getActivity(), QSRemoteControllerSDK.getContext().getString(
                        R.string.gsdk_control_conference_data_unfinished), Integer.MAX_VALUE, null);
            } else {
                CConfUserInfo userInfo = getUserInfo();
                // No chosen audio opens the chooser, VoIP opens the audio panel, and PSTN toggles
                // the phone mute.
                if ((userInfo != null) && (!userInfo.isAudioOpen())) {
                    ((PTZActivity) getActivity()).showAudioChoose();
                    showHideChooseVoiceTips(false);
                } else if ((userInfo != null) && (userInfo.isAudioVoip())) {
                    ((PTZActivity) getActivity()).showAudioAnim(1);
                } else if ((userInfo != null) && (userInfo.isAudioPstn())) {
                    if (userInfo.isAudioMute()) {
                        ptzPresenter.unMuteAudio(ptzPresenter.getLocalUserID());
                    } else {
                        ptzPresenter.muteAudio(ptzPresenter.getLocalUserID());
                    }
                }
            }
        }
        // Tracks every click that reaches the end. The early returns above track before returning.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The guard is needed because EventBus throws when the same subscriber registers twice.
        // The unregister in onDestroy is guarded the same way.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling keeps onFinish from running after destroy, where it would touch dialogs and
        // the fragment manager.
        waitTimer.cancel();
        hideWaitDataDialog();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * EventBus calls methods with this name on the main thread. Type 1 is ignored, and 0 switches
     * audio with no parameter. Any other value closes the local audio and sets ishangUp, so
     * updates wait for the close.
     */
    public void onEventMainThread(SDKCoreEvents.SwitchAudioEvent event) {
        if (event.getNewAudioType() != 1) {
            if (event.getNewAudioType() == 0) {
                switchAudio(0L, null);
            } else {
                ptzPresenter.closeAudio(ptzPresenter.getLocalUserID());
                ishangUp = true;
            }
        }
    }

    @Override
    public void onSeekBarProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        CLogCatAdapter.verbose(TAG, "onSeekBarProgressChanged progress:" + progress + ",fromUser:" + fromUser);
        // Only user-driven changes go to the presenter, so progress set from code is not sent back
        // as a new volume.
        if (fromUser) {
            ptzPresenter.updateLoudspeakerVolume(progress);
        }
    }

    @Override
    public void onSeekBarStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onSeekBarStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    protected void onBackKeyClick() {
    }

    @Override
    protected void onLeftBackButtonClick() {
        // Guide step 0 takes priority: it spotlights the list button and blocks other touches
        // instead of opening the list.
        if (CommonUtil.isNeedShowPrompt(getActivity(), 0)) {
            if (mShowcaseView != null) {
                mShowcaseView.setVisibility(View.VISIBLE);
                mShowcaseView.setClickable(true);
                mShowcaseView.setShotType(0);
                mShowcaseView.blockNonShowcasedTouches(true);
                mShowcaseView.setShowcaseView(conf_list, 0);
                mShowcaseView.show();
            }
        } else {
            // The participant list needs conference data, so it does not open until data is ready.
            if ((ptzPresenter != null) && (!ptzPresenter.isConferenceDataReady())) {
                CLogCatAdapter.error(TAG, "isConferenceDataReady=" + ptzPresenter.isConferenceDataReady());
                PromptUtil.prompt(this.getActivity(), QSRemoteControllerSDK.getContext().getString(
                        R.string.gsdk_control_conference_data_unfinished), Integer.MAX_VALUE, null);
                return;
            }
            hiddenSnackbar();
            hideeNewAttendeeTips();
            Intent turnToParticipantListIntent = new Intent(getActivity(), ParticipantListActivity.class);
            turnToParticipantListIntent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
            startActivity(turnToParticipantListIntent);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops a zoom hold when the fragment pauses, since the matching ACTION_UP may never
        // arrive.
        stopAdjustFoucsTimer();
    }

    @Override
    protected void onRightButtonClick() {
        exit_prompt();
    }

    @Override
    public void pTZInfoNotify(CPTZInfo ptzInfo) {
        // A null notice keeps the previous ratio text.
        if (ptzInfo != null) {
            txtRatio.setText(String.format(LocaleUtils.getUserLocale(QSRemoteControllerSDK.getContext()),
                    QSRemoteControllerSDK.getContext().getResources().getString(R.string.gsdk_control_multiple),
                    Long.valueOf(ptzInfo.getZoomRatio())));
        }
    }

    @Override
    public void process() {
        // Timer callback. It sends message 100 so processFoucsChange runs on mFoucsHandler's
        // thread rather than the timer's.
        Message msg = new Message();
        msg.what = 100;
        mFoucsHandler.sendMessage(msg);
    }

    @Override
    public void quitConference(String tips, long reason, boolean isUpdateAudioView) {
        if ((getActivity() instanceof PTZActivity) && (!((PTZActivity) getActivity()).isShowDrawer())) {
            quitConferenceMessage(tips, isUpdateAudioView);
        }
    }

    @Override
    public void reConnected() {
        // Stops the old countdown. showWaitDialog restarts it only if data is still missing. When
        // data is ready, a success prompt shows instead.
        waitTimer.cancel();

        reConnectedSuccess();
        if (!showWaitDialog()) {
            PromptUtil.prompt(getActivity(), QSRemoteControllerSDK.getContext().getString(
                    R.string.gsdk_control_retry_success), Integer.MAX_VALUE, null);
        }
    }

    @Override
    public void refreshSelfAudio() {
        CConfUserInfo userInfo = getUserInfo();
        // Drawable level 1 gives the muted look for a muted VoIP user. Every other case uses level
        // 0, including null info and PSTN.
        if ((userInfo != null) && (userInfo.isAudioVoip())) {
            if (userInfo.isAudioMute()) {
                mSelfMuteImg.getDrawable().setLevel(1);
            } else {
                mSelfMuteImg.getDrawable().setLevel(0);
            }
        } else {
            mSelfMuteImg.getDrawable().setLevel(0);
        }
    }

    @Override
    public void selectedAudio(final long result, final long audioType) {
        // Result 0 takes the requested type as the new state code. Any other result recomputes the
        // state from the user info.
        if (result == 0L) {
            updateAudioState((int) audioType);
        } else {
            updateAudioState(getLocalAudioState());
        }
        ((PTZActivity) getActivity()).closeAudioAnim(false);
        // A positive result is shown through showPstnResult after 2000 ms. The camera tip is
        // likewise shown again after 2000 ms once the audio animation has closed.
        if (result > 0L) {
            QSRemoteControllerSDK.getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showPstnResult((int) result);
                }
            }, 2000L);
        }
        if (isCameraAbnormal()) {
            QSRemoteControllerSDK.getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    setReplaceCameraTipsVisible(true);
                }
            }, 2000L);
        }
    }

    @Override
    public void setPresenter(PTZContract.Presenter presenter) {
        // The presenter is required, since most methods here call it without a null check.
        CommonUtil.checkNotNull(presenter);
        ptzPresenter = presenter;
    }

    @Override
    public void setVisible(boolean b) {
        super.setVisible(b);
        // Refreshes the audio state, camera tip and mute icon on every visibility change. The
        // volume bar is re-enabled only when becoming visible with a volume above 0, so a muted
        // speaker stays disabled.
        updateAudioState(getLocalAudioState());
        setReplaceCameraTipsVisible(isCameraAbnormal());
        refreshSelfAudio();
        if ((b) && ((int) ptzPresenter.getLoudSpeakerVolume() > 0)) {
            mMicSeekBar.setProgress((int) ptzPresenter.getLoudSpeakerVolume());
            mMicSeekBar.setEnabled(true);
            mMic.setBackgroundResource(R.drawable.gsdk_control_vo_small);
        }
    }

    /**
     * Shows or hides the no-voice-chosen tip in the shared mVoipTips view, which the camera tip
     * also uses.
     */
    public void showHideChooseVoiceTips(boolean isShowVoiceTips) {
        // When showing, the text and click action are set first, so tapping the tip acts like
        // tapping the voice switch.
        if (isShowVoiceTips) {
            mVoipTips.setText(R.string.gsdk_control_no_choice_voice);
            mVoipTips.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    mSwitchVoice.performClick();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        if (!mVoipTips.isShown()) {
            // Runs only while the tip is hidden and the audio chooser is closed. With
            // allow-user-video 0 the tip slides in. For any other value the text is cleared and
            // the tip slides out, or the camera tip takes its place when the camera is abnormal.
            if ((isShowVoiceTips) && (!((PTZActivity) getActivity()).isShowAudioChoose())) {
                if (getAllowUserVideo() == 0L) {
                    slideFromTopToBottom(mVoipTips, View.VISIBLE);
                } else {
                    mVoipTips.setText("");
                    if (!isCameraAbnormal()) {
                        slideFromBottomToTop(mVoipTips, View.GONE);
                    } else {
                        setReplaceCameraTipsVisible(true);
                    }
                }
            }
        }
        // Hiding a shown tip hands the view to the camera tip when the camera is abnormal.
        if ((!isShowVoiceTips) && (mVoipTips.isShown())) {
            if (isCameraAbnormal()) {
                setReplaceCameraTipsVisible(true);
            } else {
                slideFromBottomToTop(mVoipTips, View.GONE);
            }
        }
    }

    public void switchAudio(long newAudioType, String param) {
        ptzPresenter.switchAudio(newAudioType, param);
    }

    @Override
    public void switchBigConfMode(int identity) {
        if ((getActivity() instanceof PTZActivity) && (!((PTZActivity) getActivity()).isShowDrawer())) {
            super.switchBigConfMode(identity);
        }
    }

    @Override
    public void tipsSelfMute() {
        if ((getActivity() instanceof PTZActivity) && (!((PTZActivity) getActivity()).isShowDrawer())) {
            super.tipsSelfMute();
        }
    }

    @Override
    public void transferIdentityToPC(long userId) {
        if ((getActivity() instanceof PTZActivity) && (!((PTZActivity) getActivity()).isShowDrawer())) {
            super.transferIdentityToPC(userId);
        }
    }

    @Override
    public void turnLimit() {
        PromptUtil.prompt(getActivity(), QSRemoteControllerSDK.getContext().getString(
                R.string.gsdk_control_turn_maximum), Integer.MAX_VALUE, null);
    }

    public void unBindFromBox() {
        if (getPresenter() != null) {
            getPresenter().unBindFromBox();
        }
    }

    public void updateNoChoseVoiceTips() {
        CConfUserInfo userInfo = getUserInfo();
        if ((userInfo != null) && (!userInfo.isAudioOpen())) {
            showHideChooseVoiceTips(true);
        }
    }

    /**
     * Builds the exit sheet in this order: exit meeting, then dissolve meeting only for the
     * master, then disconnect remote control.
     */
    private void ActionSheetExitDialog() {
        final ArrayList<DialogMenuItem> operLists = new ArrayList<>();
        int orange = Color.parseColor("#ff9900");
        DialogMenuItem item1 = new DialogMenuItem(QSRemoteControllerSDK.getContext().getString(
                R.string.gsdk_control_exit_meeting), 0, orange);
        DialogMenuItem item2 = new DialogMenuItem(QSRemoteControllerSDK.getContext().getString(
                R.string.gsdk_control_disconnect_remote_control), 0, Color.TRANSPARENT);

        operLists.add(item1);
        if ((ptzPresenter != null) && (ptzPresenter.getSelfMaster())) {
            DialogMenuItem item3 = new DialogMenuItem(QSRemoteControllerSDK.getContext().getString(
                    R.string.gsdk_control_exit_meeting_dissolution), 0, Color.TRANSPARENT);
            operLists.add(item3);
        }
        operLists.add(item2);

        final ActionSheetDialog dialog = new ActionSheetDialog(getActivity(), operLists, null);
        dialog.isTitleShow(false).titleTextSize_SP(14.5F)
                .cancelTextColor(Color.parseColor("#464646"))
                .itemTextColor(Color.parseColor("#464646"))
                .cancelText(this.getActivity().getString(R.string.gsdk_control_cancel))
                .show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();
                DialogMenuItem item = operLists.get(position);
                // Items are matched by their text, not by position, because the optional dissolve
                // item shifts positions. Exit unbinds with 1, disconnect with 0 and dissolve with
                // 2.
                if (item.mOperName.equals(QSRemoteControllerSDK.getContext().getString(
                        R.string.gsdk_control_exit_meeting))) {
                    CLogCatAdapter.debug(TAG, "self gsdk_control_exit meeting");
                    ptzPresenter.unBindFromBox(1L);
                } else if (item.mOperName.equals(QSRemoteControllerSDK.getContext().getString(
                        R.string.gsdk_control_disconnect_remote_control))) {
                    ptzPresenter.unBindFromBox(0L);
                } else if (item.mOperName.equals(QSRemoteControllerSDK.getContext().getString(
                        R.string.gsdk_control_exit_meeting_dissolution))) {
                    ptzPresenter.unBindFromBox(2L);
                }
                // Clearing the list leaves the sheet with nothing to pick after one choice.
                operLists.clear();
            }
        });
    }

    // Scales the direction wheel, zoom buttons and voice switch to the screen size.
    private void adjustCloudLayout() {
        // A screen height of 1411 px gives a 658 px wheel, and 2822 px gives 1316 px.
        int cloudHeight = (int) (DensityUtil.instance(QSRemoteControllerSDK.getContext()).getScreenHeight() * 658.36F / BASE_HEIGHT);

        final float cloudSize = cloudHeight;
        LinearLayout.LayoutParams parm1 = (LinearLayout.LayoutParams) mUpBtn.getLayoutParams();
        // Edge margins scale 49.05 by screen width over 749, so a 1498 px wide screen gives 98 px.
        parm1.topMargin = (int) (49.05F * (DensityUtil.instance(QSRemoteControllerSDK.getContext()).getScreenWidth() / 749.0F));
        // A 658 px wheel gives up and down buttons of about 367 × 172 px.
        int nWidth = (int) (367.33002F * cloudSize / 658.36F);
        int nHeight = (int) (cloudSize * 172.22F / 658.36F);
        parm1.width = nWidth;
        parm1.height = nHeight;
        mUpBtn.setLayoutParams(parm1);

        LinearLayout.LayoutParams parm2 = (LinearLayout.LayoutParams) mRightBtn.getLayoutParams();
        // The left and right buttons use the same two sizes swapped, so they stand upright at the
        // sides.
        parm2.width = nHeight;
        parm2.height = nWidth;
        parm2.rightMargin = (int) (49.05F * (DensityUtil.instance(QSRemoteControllerSDK.getContext()).getScreenWidth() / 749.0F));
        mRightBtn.setLayoutParams(parm2);

        LinearLayout.LayoutParams parm3 = (LinearLayout.LayoutParams) mDownBtn.getLayoutParams();
        parm3.width = nWidth;
        parm3.height = nHeight;
        parm3.bottomMargin = (int) (49.05F * (DensityUtil.instance(QSRemoteControllerSDK.getContext()).getScreenWidth() / 749.0F));
        mDownBtn.setLayoutParams(parm3);

        LinearLayout.LayoutParams parm4 = (LinearLayout.LayoutParams) mLeftBtn.getLayoutParams();
        parm4.width = nHeight;
        parm4.height = nWidth;
        parm4.leftMargin = (int) (49.05F * (DensityUtil.instance(QSRemoteControllerSDK.getContext()).getScreenWidth() / 749.0F));
        mLeftBtn.setLayoutParams(parm4);

        RelativeLayout.LayoutParams geometry = (RelativeLayout.LayoutParams) mFocusWheelLayout.getLayoutParams();
        geometry.height = cloudHeight;
        geometry.width = cloudHeight;
        // VoIP (state 0) puts 35 dp above the wheel, while PSTN or no audio puts 60 dp.
        if (getLocalAudioState() == 0) {
            geometry.topMargin = DensityUtil.instance(QSRemoteControllerSDK.getContext()).dip2px(35);
        } else {
            geometry.topMargin = DensityUtil.instance(QSRemoteControllerSDK.getContext()).dip2px(60);
        }
        mFocusWheelLayout.setLayoutParams(geometry);

        RelativeLayout.LayoutParams ratioParam = (RelativeLayout.LayoutParams) mRatioLayout.getLayoutParams();
        ratioParam.width = ((int) (400.0F * (DensityUtil.instance(QSRemoteControllerSDK.getContext()).getScreenWidth() / 749.0F)));
        // A 1498 px wide screen gives a ratio area of 800 × 165 px.
        ratioParam.height = ((int) (ratioParam.width * 89.0F / 430.0F));
        ratioParam.topMargin = ((int) (30.0F * (DensityUtil.instance(QSRemoteControllerSDK.getContext()).getScreenHeight() / 1411.0F)));
        ratioParam.bottomMargin = ((int) (32.0F * (DensityUtil.instance(QSRemoteControllerSDK.getContext()).getScreenHeight() / 1411.0F)));
        mRatioLayout.setLayoutParams(ratioParam);

        RelativeLayout.LayoutParams switchVoiceParm = (RelativeLayout.LayoutParams) mSwitchVoice.getLayoutParams();
        // Width scales by 720 rather than 749, so a 1440 px wide screen gives 584 × 167 px.
        switchVoiceParm.width = ((int) (292.0F * (DensityUtil.instance(QSRemoteControllerSDK.getContext()).getScreenWidth() / 720.0F)));

        switchVoiceParm.height = ((int) (switchVoiceParm.width * 78.0F / 272.0F));
        mSwitchVoice.setLayoutParams(switchVoiceParm);

        ViewGroup.LayoutParams addFocusParam = mAddFocusBtn.getLayoutParams();
        // A 749 px wide screen gives zoom buttons of 215 × 123 px.
        addFocusParam.width = ((int) (DensityUtil.instance(QSRemoteControllerSDK.getContext()).getScreenWidth() / 749.0F * 430.0F / 2.0F));

        addFocusParam.height = ((int) (addFocusParam.width * 191.0F / 332.0F));
        mAddFocusBtn.setLayoutParams(addFocusParam);

        ViewGroup.LayoutParams minusFocusParam = mMinusFocusBtn.getLayoutParams();
        minusFocusParam.width = ((int) (DensityUtil.instance(QSRemoteControllerSDK.getContext()).getScreenWidth() / 749.0F * 430.0F / 2.0F));

        minusFocusParam.height = ((int) (minusFocusParam.width * 191.0F / 332.0F));
        mMinusFocusBtn.setLayoutParams(minusFocusParam);
    }

    /**
     * Runs once data is ready, from the data-ready notice or from a countdown that ends with data
     * ready, and always ends by refreshing the mute icon.
     */
    private void checkBigMode() {
        // A stored count read under "firstEntryBigModeTipsTime". A value of 0 together with packet
        // display selects the first branch.
        int checkBigModeTipsTime = StringUtils.getPreferencesIntValue(QSRemoteControllerSDK.getContext(),
                "firstEntryBigModeTipsTime");
        if ((ptzPresenter != null) && (ptzPresenter.isPacketDisplay()) && (checkBigModeTipsTime == 0)) {
            // In that branch a non-master only refreshes the audio state and is not offered the
            // voice chooser. The master, and every other case, goes through checkSelectVoice.
            if (!ptzPresenter.getSelfMaster()) {
                updateAudioState(getLocalAudioState());
            } else {
                checkSelectVoice();
            }
        } else {
            checkSelectVoice();
        }
        refreshSelfAudio();
    }

    private void checkSelectVoice() {
        updateAudioState(getLocalAudioState());

        CConfUserInfo info = getUserInfo();
        // The chooser opens only when the user has no audio and the presenter reports multi-audio
        // not open.
        if ((info != null) && (!info.isAudioOpen())) {
            CLogCatAdapter.verbose(TAG, "checkSelectVoice info:" + info.getAudioStatus());
            if ((ptzPresenter != null) && (!ptzPresenter.isMultiAudioOpen())) {
                ((PTZActivity) getActivity()).showAudioChoose();
                showHideChooseVoiceTips(false);
            }
        }

        // Once audio is open, the camera tip is shown or hidden to match the camera state.
        if (isAudioOpen()) {
            setReplaceCameraTipsVisible(isCameraAbnormal());
        }
    }

    private long getLeaveConfReason() {
        return ptzPresenter.getLastLeaveConfReason();
    }

    /**
     * Maps user info to the state code used by updateAudioState: 1 for PSTN, 0 for VoIP, and -1
     * for no audio or no info. PSTN is checked first, so it wins if both flags are set.
     */
    private int getLocalAudioState() {
        CConfUserInfo info = getUserInfo();
        if (info != null) {
            CLogCatAdapter.verbose(TAG, "getLocalAudioState isAudioOpen:" + info.isAudioOpen());
            if (info.isAudioPstn()) {
                return 1;
            }
            if (info.isAudioVoip()) {
                return 0;
            }
        }
        return -1;
    }

    /**
     * Returns null without a presenter. Callers treat null info as no audio and not muted.
     */
    private CConfUserInfo getUserInfo() {
        if (ptzPresenter == null) {
            return null;
        }
        return ptzPresenter.getUserInfo(ptzPresenter.getLocalUserID());
    }

    private void hideWaitDataDialog() {
        // Dismisses the dialog but keeps mDialog, which showWaitDialog dismisses again before
        // replacing it.
        if (mDialog != null) {
            mDialog.dismiss();
            msgTV = null;
        }
    }

    private void hideeNewAttendeeTips() {
        if ((mNewAttendeeTips != null) && (mNewAttendeeTips.isShown())) {
            mNewAttendeeTips.setVisibility(View.GONE);
        }
    }

    /**
     * Resets the voice switch to its choose-voice look with a 7% top margin. requestLayout is
     * needed because editing the percent info does not trigger a layout by itself.
     */
    private void initSwitchState(PercentLayoutHelper.PercentLayoutInfo params) {
        mVoipSoundControlArea.setVisibility(View.GONE);
        params.topMarginPercent = 0.07F;

        mSwitchVoice.requestLayout();
        mSwitchVoice.setText(R.string.gsdk_control_choose_voice);
        mSwitchVoice.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.gsdk_control_btn_normal));
        mSwitchVoice.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        mSwitchVoice.setTextColor(Color.WHITE);
    }

    private boolean isAudioOpen() {
        CConfUserInfo info = getUserInfo();
        return (info != null) && (info.isAudioOpen());
    }

    private boolean isCameraAbnormal() {
        return ptzPresenter.isCameraAbnormal();
    }

    private boolean isLocalUserMute() {
        CConfUserInfo info = getUserInfo();
        if (info != null) {
            return info.isAudioMute();
        }
        return false;
    }

    private boolean isPTZEnable() {
        return ptzPresenter.isPTZEnable();
    }

    /**
     * One tick's zoom step. Going up, 9 becomes 10 and ZoomTo(10) is sent, and at 10 the next tick
     * sends nothing. Going down, 2 becomes 1, and at 1 nothing is sent. The ratio sits in static
     * state on CCameraCtrlCmdWrapper, so every caller of that class sees the same value.
     */
    private void processFoucsChange() {
        boolean needSend = true;
        if (isZoomFoucs) {
            if (CCameraCtrlCmdWrapper.getM_CurrentZoomRatio() + 1 < 11) {
                CCameraCtrlCmdWrapper.setM_CurrentZoomRatio(1 + CCameraCtrlCmdWrapper.getM_CurrentZoomRatio());
            } else {
                needSend = false;
            }
        } else {
            if (CCameraCtrlCmdWrapper.getM_CurrentZoomRatio() - 1 >= 1) {
                CCameraCtrlCmdWrapper.setM_CurrentZoomRatio(CCameraCtrlCmdWrapper.getM_CurrentZoomRatio() - 1);
            } else {
                needSend = false;
            }
        }
        if (needSend) {
            sendChangeFoucsCommand();
        }
    }

    private void reLoadData() {
        // Creates the retry/cancel dialog with LOAD_FAILED_TRY_MODE_REQUEST_CODE so
        // DialogFragmentListener routes its buttons. The listener is attached after show.
        mReLoadFragment = SimpleDialogFragment.makeConfirmCancel(LOAD_FAILED_TRY_MODE_REQUEST_CODE, 0, R.string.gsdk_control_load_failed_try,
                QSRemoteControllerSDK.getContext(), false,
                R.string.gsdk_control_retry_connect, R.color.gsdk_control_tip_msg_yellow,
                R.string.gsdk_control_common_cancel_btn_title, R.color.gsdk_control_dark_gray);
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        mReLoadFragment.show(ft, "dialog");
        mReLoadFragment.setListener(DialogFragmentListener);
    }

    private void refreshRatio() {
        // Displays the presenter's current zoom ratio rather than the locally stepped value.
        if (ptzPresenter != null) {
            txtRatio.setText(String.format(LocaleUtils.getUserLocale(QSRemoteControllerSDK.getContext()),
                    QSRemoteControllerSDK.getContext().getResources().getString(R.string.gsdk_control_multiple),
                    Long.valueOf(ptzPresenter.getPTZCurrentZoomRatio())));
        }
    }

    private void sendChangeFoucsCommand() {
        ptzPresenter.controlPTZ(CCameraCtrlCmdWrapper.getCmd_ZoomTo(CCameraCtrlCmdWrapper.getM_CurrentZoomRatio()));
        // The label is refreshed only while it is on screen.
        if (txtRatio.isShown()) {
            refreshRatio();
        }
    }

    private void setReplaceCameraTipsVisible(boolean visibility) {
        // The camera tip appears only after audio is open. Before that, the tip view holds the
        // voice-choice tip.
        if (!isAudioOpen()) {
            return;
        }
        if (visibility) {
            mVoipTips.setText(R.string.gsdk_control_camera_device_not_working);
            mVoipTips.setOnClickListener(null);
            // 8 is View.GONE, so the tip slides in only from a fully hidden state and does not
            // animate again when already shown.
            if (8 == mVoipTips.getVisibility()) {
                slideFromBottomToTop(mVoipTips, View.VISIBLE);
            }
        } else if ((mVoipTips.getVisibility() == View.VISIBLE) && (isAudioOpen())) {
            slideFromTopToBottom(mVoipTips, View.GONE);
        }
    }

    private void showNewAttendeeTips() {
    }

    private void showPstnResult(int result) {
        int resId = 0;
        // Codes 1200 and 1201 get an alert with the mapped error text, and any other code gets the
        // generic unable-to-connect prompt. resId stays 0 on the alert path, so no prompt follows
        // the alert.
        if ((result == 1200) || (result == 1201)) {
            showAlertDialog("", CommonUtil.getErrorMessageWithErrorCode(result), R.string.gsdk_control_i_know);
        } else {
            resId = R.string.gsdk_control_unable_connect;
        }
        if (resId > 0) {
            PromptUtil.prompt(getActivity(), QSRemoteControllerSDK.getContext().getString(resId), Integer.MAX_VALUE,
                    null);
        }
    }

    private void showPtzPositionPage() {
        CLogCatAdapter.verbose(TAG, "showPtzPositionPage");
        Intent showPositionPagerIntent = new Intent(this.getActivity(), PtzPositionActivity.class);
        startActivity(showPositionPagerIntent);
    }

    private boolean showWaitDialog() {
        // Returns false without showing anything when data is already ready. reConnected uses that
        // to show a success prompt instead.
        if ((getPresenter() != null) && (getPresenter().isConferenceDataReady())) {
            return false;
        }
        // Replaces any earlier dialog, so only one wait dialog is on screen.
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),R.style.loading_dialog);
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.gsdk_control_loading_dialog, null);
        msgTV = ((TextView) v.findViewById(R.id.tipTextView));
        ImageView img = (ImageView) v.findViewById(R.id.img);
        msgTV.setText(MessageFormat.format(
                QSRemoteControllerSDK.getContext().getString(R.string.gsdk_control_wait_data_ready),
                MILLIS_IN_FUTURE / 1000L));
        mDialog = builder.create();
        WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
        // Clearing dim and blur leaves the screen behind the loading view undarkened.
        mDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND
                | WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        mDialog.getWindow().setAttributes(lp);
        img.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.gsdk_control_loading_animation));
        // The user cannot dismiss it. Only data becoming ready, the countdown finishing, a new
        // wait dialog or destroy close it.
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
        // The content is set after show, once the dialog window exists, so the loading view
        // replaces the default layout.
        mDialog.setContentView(v);
        // Each new dialog starts the countdown that onTick writes into msgTV.
        waitTimer.start();
        return true;
    }

    private void startAdjustFoucsTimer() {
        // Stopping first discards any running timer, so two holds never tick together.
        stopAdjustFoucsTimer();
        if (timer == null) {
            // 250 is the TimerHelper period argument, and this fragment is passed as its
            // processor.
            timer = new TimerHelper(250, this);
        }
        CLogCatAdapter.debug(TAG, "startAdjustFoucsTimer");
        timer.startTimer(true);
    }

    private void stopAdjustFoucsTimer() {
        if (timer != null) {
            timer.stopTimer();
            timer = null;
            CLogCatAdapter.debug(TAG, "stopAdjustFoucsTimer");
        }
    }

    /**
     * Applies a state code from getLocalAudioState (-1 none, 1 PSTN, 0 VoIP) to the voice switch
     * and tips. It then runs adjustCloudLayout again so the wheel margin matches the new state.
     */
    private void updateAudioState(int state) {
        CLogCatAdapter.debug(TAG, "updateAudioState:" + state);
        PercentRelativeLayout.LayoutParams params = (PercentRelativeLayout.LayoutParams)mSwitchVoice.getLayoutParams();
        PercentLayoutHelper.PercentLayoutInfo param = params.getPercentLayoutInfo();
        if (state == -1) {
            initSwitchState(param);

            // The switch text follows allow-user-video: 0 shows choose voice with the tip, 1 shows
            // start PSTN, and 2 or 3 shows start VoIP. Other values, including -1 with no
            // presenter, keep the choose-voice text from initSwitchState.
            if (getAllowUserVideo() == 0L) {
                mSwitchVoice.setText(R.string.gsdk_control_choose_voice);
                showHideChooseVoiceTips(true);
            } else if (getAllowUserVideo() == 1L) {
                mSwitchVoice.setText(R.string.gsdk_control_start_pstn);
                showHideChooseVoiceTips(false);
            } else if ((getAllowUserVideo() == 2L) || (getAllowUserVideo() == 3L)) {
                mSwitchVoice.setText(R.string.gsdk_control_start_voip);
                showHideChooseVoiceTips(false);
            }


            mSwitchVoice.setVisibility(View.VISIBLE);
        } else if (state == 1) {
            showHideChooseVoiceTips(false);

            mVoipSoundControlArea.setVisibility(View.GONE);

            CConfUserInfo info = getUserInfo();
            // For a PSTN user the switch becomes the phone mute toggle.
            if ((info != null) && (info.isAudioPstn())) {
                updateSelfMuteSTate(info.isAudioMute());
            }

            param.topMarginPercent = 0.07F;
            mSwitchVoice.requestLayout();
        } else if (state == 0) {
            showHideChooseVoiceTips(false);

            param.topMarginPercent = 0.04F;
            mSwitchVoice.requestLayout();

            mVoipSoundControlArea.setVisibility(View.VISIBLE);

            // With 2 or 3 the switch is hidden, and the method returns before adjustCloudLayout.
            if ((getAllowUserVideo() == 2L) || (getAllowUserVideo() == 3L)) {
                mSwitchVoice.setVisibility(View.GONE);
                return;
            } else {
                if (getAllowUserVideo() == 0L) {
                    mSwitchVoice.setVisibility(View.VISIBLE);
                }

                // Otherwise the switch offers moving to the phone. Its icon and text change only
                // when the phone drawable loads.
                mSwitchVoice.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.gsdk_control_btn_normal));
                mSwitchVoice.setTextColor(Color.WHITE);
                Drawable leftIcon = ContextCompat.getDrawable(getActivity(), R.drawable.gsdk_control_phone);
                if (leftIcon != null) {
                    leftIcon.setBounds(0, 0, leftIcon.getMinimumWidth(), leftIcon.getMinimumHeight());
                    mSwitchVoice.setCompoundDrawablesWithIntrinsicBounds(leftIcon, null, null, null);


                    mSwitchVoice.setText(R.string.gsdk_control_switch_phone);
                }
            }
        }

        // States other than -1, 0 and 1 change nothing but this relayout.
        adjustCloudLayout();
    }

    private void updateSelfMuteSTate(boolean isMute) {
        // The button shows the action: an unmuted user sees self-mute, and a muted user sees
        // cancel-mute.
        if (!isMute) {
            mSwitchVoice.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.gsdk_control_self_mute_bg));
            Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.gsdk_control_phone_mute_selector);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mSwitchVoice.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            mSwitchVoice.setText(R.string.gsdk_control_self_mute);
            mSwitchVoice.setTextColor(ContextCompat.getColorStateList(getActivity(), R.color.gsdk_control_mute_selector));
        } else {
            mSwitchVoice.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.gsdk_control_self_unmute_bg));
            Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.gsdk_control_phone_unmute_selector);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mSwitchVoice.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            mSwitchVoice.setText(R.string.gsdk_control_cancel_mute);
            mSwitchVoice.setTextColor(ContextCompat.getColorStateList(getActivity(), R.color.gsdk_control_unmute_selector));
        }

    }

    /**
     * Returns -1 without a presenter, which matches none of the 0 to 3 cases used above.
     */
    public long getAllowUserVideo() {
        if (ptzPresenter != null) {
            return ptzPresenter.getAllowUserVideo();
        } else {
            return -1;
        }
    }

    /**
     * A static nested class holds no hidden reference to the fragment, and the weak reference lets
     * the fragment be collected while messages are queued. The no-argument Handler constructor
     * binds to the looper of the thread that builds the fragment.
     */
    private static class foucsHandler extends Handler {
        private final WeakReference<PTZFragment> mFragment;

        public foucsHandler(PTZFragment activity) {
            mFragment = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            PTZFragment fra = mFragment.get();
            // A message that arrives after the fragment is collected is dropped.
            if (fra != null) {
                if (msg.what == 100) {
                    fra.processFoucsChange();
                }
                super.handleMessage(msg);
            }
        }
    }
}
