/*
 * Drives the in-meeting participant list screen: a RecyclerView of users, a collapsible grid of
 * meeting function buttons, a connection error banner, a tip bar and an optional customer-service
 * chat button. The view is built in onCreateView by getViews, then setViewsValue, then
 * setListeners, because each step uses what the one before it created. A UserListContract
 * presenter and a MeetingPresenter are injected through setters and receive the taps, while
 * conference state is read and changed through the MainBusiness singleton. Two adapters share one
 * user list and one click listener, and they are swapped when sync or monitor mode changes. Grid
 * entries are refreshed by EventBus events, a local video broadcast receiver, the online-service
 * receiver and presenter callbacks, and releaseResource and onDestroy undo those registrations.
 */
package com.cydelix.tangmeeting.meeting.list;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import android.util.Log;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydelix.TangSdkApp;
import com.cydelix.client.bean.CbTangUser;
import com.cydelix.client.tangsdkwapper.MainBusiness;
import com.cydelix.core.base.BaseFragment;
import com.cydelix.core.base.IPresenter;
import com.cydelix.net.http.resp.bean.MeetingInfoResp;
import com.cydelix.net.utils.LogUtil;
import com.cydelix.sdk.BaseResp;
import com.cydelix.sdk.HadInviteListBean;
import com.cydelix.sdk.InvitePhoneBean;
import com.cydelix.sdk.OnlineServiceManager;
import com.cydelix.sdk.TangCallback;
import com.cydelix.sdk.TangInterface;
import com.cydelix.tangmeeting.OnRecyclerViewItemClickAdapter;
import com.cydelix.tangmeeting.R;
import com.cydelix.tangmeeting.bean.UserListFuncBean;
import com.cydelix.tangmeeting.chat.ChatActivity;
import com.cydelix.tangmeeting.components.QsAlert;
import com.cydelix.tangmeeting.components.QsAlertDialog;
import com.cydelix.tangmeeting.components.QsEditDialog;
import com.cydelix.tangmeeting.components.QsRenameDialog;
import com.cydelix.tangmeeting.components.QsToast;
import com.cydelix.tangmeeting.dialog.AlertManager;
import com.cydelix.tangmeeting.im.IMActivity;
import com.cydelix.tangmeeting.meeting.MeetingActivity;
import com.cydelix.tangmeeting.meeting.MeetingContext;
import com.cydelix.tangmeeting.meeting.MeetingContract;
import com.cydelix.tangmeeting.meeting.MeetingPresenter;
import com.cydelix.tangmeeting.meeting.control.ControlService;
import com.cydelix.tangmeeting.meeting.feedback.FeedbackActivity;
import com.cydelix.tangmeeting.meeting.info.ConferenceInfoActivity;
import com.cydelix.tangmeeting.meeting.sync.SyncService;
import com.cydelix.tangmeeting.meeting.sync.SyncUserListAdapter;
import com.cydelix.tangmeeting.rxbus.event.AccountApplyTipCloseEvent;
import com.cydelix.tangmeeting.rxbus.event.HandupEvent;
import com.cydelix.tangmeeting.rxbus.event.MinizedEvent;
import com.cydelix.tangmeeting.rxbus.event.NewAllMessageEvent;
import com.cydelix.tangmeeting.rxbus.event.NewMessageEvent;
import com.cydelix.tangmeeting.state.ConferenceContext;
import com.cydelix.tangmeeting.state.LoginContext;
import com.cydelix.tangmeeting.util.CommonUtil;
import com.cydelix.tangmeeting.util.LanguageSettingUtil;
import com.cydelix.tangmeeting.util.SharedUtil.SpfUtil;
import com.cydelix.tangmeeting.util.StatUtil;
import com.cydelix.tangmeeting.widget.FastScrollLinearLayoutManager;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserListFragment extends BaseFragment implements UserListContract.View {
    public static final String TAG = "UserListFragment";

    private View mRootView;
    private RecyclerView mUserListView;
    private TextView mErrorTip;
    private View errorTipCtn;
    private UserListTip mUserListTip;
    private GridView mGv;
    private UserListFunAdapter mFunAdapter;
    private ImageView arrowIv;
    private View mExitMeetingBtn;
    private LinearLayout funcLl;
    private TextView countTv;
    private UserActionMenu userActionMenu;
    /**
     * Handler bound to the thread that creates it in onCreate. It runs the delayed CallRunnable
     * and auto-hide tasks, and releaseResource clears all of its pending work.
     */
    private UserListHandler handler;
    /**
     * Backing list shared by both adapters. setUsers replaces it as a whole, and item clicks index
     * into it by adapter position, so it must match what the attached adapter shows.
     */
    private List<CbTangUser> users;
    private UserListAdapter mAdapter;
    /**
     * Adapter used while sync or monitor mode is on. It is a SyncUserListAdapter, a subclass, and
     * it shares the users list and the click listener with mAdapter.
     */
    private UserListAdapter mSyncAdapter;
    /**
     * Vertical offset in pixels for the action menu, computed from 12dp in onActivityCreated. The
     * menu drops down that many pixels above the anchor row's bottom edge.
     */
    private int offsetY;
    private MeetingPresenter meetingPresenter;
    private UserListContract.Presenter mPresenter;

    /**
     * Id of the user whose row was tapped last; the action-menu callbacks read it later. -1 means
     * none, and the group-chat grid entry resets it to -1.
     */
    private long currentActionUserId = -1;
    private Animation openAnimation;
    private Animation closeAnimation;
    private GestureDetector gestureDetector;
    /**
     * Set when the kick-out menu item is used and stays true until setKickOut clears it. The
     * presenter side reads it through kickOut().
     */
    private boolean kickout;
    /**
     * Local toggle used by the lock grid entry. It flips on each tap and is resynced from
     * MainBusiness in updateMenu; while it is true the invite entry does nothing.
     */
    private boolean isConfLocking;
    private RelativeLayout mChatBtn;
    private View mDot;
    /**
     * Last known lock state, written by onConfLockChanged and updateMenu.
     */
    private boolean isConfLocked = false;
    /**
     * 进入私聊界面时回收小红点
     */
    private boolean showPersonDot = true;
    /**
     * Phone invitees returned by earlier invite calls. Each callback appends to this list and the
     * whole list goes into the next invite, so it grows over the fragment's life.
     */
    private List<InvitePhoneBean> mAttendeeList = new ArrayList<>();

    /**
     * 记录是否关闭了新开发者申请提醒
     */
    private boolean accountApplyClosed = false;
    /**
     * Created by observerVideoViewStatusChanged during setListeners and null before that, hence
     * the null check in releaseResource.
     */
    private VideoBroadcastReceiver videoBroadcastReceiver;
    /**
     * Shows the chat button's dot only when the update comes from the FROM_NOT_MUTE source; any
     * other source, including null, hides it.
     */
    private OnlineServiceManager.OnlineServiceReceiver onlineServiceReceiver = new OnlineServiceManager.OnlineServiceReceiver(new OnlineServiceManager.OnlineServiceReceiver.OnMessageUpdateListener() {
        @Override
        public void update(@Nullable OnlineServiceManager.Source source) {
            if (source == OnlineServiceManager.Source.FROM_NOT_MUTE) {
                mDot.setVisibility(View.VISIBLE);
            } else {
                mDot.setVisibility(View.GONE);
            }
        }
    });

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initData has to run here, before onCreateView, because setViewsValue hands the users
        // list to both adapters.
        super.onCreate(savedInstanceState);
        initData();
        gestureDetector = new GestureDetector(getActivity(), new GestureDetectListener());
        openAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.gnet_user_list_func_open);
        closeAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.gnet_user_list_func_close);
        handler = new UserListHandler(this);
        // This registration is paired with OnlineServiceManager.unRegister in releaseResource, not
        // in onDestroy.
        OnlineServiceManager.registerOnMeeting(onlineServiceReceiver);
        OnlineServiceManager.updateOnMeeting(false);
    }

    @Override
    protected void initData() {
        users = new ArrayList<>();
    }

    @Override
    protected void getViews() {
        mUserListView = (RecyclerView) mRootView.findViewById(R.id.user_list_view);
        mErrorTip = (TextView) mRootView.findViewById(R.id.gnet_user_list_error_tip);
        errorTipCtn = mRootView.findViewById(R.id.gnet_user_list_error_tip_ctn);
        mUserListTip = (UserListTip) mRootView.findViewById(R.id.gnet_user_list_tip);
        mGv = (GridView) mRootView.findViewById(R.id.id_user_list_gv);
        mFunAdapter = new UserListFunAdapter(getActivity());
        mGv.setAdapter(mFunAdapter);
        arrowIv = (ImageView) mRootView.findViewById(R.id.id_user_list_func_iv);
        funcLl = (LinearLayout) mRootView.findViewById(R.id.id_user_list_func_ll);
        countTv = (TextView) mRootView.findViewById(R.id.id_user_list_count_tv);
        mExitMeetingBtn = mRootView.findViewById(R.id.userlist_exit_meeting_btn);
        mChatBtn = (RelativeLayout) mRootView.findViewById(R.id.chat);
        mDot = mRootView.findViewById(R.id.dot);
        // The chat button appears only when customer service is enabled in the SDK config and the
        // app language is Chinese. Its dot starts from the current pending-message state, and
        // onlineServiceReceiver keeps it current after that.
        if (TangInterface.config().isCustomerServiceEnabled() && LanguageSettingUtil.getInstance(TangSdkApp.getAppContext()).isChinese()) {
            mChatBtn.setVisibility(View.VISIBLE);
            if (OnlineServiceManager.hasNewMessageOnMeeting()) {

                mDot.setVisibility(View.VISIBLE);
            } else {
                mDot.setVisibility(View.GONE);
            }
        } else {
            mChatBtn.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setViewsValue() {
        // Both adapters are built on the same users list, so one setUsers call keeps them in step.
        // The avatar style flag comes from the command line.
        mAdapter = new UserListAdapter(getActivity(), users, TangSdkApp.getmCmdLine().isAvatarStyle());
        mSyncAdapter = new SyncUserListAdapter(getActivity(), users, TangSdkApp.getmCmdLine().isAvatarStyle());
        mUserListView.setItemAnimator(new TangItemAnimator());
        /*关闭局部刷新动画效果*/
        ((SimpleItemAnimator) mUserListView.getItemAnimator()).setSupportsChangeAnimations(false);
        // The first adapter follows the current sync/monitor state; onSyncOrMonitorChanged makes
        // the same choice later.
        if (SyncService.get().isSyncOn() || SyncService.get().isMonitorOn()) {
            mUserListView.setAdapter(mSyncAdapter);
        } else {
            mUserListView.setAdapter(mAdapter);
        }
        mUserListView.setLayoutManager(new FastScrollLinearLayoutManager(getActivity()));
        // The function grid starts expanded. showBottomFunc does nothing if the grid is already
        // visible.
        showBottomFunc();
        // The exit button is shown only when the list layout is enabled in the Qs config.
        if (TangSdkApp.getQsConfig().listLayoutEnabled()) {
            mExitMeetingBtn.setVisibility(View.VISIBLE);
        } else {
            mExitMeetingBtn.setVisibility(View.GONE);
        }
    }

    public void setMeetingPresenter(MeetingPresenter meetingPresenter) {
        this.meetingPresenter = meetingPresenter;
    }

    @Override
    public MeetingContract.Presenter getMeetingPresenter() {
        return meetingPresenter;
    }

    @Override
    public void setUsers(List<CbTangUser> users) {
        // Stores the caller's list itself, not a copy, so both adapters and the click lookups see
        // later changes to it.
        this.users = users;
        mAdapter.setUsers(this.users);
        mSyncAdapter.setUsers(this.users);
    }

    @Override
    protected void setListeners() {
        mChatBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the online-service screen with entry value 6 when a meeting message is
                // waiting and 3 otherwise; the values are passed through unchanged.
                if (OnlineServiceManager.hasNewMessageOnMeeting()) {
                    IMActivity.openOnlineServiceUI(getActivity(), 6);
                } else {
                    IMActivity.openOnlineServiceUI(getActivity(), 3);
                }
                //sensor_data
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // One listener instance serves both adapters, so swapping adapters in sync mode keeps the
        // same click behaviour.
        OnRecyclerViewItemClickAdapter clickAdapter = new OnRecyclerViewItemClickAdapter() {
            @Override
            public void onItemClick(View view, int position) {
                // Looks up the tapped user by adapter position and records its id before
                // branching, so menu callbacks that run later act on this user.
                CbTangUser cbTangUser = users.get(position);
                CbTangUser myself = meetingPresenter.getMyself();
                long userId = myself.getUserId();
                currentActionUserId = cbTangUser.getUserId();

                // Tapping one's own row opens the action menu in both role branches;
                // getItemVisibility then decides which items show.
                if (cbTangUser.getUserId() == userId) {
                    if (!TangSdkApp.getmCmdLine().isMyConf() && (myself.isRoleCommon() || myself.getRoles() == 2L || myself.getRoles() == 6L)) {
                        showUserActionMenu(view);
                        return;
                    } else {
                        showUserActionMenu(view);
                        return;
                    }
                }

                // In a conference the user owns, only a common-role viewer tapping the main
                // speaker heads toward chat; every other pairing opens the action menu.
                if (TangSdkApp.getmCmdLine().isMyConf()) {

                    if (myself.isRoleCommon() && cbTangUser.isRoleMainSpeaker()) {

                        // Client types 14 and 13 get a refusal toast instead of chat.
                        if (cbTangUser.getClientType() == 14L) {
                            QsToast.show(getActivity(), getString(R.string.gnet_forbidden_chat_with_box));
                            return;
                        }

                        if (cbTangUser.getClientType() == 13L) {
                            QsToast.show(getActivity(), getString(R.string.gnet_un_chat_hardware_video));
                            return;
                        }

                        // Chat opens only when the command line allows it; otherwise the tap does
                        // nothing.
                        if (TangSdkApp.getmCmdLine().isShowChat()) {
                            gotoChatPage(cbTangUser.getUserId());
                        }
                    } else {
                        showUserActionMenu(view);
                    }

                } else {
                    // Outside one's own conference, a common-role viewer tapping another user
                    // heads toward chat. Client types 14 and 13 are refused with a toast and phone
                    // users are ignored without feedback. Other roles open the action menu.
                    if (myself.isRoleCommon()) {
                        if (cbTangUser.getClientType() == 14L) {
                            QsToast.show(getActivity(), getString(R.string.gnet_forbidden_chat_with_box));
                            return;
                        }

                        // 硬件视频用户不允许聊天
                        if (cbTangUser.getClientType() == 13L){
                            QsToast.show(getActivity(),getString(R.string.gnet_un_chat_hardware_video));
                            return;
                        }

                        //电话用户不允许点击聊天
                        if(cbTangUser.isPhoneUser()){
                            return;
                        }

                        if (TangSdkApp.getmCmdLine().isShowChat()) {
                            gotoChatPage(cbTangUser.getUserId());
                        }
                    } else {
                        showUserActionMenu(view);
                    }
                }
            }

            @Override
            public void onHeaderClick(View view) {
                showMeetingInfo();
            }

            @Override
            public void onVoiceBtnClick(int pos) {
                // mPresenter is null after releaseResource or onDestroy, so voice and video taps
                // are dropped then.
                if (mPresenter != null) {
                    mPresenter.voiceBtnClicked(pos);
                }
            }

            @Override
            public void onVedioBtnClick(int pos) {
                if (mPresenter != null) {
                    mPresenter.videoBtnClicked(pos);
                }
            }

            @Override
            public void onSyncVideoBtnClick(int pos, CbTangUser user) {
                // Position 0 only shows a hint when sync is on. A synced user gets a start or stop
                // view hint depending on isShowVideo. In monitor mode a tap on the main speaker's
                // row is forwarded as a video tap. Every other case does nothing.
                if (pos == 0) {
                    if (SyncService.get().isSyncOn()) {
                        QsToast.show(getActivity(), getString(R.string.gnet_video_control_sync_see_myself));
                    }
                } else if (user.isSync()) {
                    if (user.isShowVideo()) {
                        QsToast.show(getActivity(), getString(R.string.gnet_sync_stopview));
                    } else {
                        QsToast.show(getActivity(), getString(R.string.gnet_sync_startview));
                    }
                } else if (SyncService.get().isMonitorOn() && user.isRoleMainSpeaker()) {
                    mPresenter.videoBtnClicked(pos);
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        };
        mAdapter.setOnItemViewClickListener(clickAdapter);
        mSyncAdapter.setOnItemViewClickListener(clickAdapter);

        // Any touch-down on the list closes an open action menu. Returning false lets the list
        // keep scrolling and clicking as usual.
        mUserListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    dismissUserActionMenu();
                }
                return false;
            }
        });
        mGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The switch uses the bean's type, not its grid position, so the grid order can
                // change without changing behaviour.
                UserListFuncBean bean = mFunAdapter.getItem(position);
                switch (bean.getType()) {
                    case 0: {
                        showMeetingInfo();
                        break;
                    }
                    case 1:
                        // Invites only when an invitation handler is installed and the conference
                        // is not being locked. The invite is tracked in either case.
                        if (TangInterface.mInvitationCall != null && !isConfLocking) {
                            HadInviteListBean hadInviteListBean = new HadInviteListBean();
                            // Total comes from the conference PSTN scale and the invited count
                            // from the adapter's PSTN count. For example, scale 10 with 3 phone
                            // users already present reports 3 of 10.
                            hadInviteListBean.setTotalCount(LoginContext.getInstance().getConfscalePSTN());
                            hadInviteListBean.setInvitedCount(mAdapter.getPSTNCount());
                            hadInviteListBean.setAttendeeList(mAttendeeList);
                            hadInviteListBean.setPcode(ConferenceContext.getInstance().getInvitationPcode());
                            //设置真实会议号
                            hadInviteListBean.setConferenceId(TangSdkApp.getmCmdLine().getCid());
                            //设置临时会议号
                            hadInviteListBean.setTempConferenceId(TangSdkApp.getmCmdLine().getConfId());
                            // The callback appends new invitees to mAttendeeList and passes them
                            // to the hosting MeetingActivity, but only while the fragment is still
                            // attached. A null data list is ignored.
                            TangInterface.mInvitationCall.inviteWithAttendList(getActivity(), hadInviteListBean, new TangCallback<List<InvitePhoneBean>>() {
                                @Override
                                public void onCallback(BaseResp<List<InvitePhoneBean>> result) {
                                    LogUtil.i(TAG, "mAttendeeList -->" + mAttendeeList.size());
                                    List<InvitePhoneBean> list = result.getData();
                                    if (list != null) {
                                        mAttendeeList.addAll(list);
                                        if (getActivity() != null) {
                                            ((MeetingActivity) getActivity()).invitationCall(list);
                                        }
                                    }
                                }
                            });
                        }
                        StatUtil.trackInvite();
                        break;
                    case 2:
                        // Toggles from the conference's actual mute state rather than the bean
                        // status, and updates the icon at once without waiting for a callback. The
                        // event is tracked with the current list size.
                        if (MainBusiness.getInstance().isConferMute()) {
                            LogUtil.i(TAG, "user click unmute conference");
                            meetingPresenter.unMuteAll();
                            bean.setStatus(0);
                            bean.setResId(R.drawable.gnet_selector_user_mute);
                            StatUtil.trackMuteAll(users.size(), false);
                        } else {
                            LogUtil.i(TAG, "user click mute conference");
                            meetingPresenter.muteAll();
                            bean.setResId(R.drawable.gnet_user_mute_on);
                            bean.setStatus(1);
                            StatUtil.trackMuteAll(users.size(), true);
                        }
                        mFunAdapter.notifyDataSetChanged();
                        break;
                    case 3: {
                        // Group chat clears the selected user, so hasAllMessage treats no private
                        // chat as open, and it passes 0 as the chat target.
                        currentActionUserId = -1;
                        gotoChatPage(0L);
                        break;
                    }
                    case 4:
                        // The lock toggle relies on the local isConfLocking flag. Locking also
                        // greys the invite entry through setInviteStatus(2), and unlocking
                        // restores it with 0.
                        if (isConfLocking) {
                            isConfLocking = false;
                            LogUtil.i(TAG, "user unlock conference");
                            MainBusiness.getInstance().unLockConference();
                            bean.setStatus(0);
                            bean.setResId(R.drawable.gnet_user_lock);
                            setInviteStatus(0);
                        } else {
                            isConfLocking = true;
                            LogUtil.i(TAG, "user lock conference");
                            MainBusiness.getInstance().lockConference();
                            bean.setResId(R.drawable.gnet_user_locking_on);
                            bean.setStatus(1);
                            setInviteStatus(2);
                        }
                        mFunAdapter.notifyDataSetChanged();
                        break;
                    case 5:
                        mPresenter.sendWechatMeetingInvite(getActivity());
                        break;
                    case 6:
                        mPresenter.sendQQMeetingInvite(getActivity());
                        break;
                    case 7:
                        // With no own user nothing changes. If the loudspeaker is on it is turned
                        // off; otherwise it is turned on only when one's own audio is open.
                        // setLoudspeakerHandled is recorded and the grid refreshed on both of
                        // those paths.
                        CbTangUser user = MainBusiness.getInstance().getconfMyUser();
                        if (user == null) {
                            LogUtil.i(TAG, "user click speaker, but user is null");
                            break;
                        }
                        if (MainBusiness.getInstance().isLoudSpeakerOn()) {
                            LogUtil.i(TAG, "user disable loudspeaker");
                            MainBusiness.getInstance().disableLoudSpeaker();
                            bean.setStatus(0);
                            bean.setResId(R.drawable.gnet_loudspeaker_off);
                            MeetingContext.context().setLoudspeakerStatus(false);
                            // Turning the speaker off while a headset is plugged in clears the
                            // flag that would later restore the loudspeaker.
                            if (TangSdkApp.getHeadsetManager().isHeadsetOn()) {
                                MeetingContext.context().setNeedRecoveryLoudspeaker(false);
                            }
                        } else if (MainBusiness.getInstance().getconfMyUser().isAudioOpen()) {
                            LogUtil.i(TAG, "user enable loudspeaker");
                            MainBusiness.getInstance().enableLoudSpeaker();
                            bean.setStatus(1);
                            bean.setResId(R.drawable.gnet_loudspeaker_on);
                            MeetingContext.context().setLoudspeakerStatus(true);
                        }
                        mFunAdapter.notifyDataSetChanged();
                        MeetingContext.context().setLoudspeakerHandled();
                        break;
                    case 8:
                        // Hand-up guards, in order: no own user or hand-up disabled; own audio
                        // closed, which shows a 5-second alert; entry already disabled (status 2);
                        // already holding a speak role. Each one ends the tap with no change.
                        CbTangUser me = meetingPresenter.getMyself();
                        if (me == null || !MainBusiness.getInstance().isHandupEnabled()) {
                            break;
                        }
                        if (!me.isAudioOpen()) {
                            QsAlert alert = new QsAlert.Builder(getActivity()).setMessage(getString(R.string.gnet_meeting_handup_disable)).setIcon(-1).create();
                            AlertManager.getInstance().showDialog(alert, 5000);
                            break;
                        }
                        if (bean.getStatus() == 2) {
                            break;
                        }
                        if (me.hasSpeakRole()) {
                            break;
                        }
                        // If the hand-up role is already held, a tap withdraws custom role "20"
                        // and asks the meeting presenter for the cancel alert; otherwise it adds
                        // that role. The entry icon changes later through HandupEvent, not here.
                        if (me.hasHandupRole()) {
                            LogUtil.i(TAG, "--> handup click, cancel speak.");
                            meetingPresenter.setShowHandupCancelAlert(true);
                            MainBusiness.getInstance().removeUserCustomizedRole(me.getUserId(), "20");
                        } else {
                            LogUtil.i(TAG, "--> handup click, request speak.");
                            MainBusiness.getInstance().addUserCustomizedRole(me.getUserId(), "20");
                        }
                        break;
                    case 9:
                        // Status 2 means recording is unavailable; updateRecordStatus sets it when
                        // fewer than two PSTN users are counted. Otherwise the tap starts or stops
                        // recording and logs the SDK result.
                        if (bean.getStatus() == 2) {
                            break;
                        }
                        if (!MainBusiness.getInstance().isAudioRecordOn()) {
                            LogUtil.i(TAG, "audio record start: " + MainBusiness.getInstance().startRecord());
                        } else if (MainBusiness.getInstance().isAudioRecordOn()) {
                            LogUtil.i(TAG, "audio record stop: " + MainBusiness.getInstance().stopRecord());
                        }
                        break;
                    case 10:
                        startActivity(new Intent(getActivity(), FeedbackActivity.class));
                        break;
                    case 11: {
                        IMActivity.openOnlineServiceUI(getActivity(), 3);
                        break;
                    }
                    default:
                        break;
                }
                //sensor_data
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });

        // Tapping the handle bar toggles the grid. Both helpers check visibility first, so
        // repeated taps cannot replay the same animation.
        funcLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mGv.getVisibility() == View.GONE) {
                    showBottomFunc();
                } else {
                    hideBottomFunc();
                }
                //sensor_data
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Touches on the root go to the gesture detector. Its onDown returns true so that fling
        // events on the root are delivered.
        mRootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return gestureDetector.onTouchEvent(event);
            }
        });
        countTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the count title scrolls the list back to the first row.
                mUserListView.smoothScrollToPosition(0);
                //sensor_data
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Exit is handed to the activity's onBackPressed rather than handled here.
        mExitMeetingBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
                //sensor_data
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Tapping the error banner asks the meeting presenter to reconnect, so meetingPresenter
        // must already be set.
        mErrorTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                meetingPresenter.reconnect();
                //sensor_data
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        mUserListTip.setOnTipClosedListener(new UserListTip.OnTipClosedListener() {
            @Override
            public void onTipClosed(int tipType) {
                // Only tip type 0 is reported to the presenter as closed; other tip types close
                // without notice.
                if (tipType == 0) {
                    mPresenter.setTipHasClosed(true);
                }
            }
        });

        // Sets up the local video broadcast receiver once. It is created lazily and released in
        // releaseResource.
        observerVideoViewStatusChanged();
    }

    @Override
    protected IPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected int getMode() {
        return 3;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The dp conversion needs a context, so offsetY is computed here; it is first read when
        // the action menu opens.
        offsetY = CommonUtil.getPixelFromDp(getActivity(), 12);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager adds the returned view
        // itself.
        mRootView = inflater.inflate(R.layout.gnet_fragment_user_list, container, false);
        // The order matters: getViews finds the views, setViewsValue builds the adapters on them,
        // and setListeners attaches listeners to those adapters.
        getViews();
        setViewsValue();
        setListeners();
        return mRootView;
    }

    @Override
    public void onResume() {
        // Returning to this screen re-enables the private and group chat dots that gotoChatPage
        // suppressed when a chat was opened.
        showPersonDot = true;
        MeetingContext.context().setShowAllChatDot(true);
        super.onResume();
    }

    @Override
    public void updateMenu() {
        // Without an own user the grid is left unchanged and EventBus stays unregistered.
        CbTangUser user = MainBusiness.getInstance().getconfMyUser();
        if (user == null) {
            return;
        }
        // Resyncs both lock flags from the SDK, so the next tap on the lock entry acts on the real
        // state.
        isConfLocked = MainBusiness.getInstance().isConfLocked();
        isConfLocking = isConfLocked;
        // Rebuilds the grid entries through the helper, which reads the list adapter, and adds
        // them to the grid adapter.
        SparseArray<UserListFuncBean> list = UserListFuncHelper.getFuncList(mAdapter);
        mFunAdapter.addAll(list);

        // EventBus registration happens here rather than in onCreate, and the guard means repeated
        // calls register only once. Sticky chat events are delivered at registration.
        if (!EventBus.getDefault().isRegistered(UserListFragment.this)) {
            EventBus.getDefault().register(UserListFragment.this);
        }
    }

    private void updateRecordStatus() {
        // Entry 9 of the grid list, or null when the helper did not include it.
        UserListFuncBean bean = mFunAdapter.getList().get(9);
        if (bean == null) {
            return;
        }
        // While recording: status 1 with the pause label. Otherwise status 2 and the disabled icon
        // when fewer than 2 PSTN users are counted (for example a count of 1), and status 0 when
        // there are 2 or more.
        if (MainBusiness.getInstance().isAudioRecordOn()) {
            bean.setStatus(1);
            bean.setNameId(R.string.gnet_menu_audio_record_pause);
            bean.setResId(R.drawable.gnet_user_audio_record);
        } else {
            bean.setNameId(R.string.gnet_menu_audio_record);
            if (mAdapter.getPSTNCount() < 2) {
                bean.setStatus(2);
                bean.setResId(R.drawable.gnet_user_audio_record_disable);
            } else {
                bean.setStatus(0);
                bean.setResId(R.drawable.gnet_user_audio_record_pause);
            }
        }
        mFunAdapter.notifyDataSetChanged();
    }

    private void setInviteStatus(int status) {
        // Entry 1 is the invite entry. Status 0 uses the normal selector and any other status the
        // off icon. No refresh is done here; callers notify the grid adapter.
        UserListFuncBean bean = mFunAdapter.getList().get(1);
        if (bean == null) {
            return;
        }
        bean.setStatus(status);
        if (status == 0) {
            bean.setResId(R.drawable.gnet_selector_user_invite);
        } else {
            bean.setResId(R.drawable.gnet_user_invite_off);
        }
    }

    private void showMeetingInfo() {
        // Reads cached meeting info from shared preferences; when nothing is cached the tap does
        // nothing.
        MeetingInfoResp meetInfo = SpfUtil.getInstance(getActivity()).getMeetingInfoData();
        if (meetInfo != null) {
            Log.d(TAG, "--> " + meetInfo.getConfHostName());
            showMeetingInfoPage(meetInfo);
        }
    }

    @Override
    public void showMeetingInfoPage(MeetingInfoResp meetingInfoResp) {
        // Closes any dialog opened through the base class first. A null response shows an alert;
        // otherwise the info goes to ConferenceInfoActivity under the "meetingInfo" key.
        cancelDialog();
        if (meetingInfoResp == null) {
            QsAlertDialog.Builder builder = new QsAlertDialog.Builder(getActivity());
            builder.setTitle(getString(R.string.gnet_prompt))
                    .setMessage(getString(R.string.gnet_meeting_invitation_obtain_failed))
                    .setPositiveButton(getString(R.string.gnet_sure), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            //sensor_data
                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                        }
                    })
                    .create().show();
        } else {
            Intent intent = new Intent(getActivity(), ConferenceInfoActivity.class);
            intent.putExtra("meetingInfo", meetingInfoResp);
            getActivity().startActivity(intent);
        }
    }

    private void showUserActionMenu(View view) {
        // The menu is built once, anchored to the first tapped row, and reused after that. A call
        // while it is showing only closes it, so tapping any row while the menu is open closes it
        // instead of moving it.
        if (userActionMenu == null) {
            userActionMenu = new UserActionMenu(getActivity(), view, offsetY, new UserActionMenu.UserMenuItemClickListener() {
                @Override
                public void onChatItemClick() {
                    if (currentActionUserId > -1) {
                        gotoChatPage(currentActionUserId);
                    }
                }

                @Override
                public void onSpeakerItemClick() {
                    LogUtil.i("tangphone", "---> Switch the speaker");
                    // Moves role value 2L from the current main speaker to the selected user; with
                    // no main speaker nothing happens.
                    CbTangUser speaker = MainBusiness.getInstance().getConfMainSpeaker();
                    if (speaker != null) {
                        MainBusiness.getInstance().switchUserRole(speaker.getUserId(), currentActionUserId, 2L);
                    }
                }

                @Override
                public void onKickoutItemClick() {
                    kickout = true;
                    MainBusiness.getInstance().kickOutUser(currentActionUserId);
                }

                @Override
                public void onRenameItemClick() {
                    // Rename is offered only for one's own row. The dialog caps names at 50
                    // characters, and the pattern needs at least one character with no percent,
                    // ampersand, double quote, single quote or backslash.
                    if (currentActionUserId == meetingPresenter.getMyself().getUserId() && getActivity() != null) {
                        QsRenameDialog dialog = new QsRenameDialog(getActivity());
                        dialog.setNameLength(50);
                        dialog.setEditTextContent(meetingPresenter.getMyself().getUserName());
                        dialog.setTitle("改名")
                                .setPositiveButton("确定").setNegativeButton("取消")
                                .setPattern(Pattern.compile("[^%&\"'\\\\]{1,}")).show();
                        dialog.setOnClickListener(new QsEditDialog.OnClickListener() {
                            @Override
                            public void onPositiveClick(QsEditDialog dialog, String content) {
                                LogUtil.i(TAG, "rename positive button click ");
                                // Sends the new name to the SDK for the selected user id, then
                                // closes the dialog.
                                MainBusiness.getInstance().updateUserName(currentActionUserId, content);
                                dialog.dismiss();
                            }

                            @Override
                            public void onNegativeClick(QsEditDialog dialog, String content) {
                                LogUtil.i(TAG, "rename negative button click");
                                dialog.dismiss();
                            }
                        });
                        // The dialog can be closed only through its two buttons.
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.setCancelable(false);
                        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {

                            }
                        });
                    }
                }
            });
            doShowUserActionMenu(view);
        } else if (userActionMenu.isShowing()) {
            userActionMenu.dismiss();
        } else {
            doShowUserActionMenu(view);
        }
    }

    private void doShowUserActionMenu(View view) {
        // Shows the menu only if at least one of the four items is visible. When all are false, as
        // for an unknown user, the tap does nothing.
        boolean[] visibility = getItemVisibility(currentActionUserId);
        for (boolean b : visibility) {
            if (b) {
                userActionMenu.setItemVisible(visibility);
                userActionMenu.showAsDropDown(view, 0, -offsetY);
                return;
            }
        }
    }

    /**
     * items = { IM, CHANGE_SPEAKER, KICK_OUT, RENAME }
     */
    private boolean[] getItemVisibility(long userId) {
        CbTangUser me = MainBusiness.getInstance().getconfMyUser();
        CbTangUser other = mPresenter.getUserById(userId);

        boolean chatEnabled = true, renameEnabled;

        // An unknown user on either side hides every item.
        if (me == null || other == null) {
            return new boolean[]{false, false, false, false};
        }

        // For oneself, chat and kick-out are always off and rename is always on. Speaker change is
        // allowed only in one's own conference or as master, and only when not already main
        // speaker. The config switches can turn items off but never on.
        if (userId == me.getUserId()) {
            boolean changeSpeaker, kickoff;
            changeSpeaker = (TangSdkApp.getmCmdLine().isMyConf() || me.isRoleMaster()) && !me.isRoleMainSpeaker();
            kickoff = false;
            chatEnabled = false;
            renameEnabled = true;
            if (!TangSdkApp.getQsConfig().speakerEnabled()) {
                changeSpeaker = false;
            }
            if (!TangSdkApp.getQsConfig().chatEnabled()) {
                chatEnabled = false;
            }
            return new boolean[]{chatEnabled, changeSpeaker, kickoff, renameEnabled};
        } else {
            boolean changeSpeaker, kickoff;
            // For others, kick-out needs the master role and no active control session. Speaker
            // change needs master, main speaker or one's own conference, and the target must not
            // already be main speaker.
            kickoff = me.isRoleMaster() && !ControlService.getService().isControlStarted();
            changeSpeaker = (me.isRoleMaster() || me.isRoleMainSpeaker() || TangSdkApp.getmCmdLine().isMyConf()) && !other.isRoleMainSpeaker();
            renameEnabled = false;
            // User type 1 rows lose chat and speaker change, and also kick-out when their audio is
            // closed. So a master looking at such a user with audio off gets four false values and
            // no menu.
            if (other.getUserType() == 1L) {
                changeSpeaker = false;
                chatEnabled = false;
                if (!other.isAudioOpen()) {
                    kickoff = false;
                }
            }
            if (other.isBox() || other.getClientType() == 13L) {
                chatEnabled = false;
            }
            if (!TangSdkApp.getQsConfig().speakerEnabled()) {
                changeSpeaker = false;
            }
            if (!TangSdkApp.getQsConfig().chatEnabled()) {
                chatEnabled = false;
            }
            // Chat stays possible only if the target allows chat or is master; otherwise the first
            // item is forced off.
            if (other.allowChat() || other.isRoleMaster()) {
                return new boolean[]{chatEnabled, changeSpeaker, kickoff, renameEnabled};
            } else {
                return new boolean[]{false, changeSpeaker, kickoff, renameEnabled};
            }
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
            }
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement NavigationDrawerCallbacks.");
        }
    }


    @Override
    public void onCallFailed(long userId, long delay) {
        // After delay milliseconds, CallRunnable marks the user as not joined, unless
        // releaseResource has cleared the handler first.
        handler.postDelayed(new CallRunnable(userId), delay);
    }

    @Override
    public void showNoVacancyMessage() {
        QsAlertDialog.Builder builder = new QsAlertDialog.Builder(getActivity());
        builder.setMessage(getString(R.string.gnet_no_vacancy_pstn_un_join))
                .setPositiveButton(getString(R.string.gnet_alert_dialog_sure), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        //sensor_data
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                })
                .create().show();
    }

    @Override
    public void onSyncOrMonitorChanged(boolean syncStatus, boolean monitorStatus) {
        // Switching adapters rebinds the list. Both adapters share data and listener, so only row
        // rendering changes.
        if (syncStatus || monitorStatus) {
            mUserListView.setAdapter(mSyncAdapter);
        } else {
            mUserListView.setAdapter(mAdapter);
        }
    }

    @Override
    public void updateLoudSpeakerStatus(boolean enabled) {
        // Entry 7 is the loudspeaker entry: status 1 with the on icon when enabled, 0 with the off
        // icon otherwise.
        UserListFuncBean bean = mFunAdapter.getList().get(7);
        if (bean == null) {
            return;
        }
        bean.setStatus(enabled ? 1 : 0);
        bean.setResId(enabled ? R.drawable.gnet_loudspeaker_on : R.drawable.gnet_loudspeaker_off);
        mFunAdapter.notifyDataSetChanged();
    }

    @Override
    public void setPresenter(UserListContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void dismissUserActionMenu() {
        if (userActionMenu != null && userActionMenu.isShowing()) {
            userActionMenu.dismiss();
        }
    }

    @Override
    public void releaseResource() {
        // Undoes the registrations made in onCreate and setListeners and drops every delayed task,
        // including pending CallRunnables and the auto-hide. After this, taps routed to the
        // presenter are ignored.
        OnlineServiceManager.unRegister(onlineServiceReceiver);
        if (videoBroadcastReceiver != null) {
            videoBroadcastReceiver.release();
        }
        handler.removeCallbacksAndMessages(null);
        mPresenter = null;
    }

    @Override
    public List<CbTangUser> getUserList() {
        return users;
    }

    @Override
    public UserListAdapter getUserListAdapter() {
        // Returns whichever adapter is attached, so in sync or monitor mode it is the sync
        // adapter.
        return (UserListAdapter) mUserListView.getAdapter();
    }

    public void gotoChatPage(long userId) {
        // When chat is disabled in config, the method ends here before any dot state changes.
        if (!TangSdkApp.getQsConfig().chatEnabled()) {
            return;
        }
        boolean multiterminalHost = false;
        // The first row of mAdapter is used as myself for the permission checks below.
        CbTangUser myself = mAdapter.getItemData(0);

        // When one may not chat, a private chat still opens if the target is a multi-terminal host
        // and is refused for any other known target. An unknown target falls through with
        // allowChat false.
        if (userId != 0 && myself != null && !myself.allowChat()) {
            CbTangUser target = MainBusiness.getInstance().getUserByID(userId);
            if (target != null) {
                multiterminalHost = target.multiterminalHost();
                if (!multiterminalHost) {
                    return;
                }
            }
        }

        // userId 0 is the group chat: the all-chat dot is marked handled and hidden, and a cleared
        // NewAllMessageEvent is posted. A private chat suppresses the personal dot until onResume
        // and clears that user's new-message mark.
        if (userId == 0) {
            MeetingContext.context().setChatDotHandled(true);
            MeetingContext.context().setShowAllChatDot(false);
            EventBus.getDefault().post(new NewAllMessageEvent(false));
            MeetingContext.context().setHasAllChatMessage(false);
        } else {
            showPersonDot = false;
            if (mPresenter != null) {
                mPresenter.hasNewMessage(userId, false);
            }
        }
        // ChatActivity receives the target id, whether the account apply tip was closed, and
        // allowChat, which is false when no own row exists.
        Intent intent = new Intent();
        intent.setClass(getActivity(), ChatActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("accountApplyTipClosed", accountApplyClosed);
        if (myself != null) {
            boolean allowChat = myself.allowChat() || multiterminalHost;
            intent.putExtra("allowChat", allowChat);
        } else {
            intent.putExtra("allowChat", false);
        }
        getActivity().startActivity(intent);
    }

    @Override
    @TargetApi(16)
    public void onConfLockChanged(boolean lock) {
        isConfLocked = lock;
        // updateMenu reads the lock state from MainBusiness again and rebuilds the grid.
        updateMenu();
    }

    @Override
    public void showErrorTip(String tip) {
        // The container and the text view are both shown, and hideErrorTip hides both.
        errorTipCtn.setVisibility(View.VISIBLE);
        mErrorTip.setVisibility(View.VISIBLE);

        mErrorTip.setText(tip);
    }

    @Override
    public void hideErrorTip() {
        errorTipCtn.setVisibility(View.GONE);
        mErrorTip.setVisibility(View.GONE);
    }

    @Override
    public void onConferMuteStatusChanged(boolean muted) {
    }

    @Override
    public void showNormalTip(String tip, int time) {
        mUserListTip.showTip(tip, time);
    }

    @Override
    public void hideNormalTip(int time) {
        mUserListTip.hideTip(time);
    }

    @Override
    public void onUserNumChanged(int num) {
        // Forwarded only while the meeting presenter is set; onDestroy clears it.
        if (meetingPresenter != null) {
            meetingPresenter.onUserNumberChanged(num);
        }
    }

    @Override
    public void showCount(int joinedNum, int totalNum) {
        LogUtil.i("TAG", "online-->" + joinedNum + "--all-->" + totalNum);
        // isAdded guards getString, which needs an attached context. Masters see joined and total
        // counts, others with the list role see only the total, and users without that role see a
        // plain title.
        if (isAdded()) {
            CbTangUser user = MainBusiness.getInstance().getconfMyUser();
            if (user != null) {
                if (user.hasShowUserListRole()) {
                    if (MainBusiness.getInstance().getconfMyUser().isRoleMaster()) {
                        countTv.setText(getString(R.string.gnet_user_list_title, joinedNum, totalNum));
                    } else {
                        countTv.setText(getString(R.string.gnet_user_list_title_role, totalNum));
                    }
                } else {
                    countTv.setText(getString(R.string.gnet_user_list_title_only));
                }
            }

            // Runs after the counts change because the record entry depends on the adapter's PSTN
            // count.
            updateRecordStatus();
        }
    }

    @Override
    public boolean kickOut() {
        return kickout;
    }

    @Override
    public void setKickOut(boolean kickout) {
        this.kickout = kickout;
    }

    @Override
    public void showQsDialog() {
        super.showDialog();
    }

    @Override
    public void cancelQsDialog() {
        super.cancelDialog();
    }

    @Override
    public void showQsToast(String message) {
        // Shows the message through QsToast.showLastShort.
        QsToast.showLastShort(getActivity(), message);
    }

    @Override
    public void onDestroy() {
        // Stops the presenter and unregisters from EventBus. For an object that was never
        // registered, EventBus only logs a warning.
        if (mPresenter != null) {
            mPresenter.stop();
        }
        EventBus.getDefault().unregister(this);
        mPresenter = null;
        meetingPresenter = null;
        super.onDestroy();

    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onUserChange(NewMessageEvent newMessageEvent) {

        // A sticky event from anyone other than the last tapped user re-enables the personal dot.
        // Messages from the user whose chat was just opened are not marked while showPersonDot is
        // false.
        if (currentActionUserId != newMessageEvent.getSenderId()) {
            showPersonDot = true;
        }
        if (showPersonDot) {
            mPresenter.hasNewMessage(newMessageEvent.getSenderId(), newMessageEvent.isNewMessage());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void hasAllMessage(NewAllMessageEvent newAllMessageEvent) {
        // Any tapped user re-enables the group dot. -1 means the group chat was opened last, so
        // its dot stays suppressed.
        if (currentActionUserId != -1) {
            MeetingContext.context().setShowAllChatDot(true);
        }

        // Entry 3 is the group chat entry; nothing is updated if it is absent.
        UserListFuncBean bean = mFunAdapter.getList().get(3);
        if (bean == null) {
            return;
        }
        // The entry shows a dot, and the grid opens, only when a message exists and the dot is
        // allowed; otherwise the dot is cleared.
        if (newAllMessageEvent.isHasMessage() && MeetingContext.context().isShowAllChatDot()) {
            MeetingContext.context().setHasAllChatMessage(newAllMessageEvent.isHasMessage());
            bean.setHasMessage(true);
            showBottomFunc();
        } else {
            bean.setHasMessage(false);
        }
        mFunAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void minizedEvent(MinizedEvent minizedEvent) {
        // Minimizing stops all event delivery; updateMenu registers again the next time it runs.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleHandupEvent(HandupEvent event) {
        HandupEvent.TYPE type = event.getType();
        // ON rebuilds the grid, resets hand-up to idle (0) and opens the grid. OFF only rebuilds.
        // HANDING sets 1, CANCEL sets 0, and SPEAK and DISABLE both set 2.
        if (type == HandupEvent.TYPE.ON) {
            updateMenu();
            updateHandupItem(0);
            showBottomFunc();
        } else if (type == HandupEvent.TYPE.OFF) {
            updateMenu();
        } else if (type == HandupEvent.TYPE.HANDING) {
            updateHandupItem(1);
        } else if (type == HandupEvent.TYPE.CANCEL) {
            updateHandupItem(0);
        } else if (type == HandupEvent.TYPE.SPEAK) {
            updateHandupItem(2);
        } else if (type == HandupEvent.TYPE.DISABLE) {
            updateHandupItem(2);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void accountApplyClosed(AccountApplyTipCloseEvent closeEvent) {
        // Remembered and passed to ChatActivity on every later chat open.
        accountApplyClosed = true;
    }

    private void updateHandupItem(int status) {
        // Entry 8 is the hand-up entry. Status 2 gets the disabled icon, 1 the raised icon and 0
        // the normal one; any other value keeps the old icon.
        UserListFuncBean bean = mFunAdapter.getList().get(8);
        if (bean == null) {
            return;
        }
        bean.setStatus(status);
        if (status == 2) {
            bean.setResId(R.drawable.gnet_user_handup_disable);
        } else if (status == 1) {
            bean.setResId(R.drawable.gnet_user_handup_on);
        } else if (status == 0) {
            bean.setResId(R.drawable.gnet_user_handup);
        }
        mFunAdapter.notifyDataSetChanged();
    }

    private void showBottomFunc() {
        // Acts only when the grid is hidden. The arrow turns from 0 to 180 degrees about its
        // centre over 200 ms and keeps its end angle, while the handle bar and the grid play the
        // open animation.
        if (mGv.getVisibility() == View.GONE) {
            RotateAnimation arrowAnimation = new RotateAnimation(0, 180,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            arrowAnimation.setDuration(200);
            arrowAnimation.setInterpolator(new DecelerateInterpolator(1));
            arrowAnimation.setFillAfter(true);

            arrowIv.startAnimation(arrowAnimation);
            funcLl.startAnimation(openAnimation);
            mGv.startAnimation(openAnimation);
            mGv.setVisibility(View.VISIBLE);
        }
    }

    private void hideBottomFunc() {
        if (mGv.getVisibility() == View.VISIBLE) {
            // Turns from 180 to 360 degrees, which looks the same as 0, so the arrow ends at its
            // start angle.
            RotateAnimation arrowAnimation = new RotateAnimation(
                    180, 360, RotateAnimation.RELATIVE_TO_SELF,
                    0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            arrowAnimation.setDuration(200);
            arrowAnimation.setInterpolator(new DecelerateInterpolator(1));
            arrowAnimation.setFillAfter(true);

            arrowIv.startAnimation(arrowAnimation);
            funcLl.startAnimation(closeAnimation);
            mGv.startAnimation(closeAnimation);
            mGv.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the grid 3 seconds after the call, but only the first time. hideBottom is cleared
     * after the first hide, so later calls do nothing.
     */
    public void autoHideBottomFunc() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (hideBottom) {
                    hideBottomFunc();
                    hideBottom = false;
                }

            }
        }, 3000);
    }

    /**
     * Starts true and is never set back to true in this class.
     */
    private boolean hideBottom = true;

    private class GestureDetectListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true from onDown is needed for the detector to report the fling that
            // follows.
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // Compares vertical travel in pixels. For example, start y 500 and end y 350 give 150,
            // which is more than 100, so this upward swipe opens the grid. A downward swipe of
            // more than 100 closes it, and shorter moves are not consumed.
            if ((e1.getY() - e2.getY()) > 100) {
                showBottomFunc();
                return true;
            } else if ((e1.getY() - e2.getY()) < -100) {
                hideBottomFunc();
                return true;
            }
            return false;
        }
    }

    /**
     * A non-static inner class so it can reach mPresenter; onCallFailed posts it on handler.
     */
    class CallRunnable implements Runnable {

        private long userId;

        public CallRunnable(long userId) {
            this.userId = userId;
        }

        @Override
        public void run() {
            // Sets the user's call result to the not-joined text and asks the presenter to refresh
            // that row. A user who has left in the meantime is skipped.
            CbTangUser user = mPresenter.getUserById(userId);
            if (user != null) {
                user.setCallResult(TangSdkApp.getAppContext().getString(R.string.gnet_meeting_un_join));
                mPresenter.notifyDataChanged(userId);
            }
        }
    }

    /**
     * Dropped once the presenter has been released.
     */
    private void onVideoViewStatusChanged(long userId, boolean started) {
        if (mPresenter != null) {
            mPresenter.notifyVideoStatusChanged(userId, started);
        }
    }

    private void observerVideoViewStatusChanged() {
        if (videoBroadcastReceiver == null) {
            videoBroadcastReceiver = new VideoBroadcastReceiver(this);
        }
    }

    /**
     * Static and holding only a weak reference, so a registered receiver does not keep the
     * fragment alive. Its constructor registers it with the app-wide LocalBroadcastManager for the
     * video started and stopped actions.
     */
    private static final class VideoBroadcastReceiver extends BroadcastReceiver {

        private WeakReference<UserListFragment> reference;

        public VideoBroadcastReceiver(UserListFragment fragment) {
            reference = new WeakReference<>(fragment);
            IntentFilter filter = new IntentFilter();
            filter.addAction("video_view_started");
            filter.addAction("video_view_stopped");
            LocalBroadcastManager.getInstance(TangSdkApp.getAppContext()).registerReceiver(this, filter);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null || intent.getAction() == null) return;
            // A missing user id extra arrives as -1 and is still forwarded.
            long userId = intent.getLongExtra("local_data_user_id", -1);
            String action = intent.getAction();
            switch (action) {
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
                default:
                    break;
            }
        }

        public void release() {
            LogUtil.i(TAG, "VideoBroadcastReceiver release()");
            // Must be called to stop delivery, because registration happens in the constructor.
            LocalBroadcastManager.getInstance(TangSdkApp.getAppContext()).unregisterReceiver(this);
        }
    }

    /**
     * Plain Handler that keeps only a weak reference to the fragment. It adds no message handling
     * and is used only to post runnables.
     */
    static class UserListHandler extends Handler {
        WeakReference<Fragment> mActivityReference;

        UserListHandler(Fragment fragment) {
            mActivityReference = new WeakReference<>(fragment);
        }
    }
}
