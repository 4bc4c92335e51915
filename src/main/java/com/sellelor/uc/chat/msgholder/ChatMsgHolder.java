/*
 * Base for chat message list rows: a subclass inflates its layout in createView and finds its
 * views, then setItemValue binds the time line, send time, sender area, read status, reply count
 * and multi-select checkbox. setListeners then wires the avatar, name, read-status and reply-count
 * views to listeners that forward to a MessageActionCallback. Any view field may stay null, and
 * each binding step skips views the subclass layout lacks. The mode set through setReadMode
 * decides how setReadStatus renders and whether ReadStatusClickListener reacts. Colors and density
 * are read once, in the constructor, from the application context.
 */
package com.sellelor.uc.chat.msgholder;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellelor.uc.MyApplication;
import com.sellelor.uc.R;
import com.sellelor.uc.activity.chat.MessageActionCallback;
import com.sellelor.uc.activity.msgmgr.MsgItemUtil;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.util.AvatarUtil;
import com.sellelor.uc.base.util.DateTimeUtil;
import com.sellelor.uc.biz.msgmgr.Message;

/**
 * 群聊消息Item的抽象基类
 */
public abstract class ChatMsgHolder extends MsgItemUtil.MsgViewHolderBase {
    //消息阅读数目的textview显示颜色
    protected int readedColor;
    /**
     * Color for a message some recipients have not read yet; readedColor is used once the unread
     * count reaches zero.
     */
    protected int unreadColor;
    protected float density;

    //消息阅读数目的textview显示
    public TextView readStatusText;
    /**
     * Shown only when the message's errorCode is positive; see setReplyCount.
     */
    public TextView replyCountText;
    public TextView portraitText;
    public ImageView adminBadge;

    public abstract View createView(LayoutInflater inflater, Message msg, boolean isReceived);

    /**
     * The application context must already exist when a holder is built, because colors and
     * density come from its resources.
     */
    public ChatMsgHolder() {
        Resources resourcs = MyApplication.getAppContext().getResources();
        this.readedColor = resourcs.getColor(R.color.common_msg_content_color);
        this.unreadColor = resourcs.getColor(R.color.clear_blue);
        this.density = resourcs.getDisplayMetrics().density;
    }

    /**
     * 渲染展示的子类的共有控件
     */
    protected void initCommonViews(View view) {
        // rootView holds the multi-select checkbox row; setItemValue sets the radio background on
        // its first child.
        rootView = view.findViewById(R.id.common_checkbox_ll);
        adminBadge = view.findViewById(R.id.iv_admin_badge);
    }

    public void setReadStatus(Context context, Message msg) {
        // With mode 0 nothing here runs, so the view keeps whatever visibility it had before.
        if ((readStatusText != null) && (mode != 0)) {
            if (!msg.isAckFlagSet()) {
                readStatusText.setVisibility(View.GONE);
                return;
            }
            int unreadCount = msg.unReadCount;
            // A negative count hides the view and zero shows the read text in readedColor. A
            // positive count uses unreadColor with a plain unread label in mode 1, or the number
            // otherwise: 3 unread in mode 2 or 3 formats msg_multi_unread_count with 3.
            if (unreadCount < 0) {
                readStatusText.setVisibility(View.GONE);
            } else {
                readStatusText.setVisibility(View.VISIBLE);
                if (unreadCount == 0) {
                    readStatusText.setText(context.getString(R.string.msg_readed));
                    readStatusText.setTextColor(readedColor);

                } else {
                    readStatusText.setTextColor(unreadColor);

                    if (mode == 1) {
                        readStatusText.setText(context.getString(R.string.msg_unread));
                    } else {
                        String showCount;
                        showCount = String.format(context.getString(R.string.msg_multi_unread_count),
                            unreadCount);
                        readStatusText.setText(showCount);
                    }
                }
            }
        }
    }

    /**
     * 设置阅读模式
     */
    public void setReadMode(int mode) {
        // Values outside 0 to 3 are ignored and the previous mode stays; setReadMode(4) changes
        // nothing.
        if ((mode >= 0) && (mode <= 3)) {
            this.mode = mode;
        }

    }

    /**
     * 设置数据展示
     */
    public void setItemValue(Context context, Message msg, boolean fullBind, Object... payload) {
        // Subclasses call this first and bind their own content afterwards; each step below skips
        // a view the subclass did not find.
        if (timeLine != null) {
            timeLine.hideLine();
            String label = DateTimeUtil.formatDayLabel(context, msg.timestamp);
            timeLine.setText(label);
        }

        if (fromTimeText != null) {
            String formatTime = DateTimeUtil.formatHourMinute(msg.timestamp, true,context);
            fromTimeText.setText(formatTime);
        }

        if (this.fromArea != null) {
            fromArea.setVisibility(View.VISIBLE);
            fromNameText.setText(SessionManager3.getInstance().getUserName());
            // checked picks the avatar call that passes the extra flag; both calls use the
            // sender's userID.
            if (checked) {
                AvatarUtil.setContacterInfoWithFlag(portraitIcon, portraitText, fromNameText, msg.from.userID, null, false);
            } else {
                AvatarUtil.setContacterInfo(portraitIcon, portraitText, fromNameText, msg.from.userID, null);
            }
        }

        // Read status is only computed on a full bind; a partial bind hides it.
        if (fullBind) {
            setReadStatus(context, msg);
        } else if (readStatusText != null) {
            readStatusText.setVisibility(View.GONE);
        }

        setReplyCount(context, msg);

        // 是否需要显示多选操作
        if (rootView != null && payload.length > 1) {
            int operateType = (Integer) payload[0];
            if (operateType == 10) {
                rootView.setVisibility(View.GONE);
            } else if (operateType == 11) {
                rootView.setVisibility(View.VISIBLE);
                rootView.getChildAt(0).setBackgroundResource(R.drawable.app_radio_checked);
            } else if (operateType == 12) {
                rootView.setVisibility(View.VISIBLE);
                rootView.getChildAt(0).setBackgroundResource(R.drawable.app_radio_not_checked_2);
            }
        }
    }

    public void setReplyCount(Context context, Message msg) {
        if (replyCountText != null) {
            // errorCode serves as the reply count: 4 shows the view with 4 filled into
            // uc_reply_count_with_num, while zero or a negative value hides it.
            if (msg.errorCode > 0) {
                replyCountText.setVisibility(View.VISIBLE);
                replyCountText.setText(context.getString(R.string.uc_reply_count_with_num, msg.errorCode));
            } else {
                replyCountText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 设置监听器
     */
    public void setListeners(Message msg, MessageActionCallback callback) {
        // New listener objects capture this message on every call, so a row rebound to another
        // message needs another setListeners call.
        if (portraitIcon != null) {
            portraitIcon.setOnClickListener(new PortraitClickListener(this, callback, msg));
            portraitIcon.setOnLongClickListener(new PortraitLongClickListener(this, callback, msg));
        }

        if (portraitText != null) {
            portraitText.setOnClickListener(new NameClickListener(this, callback, msg));
            portraitText.setOnLongClickListener(new NameLongClickListener(this, callback, msg));
        }

        if (readStatusText != null) {
            readStatusText.setOnClickListener(new ReadStatusClickListener(this, msg, callback));
        }

        if (replyCountText != null) {
            replyCountText.setOnClickListener(new ReplyCountClickListener(this, msg, callback));
        }
    }

    /**
     * These send-progress hooks do nothing here; subclasses that show progress override them.
     */
    @Override
    public void onReset() {
    }

    @Override
    public void onProgress(int progress) {
    }

    @Override
    public void onStatusUpdate(int status) {
    }

}
