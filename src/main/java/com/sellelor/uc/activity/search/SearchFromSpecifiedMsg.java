/*
 * Searches the messages of one thread, set by the message id and chat type given to the
 * constructor, through the paged search API, and starts with hasMore set. searchPage swaps the
 * result map for a flat list of the messages under "return_p2p_group_msg". Picking a session opens
 * chat history with the current keyword.
 */
package com.sellelor.uc.activity.search;

import android.app.Activity;

import com.sellelor.uc.activity.chat.ChatHistoryActivity;
import com.sellelor.uc.api.UcApi;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.biz.msgmgr.Message;
import com.sellelor.uc.biz.msgmgr.SessionInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class SearchFromSpecifiedMsg extends SearchFrom {

	private int specifiedMsgId;
	private int chatType;
	
	public SearchFromSpecifiedMsg(int msgId, int chatType) {
		super(31, new SearchScope(SearchScopeType.SEARCH_SCOPE_SPECIFIED_MESSAGE));
		specifiedMsgId = msgId;
		this.chatType = chatType;
		setHasMore(true);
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
	public ReturnMessage searchPage(String keyword, int pageParam, int pageSize, long cursor) {
		// The stored message id and chat type go to the paged API; the cursor argument is not
		// passed on.
		ReturnMessage message = UcApi.getInstance().searchPaged(keyword, scope, pageParam, pageSize, specifiedMsgId, chatType);
		filterP2pGroupMsgs(message);
		return message;
	}

	private ReturnMessage filterP2pGroupMsgs(ReturnMessage result) {
		Map<String, List<?>> searchResult = (Map<String, List<?>>) result.body;
		List<Message> data = new ArrayList<Message>();

		// A null body is returned as is; otherwise the body always becomes a list, empty when the
		// scope lacks specified messages or the key is absent.
		if (searchResult == null) {
			return result;
		}

		if (scope.containsSpecifiedMessage() && searchResult.containsKey("return_p2p_group_msg")) {
			data.addAll((Collection<? extends Message>) searchResult.get("return_p2p_group_msg"));
		}

		result.body = data;

		return result;
	}

	@Override
	public void onItemSelected(Activity activity, Object obj) {
		if (obj instanceof SessionInfo) {
			// Chat types 0 through 3 open history with chat type 1; any other value opens it with
			// 0.
			if (chatType == 0 || chatType == 1 || chatType == 2 || chatType == 3) {
				ChatHistoryActivity.startSelf(activity, (SessionInfo) obj, 1, getKeyword());
			}else{
				ChatHistoryActivity.startSelf(activity, (SessionInfo) obj, 0, getKeyword());
			}
		}
			 
	}

}
