/*
 * Renders a conference-share chat message as a received item with a portrait, a sender area, a
 * time line and one title line. createView inflates the layout and caches its views on the holder.
 * setItemValue fills them for a given message after the base class does its common part, and
 * setListeners wires taps and long presses to the action callback. createView must run before the
 * other two, because they use the cached views.
 */
package com.sellelor.uc.activity.chat;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellelor.imlib.thrift.ConfShareMessageId;
import com.sellelor.uc.R;
import com.sellelor.uc.activity.msgmgr.MsgItemUtil;
import com.sellelor.uc.base.widget.CommonDateLineText;
import com.sellelor.uc.biz.msgmgr.Message;
import com.sellelor.uc.biz.msgmgr.MessageHelper;
import com.sellelor.uc.chat.msgholder.ChatMsgHolder;

public class ConfShareHolder extends ChatMsgHolder
{
    public TextView titleText;

    @Override
    public View createView(LayoutInflater layoutinflater, Message message, boolean isAck)
    {
        View view = layoutinflater.inflate(R.layout.chat_confshare_receive_item, null);

        initCommonViews(view);

        portraitIcon = (ImageView) view.findViewById(R.id.common_portrait_iv);
        titleText = (TextView) view.findViewById(R.id.title);
        timeLine = (CommonDateLineText) view.findViewById(R.id.common_time_line_view);
        fromTimeText = (TextView) view.findViewById(R.id.chat_from_time_tv);
        contentArea = view.findViewById(R.id.chat_msg_content_area);

        fromArea = view.findViewById(R.id.chat_from_area);

        fromNameText = (TextView) view.findViewById(R.id.chat_from_name_tv);

        // The tag lets code that holds only the view get this holder and its cached children back.
        view.setTag(this);

        return view;
    }

    @Override
    public void setItemValue(Context context, Message message, boolean isAck, Object... values)
    {
        super.setItemValue(context, message, isAck, values);

        MsgItemUtil.applyTextSize(context, titleText);
        String describe = MessageHelper.getConfShareMsgDesc(context, message);
        // Only create-type share messages get the coloured hint appended. Every other protocol
        // shows the plain description.
        if (message.protocolId == ConfShareMessageId.ConfShareCreate.getValue())
        {
            String showHint = context.getString(R.string.msg_confshare_click_show_hint);
            SpannableString desStr = new SpannableString(describe + showHint);
            int desStrLength = desStr.length();
            // Colours only the hint. With a 12-character description and a 6-character hint, the
            // span covers indexes 12 to 18.
            desStr.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.base_bg_dark_blue)), describe.length(), desStrLength, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            titleText.setText(desStr);
        }
        else
        {
            titleText.setText(describe);
        }
    }

    @Override
    public void setListeners(Message message, MessageActionCallback listener)
    {
        super.setListeners(message, listener);

        // These are set after the base call. An Android view holds one listener of each kind, so
        // these replace any the base class put on contentArea.
        contentArea.setOnClickListener(new ConfShareClickListener(this, listener, message));
        contentArea.setOnLongClickListener(new ConfShareLongClickListener(this, listener, message));
    }
}
