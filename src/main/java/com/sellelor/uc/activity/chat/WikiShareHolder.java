/*
 * Chat row holder for a shared wiki message. createView inflates the share layout and finds the
 * common portrait, sender and time views plus the icon, title, size and content fields.
 * setItemValue lets the base class fill the common parts first. It then sets the title from the
 * sender's contact name and the content from the title field of the wiki JSON. setListeners sends
 * clicks and long presses on the content area to the action callback.
 */
package com.sellelor.uc.activity.chat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellelor.imlib.thrift.WikiContent;
import com.sellelor.uc.R;
import com.sellelor.uc.chat.msgholder.ChatMsgHolder;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.widget.CommonDateLineText;
import com.sellelor.uc.biz.contact.ContacterManager;
import com.sellelor.uc.biz.msgmgr.Message;

import org.json.JSONObject;

public class WikiShareHolder extends ChatMsgHolder {
  public ImageView iconView;
  public TextView titleView;
  public TextView sizeView;
  public TextView contentView;

  @Override
  public View createView(LayoutInflater inflater, Message msg, boolean isToMsg) {
    View rowView = inflater.inflate(R.layout.chat_meeting_wiki_share_item, null);

    initCommonViews(rowView);

    timeLine = (CommonDateLineText) rowView.findViewById(R.id.common_time_line_view);
    portraitIcon = (ImageView) rowView.findViewById(R.id.common_portrait_iv);
    portraitText = (TextView) rowView.findViewById(R.id.common_portrait_tv);
    userStateIcon = (ImageView) rowView.findViewById(R.id.common_userstate_iv);

    contentArea = rowView.findViewById(R.id.chat_msg_content_area);
    iconView = (ImageView) rowView.findViewById(R.id.chat_file_icon);
    contentView = (TextView) rowView.findViewById(R.id.content);
    titleView = (TextView) rowView.findViewById(R.id.title);
    sizeView = (TextView) rowView.findViewById(R.id.chat_file_size_tv);

    fromArea = rowView.findViewById(R.id.chat_from_area);
    fromNameText = (TextView) rowView.findViewById(R.id.chat_from_name_tv);
    fromTimeText = (TextView) rowView.findViewById(R.id.chat_from_time_tv);

    rowView.setTag(this);

    return rowView;
  }

  @Override
  public void setItemValue(Context context, Message msg, boolean isToMsg, Object... args) {
    // The base class fills the shared parts first, so an error below leaves those parts intact.
    super.setItemValue(context, msg, isToMsg, args);

    try {
      WikiContent content = (WikiContent) msg.getContent();
      // When the content is missing, only a warning is logged, and the title and content text keep
      // whatever they held before.
      if (content == null) {
        LogUtil.warn("MeetingRecordHolder", "setItemView->content = null, msg = %s", msg);
        return;
      }
      titleView.setText(context.getString(R.string.wiki_share_title, ContacterManager.getInstance().fetchContacterName(msg.from.userID, true)));
      // Content that is not valid JSON throws and is logged after the title has already been set.
      // A missing title key makes optString return an empty string.
      JSONObject wikiJson = new JSONObject(content.content);
      contentView.setText(wikiJson.optString("title"));

    } catch (Exception e) {
      LogUtil.error("MeetingRecordHolder", "setItemValue -> ", e);
    }

  }

  @Override
  public void setListeners(Message msg, MessageActionCallback listener) {
    // The content area is used without a null check, so createView must have run first.
    contentArea.setOnClickListener(new WikiShareClickListener(this, listener, msg));
    contentArea.setOnLongClickListener(new WikiShareLongClickListener(this, listener, msg));
    super.setListeners(msg, listener);
  }
}
