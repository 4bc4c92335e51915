package com.sellelor.uc.biz.msgmgr;

import com.sellelor.uc.activity.msgmgr.MsgItemUtil;
import com.sellelor.uc.activity.msgmgr.SessionItemFactory;
import com.sellelor.uc.base.log.JobHandler;
import com.sellelor.uc.base.log.LogUtil;

/**
 * The chat room's handler for its messages' sending: registered per session with JobHandlerManager,
 * it is told by the room and by the file upload callbacks when a message starts sending (obj: its
 * local key), is sent (the key), makes upload progress (obj: "key_percent") or fails (the key), and
 * passes each to the row holder the list shows for that message, if any.
 */
public class MessageHandler extends JobHandler {
    private static final String TAG = "MessageHandler";

    private SessionItemFactory items;

    public MessageHandler(SessionItemFactory items) {
        this.items = items;
    }

    private MsgItemUtil.MsgViewHolderBase holderOf(Object key) {
        if (items == null || !(key instanceof Long)) {
            return null;
        }
        return items.createItem((Long) key);
    }

    @Override
    protected void start(Object obj) {
        MsgItemUtil.MsgViewHolderBase holder = holderOf(obj);
        if (holder != null) {
            holder.onReset();
        }
    }

    @Override
    protected void succeed(Object obj) {
        MsgItemUtil.MsgViewHolderBase holder = holderOf(obj);
        if (holder != null) {
            holder.onProgress(0);
        }
    }

    @Override
    protected void progress(Object obj) {
        // "localKey_percent", e.g. "30064771075_45".
        if (!(obj instanceof String)) {
            return;
        }
        String text = (String) obj;
        int split = text.lastIndexOf('_');
        if (split <= 0) {
            return;
        }
        try {
            long key = Long.parseLong(text.substring(0, split));
            int percent = Integer.parseInt(text.substring(split + 1));
            MsgItemUtil.MsgViewHolderBase holder = holderOf(key);
            if (holder != null) {
                holder.onStateChanged(percent);
            }
        } catch (NumberFormatException e) {
            LogUtil.warn(TAG, "progress->invalid value: %s", text);
        }
    }

    @Override
    protected void failed(Object obj) {
        MsgItemUtil.MsgViewHolderBase holder = holderOf(obj);
        if (holder != null) {
            holder.onProgress(1);
        }
    }

    /** Drops pending messages and the list, once the room closes. */
    public void clear() {
        removeCallbacksAndMessages(null);
        items = null;
    }
}
