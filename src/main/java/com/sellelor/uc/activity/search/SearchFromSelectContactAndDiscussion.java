/*
 * Lets the user pick one contact or a discussion from organization, multichat and discussion
 * results of the online search API. searchPage removes from the multichat list every discussion
 * whose id is in the list given to setExcludedIds, then runs the inherited filterResults. A picked
 * contact goes back to the caller as the activity result; a picked discussion starts a
 * DiscussionQuitTask guarded by the submitting flag.
 */
package com.sellelor.uc.activity.search;

import android.app.Activity;
import android.content.Intent;

import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.api.UcApi;
import com.sellelor.uc.base.util.ExecutorUtil;
import com.sellelor.uc.biz.contact.Contacter;
import com.sellelor.uc.biz.contact.Discussion;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SearchFromSelectContactAndDiscussion extends SearchFrom {

	boolean submitting;
	private List<Integer> excludedIds;
	
	public SearchFromSelectContactAndDiscussion() {
		super(2, new SearchScope(SearchScopeType.SEARCH_SCOPE_ORGANIZATION, SearchScopeType.SEARCH_SCOPE_MULTICHAT, SearchScopeType.SEARCH_SCOPE_DISCUSSION));
	}
	
	@Override
	public boolean isLocalSearch() {
		return false;
	}
	
	@Override
	public boolean isOnlineSearch() {
		return false;
	}

	@Override
	public ReturnMessage search(String keyword) {
		return null;
	}
	
	@Override
	public ReturnMessage searchPage(String keyword, int pageParam, int pageSize, long cursor) {
		ReturnMessage result = UcApi.getInstance().search(keyword, scope, pageParam, pageSize, cursor);
		// Exclusion runs only when a list was set and the body exists; the body is read as a map
		// from result key to list.
		if (excludedIds != null && result.body != null) {
			Map<String, List<?>> data = (Map<String, List<?>>) result.body;
			if (scope.containsMultiChat() && data.containsKey("return_multichat")) {
				List<Discussion> discussions = (List<Discussion>) data.get("return_multichat");
				if (discussions != null) {
					Iterator<Discussion> it = discussions.iterator();
					while (it.hasNext()) {
						Discussion item = it.next();
						// indexOf matches the boxed discussion id against the excluded ids with
						// equals; removal goes through the iterator so the list can shrink during
						// the loop.
						if (excludedIds.indexOf(item.discussionId) != -1) {
							it.remove();
						}
					}
				}
			}
			
			
		}
		filterResults(result);
		return result;
	}
	
	/**
	 * Sets the discussion ids to leave out of the multichat results.
	 */
	public SearchFromSelectContactAndDiscussion setExcludedIds(List<Integer> excludedIds) {
		this.excludedIds = excludedIds;
		// Returns this so the call can be chained onto the constructor.
		return this;
	}
	
	@Override
	public void onItemSelected(Activity activity, Object obj) {
		if (obj instanceof Contacter) {
			Contacter contacter = (Contacter) obj;
			// Even a single pick is sent as a one-item list under "extra_return_contacter".
			ArrayList<Contacter> contacters = new ArrayList<>(1);
			contacters.add(contacter);
			Intent intent = new Intent();
			intent.putParcelableArrayListExtra("extra_return_contacter", contacters);
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
		} else if (obj instanceof Discussion) {
			Discussion discussion = (Discussion) obj;
			// While submitting is true, further discussion taps are ignored, so only one
			// DiscussionQuitTask is started at a time.
			if (submitting) {
				return;
			}
			
			submitting = true;
			DiscussionQuitTask task = new DiscussionQuitTask(this, discussion, activity);
			task.executeOnExecutor(ExecutorUtil.defaultExecutor, discussion);
		}
	}
}
