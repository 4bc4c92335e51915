/*
 * Hosts the meeting settings screens as fragments swapped in one content frame. On creation a
 * settings presenter is bound to the activity. Once the frame is laid out, a config query runs
 * under a progress dialog, and the first config update opens the main menu. Menu open and close
 * events from EventBus then swap fragments; each swap stops the current presenter and binds a
 * fresh one to the new fragment. View callbacks that arrive here are forwarded to the current
 * fragment when one is shown.
 */
package com.sellelor.sdk.control.meetingSetting;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.FenteFen.QSShareDefinition.ShareRemoteController.CBoxConfigInfo;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CConfRoomInfo;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CConfUserInfo;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CUserLoginJSON;
import com.sellelor.sdk.control.QSRemoteControllerSDK;
import com.sellelor.sdk.control.R;
import com.sellelor.sdk.control.adapter.MeetingSettingAdapter;
import com.sellelor.sdk.control.core.base.BaseActivity;
import com.sellelor.sdk.control.core.base.BaseFragment;
import com.sellelor.sdk.control.core.base.BaseSettingFragment;
import com.sellelor.sdk.control.core.base.IPresenter;
import com.sellelor.sdk.control.meetingSetting.account.MeetingAccountFragment;
import com.sellelor.sdk.control.meetingSetting.base.MeetingBaseFragment;
import com.sellelor.sdk.control.meetingSetting.box.MeetingBoxInfoSettingFragment;
import com.sellelor.sdk.control.meetingSetting.box.MeetingDownloadControlFragment;
import com.sellelor.sdk.control.meetingSetting.box.MeetingNetworkInfoFragment;
import com.sellelor.sdk.control.meetingSetting.camera.MeetingCameraFragment;
import com.sellelor.sdk.control.meetingSetting.mic.MeetingMicFragment;
import com.sellelor.sdk.control.meetingSetting.resolution.MeetingVideoResolutionFragment;
import com.sellelor.sdk.control.meetingSetting.speaker.MeetingSpeakerFragment;
import com.sellelor.sdk.control.ptz.PTZActivity;
import com.sellelor.sdk.control.util.CommonUtil;
import com.sellelor.sdk.control.util.PromptUtil;
import com.sellelor.sdk.control.util.SDKCoreEvents;
import com.sellelor.sdk.control.view.LoadingDialog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * Description : 会议设置界面.
 */
public class MeetingSettingActivity extends BaseActivity implements MeetingSettingContract.View,
        DialogInterface.OnCancelListener, LoadingDialog.OnLoadingDialogListener {

    /**
     * Replaced on every fragment switch. getPresenter and getBoxConfigInfo return whichever
     * presenter is current, so after a switch they reach the fragment's presenter rather than the
     * one made in onCreate.
     */
    private MeetingSettingContract.Presenter meetingPresenter;
    /**
     * Null until the first fragment is opened; updateBoxConfigInfo uses that null to tell that the
     * main menu has not been shown yet.
     */
    private BaseSettingFragment mFragment;
    MeetingSettingAdapter mMeetingSettingAdapter;

    private void getSettingInfo() {
        // Cancelling the dialog finishes the activity through onCancel. If the query returns
        // false, the dialog is closed at once and this call opens no fragment.
        startProgressDialog(QSRemoteControllerSDK.getContext()
                .getString(R.string.gsdk_control_synchronizing_information), false);
        if (progressDialog != null) {
            progressDialog.setOnCancelListener(this);
        }
        // 获取设备信息.
        if (!meetingPresenter.queryBoxConfigInfo()) {
            stopProgressDialog();
        }
    }

    /**
     * Description : 打开账户设置.
     */
    private void openAccountSettingManage() {
        // Each open method follows the same order: create the fragment, stop the current
        // presenter, bind a new presenter to the fragment, then show it. The old presenter is
        // therefore stopped before its reference is overwritten and lost.
        mFragment = MeetingAccountFragment.newInstance();
        presenterStop();
        meetingPresenter = new MeetingSettingPresenter(mFragment);
        openFragment(mFragment, R.id.content_frame);
    }

    /**
     * Description : 打开设备信息设置.
     */
    private void openBoxInfoSettingManage() {
        mFragment = MeetingBoxInfoSettingFragment.newInstance();
        presenterStop();
        meetingPresenter = new MeetingSettingPresenter(mFragment);
        openFragment(mFragment, R.id.content_frame);
    }

    /**
     * Description : 打开视频设置.
     */
    private void openCameraSettingManage() {
        mFragment = MeetingCameraFragment.newInstance();
        presenterStop();
        meetingPresenter = new MeetingSettingPresenter(mFragment);
        openFragment(mFragment, R.id.content_frame);
    }

    /**
     * 从框中下载控制
     */
    private void openDownloadControl() {
        mFragment = MeetingDownloadControlFragment.newInstance();
        presenterStop();
        meetingPresenter = new MeetingSettingPresenter(mFragment);
        openFragment(mFragment, R.id.content_frame);
    }

    /**
     * Description : 打开视频分辨率设置.
     */
    private void openMeetingVideoResolutionManage() {
        mFragment = MeetingVideoResolutionFragment.newInstance();
        presenterStop();
        meetingPresenter = new MeetingSettingPresenter(mFragment);
        openFragment(mFragment, R.id.content_frame);
    }

    /**
     * Description : 打开麦克风设置.
     */
    private void openMicSettingManage() {
        mFragment = MeetingMicFragment.newInstance();
        presenterStop();
        meetingPresenter = new MeetingSettingPresenter(mFragment);
        openFragment(mFragment, R.id.content_frame);
    }

    /**
     * 打开网络信息界面
     */
    private void openNetWorkManage() {
        mFragment = MeetingNetworkInfoFragment.newInstance();
        presenterStop();
        meetingPresenter = new MeetingSettingPresenter(mFragment);
        openFragment(mFragment, R.id.content_frame);
    }

    /**
     * Description : 打开设置主界面.
     */
    private void openSettingBaseManage() {
        mFragment = MeetingBaseFragment.newInstance();
        presenterStop();
        meetingPresenter = new MeetingSettingPresenter(mFragment);
        openFragment(mFragment, R.id.content_frame);
    }

    /**
     * Description : 打开扬声器设置.
     */
    private void openSpeakerSettingManage() {
        mFragment = MeetingSpeakerFragment.newInstance();
        presenterStop();
        meetingPresenter = new MeetingSettingPresenter(mFragment);
        openFragment(mFragment, R.id.content_frame);
    }

    /**
     * Description : 停止当前的 meetingPresenter.
     */
    private void presenterStop() {
        if (meetingPresenter != null) {
            meetingPresenter.stop();
        }
    }

    @Override
    public void audioDeviceChange(boolean available) {
        if (mFragment != null) {
            mFragment.audioDeviceChange(available);
        }
    }

    @Override
    public void boxQuitConference(CUserLoginJSON quitConferenceMessage) {
        if (mFragment != null) {
            mFragment.boxQuitConference(quitConferenceMessage);
        }

    }

    @Override
    public void cameraAbnormal() {
    }

    @Override
    public void cameraDeviceChange(boolean available) {
        if (mFragment != null) {
            mFragment.cameraDeviceChange(available);
        }
    }

    @Override
    public void disconnected(long statusCode) {
        // Hands off to the PTZ screen with the status code in the ERROR_CODE extra; this activity
        // is not finished here.
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
        intent.putExtra("ERROR_CODE", statusCode);
        intent.setClass(MeetingSettingActivity.this, PTZActivity.class);
        startActivity(intent);
    }

    @Override
    public void enterConference(ArrayList<CConfUserInfo> usersInfo) {
        if (mFragment != null) {
            mFragment.enterConferenceMessage(usersInfo);
        }
    }

    @Override
    public void entryBigConfMode(boolean isAutoConfModeChange, boolean isMaster) {

    }

    @Override
    public void finishPlayRecord() {

    }

    public CBoxConfigInfo getBoxConfigInfo() {
        return meetingPresenter.getBoxConfigInfo();
    }

    @Override
    protected int getMode() {
        return 2;
    }

    @Override
    protected IPresenter getPresenter() {
        return meetingPresenter;
    }

    @Override
    protected void getViews() {
        setContentView(R.layout.gsdk_control_meeting_setting);
        FrameLayout contentFrameLayout = (FrameLayout) findViewById(R.id.content_frame);
        if (contentFrameLayout != null) {
            // Posting defers the config query until the frame is attached and laid out. If the
            // frame is not found, the query is never started.
            contentFrameLayout.post(new Runnable() {
                @Override
                public void run() {
                    getSettingInfo();
                }
            });
        }
    }

    @Override
    protected View getSnackbarOfParentView() {
        return null;
    }

    @Override
    protected void initData() {
    }

    @Override
    public void monitorByMaster() {

    }

    @Override
    public void onAutoCancel() {
        // Shown when the loading dialog times out; dismissing the prompt closes the whole settings
        // screen.
        PromptUtil.prompt(this, QSRemoteControllerSDK.getContext()
                .getString(R.string.gsdk_control_get_info_time_out), Integer.MAX_VALUE, new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                finish();
            }
        });
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        meetingPresenter = new MeetingSettingPresenter(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Registration from onResume lasts until here, so menu events can still arrive while the
        // activity is paused. The isRegistered checks keep EventBus from registering or
        // unregistering this activity twice.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * @param event 打开菜单的事件
     */
    public void onEventMainThread(SDKCoreEvents.OpenMenuEvent event) {
        // Menu ids 0 to 5 open box info, account, speaker, mic, camera and resolution in that
        // order. Id 12 opens download control and 13 opens network info. Any other id is ignored,
        // and the current fragment stays.
        int iMenuID = event.getMenuID();
        switch (iMenuID) {
            case 0:
                openBoxInfoSettingManage();
                break;
            case 1:
                openAccountSettingManage();
                break;
            case 2:
                openSpeakerSettingManage();
                break;
            case 3:
                openMicSettingManage();
                break;
            case 4:
                openCameraSettingManage();
                break;
            case 5:
                openMeetingVideoResolutionManage();
                break;
            case 12:
                openDownloadControl();
                break;
            case 13:
                openNetWorkManage();
                break;
            default:
                break;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // The back key is consumed only when a fragment is in the frame. The main menu closes
            // the activity, and any other fragment handles the key itself. If the frame is still
            // empty, as before the first config arrives, the key falls through to the default
            // handling.
            BaseFragment currentScreen = (BaseFragment) getFragmentManager().findFragmentById(R.id.content_frame);
            if (currentScreen != null) {
                if (currentScreen instanceof MeetingBaseFragment) {// 主菜单界面按下返回键关闭界面.
                    finish();
                } else {
                    currentScreen.backKeyClick();// 其余界面交由界面自身处理返回键.
                }
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onManualCancel() {
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Visibility follows the activity's pause and resume, so the current fragment knows
        // whether it is on screen.
        if (mFragment != null) {
            mFragment.setVisible(false);// 页面隐藏.
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Results are forwarded only on API 23 and later, where runtime permissions exist; super
        // is not called.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (mFragment != null) {
                mFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (mFragment != null) {
            mFragment.setVisible(true);// 页面可见.
        }
    }

    @Override
    protected void setListeners() {
    }

    public void onEventMainThread(SDKCoreEvents.CloseMenuEvent event) {
        // Closing any of menus 0 to 5 returns to the main menu, while closing 12 or 13 returns to
        // the box info screen. For example, closing network info (13) reopens box info with a new
        // presenter.
        int menuId = event.getmMenuID();
        switch (menuId) {
            case 0:
                openSettingBaseManage();
                break;
            case 1:
                openSettingBaseManage();
                break;
            case 2:
                openSettingBaseManage();
                break;
            case 3:
                openSettingBaseManage();
                break;
            case 4:
                openSettingBaseManage();
                break;
            case 5:
                openSettingBaseManage();
                break;
            case 12:
                openBoxInfoSettingManage();
                break;
            case 13:
                openBoxInfoSettingManage();
                break;
            default:
                break;
        }
    }

    @Override
    protected void setViewsValue() {
    }

    @Override
    public void reConnected() {

    }

    @Override
    public void quitConference(String userName, long userId, boolean isAttendee) {
        if (mFragment != null) {
            // An empty user name drops the message, so the fragment never receives a blank name.
            if (!TextUtils.isEmpty(userName)) {
                mFragment.quitConferenceMessage(userName, isAttendee);
            }
        }
    }

    @Override
    public void recentUploadBoxState(long state) {

    }

    @Override
    public void audioOverrunSixteenMix() {

    }

    @Override
    public void switchResolutionResult(long result) {

    }

    @Override
    public void shareTips(long sharing) {

    }

    @Override
    public void switchBigConfMode(int mode) {

    }

    @Override
    public void tipsAllMute() {

    }

    @Override
    public void tipsSelfMute() {

    }

    @Override
    public void confSyncTips(CConfRoomInfo confRoomInfo) {

    }

    @Override
    public void confMonitorTips(CConfRoomInfo confRoomInfo) {

    }

    @Override
    public void controlKickout() {
        
    }

    @Override
    public void updateBoxConfigInfo(CBoxConfigInfo confInfo) {
        // The dialog is closed on every update. The first update, with no fragment yet, opens the
        // main menu but does not hand it this config. Later updates go to the main menu, camera,
        // mic or speaker fragment when that one is current; other fragments receive nothing.
        stopProgressDialog();
        if (mFragment == null) {
            openSettingBaseManage();
        } else if (mFragment != null && mFragment instanceof MeetingBaseFragment) {
            ((MeetingBaseFragment) mFragment).updateBoxConfigInfo(confInfo);
        }

        if (mFragment != null && mFragment instanceof MeetingCameraFragment) {
            ((MeetingCameraFragment) mFragment).updateBoxConfigInfo(confInfo);
        }

        if (mFragment != null && mFragment instanceof MeetingMicFragment) {
            ((MeetingMicFragment) mFragment).updateBoxConfigInfo(confInfo);
        }

        if (mFragment != null && mFragment instanceof MeetingSpeakerFragment) {
            ((MeetingSpeakerFragment) mFragment).updateBoxConfigInfo(confInfo);
        }
    }

    @Override
    public void setPresenter(MeetingSettingContract.Presenter presenter) {
        // Lets a presenter attach itself to this view; it replaces the current presenter without
        // stopping it.
        CommonUtil.checkNotNull(presenter);
        this.meetingPresenter = presenter;
    }
}
