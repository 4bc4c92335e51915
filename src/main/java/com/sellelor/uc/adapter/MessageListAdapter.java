package com.sellelor.uc.adapter;

import android.widget.BaseAdapter;

import com.sellelor.uc.activity.msgmgr.SessionItemFactory;
import com.sellelor.uc.biz.msgmgr.Message;

import java.util.List;

public abstract class MessageListAdapter extends BaseAdapter implements SessionItemFactory {
    @Override
    public abstract Message getItem(int i);

    public abstract List<Message> getMessages();

    public abstract int indexOfMessage(Message msg);

    /**
     * Scans from the end, so it returns the last matching message in list order. Matches message
     * id and sender userID. A null or empty list gives null.
     */
    public Message findMessage(int id, int peerId) {
        Message message;
        List<Message> messages = getMessages();
        if (messages != null && !messages.isEmpty()) {
            for (int idx = messages.size() - 1; idx >= 0; idx--) {
                message = messages.get(idx);
                if (message.id == id && peerId == message.from.userID) {
                    return message;
                }
            }
        }
        return null;
    }

    public abstract void removeMessage(Message message);

    /**
     * Scans from the start and returns the first message with this id.
     */
    public Message findMessageById(long msgId) {
        List<Message> messages = getMessages();
        if (messages != null) {
            for (Message msg : messages) {
                if (msg.id == msgId) {
                    return msg;
                }
            }
        }
        return null;
    }
}
