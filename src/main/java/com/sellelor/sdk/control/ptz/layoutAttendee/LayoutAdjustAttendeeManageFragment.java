/*
 * Drives a two-tab conference control panel on a single ExpandableListView. The layout tab binds
 * LayoutAdjustAdapter, where the user moves participants between the shown and unshown video
 * groups and publishes the result. The attendee tab binds AttendeeManageAdapter for per-user mute,
 * speaker and kick-out actions. The checked position of the segmented control, read through
 * getSegmentIndex, routes most clicks and presenter callbacks to the current tab's adapter, and
 * many callbacks act only while the host PTZActivity reports its drawer as shown. Pending layout
 * changes slide in a publish bar in place of the base buttons, and publishing opens a progress
 * dialog that adjustBoxPreviewInfoNotify closes. Shared state includes the remembered expanded
 * groups, the user id held for an open confirm dialog, and two runnables posted on the SDK-wide
 * handler.
 */
package com.sellelor.sdk.control.ptz.layoutAttendee;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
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
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.FenteFen.QSShareDefinition.ShareRemoteController.CBoxPreviewInfo;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CConfRoomInfo;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CConfUserInfo;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CConfUserPreviewInfo;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CUserLoginJSON;
import com.ZalneTia.LogCatAdapter.CLogCatAdapter;
import com.sellelor.sdk.control.QSRemoteControllerSDK;
import com.sellelor.sdk.control.R;
import com.sellelor.sdk.control.adapter.AttendeeManageAdapter;
import com.sellelor.sdk.control.adapter.LayoutAdjustAdapter;
import com.sellelor.sdk.control.bean.ConfManageUserInfo;
import com.sellelor.sdk.control.core.base.BaseFragment;
import com.sellelor.sdk.control.core.base.IPresenter;
import com.sellelor.sdk.control.meetingSetting.MeetingSettingActivity;
import com.sellelor.sdk.control.ptz.PTZActivity;
import com.sellelor.sdk.control.ptz.conferenceInfo.ConferenceInfoActivity;
import com.sellelor.sdk.control.util.CommonUtil;
import com.sellelor.sdk.control.util.DensityUtil;
import com.sellelor.sdk.control.util.PackageUtils;
import com.sellelor.sdk.control.util.PromptUtil;
import com.sellelor.sdk.control.util.StringUtils;
import com.sellelor.sdk.control.util.ToastUtils;
import com.sellelor.sdk.control.view.LoadingDialog;
import com.sellelor.sdk.control.view.SimpleDialogFragment;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Acts as the presenter's view and as the listener for buttons, the segmented control, both
 * adapters, the loading dialog and confirm dialogs, so each callback must first check which tab is
 * active before touching an adapter.
 */
public class LayoutAdjustAttendeeManageFragment extends BaseFragment implements LayoutAdjustAttendeeManageContract.View, View.OnClickListener, LayoutAdjustAdapter.LayoutAdjustClickListener,
        AttendeeManageAdapter.AttendeeManageListener, LoadingDialog.OnLoadingDialogListener, RadioGroup.OnCheckedChangeListener, SimpleDialogFragment.SimpleDialogListenerProvider {

    public static final String ARGUMENT_TASK_ID = "TASK_ID";

    private static final String TAG = "LayoutAdjustAttendeeManageFragment";

    // Button on the top of the list: Layout segmented & Attendee segmented
    private static final int LAYOUT_SEGMENT = 0;    // checked index of segmented
    private static final int ATTENDEE_SEGMENT = 1;  // checked index of segmented
    /**
     * The position of the checked child inside this group, not the button id, decides the tab;
     * getSegmentIndex turns the checked id into 0 for layout or 1 for attendees.
     */
    private SegmentedGroup segmented;

    /**
     * Debug trigger that dumps cached attendee and preview state to the log; onClick ignores it
     * unless setViewsValue enabled mIsSupportPrintAttendes.
     */
    private View mPrintLog;

    // Delay in ms before an expanded attendee toolbar collapses
    private static final int AUTO_COLLAPSED = 5000;

    /**
     * Request codes given to the confirm dialogs and matched in DialogListener to decide whether a
     * positive answer kicks out or promotes the user held in mUserId.
     */
    private static final int REQUEST_KICK_OUT = 1;
    private static final int REQUEST_SET_SPEAKER = 2;

    /**
     * Request codes for the settings and conference info screens started from onClick.
     */
    private static final int SETTING_REQUEST_CODE = 110;
    private static final int MEETING_INFO_REQUEST_CODE = 111;

    /**
     * The publish bar and the base bar share the slot under the list; the show and hide methods
     * below switch one on and the other off, and re-anchor the list above the visible one.
     */
    private Button mPublish;
    private Button mCancelPublish;
    private LinearLayout mPublishArea;
    private LinearLayout mBaseArea;

    /**
     * Created in initView with this fragment as its view and replaceable through setPresenter;
     * several methods dereference it without a null check, so they rely on initView having run.
     */
    private LayoutAdjustAttendeeManageContract.Presenter mPresenter;
    private ExpandableListView mAttendeeListView = null;
    private Button mBtnSetting = null;
    private Button mBtnAllMute = null;
    private Button mBtnConfInfo = null;
    private Button mBtnConfSynchronization = null;
    /**
     * Built lazily on the first switch to the layout tab and then reused, so its pending
     * adjustments survive tab switches.
     */
    private LayoutAdjustAdapter mLayoutAdjustAdapter = null;
    /**
     * Built lazily and reused, except that switchGroupShow and entryBigConfMode set it to null to
     * force a fresh adapter on the next loadAttendeeList.
     */
    private AttendeeManageAdapter mAttendeeManageAdapter = null;

    /**
     * Set only in setViewsValue; until then the print-log view does nothing when clicked.
     */
    private boolean mIsSupportPrintAttendes = false;
    /**
     * Target of the confirm dialog that is currently open, written by onSetSpeakerClick and
     * onKickOutClick and read by DialogListener; DialogListener makes no presenter call when it is
     * not above zero.
     */
    private long mUserId = 0;
    /**
     * Indexes of groups the user left expanded in grouped attendee display, kept without
     * duplicates by the expand and collapse listeners and replayed by expandGroup() when the list
     * is rebound.
     */
    private ArrayList<Integer> expandGroup = new ArrayList<>();

    /**
     * Collapses any expanded attendee toolbar and redraws; scheduled AUTO_COLLAPSED ms after an
     * accepted child click, and cancelled by loadLayout, disconnected, onDestroyView and a
     * successful expandToolbar.
     */
    final Runnable autoCollapsed = new Runnable() {
        @Override
        public void run() {
            mAttendeeManageAdapter.expandClear();
            mAttendeeManageAdapter.refreshData();
        }
    };

    /**
     * Posted one second later by attendeeRefresh; each call posts another run, and pending runs
     * are removed only in onDestroyView.
     */
    final Runnable attendeeRunnable = new Runnable() {
        @Override
        public void run() {
            mAttendeeManageAdapter.refreshData();
        }
    };

    /**
     * Slides a view up from one own height below its place into place over 500 ms, used when the
     * publish bar appears.
     */
    public static TranslateAnimation moveToViewLocation() {
        TranslateAnimation mHiddenAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        mHiddenAction.setDuration(500);
        return mHiddenAction;
    }

    /**
     * Mirror of moveToViewLocation: slides from the view's place down by its own height over 500
     * ms, used when the publish bar leaves.
     */
    public static TranslateAnimation moveToViewBottom() {
        TranslateAnimation mHiddenAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
        mHiddenAction.setDuration(500);
        return mHiddenAction;
    }

    /**
     * Outside grouped display every caller gets true. In grouped display a common role gets false;
     * a self that is both speaker and master gets true; a speaker asking with master false gets
     * false; a master asking with master true gets false; every other case falls through to true.
     * For example, a master-only self gets false for true and true for false.
     */
    private boolean checkConfMode(boolean master) {
        if (mPresenter.isPacketDisplay()) {
            if (CConfUserInfo.Role.isCommon(mPresenter.getSelfRole())) {
                return false;
            } else if (CConfUserInfo.Role.isSpeaker(mPresenter.getSelfRole()) && CConfUserInfo.Role.isMaster(mPresenter.getSelfRole())) {
                return true;
            } else if (CConfUserInfo.Role.isSpeaker(mPresenter.getSelfRole()) && !master) {
                return false;
            } else if (CConfUserInfo.Role.isMaster(mPresenter.getSelfRole()) && master) {
                return false;
            }
        }
        return true;
    }

    /**
     * Hides the publish bar with a slide-down animation and restores the base bar; it acts only
     * when the bar is actually on screen, since isShown also requires every ancestor to be
     * visible.
     */
    private void hiddenPublishArea() {
        if ((mPublishArea != null) && mPublishArea.isShown()) {
            mPublishArea.setVisibility(View.GONE);
            mPublishArea.clearAnimation();
            mPublishArea.setAnimation(moveToViewBottom());

            mBaseArea.setVisibility(View.VISIBLE);
            mPublishArea.setClickable(false);

            RelativeLayout.LayoutParams layoutNew = (RelativeLayout.LayoutParams) mAttendeeListView.getLayoutParams();

            // Clears the old ABOVE anchor before setting the new one, so the list now ends at the
            // top of the base bar instead of the hidden publish bar.
            layoutNew.addRule(RelativeLayout.ABOVE, 0);
            layoutNew.addRule(RelativeLayout.ABOVE, mBaseArea.getId());
            mAttendeeListView.setLayoutParams(layoutNew);
        }
    }

    /**
     * Same switch as hiddenPublishArea without the animation, gated on the bar's own visibility
     * instead of isShown, so it also hides the bar while the fragment itself is not on screen.
     */
    private void forceHiddenPublishArea() {
        if ((mPublishArea != null) && (mPublishArea.getVisibility() != View.GONE)) {
            mPublishArea.setVisibility(View.GONE);
            mPublishArea.clearAnimation();

            mBaseArea.setVisibility(View.VISIBLE);
            mPublishArea.setClickable(false);

            RelativeLayout.LayoutParams layoutNew = (RelativeLayout.LayoutParams) mAttendeeListView.getLayoutParams();

            layoutNew.addRule(RelativeLayout.ABOVE, 0);
            layoutNew.addRule(RelativeLayout.ABOVE, mBaseArea.getId());
            mAttendeeListView.setLayoutParams(layoutNew);
        }
    }

    /**
     * Acts only when the bar is GONE; the label is refreshed first because the room's sync state
     * decides between the publish and synchronize texts.
     */
    private void showPublishArea() {
        if ((mPublishArea != null) && (mPublishArea.getVisibility() == View.GONE)) {
            updatePublishButtonTipsText();
            mBaseArea.setVisibility(View.GONE);
            mPublishArea.setVisibility(View.VISIBLE);
            mPublishArea.clearAnimation();
            mPublishArea.setAnimation(moveToViewLocation());
            mPublishArea.setClickable(true);

            RelativeLayout.LayoutParams layoutNew = (RelativeLayout.LayoutParams) mAttendeeListView.getLayoutParams();

            layoutNew.addRule(RelativeLayout.ABOVE, 0);
            layoutNew.addRule(RelativeLayout.ABOVE, mPublishArea.getId());
            mAttendeeListView.setLayoutParams(layoutNew);
        }
    }

    /**
     * The arguments bundle is left empty; the fragment takes its data from the presenter, not from
     * arguments.
     */
    public static LayoutAdjustAttendeeManageFragment newInstance() {
        Bundle arguments = new Bundle();
        LayoutAdjustAttendeeManageFragment fragment = new LayoutAdjustAttendeeManageFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Maps the checked radio id back to its child position. If nothing is checked the id is -1,
     * findViewById returns null and indexOfChild returns -1, so neither tab branch in the callers
     * runs.
     */
    private int getSegmentIndex() {
        int id = segmented.getCheckedRadioButtonId();
        final View radioButton = segmented.findViewById(id);
        return segmented.indexOfChild(radioButton);
    }

    /**
     * Rebinds the list to the layout adapter, creating it only once, and reloads it through
     * refresh(true). It then syncs the show-mode control with the adapter's full-screen state and
     * expands groups. Since expandGroup() expands every group outside the attendee tab, the
     * remembered attendee groups are cleared afterwards. Any pending auto-collapse is cancelled
     * because no toolbar exists in this tab.
     */
    private void loadLayout() {
        if (mLayoutAdjustAdapter == null) {
            mLayoutAdjustAdapter = new LayoutAdjustAdapter(getActivity(), mPresenter);
            mLayoutAdjustAdapter.setClickListener(this);
        }
        mAttendeeListView.setAdapter(mLayoutAdjustAdapter);
        mLayoutAdjustAdapter.refresh(true);
        showMode.setSelected(mLayoutAdjustAdapter.isFullScreen());
        updateShowModeState(mLayoutAdjustAdapter.isFullScreen());
        // Runs before expandGroup is cleared; expandGroup() reads the segment, not the list, so
        // the order does not change which groups open here.
        expandGroup();
        expandGroup.clear();
        QSRemoteControllerSDK.getHandler().removeCallbacks(autoCollapsed);
    }

    /**
     * Defers the attendee redraw by one second instead of refreshing at once.
     */
    private void attendeeRefresh() {
        QSRemoteControllerSDK.getHandler().postDelayed(attendeeRunnable, 1000);
    }

    /**
     * Hides any pending publish bar first, because pending layout adjustments have no bar in this
     * tab. It then binds the attendee adapter, reloads it and reopens the remembered groups. The
     * click listener is set again on every call so a newly built adapter gets it too.
     */
    private void loadAttendeeList() {
        hiddenPublishArea();
        if (mAttendeeManageAdapter == null) {
            mAttendeeManageAdapter = new AttendeeManageAdapter(getActivity(), mPresenter);
        }
        mAttendeeListView.setAdapter(mAttendeeManageAdapter);
        mAttendeeManageAdapter.refreshData();
        mAttendeeManageAdapter.setClickListener(this);
        expandGroup();
    }

    /**
     * Loops i from 0 up to the list's current item count. Outside grouped attendee display it
     * expands every index. Inside it, remembered indexes expand, index 0 expands even when not
     * remembered, and the loop stops at the first index above 0 that is not remembered. With {0,2}
     * remembered, group 0 opens, i=1 returns, and group 2 stays closed; with nothing remembered
     * only group 0 opens.
     */
    private void expandGroup() {
        int groupCount = mAttendeeListView.getCount();
        for (int i = 0; i < groupCount; i++) {
            if ((mPresenter != null) && (mPresenter.isPacketDisplay()) && (getSegmentIndex() == ATTENDEE_SEGMENT)) {

                if (expandGroup.contains(i) && (mPresenter != null) && (mPresenter.isPacketDisplay()) && (getSegmentIndex() == ATTENDEE_SEGMENT)) {
                    mAttendeeListView.expandGroup(i);
                } else if ((mPresenter != null) && (mPresenter.isPacketDisplay()) && (getSegmentIndex() == ATTENDEE_SEGMENT) && (i > 0)) {
                    return;
                } else {
                    mAttendeeListView.expandGroup(i);
                }
            } else {
                mAttendeeListView.expandGroup(i);
            }
        }
    }

    /**
     * Redraws the layout list; before the delayed first load there is no adapter and the call does
     * nothing.
     */
    private void notifyDataChange() {
        if (mLayoutAdjustAdapter == null) {
            return;
        }

        mLayoutAdjustAdapter.notifyDataSetChanged();
    }

    private void updateBigConfTips() {

    }

    /**
     * The label offers the opposite action: a muted room shows the unmute text next to the mute
     * icon. setCompoundDrawables uses the drawable's current bounds, so the bounds are set to the
     * minimum size first or nothing would be drawn.
     */
    private void setAllMuteState(boolean isAllMute) {
        CLogCatAdapter.debug(TAG, "isAllMute=" + isAllMute);
        Drawable allMuteDrawable;
        if (isAllMute) {
            allMuteDrawable = ContextCompat.getDrawable(getActivity(), R.drawable.gsdk_control_all_mute);
            mBtnAllMute.setText(R.string.gsdk_control_all_unmute);
        } else {
            allMuteDrawable = ContextCompat.getDrawable(getActivity(), R.drawable.gsdk_control_all_unmute);
            mBtnAllMute.setText(R.string.gsdk_control_all_mute);
        }

        // ContextCompat.getDrawable can return null, in which case the label changes but the old
        // icon stays.
        if (null != allMuteDrawable) {
            allMuteDrawable.setBounds(0, 0, allMuteDrawable.getMinimumWidth(), allMuteDrawable.getMinimumHeight());
            mBtnAllMute.setCompoundDrawables(null, allMuteDrawable, null, null);
        }
    }

    /**
     * Only the top icon reflects the sync state; the label is left as laid out.
     */
    private void updateSynchronizationState(boolean isConfSync) {
        Drawable confSyncDrawable;
        if (isConfSync) {
            confSyncDrawable = ContextCompat.getDrawable(getActivity(), R.drawable.gsdk_control_synchronization);
        } else {
            confSyncDrawable = ContextCompat.getDrawable(getActivity(), R.drawable.gsdk_control_asynchrony);
        }

        if (null != confSyncDrawable) {
            confSyncDrawable.setBounds(0, 0, confSyncDrawable.getMinimumWidth(), confSyncDrawable.getMinimumHeight());
            mBtnConfSynchronization.setCompoundDrawables(null, confSyncDrawable, null, null);
        }
    }

    /**
     * All-mute and sync are master-only controls, hidden for other roles; the mute label is
     * refreshed from the presenter in either case so it matches the room when the buttons
     * reappear.
     */
    private void updateButtonState(boolean isMaster) {
        if (!isMaster) {
            mBtnAllMute.setVisibility(View.GONE);
            mBtnConfSynchronization.setVisibility(View.GONE);
        } else {
            mBtnAllMute.setVisibility(View.VISIBLE);
            mBtnConfSynchronization.setVisibility(View.VISIBLE);
        }
        setAllMuteState(mPresenter.isConferenceRoomMute());
    }

    /**
     * Picks the synchronize-to-everyone text while the room is synced and the plain publish text
     * otherwise; it does nothing before a presenter exists.
     */
    private void updatePublishButtonTipsText() {
        if (null != mPresenter) {
            if (mPresenter.isConferenceRoomSync()) {
                mPublish.setText(getActivity().getText(R.string.gsdk_control_synchronize_to_everyone));
            } else {
                mPublish.setText(getActivity().getText(R.string.gsdk_control_publish));
            }
        }
    }

    /**
     * The control shows the mode it will switch to: zoom while not full screen, average while full
     * screen.
     */
    private void updateShowModeState(boolean isFullScreen) {
        if (!isFullScreen) {
            showMode.setText(QSRemoteControllerSDK.getContext().getString(R.string.gsdk_control_switch_zoom));
            Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.gsdk_control_show_mode_zoom);
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                showMode.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            }
        } else {
            showMode.setText(QSRemoteControllerSDK.getContext().getString(R.string.gsdk_control_average));
            Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.gsdk_control_show_mode_average);
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                showMode.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            }
        }
    }

    /**
     * Writes three snapshots to the info log: every attendee in the presenter's map, the cached
     * box preview layout with each user's preview type, and the layout adapter's group 0 and group
     * 1 lists as the show and unshow groups. Null previews are skipped and an empty list writes a
     * marker text instead of entries.
     */
    private void printAttendees() {
        HashMap<Long, CConfUserInfo> confAttendees = mPresenter.getAttendeeList();
        Iterator iter;
        if (confAttendees != null) {
            iter = confAttendees.entrySet().iterator();

            StringBuffer confAttendeesStr = new StringBuffer();
            while (iter.hasNext()) {
                Map.Entry entry = (Map.Entry) iter.next();
                CConfUserInfo attendee = (CConfUserInfo) entry.getValue();

                confAttendeesStr.append("{userID:").append(attendee.getUserID()).append(",name:").append(attendee.getUserName()).append(",audioStatus:")
                        .append(attendee.getAudioStatus()).append(",videoShare:").append(attendee.isVideoShare()).append(",desktopShare:")
                        .append(attendee.isDesktopShare()).append(",role:").append(attendee.getUserRole()).append(",mediaShareStatus:")
                        .append(attendee.getMediaShareStatus()).append(",userType:").append(attendee.getUserType()).append(",clientType:")
                        .append(attendee.getUserClientType()).append(",index:").append(attendee.getIndex()).append("}\n");
            }

            CLogCatAdapter.info(TAG, "cache attendee all list:" + confAttendeesStr.toString());
        }

        CBoxPreviewInfo previewInfo = mPresenter.previewInfo();
        if (previewInfo != null) {
            StringBuffer cachePreviewStr = new StringBuffer();
            cachePreviewStr.append("{{cache preview type:").append(previewInfo.getPreviewLayoutType()).append("}");

            Iterator<CConfUserPreviewInfo> previewInfoIt = previewInfo.getPreviewInfoList().iterator();
            CConfUserPreviewInfo preview;
            while(previewInfoIt.hasNext()) {
                preview = previewInfoIt.next();
                cachePreviewStr.append("{userID:").append(preview.getUserID()).append(",previewType:").append(preview.getPreviewType()).append("}");
            } // while

            cachePreviewStr.append("}\n");
            CLogCatAdapter.info(TAG, "cache previewInfo list:" + cachePreviewStr.toString());
        }

        // The first two snapshots come from the presenter, so they are logged even before the
        // layout adapter exists; the adapter snapshots are skipped then.
        if (mLayoutAdjustAdapter == null) return;

        HashMap<Integer, ArrayList<CConfUserPreviewInfo>> activityConfAttendees = mLayoutAdjustAdapter.getAttendees();
        // Group keys 0 and 1 are the shown and unshown video groups; a missing key skips that part
        // of the dump.
        ArrayList<CConfUserPreviewInfo> showList = activityConfAttendees.get(0);
        if (showList != null) {
            StringBuffer showListStr = new StringBuffer();
            showListStr.append("{");

            for(CConfUserPreviewInfo preview : showList) {
                if (preview == null) continue;

                showListStr.append("{userID:").append(preview.getUserID()).append(",previewType:").append(preview.getPreviewType()).append("}");
            } // for

            if (showList.size() == 0) {
                showListStr.append("{show list size 0");
            }

            showListStr.append("}\n");
            CLogCatAdapter.info(TAG, "activity show group list:" + showListStr.toString());
        }

        ArrayList<CConfUserPreviewInfo> unshowList = activityConfAttendees.get(1);
        if (unshowList != null) {
            StringBuffer unshowListStr = new StringBuffer();
            unshowListStr.append("{");

            for(CConfUserPreviewInfo preview : unshowList) {
                if (preview == null) continue;

                unshowListStr.append("{userID:").append(preview.getUserID()).append(",previewType:").append(preview.getPreviewType()).append("}");
            } // for

            if (unshowList.size() == 0) {
                unshowListStr.append("unshow list size 0");
            }

            unshowListStr.append("}\n");
            CLogCatAdapter.info(TAG, "activity unshow group list:" + unshowListStr.toString());
        }

    }

    /**
     * When the adapter refuses the current selection, the hide-only-video prompt is shown and
     * nothing is sent. Otherwise a progress dialog opens, the bar is hidden and the adapter sends
     * the adjustment. The dialog stays open until adjustBoxPreviewInfoNotify, and while it shows
     * boxPreviewInfoNotify ignores incoming layouts in the layout tab.
     */
    private void publishToTV() {
        if (!mLayoutAdjustAdapter.canAdjust()) {
            ToastUtils.showToast(getActivity(), QSRemoteControllerSDK.getContext().getString(R.string.gsdk_control_hide_only_video_prompt));
        } else {
            // Opened before confirmAdjust so the dialog already exists if the result callback
            // arrives quickly.
            startProgressDialog(QSRemoteControllerSDK.getContext().getString(R.string.gsdk_control_release), false);
            hiddenPublishArea();
            if (mLayoutAdjustAdapter != null) {
                mLayoutAdjustAdapter.confirmAdjust();
            }
        }
    }

    @Override
    protected String getTitle() {
        return null;
    }

    @Override
    protected void onRightButtonClick() {
    }

    @Override
    protected int getMode() {
        return 2;
    }

    @Override
    protected void onLeftBackButtonClick() {
        // Finishes the host activity, not just this fragment.
        getActivity().finish();
    }

    @Override
    protected void onBackKeyClick() {
        // Drops the remembered expanded groups and the list itself; the expand and collapse
        // listeners read this field.
        expandGroup.clear();
        expandGroup = null;
    }

    /**
     * Looks up every view this fragment uses. The first adapter bind is deferred 500 ms through
     * the list's message queue, so callbacks that arrive before then, such as newJoinConf, find a
     * null layout adapter.
     */
    @Override
    protected void getViews(View contentView) {
        if (contentView == null) {
            return;
        }
        segmented = (SegmentedGroup) contentView.findViewById(R.id.segmented);
        mPrintLog =  contentView.findViewById(R.id.print_log);
        mAttendeeListView = (ExpandableListView) contentView.findViewById(R.id.user_list);

        mBtnSetting = (Button) contentView.findViewById(R.id.setting);
        mBtnAllMute = (Button) contentView.findViewById(R.id.all_mute);
        mBtnConfInfo = (Button) contentView.findViewById(R.id.conf_info);
        mBtnConfSynchronization = (Button) contentView.findViewById(R.id.conf_synchronization);

        mPublishArea = (LinearLayout) contentView.findViewById(R.id.publishArea);
        mBaseArea = (LinearLayout) contentView.findViewById(R.id.baseArea);

        mPublish = (Button) contentView.findViewById(R.id.publish);
        mCancelPublish = (Button) contentView.findViewById(R.id.cancel_publish);

        // Runs on the UI thread after the delay, and loadLayout then sees the segment state set up
        // by the later lifecycle steps.
        mAttendeeListView.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadLayout();
            }
        }, 500);
    }

    @Override
    protected void setViewsValue() {
        // Log printing is enabled only when the app environment reported by PackageUtils equals
        // "D", ignoring case.
        if ("D".equalsIgnoreCase(PackageUtils.getAppEnv(getActivity()))) {
            mIsSupportPrintAttendes = true;
        }
        updateButtonState(mPresenter.getSelfMaster());
        updateBigConfTips();
        updateSynchronizationState(mPresenter.isConferenceRoomSync());
        // Sets the segmented control's tint colour and its checked-text colour.
        segmented.setTintColor(Color.parseColor("#ffb402"), Color.parseColor("#ffffffff"));
    }

    @Override
    protected void setListeners() {
        segmented.setOnCheckedChangeListener(this);
        mCancelPublish.setOnClickListener(this);
        mPrintLog.setOnClickListener(this);
        mPublish.setOnClickListener(this);
        mBtnAllMute.setOnClickListener(this);
        mBtnSetting.setOnClickListener(this);
        mBtnConfInfo.setOnClickListener(this);
        mBtnConfSynchronization.setOnClickListener(this);

        // Group clicks are consumed except for non-first groups in grouped attendee display
        mAttendeeListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            @SensorsDataInstrumented
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true stops the list from toggling the group. Toggling is allowed only
                // in grouped attendee display for groups above 0. For example, group 0 there, or
                // any group in the layout tab, cannot be collapsed by tapping its header.
                boolean consumed = (mPresenter == null)
                        || !mPresenter.isPacketDisplay()
                        || (getSegmentIndex() != ATTENDEE_SEGMENT) || groupPosition <= 0;
                SensorsDataAutoTrackHelper.trackExpandableListViewOnGroupClick(parent, v, groupPosition);
                // The tracking helper is called before returning so the click is recorded
                // whichever way it is handled.
                return consumed;
            }
        });

        // Remember groups expanded in grouped attendee display
        mAttendeeListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

            @Override
            public void onGroupExpand(int groupPosition) {
                // The contains check keeps each index at most once, which the indexOf/remove pair
                // in the collapse listener relies on.
                if (getSegmentIndex() == ATTENDEE_SEGMENT && mPresenter != null&& mPresenter.isPacketDisplay() && !expandGroup.contains(groupPosition)) {
                    expandGroup.add(groupPosition);
                }
            }
        });

        // Forget groups collapsed in grouped attendee display
        mAttendeeListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {

            public void onGroupCollapse(int groupPosition) {
                if (getSegmentIndex() == ATTENDEE_SEGMENT && mPresenter != null && mPresenter.isPacketDisplay()) {
                    // indexOf boxes the int to search by value, and the remove then goes by the
                    // found position; calling remove(groupPosition) directly would remove by index
                    // instead.
                    int indexGroup = expandGroup.indexOf(groupPosition);
                    if (indexGroup > -1)
                        expandGroup.remove(indexGroup);
                }
            }
        });

        mAttendeeListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            @SensorsDataInstrumented
            public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long l) {
                // In the layout tab a tap toggles a participant between the shown and unshown
                // groups. In the attendee tab it opens that row's action toolbar.
                if (getSegmentIndex() == LAYOUT_SEGMENT) {
                    // Layout edits are allowed for a master, or for anyone while the room is not
                    // synced; a synced non-master gets the cannot-adjust prompt.
                    if (mPresenter.getSelfMaster() || !mPresenter.isConferenceRoomSync()) {
                        CConfUserPreviewInfo attendee = mLayoutAdjustAdapter.getChild(groupPosition, childPosition);
                        CLogCatAdapter.debug(TAG, "onChildClick attendee is null:" + String.valueOf(attendee == null));

                        // Only clicks from this fragment's own list are handled; a null child
                        // returns early after recording the click.
                        if (mAttendeeListView == expandableListView) {
                            if (attendee == null) {
                                SensorsDataAutoTrackHelper.trackExpandableListViewOnChildClick(expandableListView, view, groupPosition, childPosition);
                                return false;
                            }

                            // Preview type 2 in the first group is ignored
                            if (!((groupPosition == 0) && (attendee.getPreviewType() == 2))) {
                                // Entries with preview type 0 are not toggled; only positive types
                                // reach showHiddenAttendee.
                                if (attendee.getPreviewType() > 0) {
                                    showHiddenAttendee(attendee, groupPosition, childPosition);
                                }
                            }
                        }

                    } else {
                        CLogCatAdapter.debug(TAG, "no adjusted video");
                        PromptUtil.prompt(getActivity(), getString(R.string.gsdk_control_sync_video_cannot_be_adjusted), Integer.MAX_VALUE, null);
                    }
                } else if (getSegmentIndex() == ATTENDEE_SEGMENT) {
                    if (mPresenter != null) {
                        ConfManageUserInfo attendee = mAttendeeManageAdapter.getChild(groupPosition, childPosition);
                        if (attendee == null) {
                            SensorsDataAutoTrackHelper.trackExpandableListViewOnChildClick(expandableListView, view, groupPosition, childPosition);
                            return false;
                        }
                        // When getSelfAttendee is true, only the user's own row opens a toolbar
                        // unless several masters exist. Even then, rows for the main speaker or
                        // for user type 1 return without a toolbar.
                        if (mPresenter.getSelfAttendee()) {
                            if ((attendee.getUserID() != mPresenter.getLocalUserID()) && (!mPresenter.isExistMultiMaster())) {
                                // 除自己外其他项无按钮
                                SensorsDataAutoTrackHelper.trackExpandableListViewOnChildClick(expandableListView, view, groupPosition, childPosition);
                                return false;
                            } else {
                                CConfUserInfo userInfo = mPresenter.getUserInfo(attendee.getUserID());
                                if (null != userInfo) {
                                    if (userInfo.isRoleMainSpeaker()) {
                                        // 演讲方中的主讲方不显示
                                        SensorsDataAutoTrackHelper.trackExpandableListViewOnChildClick(expandableListView, view, groupPosition, childPosition);
                                        return false;
                                    }
                                    if (userInfo.getUserType() == 1) {
                                        SensorsDataAutoTrackHelper.trackExpandableListViewOnChildClick(expandableListView, view, groupPosition, childPosition);
                                        return false;
                                    }
                                }
                            }
                        }
                        // A true result means a toolbar has just been expanded, so the older
                        // pending collapse is cancelled before a new one is posted; with false the
                        // older one stays pending alongside the new one.
                        if (mAttendeeManageAdapter.expandToolbar(attendee)) {
                            QSRemoteControllerSDK.getHandler().removeCallbacks(autoCollapsed);
                        }
                        // Every accepted attendee tap schedules a collapse 5000 ms later, so an
                        // untouched toolbar closes on its own.
                        QSRemoteControllerSDK.getHandler().postDelayed(autoCollapsed, AUTO_COLLAPSED);
                    } // if
                }

                // Each exit path records the click with the tracking helper before returning
                // false, which lets the list run its default child handling.
                SensorsDataAutoTrackHelper.trackExpandableListViewOnChildClick(expandableListView, view, groupPosition, childPosition);
                return false;
            }
        });
    }

    @Override
    protected void initData() {
        mAttendeeListView.setGroupIndicator(null);
    }

    @Override
    protected BaseFragment.TOOL_BAR_TYPE getToolBar() {
        return BaseFragment.TOOL_BAR_TYPE.NO_TOOL_BAR;
    }

    /**
     * True only in the attendee tab when the given user's row is among the list's currently
     * rendered flat positions. Header rows are skipped by checking the packed position type, and a
     * user id of 0 or less is never found. userInfoUpdate uses this to refresh only for changes
     * the user can see.
     */
    public boolean isVisibility(final long userId) {
        if (getSegmentIndex() == ATTENDEE_SEGMENT) {
            if (userId > 0) {
                int firstVisiblePos = mAttendeeListView.getFirstVisiblePosition();
                int lastVisiblePos = mAttendeeListView.getLastVisiblePosition();
                for (int position = firstVisiblePos; position <= lastVisiblePos; position++) {
                    // Flat positions count headers and expanded children together, so each one is
                    // unpacked into group and child indexes before the adapter is asked for the
                    // row.
                    long packedPos = mAttendeeListView.getExpandableListPosition(position);
                    if (ExpandableListView.getPackedPositionType(packedPos) == ExpandableListView.PACKED_POSITION_TYPE_CHILD) {
                        int groupPos = ExpandableListView.getPackedPositionGroup(packedPos);
                        int childPos = ExpandableListView.getPackedPositionChild(packedPos);
                        ConfManageUserInfo attendee = mAttendeeManageAdapter.getChild(groupPos, childPos);
                        if (attendee != null && attendee.getUserID() == userId) return true;
                    }
                }
            }

        }
        return false;
    }

    @Override
    public void setVisible(boolean isVisible) {
        // When the panel becomes visible, only the active tab reloads; the attendee tab waits the
        // one-second attendeeRefresh delay.
        super.setVisible(isVisible);
        if (isVisible) {
            if (getSegmentIndex() == ATTENDEE_SEGMENT) {
                attendeeRefresh();
            } else if (getSegmentIndex() == LAYOUT_SEGMENT) {
                mLayoutAdjustAdapter.refresh(true);
            }
        }
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        // The presenter is built here, before getViews and setViewsValue read it, and it is given
        // this fragment as its view.
        mPresenter = new LayoutAdjustAttendeeManagePresenter(this);
        return inflater.inflate(R.layout.gsdk_control_fragment_layout_attendee, contentFrame);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        CLogCatAdapter.info(TAG, "hidden=" + hidden);
        // On becoming unhidden the presenter restarts, master-only buttons follow the current
        // role, and the layout list reloads even if the attendee tab is active.
        if (mPresenter != null && !hidden) {
            mPresenter.start();
            updateButtonState(mPresenter.getSelfMaster());
            if (mLayoutAdjustAdapter != null) {
                mLayoutAdjustAdapter.refresh(true);
            }
        }
    }

    @Override
    protected IPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void setPresenter(LayoutAdjustAttendeeManageContract.Presenter presenter) {
        // Rejects a null presenter through CommonUtil.checkNotNull before replacing the one built
        // in initView.
        CommonUtil.checkNotNull(presenter);
        mPresenter = presenter;
    }

    @Override
    public void onAutoCancel() {
        // Called when the loading dialog times out on its own; the drawer closes only after the
        // time-out prompt is dismissed. The cast requires the host to be a PTZActivity.
        PromptUtil.prompt(getActivity(), QSRemoteControllerSDK.getContext().getString(R.string.gsdk_control_release_time_out), Integer.MAX_VALUE,
                new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        ((PTZActivity) getActivity()).closeDrawer();
                    }
                });
    }

    @Override
    public void onManualCancel() {
        ((PTZActivity) getActivity()).closeDrawer();
    }

    /**
     * False while the publish bar is on screen, so pending layout changes hold the panel open; it
     * is also false before the views are found.
     */
    public boolean isCanClose() {
        return (mPublishArea != null) && !mPublishArea.isShown();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (mLayoutAdjustAdapter != null) {
            mLayoutAdjustAdapter.refresh(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The handler comes from QSRemoteControllerSDK rather than this view, so both runnables
        // are removed here; otherwise they could run against the adapters after the view is gone.
        QSRemoteControllerSDK.getHandler().removeCallbacks(autoCollapsed);
        QSRemoteControllerSDK.getHandler().removeCallbacks(attendeeRunnable);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        if (view == mBtnSetting) {
            Intent intentConfSetting = new Intent(getActivity(), MeetingSettingActivity.class);
            intentConfSetting.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
            startActivityForResult(intentConfSetting, SETTING_REQUEST_CODE);
        } else if (view == mPublish) {
            // The progress dialog opened for a publish is closed in adjustBoxPreviewInfoNotify
            // when the publish result arrives.
            publishToTV();
        } else if (view == mCancelPublish) {
            hiddenPublishArea();
            // Throws away the adapter's pending adjustments, then restores the show-mode label and
            // redraws from the adapter's restored state.
            mLayoutAdjustAdapter.cancelAdjust();
            updateShowModeState(mLayoutAdjustAdapter.isFullScreen());
            notifyDataChange();
        } else if (view == mBtnAllMute) {
            // The label and prompt change only when the presenter reports the mute or unmute
            // request as accepted; conferenceRoomInfo sets the label again when the room state
            // arrives.
            if (mPresenter.isConferenceRoomMute()) {
                if (mPresenter.unMuteAllAudio()) {
                    PromptUtil.prompt(getActivity(), QSRemoteControllerSDK.getContext().getString(R.string.gsdk_control_meeting_has_all_unmute),
                            Integer.MAX_VALUE, null);
                    setAllMuteState(false);
                }
            } else {
                if (mPresenter.muteAllAudio()) {
                    PromptUtil.prompt(getActivity(), QSRemoteControllerSDK.getContext().getString(R.string.gsdk_control_meeting_has_all_mute),
                            Integer.MAX_VALUE, null);
                    setAllMuteState(true);
                }
            }
        } else if (view == mBtnConfInfo) {
            Intent intentConfInfo = new Intent(getActivity(), ConferenceInfoActivity.class);
            intentConfInfo.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
            startActivityForResult(intentConfInfo, MEETING_INFO_REQUEST_CODE);
        } else if (view == mPrintLog) {
            if (mIsSupportPrintAttendes) {
                // Disabled during the dump so a repeated tap cannot start another dump before this
                // one finishes.
                mPrintLog.setEnabled(false);
                printAttendees();
                mPrintLog.setEnabled(true);
                Toast.makeText(getActivity(), "日志打印完成：）", Toast.LENGTH_SHORT).show();
            }
        } else if (view == mBtnConfSynchronization) {
            // Toggles room sync and updates the icon at once from the requested state;
            // confSyncTips updates it again from the room info when that arrives.
            if (mPresenter.isConferenceRoomSync()) {
                mPresenter.stopConfSync();
                updateSynchronizationState(false);
            } else {
                mPresenter.startConfSync();
                updateSynchronizationState(true);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);

    }

    @SensorsDataInstrumented
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each radio id maps to one tab loader; any other id only records the tracking event.
        if (checkedId == R.id.layout_adjut) {
            loadLayout();
            updateBigConfTips();
        } else if (checkedId == R.id.attendee_list) {
            loadAttendeeList();
            updateBigConfTips();
        }
        SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
    }

    @Override
    public void reConnected() {
        if (getSegmentIndex() == LAYOUT_SEGMENT) {
            if (mLayoutAdjustAdapter != null) {
                mLayoutAdjustAdapter.refresh(true);
            }
        } else if (getSegmentIndex() == ATTENDEE_SEGMENT) {
            if (mAttendeeManageAdapter != null) {
                attendeeRefresh();
            }
        }
    }

    @Override
    public void disconnected(long errorCode) {
        // A disconnect closes the progress dialog only while the drawer is shown. In the attendee
        // tab it also drops the expanded toolbar state and its pending collapse, and the list is
        // redrawn on the next refresh.
        if (getActivity() instanceof PTZActivity) {
            if (((PTZActivity) getActivity()).isShowDrawer()) {
                stopProgressDialog();
            }
        }
        if (getSegmentIndex() == ATTENDEE_SEGMENT) {
            if (mAttendeeManageAdapter != null) {
                // expandClear is not followed by refreshData here, so the visible toolbar stays
                // drawn until the next redraw.
                mAttendeeManageAdapter.expandClear();
                QSRemoteControllerSDK.getHandler().removeCallbacks(autoCollapsed);
            }
        }
    }

    @Override
    public void onSwitchShowMode() {
        mLayoutAdjustAdapter.switchShowMode();
        // Preview layout type 0 is passed as full screen when choosing the show-mode label; the
        // publish bar then follows whether the adapter has pending adjustments.
        updateShowModeState(mLayoutAdjustAdapter.getCurrentPreviewLayoutType() == 0);
        refreshPublishArea();
    }

    public void switchLayout() {
        mPresenter.stop();

        forceHiddenPublishArea();

        // RadioGroup.check fires onCheckedChanged only when the checked id changes. The explicit
        // loadLayout below therefore reloads the tab when it was already selected, and after a
        // real switch the layout is loaded twice.
        final View viewSegment = segmented.getChildAt(0);
        if (viewSegment != null) {
            segmented.check(viewSegment.getId());
        }

        // Runs after the presenter was stopped and the publish bar force-hidden, so the layout tab
        // starts without pending changes on screen.
        loadLayout();
    }

    @Override
    public void switchGroupShow() {
        // A change in grouping needs a new adapter, so the old one is dropped and rebuilt only
        // while the attendee tab is showing.
        if (getSegmentIndex() == ATTENDEE_SEGMENT) {
            mAttendeeManageAdapter = null;
            loadAttendeeList();
        }
    }

    @Override
    public void conferenceRoomInfo(boolean isConferenceRoomMute) {
        setAllMuteState(isConferenceRoomMute);
    }

    @Override
    public void enterConference(ArrayList<CConfUserInfo> userInfoList) {
        if (getActivity() instanceof PTZActivity) {
            if (((PTZActivity) getActivity()).isShowDrawer()) {
                enterConferenceMessage(userInfoList);
                if (getSegmentIndex() == ATTENDEE_SEGMENT) {
                    attendeeRefresh();
                }
            }
        }
    }

    @Override
    public void userInfoUpdate(final CConfUserInfo info, final boolean init) {
        // The caller's own role change updates the master-only buttons even while the drawer is
        // closed; everything after the drawer check applies only when it is open.
        if (mPresenter != null && info.getUserID() == mPresenter.getLocalUserID()) {
            updateButtonState(CConfUserInfo.Role.isMaster(info.getUserRole()));
        }
        if (getActivity() instanceof PTZActivity) {
            // When the host is not a PTZActivity this gate is skipped and the update continues.
            if (!((PTZActivity) getActivity()).isShowDrawer()) return;
        }
        if (info != null) {
            if (getSegmentIndex() == LAYOUT_SEGMENT) {
                if (mLayoutAdjustAdapter != null) {
                    mLayoutAdjustAdapter.newJoinConf(info.getUserID(), init);
                    mLayoutAdjustAdapter.notifyDataSetChanged();
                }
                if (mPresenter != null && info.getUserID() == mPresenter.getLocalUserID()) {
                    updateBigConfTips();
                }
            } else if (getSegmentIndex() == ATTENDEE_SEGMENT) {
                if (info != null) {
                    // In the attendee tab a change to a user whose row is off screen schedules no
                    // refresh.
                    if (isVisibility(info.getUserID())) {
                        attendeeRefresh();
                    }
                }
            }
        }
    }

    @Override
    public void quitConference(final String userName, final long userId, final boolean isExist) {
        if (getActivity() instanceof PTZActivity) {
            if (((PTZActivity) getActivity()).isShowDrawer()) {
                quitConferenceMessage(userName, isExist);

                if (getSegmentIndex() == LAYOUT_SEGMENT) {
                    if (mLayoutAdjustAdapter == null) return;
                    mLayoutAdjustAdapter.removeAttendee(userId);
                    refreshPublishArea();
                } else if (getSegmentIndex() == ATTENDEE_SEGMENT) {
                    if (mPresenter != null) {
                        // Flat display can drop the row directly; grouped display reloads later
                        // instead because group membership may change.
                        if (!mPresenter.isPacketDisplay()) {
                            mAttendeeManageAdapter.removeAttendee(userId);
                        } else {
                            attendeeRefresh();
                        }
                    }
                }

            }
        }
    }

    @Override
    public void changeSpeaker(CConfUserInfo newSpeaker) {
        // This and the following notification forwarders reach the base class only when the host
        // is a PTZActivity with its drawer shown; otherwise the event is dropped.
        if (getActivity() instanceof PTZActivity) {
            if (((PTZActivity) getActivity()).isShowDrawer()) {
                super.changeSpeaker(newSpeaker);
            }
        }

    }

    @Override
    public void tipsSelfMute() {
        if (getActivity() instanceof PTZActivity) {
            if (((PTZActivity) getActivity()).isShowDrawer()) {
                super.tipsSelfMute();
            }
        }
    }

    @Override
    public void cameraDeviceChange(boolean isAvailable) {
        if (getActivity() instanceof PTZActivity) {
            if (((PTZActivity) getActivity()).isShowDrawer()) {
                showCameraDeviceChangeTips(isAvailable);
            }
        }
    }

    @Override
    public void audioDeviceChange(boolean isAvailable) {
        if (getActivity() instanceof PTZActivity) {
            if (((PTZActivity) getActivity()).isShowDrawer()) {
                showAudioDeviceChangeTips(isAvailable);
            }
        }
    }

    @Override
    public void audioOverrunSixteenMix() {
        if (getActivity() instanceof PTZActivity) {
            if (((PTZActivity) getActivity()).isShowDrawer()) {
                super.audioOverrunSixteenMix();
            }
        }
    }

    @Override
    public void boxPreviewInfoNotify(CBoxPreviewInfo boxPreviewInfo) {
        //progress dialog showing. waiting release.
        if (getSegmentIndex() == LAYOUT_SEGMENT) {
            // While a publish is in flight, incoming layouts are ignored so the list keeps the
            // user's adjustment until adjustBoxPreviewInfoNotify reloads it.
            if ((progressDialog != null) && progressDialog.isShowing()) {
                return;
            }
            if (mLayoutAdjustAdapter != null) {
                boolean isCollaborateMode = false;
                // The collaborate case is found only while the adapter has pending adjustments and
                // the box reports some preview of type 2; null previews are skipped.
                if ((boxPreviewInfo != null) && (mLayoutAdjustAdapter.isAdjustVideoShow())) {
                    for (CConfUserPreviewInfo preview : boxPreviewInfo.getPreviewInfoList()) {
                        if (preview == null) continue;
                        if (preview.getPreviewType() == 2) {
                            isCollaborateMode = true;
                            break;
                        }
                    }
                }

                // Reloads with a flag telling whether the collaborate case was found; when it was,
                // the pending bar is hidden and the desktop-share prompt follows.
                mLayoutAdjustAdapter.refresh(isCollaborateMode);

                if (isCollaborateMode) {
                    hiddenPublishArea();
                    PromptUtil.prompt(getActivity(), QSRemoteControllerSDK.getContext().getString(R.string.gsdk_control_desktop_share), Integer.MAX_VALUE, null);
                }
            }
        } else if (getSegmentIndex() == ATTENDEE_SEGMENT) {
            if ((mPresenter != null) && (!mPresenter.isPacketDisplay())) {
                attendeeRefresh();
            }
        }
    }


    @Override
    public void showPreviewInfo() {

    }

    @Override
    public void adjustBoxPreviewInfoNotify(long errCode) {
        if (mLayoutAdjustAdapter != null) {
            mLayoutAdjustAdapter.refresh(true);
        }
        stopProgressDialog();
        // An error code of 0 means the box accepted the published layout; any other value gets the
        // failure prompt. The list is reloaded first in both cases.
        if (errCode == 0) {
            PromptUtil.prompt(getActivity(), QSRemoteControllerSDK.getContext().getString(R.string.gsdk_control_release_success), Integer.MAX_VALUE, null);
        } else {
            PromptUtil.prompt(getActivity(), QSRemoteControllerSDK.getContext().getString(R.string.gsdk_control_release_failed), Integer.MAX_VALUE, null);
        }
    }

    @Override
    public void newJoinConf(ArrayList<CConfUserInfo> attendeeInfoArray) {
        // Before the delayed load there is no adapter yet; the one it makes reads the current list.
        if (attendeeInfoArray != null && mLayoutAdjustAdapter != null) {
            mLayoutAdjustAdapter.newJoinConf(attendeeInfoArray);
            mLayoutAdjustAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void boxQuitConference(CUserLoginJSON exitUserInfo) {
    }

    @Override
    public void entryBigConfMode(boolean onlySupportPVS, boolean isEntryMode) {
        // The base class always receives false for onlySupportPVS, whatever the caller passed.
        super.entryBigConfMode(false, isEntryMode);
        updateBigConfTips();
        // With a presenter, the rest runs only when the drawer is shown and the user is master;
        // without a presenter it runs unconditionally.
        if (mPresenter != null) {
            if ((getActivity() instanceof PTZActivity) && (!((PTZActivity) getActivity()).isShowDrawer())) {
                return;
            } else if (!mPresenter.getSelfMaster()) {
                return;
            }
        }

        if (getSegmentIndex() == ATTENDEE_SEGMENT) {
            if ((mPresenter != null) && (mPresenter.isPacketDisplay())) {
                mAttendeeManageAdapter = null;
                loadAttendeeList();
            }
        } else if (getSegmentIndex() == LAYOUT_SEGMENT) {
            // Switching to child 1 fires onCheckedChanged, which loads the attendee list with the
            // existing adapter; the adapter is then dropped and loaded again, so the second load
            // is fresh.
            final View viewSegment = segmented.getChildAt(1);
            if (viewSegment != null) {
                segmented.check(viewSegment.getId());
            }
            // Forces a new adapter so grouping by the new conference mode is rebuilt.
            mAttendeeManageAdapter = null;
            loadAttendeeList();
        }
    }

    @Override
    public void switchBigConfMode(int mode) {
        if (getActivity() instanceof PTZActivity) {
            if (((PTZActivity) getActivity()).isShowDrawer()) {
                super.switchBigConfMode(mode);
            }
        }
    }

    /**
     * The bar shows while the adapter has pending adjustments and hides otherwise; with no adapter
     * the condition fails and the bar is shown.
     */
    private void refreshPublishArea() {
        if (mLayoutAdjustAdapter != null && !mLayoutAdjustAdapter.isAdjustVideoShow()) {
            hiddenPublishArea();
        } else {
            showPublishArea();
        }
    }

    private void showHiddenAttendee(CConfUserPreviewInfo attendee, int groupPosition, int showgroupPostion) {
        // The adapter decides whether the move is allowed and reports it as isOk. Group 0 holds
        // shown videos and group 1 unshown ones, as printAttendees labels them.
        boolean isOk = mLayoutAdjustAdapter.updateShowState(attendee, groupPosition);
        // The log texts tie a refusal in group 0 to a minimum of one shown video and a refusal in
        // group 1 to a maximum of four. A refusal in group 0 leaves the list untouched, while one
        // in group 1 still redraws. Any accepted move redraws and re-evaluates the publish bar.
        if (groupPosition == 0) {
            if (!isOk) {
                CLogCatAdapter.info(TAG, "video show min 1");
                PromptUtil.prompt(getActivity(), QSRemoteControllerSDK.getContext().getString(R.string.gsdk_control_hide_only_video_prompt), Integer.MAX_VALUE, null);
            } else {
                notifyDataChange();
                refreshPublishArea();
            }
        } else if (groupPosition == 1) {
            // Group 1 refusals use a different prompt duration argument than the group 0 prompt.
            if (!isOk) {
                CLogCatAdapter.info(TAG, "video show max 4");
                PromptUtil.prompt(getActivity(), QSRemoteControllerSDK.getContext().getString(R.string.gsdk_control_more_than_maximum_display), -2, null);
                notifyDataChange();
            } else {
                notifyDataChange();
                refreshPublishArea();
            }
        } else {
            notifyDataChange();
            refreshPublishArea();
        }
    }

    @Override
    public void onShowMode(CConfUserPreviewInfo attendee, int groupPosition, int childPostion, View view) {
        // Promotes the attendee to the big view; the label follows the resulting preview layout
        // type, where 0 counts as full screen.
        mLayoutAdjustAdapter.switchToBigShow(attendee);
        updateShowModeState(mLayoutAdjustAdapter.getCurrentPreviewLayoutType() == 0);
        refreshPublishArea();
    }

    @Override
    public void onShowChange(CConfUserPreviewInfo attendee, final int groupPosition, final int childPosition, View view) {
        CLogCatAdapter.debug(TAG, "onShowChange attendee is null:" + String.valueOf(attendee == null));

        // Applies the same rule as a layout-tab child tap: a synced room blocks non-masters, and
        // only positive preview types are toggled.
        if ((!mPresenter.getSelfMaster()) && (mPresenter.isConferenceRoomSync())) {
            CLogCatAdapter.debug(TAG, "no adjusted video");
            PromptUtil.prompt(getActivity(), getString(R.string.gsdk_control_sync_video_cannot_be_adjusted), Integer.MAX_VALUE, null);
        } else if (attendee != null && attendee.getPreviewType() > 0) {
            showHiddenAttendee(attendee, groupPosition, childPosition);
        }
    }

    /**
     * Handles the confirm dialogs by request code, acting on mUserId as it stood when the dialog
     * opened; a cancel or neutral answer does nothing.
     */
    private SimpleDialogFragment.SimpleDialogListener DialogListener = new SimpleDialogFragment.SimpleDialogListener() {

        public void onPositiveButtonClicked(int requestCode) {
            // Each action is skipped unless mUserId is above zero.
            if (requestCode == REQUEST_KICK_OUT) {
                if (mUserId > 0) {
                    mPresenter.kickOut(mUserId);
                }
            } else if (requestCode == REQUEST_SET_SPEAKER) {
                if (mUserId > 0) {
                    mPresenter.setUserSpeaker(mUserId);
                }
            }
        }

        @Override
        public void onNeutralButtonClicked(int requestCode) {
        }
    };

    @Override
    public SimpleDialogFragment.SimpleDialogListener getDialogListener() {
        return DialogListener;
    }

    @Override
    public void onSetSpeakerClick(ConfManageUserInfo attendee, int groupPosition, int childPostion, View view) {
        if (attendee != null) {
            CConfUserInfo userInfo = mPresenter.getUserInfo(attendee.getUserID());
            if (userInfo == null) {
                return;
            }
            mUserId = userInfo.getUserID();
            // A stored value of 0 means the transfer tip has not been shown yet.
            int tipStr = StringUtils.getPreferencesIntValue(QSRemoteControllerSDK.getContext(), "transferSpeaker");

            // The confirm dialog appears only for a non-PC client other than oneself, and only
            // while the tip has not been shown. For example, the first transfer to a phone user
            // asks, and later transfers go straight to setUserSpeaker.
            if (!CConfUserInfo.ClientType.isPc(userInfo.getUserClientType()) && (mUserId != mPresenter.getLocalUserID()) && (tipStr == 0)) {
                SimpleDialogFragment dialog = SimpleDialogFragment.makeConfirmCancel(REQUEST_SET_SPEAKER, 0,
                        MessageFormat.format(QSRemoteControllerSDK.getContext().getString(R.string.gsdk_control_transfer_speaker_tips), userInfo.getUserName()), QSRemoteControllerSDK.getContext(), false,
                        R.string.gsdk_control_confirm_transfer_speaker, R.color.gsdk_control_tip_msg_yellow,
                        R.string.gsdk_control_cancel_transfer_speaker, R.color.gsdk_control_dark_gray);
                dialog.setListener(DialogListener);
                dialog.show(this);
                // The flag is stored as soon as the dialog opens, so even a cancelled first dialog
                // stops later ones from asking.
                StringUtils.setPreferencesValue(QSRemoteControllerSDK.getContext(), "transferSpeaker", "1");
            } else {
                if (mUserId > 0) {
                    mPresenter.setUserSpeaker(mUserId);
                }
            }
        }
    }

    @Override
    public void onKickOutClick(ConfManageUserInfo attendee, int groupPosition, int childPostion, View view) {
        String title;
        mUserId = attendee.getUserID();
        CConfUserInfo userInfo = mPresenter.getUserInfo(mUserId);

        if (userInfo != null) {
            // Uses the user's name when the presenter knows the user, otherwise formats the
            // numeric id into the same message.
            title = MessageFormat.format(QSRemoteControllerSDK.getContext().getString(R.string.gsdk_control_confirm_kick_out_message), userInfo.getUserName());
        } else {
            title = MessageFormat.format(QSRemoteControllerSDK.getContext().getString(R.string.gsdk_control_confirm_kick_out_message), mUserId);
        }

        SimpleDialogFragment dialog = SimpleDialogFragment.makeConfirmCancel(REQUEST_KICK_OUT, 0,
                title, QSRemoteControllerSDK.getContext(), false, R.string.gsdk_control_confirm_kick_out,
                R.string.gsdk_control_common_cancel_btn_title);
        dialog.setListener(DialogListener);
        dialog.show(this);

    }

    @Override
    public void onMuteClick(ConfManageUserInfo attendee, int groupPosition, int childPostion, View view) {
        if (attendee != null) {
            CConfUserInfo userInfo = mPresenter.getUserInfo(attendee.getUserID());

            if (null != userInfo) {
                // When getSelfAttendee is true, only the user's own row may be muted or unmuted;
                // taps on other rows return.
                if (mPresenter.getSelfAttendee() && (attendee.getUserID() != mPresenter.getLocalUserID())) {
                    // 代表方时候除自己外其他项无按钮
                    return;
                }

                // The toggle direction comes from the cached mute state in the presenter's user
                // info, not from the row.
                if (userInfo.isAudioMute()) {
                    mPresenter.unMuteAudio(attendee.getUserID());
                } else {
                    mPresenter.muteAudio(attendee.getUserID());
                }

                // Closes the toolbar state after the action; the row is redrawn on the next
                // refresh.
                if (null != mAttendeeManageAdapter) {
                    mAttendeeManageAdapter.expandClear();
                }
            }
        }
    }

    @Override
    public void confMonitorTips(CConfRoomInfo roomInfo) {
        super.confMonitorTips(roomInfo);
        if (roomInfo != null && roomInfo.isConfMonitorChanged()) {
            if (mPresenter != null && getSegmentIndex() == LAYOUT_SEGMENT) {
                if (mPresenter.getSelfAttendee() || mPresenter.getSelfSpeaker()) { // 有上视频权限才提示
                    // A pending adjustment with the publish bar on screen is discarded through the
                    // cancel button's own click path, which hides the bar, resets the adapter and
                    // redraws, so no further refresh is needed.
                    if (mLayoutAdjustAdapter.isAdjustVideoShow() && (mPublishArea != null) && mPublishArea.isShown()) { // 调整中且显示了发布按钮
                        // performClick also sends the tracking event through onClick.
                        mCancelPublish.performClick();
                        return;
                    }
                    mLayoutAdjustAdapter.refresh(true);
                }
            }
        }
    }

    @Override
    protected int getActivityWidth() {
        // 85 percent of the screen width, truncated to an int; a 1080 px screen gives 918.
        return (int) (DensityUtil.instance(QSRemoteControllerSDK.getContext()).getScreenWidth() * 0.85);
    }

    @Override
    public void confSyncTips(CConfRoomInfo roomInfo) {
        super.confSyncTips(roomInfo);
        if (roomInfo != null && roomInfo.isConfSyncChanged()) {
            // The sync icon follows the room info in every tab; only the layout tab reloads below.
            updateSynchronizationState(roomInfo.isConfSync());
            if (mPresenter != null && getSegmentIndex() == LAYOUT_SEGMENT) {
                if (mPresenter.getSelfAttendee() || mPresenter.getSelfSpeaker()) { // 有上视频权限才提示
                    if (mLayoutAdjustAdapter.isAdjustVideoShow() && (mPublishArea != null) && mPublishArea.isShown()) { // 调整中且显示了发布按钮
                        mCancelPublish.performClick();
                        return;
                    } else {
                        mLayoutAdjustAdapter.refresh(true);
                    }
                } else {
                    // Without video rights the pending adjustment is kept, but the publish label
                    // is switched between the publish and synchronize texts to match the new sync
                    // state before the reload.
                    if (mLayoutAdjustAdapter.isAdjustVideoShow() && (mPublishArea != null) && mPublishArea.isShown()) { // 调整中且显示了发布按钮 则更新 button 上的文案
                        updatePublishButtonTipsText();
                    }
                    mLayoutAdjustAdapter.refresh(true);
                }
            }
        }
    }

    @Override
    public void controlKickout() {
        super.controlKickOut();
    }
}
