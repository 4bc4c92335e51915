/*
 * Backs a two-group expandable list for choosing which conference attendees appear in the preview.
 * Group 0 holds the entries of the working preview info (mNewPreviewInfo), and group 1 holds the
 * remaining attendee entries, built from the presenter's attendee map. updateShowState,
 * switchToBigShow and switchShowMode edit the working copy, while mOldPreviewInfo keeps a clone
 * taken before editing. cancelAdjust copies that clone back, and confirmAdjust copies the working
 * copy into it and sends it to the presenter. isAdjustVideoShow compares the two to detect pending
 * edits, and refresh and removeAttendee check it before touching the shown group.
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
import com.sellelor.sdk.control.R;
import com.sellelor.sdk.control.ptz.attendee.AttendeeContract;
import com.sellelor.sdk.control.util.CommonUtil;
import com.sellelor.sdk.control.view.IconButton;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AttendeeAdapter extends BaseExpandableListAdapter {
    private static final String TAG = "AttendeeAdapter";
    /**
     * Header titles indexed by group position: the shown group at 0 and the hidden group at 1.
     */
    private String[] groupTypes = null;
    /**
     * Shared by all rows. getChildView reassigns it on every bind, and setOnClickListener and
     * ButtonListener.onClick read it. Every row inflates the same layout, so onClick only uses it
     * for view ids.
     */
    private AttendeeItemHolder holder = null;
    private Context mContext = null;
    /**
     * Key 0 is the shown list and key 1 is the hidden list. getGroupCount returns the map size, so
     * it is 2 after a full initData and 0 when initData returned early without preview info.
     */
    private HashMap<Integer, ArrayList<CConfUserPreviewInfo>> attendees = new HashMap<>();
    private AttendeeContract.Presenter mPresenter;
    /**
     * Working copy that the user edits. It is replaced by a fresh object from the presenter on
     * each initPreviewInfo.
     */
    private CBoxPreviewInfo mNewPreviewInfo;// 调看界面中的对象
    /**
     * Baseline against which edits are detected and to which cancelAdjust restores. It is only set
     * when cloning succeeds.
     */
    private CBoxPreviewInfo mOldPreviewInfo;
    private AttendeeClickListener listener;

    /**
     * initPreviewInfo must run before loadData, because initData reads mNewPreviewInfo and returns
     * early while it is null.
     */
    public AttendeeAdapter(Context context, AttendeeContract.Presenter presenter) {
        this.mContext = context.getApplicationContext();
        this.mPresenter = presenter;
        initPreviewInfo();
        groupTypes = new String[]{mContext.getString(R.string.gsdk_control_show_video), mContext.getString(R.string.gsdk_control_hidden_video)};

        loadData();
    }

    /**
     * Returns null when the group or child index is past the data. That happens for the
     * placeholder row of an empty group, which getChildrenCount still counts as 1. For example, an
     * empty hidden list with childPosition 0 gives 0 < 1, so the result is null and the hint text
     * is drawn.
     */
    private CConfUserInfo getUserInf(int groupPosition, int childPosition) {
        if (attendees == null || attendees.size() < groupPosition + 1) return null;

        ArrayList<CConfUserPreviewInfo> childList = attendees.get(groupPosition);
        if (childList == null || childList.size() < childPosition + 1) return null;

        CConfUserPreviewInfo info = childList.get(childPosition);
        if (info == null) return null;

        return mPresenter.getUserInfo(info.getUserID());
    }

    /**
     * An entry of preview type 2 is a desktop-share entry (initData builds it from
     * isDesktopShare). Its name is passed through the desktop-share format string; every other
     * entry shows the plain user name.
     */
    private String getUserName(CConfUserInfo userInfo, CConfUserPreviewInfo previewInfo) {
        String name = "";
        if (previewInfo == null || previewInfo.getPreviewType() != 2L) {
            name = userInfo.getUserName();
        } else {
            name = MessageFormat.format(mContext.getString(R.string.gsdk_control_share_desktop), userInfo.getUserName());
        }

        return name;
    }

    /**
     * 界面中的UI通过这个列表进行绘制，数据从mNewPreviewInfo和与会者列表创建
     */
    private void initData() {
        // Cleared first so a rebuild never keeps entries from a previous call.
        attendees.clear();

        ArrayList<CConfUserPreviewInfo> attendeesChild2 = new ArrayList<>();
        ArrayList<CConfUserPreviewInfo> attendeesChild3 = new ArrayList<>();

        // Returning here leaves the map empty, so the list shows no groups at all.
        if (mNewPreviewInfo == null) return;

        // 先把当前调看列表中的项加入显示列表
        if (mNewPreviewInfo.getPreviewInfoList() != null) {
            for (CConfUserPreviewInfo previewInfo : mNewPreviewInfo.getPreviewInfoList()) {
                // Copies are added rather than the working list's own objects, so removing rows
                // from group 0 does not alter those objects.
                CConfUserPreviewInfo info = new CConfUserPreviewInfo(previewInfo.getUserID(),
                    previewInfo.getPreviewType());
                attendeesChild2.add(info);
            }
        }

        // 其次将与会者排序后加入隐藏列表
        List<Map.Entry<Long, CConfUserInfo>> listAttendees = new ArrayList<>(mPresenter.getAttendeeList().entrySet());

        // Orders the local user first, then higher role values first. Within one role, media share
        // status 2 comes first, then higher status, then higher client type, then higher index.
        // For example, two users with equal role, status and client type and indexes 3 and 5 put
        // index 5 first, because 5 - 3 > 0 returns 1 for the index-3 user.
        Collections.sort(listAttendees, new Comparator<Map.Entry<Long, CConfUserInfo>>() {
            @Override
            public int compare(Map.Entry<Long, CConfUserInfo> o1, Map.Entry<Long, CConfUserInfo> o2) {
                if (o1 == null) return -1;
                if (o2 == null) return 1;

                CConfUserInfo u1 = o1.getValue();
                CConfUserInfo u2 = o2.getValue();
                if (u1 == null) return -1;
                if (u2 == null) return 1;

                if (u1.getUserID() == mPresenter.getLocalUserID()) return -1;
                if (u2.getUserID() == mPresenter.getLocalUserID()) return 1;

                // 同角色时按共享状态、客户端类型、下标排序
                if (u2.getUserRole() == u1.getUserRole()) {
                    if (u2.getMediaShareStatus() == 2L && u1.getMediaShareStatus() != 2L) return 1;
                    if (u1.getMediaShareStatus() == 2L && u2.getMediaShareStatus() != 2L) return -1;

                    if (u2.getMediaShareStatus() != u1.getMediaShareStatus()) {
                        return u2.getMediaShareStatus() - u1.getMediaShareStatus() > 0 ? 1 : -1;
                    } else {
                        if (u2.getMediaShareStatus() == u1.getMediaShareStatus()) {

                            if (u2.getUserClientType() == u1.getUserClientType()) {
                                return u2.getIndex() == u1.getIndex() ? 0 : (u2.getIndex() - u1.getIndex() > 0 ? 1 : -1);// 下标小的向后排
                            } else {
                                return u2.getUserClientType() - u1.getUserClientType() > 0 ? 1 : -1;
                            }
                        }
                    }
                }

                return u2.getUserRole() - u1.getUserRole() > 0 ? 1 : -1;
            }
        });

        // Each attendee can add a desktop entry (type 2), a video entry (type 1), or a type-0
        // entry when it is not video-sharing and its role is not 1. An entry is skipped when the
        // working list already holds it. For the type-0 entry, the check looks for the user's
        // type-1 entry instead.
        for (Map.Entry<Long, CConfUserInfo> mapEntry : listAttendees) {
            CConfUserInfo conf = mapEntry.getValue();
            if (conf == null) continue;

            if (conf.isDesktopShare()) {
                CConfUserPreviewInfo info = new CConfUserPreviewInfo(conf.getUserID(), 2L);
                if (!mNewPreviewInfo.getPreviewInfoList().contains(info)) {
                    attendeesChild3.add(info);
                }
            }

            if (conf.isVideoShare()) {
                CConfUserPreviewInfo info = new CConfUserPreviewInfo(conf.getUserID(), 1L);
                if (!mNewPreviewInfo.getPreviewInfoList().contains(info)) {
                    attendeesChild3.add(info);
                }
            }

            // 将与会人员摄像头关闭状态的加入没有视频与会者列表
            if (!conf.isVideoShare() && conf.getUserRole() != 1L) {
                CConfUserPreviewInfo info = new CConfUserPreviewInfo(conf.getUserID(), 0L);
                if (!mNewPreviewInfo.getPreviewInfoList()
                    .contains(new CConfUserPreviewInfo(conf.getUserID(), 1L))) {
                    attendeesChild3.add(info);
                }
            }
        }

        // Both keys are always present after this point, which getChildrenCount relies on when it
        // calls size() without a null check.
        attendees.put(1, attendeesChild3);
        attendees.put(0, attendeesChild2);
    }

    private void initPreviewInfo() {
        // Takes whatever the presenter currently holds and clones it as the new baseline. When the
        // presenter returns null, the old baseline is left unchanged.
        mNewPreviewInfo = mPresenter.previewInfo();
        try {
            if (mNewPreviewInfo != null) {
                mOldPreviewInfo = (CBoxPreviewInfo) mNewPreviewInfo.clone();
            }
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
    }

    private void loadData() {
        initData();
    }

    /**
     * Logs one line per list in the form "id(name)," for each entry. It falls back to "unknow"
     * when the presenter has no user info for that id.
     */
    private void printLog(ArrayList<CConfUserPreviewInfo> list, String name) {
        if (list == null) {
            CLogCatAdapter.info(TAG, "list is null");
            return;
        }

        String info = "";
        for (CConfUserPreviewInfo previewInfo : list) {
            if (previewInfo == null) continue;

            CConfUserPreviewInfo pInfo = new CConfUserPreviewInfo(previewInfo.getUserID(),
                previewInfo.getPreviewType());
            CConfUserInfo ui = mPresenter.getUserInfo(pInfo.getUserID());
            if (ui != null) {
                info += pInfo.getUserID() + "(" + ui.getUserName() + "),";
            } else {
                info += pInfo.getUserID() + "(unknow),";
            }
        }

        CLogCatAdapter.info(name, info);
    }

    /**
     * Pushes the working copy to the presenter. It is called only from confirmAdjust, after the
     * baseline has been synced.
     */
    private void sendAdjust() {
        mPresenter.adjustBoxPreviewInfo(mNewPreviewInfo);

        printLog(mNewPreviewInfo.getPreviewInfoList(), "mCurrentShowList");
    }

    public boolean canAdjust() {
        // True only when the working preview list has no entries.
        return mNewPreviewInfo.getPreviewInfoList().size() == 0;
    }

    /**
     * Discards edits. The layout type is restored, and the working list is refilled with clones of
     * the baseline entries, so later edits cannot reach the baseline objects. The groups are then
     * rebuilt, but this method does not call notifyDataSetChanged itself.
     */
    public void cancelAdjust() {
        attendees.clear();

        // 恢复成调看前的模式
        mNewPreviewInfo.setPreviewLayoutType(mOldPreviewInfo.getPreviewLayoutType());
        mNewPreviewInfo.getPreviewInfoList().clear();

        printLog(mOldPreviewInfo.getPreviewInfoList(), "mOriginalShowList");

        for (CConfUserPreviewInfo originalInfo : mOldPreviewInfo.getPreviewInfoList()) {
            if (originalInfo == null) continue;

            try {
                mNewPreviewInfo.addUserPreviewInfo((CConfUserPreviewInfo) originalInfo.clone());
            } catch (CloneNotSupportedException e) {
                CLogCatAdapter.error(TAG, e.toString());
            }
        }

        printLog(mNewPreviewInfo.getPreviewInfoList(), "mCurrentShowList");

        initData();
    }

    /**
     * Accepts edits by making the baseline hold clones of the working entries and its layout type.
     * Then it sends the working copy through sendAdjust. Entries whose clone fails are only logged
     * and are missing from the baseline.
     */
    public void confirmAdjust() {
        mOldPreviewInfo.setPreviewLayoutType(mNewPreviewInfo.getPreviewLayoutType());
        mOldPreviewInfo.getPreviewInfoList().clear();

        if (mNewPreviewInfo.getPreviewInfoList() != null) {
            for (CConfUserPreviewInfo previewInfo : mNewPreviewInfo.getPreviewInfoList()) {
                try {
                    mOldPreviewInfo.addUserPreviewInfo((CConfUserPreviewInfo) previewInfo.clone());
                } catch (CloneNotSupportedException e) {
                    CLogCatAdapter.error(TAG, e.toString());
                }
            }
        }
        printLog(mOldPreviewInfo.getPreviewInfoList(), "mOriginalShowList");
        sendAdjust();
    }

    /**
     * Returns the live map, so changes made by the caller affect what the list draws.
     */
    public HashMap<Integer, ArrayList<CConfUserPreviewInfo>> getAttendees() {
        return attendees;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView,
        ViewGroup parent) {
        View v = convertView;
        // 复用convertView，缓存控件
        if (v == null) {
            v = LayoutInflater.from(mContext).inflate(R.layout.gsdk_control_attendee_item, parent, false);
            holder = new AttendeeItemHolder();

            holder.tvNickName = (TextView) v.findViewById(R.id.tvTitle);
            holder.noVideo = (TextView) v.findViewById(R.id.no_video);
            holder.tvIdentity = (TextView) v.findViewById(R.id.tvIdentity);
            holder.showState = (ImageView) v.findViewById(R.id.show_state);
            holder.attendeeStateArea = (PercentRelativeLayout) v.findViewById(R.id.attendee_state_area);
            holder.showMode = (TextView) v.findViewById(R.id.show_mode);
            holder.rowLine = (ImageView) v.findViewById(R.id.cellLine);
            holder.showStateArea = (LinearLayout) v.findViewById(R.id.show_state_area);
            holder.line = v.findViewById(R.id.line);

            v.setTag(holder);
        } else {
            holder = (AttendeeItemHolder) v.getTag();
        }

        // Null for a placeholder row; that case is handled in the final else branch.
        final CConfUserInfo sItem = getUserInf(groupPosition, childPosition);

        if (groupPosition > 1) {
            holder.rowLine.setVisibility(View.GONE);
        } else {
            int num = 0;
            if (attendees.get(groupPosition) != null) {
                num = attendees.get(groupPosition).size();
            }
            if (childPosition + 1 != num && num > 0) {
                holder.rowLine.setVisibility(View.GONE);
            } else {
                holder.rowLine.setVisibility(View.GONE);
            }
        }

        // Recycled rows keep the previous row's drawable and text, so both are reset before every
        // bind.
        holder.tvIdentity.setCompoundDrawables(null, null, null, null);
        holder.tvIdentity.setText("");

        if (sItem != null) {
            holder.tvNickName.setTextColor(Color.BLACK);
            holder.tvIdentity.setTextColor(Color.BLACK);
            // 初始化UI的内容和样式
            CConfUserPreviewInfo upInfo = getChild(groupPosition, childPosition);
            StringBuilder sb = CommonUtil.getUserIdentity(mContext, sItem, mPresenter.getLocalUserID(), upInfo);
            holder.tvNickName.setText(getUserName(sItem, upInfo));
            if (sb.length() > 0) {
                holder.tvIdentity.setText(sb);
            } else {
                holder.tvIdentity.setText("");
            }

            holder.showStateArea.setVisibility(View.VISIBLE);
            holder.noVideo.setVisibility(View.GONE);
            // 显示区为第一组
            if (groupPosition == 0) {
                holder.showState.setImageResource(R.drawable.gsdk_control_check_on);
                holder.showState.setEnabled(true);
                holder.showStateArea.setEnabled(true);
            } else if (((2L == upInfo.getPreviewType())
                || (1L == upInfo.getPreviewType()))) {
                holder.showState.setImageResource(R.drawable.gsdk_control_check_off);
                holder.showState.setEnabled(true);
                holder.showStateArea.setEnabled(true);
            } else {
                holder.noVideo.setVisibility(View.VISIBLE);
                holder.showState.setImageResource(R.drawable.gsdk_control_no_video);
                holder.showState.setEnabled(false);
                holder.showStateArea.setEnabled(false);
            }

            // 只有第一组显示大小屏切换按钮
            if (groupPosition == 0) {
                holder.showMode.setVisibility(View.VISIBLE);
                // In full-screen layout (type 0), the first shown entry is the big one, so only
                // that row uses the zoom background and white text.
                if (isFullScreen() && childPosition == 0) {// 大屏模式下的第一项
                    holder.showMode.setText(R.string.gsdk_control_zoom);
                    holder.showMode.setBackground(null);
                    holder.showMode.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                    holder.showMode.setBackground(ContextCompat.getDrawable(mContext, R.drawable.gsdk_control_zoom_bg));
                    holder.showMode.setTextColor(ContextCompat.getColorStateList(mContext, R.color.gsdk_control_white));
                } else {// 其他项
                    holder.showMode.setText(R.string.gsdk_control_zoom);
                    holder.showMode.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                    holder.showMode.setBackground(
                        ContextCompat.getDrawable(mContext, R.drawable.gsdk_control_averagin_bg));
                    holder.showMode.setTextColor(
                        ContextCompat.getColorStateList(mContext, R.color.gsdk_control_mute_selector));
                }
            } else {
                holder.showMode.setVisibility(View.GONE);
            }

            // A desktop entry's icon takes precedence over the PC or phone icon. Other client
            // types get no icon.
            Drawable drawableClentType = null;
            if (upInfo.getPreviewType() == 2L) {
                drawableClentType = ContextCompat.getDrawable(mContext,
                    R.drawable.gsdk_control_clent_type_desktop);
            } else if (CConfUserInfo.ClientType.isPc(sItem.getUserClientType())) {
                drawableClentType = ContextCompat.getDrawable(mContext, R.drawable.gsdk_control_clent_type_pc);
            } else if (CConfUserInfo.ClientType.isPhone(sItem.getUserClientType())) {
                drawableClentType = ContextCompat.getDrawable(mContext, R.drawable.gsdk_control_clent_type_phone);
            }

            // desktop下，不能调看
            if (upInfo.getPreviewType() == 2L) {
                holder.showState.setImageResource(R.drawable.gsdk_control_check_disable);
                holder.showState.setEnabled(false);
                holder.showStateArea.setEnabled(false);
            } else {
                holder.showState.setEnabled(true);
                holder.showStateArea.setEnabled(true);
            }

            if (drawableClentType != null) {
                // setCompoundDrawables draws nothing until bounds are set, so the intrinsic
                // minimum size is applied here.
                drawableClentType.setBounds(0, 0, drawableClentType.getMinimumWidth(),
                    drawableClentType.getMinimumHeight());
                holder.tvIdentity.setCompoundDrawables(null, null, drawableClentType, null);
                holder.tvIdentity.setCompoundDrawablePadding(10);
            }

            // Listeners are rebound on every bind, because a recycled row may now stand for a
            // different entry and positions.
            setOnClickListener(groupPosition, childPosition, getChild(groupPosition, childPosition), v);

            // 该组是最后一项时，不显示分割线。
            if (getChildrenCount(groupPosition) == (childPosition + 1) && groupPosition == 0) {
                holder.line.setVisibility(View.GONE);
            } else {
                holder.line.setVisibility(View.VISIBLE);
            }
        } else {
            // 获取不到用户信息时显示提示文字
            holder.showStateArea.setVisibility(View.INVISIBLE);
            holder.showState.setImageResource(0);
            holder.showMode.setVisibility(View.GONE);
            holder.noVideo.setVisibility(View.GONE);
            if (groupPosition == 0) {
                holder.tvNickName.setTextColor(ContextCompat.getColor(mContext, R.color.gsdk_control_white_bg));
                holder.tvNickName.setText(R.string.gsdk_control_want_show_the_meeting_room);
            } else if (groupPosition == 1) {
                holder.tvNickName.setTextColor(ContextCompat.getColor(mContext, R.color.gsdk_control_white_bg));
                holder.tvNickName.setText(R.string.gsdk_control_no_more_conference_rooms);
            }
            holder.tvNickName.setCompoundDrawables(null, null, null, null);
            // 该组是最后一项时，不显示分割线。
            if (getChildrenCount(groupPosition) == (childPosition + 1)) {
                holder.line.setVisibility(View.GONE);
            } else {
                holder.line.setVisibility(View.VISIBLE);
            }
        }

        return v;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Empty groups 0 and 1 report one child so a hint row appears. This requires initData to
        // have put both lists, otherwise get() returns null.
        if (groupPosition == 0 || groupPosition == 1) {// 第一、二组为空时显示一项提示
            if (attendees.get(groupPosition).size() == 0) {
                return 1;
            } else {
                return attendees.get(groupPosition).size();
            }
        } else {// 其余组，显示与会者数目
            return attendees.get(groupPosition).size();
        }
    }

    public long getCurrentPreviewLayoutType() {
        return mNewPreviewInfo.getPreviewLayoutType();
    }

    @Override
    public String getGroup(int groupPosition) {
        // Only positions 0 and 1 exist in groupTypes.
        return groupTypes[groupPosition];
    }

    @Override
    public int getGroupCount() {
        // Follows the map size rather than the title array, so it is 0 when there is no preview
        // info.
        return attendees.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View v = convertView;
        GroupHolder holder;
        if (v == null) {
            v = LayoutInflater.from(mContext).inflate(R.layout.gsdk_control_attende_group, parent, false);
            holder = new GroupHolder();
            holder.txt = (TextView) v.findViewById(R.id.txt);
            holder.showMode = (IconButton) v.findViewById(R.id.show_mode);
            v.setTag(holder);
        } else {
            holder = (GroupHolder) v.getTag();
        }

        // 只有第二组不隐藏切换按钮
        if (groupPosition != 1) {
            holder.showMode.setVisibility(View.GONE);
        } else {
            holder.showMode.setVisibility(View.VISIBLE);
        }

        holder.txt.setText(groupTypes[groupPosition]);

        return v;
    }

    @Override
    public boolean hasStableIds() {
        // Ids equal positions (see getGroupId and getChildId).
        return true;
    }

    public boolean isAdjustVideoShow() {
        // Edits count as pending when the working copy differs from the baseline according to
        // CBoxPreviewInfo.equals. It is false when there is no working copy.
        return mNewPreviewInfo != null && !mNewPreviewInfo.equals(mOldPreviewInfo);
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public boolean isFullScreen() {
        // Layout type 0 is the big-screen layout; switchShowMode toggles between it and type 1.
        return mNewPreviewInfo.getPreviewLayoutType() == 0L;
    }

    /**
     * The arguments are not used; the groups are rebuilt from the presenter without notifying the
     * view.
     */
    public void newJoinConf(long id, boolean hasVideo) {
        initData();
    }

    public void newJoinConf(ArrayList<CConfUserInfo> attendeeList) {
        // A null list skips the rebuild; otherwise the contents are not read.
        if (attendeeList == null) return;

        initData();
    }

    public void refresh(boolean isClearAll) {
        // 正在调看时，除非强制刷新，否则不刷新该界面
        if (!isClearAll && isAdjustVideoShow()) return;

        initPreviewInfo();
        initData();
        notifyDataSetChanged();
    }

    /**
     * 与会者退出会议时从列表中移除，未在调看时才从显示组移除
     * 
     * @param id
     */
    public boolean removeAttendee(long id) {
        // While edits are pending, the shown group is left as edited. The working preview list
        // itself is never changed here. All entries with the id are removed, since one user can
        // have several entry types.
        if (!isAdjustVideoShow()) {
            ArrayList<CConfUserPreviewInfo> childList = attendees.get(0);
            if (childList != null) {
                Iterator<CConfUserPreviewInfo> iterator = childList.iterator();
                while (iterator.hasNext()) {
                    if (iterator.next().getUserID() == id) {
                        iterator.remove();
                    }
                }
            }
        }

        ArrayList<CConfUserPreviewInfo> childList = attendees.get(1);
        if (childList != null) {
            Iterator<CConfUserPreviewInfo> iterator = childList.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().getUserID() == id) {
                    iterator.remove();
                }
            }
        }

        notifyDataSetChanged();
        // Always reports success, even when no entry matched.
        return true;
    }

    public void setClickListener(AttendeeClickListener listener) {
        this.listener = listener;
    }

    /**
     * Uses the holder that getChildView has just assigned, so it must be called during that bind.
     */
    private void setOnClickListener(int groupPosition, int childPosition, CConfUserPreviewInfo info, View childView) {
        holder.showState.setOnClickListener(new ButtonListener(info, groupPosition, childPosition, childView));

        holder.showStateArea.setOnClickListener(new ButtonListener(info, groupPosition, childPosition, childView));

        holder.attendeeStateArea.setOnClickListener(new ButtonListener(info, groupPosition, childPosition, childView));

        holder.showMode.setOnClickListener(new ButtonListener(info, groupPosition, childPosition, childView));
    }

    /**
     * 切换与会者显示模式, 在大屏和平分之间切换
     */
    public void switchShowMode() {
        // Any layout value other than 0 counts as not full screen and becomes 0. For example, 1
        // becomes 0, and 0 becomes 1.
        if (isFullScreen()) {
            mNewPreviewInfo.setPreviewLayoutType(1L);
        } else {
            mNewPreviewInfo.setPreviewLayoutType(0L);
        }
        notifyDataSetChanged();
    }

    public boolean switchToBigShow(CConfUserPreviewInfo info) {
        // Returns false when the entry is not in the working list.
        int bigIndex = mNewPreviewInfo.getPreviewInfoList().indexOf(info);
        if (bigIndex == -1 || info == null) return false;

        // 切换大小屏
        if (mNewPreviewInfo.getPreviewLayoutType() == 1L) {
            mNewPreviewInfo.setPreviewLayoutType(0L);
        } else if (bigIndex == 0) { // 当前大屏中的与会者，再点击一次，变成平均屏
            mNewPreviewInfo.setPreviewLayoutType(1L);
        }

        // 交换位置
        if (bigIndex != 0) {
            Collections.swap(mNewPreviewInfo.getPreviewInfoList(), 0, bigIndex);
            ArrayList<CConfUserPreviewInfo> listPreview = attendees.get(0);
            if (listPreview != null) {
                int index = listPreview.indexOf(info);

                // The working list has already been swapped at this point. A false result here
                // skips notifyDataSetChanged.
                if (index != 0 && index != -1) {
                    Collections.swap(listPreview, 0, index);
                } else
                    return false;
            }
        }
        notifyDataSetChanged();

        return true;
    }

    /**
     * 在显示组和隐藏组之间移动与会者，并更新调看列表
     * 
     * @param info
     * @param groupPosition
     */
    public boolean updateShowState(CConfUserPreviewInfo info, int groupPosition) {
        // Hiding refuses to leave the working list empty, so at least one entry stays shown.
        if (groupPosition == 0) {// 如果是关闭
            if (mNewPreviewInfo.getPreviewInfoList().size() <= 1) return false;

            ArrayList<CConfUserPreviewInfo> listHidePreview = attendees.get(1);
            if (listHidePreview != null) {
                // A copy is put at the top of the hidden group so the hidden entry appears first.
                listHidePreview
                    .add(0, new CConfUserPreviewInfo(info.getUserID(), info.getPreviewType()));
            }
            ArrayList<CConfUserPreviewInfo> listPreview = attendees.get(groupPosition);
            if (listPreview != null && listPreview.contains(info)) {
                listPreview.remove(info);
            }


            mNewPreviewInfo.getPreviewInfoList().remove(info);
        } else if (groupPosition == 1) {// 如果是开启
            // At most four entries can be shown; a fifth request returns false with no change.
            if (mNewPreviewInfo.getPreviewInfoList().size() >= 4) {
                return false;
            } else {
                CConfUserPreviewInfo newInfo = new CConfUserPreviewInfo(info.getUserID(),
                    info.getPreviewType());

                mNewPreviewInfo.getPreviewInfoList().add(newInfo);

                int index = -1;
                ArrayList<CConfUserPreviewInfo> listPreview = attendees.get(0);
                // The index becomes 0 when any shown entry belongs to a user for which
                // isRoleCommon is true. In that case the new entry goes first, otherwise it is
                // appended.
                for (CConfUserPreviewInfo previewInfo : listPreview) {
                    CConfUserInfo sItem = mPresenter.getUserInfo(previewInfo.getUserID());
                    if (sItem == null) continue;
                    if (sItem.isRoleCommon()) {
                        index = 0;
                        break;
                    }
                }
                // 有普通与会者时插入到最前，否则追加到末尾
                if (index == -1 || index >= listPreview.size() && isFullScreen()) {
                    listPreview.add(newInfo);
                } else {
                    listPreview.add(index, newInfo);
                    List<CConfUserPreviewInfo> previewList = mNewPreviewInfo.getPreviewInfoList();
                    // Moves the entry just appended to the working list to the same index, so the
                    // working list and group 0 keep the same order. For example, [A, B] plus C
                    // becomes [C, A, B].
                    previewList.add(index, previewList.remove(previewList.size() - 1));
                }

                ArrayList<CConfUserPreviewInfo> listHidePreview = attendees.get(groupPosition);
                if (listHidePreview != null && listHidePreview.contains(info)) {
                    listHidePreview.remove(info);
                }
            }
        }

        // Neither branch calls notifyDataSetChanged. A group other than 0 or 1 changes nothing and
        // still returns true.
        return true;
    }

    @Override
    public CConfUserPreviewInfo getChild(int groupPosition, int childPosition) {
        // Returns null for an empty group, matching the placeholder row. For a non-empty group,
        // the index must be in range or get() throws.
        List<CConfUserPreviewInfo> list = attendees.get(groupPosition);
        if (list != null && list.size() > 0) {
            return attendees.get(groupPosition).get(childPosition);
        }
        return null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * Captures the entry and positions at bind time, so a click reports the row as it was when
     * drawn.
     */
    class ButtonListener implements View.OnClickListener {
        private CConfUserPreviewInfo info;
        private int mGroupPosition;
        private int mChildPosition;
        private View mChildView;

        ButtonListener(CConfUserPreviewInfo info, int group, int child, View childView) {
            this.info = info;
            this.mGroupPosition = group;
            this.mChildPosition = child;
            this.mChildView = childView;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            // The state icon or its area reports a show change. The row area or the mode button
            // reports a mode change. Every click, with or without a listener, is then passed to
            // the analytics tracking helper.
            if (v.getId() == holder.showStateArea.getId() || v.getId() == holder.showState.getId()) {
                if (listener != null) {
                    listener.onShowChange(info, mGroupPosition, mChildPosition, v);
                }
            }

            if (v.getId() == holder.attendeeStateArea.getId() || v.getId() == holder.showMode.getId()) {
                if (listener != null) {
                    listener.onShowMode(info, mGroupPosition, mChildPosition, v);
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    /**
     * Header views cached in the group view's tag.
     */
    class GroupHolder {
        public IconButton showMode;
        public TextView txt;
    }

    /**
     * Child row views cached in the row's tag and shared through the holder field.
     */
    public class AttendeeItemHolder {
        TextView tvNickName = null;
        TextView noVideo = null;
        TextView tvIdentity = null;
        ImageView showState = null;
        TextView showMode = null;
        ImageView rowLine = null;
        View line = null;
        LinearLayout showStateArea = null;
        PercentRelativeLayout attendeeStateArea = null;
    }

    /**
     * Receives row clicks; the adapter changes no state on a click by itself.
     */
    public interface AttendeeClickListener {
        /**
         * 与会者状态切换
         *
         * @param info
         * @param groupPosition
         * @param childPosition
         * @param showStateArea
         */
        void onShowChange(CConfUserPreviewInfo info, int groupPosition, int childPosition, View showStateArea);

        /**
         * 与会者显示模式切换
         *
         * @param info
         * @param groupPosition
         * @param childPosition
         * @param v
         */
        void onShowMode(CConfUserPreviewInfo info, int groupPosition, int childPosition, View v);
    }
}
