/*
 * Runs the main session search: one online search across discussion, multichat, organization,
 * cloud group, conference, message, org, broadcast and BBS scopes, then routes a picked result to
 * a screen chosen by its runtime type. searchPage stores the keyword before searching, so
 * onItemSelected can later pass it to the chat-history screens. isCombined reports includeHistory,
 * which stays true unless the two-argument constructor sets it. The inherited result filtering
 * applies only to single-scope sources.
 */
package com.sellelor.uc.activity.search;

import android.app.Activity;
import android.content.Intent;

import com.sellelor.uc.activity.chat.ChatHistoryActivity;
import com.sellelor.uc.activity.contact.ContacterCardActivity;
import com.sellelor.uc.activity.contact.OrganizationActivity;
import com.sellelor.uc.api.UcApi;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.IntentUtil2;
import com.sellelor.uc.biz.conf.Conference;
import com.sellelor.uc.biz.contact.Contacter;
import com.sellelor.uc.biz.contact.Department;
import com.sellelor.uc.biz.contact.Discussion;
import com.sellelor.uc.biz.msgmgr.ChatSessionHelper;
import com.sellelor.uc.biz.msgmgr.Message;
import com.sellelor.uc.biz.msgmgr.SessionInfo;
import com.sellelor.uc.biz.settings.UserInfo;

public class SearchFromSession extends SearchFrom {

	private boolean includeHistory = true;

	public SearchFromSession() {
		super(1, new SearchScope(SearchScopeType.SEARCH_SCOPE_DISCUSSION, SearchScopeType.SEARCH_SCOPE_MULTICHAT, SearchScopeType.SEARCH_SCOPE_ORGANIZATION,
				SearchScopeType.SEARCH_SCOPE_CLOUDGROUP, SearchScopeType.SEARCH_SCOPE_CONFERENCE, SearchScopeType.SEARCH_SCOPE_MESSAGE,
				SearchScopeType.SEARCH_SCOPE_ORG, SearchScopeType.SEARCH_SCOPE_BROADCAST, SearchScopeType.SEARCH_SCOPE_BBS));

	}

	@Override
	public boolean isLocalSearch() {
		return false;
	}

	@Override
	public boolean isOnlineSearch() {
		return true;
	}

	@Override
	public ReturnMessage search(String keyword) {
		return null;
	}

	@Override
	public boolean isCombined() {
		return includeHistory;
	}



	public SearchFromSession(SearchScope scope) {
		super(1, scope);
	}

	/**
	 * 构造函数
	 * @param scope
	 * @param includeChatHistory 是否包含聊天信息
	 */
	public SearchFromSession(SearchScope scope, boolean includeChatHistory) {
		super(1, scope);
		this.includeHistory = includeChatHistory;
	}

	@Override
	public ReturnMessage searchPage(String keyword, int pageParam, int pageSize, long cursor) {
		// Storing the keyword first makes getKeyword at selection time return the keyword whose
		// results are on screen.
		setKeyword(keyword);
		ReturnMessage message = UcApi.getInstance().search(keyword, scope, pageParam, pageSize, cursor);
		filterResults(message);
		return message;
	}

	@Override
	public ReturnMessage filterResults(ReturnMessage message) {
		// Combined results pass through untouched; only a single-scope search gets the base
		// filtering.
		if (scope.isSingleScope()) {
			super.filterResults(message);
		}
		return message;
	}

	@Override
	public void onItemSelected(Activity activity, Object obj) {
		if (obj instanceof SessionInfo) {
			// 根据聊天类型启动不同的聊天界面
			SessionInfo sessionInfo = (SessionInfo) obj;
			int sessionType = sessionInfo.sessionType;
			// Session types above 1 open the multi-message result screen with the session and this
			// source as extras.
			if (sessionType > 1) {
				Intent intent = new Intent(activity, MutiSearchMsgActivity.class);
				intent.putExtra("extra_message", sessionInfo);
				intent.putExtra("extra_search_from", this);
				activity.startActivity(intent);
			} else {
				// Type 1 with a last message opens chat history, chat type 0 for a normal chat and
				// 1 otherwise; type 1 without a message and any type below 1 only log an error.
				if (sessionType == 1) {
					Message lastMsg = sessionInfo.lastMsg;
					if (lastMsg != null) {
						int chatType = lastMsg.isNormalChat() ? 0 : 1;
						ChatHistoryActivity.startSelf(activity, sessionInfo, chatType, getKeyword());
						return;
					}
				}
				LogUtil.e("SearchFromSession", "there is no msg");
			}
		} else if (obj instanceof Contacter) {
			UserInfo userInfo = SessionManager3.getInstance().getUserInfo();
			// Without user info a picked contact does nothing.
			if (userInfo != null) {
				Contacter contacter = (Contacter) obj;
				// With system chat enabled the contact's id, real name and gender start a system
				// chat; otherwise the contact card opens, reusing it if already on top.
				if (userInfo.config.isSystemChatEnabled()) {
					ChatSessionHelper.startSystemTypeChat(activity, contacter.userID, contacter.realName, 0,
							contacter.gender, null);
				} else {
					Intent intent = new Intent(activity, ContacterCardActivity.class);
					intent.putExtra("extra_contacter_id", contacter.userID);
					intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
					activity.startActivity(intent);
				}
			}
		} else if (obj instanceof Discussion) {
			ChatSessionHelper.startGroupChat(activity, (Discussion) obj, null);
		} else if (obj instanceof Conference) {
			Conference conference = (Conference) obj;
			// A conference opens its message screen from its event id and start time.
			IntentUtil2.showConfMsgUI(activity, conference.eventId, conference.startTime, 0, null, null);
		} else if (obj instanceof Department) {
			Intent intent = new Intent(activity, OrganizationActivity.class);
			Department dept = (Department) obj;
			// The department screen opens at this department, keyed by its id and titled with its
			// name.
			intent.putExtra("extra_organization_id", dept.deptId);
			intent.putExtra("extra_organization_name", dept.deptName);
			activity.startActivity(intent);
		}
	}

}
