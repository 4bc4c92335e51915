/*
 * Shows one conference's details and lets the user act on it. onCreate binds the views.
 * processExtras then either draws a Conference passed in the intent or loads one by eventId
 * through ConfOperationTask, whose onPostExecute calls refreshAllViews to run the refresh methods
 * over the shared conference field. Accept, reject, cancel, reload and mark-as-read actions all go
 * through numbered ConfOperationTask codes, and a result from the edit screen starts a reload.
 * Broadcast receivers are registered against the message session and the eventId. When the
 * schedule is shared, sharedId and getCurrentUserId switch most checks to the granting user's id.
 */
package com.sellelor.uc.activity.conf;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.calendar.ShareConferenceNotifier;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sellelor.sdkalone.entity.ConferenceInfo;
import com.sellelor.tudouservice.TudouRouter;
import com.sellelor.tudouservice.bean.UserPropertiesResponse;
import com.sellelor.uc.MyApplication;
import com.sellelor.uc.R;
import com.sellelor.uc.activity.BaseActivity;
import com.sellelor.uc.activity.chat.DialogClickCallback;
import com.sellelor.uc.activity.msgmgr.ConfSummaryListActivity;
import com.sellelor.uc.AnalyticsTracker;
import com.sellelor.uc.base.common.Constants2;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.common.SessionManager2;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.BroadcastHelper;
import com.sellelor.uc.base.util.CalendarSdkUtil;
import com.sellelor.uc.base.util.CollectionUtil;
import com.sellelor.uc.base.util.DateTimeUtil;
import com.sellelor.uc.base.util.DensityUtil2;
import com.sellelor.uc.base.util.DeviceInfoUtil;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sellelor.uc.base.util.ExecutorUtil;
import com.sellelor.uc.base.util.TextHelper;
import com.sellelor.uc.base.util.WikiRouterLocator;
import com.sellelor.uc.base.widget.CloudConfPopupWindow;
import com.sellelor.uc.base.widget.MarqueeText;
import com.sellelor.uc.base.widget.SharePopupWindow;
import com.sellelor.uc.biz.conf.ConfAddress;
import com.sellelor.uc.biz.conf.ConfCallOutResultInfo;
import com.sellelor.uc.biz.conf.Conference;
import com.sellelor.uc.biz.conf.ConferenceAction;
import com.sellelor.uc.biz.conf.ConferenceManager;
import com.sellelor.uc.biz.conf.ConferenceManager2;
import com.sellelor.uc.biz.conf.ConferencePart;
import com.sellelor.uc.biz.conf.FetchConferenceTask;
import com.sellelor.uc.biz.conf.LocationCache;
import com.sellelor.uc.biz.conf.LocationInfo;
import com.sellelor.uc.biz.conf.recurrent.RecurrentHelper;
import com.sellelor.uc.biz.contact.Contacter;
import com.sellelor.uc.biz.msgmgr.ConfChatTask;
import com.sellelor.uc.biz.msgmgr.Message;
import com.sellelor.uc.biz.settings.UserInfo;
import com.sellelor.wikiservice.WikiRouter;
import com.sellelor.wikiservice.bean.MinutesCreatedSource;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.lang.ArrayUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 会议消息详情
 */
public class ConferenceMsgActivity extends BaseActivity implements View.OnClickListener, View.OnLongClickListener
{
    public static final String TAG = "ConferenceMsgActivity";

    /**
     * Set to this activity in initData, before any view work. Dialogs, popups and tasks all use it
     * as their Context, and bindViews needs it to build the progress dialog.
     */
    Context context;

    /**
     * The conference on screen. initData stores an empty instance and processExtras replaces it
     * with the intent's object, which may be null. ConfOperationTask replaces it from its
     * background thread after a successful load, so views should be refreshed only from
     * onPostExecute.
     */
    Conference conference;

    /**
     * Receives the conference that the share popup hands back through its setConference callback.
     */
    Conference shareConference;

    /**
     * Read by openEditConf instead of conference when a child occurrence is edited with
     * whichEventId 0. openEditConf sets it back to null after every call.
     */
    Conference pendingConference;

    private ConferenceAction confManager;

    private ProgressDialog progressDialog;

    private Map<Integer, Contacter> contacterMap;

    /**
     * Read by refreshAddressInfo. While it is true, the trip address lookup is not started again.
     */
    boolean addressCheckDone = false;

    /**
     * Reset to -1 in onResume and after an edit result. onNewIntent skips its reload only when
     * this holds 1.
     */
    int lastQueryState = -1;

    /**
     * Written by the load branch of ConfOperationTask: true when the conflict query for a visible
     * conference succeeds. refreshConfMsg shows or hides the conflict row from it.
     */
    private boolean hasConflict = false;

    /**
     * Set to true by refreshHardwareEntry when the user's capabilities allow the hardware entry.
     * refreshHardwareVisibility needs it, together with a device at sortIndex 2, whenever the
     * conference itself does not allow hardware.
     */
    private boolean showHardwareEntry = false;

    /**
     * Becomes true in onAttachedToWindow. refreshAddressInfo starts the trip lookup, which shows a
     * progress popup anchored to this activity, only after that.
     */
    private boolean attachedToWindow = false;

    private ImageView moreBtn, shareBtn, backBtn, selectRoomBtn, passwordBtn, mapFlagIcon;

    private MarqueeText subjectTv;

    private TextView personListTv, startDateTv, startTimeTv, endTimeTv, addressTv, oriAddressTv, durationAddressTv, hostTv,
            remarkTv, chatNumTv, summaryNumTv, hostPwdTv, partPwdTv;

    private Button startConfButton;

    private LinearLayout memberLayout, mfLayout, rejectLayout, acceptLayout, moreMenuLayout, conflictMsgLayout,
            hostPwdLayout, remarkLayout, webcastingLayout, deviceLayout, pwdLayout, wikiLayout;

    private RelativeLayout actionBar, startConfLayout, mainLayout, chatLayout, summaryLayout, addressLayout, msgTipsLayout, confStateLayout, loadingArea;

    private ImageView timeIcon, safeIcon, importanceIcon, addressIcon, mfIcon;

    private TextView alreadyStateTv, memberCountTv, acceptedCountTv, rejectedCountTv, partCountUnreadTv, deviceTv, editConfTv, copyConfTv, cancelConfTv,
            restartConfTv, acceptConfTv, rejectConfTv, mfTitleTv;

    private LinearLayout alreadyStateLayout;

    private ScrollBottomScrollView contentScrollView;

    private View translucentBgView;

    /**
     * Built anew by each showMoreMenu call. onPause dismisses it and drops the reference.
     */
    PopupWindow moreMenuWindow;

    /**
     * One receiver for every broadcast that registerReceivers sets up. onDestroy unregisters it.
     */
    private BroadcastReceiver receiver;

    private AnimationDrawable loadingAnim;

    private ViewGroup refreshMoreMenuItems;

    /**
     * The most recently started ConfOperationTask, set in onPreExecute. The back button cancels it
     * before leaving.
     */
    private ConfOperationTask currentTask;

    /**
     * Rooms that refreshHardwareVisibility and bindRoomInfo scan. It starts empty, so both methods
     * see no rooms or devices until the list is filled.
     */
    List<ConferenceRoomInfo> roomInfoList = new ArrayList<>();

    // 预订的会议会议室
    private ConferenceRoomInfo defaultRoomInfo;

    /**
     * The room whose capacity matches sharedId, found by bindRoomInfo. openEditConf passes it as
     * the room extra for shared schedules.
     */
    private ConferenceRoomInfo boundRoomInfo;

    /**
     * Set by refreshHardwareVisibility: true when any available device in an available room has
     * sortIndex 2.
     */
    private boolean hasRejectedDevice = false;

    /**
     * Set by refreshHardwareVisibility: true when any available device in an available room has
     * sortIndex 1. showJoinCloudWidget reads it to decide the host flag.
     */
    private boolean hasAcceptedDevice = false;

    private TextView progressMsgTv;

    /**
     * eventId names the conference to load and the message session derived from it. startTime goes
     * to the local query to pick an occurrence, and copySchedule uses it as the start of a copied
     * recurrent conference.
     */
    long eventId, startTime;

    private CloudConfPopupWindow joinCloudWidget;

    private RelativeLayout hardwareLayout;

    /**
     * Greater than zero while the user views a schedule shared by another user. That id then
     * replaces the signed-in id in getCurrentUserId, and chat, summary, start, hardware and
     * message-tip features are hidden.
     */
    int sharedId;

    /**
     * Builds and shows the join popup for the current conference. The host flag passed to it is
     * false when the conference allows a box or when no user is signed in. It is also false when
     * media is enabled and an accepted device (sortIndex 1) exists, and true otherwise. The
     * default room found by bindRoomInfo is attached before the popup is shown.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    final void showJoinCloudWidget() {
        boolean isHost = true;
        UserInfo user = SessionManager3.getInstance().getUserInfo();

        if (conference != null && conference.isAllowBox) {
            isHost = false;
        } else if (user != null) {
            if (user.config.isMediaEnabled()) {
                if (hasAcceptedDevice) isHost = false;
            }
        } else isHost = false;

        joinCloudWidget = new CloudConfPopupWindow(context, mainLayout, translucentBgView, R.layout.join_cloud_conf_start, conference, isHost);

        joinCloudWidget.setRoomInfo(defaultRoomInfo);
        joinCloudWidget.setCallOutListener(new CloudConfPopupWindow.CallOutListener() {

            @Override
            public void onCallOutFinished(ConfCallOutResultInfo resultInfo) {
                // A missing call-out result leaves nothing to show, so the listener returns
                // without a dialog.
                if (resultInfo == null)
                    return;

                // roomCode carries the interval that is shown to the user. The value "1" selects
                // one string resource and any other value selects the general one; both are
                // formatted with the same value and shown in a plain alert.
                String interval = resultInfo.roomCode;
                String intervalInfo = "";
                if (Objects.equals(interval, "1")) {
                    intervalInfo = String.format(getString(R.string.ws_uc_conf_limit_join_conf_time_odd), interval);
                } else {
                    intervalInfo = String.format(getString(R.string.ws_uc_conf_limit_join_conf_time), interval);
                }

                DialogUtil2.showAlertDialog(null, intervalInfo, getString(R.string.uc_dialog_ok_text), null, context, null, null, false);
            }
        });
        joinCloudWidget.showPopupWindow();
    }

    /**
     * Runs the accept operation (code 21) on the shared executor. onPreExecute shows a loading
     * dialog, and onPostExecute reloads the detail on success or shows an error dialog.
     */
    final void acceptConf() {
        ConfOperationTask task = new ConfOperationTask(21);
        task.executeOnExecutor(ExecutorUtil.defaultExecutor);
    }

    /**
     * Runs the reject operation (code 20) on the shared executor. On success onPostExecute reloads
     * the detail. Error 1060 closes the page and other errors show a dialog.
     */
    final void rejectConf() {
        ConfOperationTask task = new ConfOperationTask(20);
        task.executeOnExecutor(ExecutorUtil.defaultExecutor);
    }

    /**
     * Fills the address block in stages. Empty address text hides the whole block. A cached trip
     * whose stored coordinates still match shows origin, destination and travel time. Otherwise
     * the plain address is shown and, at most once while addressCheckDone is false, a trip lookup
     * may start. refreshAllViews calls it, and so does onAttachedToWindow.
     */
    final void refreshAddressInfo() {
        if (conference == null)
            return;

        if (TextUtils.isEmpty(conference.confAddressText)) {
            addressLayout.setVisibility(View.GONE);
            return;
        }

        LocationInfo locationInfo = LocationCache.getInstance().get(conference.eventId);
        // altitude and accuracy carry the conference's own latitude and longitude, stored when the
        // trip origin was picked (request 37). The cached trip is reused only while the absolute
        // difference between the current and the stored coordinate is below 0.1 for both.
        if (locationInfo != null && (Math.abs(conference.addressInfo.latitude - locationInfo.altitude) < 0.1f)
                && (Math.abs(conference.addressInfo.longitude - locationInfo.accuracy) < 0.1f)) {
            // Example: a conference at 31.20, 121.40 with cached values 31.25, 121.45 differs by
            // 0.05 on each axis, so the trip text is shown. A difference of 0.1 or more on either
            // axis falls back to the plain address.
            String oriAddress = context.getString(R.string.uc_conf_ori_address) + locationInfo.address;
            oriAddressTv.setText(oriAddress);
            oriAddressTv.setVisibility(View.VISIBLE);

            String dstAddress = context.getString(R.string.uc_conf_dst_address) + locationInfo.name;
            addressTv.setText(dstAddress);
            addressTv.setVisibility(View.VISIBLE);

            addressIcon.setImageResource(R.drawable.conf_trip_remind_icon);
            // A timestamp of zero or less means no travel time is known, so the duration line is
            // hidden rather than showing a zero duration.
            if (locationInfo.timestamp > 0) {
                String timeStr = DateTimeUtil.formatDurationText(locationInfo.timestamp, false);
                String durationAddress = context.getString(R.string.uc_conf_trip_mind_text, timeStr);
                durationAddressTv.setText(durationAddress);
                durationAddressTv.setVisibility(View.VISIBLE);
            } else {
                durationAddressTv.setVisibility(View.GONE);
            }

            return;
        } else {
            // Hiding the origin and duration lines here stops an earlier trip from staying on
            // screen after the address changes or the cache no longer matches.
            oriAddressTv.setVisibility(View.GONE);
            durationAddressTv.setVisibility(View.GONE);
        }

        addressTv.setText(conference.confAddressText);
        addressIcon.setImageResource(R.drawable.conf_address);

        if (addressCheckDone)
            return;

        // 界面显示后再查询行程地址
        if (!LocationCache.getInstance().contains(conference.eventId) && attachedToWindow && ConferenceManager2.getInstance().hasValidAddress(conference)) {
            // The lookup needs three things: no cache entry for this event, an attached window for
            // the popup, and an address that ConferenceManager2 accepts as valid. The popup and
            // this activity go to TripAddressTask, and the eventId is its parameter.
            final PopupWindow progressWindow = DialogUtil2.showProgressPopup((Activity) context, getString(R.string.common_waiting_msg));
            TripAddressTask task = new TripAddressTask(this, progressWindow);
            task.executeOnExecutor(ExecutorUtil.defaultExecutor, conference.eventId);
        }
    }

    /**
     * Sets the visibility of the action bar buttons from the user's role, the invite state and
     * whether the conference is still valid for getCurrentUserId. It needs a non-null conference
     * and returns early without one.
     */
    final void refreshOperationButtons() {
        if (conference == null)
            return;

        boolean isHost = ConferenceManager2.getInstance().isSameId(getCurrentUserId(), conference.hosterId);
        LogUtil.verbose(TAG, "confState detail: " + conference.confState);
        boolean isConfInvalid = ConferenceManager2.getInstance().isConfInvalidFor(getCurrentUserId(), conference);
        // The password button needs a gnet conference that is still valid. The syncable check
        // after this line can only hide the button again.
        if (conference.isGnetConf && !isConfInvalid) {
            passwordBtn.setVisibility(View.VISIBLE);
        } else
            passwordBtn.setVisibility(View.GONE);

        if (!conference.isSyncable) {
            passwordBtn.setVisibility(View.GONE);
        }

        if (isConfInvalid) {
            moreBtn.setVisibility(View.GONE);
            shareBtn.setVisibility(View.GONE);

            // A host keeps the more menu on an invalid conference. updateMoreMenuVisibility then
            // leaves only the copy entry visible for that case.
            if (isHost)
                moreBtn.setVisibility(View.VISIBLE);
        } else {
            moreBtn.setVisibility(View.VISIBLE);
            shareBtn.setVisibility(View.VISIBLE);
        }

        int inviteState = ConferenceManager2.getInstance().getPartNumber(getCurrentUserId(), conference.parts);
        // Invite state 2 means rejected, as the menu code notes. It hides sharing for anyone who
        // is not the host.
        if (!isHost && inviteState == 2)
            shareBtn.setVisibility(View.GONE);

        if (isHost) {
            selectRoomBtn.setVisibility(View.GONE);
        }

        // This method only ever hides selectRoomBtn. When none of the conditions hold, the button
        // keeps whatever visibility it already had.
        UserInfo user = SessionManager3.getInstance().getUserInfo();
        if (user != null && user.config != null) {
            if (user.config.isFileEnabled() || !user.config.isPushEnabled())
                selectRoomBtn.setVisibility(View.GONE);
        }

        // 已拒绝、已失效或周期性会议不显示配置会议室按钮
        if (inviteState == 2 || isConfInvalid || conference.isRecurrent) {
            selectRoomBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Decides showHardwareEntry and then recomputes the hardware row. Conferences that are not
     * gnet hide the row at once. Shared schedules return without touching it. This method only
     * sets the flag to true and never resets it to false.
     */
    private void refreshHardwareEntry() {
        if (conference == null)
            return;

        // 非 gnet 会议不显示云部落入口
        if (!conference.isGnetConf) {
            hardwareLayout.setVisibility(View.GONE);
            LogUtil.info(TAG, "not gnet meeting.");
            return;
        }

        // 共享日程不挂云部落接入入口
        if (sharedId > 0) {
            LogUtil.info(TAG, "this is granted schedule");
            return;
        }

        // VoIP能力是云部落入口显示的必要条件
        UserInfo user = SessionManager3.getInstance().getUserInfo();
        if (user != null && user.config != null) {
            // All four conditions must hold: VoIP enabled, at least one module name, no meaningful
            // streamId, and a conference that is not recurrent.
            if (user.config.isVoipEnabled() && user.config.moduleNames.size() > 0
                    && !ConferenceManager2.getInstance().isMeaningfulText(conference.streamId) && !conference.isRecurrent) {
                showHardwareEntry = true;
            }
        }

        refreshHardwareVisibility();
    }

    /**
     * Chooses which entries of the freshly inflated more menu are shown. It must run after
     * showMoreMenu assigns moreMenuLayout, and it needs a non-null conference. Hosts get edit,
     * cancel and copy, or only copy once the conference is invalid. Everyone else gets copy plus
     * accept and/or reject according to their invite state. Restart is hidden in every branch.
     */
    final void updateMoreMenuVisibility() {
        boolean isHost = ConferenceManager2.getInstance().isSameId(getCurrentUserId(), conference.hosterId);
        boolean isConfInvalid = ConferenceManager2.getInstance().isConfInvalidFor(getCurrentUserId(), conference);

        if (isHost) {
            moreMenuLayout.findViewById(R.id.edit_conf_ly).setVisibility(View.VISIBLE);
            moreMenuLayout.findViewById(R.id.cancel_conf_ly).setVisibility(View.VISIBLE);
            moreMenuLayout.findViewById(R.id.copy_conf_ly).setVisibility(View.VISIBLE);

            // 自己创建的会议，隐藏接受与拒绝
            moreMenuLayout.findViewById(R.id.accept_conf_ly).setVisibility(View.GONE);
            moreMenuLayout.findViewById(R.id.reject_conf_ly).setVisibility(View.GONE);
            moreMenuLayout.findViewById(R.id.restart_conf_ly).setVisibility(View.GONE);

            // 取消和修改需要隐藏
            if (isConfInvalid) {
                moreMenuLayout.findViewById(R.id.edit_conf_ly).setVisibility(View.GONE);
                moreMenuLayout.findViewById(R.id.cancel_conf_ly).setVisibility(View.GONE);
                moreMenuLayout.findViewById(R.id.copy_conf_ly).setVisibility(View.VISIBLE);
                moreMenuLayout.findViewById(R.id.restart_conf_ly).setVisibility(View.GONE);
            }
        } else {
            // 1 means accepted and 2 means rejected, as the comments below say. Any other value
            // shows both choices.
            int inviteState = ConferenceManager2.getInstance().getPartNumber(getCurrentUserId(), conference.parts);

            moreMenuLayout.findViewById(R.id.copy_conf_ly).setVisibility(View.VISIBLE);
            if (inviteState == 1) //状态：接受，隐藏接受，显示拒绝
            {
                LogUtil.info(TAG, "accept state");
                moreMenuLayout.findViewById(R.id.accept_conf_ly).setVisibility(View.GONE);
                moreMenuLayout.findViewById(R.id.reject_conf_ly).setVisibility(View.VISIBLE);
            } else if (inviteState == 2) //状态：拒绝，隐藏拒绝，显示接受
            {
                LogUtil.info(TAG, "reject state");
                moreMenuLayout.findViewById(R.id.reject_conf_ly).setVisibility(View.GONE);
                moreMenuLayout.findViewById(R.id.accept_conf_ly).setVisibility(View.VISIBLE);
            } else {
                LogUtil.info(TAG, "recieve state");
                moreMenuLayout.findViewById(R.id.accept_conf_ly).setVisibility(View.VISIBLE);
                moreMenuLayout.findViewById(R.id.reject_conf_ly).setVisibility(View.VISIBLE);
            }

            // 修改和取消都需要隐藏
            moreMenuLayout.findViewById(R.id.edit_conf_ly).setVisibility(View.GONE);
            moreMenuLayout.findViewById(R.id.cancel_conf_ly).setVisibility(View.GONE);
            moreMenuLayout.findViewById(R.id.restart_conf_ly).setVisibility(View.GONE);
        }
    }

    /**
     * Both branches end in refreshMfLayout(0), so the minutes row is hidden after every call that
     * finds a conference.
     */
    private void updateMfState() {
        if (conference == null)
            return;

        boolean isInvalid = ConferenceManager2.getInstance().isConfInvalidFor(getCurrentUserId(), conference);
        if (isInvalid) {
            refreshMfLayout(0);
            return;
        }

        hideMfLayout(true);
    }

    /**
     * Must run first in onCreate. bindViews passes context to createProgressDialog, and
     * processExtras reads both context and conference.
     */
    private void initData() {
        context = this;
        contacterMap = new HashMap<>();
        conference = new Conference();
        confManager = ConferenceManager2.getInstance();
    }

    /**
     * Needs the views found by bindViews, or every call here would hit a null field. The two
     * password views and the address row also get long-click copy handlers, which onLongClick
     * serves.
     */
    private void initListener() {
        selectRoomBtn.setOnClickListener(this);
        chatLayout.setOnClickListener(this);
        summaryLayout.setOnClickListener(this);
        remarkTv.setOnClickListener(this);
        backBtn.setOnClickListener(this);
        rejectLayout.setOnClickListener(this);
        acceptLayout.setOnClickListener(this);
        hostPwdTv.setOnLongClickListener(this);
        partPwdTv.setOnLongClickListener(this);
        addressLayout.setOnLongClickListener(this);
        shareBtn.setOnClickListener(this);
        moreBtn.setOnClickListener(this);
        passwordBtn.setOnClickListener(this);
        startConfButton.setOnClickListener(this);
        addressLayout.setOnClickListener(this);
        hardwareLayout.setOnClickListener(this);
        memberLayout.setOnClickListener(this);
        mfLayout.setOnClickListener(this);

        webcastingLayout.setOnClickListener(this);
        wikiLayout.setOnClickListener(this);
    }

    /**
     * Webcasting is offered only on the user's own schedule, and only when a stream URL exists.
     * This method never hides that row again.
     */
    private void showContentView() {
        contentScrollView.setVisibility(View.VISIBLE);
        if (sharedId <= 0 && conference != null && !TextHelper.isNullOrBlank(conference.streamUrl)) {
            webcastingLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Handles results from the edit screen (33), the room screen (26) and the origin picker (37).
     * Every result, whatever its code, is then passed to the Tencent SDK so its share callbacks
     * reach ConferenceShareListener.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
        // 编辑会议
        case 33:
            if (resultCode == Activity.RESULT_OK) {
                // An OK result is expected to carry data. The new eventId is written back into the
                // activity's intent so the intent matches the edited conference.
                eventId = data.getLongExtra("extra_event_id", -1);
                getIntent().putExtra("extra_event_id", eventId);

                // A negative start time means the editor sent none, so the previous startTime is
                // kept.
                long newTime = data.getLongExtra("extra_conference_start_time", -1);
                if (newTime >= 0) {
                    startTime = newTime;
                    getIntent().putExtra("extra_conference_start_time", startTime);
                }

                LogUtil.info(TAG, "edit ok: eventId: " + eventId + " startTime: " + startTime);
                loadConfDetail(24);

                // reset default selected room
                ConferenceRoomInfo selectRoom = (ConferenceRoomInfo) data.getSerializableExtra("extra_conf_room");
                // Only a missing room clears the default room here. A returned room does not
                // replace it.
                if (selectRoom == null)
                    defaultRoomInfo = null;
            } else if (resultCode == Activity.RESULT_CANCELED) {
                LogUtil.info(TAG, "edit cancel");
            } else {
                Toast.makeText(this, getString(R.string.conf_detail_edit_fail), Toast.LENGTH_SHORT)
                        .show();
            }

            // Reset for every edit result, so that a later onNewIntent reloads the detail.
            lastQueryState = -1;
            break;

        // reset default selected room
        case 26:
            // The room screen is opened from the select-room button. Here too only a missing room
            // clears the default room.
            if (resultCode == Activity.RESULT_OK) {
                ConferenceRoomInfo selectRoom = (ConferenceRoomInfo) data.getSerializableExtra("extra_conf_room");
                if (selectRoom == null)
                    defaultRoomInfo = null;
            }

            break;

        // 反显会议场地
        case 37:
            if (resultCode == Activity.RESULT_OK) {
                ConfAddress confAddress = (ConfAddress) data.getSerializableExtra("extra_conf_address");
                LogUtil.info(TAG, "address: " + confAddress.toString());

                // The origin comes from the picked address and the destination name from the
                // conference. altitude and accuracy store the conference coordinates that
                // refreshAddressInfo later compares against.
                LocationInfo locationInfo = new LocationInfo();
                locationInfo.address = confAddress.name;
                locationInfo.latitude = confAddress.latitude;
                locationInfo.longitude = confAddress.longitude;
                locationInfo.name = conference.confAddressText;
                locationInfo.altitude = conference.addressInfo.latitude;
                locationInfo.accuracy = conference.addressInfo.longitude;
                // ConferenceJoinTask receives the eventId and this LocationInfo as its parameters,
                // plus the progress popup shown meanwhile.
                PopupWindow progressWindow = DialogUtil2.showProgressPopup((Activity) context, getString(R.string.common_waiting_msg));
                ConferenceJoinTask joinTask = new ConferenceJoinTask(this, progressWindow);
                joinTask.executeOnExecutor(ExecutorUtil.defaultExecutor, conference.eventId, locationInfo);
            }
            break;
        }

        Tencent.onActivityResultData(requestCode, resultCode, data, new ConferenceShareListener(this));
    }

    /**
     * The first refresh may have skipped the trip lookup because no window existed yet. Setting
     * the flag and refreshing again lets that lookup start now.
     */
    @Override public void onAttachedToWindow() {
        attachedToWindow = true;
        refreshAddressInfo();
    }

    /**
     * Dispatches every click registered in initListener by view id. isHost here compares the
     * signed-in user's id, not getCurrentUserId, so someone viewing a shared schedule counts as
     * host only when they host the conference themselves. Each early return calls trackViewOnClick
     * first, so every click path reaches the analytics call.
     */
    @SensorsDataInstrumented
    @Override
    public void onClick(final View v)
    {
        final int id = v.getId();
        boolean isHost = false;
        boolean isConfInvalid = false;
        if (conference != null)
        {
            isConfInvalid = ConferenceManager2.getInstance().isConfInvalidFor(getCurrentUserId(), conference);
            isHost = ConferenceManager2.getInstance().isSameId(SessionManager3.getInstance().getUserId(), conference.hosterId);
        }

        if (id == R.id.conf_password_btn)
        {
            // keyIds and values run in parallel for the password rows. The cancel entry added
            // afterwards has no value, so values is one entry shorter than keyIds.
            List<Integer> keyIds = new ArrayList<Integer>();
            List<String> values = new ArrayList<String>();
            if (conference == null) {
                LogUtil.error(TAG, "conf_password_btn, conference is null");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // A host sees both passwords and everyone else only the participant one. Each value
            // starts with a line break so it sits below its label.
            if (isHost) {
                keyIds.add(R.string.conf_msg_host_pwd_label);
                keyIds.add(R.string.conf_msg_part_pwd_label);
                values.add("\n" + conference.hosterPwd);
                values.add("\n" + conference.confPwd);
            } else {
                keyIds.add(R.string.conf_msg_part_pwd_label);
                values.add("\n" + conference.confPwd);
            }
            keyIds.add(R.string.msg_cancel_menu_title);
            DialogUtil2.showMenuDialog(getString(R.string.conf_msg_copy_tip), keyIds, values, this,
                    new CopyPasswordListener(), true);
        }
        else if (id == R.id.common_more_btn)
        {
            this.showMoreMenu(v);
        }
        else if (id == R.id.conf_member_ly)
        {
            // PartStatusActivity receives the conference, the host flag computed above and
            // sharedId.
            if (conference == null) {
                LogUtil.error(TAG, "conf_member_ly, conference is null");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("extra_conference", conference);
            intent.putExtra("extra_is_host_in_conference", isHost);
            intent.putExtra("extra_share_id", sharedId);
            intent.setClass(this, PartStatusActivity.class);
            startActivity(intent);
            //点击成员，将不需要显示的成员未读消息清理
            if (partCountUnreadTv.getVisibility() == View.VISIBLE
                    && TextHelper.parseIntOrZero(partCountUnreadTv.getText().toString()) > 0)
            {
                // The badge is hidden at once, and code 34 marks the member invite messages read
                // in the background. This happens only when the badge showed a positive number.
                partCountUnreadTv.setVisibility(View.GONE);
                ConfOperationTask task = new ConfOperationTask(34);
                task.executeOnExecutor(ExecutorUtil.defaultExecutor);
            }
        }
        else if (id == R.id.common_share_btn)
        {
            if (conference == null) {
                LogUtil.error(TAG, "common_share_btn, conference is null");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // An invalid conference cannot be shared and shows a toast instead.
            if (isConfInvalid)
            {
                String cancelInfo = getString(R.string.conf_part_cancle_end_noforward);
                DialogUtil2.showToast(cancelInfo, this, false);
            } else {
                // With the standalone calendar SDK, sharing goes through ShareConferenceNotifier
                // with a ConferenceInfo built from the conference. Otherwise the in-app share
                // popup is shown, and it reports its conference back through the callback.
                if(CalendarSdkUtil.isCalendarSdkAlone()) {
                    LogUtil.info(TAG, "start sdk share");
                    if(conference != null) {
                        ConferenceInfo conferenceInfo = new ConferenceInfo(conference.eventId, conference.confName,
                                conference.hosterName, conference.startTime, conference.endTime, sharedId, "");
                        ShareConferenceNotifier.getInstance().notifyShareConference(this, conferenceInfo);
                    }
                } else {
                    SharePopupWindow sharePopupWindow = new SharePopupWindow(context, mainLayout, translucentBgView, R.layout.third_patry_share_layout, conference, sharedId);
                    sharePopupWindow.setCallback(new SharePopupWindow.Callback() {
                        @Override
                        public void setConference(Conference conf) {
                            shareConference = new Conference();
                            shareConference = conf;
                        }
                    });
                    sharePopupWindow.show();
                }
            }
        }
        else if (id == R.id.conf_summary_msg_ly)
        {
            if (conference != null) {
                if (isConfInvalid) {
                    String noSummaryInfo = getString(R.string.conf_has_cancle);
                    DialogUtil2.showToast(noSummaryInfo, context, true);
                } else {

                    //点击速记总结，将速记总结未读消息清理
                    ConfOperationTask task = new ConfOperationTask(35);
                    // Code 35 marks summary and upload messages read, and the badge is hidden
                    // right away. The list screen receives the session id derived from eventId and
                    // the recurrence flag.
                    task.executeOnExecutor(ExecutorUtil.defaultExecutor);
                    summaryNumTv.setVisibility(View.GONE);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("extra_conference", conference);
                    bundle.putBoolean("extra_is_recurrent", conference.isRecurrent);
                    bundle.putLong("extra_session_id", toMessageId(eventId));
                    Intent intent = new Intent(this, ConfSummaryListActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        }
        else if (id == R.id.conf_msg_chat_ly)
        {
            // The chat needs a linked discussion id above zero. Without one the click is only
            // logged.
            if (conference == null || conference.relateDiscussionId <= 0) {
                LogUtil.warn(TAG, "msgBtnClick->invalid mConference: %s", conference);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            //点击讨论组，将讨论组未读消息清理
            ConfOperationTask task = new ConfOperationTask(36);
            task.executeOnExecutor(ExecutorUtil.defaultExecutor);
            chatNumTv.setVisibility(View.GONE);
            // Code 36 marks chat messages read first. ConfChatTask then opens the discussion,
            // running on the platform thread pool instead of ExecutorUtil's executor.
            new ConfChatTask(context, conference, isConfInvalid, false).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
        else if (id == R.id.conf_detail_remark)
        {
        }
        else if (id == R.id.common_back_btn)
        {
            LogUtil.debug(TAG, "cancelCurLoadTask");
            // Cancelling the running task makes the platform call onCancelled instead of
            // onPostExecute, so its result is dropped when the user leaves.
            if (this.currentTask != null)
                this.currentTask.cancel(true);
            onBackPressed();
        }
        else if (id == R.id.conf_msg_reject_ly)
        {
            showRejectDialog();
        }
        else if (id == R.id.conf_msg_accept_ly)
        {
            acceptConf();
        }
        else if (id == R.id.conf_msg_start_conf_button)
        {
            joinConf();
        }
        else if (id == R.id.conf_hardware_layout)
        {
            // Nothing opens while conference is null. The guide screen receives the participant
            // password.
            Intent intent = new Intent(this, ConfHardwareVideoGuideActivity.class);
            if (conference != null) {
                intent.putExtra("extra_hardware_box_pass", conference.confPwd);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        }
        else if (id == R.id.conf_attende_select_room_btn)
        {
            if (conference == null) {
                LogUtil.error(TAG, "conf_attende_select_room_btn, conference is null");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // The room screen's result comes back as request 26 in onActivityResult. Its extras
            // carry the default room, the time range, the host and the shared id.
            Intent intent = new Intent(this, ConferenceRoomDeviceActivity.class);
            intent.putExtra("extra_default_conf_rooms", defaultRoomInfo);
            intent.putExtra("extra_conf_startTime", conference.startTime);
            intent.putExtra("extra_conf_endTime", conference.endTime);
            intent.putExtra("extra_event_id", conference.eventId);
            intent.putExtra("extra_share_id", sharedId);
            intent.putExtra("extra_conf_host_id", conference.hosterId);
            intent.putExtra("extra_attendee_update_room", true);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivityForResult(intent, 26);
        }
        else if (id == R.id.conf_webcasting_layout)
        {
            if (conference == null) {
                LogUtil.error(TAG, "conf_webcasting_layout, conference is null");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // The webcast screen receives the stream URL and its password.
            Intent webcastingIntent = new Intent(this, ConfWebcastingActivity.class);
            webcastingIntent.putExtra("extra_conf_stream_url", conference.streamUrl);
            webcastingIntent.putExtra("extra_conf_stream_password", conference.streamPwd);
            startActivity(webcastingIntent);
        }
        else if (id == R.id.conf_wiki_layout)
        {
            if (conference != null) {
                WikiRouter router = WikiRouterLocator.WikiRouterHolder.getRouter();
                if (router != null) {
                    LogUtil.info(TAG, "mConference is isRecurrent = %b", conference.isRecurrent);
                    // Recurrent conferences pass their startTime to identify the occurrence, and
                    // single conferences pass 0.
                    router.writeNoteFromConfDetail(MinutesCreatedSource.CONF_DETAIL, this, conference.eventId,
                            conference.confName, conference.isRecurrent ? conference.startTime : 0L);
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * The order matters. initData sets context, which bindViews needs. processExtras needs the
     * views and sets eventId. registerReceivers builds its keys from eventId.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.conf_msg);

        initData();
        bindViews();
        processExtras();
        registerReceivers();
        initListener();
    }

    /**
     * Unregisters the shared receiver and closes the progress dialog so that neither outlives the
     * activity.
     */
    @Override protected void onDestroy() {
        super.onDestroy();
        LogUtil.info(TAG, "onDestroy");
        BroadcastHelper.unregisterReceiver(receiver);

        dismissProgress();
    }

    /**
     * Returns true only when a copy dialog was shown. Returning false leaves the long press
     * unconsumed, which also covers a null conference.
     */
    @Override public boolean onLongClick(View v) {
        LogUtil.debug(TAG, "onLongClick->v.id = %d", v.getId());
        int id = v.getId();
        if (id == R.id.conf_address_ly) {
            if (conference == null)
                return false;
            DialogUtil2.showCopyDialog(context, getString(R.string.conf_msg_is_copy_address), conference.confAddressText,
                    conference.confAddressText);
        } else if (id == R.id.conf_msg_part_pwd) {
            if (conference == null)
                return false;
            DialogUtil2.showCopyDialog(context, getString(R.string.conf_msg_is_copy_part_pwd), conference.confPwd,
                    conference.confPwd);
        } else if (id == R.id.conf_msg_host_pwd) {
            if (conference == null)
                return false;
            DialogUtil2.showCopyDialog(context, getString(R.string.conf_msg_is_copy_host_pwd), conference.hosterPwd,
                    conference.hosterPwd);
        } else {
            return false;
        }

        return true;
    }

    // 支持在已存在的界面重复进入
    @Override protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // 单个修改周期性会议场景
        int forwardType = intent.getIntExtra("extra_send_forward_type", -1);
        // Forward type 1 moves the page to a single edited occurrence. The new eventId is taken
        // and startTime is cleared to 0, both are written back into the intent, and the detail
        // reloads. An id of zero or less leaves the page unchanged.
        if (forwardType == 1) {
            LogUtil.info(TAG, "onNewIntent: forwardType EDIT_CONF_REC_THIS...");

            lastQueryState = -1;
            long tmpId = intent.getLongExtra("extra_event_id", 0);
            if (tmpId <= 0)
                return;

            eventId = tmpId;
            startTime = 0;

            getIntent().putExtra("extra_event_id", eventId);
            getIntent().putExtra("extra_conference_start_time", startTime);

            LogUtil.info(TAG, "onNewIntent: forwardType EDIT_CONF_REC_THIS... updateUi");

            loadConfDetail(24);
            return;
        }

        // Any other new intent reloads the detail unless lastQueryState is 1.
        if (lastQueryState != 1) {
            LogUtil.info(TAG, "onNewIntent: start query...");
            loadConfDetail(24);
        }
    }

    /**
     * The popups are dismissed and their references dropped, so none stays attached while the
     * activity is paused. showMoreMenu and showJoinCloudWidget build new ones on their next use.
     */
    @Override protected void onPause() {
        super.onPause();

        if (moreMenuWindow != null && moreMenuWindow.isShowing()) {
            moreMenuWindow.dismiss();
            moreMenuWindow = null;
        }

        if (joinCloudWidget != null) {
            joinCloudWidget.dismissPopup();
            joinCloudWidget = null;
        }
    }

    @Override protected void onResume() {
        super.onResume();
        // Reset on every resume so the next onNewIntent reloads the detail.
        lastQueryState = -1;
    }

    @Override protected void onStart() {
        super.onStart();
    }

    @Override protected void onStop() {
        super.onStop();
    }

    /**
     * The tips layout is shown only when a message exists, the schedule is the user's own and the
     * current user hosts the conference. Every other case falls through to the second log line and
     * changes no view.
     */
    void showLastMsgTip(final Message msg) {
        LogUtil.info(TAG, "configLastMsgTip->msg: %s", msg);

        if (msg == null || conference == null) {
        } else if (sharedId > 0) { // 如果是被授权用户，隐藏消息提醒
        } else if (ConferenceManager2.getInstance().isSameId(getCurrentUserId(), conference.hosterId)) { // 消息提醒条件满足
            LogUtil.info(TAG, "[configLastMsgTip]:msgtip1 " + msg.formatContent());
            msgTipsLayout.setVisibility(View.VISIBLE);
            return;
        }

        LogUtil.info(TAG, "[configLastMsgTip]:msgtip2");
    }

    // 会议妙记状态
    private void refreshMfLayout(int mfState) {
        // Codes: 0 hides the row, and 1 to 3 show it with a create, show or none label, all with
        // white text and the same icon. Any other code leaves the row as it is.
        switch (mfState) {
            // 不显示
            case 0:{
                mfLayout.setVisibility(View.GONE);
                break;
            }
            // 生成妙记
            case 1:{
                mfLayout.setVisibility(View.VISIBLE);
                mfTitleTv.setText(getString(R.string.conf_mf_create_label));
                mfTitleTv.setTextColor(getResources().getColor(R.color.white));
                mfIcon.setImageResource(R.drawable.ts_conf_mf_create_icon);
                break;
            }
            // 展示妙记
            case 2:{
                mfLayout.setVisibility(View.VISIBLE);
                mfTitleTv.setText(getString(R.string.conf_mf_show_label));
                mfTitleTv.setTextColor(getResources().getColor(R.color.white));
                mfIcon.setImageResource(R.drawable.ts_conf_mf_create_icon);
                break;
            }
            // 暂无妙记
            case 3:{
                mfLayout.setVisibility(View.VISIBLE);
                mfTitleTv.setText(getString(R.string.conf_mf_not_label));
                mfTitleTv.setTextColor(getResources().getColor(R.color.white));
                mfIcon.setImageResource(R.drawable.ts_conf_mf_create_icon);
                break;
            }
            default:{
                break;
            }
        }
    }

    // 取消会议
    final void cancelConf(int option) {
        // The option travels as args[0] and becomes cancelType in doInBackground. For a
        // non-recurrent child occurrence, option 0 cancels the parent conference instead.
        ConfOperationTask task = new ConfOperationTask(18);
        task.executeOnExecutor(ExecutorUtil.defaultExecutor, option);
    }

    // 加载会议详情
    final void loadConfDetail(final int actionType) {
        // Content stays hidden until the load succeeds and onPostExecute calls showContentNow. A
        // failed load shows a dialog instead.
        hideContent();
        ConfOperationTask task = new ConfOperationTask(actionType);
        task.executeOnExecutor(ExecutorUtil.defaultExecutor);
    }

    /**
     * A recurrent conference first fetches the occurrence through FetchConferenceTask and passes
     * the result to JoinResultCallback. Any other conference shows the join popup directly.
     */
    private void joinConf() {
        if (conference != null && conference.isRecurrent) {
            // startTime is in seconds, so it is multiplied by 1000 before
            // DateTimeUtil.getSecondsAtHour is called with hour 8. The result is the timestamp
            // sent with eventId.
            long joinTimestamp = DateTimeUtil.getSecondsAtHour(conference.startTime * 1000L, 8);
            LogUtil.info(TAG, "joinTimestamp -->" + joinTimestamp);
            new FetchConferenceTask(eventId, joinTimestamp, new JoinResultCallback(this)).executeOnExecutor(ExecutorUtil.defaultExecutor);
        } else {
            showJoinCloudWidget();
        }
    }

    // 加载底部说明信息
    private void loadLastMsgTip() {
        // 查询聊天消息
        int sendId = getCurrentUserId();

        // statuses holds the action codes followed by the invite codes. With lengths 3 and 2 it
        // has 5 entries: action codes at indexes 0 to 2 and invite codes at 3 and 4.
        int statuses[] = new int[Constants2.confInviteActionCodes.length + Constants2.confInviteCodes.length];
        System.arraycopy(Constants2.confInviteActionCodes, 0, statuses, 0, Constants2.confInviteActionCodes.length);
        System.arraycopy(Constants2.confInviteCodes, 0, statuses, Constants2.confInviteActionCodes.length, Constants2.confInviteCodes.length);

        ReturnMessage retMsg;
        // The host looks only at action codes and everyone else at both sets. This needs a
        // non-null conference, which refreshAllViews guarantees before calling.
        if (sendId == conference.hosterId) {
            retMsg = SessionManager2.getMessageDAO().queryMsgPage(toMessageId(conference.eventId), Constants2.confInviteActionCodes, 0L, 0L, 0, 1);
        } else {
            retMsg = SessionManager2.getMessageDAO().queryMsgPage(toMessageId(conference.eventId), statuses, 0L, 0L, 0, 1);
        }
        LogUtil.info(TAG, "[configLastMsgTip]:confState = " + conference.confState);
        // 会议取消时，不显示
        if (conference.confState != 4 && retMsg.isSuccess()) {
            List msgList = (List) retMsg.body;
            if (msgList.size() > 0) {
                LogUtil.info(TAG, "MSGlIST > 0");
                showLastMsgTip((Message) msgList.get(0));
            }
        }
    }

    // conf bottom button config
    private void refreshBottomButtons() {
        // Shared schedules lose chat, summary and start, while the user's own schedule shows chat
        // and summary. A gnet conference with reminderMinutes equal to 1 gets a grey, unclickable
        // "ended" start button. RefreshConfStatusTask overwrites reminderMinutes with the queried
        // status and then calls this method again.
        LogUtil.info(TAG, "conf bottom button config, mSharedId = " + sharedId);
        if (sharedId > 0) {
            chatLayout.setVisibility(View.GONE);
            summaryLayout.setVisibility(View.GONE);
            startConfLayout.setVisibility(View.GONE);
        } else {
            chatLayout.setVisibility(View.VISIBLE);
            summaryLayout.setVisibility(View.VISIBLE);
        }

        if (conference.isGnetConf && conference.reminderMinutes == 1) {
            startConfButton.setBackgroundResource(R.drawable.reject_bg);
            startConfButton.setText(getString(R.string.conf_detail_conf_ended));
            startConfButton.setTextColor(getResources().getColor(R.color.base_text_color_dark_grey));
            startConfButton.setClickable(false);
        }
    }

    // 刷新界面
    private void refreshAllViews() {
        // A null conference finishes the activity. Otherwise every section is refreshed in turn.
        // loadDeviceRooms only starts a background load, so refreshHardwareEntry right after it
        // works on whatever roomInfoList holds at that moment. bindRoomInfo also recomputes the
        // hardware row.
        LogUtil.info(TAG, " configureOptionButton->");

        if (conference == null) {
            finish();
            return;
        }

        loadLastMsgTip();
        refreshConfMsg();
        refreshPwdAndStartBtn(conference);
        refreshBottomButtons();
        refreshDetailViews();
        refreshOperationButtons();
        loadDeviceRooms();
        refreshHardwareEntry();
        refreshAddressInfo();
        updateMfState();
    }

    /**
     * Fills date, time, title, icons, participants, remark and member counts from conference.
     * conference.parts is iterated without a null check, so it must be non-null when conference
     * is.
     */
    private void refreshDetailViews() {
        if (conference == null)
            return;

        // 设置会议时间
        String startDateText = DateTimeUtil.formatDateByYear(context, conference.startTime);
        String endDateText = DateTimeUtil.formatDateByYear(context, conference.endTime);
        String startWeekdayText = DateTimeUtil.getWeekdayName(conference.startTime * 1000L, context);
        String endWeekdayText = DateTimeUtil.getWeekdayName(conference.endTime * 1000L, context);
        String timeStartHourText = DateTimeUtil.formatHourMinute(conference.startTime, false, context);
        String timeEndHourText = DateTimeUtil.formatHourMinute(conference.endTime, false, context);
        // Example: a one-day conference gives "date weekday ". A conference spanning two days
        // gives "date1 weekday1 - date2 weekday2 ".
        String dateText = startDateText + " " + startWeekdayText + " ";
        if (!startDateText.equals(endDateText)) {
            dateText += "- " + endDateText + " " + endWeekdayText + " ";
        }

        startDateTv.setText(dateText);

        // 周期性会议
        if (conference.isRecurrent) {
            String startDateDesc = RecurrentHelper.getRecurrentDescText(context, conference.recurrentProp, DeviceInfoUtil.isEnglishLocale(this));
            if (!TextHelper.isNullOrBlank(startDateDesc)) {
                startDateDesc = "(" + startDateDesc + ")";
                // The recurrence description is appended in parentheses, coloured by a span so it
                // stands apart from the date text.
                SpannableStringBuilder stringBuilder = new SpannableStringBuilder(startDateDesc);
                stringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.base_text_color_op_white)), 0, startDateDesc.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                startDateTv.append(stringBuilder);
            }
        }

        startTimeTv.setText(timeStartHourText);
        endTimeTv.setText(timeEndHourText);
        subjectTv.setText(conference.confName);

        if (conference.isImportant) {
            importanceIcon.setVisibility(View.VISIBLE);
        } else {
            importanceIcon.setVisibility(View.GONE);
        }
        // Hidden first, so only the asynchronous user-properties callback can show it, when
        // deploymentType is non-zero and confNodeType is 0. The callback also saves conferenceType
        // as ssoMode and deploymentType as ssoEnabled in the stored user config. copySchedule
        // reads ssoMode from there.
        safeIcon.setVisibility(View.GONE);
        ARouter.getInstance().navigation(TudouRouter.class).getUserProperties(data -> {
            if(data != null && data.getData() != null) {
                UserPropertiesResponse userPropRes = data.getData();
                int conferenceType = userPropRes.getConferenceType();
                int deploymentType = userPropRes.getDeploymentType();
                UserInfo user = SessionManager3.getInstance().getUserInfo();
                if(user != null) {
                    user.config.ssoMode = conferenceType;
                    user.config.ssoEnabled = deploymentType;
                    SessionManager3.getInstance().setUserInfo(user);
                }

                if (deploymentType != 0) {
                    if(conference.confNodeType == 0) {
                        safeIcon.setVisibility(View.VISIBLE);
                    } else {
                        safeIcon.setVisibility(View.GONE);
                    }
                }
            }

            return null;
        });

        StringBuilder personListStr = new StringBuilder();
        // The host and unnamed parts are skipped. Each name is followed by '、' and the final
        // separator is then cut. Example: parts host, A and B give "A、B、", which becomes "A、B".
        for (ConferencePart part : conference.parts) {
            if (part.userId == conference.hosterId) {
                continue;
            }

            if (part.contacterName != null) {
                personListStr.append(part.contacterName + "、");
            }
        }
        if (personListStr.length() > 1) {
            personListStr.setLength(personListStr.length() - 1);
        }

        hostTv.setText(String.format(getString(R.string.conference_detail_host_title), conference.hosterName));
        personListTv.setText(personListStr);

        mapFlagIcon.setVisibility(ConferenceManager2.getInstance().hasValidAddress(conference) ? View.VISIBLE : View.GONE);

        if (TextUtils.isEmpty(conference.confDesc))
            remarkLayout.setVisibility(View.GONE);
        else {
            remarkLayout.setVisibility(View.VISIBLE);
            remarkTv.setText(this.toHalfWidth(conference.confDesc));
        }

        if (conference.isWholeDayConf) {
            timeIcon.setImageResource(R.drawable.conf_time_wholeday);
        } else if (conference.isRecurrent || conference.parentEventId > 0) {
            timeIcon.setImageResource(R.drawable.conf_time_cycle);
        } else {
            timeIcon.setImageResource(R.drawable.conf_time_normal);
        }

        if (conference != null) {
            // The accepted count starts at 1, and each part at level 1 adds one more. Level 2 adds
            // to the rejected count. Example: levels 1, 1, 2 and 0 give accepted 3 and rejected 1.
            int acceptedFlag = 1;
            int rejectedFlag = 0;

            memberLayout.setVisibility(View.VISIBLE);
            memberCountTv.setVisibility(View.VISIBLE);
            memberCountTv.setText(String.format(getString(R.string.contact_total_fellow_count_tv), conference.parts != null ? conference.parts.size() : 0));

            // 主持人可以看到参与情况
            if (ConferenceManager2.getInstance().isSameId(getCurrentUserId(), conference.hosterId)) {
                if (null != conference.parts) {
                    LogUtil.info(TAG, "partyList: " + conference.parts);

                    for (ConferencePart part : conference.parts) {
                        if (part.level == 1) {
                            acceptedFlag++;
                        } else if (part.level == 2) {
                            rejectedFlag++;
                        }
                    }
                }

                LogUtil.info(TAG, "acceptNum = " + acceptedFlag + ", rejectNum = " + rejectedFlag);

                acceptedCountTv.setVisibility(View.VISIBLE);
                acceptedCountTv.setText(String.format(getString(R.string.cond_detail_part_accept_count),
                        acceptedFlag));
                rejectedCountTv.setVisibility(View.VISIBLE);
                rejectedCountTv.setText(String.format(getString(R.string.cond_detail_part_reject_count),
                        rejectedFlag));

                // A sum of 1 or less means no part is at level 1 or 2. The member messages are
                // then marked read with code 34.
                if (acceptedFlag + rejectedFlag <= 1) {
                    ConfOperationTask partCountTask = new ConfOperationTask(34);
                    partCountTask.executeOnExecutor(ExecutorUtil.defaultExecutor);
                }
            }
        }
    }

    private void dismissProgress() {
        if(progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    // 共享日程时使用授权用户的 id
    private int getCurrentUserId() {
        // Example: sharedId 0 returns the signed-in user's id, while sharedId 12345 returns 12345.
        return sharedId <= 0 ? SessionManager3.getInstance().getUserId() : sharedId;
    }

    private void hideContent() {
        contentScrollView.setVisibility(View.GONE);
    }

    /**
     * Looks up every view the activity uses. The back button, progress text and progress bar are
     * searched inside the action bar. The wiki row's visibility is set from the user's config.
     */
    private void bindViews() {
        actionBar = (RelativeLayout) findViewById(R.id.common_action_bar);

        backBtn = (ImageView) actionBar.findViewById(R.id.common_back_btn);
        backBtn.setVisibility(View.VISIBLE);
        progressMsgTv = (TextView) actionBar.findViewById(R.id.common_progress_msg);
        loadingArea = (RelativeLayout) findViewById(R.id.common_loading_area);
        refreshMoreMenuItems = (ViewGroup) findViewById(R.id.common_title_area);

        // The progress bar's background must be an AnimationDrawable. ConfOperationTask starts and
        // stops this animation around each operation.
        ImageView progressBarImg = (ImageView) actionBar.findViewById(R.id.common_progress_bar);
        loadingAnim = (AnimationDrawable) progressBarImg.getBackground();

        moreBtn = (ImageView) findViewById(R.id.common_more_btn);
        shareBtn = (ImageView) findViewById(R.id.common_share_btn);
        passwordBtn = (ImageView) findViewById(R.id.conf_password_btn);
        translucentBgView = findViewById(R.id.translucent_bg_view);
        selectRoomBtn = (ImageView) findViewById(R.id.conf_attende_select_room_btn);
        mapFlagIcon = (ImageView) findViewById(R.id.is_map_location_flag);
        confStateLayout = (RelativeLayout) findViewById(R.id.conf_state_ly);
        alreadyStateLayout = (LinearLayout) findViewById(R.id.conf_msg_already_state_ly); //已接受或拒绝布局
        alreadyStateTv = (TextView) findViewById(R.id.conf_msg_already_state_tv);
        mainLayout = (RelativeLayout) findViewById(R.id.main_layout);
        contentScrollView = (ScrollBottomScrollView) findViewById(R.id.conf_detail_content);
        subjectTv = (MarqueeText) findViewById(R.id.conf_detail_subject);
        personListTv = (TextView) findViewById(R.id.conf_person_list);
        startDateTv = (TextView) findViewById(R.id.conf_detail_start_date);
        startTimeTv = (TextView) findViewById(R.id.conf_detail_start_time);
        endTimeTv = (TextView) findViewById(R.id.conf_detail_end_time);
        addressTv = (TextView) findViewById(R.id.conf_detail_address);
        hostTv = (TextView) findViewById(R.id.conf_detail_host);
        remarkTv = (TextView) findViewById(R.id.conf_detail_remark);
        progressDialog = DialogUtil2.createProgressDialog(context);
        startConfButton = (Button) findViewById(R.id.conf_msg_start_conf_button);
        memberLayout = (LinearLayout) findViewById(R.id.conf_member_ly);
        memberCountTv = (TextView) findViewById(R.id.conf_detail_member_count);
        acceptedCountTv = (TextView) findViewById(R.id.conf_detail_member_accepted_count);
        rejectedCountTv = (TextView) findViewById(R.id.conf_detail_member_rejected_count);
        partCountUnreadTv = (TextView) findViewById(R.id.conf_detail_part_count_unread);
        msgTipsLayout = (RelativeLayout) findViewById(R.id.conf_msg_tips_ly);
        chatNumTv = (TextView) findViewById(R.id.conf_msg_chat_num_tv);
        summaryNumTv = (TextView) findViewById(R.id.conf_summary_num_tv);
        rejectLayout = (LinearLayout) findViewById(R.id.conf_msg_reject_ly);
        acceptLayout = (LinearLayout) findViewById(R.id.conf_msg_accept_ly);
        hostPwdTv = (TextView) findViewById(R.id.conf_msg_host_pwd);
        partPwdTv = (TextView) findViewById(R.id.conf_msg_part_pwd);
        startConfLayout = (RelativeLayout) findViewById(R.id.conf_msg_start_conf_button_ly);
        pwdLayout = (LinearLayout) findViewById(R.id.conf_pwd_ly);
        hostPwdLayout = (LinearLayout) findViewById(R.id.conf_host_pwd_ly);
        addressLayout = (RelativeLayout) findViewById(R.id.conf_address_ly);
        remarkLayout = (LinearLayout) findViewById(R.id.conf_remark_ly);
        chatLayout = (RelativeLayout) findViewById(R.id.conf_msg_chat_ly);
        summaryLayout = (RelativeLayout) findViewById(R.id.conf_summary_msg_ly);
        conflictMsgLayout = (LinearLayout) findViewById(R.id.conf_conflict_msg_ly);

        importanceIcon = (ImageView) findViewById(R.id.importance_iv);
        safeIcon = (ImageView) findViewById(R.id.safe_iv);

        deviceLayout = (LinearLayout) findViewById(R.id.conf_device_ly);
        deviceTv = (TextView) findViewById(R.id.conf_device_tv);

        webcastingLayout = (LinearLayout) findViewById(R.id.conf_webcasting_layout);
        timeIcon = (ImageView) this.findViewById(R.id.time_label);

        oriAddressTv = (TextView) this.findViewById(R.id.conf_detail_ori_address);
        durationAddressTv = (TextView) this.findViewById(R.id.conf_detail_duration_address);
        addressIcon = (ImageView) this.findViewById(R.id.address_label);
        hardwareLayout = (RelativeLayout) this.findViewById(R.id.conf_hardware_layout);

        mfLayout = (LinearLayout) this.findViewById(R.id.conf_mf_layout);
        mfTitleTv = (TextView) this.findViewById(R.id.conf_mf_title);
        mfIcon = (ImageView) this.findViewById(R.id.conf_mf_icon);

        wikiLayout = (LinearLayout) this.findViewById(R.id.conf_wiki_layout);
        // With no user or no config, the wiki row keeps the visibility the layout gives it.
        UserInfo userInfo = SessionManager3.getInstance().getUserInfo();
        if(userInfo != null && userInfo.config != null) {
            if(userInfo.config.isWikiEnabled()) {
                wikiLayout.setVisibility(View.VISIBLE);
            } else {
                wikiLayout.setVisibility(View.GONE);
                LogUtil.info(TAG, "initViews -> can not use wiki, hide wiki layout");
            }
        }
    }

    /**
     * Without a conference extra, the page shows a loading state and queries by eventId; an
     * eventId of 0 finishes the activity. With a conference extra, the page draws at once. For
     * gnet conferences it also starts the status refresh that drives the start button.
     */
    private void processExtras() {
        LogUtil.info(TAG, "processExtras->action = %s, data = %s", getIntent().getAction(), getIntent().getData());
        Intent intent = getIntent();
        sharedId = intent.getIntExtra("extra_share_id", 0);
        conference = (Conference) intent.getSerializableExtra("extra_conference");

        // 未携带会议对象时按 eventId 查询
        if (conference == null) {
            progressMsgTv.setText(context.getString(R.string.contact_org_loading));
            refreshMoreMenuItems.setVisibility(View.GONE);
            eventId = intent.getLongExtra("extra_event_id", 0);
            startTime = intent.getLongExtra("extra_conference_start_time", 0);
            if (eventId == 0) {
                finish();
                return;
            }

            LogUtil.info(TAG, "processExtras: start query...");
            loadConfDetail(24);
        } else {
            loadingArea.setVisibility(View.GONE);
            eventId = conference.eventId;
            refreshAllViews();

            if (conference.isGnetConf) {
                RefreshConfStatusTask task = new RefreshConfStatusTask();
                task.executeOnExecutor(ExecutorUtil.defaultExecutor);
            }
        }
    }

    private void showContentNow() {
        showContentView();
    }

    /**
     * which is the string resource id of the chosen menu row, matched against the two password
     * labels. Each copy shows a toast and records a Copy_Invite event with its source. The dialog
     * is dismissed for any row, including cancel.
     */
    private class CopyPasswordListener implements DialogClickCallback {
        @Override
        public void onDialogClick(Dialog dialog, int which) {
            if (which == R.string.conf_msg_host_pwd_label) {
                DeviceInfoUtil.copyToClipboard(conference.hosterPwd);
                DialogUtil2.showToast(getString(R.string.common_copy_success_msg), MyApplication.getAppContext(), false);

                JSONObject properties = new JSONObject();
                try {
                    properties.put("conference_id", conference.confId);
                    properties.put("eventid", conference.eventId);
                    properties.put("temp_conference_id", "");
                    properties.put("copy_from", "主持人密码");
                    AnalyticsTracker.INSTANCE.trackWithProperties("Copy_Invite", properties);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } else if (which == R.string.conf_msg_part_pwd_label) {
                DeviceInfoUtil.copyToClipboard(conference.confPwd);

                DialogUtil2.showToast(getString(R.string.common_copy_success_msg), MyApplication.getAppContext(), false);

                JSONObject properties = new JSONObject();
                try {
                    properties.put("conference_id", conference.confId);
                    properties.put("eventid", conference.eventId);
                    properties.put("temp_conference_id", "");
                    properties.put("copy_from", "参会人密码");
                    AnalyticsTracker.INSTANCE.trackWithProperties("Copy_Invite", properties);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            if (dialog != null)
                dialog.dismiss();
        }
    }

    /**
     * Queries the conference status by confId in the background. A successful body, cast to
     * Integer, is stored in reminderMinutes, and refreshBottomButtons applies it. A null
     * conference yields null and only an error log.
     */
    private class RefreshConfStatusTask extends AsyncTask<Void, Void, ReturnMessage> {
        @Override
        protected void onPostExecute(ReturnMessage retMsg) {
            if (retMsg != null && retMsg.isSuccess()) {
                if (conference != null) {
                    conference.reminderMinutes = (Integer) retMsg.body;
                    refreshBottomButtons();
                }
            } else
                LogUtil.error(TAG, "UpdateGNet Event not exist");
        }

        @Override protected ReturnMessage doInBackground(Void... params) {
            if (conference != null)
                return SessionManager2.getConferenceDAO().queryConfStatus(conference.confId);
            return null;
        }
    }

    // 全角字符转半角
    public String toHalfWidth(String input) {
        // Maps the ideographic space U+3000 to a normal space, and shifts U+FF01 to U+FF5E down by
        // 65248 (0xFEE0) into ASCII. All other characters stay unchanged. Example: U+FF21 (65313)
        // becomes 65, which is 'A'. refreshDetailViews calls it only after checking that the text
        // is not empty.
        char c[] = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == '\u3000') {
                c[i] = ' ';
            } else if (c[i] > '\uFF00' && c[i] < '\uFF5F') {
                c[i] = (char) (c[i] - 65248);
            }
        }
        return new String(c);
    }

    /**
     * Starts LoadDetailTask on the shared executor with this activity and the progress popup that
     * was already shown.
     */
    void loadConfDetailInBackground(PopupWindow progressWindow) {
        LoadDetailTask loadTask = new LoadDetailTask(this, progressWindow);
        loadTask.executeOnExecutor(ExecutorUtil.defaultExecutor);
    }

    /**
     * Opens the add screen in copy mode with the current conference and then closes this page. The
     * conference object is changed in place before it is sent: room type, node type and, for
     * recurrent conferences, times.
     */
    void copySchedule(View v) {
        JSONObject params = new JSONObject();
        try {
            params.put("$element_content", "复制日程");
            AnalyticsTracker.INSTANCE.setViewProperties(context, v, params);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Intent intent = new Intent();
        intent.putExtra("extra_share_id", sharedId);
        if (defaultRoomInfo != null) {
            intent.putExtra("extra_conf_room", defaultRoomInfo);
            // A remote default room turns the copy into a conference that is not gnet. This also
            // changes the conference held by this activity.
            if (defaultRoomInfo.isRemote())
                conference.isGnetConf = false;
            intent.putExtra("extra_room_from_conf_msg", true);
        }

        // 按用户的会议类型调整复制出的会议节点类型
        UserInfo user = SessionManager3.getInstance().getUserInfo();
        // ssoMode 2 turns node type 1 into 0, and ssoMode 3 or 0 turns node type 0 into 1. Every
        // other combination keeps the node type.
        if (user != null && user.config.ssoMode == 2) {
            if (conference.confNodeType == 1) {
                conference.confNodeType = 0;
            }
        } else if (user != null && (user.config.ssoMode == 3 || user.config.ssoMode == 0)) {
            if (conference.confNodeType == 0) {
                conference.confNodeType = 1;
            }
        }

        // 周期会议只复制当前一天的
        if (conference.isRecurrent) {
            // The copy keeps the duration but starts at startTime. Example: start 1000, end 4600
            // and startTime 90000 give a copy running from 90000 to 93600.
            long duration = conference.endTime - conference.startTime;
            conference.startTime = startTime;
            conference.endTime = conference.startTime + duration;
            intent.putExtra("extra_conference", conference);
        } else
            intent.putExtra("extra_conference", conference);

        intent.putExtra("extra_copy_conf", true);
        intent.setClass(ConferenceMsgActivity.this, AddConferenceActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Inflates a new menu on every call, sets which entries show, wires each entry to its listener
     * class and drops the popup below the anchor.
     */
    private void showMoreMenu(View v) {
        LayoutInflater layoutInflater = this.getLayoutInflater();
        moreMenuLayout = (LinearLayout) layoutInflater.inflate(R.layout.conf_calender_more_layout, null);

        editConfTv = (TextView) moreMenuLayout.findViewById(R.id.edit_conference_txt);
        acceptConfTv = (TextView) moreMenuLayout.findViewById(R.id.accept_conference_txt);
        rejectConfTv = (TextView) moreMenuLayout.findViewById(R.id.reject_conference_txt);
        cancelConfTv = (TextView) moreMenuLayout.findViewById(R.id.cancel_conference_txt);
        copyConfTv = (TextView) moreMenuLayout.findViewById(R.id.copy_conference_txt);
        restartConfTv = (TextView) moreMenuLayout.findViewById(R.id.restart_conference_txt);

        updateMoreMenuVisibility();

        // The popup is 140dp wide with content height, and it takes focus so that touches are
        // routed to it. The background drawable set next lets outside touches dismiss it on older
        // platform versions.
        moreMenuWindow = new PopupWindow(moreMenuLayout, DensityUtil2.dpToPx(140), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        moreMenuWindow.setTouchable(true);
        moreMenuWindow.setOutsideTouchable(true);

        // 设置弹出窗体的背景
        moreMenuWindow.setBackgroundDrawable(new ColorDrawable());
        // Each listener gets this activity. Restart also receives whether the conference is
        // invalid for the current user.
        boolean isConfInvalid = ConferenceManager2.getInstance().isConfInvalidFor(getCurrentUserId(), conference);

        editConfTv.setOnClickListener(new EditPeriodClickListener(this));

        cancelConfTv.setOnClickListener(new CancelMenuClickListener(this));

        acceptConfTv.setOnClickListener(new DismissClickListener(this));
        rejectConfTv.setOnClickListener(new RejectMoreCallback(this));

        restartConfTv.setOnClickListener(new RestartMoreCallback(this, isConfInvalid));

        copyConfTv.setOnClickListener(new CopyMoreCallback(this));

        // Offsets of -85dp and 10dp place the menu to the left of the anchor and below it.
        moreMenuWindow.showAsDropDown(v, DensityUtil2.dpToPx(-85), DensityUtil2.dpToPx(10));
    }

    /**
     * Only the low 32 bits of eventId go into the session id, combined with the meeting app type.
     * registerReceivers splits the result back into two ints.
     */
    private long toMessageId(long eventId) {
        return Message.makeSessionId(Constants2.meetingAppType, (int) eventId);
    }

    /**
     * Sets the password rows and the start-conference row. Only gnet conferences can be started.
     * The host check uses the signed-in user's id, so the host password appears only to the real
     * host.
     */
    private void refreshPwdAndStartBtn(Conference conference) {
        if (conference == null) {
            return;
        }

        // refreshAllViews passes the field itself, so the parameter and the field are the same
        // object. The hidden check at the end reads the field.
        boolean isInvalid = ConferenceManager2.getInstance().isConfInvalidFor(getCurrentUserId(), conference);
        // 只有 gnet 会议才有开始会议的功能
        if (!conference.isGnetConf) {
            pwdLayout.setVisibility(View.GONE);
            startConfLayout.setVisibility(View.GONE);
        } else {
            startConfLayout.setVisibility(View.VISIBLE);
            // 是会议主持人
            if (ConferenceManager2.getInstance().isSameId(SessionManager3.getInstance().getUserId(), conference.hosterId)) {
                hostPwdLayout.setVisibility(View.VISIBLE);
                hostPwdTv.setText(conference.hosterPwd);
                partPwdTv.setText(conference.confPwd);
            } else {
                // 不是主持人
                hostPwdLayout.setVisibility(View.GONE);
                partPwdTv.setText(conference.confPwd);
            }
        }

        // 会议已经失效，隐藏开始会议按钮
        if (isInvalid || this.conference.isHidden)
            startConfLayout.setVisibility(View.GONE);
    }

    // 会议信息
    private void refreshConfMsg() {
        // Any exception here is caught and printed, which leaves the views as far as they were
        // updated.
        try {
            if (conference == null)
                return;

            confStateLayout.setVisibility(View.GONE);
            boolean isHost = ConferenceManager2.getInstance().isSameId(getCurrentUserId(), conference.hosterId);
            boolean isInvalid = ConferenceManager2.getInstance().isConfInvalidFor(getCurrentUserId(), conference);
            LogUtil.info(TAG, "[refreshConfMsg]:userIsHost = " + isHost + ", confState = " + conference.confState);

            // An invalid conference shows only the cancelled label and returns before any
            // invite-state handling.
            if (isInvalid) {
                msgTipsLayout.setVisibility(View.VISIBLE);
                alreadyStateLayout.setVisibility(View.VISIBLE);
                alreadyStateTv.setText(R.string.chat_confmsg_canceled_title);
                startConfLayout.setVisibility(View.GONE);
                // INVISIBLE, not GONE, keeps the conflict row's space in the layout.
                conflictMsgLayout.setVisibility(View.INVISIBLE);
                return;
            } else {
                if (hasConflict)
                    conflictMsgLayout.setVisibility(View.VISIBLE);
                else
                    conflictMsgLayout.setVisibility(View.INVISIBLE);
            }

            // 已接受或拒绝
            int inviteState = ConferenceManager2.getInstance().getPartNumber(getCurrentUserId(), conference.parts);
            LogUtil.info(TAG, "[refreshConfMsg]:inviteState = " + inviteState);

            // Hosts never see the accepted or rejected label. The tips row stays visible only
            // while some part is at level 2.
            if (isHost) {// 主持人
                alreadyStateLayout.setVisibility(View.GONE);
                boolean isReject = false;

                LogUtil.info(TAG, "PARTYLIST: " + conference.parts.toString());
                for (ConferencePart entry : conference.parts) {
                    if (entry.level == 2) {
                        Log.i(TAG, "exist reject user");
                        isReject = true;
                        break;
                    }
                }

                if (!isReject) {
                    msgTipsLayout.setVisibility(View.GONE);
                    LogUtil.info(TAG, "hide confMsgTipsLy");
                }

                return;
            }

            // Non-hosts always see the tips row. It shows the accepted label, the rejected label
            // or the accept and reject buttons.
            msgTipsLayout.setVisibility(View.VISIBLE);
            if (inviteState == 1) {
                alreadyStateLayout.setVisibility(View.VISIBLE);
                alreadyStateTv.setText(R.string.chat_confmsg_accepted_title);
            } else if (inviteState == 2) {
                alreadyStateLayout.setVisibility(View.VISIBLE);
                alreadyStateTv.setText(R.string.chat_confmsg_rejected_title);
            } else {
                // 未接受或拒绝
                alreadyStateLayout.setVisibility(View.GONE);
                confStateLayout.setVisibility(View.VISIBLE);
                rejectLayout.setVisibility(View.VISIBLE);
                acceptLayout.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the device row when there is no conference. Otherwise LoadRoomsTask loads the rooms in
     * the background for this activity.
     */
    private void loadDeviceRooms() {
        if (conference == null) {
            deviceLayout.setVisibility(View.GONE);
            return;
        }

        new LoadRoomsTask(this).executeOnExecutor(ExecutorUtil.defaultExecutor);
    }

    /**
     * Must run after processExtras because it reads eventId. processExtras sets eventId from the
     * intent extra, or from the conference object when one came with the intent.
     */
    private void registerReceivers() {
        receiver = new ConferenceMsgReceiver(this);
        // Example: a session id of 0x0000000500000007 gives senderId 5 and recvId 7 in the message
        // URI.
        long sessionId = toMessageId(eventId);
        int senderId = (int) (sessionId >> 32);
        int recvId = (int) sessionId;

        String uri = "gnet://com.sellelor.uc/message/" + senderId + "/" + recvId;
        // 监听会话新消息
        BroadcastHelper.registerActionReceiverForUri(context, receiver, "com.sellelor.uc.action.newmsg", uri);

        // 接收会议相应广播
        String eventStr = eventId + "";
        // The conference, cancel, reject, accept and recurrence-exclude receivers are keyed by the
        // eventId string. The reconnect action and the shared exclude receiver are not keyed.
        BroadcastHelper.registerConfReceiver(receiver, eventStr);
        BroadcastHelper.registerConfCancelReceiver(receiver, eventStr);
        BroadcastHelper.registerConfRejectReceiver(receiver, eventStr);
        BroadcastHelper.registerConfAcceptReceiver(receiver, eventStr);
        BroadcastHelper.registerActionReceiver(receiver, "com.sellelor.uc.action.ucasReconnect");
        BroadcastHelper.registerRecConfExcludeReceiver(receiver, eventStr);
        BroadcastHelper.registerShareRecConfExcludeReceiver(receiver);

        // The trip-reminder and the two minutes actions arrive as local broadcasts on the same
        // receiver.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.sellelor.uc.action.tripRemindChanged");
        intentFilter.addAction("com.sellelor.uc.action.updateTudouConfMf");
        intentFilter.addAction("com.sellelor.uc.action.refreshTudouConfMf");
        BroadcastHelper.registerLocalReceiver(receiver, intentFilter);
    }

    /**
     * Needs a non-null conference. Recurrent conferences get a different confirmation text, and
     * the confirm and dismiss listeners receive this activity.
     */
    final void showRejectDialog() {
        String content = this.conference.isRecurrent ? this.getString(R.string.msg_recurrent_conf_reject_confirm) : this.getString(R.string.msg_conf_reject_confirm);
        DialogUtil2.showConfirmDialog(this.getString(R.string.msg_conf_reject_msg), content, context,
                new ConferenceMsgConfirmListener(this), new ConferenceMsgDismissListener(this), true);
    }

    // 刷新云部落入口展示和状态
    private void refreshHardwareVisibility() {
        // Both flags are cleared first, so each call reflects only the current roomInfoList.
        hasAcceptedDevice = false;
        hasRejectedDevice = false;

        // Unavailable rooms and devices are skipped. A device at sortIndex 1 sets the accepted
        // flag and one at 2 sets the rejected flag.
        for (int i = 0; i < roomInfoList.size(); i++) {
            ConferenceRoomInfo roomInfo = roomInfoList.get(i);
            if (roomInfo == null || ConferenceRoomInfo.isUnavailable(roomInfo))
                continue;

            for (int j = 0; j < roomInfo.deviceList.size(); j++) {
                ConferenceRoomInfo.DeviceInfoBean deviceInfo = roomInfo.deviceList.get(j);
                if (deviceInfo == null || ConferenceRoomInfo.isDeviceUnavailable(deviceInfo))
                    continue;

                if (deviceInfo.sortIndex == 1) {
                    hasAcceptedDevice = true;
                } else if (deviceInfo.sortIndex == 2) {
                    hasRejectedDevice = true;
                }
            }
        }

        // The row shows when the conference allows hardware, or when the entry is enabled and a
        // device at sortIndex 2 exists. It is then hidden again if streamId is meaningful.
        // Example: isAllowHardware false, showHardwareEntry true, one device at sortIndex 2 and an
        // empty streamId make the row visible.
        if (conference == null || (!conference.isAllowHardware && !(showHardwareEntry && hasRejectedDevice))) {
            hardwareLayout.setVisibility(View.GONE);
        } else {
            hardwareLayout.setVisibility(View.VISIBLE);
            if (ConferenceManager2.getInstance().isMeaningfulText(this.conference.streamId))
                hardwareLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Picks the first room whose capacity equals the signed-in id as defaultRoomInfo, or equals
     * sharedId as boundRoomInfo. The loop stops at the first match. Shared schedules return before
     * the hardware row is recomputed.
     */
    final void bindRoomInfo() {
        int uid = SessionManager3.getInstance().getUserId();
        for (int i = 0; i < roomInfoList.size(); i++) {
            ConferenceRoomInfo roomInfo = roomInfoList.get(i);
            if (roomInfo == null)
                continue;

            if (roomInfo.capacity == uid) {
                defaultRoomInfo = roomInfo;
                break;
            } else if (roomInfo.capacity == sharedId) {
                boundRoomInfo = roomInfo;
                break;
            }
        }

        // 共享日程不挂云部落
        if (sharedId > 0)
            return;

        refreshHardwareVisibility();
    }

    private void hideMfLayout(boolean isInvalid) {
        refreshMfLayout(0);
    }

    /**
     * Draws each available room as a span in deviceTv. An empty or null list hides the device row.
     * The text is cleared first so that repeated calls do not add up.
     */
    void showDeviceRooms(List<ConferenceRoomInfo> roomList) {
        if (CollectionUtil.isEmpty(roomList)) {
            deviceLayout.setVisibility(View.GONE);
            return;
        }

        deviceTv.setText("");
        int count = 0;
        for (int i = 0; i < roomList.size(); i++) {
            ConferenceRoomInfo roomInfo = roomList.get(i);
            if (roomInfo == null || ConferenceRoomInfo.isUnavailable(roomInfo))
                continue;

            deviceLayout.setVisibility(View.VISIBLE);

            RoomDeviceSpan span;
            // connectStatus 0 adds the waiting-for-approval label. Status 1 and every other value
            // draw the room name alone.
            if (roomInfo.connectStatus == 0) {// 待审批
                span = RoomDeviceSpan.create(this, deviceTv, roomInfo.roomName, getString(R.string.conf_room_wait_for_approval_text),
                        R.drawable.device_textview_item_bg);
            } else if (roomInfo.connectStatus == 1) {
                span = RoomDeviceSpan.create(this, deviceTv, roomInfo.roomName, null,
                        R.drawable.device_textview_item_bg);
            } else {
                span = RoomDeviceSpan.create(this, deviceTv, roomInfo.roomName, null,
                        R.drawable.device_textview_item_bg);
            }

            // Each room's span covers a two-character placeholder that is appended after the
            // previous room.
            SpannableString spannableText = new SpannableString("[]");
            spannableText.setSpan(span, 0, spannableText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            count++;
            deviceTv.append(spannableText);
        }

        // The row becomes visible with the first available room. When no room was available, it is
        // hidden here.
        if (count == 0)
            deviceLayout.setVisibility(View.GONE);
    }

    /**
     * Opens the add screen in edit mode, expecting request 33 back in onActivityResult. For a
     * child occurrence with whichEventId 0, pendingConference is sent when it is set. The default
     * room is attached only when it is available and no pending child conference is being edited.
     * Shared schedules send boundRoomInfo in its place. edit_type is 0 for conferences that are
     * not recurrent, and whichEventId otherwise.
     */
    void openEditConf(int whichEventId) {
        Intent intent = new Intent();
        intent.putExtra("extra_share_id", sharedId);

        int forward_type;

        if (conference.parentEventId > 0 && whichEventId == 0) {
            if (pendingConference != null)
                intent.putExtra("extra_conference", pendingConference);
            else {
                intent.putExtra("extra_conference", conference);
                whichEventId = 0;
            }
        } else {
            intent.putExtra("extra_conference", conference);
        }

        if (defaultRoomInfo != null && !ConferenceRoomInfo.isUnavailable(defaultRoomInfo)
                && (conference.parentEventId == 0 || pendingConference == null)) {
            intent.putExtra("extra_conf_room", defaultRoomInfo);
            intent.putExtra("extra_room_from_conf_msg", true);
        }

        if (sharedId > 0) {
            intent.putExtra("extra_conf_room", boundRoomInfo);
        }
        pendingConference = null;

        if (!conference.isRecurrent)
            forward_type = 0;
        else
            forward_type = whichEventId;

        intent.putExtra("is_edit_mode", true);
        intent.putExtra("edit_type", forward_type);
        intent.setClass(ConferenceMsgActivity.this, AddConferenceActivity.class);

        startActivityForResult(intent, 33);
    }

    private void setAcceptRejectVisible(boolean accepted) {
        rejectLayout.setVisibility(View.GONE);
        acceptLayout.setVisibility(View.GONE);
    }

    /**
     * Runs one numbered operation per instance: 24 loads the detail and 37 refreshes from the
     * server first, 21 accepts, 20 rejects, 18 cancels, and 34 to 36 mark messages read.
     * onPreExecute starts the loading animation, and for 18, 20 and 21 also a loading dialog.
     * onPostExecute or onCancelled undo this on the UI thread.
     */
    class ConfOperationTask extends AsyncTask<Object, Void, ReturnMessage> {
        /** The details screen that runs this task (the split-out listeners reach it by these names). */
        final ConferenceMsgActivity conferenceActivity = ConferenceMsgActivity.this;
        final ConferenceMsgActivity outer = ConferenceMsgActivity.this;
        /**
         * The loading dialog for accept, reject and cancel. It is dismissed and cleared in
         * onPostExecute or onCancelled.
         */
        private Dialog operationDialog;

        private int operationType;

        /**
         * The cancel option read from args[0]. onPostExecute uses it to choose between reloading
         * and closing the page.
         */
        private int cancelType;

        public ConfOperationTask(int operationType) {
            this.operationType = operationType;
        }

        @Override
        protected ReturnMessage doInBackground(Object... args) {
            ReturnMessage retMsg = new ReturnMessage();
            // The session id is derived from eventId and used by codes 35 and 36.
            long sessionId = Message.makeSessionId(Constants2.meetingAppType, (int) ConferenceMsgActivity.this.eventId);
            int currentUserId = SessionManager3.getInstance().getUserId();
            switch (this.operationType) {
            // There is no break here. On success this case falls through into the detail query
            // below it.
            case 37: // 先从服务器刷新，成功后重新查询会议详情
                retMsg = ConferenceManager.getInstance().requestConfDetailByEventId(sharedId, 0L, 0L, ConferenceMsgActivity.this.eventId);
                if (retMsg == null || !retMsg.isSuccess())
                    return retMsg;
            case 24: { // 查询会议详情
                boolean found = false;
                // The local lookup by eventId and startTime comes first. On a miss, the server
                // result is used only if its first conference has the same eventId.
                retMsg = SessionManager2.getConferenceDAO().queryConference(ConferenceMsgActivity.this.eventId, startTime);
                if (retMsg == null || !retMsg.isSuccess() || retMsg.body == null) {
                    retMsg = ConferenceManager.getInstance().requestConfDetailByEventId(sharedId, 0L, 0L, ConferenceMsgActivity.this.eventId);
                    if (retMsg != null && retMsg.isSuccess() && retMsg.body != null) {
                        List<Conference> conferences = (List<Conference>) retMsg.body;
                        if (!conferences.isEmpty()) {
                            Conference conf = conferences.get(0);
                            if (conf.eventId == ConferenceMsgActivity.this.eventId) {
                                ConferenceMsgActivity.this.conference = conf;
                                found = true;
                            }
                        }
                    }
                } else {
                    ConferenceMsgActivity.this.conference = (Conference) retMsg.body;
                    found = true;
                }

                // 查询会议时间冲突
                if (found) {
                    // Conflicts are checked only for a found conference that is not hidden. A
                    // successful query counts as a conflict.
                    ReturnMessage mRetMsg = null;
                    if (!conference.isHidden) {
                        mRetMsg = SessionManager2.getConferenceDAO().queryConflict(conference.eventId, getCurrentUserId(),
                                ConferenceMsgActivity.this.conference.startTime, ConferenceMsgActivity.this.conference.endTime);
                    }
                    hasConflict = (mRetMsg != null && mRetMsg.isSuccess());
                }
                break;
            }
            case 21: // 接受会议
                retMsg = ConferenceMsgActivity.this.confManager.acceptConf(currentUserId, sharedId, conference);
                break;
            case 19:
                break;
            case 20: // 拒绝会议
                retMsg = ConferenceMsgActivity.this.confManager.rejectConf(currentUserId, sharedId, conference);
                break;
            case 18: // 取消会议
                cancelType = (Integer) args[0];
                // Option 0 on a non-recurrent child occurrence acts on the parent, looked up
                // locally first and then on the server. If no parent is found, the result carries
                // errorCode -1 and nothing is cancelled.
                if (cancelType == 0 && conference != null && conference.parentEventId > 0 && !conference.isRecurrent) {
                    Conference tmpInfo = null;
                    retMsg = SessionManager2.getConferenceDAO().queryConference(conference.parentEventId, 0L);
                    if (retMsg != null && retMsg.isSuccess() && retMsg.body != null) {
                        tmpInfo = (Conference) retMsg.body;
                    } else {
                        retMsg = ConferenceManager.getInstance().requestConfDetailByEventId(sharedId, 0L, 0L, conference.parentEventId);
                        if (retMsg != null && retMsg.isSuccess()) {
                            List<Conference> ret = (List<Conference>) retMsg.body;
                            if (ret != null && ret.size() > 0) {
                                tmpInfo = ret.get(0);
                            } else {
                                retMsg.errorCode = -1;
                            }
                        }
                    }

                    if (tmpInfo == null) {
                        if (retMsg == null)
                            retMsg = new ReturnMessage();
                        retMsg.errorCode = -1;
                        return retMsg;
                    }

                    retMsg = ConferenceMsgActivity.this.confManager.cancelConf(currentUserId, sharedId, tmpInfo, cancelType);
                } else {
                    retMsg = ConferenceMsgActivity.this.confManager.cancelConf(currentUserId, sharedId, conference, cancelType);
                }
                break;
            case 34: // 成员消息置为已读
                // toMessageId(eventId) gives the same value as sessionId above.
                retMsg = SessionManager2.getMessageDAO().updateStateBelow(toMessageId(eventId), Constants2.confInviteCodes,
                        4);
                break;
            case 35: // 速记总结消息置为已读
                retMsg = SessionManager2.getMessageDAO().updateStateBelow(sessionId,
                        ArrayUtils.addAll(Constants2.confSummaryCodes, Constants2.confUploadCodes), 4);
                break;
            case 36: // 讨论组消息置为已读
                retMsg = SessionManager2.getMessageDAO().updateStateBelow(sessionId, Constants2.confChatCodes, 4);
                break;
            default:
                break;
            }

            return retMsg;
        }

        @Override
        protected void onPostExecute(ReturnMessage retMsg) {
            super.onPostExecute(retMsg);
            // Once the activity is finishing, no view or dialog is touched.
            if (isFinishing() || context == null) {
                LogUtil.info(TAG, " Activity isFinishing do nothing ");
                return;
            }

            refreshMoreMenuItems.setVisibility(View.VISIBLE);
            loadingArea.setVisibility(View.GONE);
            loadingAnim.stop();
            if (operationDialog != null) {
                operationDialog.dismiss();
                operationDialog = null;
            }

            switch (operationType) {
            case 24:
            case 37:
                // Success needs a body. On failure, errorCode 1010 shows one message and any other
                // code, or a null result, shows another. Each comes with a listener built from
                // this task.
                if (retMsg != null && retMsg.isSuccess() && retMsg.body != null) {
                    showContentNow();
                    LogUtil.info(TAG, "refresh ui complete");
                    refreshAllViews();

                    if (conference != null && conference.isGnetConf) {
                        RefreshConfStatusTask task = new RefreshConfStatusTask();
                        task.executeOnExecutor(ExecutorUtil.defaultExecutor);
                    }
                } else {
                    LogUtil.info(TAG, "errcode: " + (retMsg == null ? "null" : String.valueOf(retMsg.errorCode)));
                    if (retMsg == null || retMsg.errorCode != 1010) {
                        String dialog_title = getString(R.string.common_prompt_dialog_title);
                        String dialog_msg = getString(R.string.meeting_record_not_exist);
                        DialogUtil2.showConfirmDialog(dialog_title, dialog_msg, context, new FinishOnDialogClickListener2(this), null, false);
                    } else {
                        String dialog_title = getString(R.string.common_prompt_dialog_title);
                        String dialog_msg = getString(R.string.conf_is_not_exist);
                        DialogUtil2.showConfirmDialog(dialog_title, dialog_msg, context, new FinishOnDialogClickListener(this), null, false);
                    }
                }
                break;
            case 19:
                if (retMsg.isSuccess()) {
                    LogUtil.info(TAG, " update-> EVENT_JOIN_CONF, update ui ");
                    loadConfDetail(24);
                }
                break;
            case 21:
                // On success the accept and reject rows are hidden and the detail reloads. Error
                // 170 shows the network message, and any other error the timeout message.
                if (retMsg.isSuccess()) {
                    setAcceptRejectVisible(true);
                    LogUtil.info(TAG, " update-> EVENT_REJECT_CONF, update ui ");

                    loadConfDetail(24);
                } else {
                    if (retMsg.errorCode != 170)
                        DialogUtil2.showErrorDialog(context, context.getString(R.string.login_network_timeout_msg), -1, null);
                    else
                        DialogUtil2.showErrorDialog(context, context.getString(R.string.common_network_error_msg), 170, null);
                }
                break;
            case 20:
                if (retMsg.isSuccess()) {
                    setAcceptRejectVisible(false);
                    LogUtil.info(TAG, " update-> EVENT_REJECT_CONF, update ui ");

                    loadConfDetail(24);
                } else {
                    if (retMsg.errorCode == 1060) {
                        ConferenceMsgActivity.this.finish();
                    } else if (retMsg.errorCode == 170) {
                        DialogUtil2.showErrorDialog(context, context.getString(R.string.common_network_error_msg), 170, null);
                    } else {
                        DialogUtil2.showErrorDialog(context, context.getString(R.string.common_query_fail), -1, null);
                    }
                }
                break;
            case 18:
                if (retMsg.isSuccess()) {
                    LogUtil.info(TAG, " update-> EVENT_CANCEL_CONF, update ui ");

                    // The page reloads unless a recurrent conference was cancelled with option 1.
                    // In that case a toast is shown and the page closes.
                    if (!conference.isRecurrent || cancelType != 1) {
                        loadConfDetail(24);
                    } else {
                        Toast.makeText(context, R.string.cancel_conf_success, Toast.LENGTH_SHORT).show();
                        // 取消了本周期性会议的所有会议，关闭详情页面
                        ConferenceMsgActivity.this.finish();
                    }
                } else {
                    // Codes 170, 1014, 1055 or 50903, 5001, 50901 and 50902 each map to their own
                    // message, and 1060 closes the page. Any other code shows the timeout message.
                    int retCode = retMsg.errorCode;

                    if (retCode == 170) {
                        DialogUtil2.showErrorDialog(context, context.getString(R.string.common_network_error_msg), 170, null);
                    } else if (retCode == 1014) {
                        DialogUtil2.showErrorDialog(context, getString(R.string.tang_conf_has_end), retCode, null);
                    } else if (retCode == 1055 || retCode == 50903) {
                        DialogUtil2.showErrorDialog(context, getString(R.string.tang_conf_has_begin), retCode, null);
                    } else if (retCode == 1060) {
                        ConferenceMsgActivity.this.finish();
                    } else if (retCode == 5001) {
                        DialogUtil2.showConfirmDialog(getString(R.string.common_prompt_dialog_title),
                                getString(R.string.conf_is_not_exist), context, new DismissOnClickListener(this), null, false);
                    } else if (retCode == 50901) {
                        DialogUtil2.showErrorDialog(context, getString(R.string.cancel_conf_failed), retCode, null);
                    } else if (retCode == 50902) {
                        DialogUtil2.showErrorDialog(context, getString(R.string.cancel_conf_is_not_exist), retCode, null);
                    } else {
                        DialogUtil2.showErrorDialog(context, context.getString(R.string.login_network_timeout_msg), -1, null);
                    }

                }
                break;
            case 34:
                if (retMsg.isSuccess()) {

                }
                break;
            case 36:
                if (retMsg.isSuccess()) {
                }
                break;
            case 35:
                if (retMsg.isSuccess()) {
                }
                break;
            default:
                break;
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // currentTask is set here and cleared only in onCancelled, so it always refers to the
            // most recently started task.
            currentTask = this;
            loadingAnim.start();
            switch (this.operationType) {
            case 20:
                operationDialog = DialogUtil2.showLoadingDialog(getString(R.string.msg_conf_rejecting_msg), context, null);
                break;
            case 21:
                operationDialog = DialogUtil2.showLoadingDialog(getString(R.string.msg_conf_accept_msg), context, null);
                break;
            case 18:
                operationDialog = DialogUtil2.showLoadingDialog(getString(R.string.msg_conf_cancel_msg), context, null);
                break;
            default:
                break;
            }
        }

        @Override
        protected void onCancelled() {
            // Repeats onPostExecute's cleanup for a cancelled task and then clears currentTask.
            if (isFinishing() || context == null) {
                LogUtil.info(TAG, " Activity isFinishing do nothing ");
                return;
            }

            refreshMoreMenuItems.setVisibility(View.VISIBLE);
            loadingArea.setVisibility(View.GONE);
            loadingAnim.stop();
            if (operationDialog != null) {
                operationDialog.dismiss();
                operationDialog = null;
            }
            currentTask = null;
            super.onCancelled();
        }
    }

}
