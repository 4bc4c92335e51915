/*
 * Builds and fills a chat row for a team notice message. createView inflates the notice layout and
 * caches the date line and notice text. setItemValue shows the message's description, or, when
 * that description is null or equals the uc_common_new_msg_type text, that text followed by a
 * coloured, underlined upgrade link. setListeners then binds a message-click handler to the notice
 * text, replacing any listener setItemValue set, so whichever of the two runs last decides what a
 * tap does.
 */
package com.sellelor.uc.chat.msgholder;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.sellelor.uc.R;
import com.sellelor.uc.activity.chat.MessageActionCallback;
import com.sellelor.uc.base.util.DateTimeUtil;
import com.sellelor.uc.base.widget.CommonDateLineText;
import com.sellelor.uc.biz.msgmgr.Message;
import com.sellelor.uc.biz.msgmgr.MessageHelper;

public class TeamNoticeHolder extends ChatMsgHolder {

    private final String tag = "TeamNoticeViewHolder";
    public TextView noticeText;

    @Override
    public View createView(LayoutInflater inflater, Message msg, boolean isLeft) {
        View v = inflater.inflate(R.layout.team_chat_notice_item, null);
        initCommonViews(v);
        timeLine = (CommonDateLineText) v.findViewById(R.id.common_time_line_view);
        noticeText = (TextView) v.findViewById(R.id.chat_msg_notice_tv);
        v.setTag(this);
        return v;
    }

    @Override
    public void setItemValue(Context context, Message msg, boolean isLeft, Object... params) {
        timeLine.setText(DateTimeUtil.formatDayLabel(context, msg.timestamp));
        timeLine.hideLine();

        String msgDesc = MessageHelper.getMsgDesc(context, msg);
        String string = context.getString(R.string.uc_common_new_msg_type);
        if (msgDesc != null && !string.equals(msgDesc)) {
            noticeText.setText(msgDesc);
            // Clearing the listener drops any upgrade link handler set by an earlier call on this
            // view.
            noticeText.setOnClickListener(null);
        } else {
            String pText = context.getString(R.string.uc_common_new_msg_upgrade);
            // Two spaces separate the prompt from the link; with s of length n, both spans run
            // from n to the end, so only the appended link text is coloured and underlined.
            String s = string + "  ";
            SpannableString ss = new SpannableString(s + pText);
            ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.soft_blue)), s.length(), ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            //设置下滑线属性
            ss.setSpan(new UnderlineSpan(), s.length(), ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            noticeText.setText(ss);
            noticeText.setOnClickListener(new TeamNoticeClickListener(this, context));
        }
    }

    @Override
    public void setListeners(Message msg, MessageActionCallback actions) {
        super.setListeners(msg, actions);
        noticeText.setOnClickListener(new NoticeItemClickListener(this, actions, msg));
    }
}
