/*
 * Extends ChatSession with screen-side state for an open chat room: a context used for toasts, a
 * target that is either a Discussion or a Conference, and flags for pending sends, closing and
 * server sync. checkLeave and isKickedOut decide whether the user may still post. isSynced lets
 * the first marking caller claim the sync step, and getMemberCount reads the count from the target
 * that matches the session type.
 */
package com.sellelor.uc.activity.chat;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;

import com.sellelor.uc.R;
import com.sellelor.uc.base.common.Constants2;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sellelor.uc.biz.conf.Conference;
import com.sellelor.uc.biz.conf.ConferenceManager2;
import com.sellelor.uc.biz.contact.Discussion;
import com.sellelor.uc.biz.contact.DiscussionManager;

public class ChatRoomSession extends ChatSession {

    public  transient Context context;
    private transient Object target;
    public transient Fragment hostFragment;
    /**
     * While set, isSending reports true just as it does for a read-only session.
     */
    public transient boolean pending;

    /**
     * volatile, so a write on one thread is seen by reads on other threads.
     */
    public volatile boolean closed;
    /**
     * Whether the room has pulled the session's messages from the server since it opened.
     */
    private transient boolean synced;

    public ChatRoomSession() {
        super();
    }

    public ChatRoomSession(Context context, Intent intent) {
        super(intent);
        this.context = context;
    }


    /**
     * 是否为禁用的消息
     *
     * @param showToast 是否提示消息
     * @return true，表示被禁用
     */
    public boolean checkLeave(boolean showToast) {
        // The read-only case is checked before membership, so when both hold, the read-only
        // message is the one shown.
        if (this.noSendMsg) {
            if (showToast)
                DialogUtil2.showMessage(context.getString(R.string.conf_chat_cancel_msg), context, true);
            return true;
        } else if (isKickedOut()) {
            if (showToast)
                DialogUtil2.showMessage(context.getString(R.string.chat_group_me_quit_notice), context, true);
            return true;
        }
        return false;
    }

    public boolean isSpecialType2() {
        if (type == Constants2.chatNormalType) {
            return true;
        } else if (type == Constants2.chatDiscussionType) {
            return true;
        } else if (type == Constants2.chatGroupType) {
            return true;
        } else if (type == Constants2.chatCloudFileType) {
            return false;
        } else if (type == Constants2.meetingAppType) {
            return true;
        } else if (type == Constants2.chatTeamType) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * @param markSynced true records that the messages are now synced
     * @return whether they were synced before this call
     */
    public boolean isSynced(boolean markSynced) {
        // Returns the old value before setting the flag. With markSynced true, the first call
        // returns false and every later call returns true; a call with false only reads the flag.
        boolean wasSynced = synced;
        if (markSynced) {
            synced = true;
        }
        return wasSynced;
    }

    public boolean isSending() {
        return noSendMsg || pending;
    }

    /**
     * 是否当前用户已经被踢出该讨论组
     */
    public boolean isKickedOut() {
        // Only group and conference sessions can count as kicked out; that happens when
        // DiscussionManager no longer holds a discussion whose id equals the peer id from toJid.
        return (isGroupType() || isConfType()) && !DiscussionManager.getInstance().hasDiscussion(getToId());
    }

    public int getMemberCount() {
        if (isContactType()) {
            // A one-to-one chat is counted as two members, the user and the peer.
            return 2;
        } else if (isGroupType()) {
            Discussion discussion = getDiscussion();
            // A null target yields 0.
            return (target != null) ? discussion.memberCount : 0;
        } else if (isConfType()) {
            Conference conference = getConference();
            return (target != null) ? ConferenceManager2.getInstance().getPartCount(conference) : 0;
        } else {
            return 0;
        }
    }

    public Conference getConference() {
        return (target instanceof Conference) ? (Conference) target : null;
    }

    public Discussion getDiscussion() {
        return (target instanceof Discussion) ? (Discussion) target : null;
    }

    public void setTarget(Object target) {
        this.target = target;
    }

}
