/*
 * Renders a received forwarded multi-message item. createView inflates the layout and caches the
 * sender, time line, portrait, user state, title and content views. setItemValue fills the title
 * and description from the message's MessageForwardContent after the base class's common fill.
 * setListeners routes taps and long presses on the content area to the action callback. createView
 * has to run first, because the other two use its cached views.
 */
package com.sellelor.uc.activity.chat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellelor.imlib.thrift.MessageForwardContent;
import com.sellelor.uc.R;
import com.sellelor.uc.activity.msgmgr.MsgItemUtil;
import com.sellelor.uc.base.widget.CommonDateLineText;
import com.sellelor.uc.biz.msgmgr.Message;
import com.sellelor.uc.chat.msgholder.ChatMsgHolder;

public class MultiMessageHolder extends ChatMsgHolder
{
    public TextView titleText;
    public TextView contentText;

    @Override
    public View createView(LayoutInflater layoutinflater, Message message, boolean isAck)
    {
        View view = layoutinflater.inflate(R.layout.chat_multimsg_receive_item, null);
        initCommonViews(view);

        timeLine = (CommonDateLineText) view.findViewById(R.id.common_time_line_view);
        portraitIcon = (ImageView) view.findViewById(R.id.common_portrait_iv);
        userStateIcon = (ImageView) view.findViewById(R.id.common_userstate_iv);
        contentArea = view.findViewById(R.id.chat_msg_content_area);

        fromArea = view.findViewById(R.id.chat_from_area);
        fromNameText = (TextView) view.findViewById(R.id.chat_from_name_tv);
        fromTimeText = (TextView) view.findViewById(R.id.chat_from_time_tv);

        titleText = (TextView) view.findViewById(R.id.chat_title);
        contentText = (TextView) view.findViewById(R.id.chat_content);

        // The tag lets code that holds only the view get this holder back.
        view.setTag(this);

        return view;
    }

    @Override
    public void setItemValue(Context context, Message message, boolean isAck, Object... values)
    {
        super.setItemValue(context, message, isAck, values);

        // The cast assumes each message shown here carries MessageForwardContent. A null content
        // leaves both texts unchanged.
        MessageForwardContent content = (MessageForwardContent) message.getContent();
        if(content != null)
        {
            titleText.setText(content.getTitle());
            MsgItemUtil.setMessageText(context, contentText, content.getDescribe(), null, false, false, isAck, false);
        }
    }

    @Override
    public void setListeners(Message message, MessageActionCallback listener)
    {
        contentArea.setOnClickListener(new MessageClickListener2(this, listener, message));
        contentArea.setOnLongClickListener(new MessageLongClickListener(this, listener, message));
        // This runs after the listeners are set, so any contentArea listener the base class sets
        // would replace them.
        super.setListeners(message, listener);
    }
}
