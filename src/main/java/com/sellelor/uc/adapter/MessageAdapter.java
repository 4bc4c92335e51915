/*
 * Renders messages from a list the adapter keeps apart from the base storage, and binds each row
 * through a holder that MsgItemUtil chooses per message. addAll appends and then sorts. add moves
 * an equal message to the end without sorting, and insertMessages splices in a sorted batch at a
 * clamped index, so only addAll leaves the whole list sorted. getView sets a timestamp line and
 * lets the holder in the view tag bind the content.
 */
package com.sellelor.uc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.sellelor.uc.activity.msgmgr.MsgItemUtil;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.CollectionUtil;
import com.sellelor.uc.base.util.DateTimeUtil;
import com.sellelor.uc.biz.msgmgr.Message;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class MessageAdapter extends ArrayAdapter<Message> {
    final String TAG = MessageAdapter.class.getSimpleName();
    Context context;
    LayoutInflater inflater;

    List<Message> messages;

    public MessageAdapter(Context context) {
        super(context, 0);
        this.context = context;
        // Holders inflate their row views with this inflater.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public Message getFirst() {
        // Gives null before anything has been added or after clear.
        int count = messages != null ? messages.size() : 0;
        return count > 0 ? messages.get(0) : null;
    }

    @Override
    public void addAll(Collection<? extends Message> collection) {
        // An empty collection is logged and ignored, and no refresh happens.
        if (CollectionUtil.isEmpty(collection)) {
            LogUtil.error(TAG, "addAll-> collection is null or size=0");
            return;
        }
        LogUtil.debug(TAG, "addAll->size = %d", collection.size());

        if (messages == null) {
            messages = new ArrayList<Message>(0);
        }
        messages.addAll(collection); // 追加到末尾
        // Sorting uses Message's natural ordering.
        Collections.sort(messages); // 排序
        notifyDataSetChanged(); // 刷新View
    }

    @Override
    public void remove(Message object) {
        // The message is removed from both the base storage and this adapter's list, then the view
        // refreshes.
        super.remove(object);
        messages.remove(object);
        notifyDataSetChanged();
        LogUtil.debug(TAG, "remove->object = %s", object);
    }

    @Override
    public void clear() {
        // The list is emptied in place rather than dropped, so later adds reuse it.
        super.clear();
        if (messages != null) {
            messages.clear();
        }
    }

    @Override
    public int getCount() {
        int count = messages != null ? messages.size() : 0;
        return count;
    }

    @Override
    public Message getItem(int position) {
        // Positions out of range, or any position before the first add, give null.
        if (messages == null || messages.size() <= position || position < 0) {
            return null;
        }
        return messages.get(position);
    }

    @Override
    public void add(Message msg) {
        if (msg != null) {
            if (messages == null) {
                messages = new ArrayList<Message>(0);
            }
            // Equality here comes from Message.equals, and a duplicate is moved to the end instead
            // of appearing twice. For example, [a, b, c] followed by add(b) becomes [a, c, b].
            int index = messages.indexOf(msg);
            if (index >= 0) {
                messages.remove(msg);
            }
            messages.add(msg);

            notifyDataSetChanged();
        }
    }

    public void insertMessages(Collection<Message> msgList, int index) {
        if (messages == null) {
            messages = new ArrayList<Message>(0);
        }
        if (msgList != null && msgList.size() > 0) {
            // The collection must be a List or this cast throws. The caller's list itself is
            // sorted in place.
            Collections.sort((List<Message>) msgList); // 排序
            // The index is clamped to 0..count. For example, with 4 messages, 10 becomes 4 (an
            // append) and -2 becomes 0.
            index = Math.min(index, getCount());
            index = Math.max(0, index);
            messages.addAll(index, msgList);
            notifyDataSetChanged();
            LogUtil.debug(TAG, "insert msg at index = %d", index);
        } else {
            LogUtil.warn(TAG, "insert->param of msgList is null");
        }
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        Message msg = getItem(position);

        // Only rows with no recycled view build a new layout, and a recycled view is bound with
        // whatever holder its tag carries.
        if (convertView == null) {
            MsgItemUtil.MsgItemBase msgItemBase = MsgItemUtil.createHolder(msg);

            if (msgItemBase != null) {
                convertView = msgItemBase.createView(inflater, msg);
            } else {
                // With no holder for this message, a plain untagged View is returned. If it comes
                // back recycled, its tag is null and binding is skipped.
                return new View(context);
            }
        }

        MsgItemUtil.MsgItemBase msgHolder = (MsgItemUtil.MsgItemBase) convertView.getTag();
        if (msgHolder != null) {
            // Visibility is reset because a recycled row may carry settings from an earlier
            // message.
            msgHolder.timeLine.setVisibility(View.VISIBLE);
            if (msgHolder.extraView != null) {
                msgHolder.extraView.setVisibility(View.VISIBLE);
            }

            msgHolder.timeLine.setText(DateTimeUtil.formatShortDateTime(context, msg.timestamp));

            msgHolder.bindView(context, msg);

            LogUtil.debug(TAG, "getView->position = %d, msg.id = %d", position, msg.id);
        }
        return convertView;
    }
}
