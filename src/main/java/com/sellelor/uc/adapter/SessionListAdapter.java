package com.sellelor.uc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sellelor.uc.R;
import com.sellelor.uc.base.util.AvatarUtil;
import com.sellelor.uc.base.util.DateTimeUtil;
import com.sellelor.uc.biz.msgmgr.Message;
import com.sellelor.uc.biz.msgmgr.SessionInfo;
import com.sellelor.uc.view.SessionGroupAvatar;

import java.util.ArrayList;
import java.util.List;

/**
 * The message tab's list of sessions: one row a session with its avatar, title, last message, time and unread count.
 * While the list scrolls the avatars are not loaded; the rows passed over are loaded once it stops
 * ({@link #flushPendingLoads}).
 */
public class SessionListAdapter extends BaseAdapter {

    /** The views of one session row. */
    public static class ViewHolder {
        /** The session the row shows, so a late load can tell whether the row still shows it. */
        public long sessionId;

        public TextView titleTv;
        public TextView contentTv;
        public TextView timeTv;
        public TextView unreadTv;
        public View confLogoArea;
        public ImageView confAvatarIv;
        public ImageView confPhoneIv;
        public TextView confStartDateTv;
        public SessionGroupAvatar groupAvatarView;
        public View groupAvatarArea;
        public ImageView groupOwnerAvatarIv;
        public ImageView groupFirstMemberAvatarIv;

        /** The same row's views under the names the search results fill them by. */
        public ImageView portraitView;
        public ImageView userStateView;
        public TextView newNumView;
        public TextView contentView;
        public TextView timeView;
        public TextView titleView;
        public View avatarArea;
        public ImageView ownerAvatarView;
        public ImageView firstMemberAvatarView;
        public View confMsgArea;
        public ImageView confAvatarView;
        public ImageView confPhoneAvatarView;
        public TextView confStartDateView;
        public ImageView arrowView;
    }

    private final Context context;
    private final int layoutRes;
    private final ListView listView;
    private final List<SessionInfo> sessions = new ArrayList<>();
    private boolean scrollIdle = true;
    /** The groups whose news is muted; null until the list has been loaded. */
    private List<Integer> noDisturbIds;
    /** The large groups among the sessions. */
    private List<Integer> bigGroupIds;
    /** Per conference-app type, the user ids whose avatars its session shows (as the conference module sends them). */
    private final android.util.SparseArray<String> titleOverrides = new android.util.SparseArray<>();

    public SessionListAdapter(Context context, int layoutRes, ListView listView) {
        this.context = context;
        this.layoutRes = layoutRes;
        this.listView = listView;
    }

    @Override
    public int getCount() {
        return sessions.size();
    }

    @Override
    public SessionInfo getItem(int position) {
        return position >= 0 && position < sessions.size() ? sessions.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public List<SessionInfo> getSessions() {
        return sessions;
    }

    /** The session kept at the top of the list (its unread count comes from the server apart), null when none is. */
    public SessionInfo getRecordSession() {
        for (SessionInfo session : sessions) {
            if (session.top) {
                return session;
            }
        }
        return null;
    }

    /** Shows these sessions in place of the ones shown. */
    public void setDataSet(List<SessionInfo> data) {
        sessions.clear();
        if (data != null) {
            sessions.addAll(data);
        }
        notifyDataSetChanged();
    }

    /** Adds older sessions at the end. */
    public void addAll(List<SessionInfo> data) {
        if (data != null) {
            sessions.addAll(data);
        }
        notifyDataSetChanged();
    }

    /** Puts these sessions first, each once. */
    public void addAtHead(List<SessionInfo> data) {
        if (data == null) {
            return;
        }
        List<SessionInfo> head = new ArrayList<>(data);
        sessions.removeAll(head);
        sessions.addAll(0, head);
        notifyDataSetChanged();
    }

    /** A session with news: it replaces its old row and comes first. */
    public void updateSession(SessionInfo session) {
        if (session == null) {
            return;
        }
        sessions.remove(session);
        sessions.add(0, session);
        notifyDataSetChanged();
    }

    /** The session shown under this chat session id, null when the list has none. */
    public SessionInfo findSessionByKey(long sessionId) {
        for (SessionInfo session : sessions) {
            if (session.getChatSessionId() == sessionId) {
                return session;
            }
        }
        return null;
    }

    /** The session at the end of the list, null when the list is empty. */
    public SessionInfo getLastSession() {
        return sessions.isEmpty() ? null : sessions.get(sessions.size() - 1);
    }

    /** An app's name or icon changed: its session takes them anew. */
    public void updateAppSession(Message msg) {
        if (msg == null) {
            return;
        }
        SessionInfo session = findSessionByKey(msg.getChatSessionId());
        if (session != null) {
            session.refreshTitle();
        }
    }

    public List<Integer> getNoDisturbIds() {
        return noDisturbIds;
    }

    public void setNoDisturbIds(List<Integer> noDisturbIds) {
        this.noDisturbIds = noDisturbIds;
    }

    public void putTitleOverride(int appType, String userIds) {
        titleOverrides.put(appType, userIds);
    }

    public void setBigGroupIds(List<Integer> bigGroupIds) {
        this.bigGroupIds = bigGroupIds;
    }

    public void remove(SessionInfo session) {
        sessions.remove(session);
        notifyDataSetChanged();
    }

    public void clear() {
        sessions.clear();
        notifyDataSetChanged();
    }

    public boolean isScrollIdle() {
        return scrollIdle;
    }

    public void setScrollIdle(boolean scrollIdle) {
        this.scrollIdle = scrollIdle;
    }

    /** Loads the avatars of the rows from first to last, which were passed over while the list scrolled. */
    public void flushPendingLoads(int first, int last) {
        if (listView == null) {
            return;
        }
        int firstVisible = listView.getFirstVisiblePosition();
        for (int position = Math.max(first, 0); position <= last && position < sessions.size(); position++) {
            View row = listView.getChildAt(position - firstVisible + listView.getHeaderViewsCount());
            if (row != null && row.getTag() instanceof ViewHolder) {
                loadAvatar((ViewHolder) row.getTag(), sessions.get(position));
            }
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null || !(convertView.getTag() instanceof ViewHolder)) {
            convertView = LayoutInflater.from(context).inflate(layoutRes, parent, false);
            holder = new ViewHolder();
            holder.titleTv = (TextView) convertView.findViewById(R.id.session_item_title_tv);
            holder.contentTv = (TextView) convertView.findViewById(R.id.session_item_content_tv);
            holder.timeTv = (TextView) convertView.findViewById(R.id.session_item_time_tv);
            holder.unreadTv = (TextView) convertView.findViewById(R.id.session_item_newnum_tv);
            holder.confLogoArea = convertView.findViewById(R.id.conf_msg_logo_area);
            holder.confAvatarIv = (ImageView) convertView.findViewById(R.id.conf_avatar_iv);
            holder.confPhoneIv = (ImageView) convertView.findViewById(R.id.conf_avatar_phone_iv);
            holder.confStartDateTv = (TextView) convertView.findViewById(R.id.conf_start_date_tv);
            holder.groupAvatarView = (SessionGroupAvatar) convertView.findViewById(R.id.session_group_avatar);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SessionInfo session = sessions.get(position);
        holder.sessionId = session.getChatSessionId();
        holder.titleTv.setTag(session);
        // a session made from a message has no title yet: the contact or group it is with gives it; a one-to-one
        // chat's other user, or a group chat's group, not at hand is loaded, and the row shows the name then
        int type = session.getChatSessionIdHigh();
        boolean group = type == com.sellelor.uc.base.common.Constants2.chatDiscussionType
                || type == com.sellelor.uc.base.common.Constants2.chatGroupType
                || type == com.sellelor.uc.base.common.Constants2.chatCloudFileType;
        if (android.text.TextUtils.isEmpty(session.sessionTitle) && android.text.TextUtils.isEmpty(session.refreshTitle())
                && (type == com.sellelor.uc.base.common.Constants2.chatNormalType || group)) {
            com.sellelor.uc.base.util.ExecutorUtil.execute(() -> {
                if (group) {
                    com.sellelor.uc.biz.contact.DiscussionManager.getInstance().getDiscussionInfo(session.getChatSessionIdLow());
                } else {
                    com.sellelor.uc.biz.contact.ContacterManager.getInstance().requestContacter(session.getChatSessionIdLow());
                }
                if (!android.text.TextUtils.isEmpty(session.refreshTitle())) { // none found: no redraw, no new load
                    com.sellelor.uc.base.util.MainHandler.getMainHandler().post(this::notifyDataSetChanged);
                }
            });
        }
        holder.titleTv.setText(session.sessionTitle);
        holder.contentTv.setText(session.getLastMsgDesc());
        holder.timeTv.setText(session.lastMsg != null
                ? DateTimeUtil.formatTimeOrMonthDay(context, session.getLastMsgTime()) : "");
        if (session.newMsgNum > 0) {
            holder.unreadTv.setVisibility(View.VISIBLE);
            holder.unreadTv.setText(session.newMsgNum > 99 ? "99+" : String.valueOf(session.newMsgNum));
        } else {
            holder.unreadTv.setVisibility(View.GONE);
        }
        if (scrollIdle) {
            loadAvatar(holder, session);
        }
        return convertView;
    }

    private void loadAvatar(ViewHolder holder, SessionInfo session) {
        // setSessionAvatar reads a conference's avatar key ("canceled#isGNetConf#start"): a meeting session's only
        if (session.getChatSessionIdHigh() != com.sellelor.uc.base.common.Constants2.meetingAppType) {
            return;
        }
        AvatarUtil.setSessionAvatar(session, session.avatarUri, holder.confLogoArea, holder.confAvatarIv,
                holder.groupAvatarView, holder.confPhoneIv, holder.confStartDateTv, holder.titleTv);
    }
}
