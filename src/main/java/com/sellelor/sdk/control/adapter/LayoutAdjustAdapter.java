/*
 * Backs an expandable list in which the user picks which conference participants a box preview
 * shows and how it lays them out. Group 0 holds the shown entries, copied from the working preview
 * info mNewPreviewInfo. Group 1 holds unshown users, sorted and filtered from the presenter's
 * attendee list. mOldPreviewInfo is a cloned snapshot: updateShowState, switchToBigShow and
 * switchShowMode edit only the working copy, confirmAdjust copies it into the snapshot and sends
 * it to the presenter, and cancelAdjust rebuilds the working copy from the snapshot. Row and
 * header clicks go out through LayoutAdjustClickListener, whose owner is expected to call those
 * mutators back.
 */
package com.sellelor.sdk.control.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.percentlayout.widget.PercentRelativeLayout;

import com.FenteFen.QSShareDefinition.ShareRemoteController.CBoxPreviewInfo;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CConfUserInfo;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CConfUserPreviewInfo;
import com.ZalneTia.LogCatAdapter.CLogCatAdapter;
import com.sellelor.sdk.control.QSRemoteControllerSDK;
import com.sellelor.sdk.control.R;
import com.sellelor.sdk.control.ptz.filter.UserFilter;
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
import java.util.List;
import java.util.Map;

public class LayoutAdjustAdapter extends BaseExpandableListAdapter {

    private static final String TAG = "LayoutAdjustAdapter";

    /**
     * Header titles indexed by group position: index 0 for the shown group, index 1 for the hidden
     * group.
     */
    private String[] groupTypes = null;
    /**
     * Holder of the most recently bound child row, reassigned on every getChildView call.
     * updateShowButtonState and ButtonListener.onClick read it rather than a per-row holder.
     */
    private AttendeeItemHolder holder = null;
    private Context mContext = null;
    /**
     * Key 0 is the shown list and key 1 the unshown list. Key 1 is present only when the user
     * filter returned a list, and the whole map stays empty when no working preview info exists.
     */
    private HashMap<Integer, ArrayList<CConfUserPreviewInfo>> attendees = new HashMap<>();
    private LayoutAdjustClickListener listener;
    /**
     * Snapshot of the last confirmed or loaded state, taken with clone() and used by cancelAdjust
     * and isAdjustVideoShow.
     */
    private CBoxPreviewInfo mOldPreviewInfo;
    /**
     * Working preview info that the adjustment methods edit and sendAdjust pushes to the
     * presenter.
     */
    private CBoxPreviewInfo mNewPreviewInfo;
    private LayoutAdjustAttendeeManageContract.Presenter mPresenter;

    /**
     * The order of steps matters here. initPreviewInfo must run before loadData, because initData
     * returns early with an empty map when mNewPreviewInfo is still null. The application context
     * is kept instead of the caller's context.
     */
    public LayoutAdjustAdapter(Context context, LayoutAdjustAttendeeManageContract.Presenter presenter) {
        mContext = context.getApplicationContext();
        mPresenter = presenter;
        initPreviewInfo();
        groupTypes = new String[]{
                this.mContext.getString(R.string.gsdk_control_show_video),
                this.mContext.getString(R.string.gsdk_control_hidden_video)
        };
        loadData();
    }

    /**
     * 是否可以调整显示方式
     */
    private boolean canAdjustDisplayMode() {
        // In conference-room sync mode this is true only when getSelfAttendee() is false. Outside
        // sync mode, or with no presenter, it is always true.
        if (mPresenter != null && mPresenter.isConferenceRoomSync()) {
            if (!mPresenter.getSelfAttendee()) {
                return true;
            }
        } else {
            return true;
        }
        return false;
    }

    /**
     * Resolves a row to user info, returning null for any position the data doesn't cover. For
     * example, when group 0 has an empty list, child 0 fails the check 0 < 1 and returns null, and
     * getChildView then draws the placeholder hint row.
     */
    private CConfUserInfo getUserInf(int groupPosition, int childPosition) {
        if ((this.attendees == null)
                || (this.attendees.size() < groupPosition + 1)) {
            return null;
        }
        ArrayList<CConfUserPreviewInfo> attendeeList = this.attendees.get(groupPosition);
        if ((attendeeList == null) || (attendeeList.size() < childPosition + 1)) {
            return null;
        }
        CConfUserPreviewInfo userPreviewInfo = attendeeList.get(childPosition);
        if (userPreviewInfo != null) {
            return mPresenter.getUserInfo(userPreviewInfo.getUserID());
        }
        return null;
    }

    /**
     * For preview type 2 the name is wrapped in the shared-desktop format string, using the user's
     * locale. Any other type, or a null info, keeps the plain user name.
     */
    private String getUserName(CConfUserInfo userInfo, CConfUserPreviewInfo info) {
        String displayName = userInfo.getUserName();
        if((info != null) && (info.getPreviewType() == 2L)) {
            displayName = String.format(
                    LocaleUtils.getUserLocale(QSRemoteControllerSDK.getContext()),
                    mContext.getString(R.string.gsdk_control_share_desktop),
                    userInfo.getUserName()
            );
        }
        return displayName;
    }

    /**
     * Rebuilds both groups from scratch. Each shown entry is copied into a new
     * CConfUserPreviewInfo, so group 0 holds objects distinct from those inside mNewPreviewInfo.
     * Attendees are sorted first and then handed to UserFilter. The filter also receives the local
     * user's info, the share-video and monitor flags, and the shown list.
     */
    private void initData() {
        attendees.clear();
        ArrayList<CConfUserPreviewInfo> showResult = new ArrayList<>();
        CBoxPreviewInfo info = null;
        if (mNewPreviewInfo == null) {
            return;
        } else {
            info = mNewPreviewInfo;
        }

        if (info.getPreviewInfoList() != null) {
            for (CConfUserPreviewInfo previewInfo : info.getPreviewInfoList()) {
                showResult.add(new CConfUserPreviewInfo(previewInfo.getUserID(), previewInfo.getPreviewType()));
            }
        }
        //获取未显示列表
        ArrayList<Map.Entry<Long, CConfUserInfo>> attendeeList = new ArrayList<>(mPresenter.getAttendeeList().entrySet());
        sortUnShowList(attendeeList);
        ArrayList<CConfUserPreviewInfo> filtered = UserFilter.getInstance().getUnShowUser(
                attendeeList, mPresenter.getUserInfo(mPresenter.getLocalUserID()),
                mPresenter.isAllowShareVideo(), mPresenter.isConferenceRoomMonitor(),
                showResult
        );
        ArrayList<CConfUserPreviewInfo> unShowResult = new ArrayList<>();
        if (filtered != null) {
            unShowResult.addAll(filtered);
            // Group 1 is added only when the filter yields a list, so getGroupCount can be 1
            // instead of 2.
            attendees.put(1, unShowResult);
        }
        attendees.put(0, showResult);
    }

    /**
     * Reloads the working info from the presenter and snapshots it by clone. If cloning throws, or
     * the presenter returns null, mOldPreviewInfo keeps whatever value it had before.
     */
    private void initPreviewInfo() {
        mNewPreviewInfo = mPresenter.previewInfo();
        try {
            if (null != mNewPreviewInfo) {
                mOldPreviewInfo = (CBoxPreviewInfo)mNewPreviewInfo.clone();
            }
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
    }

    /**
     * 是否只有一个人显示
     */
    private boolean isOnlyOneShow() {
        // Only the shown group counts. updateShowState refuses to hide the last remaining entry,
        // and getChildView and getGroupView use this check to hide that entry's controls.
        if (attendees.get(0) != null
                && attendees.get(0).size() == 1) {
            return true;
        }

        return false;
    }

    private void loadData() {
        initData();
    }

    /**
     * Logs entries as "id(name)," pairs, using "unknow" when the presenter has no info for an id.
     * Null entries are skipped.
     */
    private void printLog(ArrayList<CConfUserPreviewInfo> list, String tag) {
        if (null == list) {
            CLogCatAdapter.info(TAG, "list is null");
            return;
        }
        String log = "";
        for (CConfUserPreviewInfo info : list) {
            if (info == null) {
                continue;
            }
            CConfUserPreviewInfo userPreviewInfo = new CConfUserPreviewInfo(info.getUserID(), info.getPreviewType());
            CConfUserInfo userInfo = mPresenter.getUserInfo(userPreviewInfo.getUserID());
            if (userInfo != null) {
                log = log + userPreviewInfo.getUserID() + "(" + userInfo.getUserName() + "),";
            } else {
                log = log + userPreviewInfo.getUserID() + "(" + "unknow" + "),";
            }
        }

        CLogCatAdapter.info(tag, log);
    }

    /**
     * Hands the working preview info to the presenter, then logs the list that was sent.
     */
    private void sendAdjust() {
        mPresenter.adjustBoxPreviewInfo(this.mNewPreviewInfo);
        printLog(mNewPreviewInfo.getPreviewInfoList(), "mCurrentShowList");
    }

    /**
     * Each of the four touch targets gets its own ButtonListener carrying this row's item and
     * position. ButtonListener.onClick tells the targets apart by view id.
     */
    private void setOnClickListener(int group, int child, CConfUserPreviewInfo object, View step) {

        holder.showState.setOnClickListener(new ButtonListener(object, group, child,step));
        holder.showStateArea.setOnClickListener(new ButtonListener(object, group, child,step));
        holder.attendeeStateArea.setOnClickListener(new ButtonListener(object, group, child,step));
        holder.showMode.setOnClickListener(new ButtonListener(object, group, child,step));

    }

    /**
     * Orders preview entries for the unshown list. Nulls and users without info come first, then
     * the local user. Across different roles the higher role comes first. Within a role, media
     * share status 2 comes first, then the higher status (3 before 1), then client types 13, 14, 2
     * and 6 in that order. Entries with the same status and client type go higher index first.
     * Between other differing client types, the comparison falls through to the final role line.
     */
    private void sortUnShowList(ArrayList<CConfUserPreviewInfo> list) {
        Collections.sort(list, new Comparator<CConfUserPreviewInfo>()
        {

            @Override
            public int compare(CConfUserPreviewInfo sf, CConfUserPreviewInfo ss)
            {
                if (sf == null)
                {
                    return -1;
                }
                if (ss == null)
                {
                    return 1;
                }
                CConfUserInfo first = mPresenter.getUserInfo(sf.getUserID());
                CConfUserInfo second = mPresenter.getUserInfo(ss.getUserID());
                if (first == null)
                {
                    return -1;
                }
                if (second == null)
                {
                    return 1;
                }
                // 本人放到首位
                if(first.getUserID() == mPresenter.getLocalUserID()) {
                    return -1;
                }
                if(second.getUserID() == mPresenter.getLocalUserID()) {
                    return 1;
                }
                if (first.getUserRole() == second.getUserRole())
                {
                    if (second.getMediaShareStatus() == 2L && first.getMediaShareStatus() != 2L)
                    {
                        return 1;
                    }
                    if (first.getMediaShareStatus() == 2L && second.getMediaShareStatus() != 2L)
                    {
                        return -1;
                    }
                    if (second.getMediaShareStatus() != first.getMediaShareStatus())
                    {
                        // The difference is taken as a long and only its sign is used. For
                        // example, statuses 3 and 1 give 3 - 1 > 0, so the entry with status 3 is
                        // placed first.
                        return (second.getMediaShareStatus() - first.getMediaShareStatus() > 0L) ? 1 : -1;
                    }
                    if (second.getMediaShareStatus() == first.getMediaShareStatus())
                    {
                        if (second.getUserClientType() == first.getUserClientType())
                        {
                            if (second.getIndex() == first.getIndex()) {
                                return 0;
                            }
                            return (second.getIndex() - first.getIndex() > 0L) ? 1 : -1;
                        }
                        if (second.getUserClientType() == 13L) {
                            return 1;
                        }
                        if (first.getUserClientType() == 13L) {
                            return -1;
                        }
                        if (second.getUserClientType() == 14L) {
                            return 1;
                        }
                        if (first.getUserClientType() == 14L) {
                            return -1;
                        }
                        if (second.getUserClientType() == 2L) {
                            return 1;
                        }
                        if (first.getUserClientType() == 2L) {
                            return -1;
                        }
                        if (second.getUserClientType() == 6L){
                            return 1;
                        }
                        if (first.getUserClientType() == 6L){
                            return -1;
                        }
                    }
                }
                // Reached when roles differ or no earlier rule decided. A higher getUserRole()
                // sorts earlier.
                return (second.getUserRole() - first.getUserRole() > 0L) ? 1 : -1;
            }
        });
    }

    /**
     * A resource id of zero or less leaves the icon and both enabled states untouched.
     */
    private void updateShowButtonState(int resId, boolean enable) {
        if(resId > 0) {
            holder.showState.setImageResource(resId);
            holder.showState.setEnabled(enable);
            holder.showStateArea.setEnabled(enable);
        }
    }

    /**
     * When the layout is not zoom, the button offers the zoom option; when it is zoom, it offers
     * the average option. Each label comes with its matching start icon.
     */
    private void updateShowModeState(IconButton showBtn, boolean isZoom) {
        if (!isZoom) {
            showBtn.setText(mContext.getString(R.string.gsdk_control_switch_zoom));
            Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.gsdk_control_show_mode_zoom);
            if(drawable != null) {
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                showBtn.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            }

        } else {
            showBtn.setText(mContext.getString(R.string.gsdk_control_average));
            Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.gsdk_control_show_mode_average);
            if(drawable != null) {
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                showBtn.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            }
        }
    }

    /**
     * True when the working preview list has at least one entry.
     */
    public boolean canAdjust() {
        return mNewPreviewInfo.getPreviewInfoList().size() == 0 ? false : true;
    }

    /**
     * 是否可以调整画面展示方式
     */
    public boolean canAdjustDisplayLayout() {
        // Outside sync mode this is always true. In sync mode it is false for a self attendee, and
        // false for a speaker who is not also the master.
        if (mPresenter != null && mPresenter.isConferenceRoomSync()) {
            if (mPresenter.getSelfAttendee()) {
                return false;
            }

            if (mPresenter.getSelfSpeaker() && !mPresenter.getSelfMaster()) {
                return false;
            }
        }

        return true;
    }

    /**
     * 恢复
     */
    public void cancelAdjust() {
        // Restores the layout type, then refills the working list with clones of the snapshot
        // entries, skipping null entries. initData rebuilds the groups, but this method does not
        // call notifyDataSetChanged.
        attendees.clear();
        mNewPreviewInfo.setPreviewLayoutType(mOldPreviewInfo.getPreviewLayoutType());
        mNewPreviewInfo.getPreviewInfoList().clear();
        printLog(mOldPreviewInfo.getPreviewInfoList(), "mOriginalShowList");
        for (CConfUserPreviewInfo info : mOldPreviewInfo.getPreviewInfoList()) {
            if (info != null) {
                try {
                    mNewPreviewInfo.addUserPreviewInfo((CConfUserPreviewInfo) info.clone());
                } catch (CloneNotSupportedException e) {
                    CLogCatAdapter.error(TAG, e.toString());
                }
            }
        }
        printLog(mNewPreviewInfo.getPreviewInfoList(), "mCurrentShowList");
        initData();
    }

    /**
     * 确认
     */
    public void confirmAdjust() {
        // Copies the working layout type and a clone of each working entry into the snapshot, then
        // sends the working info to the presenter. After this, isAdjustVideoShow compares two
        // matching states.
        mOldPreviewInfo.setPreviewLayoutType(mNewPreviewInfo.getPreviewLayoutType());
        mOldPreviewInfo.getPreviewInfoList().clear();
        if(mNewPreviewInfo.getPreviewInfoList() != null) {
            for (CConfUserPreviewInfo info : mNewPreviewInfo.getPreviewInfoList()) {
                try {
                    mOldPreviewInfo.addUserPreviewInfo((CConfUserPreviewInfo) info.clone());
                } catch (CloneNotSupportedException e) {
                    CLogCatAdapter.error(TAG, e.toString());
                }
            }
        }
        printLog(mOldPreviewInfo.getPreviewInfoList(), "mOriginalShowList");
        sendAdjust();
    }

    /**
     * 成员列表
     */
    public HashMap<Integer, ArrayList<CConfUserPreviewInfo>> getAttendees() {
        // Returns the live map, so changes a caller makes show up in this adapter.
        return attendees;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Standard view-holder reuse: a new row stores its holder as the tag, and a recycled row
        // reads it back. Either way the shared holder field now points at this row.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.gsdk_control_attendee_item, parent, false);
            holder = new AttendeeItemHolder();
            holder.tvNickName = (TextView) convertView.findViewById(R.id.tvTitle);
            holder.empty = (TextView) convertView.findViewById(R.id.empty);
            holder.noVideo = (TextView) convertView.findViewById(R.id.no_video);
            holder.tvIdentity = (TextView) convertView.findViewById(R.id.tvIdentity);
            holder.showState = (ImageView) convertView.findViewById(R.id.show_state);
            holder.attendeeStateArea = (PercentRelativeLayout) convertView.findViewById(R.id.attendee_state_area);
            holder.showMode = (TextView) convertView.findViewById(R.id.show_mode);
            holder.rowLine = (ImageView) convertView.findViewById(R.id.cellLine);
            holder.showStateArea = (LinearLayout) convertView.findViewById(R.id.show_state_area);
            holder.line = convertView.findViewById(R.id.line);
            convertView.setTag(holder);
        } else {
            holder = (AttendeeItemHolder) convertView.getTag();
        }
        int num = 0;
        CConfUserInfo userInf = getUserInf(groupPosition, childPosition);
        if (groupPosition > 1) {
            holder.rowLine.setVisibility(View.GONE);
        } else {
            if (attendees.get(groupPosition) != null) {
                num = attendees.get(groupPosition).size();
            }
            if ((childPosition + 1) == num || (num <= 0)) {
                holder.rowLine.setVisibility(View.GONE);
            } else {
                holder.rowLine.setVisibility(View.GONE);
            }
        }

        // 初始设置Identity的TextViewCompoundDrawables为空
        holder.tvIdentity.setCompoundDrawables(null, null, null, null);
        // Recycled rows can still carry a previous identity icon or text, so both are cleared
        // before binding.
        holder.tvIdentity.setText("");

        if (userInf != null) {
            holder.empty.setText("");
            holder.empty.setVisibility(View.GONE);
            holder.tvNickName.setVisibility(View.VISIBLE);
            holder.tvNickName.setTextColor(Color.BLACK);
            holder.tvIdentity.setTextColor(Color.BLACK);
            // The row's own preview entry, which decides the shared-desktop name, the identity
            // text and the icon.
            CConfUserPreviewInfo info = getChild(groupPosition, childPosition);
            StringBuilder sbIdentity = CommonUtil.getUserIdentity(mContext, userInf, mPresenter.getLocalUserID(), info);
            holder.tvNickName.setText(getUserName(userInf, info));

            if(sbIdentity.length() > 0) {
                holder.tvIdentity.setText(sbIdentity);
            } else {
                holder.tvIdentity.setText("");
            }

            holder.attendeeStateArea.setVisibility(View.VISIBLE);
            holder.showStateArea.setVisibility(View.VISIBLE);
            holder.noVideo.setVisibility(View.GONE);

            // 显示状态
            if(groupPosition == 0) {
                // Shown rows start with the checked icon. When the row is the only one shown, it
                // gets the disabled icon and its mode controls are hidden, which matches
                // updateShowState refusing to hide the last entry.
                updateShowButtonState(R.drawable.gsdk_control_check_on, true);

                // 只有一个人时不能调整
                if (isOnlyOneShow()) {
                    holder.showMode.setVisibility(View.GONE);
                    holder.attendeeStateArea.setVisibility(View.GONE);
                    updateShowButtonState(R.drawable.gsdk_control_check_disable, true);
                } else {
                    //无法调整
                    if(!canAdjustDisplayLayout()){
                        updateShowButtonState(R.drawable.gsdk_control_check_disable, true);
                    }
                    if (!canAdjustDisplayMode()) {
                        holder.showMode.setVisibility(View.GONE);
                        holder.attendeeStateArea.setVisibility(View.GONE);
                    } else {
                        holder.showMode.setVisibility(View.VISIBLE);
                        holder.attendeeStateArea.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                // In the hidden group, preview types 1, 2 and 5 can be offered for showing. Any
                // other type shows the no-video label and disables the check control.
                if ( (2L == info.getPreviewType()) ||
                        (5L == info.getPreviewType())
                   || (1L == info.getPreviewType()) ) {
                    if (canAdjustDisplayLayout()) {
                        updateShowButtonState(R.drawable.gsdk_control_check_off, true);
                    } else {
                        updateShowButtonState(R.drawable.gsdk_control_no_video, true);
                    }
                } else {
                    holder.noVideo.setVisibility(View.VISIBLE);
                    updateShowButtonState(R.drawable.gsdk_control_no_video, false);
                }
            }

            // 显示模式
            if(groupPosition == 0) {
                // In full-screen layout, the first shown row is the big one and gets the zoom
                // background with white text. The other shown rows get the averaging background.
                // Both use the zoom label.
                holder.showMode.setVisibility(View.VISIBLE);
                if(isFullScreen() && childPosition == 0) {
                    holder.showMode.setText(R.string.gsdk_control_zoom);
                    holder.showMode.setBackground(null);
                    holder.showMode.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                    holder.showMode.setBackground(ContextCompat.getDrawable(mContext, R.drawable.gsdk_control_zoom_bg));
                    holder.showMode.setTextColor(ContextCompat.getColorStateList(mContext, R.color.gsdk_control_white));
                } else {
                    holder.showMode.setText(R.string.gsdk_control_zoom);
                    holder.showMode.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                    holder.showMode.setBackground(ContextCompat.getDrawable(mContext, R.drawable.gsdk_control_averagin_bg));
                    holder.showMode.setTextColor(ContextCompat.getColorStateList(mContext, R.color.gsdk_control_mute_selector));
                }

                if (isOnlyOneShow() || !canAdjustDisplayMode()) {
                    holder.showMode.setVisibility(View.GONE);
                    holder.attendeeStateArea.setVisibility(View.GONE);
                }
            } else {
                holder.showMode.setVisibility(View.GONE);
                holder.attendeeStateArea.setVisibility(View.GONE);
            }

            Drawable drawable = null;
            // The identity icon follows the preview type: desktop for type 2, media share for type
            // 5 (which also replaces the nickname with the media name), otherwise PC or phone by
            // client type.
            if(info.getPreviewType() == 2L) {
                drawable = ContextCompat.getDrawable(mContext, R.drawable.gsdk_control_clent_type_desktop);
            } else if (info.getPreviewType() == 5L) {
                drawable = ContextCompat.getDrawable(mContext, R.drawable.gsdk_control_media_share);
                holder.tvNickName.setText(userInf.getMediaName());
            } else {
                if(CConfUserInfo.ClientType.isPc(userInf.getUserClientType())) {
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.gsdk_control_clent_type_pc);
                } else if(CConfUserInfo.ClientType.isPhone(userInf.getUserClientType())) {
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.gsdk_control_clent_type_phone);
                }
            }
            if(null != drawable) {
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.tvIdentity.setCompoundDrawables(null, null, drawable, null);
                holder.tvIdentity.setCompoundDrawablePadding(10);
            }

            // Listeners are rebound on every bind, because a recycled row must report its new
            // position and item.
            setOnClickListener(groupPosition, childPosition, getChild(groupPosition, childPosition), convertView);

            // The bottom divider is hidden only under the last row of group 0.
            if (getChildrenCount(groupPosition) == childPosition + 1 && groupPosition == 0) {
                holder.line.setVisibility(View.GONE);
            } else {
                holder.line.setVisibility(View.VISIBLE);
            }
        } else {
            // Placeholder row for a group with no entries. Its hint text depends on
            // isPacketDisplay() and on which group it sits in.
            holder.showStateArea.setVisibility(View.GONE);
            holder.empty.setVisibility(View.VISIBLE);
            holder.tvNickName.setText("");
            holder.tvNickName.setVisibility(View.GONE);
            holder.showState.setImageResource(0);
            holder.showMode.setVisibility(View.GONE);
            holder.attendeeStateArea.setVisibility(View.GONE);
            holder.attendeeStateArea.setVisibility(View.GONE);
            holder.noVideo.setVisibility(View.GONE);

            if (mPresenter != null && mPresenter.isPacketDisplay()) {
                if (groupPosition == 0) {
                    // 不显示了\n请等待发言者
                    holder.empty.setTextColor(ContextCompat.getColor(mContext, R.color.gsdk_control_white_bg));
                    holder.empty.setText(R.string.gsdk_control_no_share_please_wait);

                } else if (groupPosition == 1) {
                    // 没有更多会场了
                    holder.empty.setTextColor(ContextCompat.getColor(mContext, R.color.gsdk_control_white_bg));
                    holder.empty.setText(R.string.gsdk_control_no_more_conference_rooms);
                }

            } else {
                if (groupPosition == 0) {
                    // 希望显示哪个会场
                    holder.empty.setTextColor(ContextCompat.getColor(mContext, R.color.gsdk_control_white_bg));
                    holder.empty.setText(R.string.gsdk_control_want_show_the_meeting_room);

                } else if (groupPosition == 1) {
                    // 没有更多会场了
                    holder.empty.setTextColor(ContextCompat.getColor(mContext, R.color.gsdk_control_white_bg));
                    holder.empty.setText(R.string.gsdk_control_no_more_conference_rooms);
                }
            }
            holder.empty.setCompoundDrawables(null, null, null, null);
            // The divider under the placeholder is hidden when it is the group's last row, which
            // it is whenever it appears, because getChildrenCount then reports 1.
            if (getChildrenCount(groupPosition) == childPosition + 1) {
                holder.line.setVisibility(View.GONE);
            } else {
                holder.line.setVisibility(View.VISIBLE);
            }
        }

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Groups 0 and 1 report at least one child, so an empty group still renders its
        // placeholder. For example, an empty shown list gives a count of 1, and getUserInf then
        // returns null for child 0.
        if (groupPosition != 0 && groupPosition != 1) {
            return this.attendees.get(Integer.valueOf(groupPosition)).size();
        }
        if (attendees.get(Integer.valueOf(groupPosition)).size() == 0) {
            return 1;
        }
        return this.attendees.get(Integer.valueOf(groupPosition)).size();
    }

    public long getCurrentPreviewLayoutType() {
        return mNewPreviewInfo.getPreviewLayoutType();
    }

    @Override
    public int getGroupCount() {
        // Equals the number of map keys present: 0 when no preview info exists, otherwise 1 or 2
        // depending on whether the hidden group was added.
        return this.attendees.size();
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // This local holder is separate from the shared child-row holder field. The header's mode
        // button only forwards to onSwitchShowMode, and the listener owner is expected to call
        // switchShowMode.
        GroupHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.gsdk_control_layout_adjust_group, parent, false);
            holder = new GroupHolder();
            holder.txt = (TextView) convertView.findViewById(R.id.txt);
            holder.showMode = (IconButton) convertView.findViewById(R.id.show_mode);
            holder.showMode.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if(listener != null) {
                        listener.onSwitchShowMode();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            convertView.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }
        if(groupPosition == 0) {
            holder.showMode.setVisibility(View.VISIBLE);
            updateShowModeState(holder.showMode, isFullScreen());
            if (canAdjustDisplayMode()) {
                holder.showMode.setVisibility(View.VISIBLE);
            } else {
                holder.showMode.setVisibility(View.GONE);
            }
        } else {
            holder.showMode.setVisibility(View.INVISIBLE);
            holder.showMode.setText("");
            holder.showMode.setEnabled(false);
        }

        // 只有一个人时不能调整
        if (isOnlyOneShow()) {
            holder.showMode.setVisibility(View.GONE);
        } else {
            if (isFullScreen() && canAdjustDisplayMode()) {
                holder.showMode.setVisibility(View.VISIBLE);
            } else {
                holder.showMode.setVisibility(View.GONE);
            }
        }

        holder.txt.setText(groupTypes[groupPosition]);
        return convertView;
    }

    public boolean isAdjustVideoShow() {
        // Relies on CBoxPreviewInfo.equals to detect unconfirmed edits made since the last
        // snapshot.
        return mNewPreviewInfo != null && !mNewPreviewInfo.equals(mOldPreviewInfo);
    }

    public boolean isFullScreen() {
        // Layout type 0 is treated as full screen, and switchShowMode toggles between 0 and 1.
        return mNewPreviewInfo != null && mNewPreviewInfo.getPreviewLayoutType() == 0L ? true : false;
    }

    public void newJoinConf(long id, boolean isSyncing) {
        // Rebuilds the groups from presenter data but does not notify the list.
        initData();
    }

    public void refresh(boolean forceRefresh) {
        // Unconfirmed edits survive a normal refresh. Only a forced refresh, or an unedited state,
        // reloads both the working info and the snapshot from the presenter and redraws.
        if (forceRefresh || !isAdjustVideoShow()) {
            initPreviewInfo();
            initData();
            notifyDataSetChanged();
        }
    }

    /**
     * Removes every entry with this user id from both groups and from both preview infos, so a
     * user with several preview types loses them all. The list is notified only when a group
     * changed, and the method always returns true.
     */
    public boolean removeAttendee(long userId) {
        boolean isNeedNotify = false;
        ArrayList<CConfUserPreviewInfo> attendeeList = this.attendees.get(0);
        if (attendeeList != null) {
            Iterator<CConfUserPreviewInfo> iterator = attendeeList.iterator();
            while (iterator.hasNext()) {
                CConfUserPreviewInfo info = iterator.next();
                if (info.getUserID() == userId) {
                    iterator.remove();
                    isNeedNotify = true;
                }
            }
        }
        attendeeList = this.attendees.get(1);
        if (attendeeList != null) {
            Iterator<CConfUserPreviewInfo> iterator = attendeeList.iterator();
            while (iterator.hasNext()) {
                CConfUserPreviewInfo info = iterator.next();
                if (info.getUserID() == userId) {
                    iterator.remove();
                    if (!isNeedNotify) {
                        isNeedNotify = true;
                    }
                }
            }
        }
        ArrayList<CConfUserPreviewInfo> previewInfoList = mOldPreviewInfo.getPreviewInfoList();
        if (previewInfoList != null) {
            Iterator<CConfUserPreviewInfo> iterator = previewInfoList.iterator();
            while (iterator.hasNext()) {
                CConfUserPreviewInfo info = iterator.next();
                if (info != null && userId == info.getUserID()) {
                    iterator.remove();
                }
            }
        }
        previewInfoList = mNewPreviewInfo.getPreviewInfoList();
        if (previewInfoList != null) {
            Iterator<CConfUserPreviewInfo> iterator = previewInfoList.iterator();
            while (iterator.hasNext()) {
                CConfUserPreviewInfo info = iterator.next();
                if (info != null && userId == info.getUserID()) {
                    iterator.remove();
                }
            }
        }
        if (isNeedNotify) {
            notifyDataSetChanged();
        }
        return true;
    }

    public void setClickListener(LayoutAdjustClickListener listener) {
        this.listener = listener;
    }

    /**
     * Flips between layout type 0 and 1 on the working copy only. Nothing is sent until
     * confirmAdjust.
     */
    public void switchShowMode() {
        if (isFullScreen()) {
            mNewPreviewInfo.setPreviewLayoutType(1L);
        } else {
            mNewPreviewInfo.setPreviewLayoutType(0L);
        }
        notifyDataSetChanged();
    }

    public boolean switchToBigShow(CConfUserPreviewInfo info) {

        // indexOf depends on CConfUserPreviewInfo.equals, because group 0 and the preview list
        // hold different objects. In average layout (type 1) the layout becomes full screen. In
        // full screen, tapping the entry already at index 0 switches to average. For example, an
        // entry at index 2 is swapped with index 0 in both the preview list and group 0.
        int index = mNewPreviewInfo.getPreviewInfoList().indexOf(info);
        if ((index == -1) || (info == null)) {
            return false;
        }
        if (mNewPreviewInfo.getPreviewLayoutType() == 1L) {
            mNewPreviewInfo.setPreviewLayoutType(0L);
        } else {
            if (index == 0) {
                mNewPreviewInfo.setPreviewLayoutType(1L);
            }
        }
        if (index != 0) {
            // 该用户放到首位
            Collections.swap(mNewPreviewInfo.getPreviewInfoList(), 0, index);
            ArrayList<CConfUserPreviewInfo> list = attendees.get(0);
            if (list != null) {
                int i = list.indexOf(info);
                // Returns false without notifying when group 0 doesn't hold the entry or already
                // has it first.
                if (i == 0 || i == -1) {
                    return false;
                }
                Collections.swap(list, 0, i);
            }
        }
        notifyDataSetChanged();
        return true;
    }

    /**
     * stateType 0 hides an entry and 1 shows one. Any other value changes nothing and returns
     * true. Neither branch calls notifyDataSetChanged, so the caller must redraw.
     */
    public boolean updateShowState(CConfUserPreviewInfo info, int stateType) {
        // 不显示
        if (stateType == 0) {
            // 如果被移除后剩余用户数量小于等于1时，更新失败
            if (mNewPreviewInfo.getPreviewInfoList().size() <= 1)
                return false;

            // 添加到未显示列表
            ArrayList<CConfUserPreviewInfo> userList = attendees.get(1);
            // The hidden entry is added as a fresh copy at the front of the unshown list, and the
            // list is then re-sorted with the comparator above.
            if (userList != null) {
                userList.add(0, new CConfUserPreviewInfo(info.getUserID(), info.getPreviewType()));
                sortUnShowList(userList);
            }

            // 从显示列表中移除
            userList = attendees.get(stateType);
            if (userList != null) {
                if (userList.contains(info))
                    userList.remove(info);
            }
            mNewPreviewInfo.getPreviewInfoList().remove(info);

        } else if (stateType == 1) {
            // 显示列表已满时无法添加
            if (mNewPreviewInfo.getPreviewInfoList().size() >= 4)
                return false;

            // The same new object goes into both group 0 and the preview list at the same index,
            // so the two lists must be kept in the same order.
            CConfUserPreviewInfo info2 = new CConfUserPreviewInfo(info.getUserID(), info.getPreviewType());
            ArrayList<CConfUserPreviewInfo> userList = attendees.get(0);
            // The default slot is 1 in full screen, so the big first slot is kept, and 0
            // otherwise. A main speaker overrides this. For example, with group 0 as [A (main
            // speaker), B] and scanning from the end, B is skipped and A matches at 0, so addIndex
            // becomes 1, giving [A, new, B].
            int addIndex = isFullScreen() ? 1 : 0;
            for (int i = userList.size() - 1; i >= 0; i--) {
                CConfUserPreviewInfo item = userList.get(i);
                CConfUserInfo itemInfo = mPresenter.getUserInfo(item.getUserID());
                if (itemInfo != null && itemInfo.isRoleMainSpeaker()) {
                    addIndex = i + 1;
                    break;
                }
            }
            CLogCatAdapter.info(TAG, "addIndex = " + addIndex);

            // 添加到显示列表
            if (addIndex < userList.size()) {
                userList.add(addIndex, info2);
                mNewPreviewInfo.getPreviewInfoList().add(addIndex, info2);
            } else {
                userList.add(info2);
                mNewPreviewInfo.getPreviewInfoList().add(info2);
            }

            // 从未显示列表中移除
            userList = attendees.get(stateType);
            if (userList != null) {
                if (userList.contains(info))
                    userList.remove(info);
            }

            return true;

        }

        return true;
    }

    /**
     * Applies the same ordering as the preview-entry comparator to attendee map entries, comparing
     * their user info values. initData uses it before filtering.
     */
    private void sortUnShowList(List<Map.Entry<Long, CConfUserInfo>> list) {
        Collections.sort(list, new Comparator<Map.Entry<Long, CConfUserInfo>>()
        {
            @Override
            public int compare(Map.Entry<Long, CConfUserInfo> entry1,
                               Map.Entry<Long, CConfUserInfo> entry2) {
                if (entry1 == null) {
                    return -1;
                }
                if (entry2 == null) {
                    return 1;
                }

                CConfUserInfo info1 = entry1.getValue();
                CConfUserInfo info2 = entry2.getValue();

                if (info1 == null) {
                    return -1;
                }
                if (info2 == null) {
                    return 1;
                }

                // 本人放到首位
                if(info1.getUserID() == mPresenter.getLocalUserID()) {
                    return -1;
                }
                if(info2.getUserID() == mPresenter.getLocalUserID()) {
                    return 1;
                }

                if (info1.getUserRole() == info2.getUserRole()) {
                    if (info2.getMediaShareStatus() == 2L && info1.getMediaShareStatus() != 2L) {
                        return 1;
                    }
                    if (info1.getMediaShareStatus() == 2L && info2.getMediaShareStatus() != 2L) {
                        return -1;
                    }
                    if (info2.getMediaShareStatus() != info1.getMediaShareStatus()) {
                        return info2.getMediaShareStatus() - info1.getMediaShareStatus() > 0L ? 1 : -1;
                    }
                    if (info2.getMediaShareStatus() == info1.getMediaShareStatus()) {
                        if (info2.getUserClientType() == info1.getUserClientType()) {
                            if (info2.getIndex() == info1.getIndex()) {
                                return 0;
                            }
                            return info2.getIndex() - info1.getIndex() > 0 ? 1 : -1;
                        }
                        if (info2.getUserClientType() == 13L) {
                            return 1;
                        }
                        if (info1.getUserClientType() == 13L) {
                            return -1;
                        }
                        if (info2.getUserClientType() == 14L) {
                            return 1;
                        }
                        if (info1.getUserClientType() == 14L) {
                            return -1;
                        }
                        if (info2.getUserClientType() == 2L) {
                            return 1;
                        }
                        if (info1.getUserClientType() == 2L) {
                            return -1;
                        }
                        if (info2.getUserClientType() == 6L) {
                            return 1;
                        }
                        if (info1.getUserClientType() == 6L) {
                            return -1;
                        }
                    }
                }

                return info2.getUserRole() - info1.getUserRole() > 0L ? 1 : -1;

            }
        });
    }

    @Override
    public CConfUserPreviewInfo getChild(int groupPosition, int childPosition) {
        // Returns null for an empty group, which is how the placeholder row is recognised.
        // Otherwise the child position must be within the list.
        List<CConfUserPreviewInfo> items = attendees.get(groupPosition);
        if(items != null && items.size() > 0) {
            return this.attendees.get(groupPosition).get(childPosition);
        }
        return null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are the raw positions, reported as stable through hasStableIds.
        return childPosition;
    }

    @Override
    public String getGroup(int groupPosition) {
        return groupTypes[groupPosition];
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public void newJoinConf(ArrayList<CConfUserInfo> userList) {
        // A null list is ignored. Otherwise the groups are rebuilt from presenter data, whatever
        // the list contains, and no notification is made.
        if(null != userList) {
            initData();
        }
    }

    /**
     * Carries one row's item and position to the listener. It is created per touch target in
     * setOnClickListener.
     */
    class ButtonListener implements View.OnClickListener
    {
        private CConfUserPreviewInfo info;
        private int mGroupPosition;
        private int mChildPosition;
        private View mChildView;

        ButtonListener(CConfUserPreviewInfo info, int group, int child, View view) {
            this.info = info;
            mGroupPosition = group;
            mChildPosition = child;
            mChildView = view;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            // The clicked view's id is compared with the shared holder's view ids. These ids come
            // from the same row layout for every row, so any bound holder matches. The check
            // targets fire onShowChange and the mode targets fire onShowMode.
            if(((v.getId() == holder.showStateArea.getId() || v.getId() == holder.showState.getId()) && listener != null)) {
                listener.onShowChange(info, mGroupPosition, mChildPosition, v);
            }
            if(((v.getId() == holder.attendeeStateArea.getId() || v.getId() == holder.showMode.getId()) && listener != null)) {
                listener.onShowMode(info, mGroupPosition, mChildPosition, v);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    /**
     * Callbacks for the adapter's owner: a row's check control, a row's mode control, and the
     * group header's mode button.
     */
    public interface LayoutAdjustClickListener {
        void onShowChange(CConfUserPreviewInfo info, int group, int child, View view);
        void onShowMode(CConfUserPreviewInfo info, int group, int child, View view);
        void onSwitchShowMode();
    }

    /**
     * Caches one child row's views as that row's tag, so a recycled row skips findViewById.
     */
    public class AttendeeItemHolder {
        TextView tvNickName = null;
        TextView noVideo = null;
        TextView tvIdentity = null;
        ImageView showState = null;
        TextView showMode = null;
        ImageView rowLine = null;
        TextView empty = null;
        View line = null;
        LinearLayout showStateArea = null;
        PercentRelativeLayout attendeeStateArea = null;
    }

    /**
     * Caches a group header's title and mode button as that header's tag.
     */
    static class GroupHolder {
        public TextView txt;
        public IconButton showMode;
    }
}
