/*
 * Picks a discussion by local search: search returns the discussion manager's message for the
 * keyword unchanged, paged search answers with code -1, and selecting a Discussion returns it
 * under "extra_return_discussion" and closes the screen while other objects are ignored.
 */
package com.sellelor.uc.activity.search;

import android.app.Activity;
import android.content.Intent;

import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.biz.contact.Discussion;
import com.sellelor.uc.biz.contact.DiscussionManager;

public class SearchFromSelectDiscussion extends SearchFrom {

	private static final long serialVersionUID = -6895854359896777208L;
	private int selectedDiscussionId = -1;

	
	public SearchFromSelectDiscussion() {
		super(7, new SearchScope(SearchScopeType.SEARCH_SCOPE_DISCUSSION, SearchScopeType.SEARCH_SCOPE_MULTICHAT));
	}
	
	@Override
	public boolean isLocalSearch() {
		return true;
	}
	
	@Override
	public boolean isOnlineSearch() {
		return false;
	}
	
	@Override
	public ReturnMessage search(String keyword) {
		return DiscussionManager.getInstance().searchDiscussions(keyword);
	}

	@Override
	public ReturnMessage searchPage(String keyword, int pageParam, int pageSize, long cursor) {
		return new ReturnMessage(-1);
	}
	
	@Override
	public void onItemSelected(Activity activity, Object obj) {
		if (obj instanceof Discussion) {
			Discussion discussion = (Discussion) obj;
			Intent intent = new Intent();
			intent.putExtra("extra_return_discussion", discussion);
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
		}
	}
	
	
}
