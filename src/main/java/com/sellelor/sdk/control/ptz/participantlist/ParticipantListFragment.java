/*
 * Shows the conference participant list as a collapsible RecyclerView and lets the user choose
 * which camera, desktop and media previews the box displays, then publish or discard that choice.
 * initAttendees sorts presenter data into the lists held in attendees: shown, showable but hidden,
 * and other attendees. generateAdjustData flattens those lists into adapter rows, and GetDiffTask
 * with DiffHandler applies the change through DiffUtil. Edits change mCurrentPreviewInfo while
 * mOldPreviewInfo keeps the last published layout, and any difference between the two reveals the
 * publish bar. Most presenter callbacks go through refreshUI, which rebuilds this state and
 * schedules a row refresh 500 ms later.
 */
package com.sellelor.sdk.control.ptz.participantlist;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.FenteFen.QSShareDefinition.ShareRemoteController.CBoxPreviewInfo;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CConfRoomInfo;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CConfUserInfo;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CConfUserPreviewInfo;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CUserLoginJSON;
import com.ZalneTia.LogCatAdapter.CLogCatAdapter;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.sellelor.sdk.control.QSRemoteControllerSDK;
import com.sellelor.sdk.control.R;
import com.sellelor.sdk.control.bean.participant.CharacterItem;
import com.sellelor.sdk.control.bean.participant.ItemEntity;
import com.sellelor.sdk.control.bean.participant.OtherAttendeeGroup;
import com.sellelor.sdk.control.bean.participant.OtherAttendeeItem;
import com.sellelor.sdk.control.bean.participant.ShowGroup;
import com.sellelor.sdk.control.bean.participant.ShowLayoutItem;
import com.sellelor.sdk.control.bean.participant.UnShowGroup;
import com.sellelor.sdk.control.bean.participant.UnShowLayoutItem;
import com.sellelor.sdk.control.core.base.BaseFragment;
import com.sellelor.sdk.control.core.base.IPresenter;
import com.sellelor.sdk.control.meetingSetting.MeetingSettingActivity;
import com.sellelor.sdk.control.ptz.conferenceInfo.ConferenceInfoActivity;
import com.sellelor.sdk.control.ptz.filter.UserFilter;
import com.sellelor.sdk.control.ptz.participantlist.task.GetDiffTask;
import com.sellelor.sdk.control.util.CommonUtil;
import com.sellelor.sdk.control.util.LocaleUtils;
import com.sellelor.sdk.control.util.PackageUtils;
import com.sellelor.sdk.control.util.PromptUtil;
import com.sellelor.sdk.control.util.StringUtils;
import com.sellelor.sdk.control.util.ToastUtils;
import com.sellelor.sdk.control.view.IconButton;
import com.sellelor.sdk.control.view.MoreActionsPopWin;
import com.sellelor.sdk.control.view.SimpleDialogFragment;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.ref.WeakReference;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Also acts as the click listener for the toolbar buttons, adapter rows, the more-actions popup
 * and the confirmation dialogs, so user actions on this screen are routed through its methods.
 */
public class ParticipantListFragment extends BaseFragment implements ParticipantListContract.View, View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, MoreActionsPopWin.onMoreClickListener, SimpleDialogFragment.SimpleDialogListenerProvider {
    private static final String TAG = ParticipantListFragment.class.getSimpleName();
    /**
     * App environment value, compared ignoring case in setViewsValue; when it matches, a long
     * press on the shown group's title dumps attendee state to the log.
     */
    private static final String PRINT_LOG_VERSION = "D";

    /**
     * 110 and 111 tag the settings and conference-info activities. 112 and 113 are the flags
     * passed to confirmation dialogs, and dialogListener matches them to choose between kicking
     * out a user and transferring the speaker role.
     */
    private static final int SETTING_REQUEST_CODE = 110;
    private static final int MEETING_INFO_REQUEST_CODE = 111;
    private static final int REQUEST_KICK_OUT = 112;
    private static final int REQUEST_SET_SPEAKER = 113;

    /**
     * Character sub-group title that setCharacterItem replaces with the localized "other" label
     * when the item's ID also equals stringToAscii of that key.
     */
    private static final String OTHER_ATTENDEE_GROUP_KEY = "|";

    private ParticipantListContract.Presenter mPresenter;

    RecyclerView mRecyclerView;

    private LinearLayout mBaseArea;

    private Button mBtnSetting = null;

    private Button mBtnAllMute = null;

    private FrameLayout mListBase;

    private Button mBtnConfInfo = null;

    private Button mBtnConfSynchronization = null;

    /**
     * Working copy of the box layout that every show, hide and zoom edit changes. mOldPreviewInfo
     * holds the layout last read from the presenter or last published, and isAdjustVideoShow
     * compares the two to detect an unpublished edit.
     */
    private CBoxPreviewInfo mCurrentPreviewInfo;
    private CBoxPreviewInfo mOldPreviewInfo;

    /**
     * Rebuilt by initAttendees. Key 0 holds the previews in mCurrentPreviewInfo, key 1 the
     * previews that may be shown but are not, and key 2 (only outside packet display) the
     * remaining attendees. generateAdjustData reads keys 0 and 1, and getOtherAttendeeItem reads
     * key 2.
     */
    private HashMap<Integer, ArrayList<CConfUserPreviewInfo>> attendees = new HashMap<>();

    ParticipantAdapter mAdapter;
    /**
     * Rows currently bound to mAdapter. The adapter is created over this same list, and
     * refreshRecyclerView replaces its contents with mNewDatas after a diff.
     */
    ArrayList<MultiItemEntity> mCurrentList;
    /**
     * User picked by kickOut or setUserSpeaker. It is kept so that dialogListener knows whom to
     * act on once the user confirms.
     */
    private long mTargetUserId = 0;

    MoreActionsPopWin mMoreActionsPopWin;

    /**
     * Adapter position of the first visible row as last seen by the scroll listener;
     * updateStickyBar uses it to find which group header to pin.
     */
    private int mCurrentPosition = 0;
    LinearLayoutManager linearLayoutManager;
    private RelativeLayout mStickyBar;
    private TextView mStickyText;
    /**
     * Height of the pinned header, sampled whenever the scroll state changes and used to push the
     * bar up as the next group header scrolls into it.
     */
    private int mStickyHeight;
    private boolean mIsSupportPrintAttendees = false;
    /**
     * IDs of the groups the user has expanded. generateAdjustData and getOtherAttendeeItem read it
     * so that a rebuilt list keeps each group open or closed as before.
     */
    private Set<Long> expandList;

    /**
     * Localized titles for the shown, hidden and other-attendee groups, read at indexes 0, 1 and 2
     * by generateAdjustData.
     */
    String[] groupTypes;

    private LinearLayout mPublishArea;
    private Button mPublish;
    private Button mCancelPublish;

    /**
     * Rows produced by the latest rebuild. They are kept in a field because refreshRecyclerView
     * installs them when the diff result comes back through mHandler.
     */
    private List<MultiItemEntity> mNewDatas;
    private final Handler mHandler = new DiffHandler(this);

    /**
     * Latest room state. switchMicState reads it to decide whether a muted user may be unmuted,
     * and conferenceRoomInfo replaces it.
     */
    private CConfRoomInfo mCConfRoomInfo;
    /**
     * Holds the fragment only through a WeakReference, so a queued message does not keep a
     * destroyed fragment reachable. A message with what == 2 carries the DiffUtil.DiffResult for
     * mNewDatas and is passed to refreshRecyclerView; other messages are ignored.
     */
    private static class DiffHandler extends Handler{
        private final WeakReference<ParticipantListFragment> mFragment;
        public DiffHandler(ParticipantListFragment fragment) {
            this.mFragment = new WeakReference<>(fragment);
        }
        @Override
        public void handleMessage(Message msg) {
            if (mFragment.get() != null&&msg!=null) {
                if (msg!=null) {
                    DiffUtil.DiffResult result = (DiffUtil.DiffResult) msg.obj;
                    if (msg.what == 2) {
                        mFragment.get().refreshRecyclerView(result);
                    }
                }
            }
        }
    }

    /**
     * Creates the fragment with an empty argument bundle; none of the code here reads any
     * arguments.
     */
    public static ParticipantListFragment newInstance() {
        Bundle args = new Bundle();
        ParticipantListFragment fragment = new ParticipantListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Binds the layout's views and gives the list a vertical LinearLayoutManager. The manager is
     * kept in a field because the scroll listener asks it for the first visible position.
     */
    @Override
    protected void getViews(View view) {
        mRecyclerView = view.findViewById(R.id.participant);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mBtnSetting = view.findViewById(R.id.setting);
        mBtnAllMute = view.findViewById(R.id.all_mute);
        mBtnConfInfo = view.findViewById(R.id.conf_info);
        mBtnConfSynchronization = view.findViewById(R.id.conf_synchronization);
        mPublishArea = view.findViewById(R.id.publishArea);
        mBaseArea = view.findViewById(R.id.baseArea);
        mListBase = view.findViewById(R.id.list_base);
        mPublish = view.findViewById(R.id.publish);
        mCancelPublish = view.findViewById(R.id.cancel_publish);
        mStickyBar = view.findViewById(R.id.sticky_bar);
        mStickyText = view.findViewById(R.id.sticky_name);
    }

    /**
     * The presenter passed in is not stored; mPresenter is created in initView instead.
     */
    @Override
    public void setPresenter(ParticipantListContract.Presenter presenter) {

    }

    @Override
    protected IPresenter getPresenter() {
        return mPresenter;
    }

    /**
     * Turns on the diagnostic attendee dump when the app environment equals PRINT_LOG_VERSION. It
     * then fits the bottom buttons to the local user's role and shows the current sync state, so
     * mPresenter must already exist.
     */
    @Override
    protected void setViewsValue() {
        if (PRINT_LOG_VERSION.equalsIgnoreCase(PackageUtils.getAppEnv(getActivity()))) {
            this.mIsSupportPrintAttendees = true;
        }

        updateButtonState(this.mPresenter.getSelfMaster());
        updateSynchronizationState(this.mPresenter.isConferenceRoomSync());

    }

    /**
     * Builds the first list. The adapter is bound to mCurrentList before any rows exist, the popup
     * is created and the group with ID -3 is marked expanded. Then the preview snapshot and
     * attendee lists are prepared. The order matters: initAttendees reads the mCurrentPreviewInfo
     * set by initPreviewInfo, and generateAdjustData reads both attendees and expandList.
     */
    @Override
    protected void initData() {
        groupTypes = new String[]{getString(R.string.gsdk_control_show_video),
                getString(R.string.gsdk_control_hidden_video),
                getString(R.string.gsdk_control_other_attendee)};

        if (mCurrentList == null)
            mCurrentList = new ArrayList<>();
        else
            mCurrentList.clear();

        mAdapter = new ParticipantAdapter(mCurrentList);
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
        mMoreActionsPopWin = new MoreActionsPopWin(getActivity());
        mMoreActionsPopWin.setListener(this);
        expandList.add(-3L);
        initPreviewInfo();
        initAttendees();

        //生成各人员的信息
        mCurrentList.addAll(generateAdjustData());
        updateStickyBar();
        refreshTitle();
        // Room state is read only after the first list is built; until then switchMicState sees
        // null and skips the room-level mute rules.
        mCConfRoomInfo = this.mPresenter.getConfRoomInfo();
    }

    /**
     * Inflates into the base class's contentFrame and creates expandList and the presenter. Both
     * must exist before initData adds to expandList and setViewsValue reads the presenter.
     */
    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.gsdk_control_fragment_layout_participant_list, contentFrame);
        expandList = new HashSet<>();
        mPresenter = new ParticipantListPresenter(this);
        return view;
    }

    @Override
    protected void setListeners() {
        mCancelPublish.setOnClickListener(this);
        mPublish.setOnClickListener(this);

        mBtnAllMute.setOnClickListener(this);

        mBtnSetting.setOnClickListener(this);

        mBtnConfInfo.setOnClickListener(this);

        mBtnConfSynchronization.setOnClickListener(this);

        // Keeps a copy of the current group's header pinned at the top while the list scrolls, and
        // pushes it out of the way as the next real header arrives.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                mStickyHeight = mStickyBar.getHeight();
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                ItemEntity item = (ItemEntity) mAdapter.getItem(mCurrentPosition);
                // IDs -1, -2 and -3 mark group header rows, and only those push the pinned bar.
                if (item != null && ((-1L == item.getID()) || (item.getID() == -2L) || (item.getID() == -3L))) {
                    View itemView = linearLayoutManager.findViewByPosition(mCurrentPosition);
                    if (itemView != null) {
                        // Once the header's top rises within the bar's height, the bar moves up by
                        // the overlap. For example, a 40 px bar with the header's top at 25 gets y
                        // = -15, so the real header seems to replace it.
                        if (itemView.getTop() <= mStickyHeight) {
                            mStickyBar.setY(-(mStickyHeight - itemView.getTop()));
                        } else {
                            mStickyBar.setY(0);
                        }
                    }
                }
                // When the first visible row changes, the bar returns to its rest position and its
                // text and visibility are recomputed from the new first row.
                if (mCurrentPosition != linearLayoutManager.findFirstVisibleItemPosition()) {
                    mCurrentPosition = linearLayoutManager.findFirstVisibleItemPosition();
                    mStickyBar.setY(0);
                    updateStickyBar();
                }
            }
        });
    }

    /**
     * Adds the user count in parentheses only when it is positive; for example, 5 users gives the
     * list title followed by "(5)". With zero users or no presenter, only the title shows.
     */
    private void refreshTitle() {
        StringBuffer sb = new StringBuffer();
        sb.append(getString(R.string.gsdk_control_attende_list));
        if (mPresenter != null && mPresenter.getUserCount() > 0) {
            sb.append("(");
            sb.append(mPresenter.getUserCount());
            sb.append(")");
        }
        this.topTitle.setText(sb.toString());
    }


    /**
     * Handles the fixed buttons. Publish opens a progress dialog that adjustBoxPreviewInfoNotify
     * closes once the box answers. Cancel hides the bar and restores the last published layout.
     * Every click, whichever view, is passed to the click-tracking helper at the end.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (view == mBtnSetting) {
            Intent intent = new Intent(getActivity(), MeetingSettingActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
            startActivityForResult(intent, SETTING_REQUEST_CODE);
        } else if (view == mPublish) {
            startProgressDialog(QSRemoteControllerSDK.getContext().getString(R.string.gsdk_control_release), false);
            publishToTV();
            hiddenPublishArea();
        } else if (view == mCancelPublish) {
            hiddenPublishArea();
            cancelAdjust();
        } else if (view == mBtnAllMute) {
            boolean rc = false;

            // Mute-all toggles: a muted room is unmuted and an unmuted room is muted. The prompt
            // and the button look change only when the presenter's call returns true.
            boolean isConfAllMute = mPresenter.isConferenceRoomMute();
            if (isConfAllMute) {
                rc = mPresenter.unMuteAllAudio();
                if (rc) {
                    PromptUtil.prompt(getActivity(), QSRemoteControllerSDK.getContext().getString(R.string.gsdk_control_meeting_has_all_unmute), Integer.MAX_VALUE, null);
                    setAllMuteState(false);
                }
            } else {
                rc = mPresenter.muteAllAudio();
                if (rc) {
                    PromptUtil.prompt(getActivity(), QSRemoteControllerSDK.getContext().getString(R.string.gsdk_control_meeting_has_all_mute), Integer.MAX_VALUE, null);
                    setAllMuteState(true);
                }
            }

        } else if (view == mBtnConfInfo) {
            Intent intent = new Intent(getActivity(), ConferenceInfoActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
            startActivityForResult(intent, MEETING_INFO_REQUEST_CODE);

        } else if (view == mBtnConfSynchronization) {
            // The sync button toggles too, but its look is updated right after the request,
            // without a result to check.
            boolean isConfSync = mPresenter.isConferenceRoomSync();
            if (isConfSync) {
                mPresenter.stopConfSync();
                updateSynchronizationState(false);
            } else {
                mPresenter.startConfSync();
                updateSynchronizationState(true);
            }

        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Dispatches clicks on controls inside rows. Each control carries its row's user ID as a tag
     * set by the adapter, and IDs that are not above zero are ignored. Show and hide controls need
     * canAdjustDisplayLayout and otherwise show the sync prompt; zoom controls need
     * canAdjustDisplayMode.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter ad, View view, int position) {
        if (ad == mAdapter) {
            if (view == null) {
                return;
            }

            if (R.id.oper_more == view.getId()) {
                if (mPresenter == null) {
                    return;
                }
                // The popup is offered only once the local user's own info is known.
                CConfUserInfo self = mPresenter.getUserInfo(mPresenter.getLocalUserID());
                if (self == null) {
                    return;
                }
                long userID = (Long) view.getTag();
                if (userID > 0) {
                    // Each popup action is shown only if the presenter allows it for this user.
                    // The mute entry reflects the user's current audio state and falls back to
                    // unmuted when the user is unknown.
                    mMoreActionsPopWin.setKickoutShowState(mPresenter.canKickoutUser(userID));
                    mMoreActionsPopWin.setMuteAloneShowState(mPresenter.canMuteAlone(userID));
                    mMoreActionsPopWin.setSetSpeakerShowState(mPresenter.canSetSpeaker(userID));
                    CConfUserInfo userInfo = mPresenter.getUserInfo(userID);
                    if (userInfo == null) {
                        mMoreActionsPopWin.setMuteState(false);
                    } else {
                        mMoreActionsPopWin.setMuteState(userInfo.isAudioMute());
                    }
                    mMoreActionsPopWin.show(mRecyclerView, (Long) view.getTag());
                }
            } else if (R.id.mic_state == view.getId()) {
                long userID = (Long) view.getTag();
                if (userID > 0) {
                    switchMicState(userID);
                }
            } else if ((R.id.show_group_show_state == view.getId()) || (R.id.show_group_show_state_area == view.getId())) {
                if (!mPresenter.canAdjustDisplayLayout()) {
                    PromptUtil.prompt(getActivity(), getString(R.string.gsdk_control_sync_video_cannot_be_adjusted), Integer.MAX_VALUE, null);
                    return;
                }
                long userID = (Long) view.getTag();
                if (userID > 0) {
                    MultiItemEntity item = mAdapter.getItem(position);
                    if (item != null) {
                        if (item instanceof ShowLayoutItem) {
                            ShowLayoutItem layoutItem = (ShowLayoutItem) item;
                            CConfUserPreviewInfo previewInfo = new CConfUserPreviewInfo(layoutItem.getID(), layoutItem.getPreviewType());
                            adjustShowState(previewInfo, false);
                        }
                    }
                }

            } else if ((R.id.unshow_group_show_state == view.getId()) || (R.id.unshow_group_show_state_area == view.getId())) {
                if (!mPresenter.canAdjustDisplayLayout()) {
                    PromptUtil.prompt(getActivity(), getString(R.string.gsdk_control_sync_video_cannot_be_adjusted), Integer.MAX_VALUE, null);
                    return;
                }
                long userID = (Long) view.getTag();
                if (userID > 0) {
                    if (mPresenter.canAdjustDisplayLayout()) {
                        MultiItemEntity item = mAdapter.getItem(position);
                        if (item != null) {
                            if (item instanceof UnShowLayoutItem) {
                                UnShowLayoutItem layoutItem = (UnShowLayoutItem) item;
                                CConfUserPreviewInfo previewInfo = new CConfUserPreviewInfo(layoutItem.getID(), layoutItem.getPreviewType());
                                adjustShowState(previewInfo, true);
                            }
                        }
                    }
                }

            } else if ((R.id.show_mode == view.getId()) || (R.id.show_mode_area == view.getId())) {
                long userID = (Long) view.getTag();
                if (mPresenter.canAdjustDisplayMode() && (userID > 0)) {
                    ShowLayoutItem item = (ShowLayoutItem) mAdapter.getItem(position);
                    if (item != null) {
                        switchShowMode(new CConfUserPreviewInfo(userID, item.getPreviewType()));
                    }
                }
            } else if ((R.id.switch_show_mode) == view.getId()) {
                if (mPresenter.canAdjustDisplayMode()) {
                    switchBalanceShowMode();
                }
            }
        }
    }

    /**
     * Whole-row taps mirror the check controls: tapping a hidden row shows it, and tapping a shown
     * row hides it. Rows with ID Long.MAX_VALUE or Long.MIN_VALUE are the empty-group placeholders
     * built in generateAdjustData and are ignored. Only rows with positive IDs are acted on.
     */
    @Override
    public void onItemClick(BaseQuickAdapter ad, View view, int position) {

        if (view == null) {
            return;
        }

        ItemEntity item = (ItemEntity) mAdapter.getItem(position);
        if ((item == null) || (item.getID() == Long.MAX_VALUE) || (item.getID() == Long.MIN_VALUE)) {
            return;
        }

        if ((R.id.unshow_item_root == view.getId()) && (item.getID() > 0) && (item.getID() != Long.MIN_VALUE)) {
            if (mPresenter.canAdjustDisplayLayout()) {
                if (item instanceof UnShowLayoutItem) {
                    UnShowLayoutItem layoutItem = (UnShowLayoutItem) item;
                    CConfUserPreviewInfo previewInfo = new CConfUserPreviewInfo(layoutItem.getID(), layoutItem.getPreviewType());
                    adjustShowState(previewInfo, true);
                }
            } else {
                PromptUtil.prompt(getActivity(), getString(R.string.gsdk_control_sync_video_cannot_be_adjusted), Integer.MAX_VALUE, null);
            }
        } else if ((R.id.show_item_root == view.getId()) && (item.getID() > 0) && (item.getID() != Long.MAX_VALUE)) {
            if (mPresenter.canAdjustDisplayLayout()) {
                if (item instanceof ShowLayoutItem) {
                    ShowLayoutItem layoutItem = (ShowLayoutItem) item;
                    CConfUserPreviewInfo previewInfo = new CConfUserPreviewInfo(layoutItem.getID(), layoutItem.getPreviewType());
                    adjustShowState(previewInfo, false);
                }
            } else {
                PromptUtil.prompt(getActivity(), getString(R.string.gsdk_control_sync_video_cannot_be_adjusted), Integer.MAX_VALUE, null);
            }
        }
    }

    /**
     * Popup action codes: 0 kicks the user out, 1 toggles the user's microphone and 2 makes the
     * user speaker; any other code does nothing.
     */
    @Override
    public void onMoreClicked(int action, long userId) {
        if (action == 0) {
            kickOut(userId);
        } else if (1 == action) {
            switchMicState(userId);
        } else if (2 == action) {
            setUserSpeaker(userId);
        }
    }

    /**
     * Dismisses the popup so it does not outlive the view. It also removes any delayed refresh
     * still queued by refreshUI, since that runnable rebuilds rows for this view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mMoreActionsPopWin != null) {
            mMoreActionsPopWin.dismiss();
            mMoreActionsPopWin = null;
        }
        QSRemoteControllerSDK.getHandler().removeCallbacks(refreshListRunnable);

    }

    /**
     * Binds the flat row list. View types 0, 1 and 2 are the shown, hidden and other-attendee
     * group headers, and 4 is a per-character sub-group inside the other-attendee group. Types 5,
     * 6 and 7 are the rows under those groups. Each entity's item type must match one of these
     * registrations, because convert casts by it.
     */
    public class ParticipantAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
        public ParticipantAdapter(List<MultiItemEntity> data) {
            super(data);
            addItemType(0, R.layout.gsdk_control_layout_show_group);
            addItemType(1, R.layout.gsdk_control_layout_unshow_group);
            addItemType(2, R.layout.gsdk_control_layout_other_attendee);
            addItemType(4, R.layout.gsdk_control_layout_character_group);
            addItemType(5, R.layout.gsdk_control_layout_show_item);
            addItemType(6, R.layout.gsdk_control_layout_unshow_item);
            addItemType(7, R.layout.gsdk_control_other_attendee_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, MultiItemEntity item) {
            switch (helper.getItemViewType()) {
                case 0:
                    setShowGroup(helper, (ShowGroup) item);
                    break;
                case 1:
                    setUnShowGroup(helper, (UnShowGroup) item);
                    break;
                case 2:
                    setOtherAttendeeGroup(helper, (OtherAttendeeGroup) item);
                    break;
                case 4:
                    setCharacterItem(helper, (CharacterItem) item);
                    break;
                case 5:
                    setLayoutShowItem(helper, (ShowLayoutItem) item);
                    break;
                case 6:
                    setLayoutUnShowItem(helper, (UnShowLayoutItem) item);
                    break;
                case 7:
                    setOtherAttendeeItem(helper, (OtherAttendeeItem) item);
                    break;
            }
        }

        /**
         * Binds a per-character sub-group header with its member count, such as "A (3)", formatted
         * in the user's locale. The "|" key is shown as the localized "other" label. Tapping
         * toggles expansion through the adapter and records the group ID in expandList so the next
         * rebuild keeps it.
         */
        private void setCharacterItem(BaseViewHolder helper, final CharacterItem item) {
            if ((item == null) || (helper == null)) {
                return;
            }
            String title = item.getTitle();
            if (OTHER_ATTENDEE_GROUP_KEY.equals(item.getTitle()) && (item.getID() == mPresenter.stringToAscii(String.valueOf(item.getTitle()).toUpperCase()))) {
                title = QSRemoteControllerSDK.getContext().getString(R.string.gsdk_control_other);
            }
            if (item.hasSubItem()) {
                helper.setText(R.id.txt, String.format(LocaleUtils.getUserLocale(QSRemoteControllerSDK.getContext()), "%s (%d)", title, item.getSubItems().size()));
            } else {
                helper.setText(R.id.txt, item.getTitle());
            }
            if (item.isExpanded()) {
                helper.setImageResource(R.id.expand_state, R.drawable.gsdk_control_character_group_expand);
            } else {
                helper.setImageResource(R.id.expand_state, R.drawable.gsdk_control_character_group_collapse);
            }
            // 只有可用的Item才有点击事件
            if (item.isEnabled()) {
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @SensorsDataInstrumented
                    @Override
                    public void onClick(View v) {
                        // The position is read when the click happens, not at bind time, because
                        // rows shift as groups open and close.
                        int pos = helper.getAdapterPosition();
                        if (item.isExpanded()) {
                            collapse(pos);
                            expandList.remove(item.getID());
                        } else {
                            expand(pos);
                            expandList.add(item.getID());
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        }

        /**
         * Shows the member count from getTotalItems in the title, except in large meetings where
         * only the title appears. The expand arrow and the tap to toggle work as in the other
         * headers, including recording the ID in expandList.
         */
        private void setOtherAttendeeGroup(BaseViewHolder helper, final OtherAttendeeGroup item) {
            if ((item == null) || (helper == null)) {
                return;
            }

            if (item.hasSubItem() && !mPresenter.isLargeMeeting()) {
                helper.setText(R.id.txt, String.format(LocaleUtils.getUserLocale(QSRemoteControllerSDK.getContext()), "%s (%d)", item.getTitle(), item.getTotalItems()));
            } else {
                helper.setText(R.id.txt, item.getTitle());
            }
            if (item.isExpanded()) {
                helper.setImageResource(R.id.expand_state, R.drawable.gsdk_control_expand);
            } else {
                helper.setImageResource(R.id.expand_state, R.drawable.gsdk_control_collapse);
            }
            // 只有可用的Item才有点击事件
            if (item.isEnabled()) {
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @SensorsDataInstrumented
                    @Override
                    public void onClick(View v) {
                        int pos = helper.getAdapterPosition();
                        if (item.isExpanded()) {
                            collapse(pos);
                            expandList.remove(item.getID());
                        } else {
                            expand(pos);
                            expandList.add(item.getID());
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        }

        /**
         * Titles the shown group with its count, except in large meetings. The balance-mode button
         * is visible only in full screen, when the display mode may be adjusted and more than one
         * preview is shown.
         */
        private void setShowGroup(final BaseViewHolder helper, ShowGroup item) {
            if ((item == null) || (helper == null)) {
                return;
            }

            TextView textView = (TextView) helper.getView(R.id.txt);
            if (textView != null) {
                StringBuffer sb = new StringBuffer();
                sb.append(item.getTitle());
                if ((item.getSubItemCount() > 0) && !mPresenter.isLargeMeeting()) {
                    sb.append("(");
                    sb.append(item.getSubItemCount());
                    sb.append(")");
                }
                textView.setText(sb.toString());
                textView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // The dump runs only when the diagnostic environment was detected in
                        // setViewsValue. Returning false leaves the long press unconsumed.
                        if (mIsSupportPrintAttendees) {
                            printAttendees();
                            Toast.makeText(ParticipantListFragment.this.getActivity(), "日志打印完成：）", Toast.LENGTH_SHORT).show();
                        }

                        return false;
                    }
                });
            }

            IconButton iconButton = (IconButton) helper.getView(R.id.switch_show_mode);
            helper.addOnClickListener(R.id.switch_show_mode);
            if (isFullScreen() && mPresenter.canAdjustDisplayMode() && !item.isOnleyOneSubItem()) {
                iconButton.setVisibility(View.VISIBLE);
            } else {
                iconButton.setVisibility(View.GONE);
            }
        }

        private void setUnShowGroup(final BaseViewHolder helper, final UnShowGroup item) {
            if ((item == null) || (helper == null)) {
                return;
            }

            StringBuffer sb = new StringBuffer();
            sb.append(item.getTitle());
            if ((item.getSubItemCount() > 0) && !mPresenter.isLargeMeeting()) {
                sb.append("(");
                sb.append(item.getSubItemCount());
                sb.append(")");
            }

            helper.setText(R.id.txt, sb.toString());
            if (item.isExpanded()) {
                helper.setImageResource(R.id.expand_state, R.drawable.gsdk_control_expand);
            } else {
                helper.setImageResource(R.id.expand_state, R.drawable.gsdk_control_collapse);
            }
            // 只有可用的Item才有点击事件
            if (item.isEnabled()) {
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @SensorsDataInstrumented
                    @Override
                    public void onClick(View v) {
                        int pos = helper.getAdapterPosition();
                        if (item.isExpanded()) {
                            collapse(pos);
                            expandList.remove(item.getID());
                        } else {
                            expand(pos);
                            expandList.add(item.getID());
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        }

        /**
         * Binds a shown preview row. Every clickable control is tagged with the user ID so
         * onItemChildClick can identify the user. The zoom control appears when more than one
         * preview is shown and zoom is allowed. A Long.MIN_VALUE row is the empty-group
         * placeholder and only shows its message.
         */
        private void setLayoutShowItem(BaseViewHolder helper, ShowLayoutItem item) {
            if ((item == null) || (helper == null)) {
                return;
            }

            helper.setTag(R.id.oper_more, item.getID());
            helper.setTag(R.id.show_mode, item.getID());
            helper.setTag(R.id.show_mode_area, item.getID());
            helper.setTag(R.id.show_group_show_state, item.getID());
            helper.setTag(R.id.show_group_show_state_area, item.getID());

            TextView identity = (TextView) helper.getView(R.id.tvIdentity);

            if (identity != null) {
                helper.setText(R.id.tvIdentity, item.getIdentity());

                // The icon at the end of the identity text follows the preview type or client
                // type. A value of 0 means no icon and clears any icon left from a recycled view.
                int clientResourceID = getClientResourceID(item.getUserClientType(), item.getPreviewType());
                if (clientResourceID > 0) {
                    Drawable drawable = ContextCompat.getDrawable(mContext, clientResourceID);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    identity.setCompoundDrawables(null, null, drawable, null);
                    identity.setCompoundDrawablePadding(10);
                } else {
                    identity.setCompoundDrawables(null, null, null, null);
                }
            }

            TextView showMode = (TextView) helper.getView(R.id.show_mode);
            helper.addOnClickListener(R.id.oper_more);
            helper.addOnClickListener(R.id.show_group_show_state);
            helper.addOnClickListener(R.id.show_mode);
            helper.addOnClickListener(R.id.show_mode_area);
            helper.addOnClickListener(R.id.show_group_show_state_area);

            // The parent group is looked up to learn this row's index and how many sibling rows it
            // has.
            ItemEntity group = (ItemEntity) getItem(getParentPosition(item));

            if ((group != null) && group.hasSubItem()) {
                //当前position为当前item所在的position
                int currentPostion = group.getSubItemPosition(item);

                if (!group.isOnleyOneSubItem() && mPresenter.canAdjustDisplayMode()) {
                    helper.setGone(R.id.show_mode, true);
                } else {
                    helper.setGone(R.id.show_mode, false);
                }
                // In full screen, index 0 is the big preview, because switchToBigShow swaps the
                // zoomed preview to the front; that row gets the highlighted zoom style.
                if ((showMode != null) && isFullScreen() && (currentPostion == 0)) {
                    helper.setText(R.id.show_mode, R.string.gsdk_control_zoom);
                    showMode.setBackgroundResource(0);
                    showMode.setBackgroundResource(R.drawable.gsdk_control_zoom_bg);
                    showMode.setTextColor(ContextCompat.getColorStateList(mContext, R.color.gsdk_control_white));
                } else {
                    helper.setText(R.id.show_mode, R.string.gsdk_control_zoom);
                    showMode.setBackgroundResource(R.drawable.gsdk_control_averagin_bg);
                    showMode.setTextColor(ContextCompat.getColorStateList(mContext, R.color.gsdk_control_mute_selector));
                }
            }

            if (item.getID() == Long.MIN_VALUE) {
                helper.setVisible(R.id.oper_more, false);
                helper.setText(R.id.tvTitle, "");
                helper.setText(R.id.empty, item.getTitle());
                helper.setGone(R.id.empty, true);
                helper.setGone(R.id.no_video, false);
                helper.setGone(R.id.show_group_show_state, false);
                helper.setGone(R.id.show_mode, false);
            } else {
                helper.setText(R.id.tvTitle, item.getTitle());
                helper.setText(R.id.empty, "");
                helper.setText(R.id.no_video, "");

                helper.setGone(R.id.empty, false);
                helper.setGone(R.id.show_group_show_state, true);
                helper.setGone(R.id.no_video, false);
                helper.setVisible(R.id.oper_more, true);

                ImageView showState = (ImageView) helper.getView(R.id.show_group_show_state);
                if (!mPresenter.canAdjustDisplayLayout()) {
                    if (showState != null) {
                        showState.setEnabled(false);
                        showState.setImageResource(R.drawable.gsdk_control_check_disable);
                    }
                } else {
                    if (showState != null) {
                        showState.setEnabled(true);
                        // With only one preview shown, the check uses the disabled image, matching
                        // updateShowState's refusal to hide the last preview. The control stays
                        // enabled so a tap still reaches that refusal and its prompt.
                        if (group != null && group.isOnleyOneSubItem()) {
                            showState.setImageResource(R.drawable.gsdk_control_check_disable);
                        } else {
                            showState.setImageResource(R.drawable.gsdk_control_check_on);
                        }
                    }
                }

                // The more-actions button appears only for camera previews (type 1), not for
                // desktop or media shares, and only when the presenter allows actions on that
                // user.
                if (mPresenter.canOperateMore(item.getID()) && (item.getPreviewType() == 1L)) {
                    helper.setVisible(R.id.oper_more, true);
                } else {
                    helper.setVisible(R.id.oper_more, false);
                }
            }
            // The divider is hidden under the group's last row. For example, with 3 rows, index 2
            // gives 2 + 1 == 3 and the line is removed.
            if ((group != null) && group.hasSubItem()) {
                //当前position为当前item所在的position
                int currentPostion = group.getSubItemPosition(item);
                //当前position是一个分组所有的item的最后一个，就隐藏本item的分割线
                if ((currentPostion + 1) == group.getSubItems().size()) {
                    helper.setGone(R.id.line, false);
                } else {
                    helper.setGone(R.id.line, true);
                }
            }
        }

        /**
         * Binds a hidden preview row like the shown row, but with a microphone icon instead of
         * zoom; the Long.MAX_VALUE row is the empty-group placeholder. The check shows the "off"
         * image when layout edits are allowed and a disabled no-video image otherwise.
         */
        private void setLayoutUnShowItem(BaseViewHolder helper, UnShowLayoutItem item) {
            if ((item == null) || (helper == null)) {
                return;
            }

            helper.setTag(R.id.oper_more, item.getID());
            helper.setTag(R.id.mic_state, item.getID());
            helper.setTag(R.id.unshow_group_show_state, item.getID());
            helper.setTag(R.id.unshow_group_show_state_area, item.getID());
            TextView identity = (TextView) helper.getView(R.id.tvIdentity);

            if (identity != null) {
                helper.setText(R.id.tvIdentity, item.getIdentity());

                int clientResourceID = getClientResourceID(item.getUserClientType(), item.getPreviewType());
                if (clientResourceID > 0) {
                    Drawable drawable = ContextCompat.getDrawable(mContext, clientResourceID);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    identity.setCompoundDrawables(null, null, drawable, null);
                    identity.setCompoundDrawablePadding(10);
                } else {
                    identity.setCompoundDrawables(null, null, null, null);
                }
            }

            helper.addOnClickListener(R.id.oper_more);
            helper.addOnClickListener(R.id.mic_state);
            helper.addOnClickListener(R.id.unshow_group_show_state);
            helper.addOnClickListener(R.id.unshow_group_show_state_area);
            ImageView showState = (ImageView) helper.getView(R.id.unshow_group_show_state);
            ItemEntity group = (ItemEntity) getItem(getParentPosition(item));

            if (item.getID() == Long.MAX_VALUE) {
                helper.setVisible(R.id.oper_more, false);
                helper.setText(R.id.tvTitle, "");
                helper.setText(R.id.empty, item.getTitle());
                helper.setGone(R.id.empty, true);
                helper.setGone(R.id.mic_state, false);
                helper.setGone(R.id.unshow_group_show_state, false);
            } else {
                helper.setText(R.id.tvTitle, item.getTitle());
                helper.setText(R.id.empty, "");

                helper.setGone(R.id.empty, false);
                helper.setGone(R.id.mic_state, true);
                helper.setGone(R.id.unshow_group_show_state, true);
                helper.setVisible(R.id.oper_more, true);

                if (mPresenter.canAdjustDisplayLayout()) {
                    if (showState != null) {
                        showState.setEnabled(true);
                        showState.setImageResource(R.drawable.gsdk_control_check_off);
                    }
                } else {
                    if (showState != null) {
                        showState.setEnabled(false);
                        showState.setImageResource(R.drawable.gsdk_control_no_video);
                    }
                }

                if (mPresenter.canOperateMore(item.getID()) && (item.getPreviewType() == 1L)) {
                    helper.setVisible(R.id.oper_more, true);
                } else {
                    helper.setVisible(R.id.oper_more, false);
                }
                // The microphone icon appears only for camera previews with audio open. It picks a
                // PSTN or VoIP variant, muted or unmuted, from the audio status value.
                if (CConfUserInfo.AudioStatus.isAudioOpen(item.getAudioType()) && (item.getPreviewType() == 1L)) {
                    helper.setGone(R.id.mic_state, true);
                    if (!CConfUserInfo.AudioStatus.isAudioMute(item.getAudioType())) {
                        if (CConfUserInfo.AudioStatus.isAudioPstn(item.getAudioType())) {
                            helper.setImageResource(R.id.mic_state, R.drawable.gsdk_control_attendee_pstn_unmute);
                        } else {
                            helper.setImageResource(R.id.mic_state, R.drawable.gsdk_control_attendee_voip_unmute);
                        }
                    } else {
                        if (CConfUserInfo.AudioStatus.isAudioPstn(item.getAudioType())) {
                            helper.setImageResource(R.id.mic_state, R.drawable.gsdk_control_attendee_pstn_mute);
                        } else {
                            helper.setImageResource(R.id.mic_state, R.drawable.gsdk_control_attendee_voip_mute);
                        }
                    }
                } else {
                    helper.setGone(R.id.mic_state, false);
                }
            }
            if ((group != null) && group.hasSubItem()) {
                //当前position为当前item所在的position
                int currentPostion = group.getSubItemPosition(item);
                //当前position是一个分组所有的item的最后一个，就隐藏本item的分割线
                if ((currentPostion + 1) == group.getSubItems().size()) {
                    helper.setGone(R.id.line, false);
                } else {
                    helper.setGone(R.id.line, true);
                }
            }
        }

        /**
         * Desktop (2) and media (5) previews get their share icon whatever the client type. Other
         * previews get a PC or phone icon, or 0 when the client is neither.
         */
        private int getClientResourceID(long clientType, long previewType) {

            int clientResourceID = 0;
            if (2L == previewType) {
                clientResourceID = R.drawable.gsdk_control_clent_type_desktop;
            } else if (5L == previewType) {
                clientResourceID = R.drawable.gsdk_control_media_share;
            } else {
                if (CConfUserInfo.ClientType.isPc(clientType)) {
                    clientResourceID = R.drawable.gsdk_control_clent_type_pc;
                } else if (CConfUserInfo.ClientType.isPhone(clientType)) {
                    clientResourceID = R.drawable.gsdk_control_clent_type_phone;
                }
            }
            return clientResourceID;

        }

        /**
         * Binds a row in the other-attendee group. User type 1 gets the phone portrait, and other
         * users get a default portrait chosen from their name. The mic icon follows the audio
         * status as in hidden rows, but here without any preview-type condition.
         */
        private void setOtherAttendeeItem(BaseViewHolder helper, final OtherAttendeeItem item) {
            if ((item == null) || (helper == null)) {
                return;
            }

            helper.setTag(R.id.oper_more, item.getID());
            helper.setTag(R.id.mic_state, item.getID());
            helper.addOnClickListener(R.id.oper_more);
            helper.addOnClickListener(R.id.mic_state);
            helper.setText(R.id.tvTitle, item.getTitle());
            helper.setText(R.id.tvIdentity, item.getIdentity());
            View view = helper.getView(R.id.row);
            if (view != null) {
                ViewGroup.MarginLayoutParams lp1 = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                // Rows are indented 25 px per level, so a member of a character sub-group, which
                // getOtherAttendeeItem puts one level deeper, starts 25 px further in.
                lp1.setMargins(item.getLevel() * 25, lp1.topMargin, lp1.rightMargin, lp1.bottomMargin);
                view.setLayoutParams(lp1);
            }

            if (1L == item.getUserType()) {
                helper.setImageResource(R.id.head_portrait, R.drawable.gsdk_control_phone_use);
            } else {
                helper.setImageResource(R.id.head_portrait, CommonUtil.getDefaultHeadPortraitResource(item.getTitle()));
            }
            helper.setImageResource(R.id.head_portrait_small, getHeadPortraitSmallImageResourceID(item.getUserClientType(), item.getUserType()));

            if (CConfUserInfo.AudioStatus.isAudioOpen(item.getAudioType())) {
                helper.setGone(R.id.mic_state, true);
                if (!CConfUserInfo.AudioStatus.isAudioMute(item.getAudioType())) {
                    if (CConfUserInfo.AudioStatus.isAudioPstn(item.getAudioType())) {
                        helper.setImageResource(R.id.mic_state, R.drawable.gsdk_control_attendee_pstn_unmute);
                    } else {
                        helper.setImageResource(R.id.mic_state, R.drawable.gsdk_control_attendee_voip_unmute);
                    }
                } else {
                    if (CConfUserInfo.AudioStatus.isAudioPstn(item.getAudioType())) {
                        helper.setImageResource(R.id.mic_state, R.drawable.gsdk_control_attendee_pstn_mute);
                    } else {
                        helper.setImageResource(R.id.mic_state, R.drawable.gsdk_control_attendee_voip_mute);
                    }
                }
            } else {
                helper.setGone(R.id.mic_state, false);
            }

            if (mPresenter.canOperateMore(item.getID())) {
                helper.setVisible(R.id.oper_more, true);
            } else {
                helper.setVisible(R.id.oper_more, false);
            }
        }

        /**
         * Picks the small client badge; user type 1 and client types matching none of the checks
         * both return 0.
         */
        private int getHeadPortraitSmallImageResourceID(long clientType, long userType) {

            if (1L == userType) {
                return 0;
            }

            int headPortraitResourceID = 0;
            if (CConfUserInfo.ClientType.isPc(clientType)) {
                headPortraitResourceID = R.drawable.gsdk_control_client_pc;
            } else if (CConfUserInfo.ClientType.isBox(clientType)) {
                headPortraitResourceID = R.drawable.gsdk_control_client_box;
            } else if (CConfUserInfo.ClientType.isPhone(clientType)) {
                headPortraitResourceID = R.drawable.gsdk_control_client_phone;
            } else if (CConfUserInfo.ClientType.isHWVideo(clientType)) {
                headPortraitResourceID = R.drawable.gsdk_control_client_mcu;
            }

            return headPortraitResourceID;

        }
    }

    /**
     * Asks for confirmation before removing a user. The message names the user, or falls back to
     * the numeric ID when the user is unknown. The removal itself happens in dialogListener on the
     * positive button, using the mTargetUserId stored here.
     */
    private void kickOut(long userID) {
        this.mTargetUserId = userID;
        CConfUserInfo userInfo = this.mPresenter.getUserInfo(this.mTargetUserId);
        String msg = null;
        if (userInfo != null) {
            msg = MessageFormat.format(QSRemoteControllerSDK.getContext().getString(R.string.gsdk_control_confirm_kick_out_message), userInfo.getUserName());
        } else {
            msg = MessageFormat.format(QSRemoteControllerSDK.getContext().getString(R.string.gsdk_control_confirm_kick_out_message), this.mTargetUserId);
        }

        SimpleDialogFragment dialog = SimpleDialogFragment.makeConfirmCancel(REQUEST_KICK_OUT,
                Integer.valueOf(0), msg, QSRemoteControllerSDK.getContext(), false,
                R.string.gsdk_control_confirm_kick_out, R.string.gsdk_control_common_cancel_btn_title);
        dialog.setListener(dialogListener);
        dialog.show(this);
    }

    /**
     * Transfers the speaker role. For another user whose client is not a PC, a confirmation dialog
     * is shown only while the "transferSpeaker" preference is 0. Showing it stores 1, so later
     * transfers skip the dialog and call the presenter at once; when the dialog is shown, the
     * transfer waits for its confirm button.
     */
    private void setUserSpeaker(long userID) {
        this.mTargetUserId = userID;
        CConfUserInfo user = this.mPresenter.getUserInfo(this.mTargetUserId);
        if (user == null) {
            return;
        }
        int isUpdate = StringUtils.getPreferencesIntValue(QSRemoteControllerSDK.getContext(), "transferSpeaker");
        if (!CConfUserInfo.ClientType.isPc(user.getUserClientType()) && (this.mTargetUserId != this.mPresenter.getLocalUserID()) && (isUpdate == 0)) {
            SimpleDialogFragment dialog = SimpleDialogFragment.makeConfirmCancel(REQUEST_SET_SPEAKER,
                    Integer.valueOf(0), MessageFormat.format(QSRemoteControllerSDK.getContext().getString(R.string.gsdk_control_transfer_speaker_tips), user.getUserName()), QSRemoteControllerSDK.getContext(), false,
                    R.string.gsdk_control_confirm_transfer_speaker, R.color.gsdk_control_tip_msg_yellow,
                    R.string.gsdk_control_cancel_transfer_speaker, R.color.gsdk_control_dark_gray);
            dialog.setListener(dialogListener);
            dialog.show(this);
            StringUtils.setPreferencesValue(QSRemoteControllerSDK.getContext(), "transferSpeaker", "1");
        } else if (this.mTargetUserId > 0) {
            this.mPresenter.setUserSpeaker(this.mTargetUserId);
        }
    }

    /**
     * Toggles a user's microphone under role rules. A plain attendee may only touch their own mic.
     * When the room is muted and self-unmute is off, only the host or speaker may change a user
     * muted by the leader. When the room is not muted but self-unmute is off, unmuting a
     * leader-muted user also needs host or speaker rights. Unknown users are ignored.
     */
    private void switchMicState(long userID) {
        CConfUserInfo userInfo = this.mPresenter.getUserInfo(userID);
        if (userInfo == null) {
            return;
        }

        // 普通与会者只能操作自己的麦克风
        if (this.mPresenter.getSelfAttendee() && (userID != this.mPresenter.getLocalUserID())) {
            return;
        }

        // 会议室全员静音且不允许自行解除静音时，被主持人静音的用户只能由主持人或主讲人解除
        if ((mCConfRoomInfo != null) && !mCConfRoomInfo.isM_bEnableRelieveMute() && mCConfRoomInfo.isConfMute()) {
            if (!this.mPresenter.getSelfMaster() && !this.mPresenter.getSelfSpeaker()) {
                if (CConfUserInfo.AudioStatus.isAudioMuteByLeader(userInfo.getAudioStatus())) {
                    return;
                }
            }
            if (userInfo.isAudioMute()) {
                this.mPresenter.unMuteAudio(userID);
            } else {
                this.mPresenter.muteAudio(userID);
            }
        } else if (userInfo.isAudioMute()) {
            if ((mCConfRoomInfo != null) && !mCConfRoomInfo.isM_bEnableRelieveMute() && !mCConfRoomInfo.isConfMute()
                    && CConfUserInfo.AudioStatus.isAudioMuteByLeader(userInfo.getAudioStatus())
                    && !this.mPresenter.getSelfSpeaker() && !this.mPresenter.getSelfMaster()) {
                return;
            }
            this.mPresenter.unMuteAudio(userID);
        } else {
            this.mPresenter.muteAudio(userID);
        }
    }

    /**
     * Layout type 0 is the full-screen layout with one big preview, and 1 is the balanced one;
     * switchBalanceShowMode and switchToBigShow move between the two.
     */
    private boolean isFullScreen() {
        return (mCurrentPreviewInfo != null) && (mCurrentPreviewInfo.getPreviewLayoutType() == 0L);
    }

    /**
     * Rebuilds the attendee lists. Key 0 copies the current layout's previews. Key 1 starts from
     * the earlier hidden list while an edit is pending, dropping users who are gone or no longer
     * eligible, then adds eligible users' shares that are not already shown. Outside packet
     * display, ineligible users go to key 2. In packet display, UserFilter supplies the hidden
     * list and key 2 is not set.
     */
    private void initAttendees() {
        ArrayList<CConfUserPreviewInfo> showList = new ArrayList<>();
        boolean isAdjust = isAdjustVideoShow();
        // The old hidden list is read before attendees is cleared, so a pending edit's hidden
        // entries survive the rebuild.
        if (isAdjust) {
            ArrayList<CConfUserPreviewInfo> previousShowList = this.attendees.get(1);

            if (previousShowList != null) {
                showList.addAll(previousShowList);
            }
        }

        this.attendees.clear();
        ArrayList<CConfUserPreviewInfo> verifyShowList = new ArrayList<>();
        ArrayList<CConfUserPreviewInfo> showKeyList = new ArrayList<>();

        // Without a preview snapshot nothing more is built, and generateAdjustData falls back to
        // the placeholders for the shown and hidden groups.
        if (this.mCurrentPreviewInfo == null) {
            return;
        }

        // 本地要显示的人员blist
        if (this.mCurrentPreviewInfo.getPreviewInfoList() != null) {
            // Key 0 is a separate list from mCurrentPreviewInfo's own list, so updateShowState and
            // switchToBigShow must change both.
            for (CConfUserPreviewInfo item : this.mCurrentPreviewInfo.getPreviewInfoList()) {
                verifyShowList.add(new CConfUserPreviewInfo(item.getUserID(), item.getPreviewType()));
            }
        }

        //本地手动调整要显示的人员list
        if (showList.size() > 0) {
            for (CConfUserPreviewInfo item : showList) {
                CConfUserInfo user = this.mPresenter.getUserInfo(item.getUserID());
                if (user == null) {
                    continue;
                }
                boolean isAllowShareVideo = this.mPresenter.isAllowShareVideo();
                boolean isConferenceRoomMonitor = this.mPresenter.isConferenceRoomMonitor();
                boolean isValid = isCanAddToUnDisplayList(user, isAllowShareVideo, isConferenceRoomMonitor, this.mPresenter.getUserInfo(this.mPresenter.getLocalUserID()));
                if (isValid) {
                    showKeyList.add(item);
                }
            }
        }

        // The map entries are copied into a list, which is also what UserFilter takes in packet
        // display.
        ArrayList<Map.Entry<Long, CConfUserInfo>> list = new ArrayList<Map.Entry<Long, CConfUserInfo>>(this.mPresenter.getAttendeeList().entrySet());

        if (!this.mPresenter.isPacketDisplay()) {
            ArrayList<CConfUserPreviewInfo> otherAttendeeList = new ArrayList<CConfUserPreviewInfo>();

            for (Map.Entry<Long, CConfUserInfo> entry : list) {
                CConfUserInfo user = entry.getValue();

                if (user == null) {
                    continue;
                }

                boolean isAllowShareVideo = this.mPresenter.isAllowShareVideo();
                boolean isConferenceRoomMonitor = this.mPresenter.isConferenceRoomMonitor();
                boolean isValid = isCanAddToUnDisplayList(user, isAllowShareVideo, isConferenceRoomMonitor, this.mPresenter.getUserInfo(this.mPresenter.getLocalUserID()));

                // Each share of an eligible user becomes its own hidden entry, keyed by user ID
                // and preview type (2 desktop, 1 camera, 5 media), unless that entry is already
                // shown or listed.
                if (isValid) {
                    if (user.isDesktopShare()) {
                        CConfUserPreviewInfo previewInfo = new CConfUserPreviewInfo(user.getUserID(), 2L);
                        if (!verifyShowList.contains(previewInfo)) {
                            if (!showKeyList.contains(previewInfo)) {
                                showKeyList.add(previewInfo);
                            }
                        }
                    }
                    if (user.isVideoShare()) {
                        CConfUserPreviewInfo previewInfo = new CConfUserPreviewInfo(user.getUserID(), 1L);
                        if (!verifyShowList.contains(previewInfo)) {
                            if (!showKeyList.contains(previewInfo)) {
                                showKeyList.add(previewInfo);
                            }
                        }
                    }
                    if (user.isMediaShare()) {
                        CConfUserPreviewInfo previewInfo = new CConfUserPreviewInfo(user.getUserID(), 5L);
                        if (!verifyShowList.contains(previewInfo)) {
                            if (!showKeyList.contains(previewInfo)) {
                                showKeyList.add(previewInfo);
                            }
                        }
                    }
                } else {

                    // An ineligible user is skipped entirely if any of its shares is already shown
                    // or hidden. Otherwise it enters the other list once, keyed by the last share
                    // checked: a user sharing desktop and camera ends with type 1, and a user with
                    // no share gets type 0.
                    CConfUserPreviewInfo previewInfo = null;
                    if (user.isDesktopShare()) {
                        previewInfo = new CConfUserPreviewInfo(user.getUserID(), 2L);
                        if (verifyShowList.contains(previewInfo)) {
                            continue;
                        }

                        if (showKeyList.contains(previewInfo)) {
                            continue;
                        }
                    }

                    if (user.isVideoShare()) {
                        previewInfo = new CConfUserPreviewInfo(user.getUserID(), 1L);
                        if (verifyShowList.contains(previewInfo)) {
                            continue;
                        }

                        if (showKeyList.contains(previewInfo)) {
                            continue;
                        }
                    }

                    if (user.isMediaShare()) {
                        previewInfo = new CConfUserPreviewInfo(user.getUserID(), 5L);
                        if (verifyShowList.contains(previewInfo)) {
                            continue;
                        }

                        if (showKeyList.contains(previewInfo)) {
                            continue;
                        }
                    }
                    if (previewInfo != null) {
                        if (!otherAttendeeList.contains(previewInfo)) {
                            otherAttendeeList.add(previewInfo);
                        }
                    } else {
                        previewInfo = new CConfUserPreviewInfo(user.getUserID(), 0L);
                        if (!otherAttendeeList.contains(previewInfo)) {
                            otherAttendeeList.add(previewInfo);
                        }
                    }
                }
            }

            // Both lists are sorted by the presenter before they are stored, so row order follows
            // its rules rather than map order.
            this.mPresenter.sortOtherAttendeeList(otherAttendeeList);

            this.mPresenter.sortUnShowList(showKeyList);
            this.attendees.put(1, showKeyList);
            this.attendees.put(2, otherAttendeeList);

        } else {
            CConfUserInfo self = this.mPresenter.getUserInfo(this.mPresenter.getLocalUserID());

            // In packet display the filter chooses the hidden list against the shown previews. Its
            // entries are merged after the kept manual entries, and duplicates are skipped.
            UserFilter userFilter = UserFilter.getInstance();
            ArrayList<CConfUserPreviewInfo> localShowKeyList = userFilter.getUnShowUser(list, self, this.mPresenter.isAllowShareVideo(), this.mPresenter.isConferenceRoomMonitor(), verifyShowList);
            if (localShowKeyList != null) {
                for (CConfUserPreviewInfo showKey : localShowKeyList) {
                    if (!showKeyList.contains(showKey)) {
                        showKeyList.add(showKey);
                    }
                }
                this.mPresenter.sortUnShowList(showKeyList);

                this.attendees.put(1, showKeyList);
            }
        }

        this.attendees.put(0, verifyShowList);
    }

    /**
     * Fills the other-attendee group. Users from the presenter's first group come first when
     * isCanAddOthersList accepts them. If all attendees are to be shown, the rest follow, either
     * as a flat list from attendees key 2 or, in packet display, as per-character sub-groups.
     * Items always join the group's children, but enter the flat rows only when their groups are
     * expanded according to expandList.
     */
    private void getOtherAttendeeItem(ArrayList<ItemEntity> lists, OtherAttendeeGroup otherAttendeeGroup) {
        ArrayList<Long> firstGroupList = this.mPresenter.getFirstGroupList();

        // IDs that are not above zero, and users the presenter no longer knows, are skipped.
        for (long userID : firstGroupList) {
            if (userID > 0) {
                CConfUserInfo user = this.mPresenter.getUserInfo(userID);
                if (user == null) {
                    continue;
                }

                StringBuilder identity = CommonUtil.getUserIdentity(getActivity(), user, mPresenter.getLocalUserID(), null);
                OtherAttendeeItem item = new OtherAttendeeItem(user.getUserName(), user.getUserID(),
                        identity.toString(), user.getUserClientType(), user.getUserType(), user.getAudioStatus());
                // First-group users still pass through isCanAddOthersList, so a user whose preview
                // sits in the shown or hidden group is not listed here again.
                boolean add = isCanAddOthersList(user);
                if (add) {
                    otherAttendeeGroup.addSubItem(item);
                    if (expandList.contains(otherAttendeeGroup.getID())) {
                        otherAttendeeGroup.setExpanded(true);
                        lists.add(item);
                    }
                }
            }
        }

        if (this.mPresenter.isShowAllAttendee()) {
            if (!this.mPresenter.isPacketDisplay()) {

                ArrayList<CConfUserPreviewInfo> list = this.attendees.get(2);

                if (list != null) {
                    for (CConfUserPreviewInfo keyInfo : list) {
                        if (keyInfo == null) {
                            continue;
                        }

                        CConfUserInfo user = this.mPresenter.getUserInfo(keyInfo.getUserID());

                        if (user == null) {
                            continue;
                        }

                        // First-group members were handled above and are skipped here so nobody is
                        // listed twice.
                        boolean same_group = firstGroupList.contains(user.getUserID());

                        if (same_group) {
                            continue;
                        }

                        StringBuilder identity = CommonUtil.getUserIdentity(getActivity(), user, mPresenter.getLocalUserID(), null);

                        OtherAttendeeItem item = new OtherAttendeeItem(user.getUserName(), user.getUserID(),
                                identity.toString(), user.getUserClientType(), user.getUserType(), user.getAudioStatus());

                        otherAttendeeGroup.addSubItem(item);
                        if (expandList.contains(otherAttendeeGroup.getID())) {
                            otherAttendeeGroup.setExpanded(true);
                            lists.add(item);
                        }
                    }
                }
            } else {
                Character[] characterItems = this.mPresenter.getGroupList();

                if ((characterItems != null) && (characterItems.length > 0)) {
                    for (Character key : characterItems) {
                        // Each character becomes a sub-group whose ID is stringToAscii of the
                        // uppercased character, so its expandList entry keeps matching across
                        // rebuilds. Its members sit one level deeper for indentation.
                        CharacterItem item = new CharacterItem(String.valueOf(key).toUpperCase(), this.mPresenter.stringToAscii(String.valueOf(key).toUpperCase()));
                        SparseArray<Long> sparseArr = this.mPresenter.getConferenceUserSubGroup(key);
                        if (sparseArr != null) {
                            for (int i = 0; i < sparseArr.size(); i++) {
                                long userID = sparseArr.valueAt(i);
                                if (userID > 0) {
                                    CConfUserInfo user = this.mPresenter.getUserInfo(userID);
                                    if (user == null) {
                                        continue;
                                    }

                                    StringBuilder identity = CommonUtil.getUserIdentity(getActivity(), user, mPresenter.getLocalUserID(), null);

                                    OtherAttendeeItem otherAttendee = new OtherAttendeeItem(user.getUserName(), user.getUserID(),
                                            identity.toString(), user.getUserClientType(), user.getUserType(), user.getAudioStatus());
                                    boolean add = isCanAddOthersList(user);

                                    if (add && !firstGroupList.contains(userID)) {
                                        otherAttendee.setLevel(item.getLevel() + 1);
                                        if (!item.contains(otherAttendee)) {
                                            item.addSubItem(otherAttendee);
                                        }
                                    }
                                }
                            }

                            // Empty sub-groups are dropped. A sub-group header is listed only when
                            // the parent group is open, and its members only when both the parent
                            // and the sub-group are open.
                            if (item.hasSubItem()) {
                                otherAttendeeGroup.addSubItem(item);
                                if (expandList.contains(otherAttendeeGroup.getID()) && (!otherAttendeeGroup.isExpanded())) {
                                    otherAttendeeGroup.setExpanded(true);
                                }
                                if (otherAttendeeGroup.isExpanded()) {
                                    lists.add(item);
                                }
                                if (expandList.contains(item.getID())) {
                                    item.setExpanded(true);
                                    for (ItemEntity data : item.getSubItems()) {
                                        // Avoids adding a row that is already in the flat list,
                                        // or one whose parent group is collapsed.
                                        if (otherAttendeeGroup.isExpanded() && !lists.contains(data)) {
                                            lists.add(data);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Decides whether a user belongs under other attendees. A user eligible for the hidden list is
     * rejected, since its shares appear in the shown or hidden group. Any other user, whether not
     * sharing a camera or sharing one it may not show, is accepted unless its camera preview is
     * already shown.
     */
    private boolean isCanAddOthersList(CConfUserInfo user) {
        if (user == null) {
            return false;
        }

        if (!user.isVideoShare()) {
            if (!isExitShareVideoMediaAtShowGroup(user.getUserID())) {
                return true;
            }

            return false;
        }

        boolean isAllowShareVideo = this.mPresenter.isAllowShareVideo();
        boolean isConferenceRoomMonitor = this.mPresenter.isConferenceRoomMonitor();

        boolean add = isCanAddToUnDisplayList(user, isAllowShareVideo, isConferenceRoomMonitor, this.mPresenter.getUserInfo(this.mPresenter.getLocalUserID()));

        if (!add) {
            if (!isExitShareVideoMediaAtShowGroup(user.getUserID())) {
                return true;
            }

            return false;
        }

        return false;
    }

    /**
     * Checks only the user's camera preview (type 1) against attendees key 0; a desktop or media
     * preview there does not count.
     */
    private boolean isExitShareVideoMediaAtShowGroup(long userID) {
        boolean rc = false;

        ArrayList<CConfUserPreviewInfo> list = this.attendees.get(0);
        if (list != null) {
            CConfUserPreviewInfo previewInfo = new CConfUserPreviewInfo(userID, 1L);
            rc = list.contains(previewInfo);
        }
        return rc;
    }

    /**
     * Decides whether a user's shares may be offered for display. A null user or unknown local
     * user gives false. In large meetings, a plain local attendee sees no common-role user other
     * than its own clients. A user with no share never qualifies. Any share qualifies when sharing
     * video is allowed and the room is not monitored; otherwise only the local user, the main
     * speaker or the host qualifies.
     */
    private boolean isCanAddToUnDisplayList(CConfUserInfo user, boolean isAllowShareVideo,
                                            boolean isConferenceRoomMonitor, CConfUserInfo localUser) {
        if ((user == null) || (localUser == null)) {
            return false;
        }

        //在大型会议中自己是普通与会者时，不显示给我非自己视频的路数
        if (mPresenter.isLargeMeeting() && mPresenter.getSelfAttendee() && CConfUserInfo.Role.isCommon(user.getUserRole())
                && !mPresenter.isSelfMultiClient(user.getUserID())) {
            return false;
        }

        boolean rc;
        if (user.isVideoShare() || user.isDesktopShare() || user.isMediaShare()) {
            if (isAllowShareVideo) {
                if (isConferenceRoomMonitor) {
                    if (localUser.getUserID() == user.getUserID() || user.isRoleMainSpeaker() || user.isRoleMaster()) {
                        rc = true;
                    } else {
                        rc = false;
                    }
                } else {
                    rc = true;
                }
            } else {
                if (localUser.getUserID() == user.getUserID() || user.isRoleMainSpeaker() || user.isRoleMaster()) {
                    rc = true;
                } else {
                    rc = false;
                }
            }
        } else {
            rc = false;
        }

        return rc;
    }

    /**
     * Writes a diagnostic dump to the log. It covers every cached attendee with its status fields,
     * the cached box layout with each preview, and the adapter's top-level groups with ID -1 and
     * -2 together with their children.
     */
    private void printAttendees() {
        HashMap<Long, CConfUserInfo> attendees = this.mPresenter.getAttendeeList();
        if (attendees != null) {
            Iterator<Map.Entry<Long, CConfUserInfo>> itAttendee = attendees.entrySet().iterator();
            StringBuffer msg = new StringBuffer();
            while (itAttendee.hasNext()) {
                Map.Entry<Long, CConfUserInfo> entry = itAttendee.next();
                CConfUserInfo user = entry.getValue();
                msg.append("{userID:");
                msg.append(user.getUserID());
                msg.append(",name:");
                msg.append(user.getUserName());
                msg.append(",audioStatus:");
                msg.append(user.getAudioStatus());
                msg.append(",videoShare:");
                msg.append(user.isVideoShare());
                msg.append(",desktopShare:");
                msg.append(user.isDesktopShare());
                msg.append(",role:");
                msg.append(user.getUserRole());
                msg.append(",mediaShareStatus:");
                msg.append(user.getMediaShareStatus());
                msg.append(",userType:");
                msg.append(user.getUserType());
                msg.append(",clientType:");
                msg.append(user.getUserClientType());
                msg.append(",index:");
                msg.append(user.getIndex());
                msg.append("}\n");
            }

            CLogCatAdapter.info(TAG, "cache attendee all list:" + msg.toString());
        }

        CBoxPreviewInfo previewInfo = this.mPresenter.previewInfo();
        if (previewInfo != null) {
            StringBuffer showUserMsg = new StringBuffer();
            showUserMsg.append("{{cache preview type:");
            showUserMsg.append(previewInfo.getPreviewLayoutType());
            showUserMsg.append("}");
            ArrayList<CConfUserPreviewInfo> showAttendees = previewInfo.getPreviewInfoList();
            for (CConfUserPreviewInfo userPreviewInfo : showAttendees) {
                showUserMsg.append("{userID:").append(userPreviewInfo.getUserID()).append(",previewType:")
                        .append(userPreviewInfo.getPreviewType()).append("}");
            }

            showUserMsg.append("}\n");
            CLogCatAdapter.info(TAG, "cache previewInfo list:" + showUserMsg.toString());
        }

        if (this.mAdapter == null) {
            return;
        }

        List entities = this.mAdapter.getData();

        if (entities != null) {
            StringBuffer userGroup = new StringBuffer();
            userGroup.append("{");

            for (ItemEntity group : (List<ItemEntity>) entities) {
                if (group == null) {
                    continue;
                }

                if (group.getLevel() != 0) {
                    continue;
                }
                // show group
                if (-1L == group.getID()) {
                    if (group.hasSubItem()) {
                        for (ItemEntity item : group.getSubItems()) {
                            userGroup.append("{userID:").append(item.getID()).append(",previewType:")
                                    .append(item.getTitle()).append("}");
                        }
                    } else {
                        userGroup.append("{").append("show list size 0");
                    }

                    userGroup.append("}\n");
                    CLogCatAdapter.info(TAG, "activity show group list:" + userGroup.toString());
                } else if (-2L == group.getID()) {
                    if (group.hasSubItem()) {
                        for (ItemEntity item : group.getSubItems()) {
                            userGroup.append("{userID:").append(item.getID()).append(",previewType:")
                                    .append(item.getTitle()).append("}");
                        }
                    } else {
                        userGroup.append("{").append("unshow list size 0");
                    }

                    userGroup.append("}\n");

                    CLogCatAdapter.info(TAG, "activity unshow group list:" + userGroup.toString());
                }
            }
        }
    }

    /**
     * Only the host sees mute-all and sync, but the mute-all look is refreshed from the room state
     * for every role.
     */
    private void updateButtonState(boolean isMaster) {
        if (!isMaster) {
            this.mBtnAllMute.setVisibility(View.GONE);
            this.mBtnConfSynchronization.setVisibility(View.GONE);
        } else {
            this.mBtnAllMute.setVisibility(View.VISIBLE);
            this.mBtnConfSynchronization.setVisibility(View.VISIBLE);
        }

        this.setAllMuteState(this.mPresenter.isConferenceRoomMute());
    }

    /**
     * When the room is muted, the button offers unmute in the selected colour. Bounds are set
     * first because setCompoundDrawables, unlike the intrinsic-bounds variant, draws nothing
     * without them.
     */
    private void setAllMuteState(boolean isAllMute) {
        CLogCatAdapter.debug(TAG, "isAllMute=" + isAllMute);
        Drawable drawable;
        if (isAllMute) {
            drawable = ContextCompat.getDrawable(getActivity(), R.drawable.gsdk_control_all_mute);
            this.mBtnAllMute.setText(R.string.gsdk_control_all_unmute);
            this.mBtnAllMute.setTextColor(ContextCompat.getColorStateList(getActivity(), R.color.gsdk_control_button_selected));
        } else {
            drawable = ContextCompat.getDrawable(getActivity(), R.drawable.gsdk_control_all_unmute);
            this.mBtnAllMute.setText(R.string.gsdk_control_all_mute);
            this.mBtnAllMute.setTextColor(ContextCompat.getColorStateList(getActivity(), R.color.gsdk_control_color_input_hint));
        }

        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            this.mBtnAllMute.setCompoundDrawables(null, drawable, null, null);
        }
    }

    /**
     * Same pattern as setAllMuteState: a synced room gets the sync icon and the selected colour,
     * and an unsynced room gets the other icon and the hint colour.
     */
    private void updateSynchronizationState(boolean isSync) {
        Drawable drawable;
        if (isSync) {
            drawable = ContextCompat.getDrawable(getActivity(), R.drawable.gsdk_control_synchronization);

            this.mBtnConfSynchronization.setTextColor(ContextCompat.getColorStateList(getActivity(), R.color.gsdk_control_button_selected));
        } else {
            drawable = ContextCompat.getDrawable(getActivity(), R.drawable.gsdk_control_asynchrony);
            this.mBtnConfSynchronization.setTextColor(ContextCompat.getColorStateList(getActivity(), R.color.gsdk_control_color_input_hint));
        }

        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            this.mBtnConfSynchronization.setCompoundDrawables(null, drawable, null, null);
        }
    }

    /**
     * Shows or hides one preview in the working layout and rebuilds the list on success. Showing
     * fails once 4 previews are shown, and hiding fails when only 1 remains; each failure has its
     * own prompt.
     */
    private void adjustShowState(CConfUserPreviewInfo previewInfo, boolean show) {
        if (null != previewInfo) {
            if (show) {
                boolean rc = updateShowState(previewInfo, 1);
                if (rc) {
                    refreshManualAdjust();
                } else {
                    CLogCatAdapter.info(TAG, "video show max 4");
                    PromptUtil.prompt(getActivity(), QSRemoteControllerSDK.getContext().getString(R.string.gsdk_control_more_than_maximum_display),
                            -2, null);
                }
            } else {
                boolean rc = updateShowState(previewInfo, 0);
                if (rc) {
                    refreshManualAdjust();
                } else {
                    CLogCatAdapter.info(TAG, "video show min 1");
                    PromptUtil.prompt(getActivity(), QSRemoteControllerSDK.getContext().getString(R.string.gsdk_control_hide_only_video_prompt),
                            Integer.MAX_VALUE, null);
                }
            }
        }
    }

    /**
     * Moves a preview between the shown lists (attendees key 0 and mCurrentPreviewInfo) and the
     * hidden list (key 1). State 0 hides and state 1 shows; any other state changes nothing and
     * returns true. Hiding refuses when 1 or fewer previews remain, and showing refuses at 4 or
     * more.
     */
    public boolean updateShowState(CConfUserPreviewInfo mPreviewInfo, int state) {
        if (0 == state) {
            if (this.mCurrentPreviewInfo.getPreviewInfoList().size() <= 1) {
                return false;
            }

            ArrayList<CConfUserPreviewInfo> list = this.attendees.get(1);
            if (list != null) {
                // The hidden entry is put at the front and then re-sorted by the presenter, so its
                // final position follows the presenter's order.
                list.add(0, new CConfUserPreviewInfo(mPreviewInfo.getUserID(), mPreviewInfo.getPreviewType()));
                this.mPresenter.sortUnShowList(list);
            }

            ArrayList<CConfUserPreviewInfo> attendeeList = this.attendees.get(state);
            if ((attendeeList != null) && attendeeList.contains(mPreviewInfo)) {
                attendeeList.remove(mPreviewInfo);
            }

            this.mCurrentPreviewInfo.getPreviewInfoList().remove(mPreviewInfo);
        } else if (1 == state) {
            if (this.mCurrentPreviewInfo.getPreviewInfoList().size() >= 4) {
                return false;
            }
            CConfUserPreviewInfo previewInfo = new CConfUserPreviewInfo(mPreviewInfo.getUserID(), mPreviewInfo.getPreviewType());
            ArrayList<CConfUserPreviewInfo> list = this.attendees.get(0);
            // A newly shown preview goes right after the last main speaker. Without one, it goes
            // at index 1 in full screen, keeping the big preview first, or at 0 otherwise. For
            // example, [S, B, C] with S the main speaker becomes [S, new, B, C]; when the index is
            // past the end, the preview is appended.
            int addIndex = isFullScreen() ? 1 : 0;
            for (int i = list.size() - 1; i >= 0; --i) {
                CConfUserPreviewInfo userPreviewInfo = list.get(i);
                CConfUserInfo user = this.mPresenter.getUserInfo(userPreviewInfo.getUserID());
                if ((user != null) && user.isRoleMainSpeaker()) {
                    addIndex = i + 1;
                    break;
                }
            }
            CLogCatAdapter.info(TAG, "addIndex = " + addIndex);
            // Both lists get the same index so their order stays in step.
            if (addIndex < list.size()) {
                list.add(addIndex, previewInfo);
                this.mCurrentPreviewInfo.getPreviewInfoList().add(addIndex, previewInfo);
            } else {
                list.add(previewInfo);
                this.mCurrentPreviewInfo.getPreviewInfoList().add(previewInfo);
            }

            ArrayList<CConfUserPreviewInfo> attendeeList = this.attendees.get(state);
            if ((attendeeList != null) && attendeeList.contains(mPreviewInfo)) {
                attendeeList.remove(mPreviewInfo);
            }
        }

        return true;
    }

    /**
     * Slides a view from its place down by its own height over 500 ms; it is used when the publish
     * bar hides.
     */
    public static TranslateAnimation moveToViewBottom() {
        TranslateAnimation mHiddenAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f);// x、y方向的起止偏移，相对自身尺寸
        mHiddenAction.setDuration(500);
        return mHiddenAction;
    }

    /**
     * Reverse of moveToViewBottom: the view slides up from one own height below into place over
     * 500 ms, used when the publish bar appears.
     */
    public static TranslateAnimation moveToViewLocation() {
        TranslateAnimation mHiddenAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);// x、y方向的起止偏移，相对自身尺寸
        mHiddenAction.setDuration(500);
        return mHiddenAction;
    }

    /**
     * Only leaves full screen; in the balanced layout it does nothing. The publish bar then
     * appears if the working layout now differs from the published one.
     */
    private void switchBalanceShowMode() {
        if (mCurrentPreviewInfo.getPreviewLayoutType() == 0L) {
            mCurrentPreviewInfo.setPreviewLayoutType(1L);
            refreshManualAdjust();
            refreshPublishArea();
        }
    }

    /**
     * Looks up the user's preview through the presenter and then behaves like the overload taking
     * a preview.
     */
    private void switchShowMode(long userID) {
        CConfUserPreviewInfo previewInfo = this.mPresenter.getPreviewInfo(userID);
        if ((previewInfo != null) && switchToBigShow(previewInfo)) {
            refreshManualAdjust();
            refreshPublishArea();
        }
    }

    private void switchShowMode(CConfUserPreviewInfo previewInfo) {
        if (previewInfo == null) {
            return;
        }

        boolean rc = switchToBigShow(previewInfo);
        if (rc) {
            refreshManualAdjust();
            refreshPublishArea();
        }
    }

    /**
     * Toggles zoom. In the balanced layout (1), zooming any shown preview switches to full screen
     * (0). In full screen, zooming the preview already at index 0 returns to balanced. A preview
     * not at index 0 is swapped to the front of both lists: [A, B, C] balanced, zoom B gives
     * layout 0 and [B, A, C]. Returns false when the preview is not shown.
     */
    private boolean switchToBigShow(CConfUserPreviewInfo previewInfo) {
        int index = this.mCurrentPreviewInfo.getPreviewInfoList().indexOf(previewInfo);

        if ((index != -1) && (previewInfo != null)) {
            if (mCurrentPreviewInfo.getPreviewLayoutType() == 1L) {
                mCurrentPreviewInfo.setPreviewLayoutType(0L);
            } else {
                if (index == 0) {
                    mCurrentPreviewInfo.setPreviewLayoutType(1L);
                }
            }

            if (index != 0) {
                Collections.swap(mCurrentPreviewInfo.getPreviewInfoList(), 0, index);

                ArrayList<CConfUserPreviewInfo> list = this.attendees.get(0);
                if (list != null) {
                    int offset = list.indexOf(previewInfo);

                    if ((offset == 0) || (offset == -1)) {
                        return false;
                    }

                    Collections.swap(list, 0, offset);
                }
            }

            return true;
        }

        return false;
    }

    /**
     * True only when both snapshots exist and are not equal, which marks an unpublished edit.
     */
    private boolean isAdjustVideoShow() {
        if ((this.mCurrentPreviewInfo != null) && (this.mOldPreviewInfo != null)) {
            if (this.mCurrentPreviewInfo.equals(this.mOldPreviewInfo)) {
                return false;
            }

            return true;
        }

        return false;
    }

    /**
     * Hides the publish bar with a slide-down, shows the base buttons again and anchors the list
     * above them. The ABOVE rule is reset with 0 before the new anchor is set.
     */
    private void hiddenPublishArea() {
        if ((mPublishArea != null) && mPublishArea.isShown()) {
            mPublishArea.setVisibility(View.GONE);

            mPublishArea.clearAnimation();
            mPublishArea.setAnimation(moveToViewBottom());

            mBaseArea.setVisibility(View.VISIBLE);

            mPublishArea.setClickable(false);

            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mListBase.getLayoutParams();
            lp.addRule(RelativeLayout.ABOVE, 0);
            lp.addRule(RelativeLayout.ABOVE, mBaseArea.getId());
            mListBase.setLayoutParams(lp);
        }
    }

    /**
     * Reverse of hiddenPublishArea. The publish label is refreshed first because its wording
     * depends on whether the room is synced.
     */
    private void showPublishArea() {
        if ((mPublishArea != null) && (mPublishArea.getVisibility() == View.GONE)) {
            updatePublishButtonTipsText();
            mBaseArea.setVisibility(View.GONE);
            mPublishArea.setVisibility(View.VISIBLE);

            mPublishArea.clearAnimation();
            mPublishArea.setAnimation(moveToViewLocation());

            mPublishArea.setClickable(true);

            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mListBase.getLayoutParams();
            lp.addRule(RelativeLayout.ABOVE, 0);
            lp.addRule(RelativeLayout.ABOVE, mPublishArea.getId());
            mListBase.setLayoutParams(lp);
        }
    }

    /**
     * Shows the publish bar exactly when the working layout differs from the published one.
     */
    private void refreshPublishArea() {
        if (!isAdjustVideoShow()) {
            hiddenPublishArea();
        } else {
            showPublishArea();
        }
    }

    /**
     * Takes a fresh snapshot of the box layout from the presenter only while no edit is pending,
     * so incoming updates do not wipe an unpublished edit. The working copy and the published copy
     * are separate clones.
     */
    private void initPreviewInfo() {
        if (!isAdjustVideoShow()) {
            try {
                mCurrentPreviewInfo = (CBoxPreviewInfo) this.mPresenter.previewInfo().clone();
                if (mCurrentPreviewInfo != null) {
                    mOldPreviewInfo = (CBoxPreviewInfo) mCurrentPreviewInfo.clone();
                }
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 生成各人员信息
     */
    private ArrayList<ItemEntity> generateAdjustData() {
        // Rows come out in this order: the shown group, always expanded, with its previews or a
        // Long.MIN_VALUE placeholder. Next is the hidden group, whose previews or Long.MAX_VALUE
        // placeholder are listed only when it is expanded, then the other-attendee group from
        // getOtherAttendeeItem. Children are always attached to their group, so counts show even
        // when a group is collapsed.
        ArrayList<ItemEntity> lists = new ArrayList<>();
        ShowGroup showgroup = new ShowGroup(groupTypes[0]);
        showgroup.setExpanded(true);
        lists.add(0, showgroup);
        UnShowGroup unShowGroup = new UnShowGroup(groupTypes[1]);
        OtherAttendeeGroup otherAttendeeGroup = new OtherAttendeeGroup(groupTypes[2]);

        ArrayList<CConfUserPreviewInfo> list = this.attendees.get(0);

        if (list != null) {
            for (CConfUserPreviewInfo keyInfo : list) {
                if (keyInfo == null) {
                    continue;
                }

                CConfUserInfo user = this.mPresenter.getUserInfo(keyInfo.getUserID());

                if (user == null) {
                    continue;
                }

                String userTitle = user.getUserName();
                StringBuilder identity = CommonUtil.getUserIdentity(getActivity(), user, this.mPresenter.getLocalUserID(), null);

                // Desktop shares show a share label as identity, and media shares use the media
                // name as title, so one user may appear in several rows that differ by preview
                // type.
                if (keyInfo.getPreviewType() == 2L) {
                    identity = new StringBuilder(String.format(LocaleUtils.getUserLocale(getActivity()), getString(R.string.gsdk_control_share_desktop), ""));
                } else if (keyInfo.getPreviewType() == 5L) {
                    identity = new StringBuilder("");
                    userTitle = user.getMediaName();
                }

                ShowLayoutItem item = new ShowLayoutItem(userTitle, user.getUserID(), identity.toString(), user.getUserClientType(), keyInfo.getPreviewType(), mPresenter.canAdjustDisplayLayout());

                // A shown entry already in the group is not added again.
                if (showgroup.getSubItems() == null) {
                    showgroup.addSubItem(item);
                    lists.add(item);
                } else {
                    if (!showgroup.getSubItems().contains(item)) {
                        showgroup.addSubItem(item);
                        lists.add(item);
                    }
                }
            }
        }

        if (!showgroup.hasSubItem()) {
            String title;
            // The empty-group message depends on packet display: a "please wait" text there, an
            // invitation to show a room otherwise.
            if ((this.mPresenter != null) && this.mPresenter.isPacketDisplay()) {
                title = getString(R.string.gsdk_control_no_share_please_wait);
            } else {
                title = getString(R.string.gsdk_control_want_show_the_meeting_room);
            }
            // Long.MIN_VALUE marks this placeholder so click handling and binding can tell it
            // apart from a user row.
            ShowLayoutItem item = new ShowLayoutItem(title, Long.MIN_VALUE, "", 0, 0, true);
            showgroup.addSubItem(item);
            lists.add(item);
        }

        lists.add(unShowGroup);

        list = this.attendees.get(1);
        if (list != null) {
            for (CConfUserPreviewInfo keyInfo : list) {
                if (keyInfo == null) {
                    continue;
                }

                CConfUserInfo user = this.mPresenter.getUserInfo(keyInfo.getUserID());

                if (user == null) {
                    continue;
                }

                StringBuilder identity = CommonUtil.getUserIdentity(getActivity(), user, this.mPresenter.getLocalUserID(), null);
                String userTitle = user.getUserName();
                if (keyInfo.getPreviewType() == 2L) {
                    identity = new StringBuilder(String.format(LocaleUtils.getUserLocale(getActivity()), getString(R.string.gsdk_control_share_desktop), ""));
                } else if (keyInfo.getPreviewType() == 5L) {
                    identity = new StringBuilder("");
                    userTitle = user.getMediaName();
                }

                UnShowLayoutItem item = new UnShowLayoutItem(userTitle, user.getUserID(), identity.toString(), user.getAudioStatus(), user.getUserClientType(), keyInfo.getPreviewType(), mPresenter.canAdjustDisplayLayout());
                unShowGroup.addSubItem(item);
                // Hidden rows enter the flat list only if the user expanded that group earlier;
                // they are attached to the group either way.
                if (expandList.contains(unShowGroup.getID())) {
                    unShowGroup.setExpanded(true);
                    lists.add(item);
                }
            }
        }

        if (!unShowGroup.hasSubItem()) {
            String title;
            if ((this.mPresenter != null) && this.mPresenter.isPacketDisplay()) {
                title = getString(R.string.gsdk_control_no_more_conference_rooms);
            } else {
                title = getString(R.string.gsdk_control_no_more_conference_rooms);
            }

            // Long.MAX_VALUE marks the hidden group's placeholder, which binding and onItemClick
            // treat as a message rather than a user.
            UnShowLayoutItem item = new UnShowLayoutItem(title, Long.MAX_VALUE, "", 0, 0, 0, true);
            unShowGroup.addSubItem(item);
            if (expandList.contains(unShowGroup.getID())) {
                unShowGroup.setExpanded(true);
                lists.add(item);
            }
        }

        lists.add(otherAttendeeGroup);
        getOtherAttendeeItem(lists, otherAttendeeGroup);

        return lists;
    }

    /**
     * Builds new rows and hands them, with the current rows, to GetDiffTask; the result returns
     * through mHandler to refreshRecyclerView. refreshManualAdjust below does the same after user
     * edits.
     */
    private void refreshAutoAdjust() {
        mNewDatas = new ArrayList<>();
        mNewDatas.addAll(generateAdjustData());
        GetDiffTask task = new GetDiffTask(getActivity(), mHandler, mNewDatas, mCurrentList);
        task.execute();
    }

    private void refreshManualAdjust() {
        mNewDatas = new ArrayList<>();
        mNewDatas.addAll(generateAdjustData());
        GetDiffTask task = new GetDiffTask(getActivity(), mHandler, mNewDatas, mCurrentList);
        task.execute();
    }

    /**
     * Refuses to publish an empty layout with a toast; otherwise it hides the bar and commits the
     * edit.
     */
    private void publishToTV() {
        if (!canAdjust()) {
            ToastUtils.showToast(getActivity(), QSRemoteControllerSDK.getContext().getString(R.string.gsdk_control_hide_only_video_prompt));
            return;
        }

        // 发送调整指令（发布）
        hiddenPublishArea();
        confirmAdjust();
    }

    /**
     * An edit can be published only while at least one preview remains in the working layout.
     */
    public boolean canAdjust() {
        if (mCurrentPreviewInfo.getPreviewInfoList().size() == 0) {
            return false;
        }
        return true;
    }

    /**
     * Discards the edit. The working layout is reset to clones of the published one, then
     * attendees is emptied and rebuilt from that restored layout before the rows are refreshed.
     */
    public void cancelAdjust() {
        // 清空集合list
        attendees.clear();
        mCurrentPreviewInfo.setPreviewLayoutType(mOldPreviewInfo.getPreviewLayoutType());
        mCurrentPreviewInfo.getPreviewInfoList().clear();
        printLog(mOldPreviewInfo.getPreviewInfoList(), "mOriginalShowList");
        for (CConfUserPreviewInfo userPreviewInfo : mOldPreviewInfo.getPreviewInfoList()) {
            if (userPreviewInfo != null) {
                try {
                    mCurrentPreviewInfo.addUserPreviewInfo((CConfUserPreviewInfo) userPreviewInfo.clone());
                } catch (CloneNotSupportedException e) {
                    CLogCatAdapter.error(TAG, e.toString());
                }
            }
        }
        printLog(mCurrentPreviewInfo.getPreviewInfoList(), "mCurrentShowList");
        initAttendees(); // 更新了attendees
        refreshManualAdjust();
    }

    /**
     * Makes the working layout the published one by copying clones into mOldPreviewInfo, so
     * isAdjustVideoShow turns false, and then sends the layout to the box.
     */
    public void confirmAdjust() {
        // 把mCurrentShowList赋值给mOriginalShowList；
        mOldPreviewInfo.setPreviewLayoutType(mCurrentPreviewInfo.getPreviewLayoutType());
        mOldPreviewInfo.getPreviewInfoList().clear();
        if (mCurrentPreviewInfo.getPreviewInfoList() != null) {
            for (CConfUserPreviewInfo userPreviewInfo : mCurrentPreviewInfo.getPreviewInfoList()) {
                try {
                    mOldPreviewInfo.addUserPreviewInfo((CConfUserPreviewInfo) userPreviewInfo.clone());
                } catch (CloneNotSupportedException e) {
                    CLogCatAdapter.error(TAG, e.toString());
                }
            }
        }
        printLog(mOldPreviewInfo.getPreviewInfoList(), "mOriginalShowList");
        sendAdjust();

    }

    /**
     * 发送调整后的画面布局
     */
    private void sendAdjust() {
        // The box's answer arrives later in adjustBoxPreviewInfoNotify.
        this.mPresenter.adjustBoxPreviewInfo(mCurrentPreviewInfo);
        printLog(mCurrentPreviewInfo.getPreviewInfoList(), "mCurrentShowList");

    }

    /**
     * Logs each preview's user ID with the user's name, or "unknow" when the user is not cached,
     * under the given tag.
     */
    private void printLog(ArrayList<CConfUserPreviewInfo> list, String tag) {
        CConfUserPreviewInfo userPreviewInfo;
        StringBuffer sb = new StringBuffer();
        if (list == null) {
            CLogCatAdapter.info(TAG, "list is null");
            return;
        }
        for (CConfUserPreviewInfo result : list) {
            if (result != null) {
                userPreviewInfo = new CConfUserPreviewInfo(result.getUserID(), result.getPreviewType());
                CConfUserInfo userInfo = mPresenter.getUserInfo(userPreviewInfo.getUserID());

                if (userInfo != null) {
                    sb.append(userPreviewInfo.getUserID()).append("(").append(userInfo.getUserName()).append("),");
                } else {
                    sb.append(userPreviewInfo.getUserID()).append("(unknow),");
                }
            }
            sb.append("\n");
        }
        CLogCatAdapter.info(tag, sb.toString());
    }

    @Override
    protected String getTitle() {
        return getString(R.string.gsdk_control_attende_list);
    }

    @Override
    protected void onLeftBackButtonClick() {
        getActivity().finish();
    }

    @Override
    protected void onBackKeyClick() {

    }

    @Override
    protected void onRightButtonClick() {
    }

    @Override
    protected int getMode() {
        return 2;
    }

    @Override
    protected TOOL_BAR_TYPE getToolBar() {
        return TOOL_BAR_TYPE.COMMON_TOOL_BAR;
    }

    /**
     * When the update concerns the local user, button visibility follows its new role; every
     * update then triggers a refresh.
     */
    @Override
    public void userInfoUpdate(CConfUserInfo userInfo) {
        if (mPresenter != null) {
            boolean isMaster = userInfo.getUserID() == mPresenter.getLocalUserID();
            if (isMaster) {
                updateButtonState(CConfUserInfo.Role.isMaster(userInfo.getUserRole()));
            }
        }

        refreshUI();
    }

    @Override
    public void showPreviewInfo() {
        refreshUI();
    }

    /**
     * Ignored while the publish progress dialog is showing, so no rebuild starts while a publish
     * is waiting for its answer.
     */
    @Override
    public void boxPreviewInfoNotify(CBoxPreviewInfo boxPreviewInfo) {

        if ((progressDialog != null) && progressDialog.isShowing()) {
            return;
        }
        refreshUI();
    }

    /**
     * Forwards the disconnect to the host activity when it is a ParticipantListActivity.
     */
    @Override
    public void disconnected(long userId) {
        if (getActivity() instanceof ParticipantListActivity) {
            ((ParticipantListActivity) getActivity()).disconnected(userId);
        }
    }

    @Override
    public void reConnected() {
    }

    @Override
    public void controlKickout() {
        super.controlKickOut();
    }

    @Override
    public void boxQuitConference(CUserLoginJSON data) {
        gotoPtz();
    }

    /**
     * The new room state is stored after refreshUI is called; the row rebuild itself runs only
     * after the 500 ms delay.
     */
    @Override
    public void conferenceRoomInfo(CConfRoomInfo mCConfRoomInfo) {
        refreshUI();
        this.mCConfRoomInfo = mCConfRoomInfo;
    }

    @Override
    public void switchGroupShow() {
    }

    /**
     * Result 0 means the box accepted the layout, and any other value reports failure. The
     * progress dialog opened by the publish button closes either way.
     */
    @Override
    public void adjustBoxPreviewInfoNotify(long result) {
        stopProgressDialog();
        if (result == 0) {
            PromptUtil.prompt(getActivity(), QSRemoteControllerSDK.getContext().getString(R.string.gsdk_control_release_success),
                    Integer.MAX_VALUE, null);
        } else {
            PromptUtil.prompt(getActivity(), QSRemoteControllerSDK.getContext().getString(R.string.gsdk_control_release_failed),
                    Integer.MAX_VALUE, null);
        }
    }

    @Override
    public void enterConference(ArrayList<CConfUserInfo> userInfoList) {
        enterConferenceMessage(userInfoList);
        refreshUI();
    }

    @Override
    public void quitConference(String userName, long userID, boolean isOneSelf) {
        quitConferenceMessage(userName, isOneSelf);
        refreshUI();
    }

    @Override
    public SimpleDialogFragment.SimpleDialogListener getDialogListener() {
        return this.dialogListener;
    }

    /**
     * Acts only on confirmation and uses the flag to tell the kick-out dialog from the speaker
     * dialog. The user comes from mTargetUserId, and IDs that are not above zero are ignored.
     */
    private SimpleDialogFragment.SimpleDialogListener dialogListener = new SimpleDialogFragment.SimpleDialogListener() {
        @Override
        public void onNeutralButtonClicked(int flag) {
        }

        @Override
        public void onPositiveButtonClicked(int flag) {
            if (flag == REQUEST_KICK_OUT) {
                if (mTargetUserId > 0) {
                    mPresenter.kickOut(mTargetUserId);
                }
            } else if (flag == REQUEST_SET_SPEAKER) {
                if (mTargetUserId > 0) {
                    mPresenter.setUserSpeaker(mTargetUserId);
                }
            }
        }
    };
    /**
     * When the room is synced, the publish button offers to sync the layout to everyone; otherwise
     * it reads as a plain publish.
     */
    private void updatePublishButtonTipsText() {
        if (mPresenter != null) {
            if (mPresenter.isConferenceRoomSync()) {
                this.mPublish.setText(getActivity().getText(R.string.gsdk_control_synchronize_to_everyone));
            } else {
                this.mPublish.setText(getActivity().getText(R.string.gsdk_control_publish));
            }
        }
    }

    /**
     * Refreshes the snapshot and attendee lists at once but delays the row rebuild by 500 ms on
     * the SDK handler. Each call posts another copy of the runnable; onDestroyView removes any
     * copies still pending.
     */
    private void refreshUI() {
        initPreviewInfo();
        initAttendees();
        QSRemoteControllerSDK.getHandler().postDelayed(refreshListRunnable, 500);
    }

    /**
     * Kept in one field so that removeCallbacks in onDestroyView finds every posted copy.
     */
    final Runnable refreshListRunnable = new Runnable() {
        @Override
        public void run() {
            refreshAutoAdjust();
        }
    };

    /**
     * Applies the diff to the adapter, then makes mNewDatas the current rows, and afterwards
     * refreshes the publish bar and title. A null result leaves everything unchanged.
     */
    public void refreshRecyclerView(DiffUtil.DiffResult result) {
        if (result != null) {
            result.dispatchUpdatesTo(mAdapter);
            mCurrentList.clear();
            mCurrentList.addAll(mNewDatas);
            mAdapter.replaceData(mNewDatas);
            refreshPublishArea();
            refreshTitle();
        }
    }

    /**
     * Shows the pinned header with the title of the first visible row's parent when that parent is
     * group -1, -2 or -3. It stays hidden at position 0 and when the row has no such parent.
     */
    private void updateStickyBar() {

        ItemEntity item = (ItemEntity) mAdapter.getItem(mCurrentPosition);

        if (item == null) {
            mStickyBar.setVisibility(View.GONE);
            return;
        }

        int parentPosition = this.mAdapter.getParentPosition(item);
        if (parentPosition > -1) {
            ItemEntity parent = (ItemEntity) mAdapter.getItem(parentPosition);
            if ((parent != null)
                    && ((-1L == parent.getID()) || (-2L == parent.getID()) || (-3L == parent.getID()))) {
                mStickyText.setText(parent.getTitle());
                if (mCurrentPosition > 0) {
                    mStickyBar.setVisibility(View.VISIBLE);
                    return;
                }
            }
        }

        mStickyBar.setVisibility(View.GONE);
    }

    @Override
    public void audioDeviceChange(boolean state) {
        this.showAudioDeviceChangeTips(state);
    }

    @Override
    public void cameraDeviceChange(boolean state) {
        this.showCameraDeviceChangeTips(state);
    }

    /**
     * When monitoring changes and the local user is an attendee or speaker, a visible pending edit
     * is discarded by simulating the cancel button, which also rebuilds the list; otherwise the
     * list is refreshed.
     */
    @Override
    public void confMonitorTips(CConfRoomInfo mCConfRoomInfo) {
        super.confMonitorTips(mCConfRoomInfo);
        if (mCConfRoomInfo != null) {
            if (mCConfRoomInfo.isConfMonitorChanged()) {
                if (this.mPresenter != null) {
                    if (this.mPresenter.getSelfAttendee() || this.mPresenter.getSelfSpeaker()) {
                        if (isAdjustVideoShow()) {
                            if (mPublishArea != null && mPublishArea.isShown()) {
                                mCancelPublish.performClick();
                                return;
                            }
                        }
                        refreshUI();
                    }
                }
            }
        }

    }

    /**
     * Updates the sync button first. For attendees or speakers, a visible pending edit is
     * discarded as in confMonitorTips. For other roles, the publish label is updated because
     * syncing changes its wording. Unless an edit was discarded, the list is then refreshed.
     */
    @Override
    public void confSyncTips(CConfRoomInfo mCConfRoomInfo) {
        super.confSyncTips(mCConfRoomInfo);
        if (mCConfRoomInfo != null) {
            if (mCConfRoomInfo.isConfSyncChanged()) {
                updateSynchronizationState(mCConfRoomInfo.isConfSync());
                if (this.mPresenter.getSelfAttendee() || this.mPresenter.getSelfSpeaker()) {
                    if (isAdjustVideoShow()) {
                        if (mPublishArea != null && mPublishArea.isShown()) {
                            mCancelPublish.performClick();
                            return;
                        }
                    }
                } else {
                    if (isAdjustVideoShow()) {
                        if (mPublishArea != null && mPublishArea.isShown()) {
                            updatePublishButtonTipsText();
                        }
                    }
                }
                refreshUI();
            }
        }
    }

}
