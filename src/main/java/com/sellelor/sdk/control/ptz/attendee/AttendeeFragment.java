/*
 * Shows the conference attendee list in a drawer as an expandable list with two groups. It lets
 * the user move attendees between the groups and switch preview layouts, then publishes the
 * pending layout to the box. Views are looked up in getViews, and the adapter is built half a
 * second later from a post on the list view, so mAttendeeAdapter stays null until then; several
 * callbacks check for that. Presenter callbacks for joins, quits, user updates and preview
 * notifications feed the adapter, and many of them act only while the hosting PTZActivity reports
 * its drawer open. Any edit to the shown set swaps the base button bar for a publish bar;
 * confirming sends the adjustment and waits for adjustBoxPreviewInfoNotify, while cancelling rolls
 * the adapter back.
 */
package com.sellelor.sdk.control.ptz.attendee;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.FenteFen.QSShareDefinition.ShareRemoteController.CBoxPreviewInfo;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CConfUserInfo;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CConfUserPreviewInfo;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CUserLoginJSON;
import com.ZalneTia.LogCatAdapter.CLogCatAdapter;
import com.sellelor.sdk.control.QSRemoteControllerSDK;
import com.sellelor.sdk.control.R;
import com.sellelor.sdk.control.adapter.AttendeeAdapter;
import com.sellelor.sdk.control.core.base.BaseFragment;
import com.sellelor.sdk.control.core.base.IPresenter;
import com.sellelor.sdk.control.meetingSetting.MeetingSettingActivity;
import com.sellelor.sdk.control.ptz.PTZActivity;
import com.sellelor.sdk.control.ptz.conferenceInfo.ConferenceInfoActivity;
import com.sellelor.sdk.control.util.CommonUtil;
import com.sellelor.sdk.control.util.DensityUtil;
import com.sellelor.sdk.control.util.PromptUtil;
import com.sellelor.sdk.control.util.SDKCoreEvents;
import com.sellelor.sdk.control.util.ToastUtils;
import com.sellelor.sdk.control.view.LoadingDialog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Serves as the attendee view of the contract, the click listener for both button bars, the
 * adapter's row-action listener and the loading dialog's cancel listener, so all of these calls
 * land on one instance.
 */
public class AttendeeFragment extends BaseFragment implements AttendeeContract.View, View.OnClickListener,
        AttendeeAdapter.AttendeeClickListener, LoadingDialog.OnLoadingDialogListener {
    public static final String ARGUMENT_TASK_ID = "TASK_ID";
    private static final String TAG = "AttendeeFragment";
    /**
     * setting页面request code
     */
    private static final int SETTING_REQUEST_CODE = 110;
    /**
     * Request code passed when the conference information screen is opened from onClick, kept
     * distinct from SETTING_REQUEST_CODE.
     */
    private static final int MEETING_INFO_REQUEST_CODE = 111;
    private ExpandableListView mAttendeeListView = null;
    private Button mBtnSetting = null;
    private Button mMeeting_manage = null;
    private Button mBtnConfInfo = null;
    private AttendeeContract.Presenter mPresenter;
    private AttendeeAdapter mAttendeeAdapter = null;
    private LinearLayout mPublishArea;
    private LinearLayout mBaseArea;
    private Button mPublish;
    private Button mCancelPublish;
    /**
     * While true and the inherited onlineAttendees view exists, setListeners makes a tap on that
     * view dump the attendee caches to the log.
     */
    private boolean mIsSupportPrintAttendes = true;

    /**
     * 获取平移效果
     */
    public static TranslateAnimation moveToViewBottom() {
        // Y goes from 0 to 1.0 of the view's own height, so the view slides down by exactly its
        // height and leaves the screen over 500 ms; hiddenPublishArea uses it.
        TranslateAnimation mHiddenAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f);
        mHiddenAction.setDuration(500);
        return mHiddenAction;
    }

    /**
     * Mirror of moveToViewBottom: the view starts one full own height below its place and slides
     * up to rest in 500 ms, used by showPublishArea.
     */
    public static TranslateAnimation moveToViewLocation() {
        TranslateAnimation mHiddenAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        mHiddenAction.setDuration(500);
        return mHiddenAction;
    }

    /**
     * Arguments are empty; the presenter is not set here but through setPresenter.
     */
    public static AttendeeFragment newInstance() {
        Bundle bundle = new Bundle();
        AttendeeFragment meetingFragment = new AttendeeFragment();
        meetingFragment.setArguments(bundle);
        return meetingFragment;
    }

    /**
     * Returns true outside packet display. In packet display a common role always fails with a
     * prompt, and speaker plus master always passes. Speaker alone fails the needMaster false
     * calls (show or hide) but passes the needMaster true calls (layout switch, big view). Master
     * alone is the reverse: it fails needMaster true and passes needMaster false. Any other role
     * passes.
     */
    private boolean checkConfMode(boolean needMaster) {
        boolean flag = true;
        if (mPresenter.isPacketDisplay()) {
            if (CConfUserInfo.Role.isCommon(mPresenter.getSelfRole())) {
                PromptUtil.prompt(getActivity(), getString(R.string.gsdk_control_open_big_mode), Integer.MAX_VALUE,
                        null);
                flag = false;
            } else if (CConfUserInfo.Role.isSpeaker(mPresenter.getSelfRole())
                    && CConfUserInfo.Role.isMaster(mPresenter.getSelfRole())) {
                flag = true;
            } else if (CConfUserInfo.Role.isSpeaker(mPresenter.getSelfRole()) && !needMaster) {
                PromptUtil.prompt(getActivity(), getString(R.string.gsdk_control_open_big_mode), Integer.MAX_VALUE,
                        null);
                flag = false;
            } else if (CConfUserInfo.Role.isMaster(mPresenter.getSelfRole()) && needMaster) {
                PromptUtil.prompt(getActivity(), getString(R.string.gsdk_control_open_big_mode), Integer.MAX_VALUE,
                        null);
                flag = false;
            }
        }
        return flag;
    }

    /**
     * getCount on an ExpandableListView counts flattened visible rows. That equals the group count
     * only while every group is collapsed, as it is right after setAdapter in loadAttendees.
     */
    private void expandGroup() {
        int count = mAttendeeListView.getCount();
        for (int i = 0; i < count; i++) {
            mAttendeeListView.expandGroup(i);
        }
    }

    /**
     * Acts only while the bar is actually on screen, so a second call does nothing. It restores
     * the base bar and plays the slide-down.
     */
    private void hiddenPublishArea() {
        if (mPublishArea != null && mPublishArea.isShown()) {
            mPublishArea.setVisibility(View.GONE);
            mPublishArea.clearAnimation();
            TranslateAnimation animation = moveToViewBottom();
            mPublishArea.setAnimation(animation);
            mBaseArea.setVisibility(View.VISIBLE);
            mPublishArea.setClickable(false);
            // The list is laid out ABOVE whichever bar is visible; moving the anchor to the base
            // bar keeps its bottom edge against that bar.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mAttendeeListView.getLayoutParams();
            params.removeRule(RelativeLayout.ABOVE);
            params.addRule(RelativeLayout.ABOVE, mBaseArea.getId());
            mAttendeeListView.setLayoutParams(params);
        }
    }

    /**
     * Builds a fresh adapter from the presenter, binds it, and registers this fragment for row
     * actions. It then syncs the mode button's selected state, text and icon with the adapter's
     * full-screen flag and opens every group. It runs from the delayed post in getViews.
     */
    private void loadAttendees() {
        mAttendeeAdapter = new AttendeeAdapter(getActivity(), mPresenter);
        mAttendeeListView.setAdapter(mAttendeeAdapter);
        mAttendeeAdapter.notifyDataSetChanged();
        mAttendeeAdapter.setClickListener(this);
        updateOnlineAttendees();
        showMode.setSelected(mAttendeeAdapter.isFullScreen());
        updateShowModeState(mAttendeeAdapter.isFullScreen());
        expandGroup();
    }

    /**
     * Guard needed because the adapter appears only after the delayed load.
     */
    private void notifyDataChange() {
        if (mAttendeeAdapter == null) {
            return;
        }
        mAttendeeAdapter.notifyDataSetChanged();
    }

    /**
     * Debug dump in three sections: the presenter's attendee cache keyed by user ID, the cached
     * box preview layout with each user's preview type, and the adapter's two group lists. A
     * section is skipped when its source is null, and the adapter sections also need the adapter
     * to exist.
     */
    private void printAttendees() {
        // 会场成员缓存列表
        HashMap<Long, CConfUserInfo> allAttendees = mPresenter.getAttendeeList();
        if (allAttendees != null) {
            Set<Map.Entry<Long, CConfUserInfo>> entrySet = allAttendees.entrySet();
            Iterator<Map.Entry<Long, CConfUserInfo>> iter = entrySet.iterator();
            StringBuffer allList = new StringBuffer();
            while (iter.hasNext()) {
                Map.Entry<Long, CConfUserInfo> entry = iter.next();
                CConfUserInfo attendee = entry.getValue();
                allList.append("{userID:");
                allList.append(attendee.getUserID());
                allList.append(",name:");
                allList.append(attendee.getUserName());
                allList.append(",audioStatus:");
                allList.append(attendee.getAudioStatus());
                allList.append(",videoShare:");
                allList.append(attendee.isVideoShare());
                allList.append(",desktopShare:");
                allList.append(attendee.isDesktopShare());
                allList.append(",role:");
                allList.append(attendee.getUserRole());
                allList.append(",mediaShareStatus:");
                allList.append(attendee.getMediaShareStatus());
                allList.append(",userType:");
                allList.append(attendee.getUserType());
                allList.append(",clientType:");
                allList.append(attendee.getUserClientType());
                allList.append(",index:");
                allList.append(attendee.getIndex());
                allList.append("}\n");
            }
            CLogCatAdapter.info(TAG, "cache attendee all list:" + allList.toString());
        }
        CBoxPreviewInfo bpi = mPresenter.previewInfo();
        if (bpi != null) {
            StringBuffer allList = new StringBuffer();
            allList.append("{{cache preview type:");
            allList.append(bpi.getPreviewLayoutType());
            allList.append("}");
            ArrayList<CConfUserPreviewInfo> previewInfoList = bpi.getPreviewInfoList();
            for (CConfUserPreviewInfo previewInfo : previewInfoList) {
                allList.append("{userID:");
                allList.append(previewInfo.getUserID());
                allList.append(",previewType:");
                allList.append(previewInfo.getPreviewType());
                allList.append("}");
            }
            allList.append("}\n");
            CLogCatAdapter.info(TAG, "cache previewInfo list:" + allList.toString());
        }
        if (mAttendeeAdapter == null) {
            return;
        }
        HashMap<Integer, ArrayList<CConfUserPreviewInfo>> ativityList = mAttendeeAdapter.getAttendees();
        // Keys are group positions: 0 is logged as the show group and 1 as the unshow group.
        ArrayList<CConfUserPreviewInfo> showList = ativityList.get(0);
        if (showList != null) {
            StringBuffer allList = new StringBuffer();
            allList.append("{");
            for (CConfUserPreviewInfo previewInfo : showList) {
                // Null entries are skipped rather than logged.
                if (previewInfo != null) {
                    allList.append("{userID:");
                    allList.append(previewInfo.getUserID());
                    allList.append(",previewType:");
                    allList.append(previewInfo.getPreviewType());
                    allList.append("}");
                }
            }
            // An explicit marker tells an empty group apart from a missing one, which produces no
            // line at all.
            if (showList.size() == 0) {
                allList.append("{show list size 0");
            }
            allList.append("}\n");
            CLogCatAdapter.info(TAG, "activity show group list:" + allList.toString());
        }
        ArrayList<CConfUserPreviewInfo> unshowList = ativityList.get(1);
        if (unshowList != null) {
            StringBuffer allList = new StringBuffer();
            allList.append("{");
            for (CConfUserPreviewInfo previewInfo : unshowList) {
                if (previewInfo != null) {
                    allList.append("{userID:");
                    allList.append(previewInfo.getUserID());
                    allList.append(",previewType:");
                    allList.append(previewInfo.getPreviewType());
                    allList.append("}");
                }
            }
            if (unshowList.size() == 0) {
                allList.append("unshow list size 0");
            }
            allList.append("}\n");
            CLogCatAdapter.info(TAG, "activity unshow group list:" + allList.toString());
        }
    }

    /**
     * When the adapter says the pending layout cannot be applied, only a toast is shown. Otherwise
     * the progress dialog opens before the bar hides and the adapter confirms. The dialog closes
     * in adjustBoxPreviewInfoNotify, or times out through onAutoCancel.
     */
    private void publishToTV() {
        if (!mAttendeeAdapter.canAdjust()) {
            ToastUtils.showToast(getActivity(), getString(R.string.gsdk_control_hide_only_video_prompt));
            return;
        }
        startProgressDialog(getString(R.string.gsdk_control_release), false);
        hiddenPublishArea();
        if (mAttendeeAdapter != null) {
            mAttendeeAdapter.confirmAdjust();
        }
    }

    /**
     * Keeps the publish bar in step with the adapter: hidden when isAdjustVideoShow is false,
     * shown otherwise.
     */
    private void refreshPublishArea() {
        if (mAttendeeAdapter != null && !mAttendeeAdapter.isAdjustVideoShow()) {
            hiddenPublishArea();
        } else {
            showPublishArea();
        }
    }

    /**
     * The adapter decides whether the move is allowed. A refusal from group 0 is logged as keeping
     * at least one shown video, and a refusal from group 1 as the shown group already holding its
     * maximum (the log says 4). Only on success is the publish bar refreshed, since only then is a
     * change pending.
     */
    private void showHiddenAttendee(final CConfUserPreviewInfo attendee, int groupPos, int position) {
        boolean isSuccess = mAttendeeAdapter.updateShowState(attendee, groupPos);
        if (groupPos == 0 && !isSuccess) {
            CLogCatAdapter.info(TAG, "video show min 1");
            PromptUtil.prompt(getActivity(), getString(R.string.gsdk_control_hide_only_video_prompt), Integer.MAX_VALUE,
                    null);
        } else if (groupPos == 1 && !isSuccess) {
            CLogCatAdapter.info(TAG, "video show max 4");
            PromptUtil.prompt(getActivity(), getString(R.string.gsdk_control_more_than_maximum_display),
                    -2, null);
            notifyDataChange();
        } else {
            notifyDataChange();
            refreshPublishArea();
        }
    }

    /**
     * 显示发布视图
     */
    private void showPublishArea() {
        // The GONE check keeps repeated calls from restarting the slide-up. The base bar is hidden
        // first, then the publish bar slides in and becomes the list's anchor.
        if (mPublishArea != null && mPublishArea.getVisibility() == View.GONE) {
            mBaseArea.setVisibility(View.GONE);
            mPublishArea.setVisibility(View.VISIBLE);
            mPublishArea.clearAnimation();
            TranslateAnimation animation = moveToViewLocation();
            mPublishArea.setAnimation(animation);
            mPublishArea.setClickable(true);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mAttendeeListView.getLayoutParams();
            params.removeRule(RelativeLayout.ABOVE);
            params.addRule(RelativeLayout.ABOVE, mPublishArea.getId());
            mAttendeeListView.setLayoutParams(params);
        }
    }

    /**
     * Sets the toolbar's left text to a fixed label once a presenter exists. It is called on load,
     * on joins, and 500 ms after a quit through updateOnlineRunnable.
     */
    private void updateOnlineAttendees() {
        if (mPresenter == null) {
            return;
        }
        setLeftText("布局控制");

    }

    /**
     * Callers pass getCurrentPreviewLayoutType() == 0 or isFullScreen(), so layout type 0 counts
     * as full screen and gets the average text and icon; any other type gets the zoom pair. The
     * icon goes in the left compound slot.
     */
    private void updateShowModeState(boolean isFullScreen) {
        if (!isFullScreen) {
            showMode.setText(getString(R.string.gsdk_control_switch_zoom));
            Drawable drawable_right = ContextCompat
                    .getDrawable(getActivity(), R.drawable.gsdk_control_show_mode_zoom);
            if (drawable_right != null) {
                drawable_right.setBounds(0, 0, drawable_right.getMinimumWidth(), drawable_right.getMinimumHeight());
                showMode.setCompoundDrawablesWithIntrinsicBounds(drawable_right, null, null, null);
            }

        } else {
            showMode.setText(getString(R.string.gsdk_control_average));
            Drawable drawable_right = ContextCompat
                    .getDrawable(getActivity(), R.drawable.gsdk_control_show_mode_average);
            if (drawable_right != null) {
                drawable_right.setBounds(0, 0, drawable_right.getMinimumWidth(), drawable_right.getMinimumHeight());
                showMode.setCompoundDrawablesWithIntrinsicBounds(drawable_right, null, null, null);
            }
        }
    }

    /**
     * Answer to the publish started in publishToTV. Only retValue 0 counts as success; any other
     * value, for example 5, shows the failure prompt. The adapter is reloaded and the dialog
     * closed in both cases.
     */
    @Override
    public void adjustBoxPreviewInfoNotify(long retValue) {
        if (mAttendeeAdapter != null) {
            mAttendeeAdapter.refresh(true);
        }
        stopProgressDialog();
        if (retValue == 0) {
            PromptUtil.prompt(getActivity(), getString(R.string.gsdk_control_release_success), Integer.MAX_VALUE,
                    null);
        } else {
            PromptUtil.prompt(getActivity(), getString(R.string.gsdk_control_release_failed), Integer.MAX_VALUE,
                    null);
        }
    }

    /**
     * Device tips appear only while the drawer is open.
     */
    @Override
    public void audioDeviceChange(boolean present) {
        if (getActivity() instanceof PTZActivity && ((PTZActivity) getActivity()).isShowDrawer()) {
            showAudioDeviceChangeTips(present);
        }
    }

    /**
     * Preview changes from the box reload the adapter with refresh(false), whereas resume and
     * publish results pass true.
     */
    @Override
    public void boxPreviewInfoNotify() {
        if (mAttendeeAdapter != null) {
            mAttendeeAdapter.refresh(false);
        }
    }

    /**
     * Quits whether or not the drawer is open, unlike the other conference callbacks.
     */
    @Override
    public void boxQuitConference(CUserLoginJSON info) {
        forceQuitConference();
    }

    @Override
    public void cameraDeviceChange(boolean present) {
        if (getActivity() instanceof PTZActivity && ((PTZActivity) getActivity()).isShowDrawer()) {
            showCameraDeviceChangeTips(present);
        }
    }

    @Override
    public void controlKickout() {
        super.controlKickOut();
    }

    /**
     * Closes the progress dialog, which publishToTV may have left open, but only while the drawer
     * is open.
     */
    @Override
    public void disconnected(long err) {
        if (getActivity() instanceof PTZActivity && ((PTZActivity) getActivity()).isShowDrawer()) {
            stopProgressDialog();
        }
    }

    @Override
    public void enterConference(ArrayList<CConfUserInfo> list) {
        if (getActivity() instanceof PTZActivity && ((PTZActivity) getActivity()).isShowDrawer()) {
            enterConferenceMessage(list);
            updateOnlineAttendees();
        }
    }

    /**
     * Width is 85 percent of the screen width, truncated; for example, a 1080 px screen gives 918.
     */
    @Override
    protected int getActivityWidth() {
        return (int) (DensityUtil.instance(QSRemoteControllerSDK.getContext()).getScreenWidth() * 0.85);
    }

    @Override
    protected IPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected TOOL_BAR_TYPE getToolBar() {
        return TOOL_BAR_TYPE.ATTENDEES_TOOL_BAR;
    }

    /**
     * The adapter load is posted 500 ms later on the list view, so it runs after view setup
     * finishes; until then mAttendeeAdapter is null.
     */
    @Override
    protected void getViews(View view) {
        if (view == null) {
            return;
        }
        mAttendeeListView = (ExpandableListView) view.findViewById(R.id.user_list);
        mBtnSetting = (Button) view.findViewById(R.id.setting);
        mMeeting_manage = (Button) view.findViewById(R.id.meeting_manage);
        mBtnConfInfo = (Button) view.findViewById(R.id.conf_info);
        mPublishArea = (LinearLayout) view.findViewById(R.id.publishArea);
        mBaseArea = (LinearLayout) view.findViewById(R.id.baseArea);
        mPublish = (Button) view.findViewById(R.id.publish);
        mCancelPublish = (Button) view.findViewById(R.id.cancel_publish);
        mAttendeeListView.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadAttendees();
            }
        }, 500);
    }

    /**
     * Groups never collapse because setListeners consumes group clicks, so the indicator is
     * removed.
     */
    @Override
    protected void initData() {
        // 设置Group的指示图标为空
        mAttendeeListView.setGroupIndicator(null);
    }

    /**
     * inflate with a non-null root attaches the layout to contentFrame and returns contentFrame
     * itself, not the layout's own root view.
     */
    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        View root = inflater.inflate(R.layout.gsdk_control_fragment_attendee, contentFrame);
        return root;
    }

    /**
     * Closing is allowed only when the publish bar exists and is not on screen, so an unpublished
     * layout edit blocks closing.
     */
    public boolean isCanClose() {
        return mPublishArea != null && !mPublishArea.isShown();
    }

    /**
     * The back key is deliberately a no-op here.
     */
    @Override
    protected void onBackKeyClick() {

    }

    @Override
    public void newJoinConf(ArrayList<CConfUserInfo> info) {
        // Before the delayed load there is no adapter yet; the one it makes reads the current list.
        if (info != null && mAttendeeAdapter != null) {
            mAttendeeAdapter.newJoinConf(info);
            mAttendeeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The loading dialog timed out before a publish result arrived. The drawer closes only after
     * the user dismisses the timeout prompt.
     */
    @Override
    public void onAutoCancel() {
        PromptUtil.prompt(getActivity(), getString(R.string.gsdk_control_release_time_out), Integer.MAX_VALUE,
                new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        ((PTZActivity) getActivity()).closeDrawer();
                    }
                });
    }

    /**
     * Views are matched by identity. Both screens are started with FLAG_ACTIVITY_NO_USER_ACTION,
     * which suppresses the user-leave hint on the current activity. Cancel hides the bar, discards
     * the adapter's pending change, restores the mode button and redraws. Meeting management is
     * routed through an EventBus event rather than a direct start.
     */
    @Override
    public void onClick(View v) {
        if (v == mBtnSetting) {
            Intent intent = new Intent(getActivity(), MeetingSettingActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
            startActivityForResult(intent, SETTING_REQUEST_CODE);

        } else if (v == mPublish) {
            publishToTV();
        } else if (v == mCancelPublish) {
            hiddenPublishArea();
            mAttendeeAdapter.cancelAdjust();
            updateShowModeState(mAttendeeAdapter.isFullScreen());
            notifyDataChange();
        } else if (v == mMeeting_manage) {
            EventBus.getDefault().post(new SDKCoreEvents.GotoMeetingManage());
        } else if (v == mBtnConfInfo) {
            Intent infoIntent = new Intent(getActivity(), ConferenceInfoActivity.class);
            infoIntent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
            startActivityForResult(infoIntent, MEETING_INFO_REQUEST_CODE);
        }
    }

    /**
     * Drops a pending label refresh posted by quitConference so it cannot run against destroyed
     * views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        QSRemoteControllerSDK.getHandler().removeCallbacks(updateOnlineRunnable);
    }

    /**
     * The left toolbar button closes the whole host activity.
     */
    @Override
    protected void onLeftBackButtonClick() {

        getActivity().finish();

    }

    /**
     * A user-cancelled loading dialog closes the drawer immediately, without a prompt.
     */
    @Override
    public void onManualCancel() {
        ((PTZActivity) getActivity()).closeDrawer();
    }

    /**
     * Reloads the adapter when returning, for example from the setting or conference information
     * screens.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mAttendeeAdapter != null) {
            mAttendeeAdapter.refresh(true);
        }
    }

    /**
     * The layout switch needs needMaster true and always leaves a pending change, so the mode
     * button and the publish bar are refreshed afterwards.
     */
    @Override
    protected void onRightButtonClick() {
        if (!checkConfMode(true)) {
            return;
        }
        mAttendeeAdapter.switchShowMode();
        updateShowModeState(mAttendeeAdapter.getCurrentPreviewLayoutType() == 0);
        refreshPublishArea();
    }

    /**
     * Only preview types above 0 can be moved between groups; a null attendee is logged and
     * ignored.
     */
    @Override
    public void onShowChange(CConfUserPreviewInfo attendee, int groupPos, int position, View view) {
        CLogCatAdapter.debug(TAG, "onShowChange attendee is null:" + (attendee == null));
        if (!checkConfMode(false)) {
            return;
        }
        if (attendee != null && attendee.getPreviewType() > 0) {
            showHiddenAttendee(attendee, groupPos, position);
        }
    }

    /**
     * Puts one attendee in the big view. Like the layout switch, it is gated with needMaster true.
     */
    @Override
    public void onShowMode(CConfUserPreviewInfo info, int groupPos, int position, View view) {
        if (!checkConfMode(true)) {
            return;
        }
        mAttendeeAdapter.switchToBigShow(info);
        updateShowModeState(mAttendeeAdapter.getCurrentPreviewLayoutType() == 0);
        refreshPublishArea();
    }

    /**
     * The long icon is passed to removeAttendee. The label refresh is delayed 500 ms on the SDK
     * handler and cancelled in onDestroyView.
     */
    @Override
    public void quitConference(String tips, long icon, boolean reset) {
        if (getActivity() instanceof PTZActivity && ((PTZActivity) getActivity()).isShowDrawer()) {
            quitConferenceMessage(tips, reset);
            if (mAttendeeAdapter != null) {
                mAttendeeAdapter.removeAttendee(icon);
            }
            QSRemoteControllerSDK.getHandler().postDelayed(updateOnlineRunnable, 500);
        }
    }

    /**
     * Reconnection needs no action from this view.
     */
    @Override
    public void reConnected() {
    }

    /**
     * Must run after getViews, since it dereferences every button and the list.
     */
    @Override
    protected void setListeners() {
        mCancelPublish.setOnClickListener(this);
        mPublish.setOnClickListener(this);
        mMeeting_manage.setOnClickListener(this);
        mBtnSetting.setOnClickListener(this);
        mBtnConfInfo.setOnClickListener(this);
        // Returning true consumes group clicks, so groups stay expanded as loadAttendees left
        // them.
        mAttendeeListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });
        // The adapter is read without a guard, so this listener relies on child rows existing only
        // after loadAttendees. It always returns false, letting the list's default child handling
        // continue.
        mAttendeeListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView parent, final View v, int groupPosition, int childPosition,
                                        final long id) {
                final CConfUserPreviewInfo attendee = mAttendeeAdapter.getChild(groupPosition, childPosition);
                CLogCatAdapter.debug(TAG, "onChildClick attendee is null:" + (attendee == null));
                if (mAttendeeListView == parent && attendee != null) {
                    // A group 0 entry of preview type 2 cannot be toggled from a tap.
                    if (groupPosition == 0 && attendee.getPreviewType() == 2) {
                        return false;
                    }
                    if (!checkConfMode(false)) {
                        return false;
                    }
                    if (attendee.getPreviewType() > 0) {
                        showHiddenAttendee(attendee, groupPosition, childPosition);
                    }
                }
                return false;
            }
        });
        // The view is disabled while the dump runs and re-enabled afterwards, then a short toast
        // confirms.
        if (mIsSupportPrintAttendes && onlineAttendees != null) {
            onlineAttendees.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onlineAttendees.setEnabled(false);
                    printAttendees();
                    onlineAttendees.setEnabled(true);
                    Toast.makeText(getActivity(), "日志打印完成：）", Toast.LENGTH_SHORT).show();
                }
            });
        }

    }

    /**
     * The meeting-manage button shows for a master, or for a non-master main speaker. It is hidden
     * when there is no presenter or the local user is unknown.
     */
    @Override
    protected void setViewsValue() {
        if (mPresenter != null && mPresenter.isLocalUserRoleMaster()) {
            mMeeting_manage.setVisibility(View.VISIBLE);
        } else if (mPresenter != null) {
            CConfUserInfo localUserInfo = mPresenter.getUserInfo(mPresenter.getLocalUserID());
            if (localUserInfo != null && !localUserInfo.isRoleMaster() && localUserInfo.isRoleMainSpeaker()) {
                mMeeting_manage.setVisibility(View.VISIBLE);
            } else {
                mMeeting_manage.setVisibility(View.GONE);
            }
        } else {
            mMeeting_manage.setVisibility(View.GONE);
        }


    }

    /**
     * The adapter built in loadAttendees and every checkConfMode call read this field.
     */
    @Override
    public void setPresenter(AttendeeContract.Presenter presenter) {
        CommonUtil.checkNotNull(presenter);
        this.mPresenter = presenter;
    }

    @Override
    public void showPreviewInfo() {

    }

    /**
     * A single shared instance, so removeCallbacks in onDestroyView can cancel exactly what
     * quitConference posted.
     */
    final Runnable updateOnlineRunnable = new Runnable() {
        @Override
        public void run() {
            updateOnlineAttendees();
        }
    };

    /**
     * Refreshes the user's row in the adapter. For the local user, the meeting-manage button is
     * shown only when the update describes a non-master main speaker and is hidden in every other
     * case.
     */
    @Override
    public void userInfoUpdate(CConfUserInfo info, boolean userInfoUpdate) {
        if (info != null) {
            if (mAttendeeAdapter != null) {
                mAttendeeAdapter.newJoinConf(info.getUserID(), userInfoUpdate);
                mAttendeeAdapter.notifyDataSetChanged();
            }
            if (mPresenter != null && info.getUserID() == mPresenter.getLocalUserID()) {
                if (!info.isRoleMaster() && info.isRoleMainSpeaker()) {
                    if (mMeeting_manage.getVisibility() == View.GONE) {
                        mMeeting_manage.setVisibility(View.VISIBLE);
                    }
                } else if (mMeeting_manage.getVisibility() == View.VISIBLE) {
                    mMeeting_manage.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    protected int getMode() {
        return 2;
    }

    @Override
    protected String getTitle() {
        return null;
    }

}
