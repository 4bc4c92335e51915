/*
 * Shows a conference's participants in an expandable list and lets the local user mute, unmute,
 * kick out or promote a participant, and mute or unmute the whole room. Every action and every
 * data read goes through the presenter, which must be set with setPresenter before initData runs.
 * The fragment relays row clicks from the adapter to the presenter and refreshes the adapter or
 * the all-mute button when the presenter calls back. getViews binds the widgets that initData,
 * setListeners and setViewsValue then use. Kicking takes two steps: a row click stores the user ID
 * and opens a dialog, and the dialog's confirm button sends the kick.
 */
package com.sellelor.sdk.control.ptz.mettingmanage;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.FenteFen.QSShareDefinition.ShareRemoteController.CConfUserInfo;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CConfUserPreviewInfo;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CUserLoginJSON;
import com.sellelor.sdk.control.QSRemoteControllerSDK;
import com.sellelor.sdk.control.R;
import com.sellelor.sdk.control.adapter.MeetingManageAdapter;
import com.sellelor.sdk.control.bean.ConfManageUserInfo;
import com.sellelor.sdk.control.core.base.BaseFragment;
import com.sellelor.sdk.control.core.base.IPresenter;
import com.sellelor.sdk.control.ptz.PTZActivity;
import com.sellelor.sdk.control.util.CommonUtil;
import com.sellelor.sdk.control.util.DensityUtil;
import com.sellelor.sdk.control.util.PromptUtil;
import com.sellelor.sdk.control.util.SDKCoreEvents;
import com.sellelor.sdk.control.util.ToastUtils;
import com.sellelor.sdk.control.view.SimpleDialogFragment;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

import java.text.MessageFormat;
import java.util.ArrayList;

/**
 * @Description: 会管Fragment
 */
public class MeetingManageFragment extends BaseFragment implements MeetingManageContract.View, View.OnClickListener,
    MeetingManageAdapter.MeetingManageListener, SimpleDialogFragment.SimpleDialogListenerProvider {
    private final String TAG = MeetingManageFragment.class.getSimpleName();
    public static final String ARGUMENT_TASK_ID = "TASK_ID";

    /**
     * Set only through setPresenter, which first passes it to CommonUtil.checkNotNull.
     */
    private MeetingManageContract.Presenter mPresenter;

    private LinearLayout mBaseArea; // 基础操作区域
    private ExpandableListView mMeetingManageListView = null;
    private Button mBtnAllMute = null;
    private Button mConferenceSync = null;

    private MeetingManageAdapter mMeetingManageAdapter = null;

    /**
     * User picked in onKickOutClick and read later by the dialog's positive button, which receives
     * only a request code; it stays 0 until a kick is requested.
     */
    private long mUserId = 0;
    /**
     * Mirrors the presenter's room mute state: setViewsValue and conferenceRoomInfo reload it, and
     * onClick changes it only when the presenter reports success.
     */
    private boolean isAllMute = false; //全部静音标志

    /**
     * loadAttendees rebuilds this on each call, copying only user ID and preview type from the
     * presenter's preview list.
     */
    private ArrayList<CConfUserPreviewInfo> mShowList = new ArrayList<>();

    /**
     * 展开主讲 与会 列表
     */
    private void expandGroup() {
        // Runs right after setAdapter, when no group is open yet, so the flat item count equals
        // the group count; with two groups this expands indices 0 and 1.
        int groups = mMeetingManageListView.getCount();
        for (int i = 0; i < groups; i++) {
            mMeetingManageListView.expandGroup(i);
        }
    }

    private void expandToolbar(ConfManageUserInfo manageUserInfo, View toolView) {

        if (null == manageUserInfo || null == toolView) {
            return;
        }

        int[] location = new int[2];
        toolView.getLocationOnScreen(location);

        int toolBarPadding = DensityUtil.instance(QSRemoteControllerSDK.getContext()).dip2px(45);
        int statusBarHeight = DensityUtil.instance(QSRemoteControllerSDK.getContext()).getStatusBarHeight();
        int itemHeight = toolView.getBottom();
        int itemSumY = itemHeight + toolBarPadding + statusBarHeight;

        int screenHeight = DensityUtil.instance(QSRemoteControllerSDK.getContext()).getScreenWindowHeight();

        if (itemSumY > screenHeight) {
            notifyDataChange();
            mMeetingManageListView.smoothScrollToPositionFromTop(mMeetingManageListView.getLastVisiblePosition(),
                toolBarPadding);
        } else {
            notifyDataChange();
        }
    }

    /**
     * 创建实例
     */
    public static MeetingManageFragment newInstance() {

        // An empty Bundle is still attached, so getArguments returns a non-null Bundle.
        Bundle arguments = new Bundle();

        MeetingManageFragment fragment = new MeetingManageFragment();
        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    protected void getViews(View calllistView) {
        if (calllistView == null) {
            return;
        }

        // These lookups must run before initData, setListeners and setViewsValue, which
        // dereference the fields without null checks.
        mMeetingManageListView = (ExpandableListView) calllistView.findViewById(R.id.user_list);
        mBtnAllMute = (Button) calllistView.findViewById(R.id.all_mute);
        mBaseArea = calllistView.findViewById(R.id.baseArea);
        mConferenceSync = (Button) calllistView.findViewById(R.id.conference_sync);
    }

    @Override
    protected int getMode() {
        return 2;
    }

    @Override
    protected IPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected void initData() {
        // Removing the group indicator hides the default expand arrow, since groups stay
        // permanently open.
        mMeetingManageListView.setGroupIndicator(null);
        loadAttendees();
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        // Because a non-null root is passed, the layout is attached to contentFrame and
        // contentFrame itself is returned, not the inflated layout's root.
        return inflater.inflate(R.layout.gsdk_control_fragment_meeting_manage, contentFrame);
    }

    @Override
    public void boxPreviewInfoNotify() {
        // The adapter reloads its own data from the presenter; the fragment does not rebuild the
        // list.
        mMeetingManageAdapter.refreshData();
    }

    @Override
    protected void setViewsValue() {
        if (mPresenter != null) {
            CConfUserInfo userInfo = mPresenter.getUserInfo(mPresenter.getLocalUserID());
            // A main speaker who is not also master loses the base operation area; a master keeps
            // it either way.
            if (userInfo != null && !userInfo.isRoleMaster() && userInfo.isRoleMainSpeaker()) {
                mBaseArea.setVisibility(View.GONE);
            }
        }

        // The button's text and icon start from the room's current mute state.
        isAllMute = mPresenter.isConferenceRoomMute();
        setAllMuteState(isAllMute);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onKickOutClick(ConfManageUserInfo manageUserInfo, int userId, int position, View toolView) {
        // The adapter's userId argument is not used; the ID always comes from manageUserInfo.
        mUserId = manageUserInfo.getUserID();
        CConfUserInfo userInfo = mPresenter.getUserInfo(mUserId);

        String message = "";
        if (userInfo != null) {
            message = MessageFormat.format(getString(R.string.gsdk_control_confirm_kick_out_message),
                userInfo.getUserName());
        } else {
            // With no user info, the numeric ID is used; MessageFormat formats it as a number, so
            // in an English locale 12345 would appear as "12,345".
            message = MessageFormat.format(getString(R.string.gsdk_control_confirm_kick_out_message), mUserId);
        }

        SimpleDialogFragment warning =
            SimpleDialogFragment.makeConfirmCancel(0, message,
                QSRemoteControllerSDK.getContext(), false,
                R.string.gsdk_control_confirm_kick_out,
                R.string.gsdk_control_common_cancel_btn_title);
        // The same DialogListener is also returned by getDialogListener, so the confirm callback
        // reaches the same handler either way.
        warning.setListener(DialogListener);
        warning.show(this);
    }

    @Override
    public void onSetSpeakerClick(ConfManageUserInfo manageUserInfo, int userId, int position, View toolView) {
        if (manageUserInfo != null) {
            mPresenter.setUserSpeaker(manageUserInfo.getUserID());
        }
    }

    @Override
    public void onMuteClick(ConfManageUserInfo manageUserInfo, int userId, int position, View toolView) {
        if (manageUserInfo != null) {
            CConfUserInfo userInfo = mPresenter.getUserInfo(manageUserInfo.getUserID());
            if (userInfo != null) {
                // This toggles the user's current audio state. It does nothing if the presenter
                // has no info for that user, and the returned success value is ignored.
                if (userInfo.isAudioMute()) {
                    mPresenter.unMuteAudio(manageUserInfo.getUserID());
                } else {
                    mPresenter.muteAudio(manageUserInfo.getUserID());
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void cameraDeviceChange(boolean isInserted) {
        // Device-change tips appear only when the host is a PTZActivity with its drawer open.
        if (getActivity() instanceof PTZActivity && ((PTZActivity) getActivity()).isShowDrawer()) {
            showCameraDeviceChangeTips(isInserted);
        }
    }

    @Override
    public void audioDeviceChange(boolean isInserted) {
        if (getActivity() instanceof PTZActivity && ((PTZActivity) getActivity()).isShowDrawer()) {
            showAudioDeviceChangeTips(isInserted);
        }
    }

    @Override
    public void disconnected(long boxID) {
        if (getActivity() instanceof PTZActivity && ((PTZActivity) getActivity()).isShowDrawer()) {
            disConnectingBox(boxID);
        }
    }

    @Override
    public void reConnected() {

    }

    @Override
    public void setPresenter(MeetingManageContract.Presenter presenter) {
        CommonUtil.checkNotNull(presenter);
        mPresenter = presenter;
    }

    @Override
    public void controlKickout() {
        // Bridges the contract's controlKickout to the base class method, which is spelled
        // controlKickOut.
        super.controlKickOut();
    }

    @Override
    public void boxQuitConference(CUserLoginJSON jsonUser) {

    }

    @Override
    protected void setListeners() {
        mBtnAllMute.setOnClickListener(this);
        mConferenceSync.setOnClickListener(this);
        mMeetingManageListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            @SensorsDataInstrumented
            public boolean onChildClick(ExpandableListView expandableLsitView, View view, int group, int child, long id) {
                // Asks the adapter to open the tool bar for the tapped participant row.
                ConfManageUserInfo toolBarInfo = mMeetingManageAdapter.getChild(group, child);
                mMeetingManageAdapter.expandToolbar(toolBarInfo);
                SensorsDataAutoTrackHelper.trackExpandableListViewOnChildClick(expandableLsitView, view, group, child);
                // Returning false reports the click as not consumed, so the list's default
                // child-click handling still runs.
                return false;
            }
        });
        mMeetingManageListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            @SensorsDataInstrumented
            public boolean onGroupClick(ExpandableListView arg0, View arg1, int arg2, long arg3) {
                SensorsDataAutoTrackHelper.trackExpandableListViewOnGroupClick(arg0, arg1, arg2);
                // Returning true consumes group clicks, so a tap on a header cannot collapse a
                // group that expandGroup opened.
                return true;
            }
        });
    }

    @Override
    public SimpleDialogFragment.SimpleDialogListener getDialogListener() {
        return DialogListener;
    }

    /**
     * Listener for the kick-out confirmation built in onKickOutClick.
     */
    private SimpleDialogFragment.SimpleDialogListener DialogListener = new SimpleDialogFragment.SimpleDialogListener() {
        @Override
        public void onPositiveButtonClicked(int requestCode) {
            // Skips the kick while no user has been picked, that is, while mUserId is still 0.
            if (mUserId > 0) {
                mPresenter.kickOut(mUserId);
            }
        }

        @Override
        public void onNeutralButtonClicked(int requestCode) {

        }
    };

    @Override
    protected void onLeftBackButtonClick() {
        // Back navigation returns to the attendee-management screen by posting an EventBus event
        // instead of popping this fragment; the back key does the same.
        EventBus.getDefault().post(new SDKCoreEvents.GotoAttendeeManage());
    }

    @Override
    protected void onRightButtonClick() {

    }

    @Override
    protected void onBackKeyClick() {
        EventBus.getDefault().post(new SDKCoreEvents.GotoAttendeeManage());
    }

    @Override
    protected String getTitle() {
        return null;
    }

    @Override
    protected BaseFragment.TOOL_BAR_TYPE getToolBar() {
        return BaseFragment.TOOL_BAR_TYPE.METTING_MANAGE_TOOL_BAR;
    }

    @Override
    protected int getActivityWidth() {
        // The drawer takes 85% of the screen width; a 1080 px screen gives (int) 918.0 = 918.
        return (int) (0.85 * DensityUtil.instance(QSRemoteControllerSDK.getContext()).getScreenWidth());
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (view == mBtnAllMute) {
            // The flag and the button change only on success; a later conferenceRoomInfo resets
            // both from the presenter.
            if (isAllMute) {
                boolean success = mPresenter.unMuteAllAudio();
                if (success) {
                    setAllMuteState(false);
                    isAllMute = false;
                }
            } else {
                boolean success = mPresenter.muteAllAudio();
                if (success) {
                    setAllMuteState(true);
                    isAllMute = true;
                }
            }

        } else if (view == mConferenceSync) {
            // 会场同步
            ToastUtils.showToast(getActivity(), "同步会场显示功能暂未实现...");
        }
        // Tracking runs for every click, after whichever branch handled it.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void setAllMuteState(boolean allmute) {
        Drawable drawableLeft = null;
        // The button offers the opposite of the current state: while the room is muted it shows
        // the unmute icon and text.
        if(allmute){
            drawableLeft = ContextCompat.getDrawable(getActivity(), R.drawable.gsdk_control_all_unmute);
            mBtnAllMute.setText(R.string.gsdk_control_all_unmute);
        }
        else{
            drawableLeft = ContextCompat.getDrawable(getActivity(), R.drawable.gsdk_control_all_mute);
            mBtnAllMute.setText(R.string.gsdk_control_all_mute);
        }

        if(drawableLeft != null) {
            // setCompoundDrawables uses the drawable's bounds as given, so they must be set first
            // or nothing is drawn; the drawable goes in the top slot despite the variable name.
            drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
            mBtnAllMute.setCompoundDrawables(null, drawableLeft, null, null);
        }
    }

    @Override
    public void quitConference(String boxName, long boxID, boolean isAutoReconnect) {
        // Quit messages and list removal happen only while the drawer of a PTZActivity is shown;
        // otherwise the event is ignored here.
        if (getActivity() instanceof PTZActivity && ((PTZActivity) getActivity()).isShowDrawer()) {
            // 自动重连按照自动重连处理
            quitConferenceMessage(boxName, isAutoReconnect);
            // Removes the departed box's row by box ID from the adapter.
            mMeetingManageAdapter.removeAttendee(boxID);
        }
    }

    @Override
    public void enterConference(ArrayList<CConfUserInfo> userList) {
        if (getActivity() instanceof PTZActivity && ((PTZActivity) getActivity()).isShowDrawer()) {
            // Announces the newcomers and then has the adapter reload from the presenter.
            enterConferenceMessage(userList);
            mMeetingManageAdapter.refreshData();
        }
    }

    @Override
    public void conferenceRoomInfo() {
        // Re-syncs both the flag and the button with the presenter, overriding any local toggle
        // made in onClick.
        isAllMute = mPresenter.isConferenceRoomMute();
        setAllMuteState(isAllMute);
    }

    private void loadAttendees() {

        // Clearing first keeps repeated loads from duplicating entries.
        mShowList.clear();
        ArrayList<CConfUserPreviewInfo> previewList = mPresenter.previewInfo().getPreviewInfoList();
        for (CConfUserPreviewInfo item : previewList) {
            CConfUserPreviewInfo showInfo = new CConfUserPreviewInfo(item.getUserID(), item.getPreviewType());
            mShowList.add(showInfo);
        }

        // A fresh adapter is built on each load and reads its data from the presenter; the click
        // listener is attached after setAdapter, and groups are expanded last, once the adapter
        // exists.
        mMeetingManageAdapter = new MeetingManageAdapter(getActivity(), mPresenter);
        mMeetingManageListView.setAdapter(mMeetingManageAdapter);
        mMeetingManageAdapter.notifyDataSetChanged();
        mMeetingManageAdapter.setClickListener(this);
        expandGroup();
    }

    private void notifyDataChange() {
        // Guards against calls arriving before loadAttendees has created the adapter.
        if (null == mMeetingManageAdapter) {
            return;
        }
        mMeetingManageAdapter.notifyDataSetChanged();
    }

    @Override
    public void userInfoUpdate() {

        if (mMeetingManageAdapter != null) {
            notifyDataChange();
        }

        if(mPresenter != null){
            CConfUserInfo userInfo = mPresenter.getUserInfo(mPresenter.getLocalUserID());
            if (userInfo != null) {
                // A user who is neither main speaker nor master may no longer manage the meeting,
                // so a prompt is shown and the drawer closes when the prompt is dismissed.
                if (!userInfo.isRoleMainSpeaker() && !userInfo.isRoleMaster())  {
                    PromptUtil.prompt(getActivity(), getString(R.string.gsdk_control_not_role_main_speaker), Integer.MAX_VALUE, new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            // Closing goes through EventBus, so whoever owns the drawer handles
                            // it.
                            EventBus.getDefault().post(new SDKCoreEvents.CloseDrawer());
                        }
                    });
                }
            }
        }
    }
}
