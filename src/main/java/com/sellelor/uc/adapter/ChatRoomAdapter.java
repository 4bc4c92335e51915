/*
 * Supplies the rows of a chat-room list: it holds the shown messages, maps each message to one of
 * a fixed set of row layouts, and binds each row through a ChatMsgHolder created by MsgItemUtil or
 * taken from a recycled view. Every change to the list ends in notifyDataSetChanged, which first
 * evens out the unread counts of the user's own messages so an older message never shows more
 * unread readers than a newer one. Loading methods also start a ReadStatusTask that asks UcApi for
 * fresh unread counts, saves any changes through the message DAO and refreshes the list. The
 * adapter also tracks selection mode, pending @-mentions and, in viewCache, the last holder bound
 * for each message.
 */
package com.sellelor.uc.adapter;

import android.content.Context;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sellelor.imlib.thrift.APIMessageId;
import com.sellelor.imlib.thrift.AppId;
import com.sellelor.imlib.thrift.AudioChatMessageId;
import com.sellelor.imlib.thrift.CalendarMessageType;
import com.sellelor.imlib.thrift.ChatMediaType;
import com.sellelor.imlib.thrift.CloudFileContent;
import com.sellelor.imlib.thrift.CloudFileMessageId;
import com.sellelor.imlib.thrift.CodeCreateContent;
import com.sellelor.imlib.thrift.CommentCreateContent;
import com.sellelor.imlib.thrift.ConfChatMessageId;
import com.sellelor.imlib.thrift.ConfMessageType;
import com.sellelor.imlib.thrift.CustomContent;
import com.sellelor.imlib.thrift.DocumentContent;
import com.sellelor.imlib.thrift.EmojiContent;
import com.sellelor.imlib.thrift.LinkShareContent;
import com.sellelor.imlib.thrift.MediaContent;
import com.sellelor.imlib.thrift.MessageForwardContent;
import com.sellelor.imlib.thrift.ReportContent;
import com.sellelor.imlib.thrift.SummaryCreateContent;
import com.sellelor.imlib.thrift.SystemProtoMessageType;
import com.sellelor.imlib.thrift.TextContent;
import com.sellelor.imlib.thrift.TextContentType;
import com.sellelor.uc.R;
import com.sellelor.uc.activity.chat.ChatRoomActivity;
import com.sellelor.uc.activity.chat.ChatRoomSession;
import com.sellelor.uc.activity.chat.MessageActionCallback;
import com.sellelor.uc.activity.msgmgr.MsgItemUtil;
import com.sellelor.uc.activity.msgmgr.MsgItemUtil.MsgViewHolderBase;
import com.sellelor.uc.chat.msgholder.ChatMsgHolder;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.common.SessionManager2;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.BroadcastHelper;
import com.sellelor.uc.base.util.DateTimeUtil;
import com.sellelor.uc.base.util.ExecutorUtil;
import com.sellelor.uc.api.UcApi;
import com.sellelor.uc.biz.msgmgr.AtMessage;
import com.sellelor.uc.biz.msgmgr.Message;
import com.sellelor.uc.chat.processor.IMEventDispatcher;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import androidx.collection.LongSparseArray;

public class ChatRoomAdapter extends MessageListAdapter {

    /**
     * Order matters: a layout's position in this array is its view type id, so getItemViewType and
     * recycled views depend on it. Every layout that viewTypeOf can return must appear here.
     */
    public static int[] viewLayouts = {
            R.layout.team_chat_notice_item, R.layout.uc_team_chat_hybird_text_receive_item,
            R.layout.uc_team_chat_text_receive_item, R.layout.uc_team_chat_voice_receive_item,
            R.layout.uc_team_chat_image_receive_item, R.layout.uc_team_chat_video_receive_item,
            R.layout.uc_team_chat_dyemoji_receive_item, R.layout.uc_team_chat_document_receive_item,
            R.layout.uc_team_last_read_line,
            //云盘相关事件
            R.layout.chat_cloud_notice_item, R.layout.app_bbs_feed_item,
            //会议记录
            R.layout.chat_meeting_record_receive_item, R.layout.chat_comment_receive_item,
            R.layout.chat_code_receive_item,
            R.layout.chat_linkshare_receive_item, R.layout.chat_report_receive_item,
            // 多信息转发
            R.layout.chat_multimsg_receive_item,
            R.layout.chat_bbsshare_receive_item, R.layout.chat_conf_system_notify_item,
            R.layout.chat_file_receive_item, R.layout.chat_confshare_receive_item,
            R.layout.chat_doc_receive_item, R.layout.chat_conf_report_item, R.layout.msg_app_item,
            R.layout.chat_notice_item, R.layout.chat_meeting_wiki_share_item,
            R.layout.chat_meeting_wiki_alert_item};

    /**
     * Reverse lookup from layout resource id to its position in viewLayouts. The static block
     * fills it once, when the class loads.
     */
    private static Map<Integer, Integer> viewTypeIndex = new HashMap<Integer, Integer>();
    static {
        for (int i = 0; i < viewLayouts.length; i++) {
            viewTypeIndex.put(viewLayouts[i], i);
        }
    }

    private LayoutInflater inflater;
    /**
     * The shown messages, kept in order by setMessages and insertMessages. It is null until the
     * first load and again after clear, which is why every reader checks for null.
     */
    private List<Message> messages;
    /**
     * May be null. When it is, getView skips read-mode and @-mention handling.
     */
    ChatRoomSession session;
    private int selfUserId;
    private Context context;
    private MessageActionCallback listener;
    /**
     * Null means selection mode is off. A non-null list, even an empty one, means selection mode
     * is on.
     */
    private List<Message> selectedMessages;
    /**
     * The holder most recently bound for each message, keyed by Message.getLocalKey(). createItem
     * reads it, and evictMessageView and removeMessage drop entries from it.
     */
    private LongSparseArray<MsgItemUtil.MsgViewHolderBase> viewCache =
            new LongSparseArray<MsgItemUtil.MsgViewHolderBase>();
    /**
     * When true, fetchReadStates does nothing, and getView marks every row checked with read mode
     * 0.
     */
    private boolean loadingDisabled;
    /**
     * Pending @-mentions keyed by AtMessage.msgId, which getView matches against Message.seq.
     * Entries are removed as their rows are bound.
     */
    private HashMap<Long, AtMessage> atMessages;
    /**
     * Copied into each message's thumbnailPath in getView before the message is bound.
     */
    private String sessionKey;

    /**
     * Reads the current user's id once, for the owner checks in getView. The message list starts
     * out null.
     */
    public ChatRoomAdapter(Context context, ChatRoomSession session) {
        this.session = session;
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.selfUserId = SessionManager3.getInstance().getUserId();
    }

    /**
     * Scans from the newest message back to the oldest, lowering the unread count of the user's
     * own trackable messages to the smallest count seen among newer ones. Example: counts 5, 2, 3
     * from oldest to newest become 2, 2, 3. Negative counts are skipped and left unchanged. A
     * count of 0 drives all older positive counts to 0. The messages are changed in place.
     */
    private void fixAtReadIndexes() {
        if (messages == null) {
            return;
        }
        // seqId holds the smallest unread count seen so far, scanning from the last message backwards
        int i = messages.size() - 1;
        int seqId = -1;
        for (; i >= 0; i--) {
            Message m = messages.get(i);
            if (m != null && m.isFromSelf() && m.isReadTrackable()) {
                if (m.unReadCount >= 0) {
                    // The first non-negative count sets the running minimum, and any lower count
                    // replaces it.
                    if (seqId < 0 || m.unReadCount < seqId) {
                        seqId = m.unReadCount;
                    } else if (m.unReadCount > seqId) {
                        m.unReadCount = seqId;
                    }
                }
            }
        }
    }

    @Override
    public int indexOfMessage(Message msg) {
        if (this.messages != null) {
            return messages.indexOf(msg);
        }
        return -1;
    }

    /**
     * Picks the user's own read-trackable messages whose unread count is not 0 and that have a
     * positive seq. A message is left out when its count is positive and its extraId is positive
     * and later than IMEventDispatcher.getLastConnectTime(). Negative counts are still queried.
     * Example: unread 3, extraId after the last connect, so it is skipped; unread -1 with seq 40
     * is queried.
     */
    protected void fetchReadStates(List<Message> data) {
        if (loadingDisabled) {
            return;
        }
        List<Message> tasks = new ArrayList<Message>();
        for (int i = 0; i < data.size(); i++) {
            Message m = data.get(i);
            if (m.isFromSelf() && m.isReadTrackable() && m.unReadCount != 0) {
                if (!(m.unReadCount > 0 && m.extraId > 0
                        && m.extraId > IMEventDispatcher.getLastConnectTime())
                        && m.seq > 0) {
                    tasks.add(m);
                }
            }
        }
        if (tasks.size() > 0) {
            // A single task carries the whole batch, so the network query runs off the UI thread.
            new ReadStatusTask(tasks).executeOnExecutor(ExecutorUtil.DEFAULT_EXECUTOR);
        }
    }

    /** The shown message with this server sequence number, or null. */
    public Message findMessageById(long seq) {
        if (messages != null) {
            for (Message m : messages) {
                if (m.seq == seq) {
                    return m;
                }
            }
        }
        return null;
    }

    /** The shown message the given user sent under this local message id, or null (a send ack finds its message so). */
    public Message findMessage(int id, int userId) {
        if (messages != null) {
            for (Message m : messages) {
                if (m.id == id && m.from != null && m.from.userID == userId) {
                    return m;
                }
            }
        }
        return null;
    }

    /**
     * Replaces the message at the index found by indexOfMessage, which uses Message.equals. A
     * message not found is appended at the end without re-sorting. The read state is then queried
     * for this one message.
     */
    public void updateMessage(Message msg) {
        if (msg == null) {
            return;
        }
        if (messages == null) {
            messages = new Vector<Message>();
        }
        int index = indexOfMessage(msg);
        if (index >= 0) {
            // Removing and then re-adding at the same index keeps the row in place while swapping
            // in the new object.
            messages.remove(index);
            messages.add(index, msg);
        }
        else {
            messages.add(msg);
        }
        notifyDataSetChanged();

        List<Message> data = new ArrayList<Message>();
        data.add(msg);
        fetchReadStates(data);
    }

    public Message getFirstMessage() {
        int size = (messages != null) ? messages.size() : 0;
        if (size > 0) {
            return messages.get(0);
        }
        return null;
    }

    public Message getLastMessage() {
        int size = (messages != null) ? messages.size() : 0;
        if (size > 0) {
            return messages.get(size - 1);
        }
        return null;
    }

    public void removeSelected(Message msg) {
        if (selectedMessages != null) {
            selectedMessages.remove(msg);
        }
    }

    @Override
    public void notifyDataSetChanged() {
        // Clamping runs before the redraw, so every caller's refresh shows consistent counts.
        fixAtReadIndexes();
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return messages != null ? messages.size() : 0;
    }

    @Override
    public Message getItem(int position) {
        return getMessage(position);
    }

    public Message getMessage(int position) {
        Message m = null;
        if (messages != null && position >= 0 && position < messages.size()) {
            m = messages.get(position);
        }
        return m;
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids shift when messages are inserted above.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Reads the list directly. This relies on the list view asking only for positions below
        // getCount().
        Message msg = messages.get(position);
        return viewTypeOf(msg);
    }

    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        // getMessage returns null for an out-of-range position, and the next lines expect a
        // message with a sender.
        Message msg = getMessage(position);
        msg.thumbnailPath = getSessionKey();

        long userId = msg.from.userID;
        boolean isOwner = userId == selfUserId;
        ChatMsgHolder item = null;

        // When there is no recycled view, the holder is created from the message, builds its view,
        // and is stored as the view's tag. A recycled view reuses its tagged holder, which matches
        // because the view type came from the same message type.
        if (convertView == null) {
            item = MsgItemUtil.createChatItem(msg);
            if (item != null) {
                convertView = item.createView(inflater, msg, isOwner);
                convertView.setTag(item);
            }
        }
        else {
            item = (ChatMsgHolder) convertView.getTag();
        }
        // A message type with no holder gets an empty placeholder View.
        if (item == null) {
            return new View(context);
        }
        // Reset first, because a recycled holder keeps its previous read mode.
        item.setReadMode(0);
        if (session != null) {
            if (!loadingDisabled) {
                item.setChecked(false);
                // Contact sessions get read mode 1, and group or conference sessions get 2. Any
                // other session type stays at 0.
                if (session.isContactType()) {
                    item.setReadMode(1);
                }
                else if (session.isGroupType() || session.isConfType()) {
                    item.setReadMode(2);
                }
            }
            else {
                item.setChecked(true);
                item.setReadMode(0);
            }
            // The first time an @-mention's row is bound, its entry is removed and
            // ChatRoomActivity.markAtMessageRead is called. A positive returned id is broadcast.
            // The map is set to null only when a row without a mention is bound after the map has
            // emptied.
            if (atMessages != null) {
                AtMessage at = atMessages.get(msg.seq);
                if (at != null) {
                    atMessages.remove(msg.seq);
                    long id = ChatRoomActivity.markAtMessageRead(session.sessionId, msg, true);
                    if (id > 0) {
                        BroadcastHelper.broadcastAtMsgReaded(session.sessionId, id);
                    }
                }
                else if (atMessages.size() == 0) {
                    atMessages = null;
                }
            }
        }

        item.setListeners(msg, listener);
        // Flag 10 when selection mode is off, 11 for a selected message, and 12 for an unselected
        // one in selection mode.
        int flags = 0;
        if (selectedMessages == null) {
            flags = 10;
        }
        else if (selectedMessages.contains(msg)) {
            flags = 11;
        }
        else {
            flags = 12;
        }
        item.setItemValue(context, msg, isOwner, flags, this);

        // Only holders with a timeLine view get a divider. For position 0, getMessage(-1) returns
        // null as the previous message.
        if (item.timeLine != null) {
            Message prevMsg = getMessage(position - 1);
            bindDivider(item, msg, prevMsg);
        }
        // The latest binding for this message's local key replaces any earlier holder stored under
        // it.
        viewCache.put(msg.getLocalKey(), item);
        return convertView;
    }

    @Override
    public int getViewTypeCount() {
        // One more than the number of layouts: viewTypeOf returns viewLayouts.length for messages
        // with null content.
        return viewLayouts.length + 1;
    }

    /**
     * Does nothing outside selection mode.
     */
    public void addSelected(Message msg) {
        if (selectedMessages != null) {
            selectedMessages.add(msg);
        }
    }

    public boolean containsMessage(Message msg) {
        return messages != null && messages.contains(msg);
    }

    public boolean isSelected(Message msg) {
        if (selectedMessages != null) {
            return selectedMessages.contains(msg);
        }
        return false;
    }

    public boolean hasSelected() {
        return selectedMessages != null && !selectedMessages.isEmpty();
    }

    /**
     * A null list is logged and ignored. An existing list object is refilled in place, so callers
     * holding getMessages() see the new content. Messages are sorted by their natural order before
     * the redraw, and read states are then queried for the same objects.
     */
    public void setMessages(List<Message> newList) {
        if (newList == null) {
            LogUtil.error("ChatRoomAdapter", "setDataSet->param of msgList is null", newList);
            return;
        }
        if (messages != null) {
            messages.clear();
            messages.addAll(newList);
        }
        else {
            messages = new Vector<Message>(newList);
        }
        Collections.sort(messages);
        notifyDataSetChanged();

        fetchReadStates(newList);
    }

    /**
     * Adds at the end with no sorting and no read-state query, so callers must pass messages newer
     * than those shown.
     */
    public void appendMessages(List<Message> newList) {
        if (newList == null) {
            return;
        }
        if (messages == null) {
            messages = new Vector<Message>();
        }
        messages.addAll(newList);
        notifyDataSetChanged();
    }

    /**
     * Sorts the caller's list in place, then clamps the insert point into 0..getCount(). Example:
     * with 20 rows, startIndex -3 inserts at 0 and startIndex 50 inserts at 20. A null or empty
     * list only logs a warning.
     */
    public void insertMessages(List<Message> newList, int startIndex) {
        if (messages == null) {
            messages = new Vector<Message>();
        }
        if (newList != null && newList.size() > 0) {
            Collections.sort(newList);
            int index = Math.max(0, Math.min(startIndex, getCount()));
            messages.addAll(index, newList);
            notifyDataSetChanged();

            fetchReadStates(newList);
        }
        else {
            LogUtil.warn("ChatRoomAdapter", "insert->param of msgList is null");
        }
    }

    /**
     * Copies the unread count onto the first shown message with the same seq. The list refreshes
     * only when a match is found.
     */
    public void updateReadStatus(Message msg) {
        if (messages == null) {
            return;
        }
        for (int i = 0; i < messages.size(); i++) {
            Message m = messages.get(i);
            if (m.seq == msg.seq) {
                m.unReadCount = msg.unReadCount;
                notifyDataSetChanged();
                return;
            }
        }
    }

    /**
     * Drops the cached holder so createItem returns null for this message until its row is bound
     * again.
     */
    public void evictMessageView(Message msg) {
        viewCache.remove(msg.getLocalKey());
    }

    /**
     * Builds a new map, where a later mention with the same msgId replaces an earlier one. A null
     * or empty list leaves the current map untouched.
     */
    public void setAtMessages(List<AtMessage> atMsgs) {
        if (atMsgs != null && !atMsgs.isEmpty()) {
            atMessages = new HashMap<Long, AtMessage>(atMsgs.size());
            for (AtMessage at : atMsgs) {
                atMessages.put(at.msgId, at);
            }
        }
    }

    @Override
    public void removeMessage(Message message) {
        if (messages == null) {
            return;
        }
        messages.remove(message);
        viewCache.remove(message.getLocalKey());
        notifyDataSetChanged();
    }

    public List<Message> getSelectedMessages() {
        // Returns the live selection list, or null outside selection mode.
        return selectedMessages;
    }

    @Override
    public List<Message> getMessages() {
        return messages;
    }

    @Override
    public MsgViewHolderBase createItem(long key) {
        return viewCache.get(key);
    }

    /**
     * Nulls the list after emptying it, so the next add creates a new Vector and getCount()
     * returns 0 meanwhile.
     */
    public void clear() {
        viewCache.clear();
        if (messages != null) {
            messages.clear();
            messages = null;
        }
        notifyDataSetChanged();
    }

    public void setListener(MessageActionCallback listener) {
        this.listener = listener;
    }

    /**
     * Shows the time line when the previous message is on a different date according to
     * DateTimeUtil.isSameDate, and hides it otherwise. The first row always shows it; the check
     * compares identity with getMessage(0). Example: previous message late on one day and this one
     * just after midnight gives a visible line.
     */
    public void bindDivider(MsgViewHolderBase convertView, Message msg, Message prevMsg) {
        /** 是否显示时间线 */
        if (null != prevMsg
                && !DateTimeUtil.isSameDate(prevMsg.timestamp, msg.timestamp)) {
            convertView.timeLine.setVisibility(View.VISIBLE);
        }
        else {
            convertView.timeLine.setVisibility(View.GONE);
        }

        if (msg == getMessage(0)) {
            convertView.timeLine.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Entering selection mode starts a new empty list, so any earlier selection is discarded.
     * Leaving it sets the list to null, which makes getView pass flag 10.
     */
    public void setSelectionMode(boolean selection) {
        if (selection) {
            selectedMessages = new ArrayList<Message>(5);

        }
        else {
            selectedMessages = null;
        }
        notifyDataSetChanged();
    }

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    public void setLoadingDisabled(boolean loadingDisabled) {
        // The refresh re-binds rows so the checked state and read mode follow the new value.
        this.loadingDisabled = loadingDisabled;
        notifyDataSetChanged();
    }
    public String getSessionKey() {
        return sessionKey;
    }
    /**
     * Queries the server for the unread counts of one batch of the user's own messages and writes
     * the results back on the UI thread. Its own messages field is the batch and hides the
     * adapter's list of the same name.
     */
    public class ReadStatusTask extends AsyncTask<Object, Void, ReturnMessage> {
        private List<Message> messages;

        public ReadStatusTask(List<Message> messages) {
            this.messages = messages;
        }

        @Override
        protected ReturnMessage doInBackground(Object... params) {
            if (this.messages != null && this.messages.size() > 0) {
                // The conversation kind and target id come from the first message and are used for
                // the whole batch. The seq numbers of all messages are sent together.
                int type = messages.get(0).getConvType();
                long id = messages.get(0).getToPrivateUserId();
                long[] seqs = new long[messages.size()];
                for (int i = 0; i < messages.size(); i++) {
                    seqs[i] = messages.get(i).seq;
                }

                return UcApi.getInstance().fetchUnreadCount(
                        Message.convTypeToKind(type), id, seqs);
            }
            return null;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void onPostExecute(ReturnMessage ret) {
            // A failed or null result leaves the counts as they are and does not refresh.
            if (ret != null && ret.isSuccess()) {
                // The body is read as a map from the decimal seq string to the count. Example: seq
                // 1024 is looked up under "1024". Messages missing from the map are left
                // unchanged.
                Map<String, Long> result = (Map<String, Long>) ret.body;
                for (int i = 0; i < messages.size(); i++) {
                    Message m = messages.get(i);
                    Long readCount = result.get(Long.toString(m.seq));
                    if (readCount != null) {
                        int value = readCount.intValue();
                        // Only changed counts are saved through the message DAO, keyed by seq. The
                        // list is refreshed once after the loop.
                        if (m.unReadCount != value) {
                            m.unReadCount = value;
                            SessionManager2.getMessageDao().updateMsg(m.seq, m);
                        }
                    }
                }
                notifyDataSetChanged();
            }
            super.onPostExecute(ret);
        }
    }
    /**
     * Returns the view type index for a message. Null content gives viewLayouts.length, the extra
     * type. Otherwise the choice goes by appId, then by content class for chat messages or by
     * protocolType and protocolId for the other apps. Anything unmatched falls back to the notice
     * layout at index 0. Example: a chat TextContent of type HybridText gives index 1.
     */
    public static int viewTypeOf(Message msg) {
        int index = viewLayouts.length;
        if (msg.content == null) {
            return index;
        }
        int layout = R.layout.team_chat_notice_item;
        // Chat messages are told apart by their content class. A MediaContent of any other media
        // type keeps the default layout.
        if (msg.appId == AppId.AppChat.getValue()) {
            if (msg.content instanceof TextContent) {
                TextContent tc = (TextContent) msg.content;
                if (tc.getType() == TextContentType.HybridText.getValue()) {
                    layout = R.layout.uc_team_chat_hybird_text_receive_item;
                }
                else if (tc.getType() == TextContentType.OAText.getValue()) {
                    layout = R.layout.app_bbs_feed_item;
                }
                else {
                    layout = R.layout.uc_team_chat_text_receive_item;
                }
            }
            else if (msg.content instanceof MediaContent) {
                MediaContent mc = (MediaContent) msg.content;
                if (mc.getMedia_type() == ChatMediaType.MediaTypeAudio) {
                    layout = R.layout.uc_team_chat_voice_receive_item;
                }
                else if (mc.getMedia_type() == ChatMediaType.MediaTypeImage) {
                    layout = R.layout.uc_team_chat_image_receive_item;
                }
                else if (mc.getMedia_type() == ChatMediaType.MediaTypeVideo) {
                    layout = R.layout.uc_team_chat_video_receive_item;
                }
                else if (mc.getMedia_type() == ChatMediaType.MediaTypeMeetingRecord
                        || mc.getMedia_type() == ChatMediaType.MediaTypeLiveRecord) {
                    layout = R.layout.chat_meeting_record_receive_item;
                }
            }
            else if (msg.content instanceof EmojiContent) {
                layout = R.layout.uc_team_chat_dyemoji_receive_item;
            }
            else if (msg.content instanceof SummaryCreateContent) {
                layout = R.layout.uc_team_chat_document_receive_item;
            }
            else if (msg.content instanceof DocumentContent) {
                layout = R.layout.uc_team_chat_document_receive_item;
            }
            else if (msg.content instanceof CommentCreateContent) {
                layout = R.layout.chat_comment_receive_item;
            }
            else if (msg.content instanceof CodeCreateContent) {
                layout = R.layout.chat_code_receive_item;
            }
            else if (msg.content instanceof CloudFileContent) {
                // Cloud file create and update keep the default notice layout, while move, rename
                // and delete use the cloud notice layout. Any other protocol id also keeps the
                // default.
                if ((msg.protocolId == CloudFileMessageId.CloudFileCreate.getValue())
                        || (msg.protocolId == CloudFileMessageId.CloudFileUpdate.getValue())) {
                    // create and update keep the default notice layout
                }
                else if (msg.protocolId == CloudFileMessageId.CloudFileMove.getValue()
                        || msg.protocolId == CloudFileMessageId.CloudFileRename.getValue()
                        || msg.protocolId == CloudFileMessageId.CloudFileDel.getValue()) {
                    layout = R.layout.chat_cloud_notice_item;
                }
            }
            else if (msg.content instanceof LinkShareContent) {
                layout = R.layout.chat_linkshare_receive_item;
            }
            else if (msg.content instanceof ReportContent) {
                layout = R.layout.chat_report_receive_item;
            }
            else if (msg.content instanceof MessageForwardContent) {
                layout = R.layout.chat_multimsg_receive_item;
            }
            else if (msg.content instanceof CustomContent) {
                layout = R.layout.chat_bbsshare_receive_item;
            }
        }
        else if (msg.appId == AppId.AppMeeting.getValue()) {
            // Meeting chat messages go by protocolId alone, and the content is cast without a
            // class check. A TextType message must carry TextContent and a MediaType message must
            // carry MediaContent.
            if (msg.protocolType == ConfMessageType.ConfChatMsg.getValue()) {
                if (msg.protocolId == ConfChatMessageId.TextType.getValue()) {
                    TextContent tc = (TextContent) msg.getContent();
                    if (tc.getType() == TextContentType.HybridText.getValue()) {
                        layout = R.layout.uc_team_chat_hybird_text_receive_item;
                    }
                    else {
                        layout = R.layout.uc_team_chat_text_receive_item;
                    }
                }
                else if (msg.protocolId == ConfChatMessageId.MediaType.getValue()) {
                    MediaContent mc = (MediaContent) msg.getContent();
                    if (mc.getMedia_type() == ChatMediaType.MediaTypeAudio) {
                        layout = R.layout.uc_team_chat_voice_receive_item;
                    }
                    else if (mc.getMedia_type() == ChatMediaType.MediaTypeImage) {
                        layout = R.layout.uc_team_chat_image_receive_item;
                    }
                    else if (mc.getMedia_type() == ChatMediaType.MediaTypeVideo) {
                        layout = R.layout.uc_team_chat_video_receive_item;
                    }
                    else if (mc.getMedia_type() == ChatMediaType.MediaTypeMeetingRecord
                            || mc.getMedia_type() == ChatMediaType.MediaTypeLiveRecord) {
                        layout = R.layout.chat_meeting_record_receive_item;
                    }
                }
                else if (msg.protocolId == ConfChatMessageId.EmojiMsg.getValue()) {
                    layout = R.layout.uc_team_chat_dyemoji_receive_item;
                }
                else if (msg.protocolId == ConfChatMessageId.LinkShareMsg.getValue()) {
                    layout = R.layout.chat_linkshare_receive_item;
                }
                else if (msg.protocolId == ConfChatMessageId.SystemNotify.getValue()) {
                    layout = R.layout.chat_conf_system_notify_item;
                }
                else if (msg.protocolId == ConfChatMessageId.MessageForward.getValue()) {
                    layout = R.layout.chat_multimsg_receive_item;
                }
                else if (msg.protocolId == ConfChatMessageId.CloudFileCreate.getValue()) {
                    // cloud file creation keeps the default notice layout
                }
                else if (msg.protocolId == ConfChatMessageId.SharedMedia.getValue()) {
                    layout = R.layout.chat_notice_item;
                }
                else if (msg.protocolId == ConfChatMessageId.WikiShare.getValue()) {
                    layout = R.layout.chat_meeting_wiki_share_item;
                }
                else if (msg.protocolId == ConfChatMessageId.WikiAlert.getValue()) {
                    layout = R.layout.chat_meeting_wiki_alert_item;
                }
            }
            else if (msg.protocolType == ConfMessageType.ConfSummaryMsg.getValue()) {
                layout = R.layout.chat_file_receive_item;
            }
            else if (msg.protocolType == ConfMessageType.ConfShareMsg.getValue()) {
                layout = R.layout.chat_confshare_receive_item;
            }
            else if (msg.protocolType == ConfMessageType.ConfUploadMsg.getValue()) {
                layout = R.layout.uc_team_chat_document_receive_item;
            }
            else if (msg.protocolType == ConfMessageType.ConfDelDocMsg.getValue()) {
                layout = R.layout.team_chat_notice_item;
            }
            else if (msg.protocolType == ConfMessageType.ConfReportMsg.getValue()) {
                // A report from a sender with a non-zero resID uses the chat report layout; one
                // with resID 0 uses the conference report layout.
                layout = (msg.from.resID != 0) ? R.layout.chat_report_receive_item : R.layout.chat_conf_report_item;
            }
        }
        else if (msg.appId == AppId.AppAudio.getValue()) {
            if (msg.protocolId == AudioChatMessageId.AudioRecentCall.getValue()) {
                layout = R.layout.team_chat_notice_item;
            }
        }
        else if (msg.appId == AppId.AppFiletransfer.getValue()) {
            layout = R.layout.chat_file_receive_item;
        }
        else if (msg.appId == AppId.AppCalendar.getValue()) {
            if (msg.protocolType == CalendarMessageType.CalendarShareType.getValue()) {
                layout = R.layout.chat_confshare_receive_item;
            }
        }
        else if (msg.appId == AppId.AppNotify.getValue()) {
            if (msg.protocolType == SystemProtoMessageType.GroupRemind.getValue()) {
                layout = R.layout.team_chat_notice_item;
            }
        }
        else if (msg.appId == AppId.AppAPI.getValue()) {
            // API text messages use the plain text layout when sent by the user, and the app
            // message layout otherwise.
            if (msg.protocolId == APIMessageId.Text.getValue()) {
                layout = msg.isFromSelf() ? R.layout.uc_team_chat_text_receive_item : R.layout.msg_app_item;
            }
            else if (msg.protocolId == APIMessageId.Image.getValue()) {
                layout = R.layout.uc_team_chat_image_receive_item;
            }
            else if (msg.protocolId == APIMessageId.File.getValue()) {
                layout = R.layout.uc_team_chat_document_receive_item;
            }
        }
        // Unboxes the stored index. A layout missing from viewLayouts would give null here and
        // throw a NullPointerException.
        return viewTypeIndex.get(layout);
    }

}
