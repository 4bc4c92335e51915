/*
 * Builds and fills the chat row for a code-snippet message. createView inflates the layout, binds
 * the view fields and tags the view with this holder. setItemValue then writes the snippet's
 * description, title, size and language into those fields. setListeners routes taps and long
 * presses on the content area to the message callback. createView must run before the other two,
 * because they use the fields it sets.
 */
package com.sellelor.uc.activity.chat;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellelor.imlib.thrift.CodeCreateContent;
import com.sellelor.uc.R;
import com.sellelor.uc.activity.msgmgr.MsgItemUtil;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.TextHelper;
import com.sellelor.uc.base.widget.CommonDateLineText;
import com.sellelor.uc.biz.msgmgr.Message;
import com.sellelor.uc.chat.msgholder.ChatMsgHolder;

/**
 * 代码消息体ViewHolder类
 */
public class CodeMsgHolder extends ChatMsgHolder {

    public ImageView fileIcon;
    public TextView fileName;
    public TextView fileSize;
    public TextView fileFormat;
    public TextView fileDesc; // 代码描述

    @Override
    public View createView(LayoutInflater inflater, Message message, boolean isSender) {
        View v;
        // The receive layout is inflated whatever isSender is, so both directions share one look.
        v = inflater.inflate(R.layout.chat_code_receive_item, null);
        initCommonViews(v);
        timeLine = (CommonDateLineText) v.findViewById(R.id.common_time_line_view);
        portraitIcon = (ImageView) v.findViewById(R.id.common_portrait_iv);
        userStateIcon = (ImageView) v.findViewById(R.id.common_userstate_iv);
        contentArea = v.findViewById(R.id.chat_msg_content_area);
        fileIcon = (ImageView) v.findViewById(R.id.chat_file_icon);
        fileName = (TextView) v.findViewById(R.id.chat_file_name_tv);
        fileSize = (TextView) v.findViewById(R.id.chat_file_size_tv);
        fileFormat = (TextView) v.findViewById(R.id.chat_file_format_tv);
        fileDesc = (TextView) v.findViewById(R.id.chat_file_desc_tv);
        fromArea = v.findViewById(R.id.chat_from_area);
        fromNameText = (TextView) v.findViewById(R.id.chat_from_name_tv);
        fromTimeText = (TextView) v.findViewById(R.id.chat_from_time_tv);
        // Tagging the view with this holder lets code that has only the row view get the holder
        // back.
        v.setTag(this);
        return v;
    }

    @Override
    public void setItemValue(Context context, Message message, boolean isPcOnline, Object... args) {
        // The base class binds the shared fields first, even when the type check below rejects the
        // message and returns early.
        super.setItemValue(context, message, isPcOnline, args);
        if (!message.isCodeCreate()) {
            LogUtil.warn("CodeMsgHolder", "setItemValue->Invalid code msg: %s", message);
            return;
        }
        // The cast relies on the isCodeCreate check above.
        CodeCreateContent content = (CodeCreateContent)message.content;
        // The description arrives URL-encoded. When it decodes to empty, the line is hidden rather
        // than shown blank, so a reused row never keeps an old description.
        String title = TextHelper.urlDecode(content.desc);
        if (!TextUtils.isEmpty(title)) {
            fileDesc.setText(title);
            fileDesc.setVisibility(View.VISIBLE);
        } else {
            fileDesc.setVisibility(View.GONE);
        }

        // The chat text size setting is applied to the description only; title, size and format
        // keep their layout sizes.
        MsgItemUtil.applyTextSize(context, fileDesc);

        fileName.setText(content.title);
        fileSize.setText(TextHelper.formatSizeWithPrecision(content.size, 2));
        fileFormat.setText(content.langType);
    }

    @Override
    public void setListeners(Message message, MessageActionCallback listener) {
        // Both handlers capture this message, so each bind replaces the handlers from the row's
        // previous message.
        contentArea.setOnClickListener(new ChatMessageClickListener(this, listener, message));
        contentArea.setOnLongClickListener(new ChatMessageLongClickListener(this, listener, message));
        super.setListeners(message, listener);
    }
}
