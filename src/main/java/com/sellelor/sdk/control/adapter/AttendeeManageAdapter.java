/*
 * Backs an expandable attendee list for a conference-control screen and switches between two
 * layouts depending on the presenter's isPacketDisplay flag. In the grouped (packet) layout, group
 * 0 holds the prioritised users (local user, master, main speaker and the multi-speaker companions
 * of each), and each later group is one index character from the presenter, with rows resolved on
 * demand. In the flat layout a single group is built once into the attendees map by initData.
 * Child rows share one holder field that the toolbar and click-binding helpers read, so they must
 * run inside getChildView after that field is set. Tapping a row toggles a single expanded toolbar
 * tracked in expandList, and button clicks are forwarded to an AttendeeManageListener.
 */
package com.sellelor.sdk.control.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.FenteFen.QSShareDefinition.ShareRemoteController.CConfUserInfo;
import com.ZalneTia.LogCatAdapter.CLogCatAdapter;
import com.sellelor.sdk.control.QSRemoteControllerSDK;
import com.sellelor.sdk.control.R;
import com.sellelor.sdk.control.bean.ConfManageUserInfo;
import com.sellelor.sdk.control.ptz.layoutAttendee.LayoutAdjustAttendeeManageContract;
import com.sellelor.sdk.control.util.CommonUtil;
import com.sellelor.sdk.control.util.LocaleUtils;
import com.sellelor.sdk.control.view.IconButton;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * 参会人管理适配器
 */
public class AttendeeManageAdapter extends BaseExpandableListAdapter {
    private static final String TAG = AttendeeManageAdapter.class.getSimpleName();

    /**
     * The one group label used in the flat layout, so the flat layout always has exactly one
     * group.
     */
    private String[] groupTypes = null;

    /**
     * Holder of the child row most recently bound in getChildView; updateExpandToolBar,
     * setOnClickListener and lvButtonListener all read it rather than taking a holder argument.
     */
    private MeetingManageItemHolder holder = null;
    private Context mContext = null;

    /**
     * Source of every user, role and grouping query; most methods call it without a null check.
     */
    private LayoutAdjustAttendeeManageContract.Presenter mPresenter;
    // 列表
    private WeakHashMap<Integer, ArrayList<ConfManageUserInfo>> attendees = new WeakHashMap<>();

    /**
     * Receiver of button clicks; clicks are dropped while it is null.
     */
    private AttendeeManageAdapter.AttendeeManageListener listener;

    // 展开工具条列表
    private List<ConfManageUserInfo> expandList;

    /**
     * attendees maps a group position to its rows and is filled only in the flat layout (key 0);
     * expandList holds at most one user, the row whose toolbar is open.
     */
    public AttendeeManageAdapter(Context context, LayoutAdjustAttendeeManageContract.Presenter presenter) {
        // The application context is kept instead of the caller's context, and it is used for
        // inflation, strings and animations.
        mContext = context.getApplicationContext();
        mPresenter = presenter;
        groupTypes = new String[]{mContext.getString(R.string.gsdk_control_attendee)};
        expandList = new ArrayList<>();
        // Needs the presenter, so a null presenter fails here.
        initData();
    }

    /**
     * 大型会议，设置组名
     */
    private String getBigConfGroupName(int groupPosition) {
        // Group 0 is labelled with the total attendee count, e.g. "Attendee (12)"; a later group N
        // uses index character N-1, upper-cased, plus its subgroup size, e.g. 'b' with 4 users
        // gives "B (4)". The name stays empty if there is no index.
        String grpName = "";
        try {
            if (groupPosition == 0) {
                long attendees = 0;
                if (mPresenter != null) {
                    attendees = mPresenter.getAttendees();
                }
                grpName = String.format(LocaleUtils.getUserLocale(QSRemoteControllerSDK.getContext()), "%s (%d)",
                        QSRemoteControllerSDK.getContext().getString(R.string.gsdk_control_attendee), attendees);
            } else {
                Character index[] = getGroupList();
                if (index == null || index.length == 0) {
                    return grpName;
                }

                if (groupPosition - 1 <= index.length) {
                    // The character is converted to a String and upper-cased before formatting.
                    String str = index[groupPosition - 1] + "";
                    grpName = str.toUpperCase();
                    SparseArray<Long> userIDArray = mPresenter.getConferenceUserSubGroup(index[groupPosition - 1]);
                    int group_size = 0;
                    if (userIDArray != null) {
                        group_size = userIDArray.size();
                    }

                    grpName = String.format(LocaleUtils.getUserLocale(QSRemoteControllerSDK.getContext()), "%s (%d)", grpName, group_size);
                    // An index entry containing "|" is shown under the "other" label, keeping the
                    // subgroup size.
                    if (grpName.contains("|")) {
                        grpName = String.format(LocaleUtils.getUserLocale(QSRemoteControllerSDK.getContext()), "%s (%d)", mContext.getString(R.string.gsdk_control_other),
                                userIDArray != null ? userIDArray.size() : 0);
                    }
                }
            }
        } catch (ArrayIndexOutOfBoundsException e) {
        }
        // An out-of-range index is swallowed, so the caller gets the name built so far, which may
        // be empty.
        return grpName;
    }

    /**
     * 大型会议，一级分组列表【主持人、发言人】
     */
    private ArrayList<Long> getFirstGroupList() {
        // Builds the ordered ID list for group 0: local user, then its multi-speaker companions,
        // then master and companions, then main speaker and companions. Each ID is added once, at
        // its first position, and IDs of zero or less are skipped.
        ArrayList<Long> list = new ArrayList<>();
        HashMap<Long, Long> mutliSpk;

        long localID = mPresenter.getLocalUserID();
        // The list is still empty here, so the contains check only matters for the later
        // additions.
        if (localID > 0 && !list.contains(localID)) {
            list.add(localID);
        }
        if (mPresenter.isExistSelfMultiGroup()) {
            mutliSpk = mPresenter.isExistSpeakerMultiGroup(localID);
            if (mutliSpk != null) {
                // The presenter's map is copied into a LinkedHashMap because sort clears and
                // re-inserts entries, and only an insertion-ordered map keeps the sorted order for
                // the loop below.
                mutliSpk = new LinkedHashMap<>(mutliSpk);
                sort(mutliSpk);
                for (Map.Entry<Long, Long> entry : mutliSpk.entrySet()) {
                    if (entry.getKey() > 0 && !list.contains(entry.getKey())) {
                        list.add(entry.getKey());
                    }
                }
            }
        }

        // If the local user is also the master, the contains check stops a second entry.
        long masterID = mPresenter.getMasterUserID();
        if (masterID > 0 && !list.contains(masterID)) {
            list.add(masterID);
        }
        if (mPresenter.isExistMasterMultiGroup()) {
            mutliSpk = mPresenter.isExistSpeakerMultiGroup(masterID);
            if (mutliSpk != null) {
                mutliSpk = new LinkedHashMap<>(mutliSpk);
                sort(mutliSpk);
                for (Map.Entry<Long, Long> entry : mutliSpk.entrySet()) {
                    if (entry.getKey() > 0 && !list.contains(entry.getKey())) {
                        list.add(entry.getKey());
                    }
                }
            }
        }

        // Main-speaker companions are added only when the presenter reports a speaker multi-group,
        // using the main speaker's ID as the key.
        long mainSpeakerID = mPresenter.getSpeakerUserID();
        if (mainSpeakerID > 0 && !list.contains(mainSpeakerID)) {
            list.add(mainSpeakerID);
        }
        if (mPresenter.isExistSpeakerMultiGroup()) {
            mutliSpk = mPresenter.isExistSpeakerMultiGroup(mainSpeakerID);
            if (mutliSpk != null) {
                mutliSpk = new LinkedHashMap<>(mutliSpk);
                sort(mutliSpk);
                for (Map.Entry<Long, Long> entry : mutliSpk.entrySet()) {
                    if (entry.getKey() > 0 && !list.contains(entry.getKey())) {
                        list.add(entry.getKey());
                    }
                }
            }
        }
        return list;
    }

    /**
     * 大型会议，二级分组列表【字母】
     */
    private Character[] getGroupList() {
        // Returns a copy of the presenter's index characters, or null when there is no presenter
        // or the index is null or empty. Callers index into this copy with groupPosition - 1.
        if (mPresenter == null) {
            return null;
        }

        Character index[] = mPresenter.getConferenceUserGroupIndex();
        Character[] clone_index;
        clone_index = null;
        if (index != null && index.length > 0) {
            clone_index = new Character[index.length];
            try {
                System.arraycopy(index, 0, clone_index, 0, index.length);
            } catch (IndexOutOfBoundsException e) {
                CLogCatAdapter.error(TAG, "e:" + e.toString());
            }

        }
        return clone_index;
    }

    /**
     * 根据组在列表中的位置、组内索引，获取用户信息
     *
     * @param groupPosition 组位置
     * @param childPosition 组内索引
     */
    private CConfUserInfo getUserInf(int groupPosition, int childPosition) {
        // Resolves a row to a user. Grouped layout: group 0 reads getFirstGroupList, later groups
        // read the subgroup of index[groupPosition - 1] by position. Flat layout: reads the stored
        // attendees list. Returns null when the row has no user.
        CConfUserInfo u = null;
        try {
            if (mPresenter.isPacketDisplay()) {
                // 大型会议
                if (groupPosition == 0) {
                    if (mPresenter != null) {
                        ArrayList<Long> list = getFirstGroupList();
                        if (childPosition >= list.size()) {
                            return null;
                        }
                        Long userId = list.get(childPosition);
                        // A missing or non-positive ID leaves the result null, so the row renders
                        // as a blank placeholder.
                        if (userId > 0) { // 刷新item时需要判断用户id是否存在
                            u = mPresenter.getUserInfo(userId);
                        }
                    }
                } else {
                    if (mPresenter == null) {
                        return u;
                    }
                    // The index is fetched again on every call, so the group and row positions
                    // follow whatever the presenter currently reports.
                    Character index[] = getGroupList();
                    if (index == null || index.length <= 0 || groupPosition - 1 > index.length || groupPosition <= -1) {
                        return u;
                    }
                    Character entry = index[groupPosition - 1];
                    SparseArray<Long> userIDArray = mPresenter.getConferenceUserSubGroup(entry);
                    if (userIDArray == null || childPosition > userIDArray.size()) {
                        return u;
                    }
                    // valueAt reads by position in the SparseArray, i.e. in key order, not by key.
                    Long value = userIDArray.valueAt(childPosition);
                    if (value != null && value > 0) {
                        u = mPresenter.getUserInfo(value);
                    }
                }
            } else {
                // 小型会议
                if (attendees != null && attendees.size() >= groupPosition + 1) {
                    // Rows come from the stored snapshot, but user details are looked up live from
                    // the presenter by ID.
                    ArrayList<ConfManageUserInfo> list = attendees.get(groupPosition);
                    if (list != null && list.size() >= childPosition + 1) {
                        ConfManageUserInfo info = list.get(childPosition);
                        if (info != null) {
                            u = mPresenter.getUserInfo(info.getUserID());
                        }
                    }
                }
            }

        } catch (IndexOutOfBoundsException e) {
            // An out-of-range position is logged and gives a null user instead of crashing the
            // list.
            CLogCatAdapter.error(TAG, "e:" + e.toString());
        }
        return u;
    }

    private void initData() {
        // The mode is read at build time; if the presenter's mode changes, refreshData must run
        // again to rebuild.
        if (mPresenter.isPacketDisplay()) {
            loadGroupShowData();
        } else {
            loadSmallConfModeData();
        }
    }

    /**
     * 大型会议
     */
    private void loadGroupShowData() {
        // The grouped layout keeps no rows of its own; everything is read from the presenter when
        // the list asks.
        CLogCatAdapter.error(TAG, " loadGroupShowData");
        attendees.clear();
    }

    /**
     * 小型会议
     */
    private void loadSmallConfModeData() {
        // Rebuilds group 0 from scratch: the group-0 priority users first, then every other
        // attendee sorted by index.
        attendees.clear();
        ArrayList<ConfManageUserInfo> firstList = new ArrayList<>();
        ArrayList<Long> speakerList = getFirstGroupList();
        for (Long userID : speakerList) {
            if (userID > 0) {
                firstList.add(new ConfManageUserInfo(userID));
            }
        }

        // Attendees already in the priority list are skipped. The match is by ConfManageUserInfo
        // equality on a fresh object built from the user ID.
        ArrayList<ConfManageUserInfo> members = new ArrayList<>();
        for (Map.Entry<Long, CConfUserInfo> entry : mPresenter.getAttendeeList().entrySet()) {
            CConfUserInfo userInfo = entry.getValue();
            if (userInfo != null) {
                ConfManageUserInfo info = new ConfManageUserInfo(userInfo.getUserID());
                if (firstList.contains(info)) {
                    continue;
                }
                members.add(info);
            }
        }
        // Null entries and users the presenter cannot resolve sort to the front; the rest sort by
        // getIndex in descending order.
        Collections.sort(members, new Comparator<ConfManageUserInfo>() {
            @Override
            public int compare(ConfManageUserInfo info, ConfManageUserInfo info2) {
                if (info == null) {
                    return -1;
                }
                if (info2 == null) {
                    return 1;
                }

                CConfUserInfo userInfo = mPresenter.getUserInfo(info.getUserID());
                CConfUserInfo userInfo2 = mPresenter.getUserInfo(info2.getUserID());

                if (userInfo == null) {
                    return -1;
                }
                if (userInfo2 == null) {
                    return 1;
                }

                if (userInfo2.getIndex() == userInfo.getIndex()) {
                    return 0;
                } else {
                    // Returning 1 when the second user's index is larger puts that user first,
                    // e.g. indexes 3 and 7 order as 7 then 3.
                    return userInfo2.getIndex() - userInfo.getIndex() > 0 ? 1 : -1;
                }
            }
        });

        // Priority users come first, then the sorted members; the whole list is stored under group
        // 0.
        ArrayList<ConfManageUserInfo> compareGroup = new ArrayList<>();
        compareGroup.addAll(firstList);
        compareGroup.addAll(members);
        attendees.put(0, compareGroup);
    }

    /**
     * local目前是否为唯一主讲人
     */
    private boolean localUserIsOnlyMainSpeaker() {
        // True only when the local user is known, holds the main-speaker role and is not master.
        if (mPresenter != null) {
            CConfUserInfo userInfo = mPresenter.getUserInfo(mPresenter.getLocalUserID());
            if (userInfo != null && !userInfo.isRoleMaster() && userInfo.isRoleMainSpeaker()) {
                return true;
            }
        }
        return false;
    }

    private void setOnClickListener(int groupPosition, int childPosition, ConfManageUserInfo info, View v) {
        // Each of the three buttons gets its own listener carrying this row's user, positions and
        // row view; the shared holder field must already point at this row.
        holder.micState.setOnClickListener(this.new lvButtonListener(info, groupPosition, childPosition, v));
        holder.kickOutConf.setOnClickListener(this.new lvButtonListener(info, groupPosition, childPosition, v));
        holder.setSpeaker.setOnClickListener(this.new lvButtonListener(info, groupPosition, childPosition, v));
    }

    /**
     * 更新展开工具条的显示
     */
    private void updateExpandToolBar(CConfUserInfo u) {
        // With no user, the row hides the mic, toolbar and portraits, and plays the drop-out
        // animation on the already hidden toolbar.
        if (u == null) {
            holder.micState.setVisibility(View.GONE);
            holder.expandTool.setVisibility(View.GONE);
            holder.expandTool.clearAnimation();
            holder.expandTool.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.gsdk_control_dropdown_out));
            holder.headPortrait.setVisibility(View.GONE);
            holder.headPortraitSmall.setVisibility(View.GONE);
        } else {
            holder.micState.setVisibility(View.VISIBLE);
            // 清除上一个item展开动画
            holder.expandTool.clearAnimation();
            // Any animation left from a previous binding of this recycled row is cleared before
            // the drop-in animation starts; the toolbar's final visibility is set below from
            // expandList.
            holder.expandTool.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.gsdk_control_dropdown_in));
            holder.expandTool.setVisibility(View.VISIBLE);
            holder.headPortrait.setVisibility(View.VISIBLE);
            holder.headPortraitSmall.setVisibility(View.VISIBLE);

            // Spekear
            if (u.isRoleMainSpeaker() || u.getUserType() == 1) {
                // Main speakers and users of type 1 get no set-speaker button.
                holder.setSpeaker.setVisibility(View.GONE);
            } else {
                holder.setSpeaker.setVisibility(View.VISIBLE);
            }

            // KickoutConf
            if (u.getUserID() != mPresenter.getLocalUserID() && mPresenter.getSelfMaster()) {
                // The kick-out button shows only when the local user is master and the row is
                // someone else.
                holder.kickOutConf.setVisibility(View.VISIBLE);
            } else {
                holder.kickOutConf.setVisibility(View.GONE);
            }

            // The toolbar stays open only for the single user in expandList; every other row is
            // collapsed even though the drop-in animation ran above.
            if (expandList.contains(new ConfManageUserInfo(u.getUserID()))) {
                if (holder.expandTool.getVisibility() == View.GONE) {
                    holder.expandTool.setVisibility(View.VISIBLE);
                }
            } else {
                if (holder.expandTool.getVisibility() == View.VISIBLE) {
                    holder.expandTool.setVisibility(View.GONE);
                }
            }

            // Mic
            if (u.isAudioOpen()) {
                // The mic icon appears only when the user's audio is open; otherwise it is hidden
                // whatever the mute state.
                holder.micState.setVisibility(View.VISIBLE);
                //PSTN
                int audioStatus = 0;
                if (!u.isAudioMute()) { // 未静音
                    // Image level encodes the mic state: 0 unmuted, 1 muted, 2 unmuted over PSTN,
                    // 3 muted over PSTN.
                    audioStatus = u.isAudioPstn() ? 2 : 0;
                } else { // 静音
                    audioStatus = u.isAudioPstn() ? 3 : 1;
                }

                holder.micState.setImageLevel(audioStatus);
                // The master can press any mic icon; others can press only their own.
                if (mPresenter.getSelfMaster()) { // 主持人
                    holder.micState.setEnabled(true);
                } else {
                    if (u.getUserID() == mPresenter.getLocalUserID()) { // 自己
                        holder.micState.setEnabled(true);
                    } else { // 其他用户(非主持人、自己)
                        holder.micState.setEnabled(false);
                    }
                }
            } else {
                holder.micState.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 用户是否在List中
     */
    public boolean atShowList(ConfManageUserInfo info) {
        if (info == null) {
            return false;
        }
        // Only group 0 is checked, and that list exists only in the flat layout, so in the grouped
        // layout this returns false.
        List<ConfManageUserInfo> mlist = attendees.get(0);
        if (mlist != null && mlist.contains(info)) {
            return true;
        }
        return false;
    }

    /**
     * 清除展开工具条列表
     */
    public void expandClear() {
        // Clearing expandList lets refreshData rebuild the rows again.
        if (expandList != null && expandList.size() > 0) {
            expandList.clear();
        }
    }

    /**
     * 来宾不显示展开工具条
     *
     * @return 是否显示展开工具条
     */
    public boolean expandToolbar(ConfManageUserInfo personInfo) {
        // Toggles the toolbar of one row and returns whether the tap was handled. It refuses
        // (returns false, changes nothing) for null input, for an attendee-role local user when
        // there is no multi-master, and for the local user's own row when that user is main
        // speaker.
        if (personInfo == null) {
            return false;
        }

        if (!(mPresenter == null) && (mPresenter.getSelfAttendee() && !mPresenter.isExistMultiMaster())) {
            return false;
        }

        // A user the presenter cannot resolve skips the self check and can still be expanded.
        CConfUserInfo u = mPresenter.getUserInfo(personInfo.getUserID());
        if (u != null) {
            // 自己是主讲人，不展开工具条
            if (u.getUserID() == mPresenter.getLocalUserID() && u.isRoleMainSpeaker()) {
                return false;
            }
        }

        // Tapping the open row closes it; tapping another row closes the previous one and opens
        // this one, so at most one row is ever expanded.
        if (expandList.contains(personInfo)) {
            expandList.clear();
        } else {
            expandList.clear();
            expandList.add(personInfo);
        }
        // Rebinding all rows applies the new expandList through updateExpandToolBar.
        notifyDataSetChanged();
        return true;
    }

    @Override
    public boolean hasStableIds() {
        // IDs are the positions themselves, as the two methods below return.
        return true;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public String getGroup(int groupPosition) {
        // In the flat layout only position 0 exists, since groupTypes holds a single label.
        if (mPresenter.isPacketDisplay()) {
            return getBigConfGroupName(groupPosition);
        }
        return groupTypes[groupPosition];
    }

    @Override
    public ConfManageUserInfo getChild(int groupPosition, int childPosition) {
        // In the grouped layout a new ConfManageUserInfo is made from the resolved user's ID on
        // each call, so callers compare children by equality, not identity.
        if (mPresenter != null && mPresenter.isPacketDisplay()) {
            CConfUserInfo u = getUserInf(groupPosition, childPosition);
            if (u != null) {
                return new ConfManageUserInfo(u.getUserID());
            } else {
                return null;
            }
        } else {
            // An empty group returns null, matching the single placeholder row that
            // getChildrenCount reports for it.
            List<ConfManageUserInfo> list = attendees.get(groupPosition);
            if (list != null && list.size() > 0) {
                return attendees.get(groupPosition).get(childPosition);
            } else {
                return null;
            }
        }
    }

    @Override
    public int getGroupCount() {
        // The grouped layout has one priority group plus one group per index character, e.g. index
        // "a","b","c" gives 4 groups; with no index only the priority group remains.
        if (mPresenter != null && mPresenter.isPacketDisplay()) {
            Character[] groupList = getGroupList();
            if (groupList != null) {
                return groupList.length + 1;
            } else {
                return 1;
            }
        } else {
            return groupTypes.length;
        }
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // In the flat layout an empty group 0 or 1 reports one row so the group still shows a
        // blank placeholder; other groups report their exact size.
        if (!mPresenter.isPacketDisplay()) {
            if (groupPosition == 0 || groupPosition == 1) {
                if (attendees.get(groupPosition).size() == 0) {
                    return 1;
                } else {
                    return attendees.get(groupPosition).size();
                }
            }
            return attendees.get(groupPosition).size();
        } else {
            // Group 0 size equals the deduplicated priority list, rebuilt from the presenter on
            // each call.
            if (groupPosition == 0) {
                ArrayList<Long> list = getFirstGroupList();
                if (list == null) {
                    return 0;
                } else {
                    return list.size();
                }
            } else {
                if (mPresenter == null) {
                    return 1;
                }

                Character index[] = getGroupList();
                // Groups beyond the index count report no rows; otherwise the count is the
                // subgroup size for index[groupPosition - 1].
                if (index == null || index.length == 0 || groupPosition - 1 >= index.length) {
                    return 0;
                }

                Character entry = index[groupPosition - 1];
                SparseArray<Long> userIDArray = mPresenter.getConferenceUserSubGroup(entry);

                if (userIDArray != null) {
                    return userIDArray.size();
                } else {
                    return 0;
                }
            }
        }
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Recycles group rows through the view tag: a new view is inflated and its holder stored
        // only when there is no convertView.
        GroupHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.gsdk_control_attende_group, parent, false);
            holder = new GroupHolder();
            holder.txt = (TextView) convertView.findViewById(R.id.txt);
            holder.line = convertView.findViewById(R.id.line);
            convertView.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }
        // The grouped layout shows the divider and the computed group name.
        if (mPresenter.isPacketDisplay()) {
            holder.line.setVisibility(View.VISIBLE);
            convertView.setBackgroundResource(R.color.gsdk_control_white_bg);
            holder.txt.setVisibility(View.VISIBLE);
            holder.txt.setText(getGroup(groupPosition));
        } else {
            // The flat layout hides the divider and shows the live attendee count, in the same
            // format as group 0 of the grouped layout.
            convertView.setBackgroundResource(R.color.gsdk_control_white_bg);
            holder.txt.setVisibility(View.VISIBLE);
            holder.line.setVisibility(View.GONE);

            long attendees = 0;
            if (mPresenter != null) {
                attendees = mPresenter.getAttendees();
            }
            holder.txt.setText(String.format(LocaleUtils.getUserLocale(QSRemoteControllerSDK.getContext()), "%s (%d)",
                    QSRemoteControllerSDK.getContext().getString(R.string.gsdk_control_attendee), attendees));
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
                             ViewGroup parent) {
        // The holder goes into the shared field as well as the view tag, because the helper
        // methods below read the field.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.gsdk_control_meeting_manage_item, parent, false);
            holder = this.new MeetingManageItemHolder();
            holder.tvTitle = (TextView) convertView.findViewById(R.id.tvTitle);
            holder.tvIdentity = (TextView) convertView.findViewById(R.id.tvIdentity);
            holder.headPortrait = (ImageView) convertView.findViewById(R.id.head_portrait);
            holder.headPortraitSmall = (ImageView) convertView.findViewById(R.id.head_portrait_small);
            holder.micState = (ImageView) convertView.findViewById(R.id.mic_state);
            holder.rowLine = (ImageView) convertView.findViewById(R.id.cellLine);
            holder.expandTool = (LinearLayout) convertView.findViewById(R.id.expandTool);
            holder.kickOutConf = (IconButton) convertView.findViewById(R.id.kickoutConf);
            holder.setSpeaker = (IconButton) convertView.findViewById(R.id.set_speaker);
            holder.split_line1 = convertView.findViewById(R.id.split_line1);
            holder.line = convertView.findViewById(R.id.line);

            convertView.setTag(holder);
        } else {
            holder = (MeetingManageItemHolder) convertView.getTag();
        }

        // The user is resolved once and used for the row line, the toolbar and the text.
        CConfUserInfo u = getUserInf(groupPosition, childPosition);
        // Groups after the second never show the row line.
        if (groupPosition > 1) {
            holder.rowLine.setVisibility(View.GONE);
        } else {
            if (mPresenter != null && mPresenter.isPacketDisplay()) {
                if (getChildrenCount(groupPosition) < childPosition) {
                    holder.rowLine.setVisibility(View.VISIBLE);
                } else {
                    holder.rowLine.setVisibility(View.GONE);
                }
            } else {
                if (childPosition != attendees.get(groupPosition).size() - 1
                        && attendees.get(groupPosition).size() > 0) {
                    holder.rowLine.setVisibility(View.GONE);
                } else {
                    holder.rowLine.setVisibility(View.GONE);
                }
            }
        }

        // 更新展开工具条
        updateExpandToolBar(u);
        // The identity text and its drawables are reset first, since a recycled row may still show
        // the previous user's values.
        holder.tvIdentity.setCompoundDrawables(null, null, null, null);
        holder.tvIdentity.setText("");

        if (u != null) {
            holder.tvTitle.setTextColor(Color.BLACK);
            holder.tvIdentity.setTextColor(Color.BLACK);
            int v = 0;
            // The role text comes from CommonUtil, given the local user ID so it can mark the
            // user's own row.
            StringBuilder strRole = CommonUtil.getUserIdentity(mContext, u, mPresenter.getLocalUserID(), null);
            holder.tvTitle.setText(u.getUserName());
            if (strRole.length() > 0) {
                holder.tvIdentity.setText(strRole);
            } else {
                holder.tvIdentity.setText("");
            }
            holder.headPortrait.setImageResource(CommonUtil.getDefaultHeadPortraitResource(u.getUserName()));
            // The small badge shows the client type: PC, box, phone, or hardware video; any other
            // type gets resource 0, which clears the image.
            if (CConfUserInfo.ClientType.isPc(u.getUserClientType())) { // PC终端
                holder.headPortraitSmall.setImageResource(R.drawable.gsdk_control_client_pc);
            } else if (CConfUserInfo.ClientType.isBox(u.getUserClientType())) {
                holder.headPortraitSmall.setImageResource(R.drawable.gsdk_control_client_box);
            } else if (CConfUserInfo.ClientType.isPhone(u.getUserClientType())) { // 手机终端
                holder.headPortraitSmall.setImageResource(R.drawable.gsdk_control_client_phone);
            } else if (CConfUserInfo.ClientType.isHWVideo(u.getUserClientType())) {
                holder.headPortraitSmall.setImageResource(R.drawable.gsdk_control_client_mcu);
            } else {
                holder.headPortraitSmall.setImageResource(v);
            }

            // Users of type 1 get the phone-use drawable in place of the generated name portrait.
            if (u.getUserType() == 1) {
                v = R.drawable.gsdk_control_phone_use;
                holder.headPortrait.setImageResource(v);
            }

            // Listeners are bound only for rows with a resolved user, so blank rows keep whatever
            // listeners they had before.
            ConfManageUserInfo info = new ConfManageUserInfo(u.getUserID());
            setOnClickListener(groupPosition, childPosition, info, convertView);
            // The bottom line is hidden on the last row of any group except the final group, and
            // on the expanded row.
            if ((isLastChild && groupPosition + 1 != getGroupCount())
                    || expandList.contains(new ConfManageUserInfo(u.getUserID()))) {
                holder.line.setVisibility(View.GONE);
            } else {
                holder.line.setVisibility(View.VISIBLE);
            }
        } else {
            // A blank row hides the portraits, clears the images and empties the title.
            holder.headPortrait.setVisibility(View.INVISIBLE);
            holder.headPortraitSmall.setVisibility(View.INVISIBLE);
            holder.headPortrait.setImageResource(0);
            holder.headPortraitSmall.setImageResource(0);
            holder.tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.gsdk_control_white_bg));
            holder.tvTitle.setText("");
            holder.tvTitle.setCompoundDrawables(null, null, null, null);
            if (isLastChild) {
                holder.line.setVisibility(View.GONE);
            } else {
                holder.line.setVisibility(View.VISIBLE);
            }
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Rebuilds the rows and redraws the list, but does nothing while a row is expanded;
     * expandClear or collapsing the row makes the next call rebuild.
     */
    public void refreshData() {
        CLogCatAdapter.info(TAG, "refreshData");
        if (expandList != null && expandList.size() > 0) {
            return;
        }
        CLogCatAdapter.info(TAG, "initData");
        initData();
        notifyDataSetChanged();
        CLogCatAdapter.info(TAG, "notifyDataSetChanged");
    }

    /**
     * 移除人员
     */
    public boolean removeAttendee(long userID) {
        // Removes every entry with this ID from the group 0 list, then from the list under key 1
        // if there is one.
        int groupPosition = 0;
        List<ConfManageUserInfo> list = attendees.get(groupPosition);
        if (list != null) {
            Iterator<ConfManageUserInfo> it = list.iterator();
            while (it.hasNext()) {
                ConfManageUserInfo info = it.next();
                if (info != null && info.getUserID() == userID) {
                    it.remove();
                }
            }
        }

        // groupPosition is fixed at 0, so this second pass always runs.
        if (groupPosition == 0) {
            List<ConfManageUserInfo> list2 = attendees.get(1);
            if (list2 != null) {
                Iterator<ConfManageUserInfo> it1 = list2.iterator();
                while (it1.hasNext()) {
                    ConfManageUserInfo info1 = it1.next();
                    if (info1 != null && info1.getUserID() == userID) {
                        it1.remove();
                    }
                }
            }
        }

        CLogCatAdapter.error(TAG, "removeAttendee userID:" + userID);
        notifyDataSetChanged();
        // Always returns true, whether or not any entry matched.
        return true;
    }

    /**
     * 设置按钮的点击事件
     */
    public void setClickListener(AttendeeManageListener listener) {
        // Only one listener is kept; a later call replaces the previous one.
        this.listener = listener;
    }

    /**
     * Click handler for one row's toolbar buttons, holding the row's user and positions from the
     * time it was bound.
     */
    class lvButtonListener implements View.OnClickListener {
        private ConfManageUserInfo info;
        private View mChildView;
        private int mGroupPosition;
        private int mChildPosition;

        lvButtonListener(ConfManageUserInfo info, int groupPosition, int childPosition, View mChildView) {
            this.info = info;
            this.mGroupPosition = groupPosition;
            this.mChildPosition = childPosition;
            this.mChildView = mChildView;
        }

        @SensorsDataInstrumented
        @Override
        public void onClick(View v) {
            // 点击mic
            if (v.getId() == holder.micState.getId()) {
                // The clicked view's ID is compared with the shared holder's button IDs; every row
                // inflates the same layout, so these IDs match for any row.
                if (listener != null) {
                    listener.onMuteClick(info, mGroupPosition, mChildPosition, v);
                }
            }
            // 点击踢人
            if (v.getId() == holder.kickOutConf.getId()) {
                if (listener != null) {
                    listener.onKickOutClick(info, mGroupPosition, mChildPosition, v);
                }
            }
            // 点击setSpeaker
            if (v.getId() == holder.setSpeaker.getId()) {
                if (listener != null) {
                    listener.onSetSpeakerClick(info, mGroupPosition, mChildPosition, v);
                    // After a set-speaker click the open toolbar is forgotten without a redraw, so
                    // the change shows on the next rebind.
                    expandList.clear();
                }

            }
            // Reports the click to the Sensors Data auto-tracking helper, for every button.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    /**
     * Cached views of a group header row, stored in the view tag.
     */
    class GroupHolder {
        public TextView txt;
        public View line;
    }

    /**
     * Cached views of a child row, including the toolbar buttons that lvButtonListener matches
     * clicks against.
     */
    public class MeetingManageItemHolder {

        TextView tvTitle = null;
        TextView tvIdentity = null;

        View split_line1 = null;

        ImageView rowLine = null;
        ImageView micState = null;
        ImageView headPortrait = null;
        ImageView headPortraitSmall = null;

        // 展开工具条
        LinearLayout expandTool = null;
        IconButton kickOutConf = null;
        View line = null;

        IconButton setSpeaker = null;
    }

    /**
     * Callbacks for the row buttons; each receives the row's user, its group and child positions,
     * and the clicked view.
     */
    public interface AttendeeManageListener {

        void onMuteClick(ConfManageUserInfo info, int groupPosition, int childPosition, View v);

        void onKickOutClick(ConfManageUserInfo info, int groupPosition, int childPosition, View v);

        void onSetSpeakerClick(ConfManageUserInfo info, int groupPosition, int childPosition, View v);
    }

    /**
     * Reorders the map's entries in place: it sorts them, clears the map and re-inserts them, so
     * the order survives only in an insertion-ordered map such as the LinkedHashMap that
     * getFirstGroupList passes.
     */
    public void sort(HashMap<Long, Long> list) {
        ArrayList<Map.Entry<Long, Long>> entrys = new ArrayList<>(list.entrySet());
        Collections.sort(entrys, new Comparator<Map.Entry<Long, Long>>() {
            @Override
            public int compare(Map.Entry<Long, Long> lhs, Map.Entry<Long, Long> rhs) {
                if (lhs == null) {
                    return -1;
                }
                if (rhs == null) {
                    return 1;
                }

                CConfUserInfo userInfo = mPresenter.getUserInfo(lhs.getKey());
                CConfUserInfo userInfo2 = mPresenter.getUserInfo(rhs.getKey());

                if (userInfo == null) {
                    return -1;
                }
                if (userInfo2 == null) {
                    return 1;
                }

                // Users of the same client type are ordered by getIndex, larger first.
                if (userInfo2.getUserClientType() == userInfo.getUserClientType()) { //ClientType相同的，则根据人员在列表中的排序来排序
                    if (userInfo2.getIndex() == userInfo.getIndex()) {
                        return 0;
                    } else {
                        return userInfo2.getIndex() - userInfo.getIndex() > 0 ? 1 : -1;
                    }
                }

                // Between different client types the order is type 13, then 14, then 2, then 6;
                // for example types 6 and 13 put 13 first.
                if (userInfo2.getUserClientType() == 13L) {
                    return 1;
                } else if (userInfo.getUserClientType() == 13L) {
                    return -1;
                }

                if (userInfo2.getUserClientType() == 14L) {
                    return 1;
                } else if (userInfo.getUserClientType() == 14L) {
                    return -1;
                }

                if (userInfo2.getUserClientType() == 2L) {
                    return 1;
                } else if (userInfo.getUserClientType() == 2L) {
                    return -1;
                }

                if (userInfo2.getUserClientType() == 6L) {
                    return 1;
                } else if (userInfo.getUserClientType() == 6L) {
                    return -1;
                }
                // Two different types outside that set count as equal, so the stable sort keeps
                // their existing order.
                return 0;
            }

        });
        // The map is rebuilt from the sorted entries, keeping each key's value.
        list.clear();
        for (Map.Entry<Long, Long> entry : entrys) {
            list.put(entry.getKey(), entry.getValue());
        }
    }

}
