/*
 * Clickable span for one member in ConfRoomDetailActivty's schedule text. A click either opens the
 * member's contact card or starts a chat with that member, pre-filled from a template with the
 * member's name, the formatted start time and the room's date. Every path, the null-member exit
 * included, ends by reporting the click to analytics tracking.
 */
package com.sellelor.uc.activity.conf;

import android.view.View;

import com.sellelor.uc.R;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.DateTimeUtil;
import com.sellelor.uc.base.util.IntentUtil2;
import com.sellelor.uc.biz.msgmgr.ChatSessionHelper;
import com.sellelor.uc.biz.settings.UserInfo;
import com.sellelor.uc.view.NoLineClickableSpan;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Date;

class ScheduleReplyClickSpan extends NoLineClickableSpan {
	final ConfRoomDetailActivty activity;
	final ConfRoomDetailActivty.ContactSpanInfo member;
	
	ScheduleReplyClickSpan(ConfRoomDetailActivty activity, ConfRoomDetailActivty.ContactSpanInfo member) {
		this.activity = activity;
		this.member = member;
	}
	
	@Override
	@SensorsDataInstrumented
	public void onClick(View widget) {
		// A null member is logged and skipped, but the click is still tracked before returning.
		if (member == null) {
			LogUtil.e("ConfRoomDetailActivty", "invalid user");
			SensorsDataAutoTrackHelper.trackViewOnClick(widget);
			return;
		}
		UserInfo user = SessionManager3.getInstance().getCurrentUser();
		// Stays true when there is no current user or config, which leads to the chat branch
		// unless mode or identity rules it out.
		boolean bFree = true;
		if (user != null && user.config != null)
			bFree = user.config.isSecureEnabled();
		// Opens the card when isSecureEnabled is false, when the member's mode is 1, or when the
		// member is the current user; otherwise starts the chat.
		if (!bFree || member.mode == 1 || (user != null && member.contacterId == user.userID))
			IntentUtil2.openContacterCard(activity, member.contacterId, 0L);
		else {
			// 发送对该成员的临时回应
			Date sDate = new Date(activity.startTime * 1000L);
			// startTime counts seconds and is multiplied by 1000L in long arithmetic. For example,
			// 60 becomes 60000 ms. The value is then formatted with style 3.
			String strStartDate = DateTimeUtil.formatDate(sDate, 3);
			String content = String.format(activity.getString(R.string.uc_conf_schedule_auto_reply_template),
					member.displayName, strStartDate, activity.roomInfo.confDate);
			// The trailing true and content are passed so the chat opens with the reply text.
			ChatSessionHelper.startTypedChat(activity.context, member.contacterId, member.displayName, 
				0, member.contacterType, null, 
				true, content);
		}
		SensorsDataAutoTrackHelper.trackViewOnClick(widget);
	}
}
