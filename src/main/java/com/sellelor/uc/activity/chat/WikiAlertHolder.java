/*
 * Chat row holder for a wiki alert. It inflates the alert layout and fills the date line and a
 * two-part alert text, whose second part is blue, underlined and clickable. It also wires row and
 * text listeners that open or delete the message. createView must run before setItemValue and
 * setListeners, because both use the views it finds.
 */
package com.sellelor.uc.activity.chat;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.sellelor.uc.R;
import com.sellelor.uc.chat.msgholder.ChatMsgHolder;
import com.sellelor.uc.base.util.DateTimeUtil;
import com.sellelor.uc.base.widget.CommonDateLineText;
import com.sellelor.uc.biz.msgmgr.Message;

public class WikiAlertHolder extends ChatMsgHolder {

  private TextView alertText;

  @Override
  public View createView(LayoutInflater inflater, Message msg, boolean isToMsg) {
    View rowView = inflater.inflate(R.layout.chat_meeting_wiki_alert_item, null);

    initCommonViews(rowView);
    contentArea = rowView.findViewById(R.id.chat_msg_content_area);

    timeLine = (CommonDateLineText) rowView.findViewById(R.id.common_time_line_view);
    alertText = (TextView) rowView.findViewById(R.id.tv_wk_alert);

    // Storing the holder as the view's tag lets callers get this holder back from the row view.
    rowView.setTag(this);

    return rowView;
  }

  @Override
  public void setItemValue(Context context, Message msg, boolean isToMsg, Object... args) {
    // set dateTimeLine value
    timeLine.setText(DateTimeUtil.formatDayLabel(context, msg.timestamp));
    timeLine.hideLine();
    String preffix = context.getString(R.string.uc_write_wiki_alert_prefix);
    String postfix = context.getString(R.string.uc_write_wiki_alert_postfix);
    // Both spans start at the prefix length. For example, a 5-character prefix and a 4-character
    // postfix style characters 5 to 8, which is only the postfix.
    SpannableString word = new SpannableString(preffix + postfix);
    word.setSpan(
        new ForegroundColorSpan(context.getResources().getColor(R.color.clear_blue)),
        preffix.length(), word.length(),
        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    word.setSpan(new UnderlineSpan(), preffix.length(), word.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    alertText.setText(word);
    // A new click listener is attached on every bind, so it always refers to the current message.
    alertText.setOnClickListener(new WikiNoteClickListener(this, msg, context));
  }

  @Override
  public void setListeners(Message msg, MessageActionCallback listener) {
    // Row listeners are set only when the content area exists. A long press on the alert text also
    // asks the callback to delete the message.
    if (contentArea != null) {
      contentArea.setOnClickListener(new ItemClickListener(this, listener, msg));
      contentArea.setOnLongClickListener(new MessageLongClickListener3(this, listener, msg));
      alertText.setOnLongClickListener(new AlertTextLongClickListener(this, listener, msg));
    }

    super.setListeners(msg, listener);
  }
}
