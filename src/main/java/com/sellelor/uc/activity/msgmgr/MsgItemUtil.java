package com.sellelor.uc.activity.msgmgr;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellelor.uc.R;
import com.sellelor.uc.activity.chat.CodeMsgHolder;
import com.sellelor.uc.activity.chat.ConfShareHolder;
import com.sellelor.uc.activity.chat.ConferenceSystemNotifyHolder;
import com.sellelor.uc.activity.chat.LinkShareMsgHolder;
import com.sellelor.uc.activity.chat.MeetingRecordHolder;
import com.sellelor.uc.activity.chat.MessageActionCallback;
import com.sellelor.uc.activity.chat.MultiMessageHolder;
import com.sellelor.uc.activity.chat.ReportMsgHolder;
import com.sellelor.uc.activity.chat.ReportMsgHolder2;
import com.sellelor.uc.activity.chat.WikiAlertHolder;
import com.sellelor.uc.activity.chat.WikiShareHolder;
import com.sellelor.uc.adapter.ChatRoomAdapter;
import com.sellelor.uc.base.common.Constants2;
import com.sellelor.uc.base.util.CodecUtil;
import com.sellelor.uc.base.widget.CommonDateLineText;
import com.sellelor.uc.biz.msgmgr.Message;
import com.sellelor.uc.chat.msgholder.ChatMsgHolder;
import com.sellelor.uc.chat.msgholder.CloudFileHolder;
import com.sellelor.uc.chat.msgholder.TeamDyEmojiMsgHolder;
import com.sellelor.uc.chat.msgholder.TeamImageMsgHolder;
import com.sellelor.uc.chat.msgholder.TeamNoticeHolder;
import com.sellelor.uc.chat.msgholder.TeamTextReceiveHolder;
import com.sellelor.uc.chat.msgholder.TeamVideoReceiveHolder;
import com.sellelor.uc.chat.msgholder.TeamVoiceHolder;
import com.sellelor.uc.chat.msgholder.TextMsgHolder;

/**
 * Message rows: the holders the chat room and the message lists bind, the holder for each message,
 * and the text helpers the rows share.
 */
public final class MsgItemUtil {

    private MsgItemUtil() {
    }

    /**
     * The views every chat message row may hold, found by the holder's createView, and the state
     * the chat room sets on it before binding.
     */
    public static abstract class MsgViewHolderBase {
        /** The row's checkbox area, shown in multi-select mode; its first child is the check mark. */
        public ViewGroup rootView;
        /** Read-status mode, 0 to 3, as the chat room sets it. */
        public int mode;
        /** Set by the chat room when the row is bound with selection disabled. */
        public boolean checked;
        public CommonDateLineText timeLine;
        public View fromArea;
        public TextView fromNameText;
        public TextView fromTimeText;
        public ImageView portraitIcon;
        public ImageView userStateIcon;
        public View contentArea;

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public void setListeners(Message msg, MessageActionCallback callback) {
        }

        public void setItemValue(Context context, Message msg, boolean isLeft, Object... params) {
        }

        /** A send of the row's message has started. */
        public void onReset() {
        }

        /** A send of the row's message has ended with the given result. */
        public void onProgress(int result) {
        }

        /** Upload progress of the row's media, in percent. */
        public void onStateChanged(int progress) {
        }

        public void onStatusUpdate(int status) {
        }
    }

    /**
     * A row of the message lists other than the chat room: its view is built once and bound to
     * each message it shows.
     */
    public static abstract class MsgItemBase {
        public CommonDateLineText timeLine;
        public View extraView;

        /** Builds the row's view, with this item as its tag. */
        public abstract View createView(LayoutInflater inflater, Message msg);

        public abstract void bindView(Context context, Message msg);
    }

    /** Rows of the common message list by kind; the list's click listeners are bound to them. */
    public static abstract class AppMsgItem extends MsgItemBase {
    }

    public static abstract class NoticeItem extends MsgItemBase {
    }

    public static abstract class CommentReceiveItem extends MsgItemBase {
    }

    public static abstract class SummaryReceiveItem extends MsgItemBase {
    }

    /**
     * The holder for a chat room row, by the layout the chat room adapter picks for the message;
     * null for a message no holder shows.
     */
    public static ChatMsgHolder createChatItem(Message msg) {
        int type = ChatRoomAdapter.viewTypeOf(msg);
        if (type < 0 || type >= ChatRoomAdapter.viewLayouts.length) {
            return null;
        }
        int layout = ChatRoomAdapter.viewLayouts[type];
        if (layout == R.layout.team_chat_notice_item) {
            return new TeamNoticeHolder();
        } else if (layout == R.layout.uc_team_chat_hybird_text_receive_item) {
            return new TextMsgHolder();
        } else if (layout == R.layout.uc_team_chat_text_receive_item) {
            return new TeamTextReceiveHolder();
        } else if (layout == R.layout.uc_team_chat_voice_receive_item) {
            return new TeamVoiceHolder();
        } else if (layout == R.layout.uc_team_chat_image_receive_item) {
            return new TeamImageMsgHolder();
        } else if (layout == R.layout.uc_team_chat_video_receive_item) {
            return new TeamVideoReceiveHolder();
        } else if (layout == R.layout.uc_team_chat_dyemoji_receive_item) {
            return new TeamDyEmojiMsgHolder();
        } else if (layout == R.layout.uc_team_chat_document_receive_item) {
            return new CloudFileHolder();
        } else if (layout == R.layout.chat_meeting_record_receive_item) {
            return new MeetingRecordHolder();
        } else if (layout == R.layout.chat_code_receive_item) {
            return new CodeMsgHolder();
        } else if (layout == R.layout.chat_linkshare_receive_item) {
            return new LinkShareMsgHolder();
        } else if (layout == R.layout.chat_report_receive_item) {
            return new ReportMsgHolder2();
        } else if (layout == R.layout.chat_multimsg_receive_item) {
            return new MultiMessageHolder();
        } else if (layout == R.layout.chat_conf_system_notify_item) {
            return new ConferenceSystemNotifyHolder();
        } else if (layout == R.layout.chat_confshare_receive_item) {
            return new ConfShareHolder();
        } else if (layout == R.layout.chat_conf_report_item) {
            return new ReportMsgHolder();
        } else if (layout == R.layout.chat_meeting_wiki_share_item) {
            return new WikiShareHolder();
        } else if (layout == R.layout.chat_meeting_wiki_alert_item) {
            return new WikiAlertHolder();
        }
        return null;
    }

    /**
     * The row for a message of the common message list; null when that list has no row for it.
     */
    public static MsgItemBase createHolder(Message msg) {
        return new NoticeRow();
    }

    /** A notice row: its time line and the message's summary text. */
    static final class NoticeRow extends NoticeItem {
        private TextView text;

        @Override
        public View createView(LayoutInflater inflater, Message msg) {
            View view = inflater.inflate(R.layout.chat_notice_item, null);
            timeLine = view.findViewById(R.id.common_time_line_view);
            text = view.findViewById(R.id.chat_msg_notice_tv);
            view.setTag(this);
            return view;
        }

        @Override
        public void bindView(Context context, Message msg) {
            text.setText(com.sellelor.uc.biz.msgmgr.MessageHelper.getMsgDesc(context, msg));
        }
    }

    /** Sets the chat text size the user chose. */
    public static void applyTextSize(Context context, TextView view) {
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(Constants2.chatTextSizeRes));
    }

    public static void setMessageText(Context context, TextView view, CharSequence text) {
        setMessageText(context, view, text, null);
    }

    /**
     * Shows message text in the chat text size, its encoded emoji as images.
     *
     * @param sessionKey the key of the session the message belongs to, when shown in a chat room
     */
    public static void setMessageText(Context context, TextView view, CharSequence text, String sessionKey) {
        applyTextSize(context, view);
        if (text == null) {
            view.setText("");
            return;
        }
        view.setText(CodecUtil.buildSpannableText(context, text.toString(), false));
    }

    public static void setMessageText(Context context, TextView view, CharSequence text, String sessionKey,
                                      boolean flag1, boolean flag2, boolean isAck, boolean flag4) {
        setMessageText(context, view, text, sessionKey);
    }

    public static void setMsgText(Context context, TextView view, CharSequence text) {
        setMessageText(context, view, text, null);
    }

    /**
     * Shows an unread count on a badge, hidden at 0, "99+" above 99.
     */
    public static void setUnreadCountBadgeCentered(TextView badge, int count, boolean centered) {
        if (count <= 0) {
            badge.setVisibility(View.GONE);
            return;
        }
        badge.setVisibility(View.VISIBLE);
        badge.setText(count > 99 ? "99+" : String.valueOf(count));
        if (centered) {
            badge.setGravity(Gravity.CENTER);
        }
    }
}
