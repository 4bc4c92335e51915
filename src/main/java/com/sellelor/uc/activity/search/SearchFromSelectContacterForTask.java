/*
 * Searches the organization through the online API for a person to pick and reports itself as
 * multi-select. searchPage merges matching local phone contacts into the result map when
 * includePhoneBook is set, then runs the inherited filterResults. A picked contact or phone
 * contact goes back to the caller as the activity result and the screen closes; other objects are
 * ignored.
 */
package com.sellelor.uc.activity.search;

import android.app.Activity;
import android.content.Intent;

import com.sellelor.uc.api.UcApi;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.biz.contact.Contacter;
import com.sellelor.uc.biz.contact.PhoneBookManager;
import com.sellelor.uc.biz.contact.PhoneContacter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 添加任务时，创建者和被分配人都需要从组织架构里搜索
 *
 */
public class SearchFromSelectContacterForTask extends SearchFrom {

	private static final long serialVersionUID = -8315604991530482578L;
	boolean includePhoneBook;
	
	public SearchFromSelectContacterForTask() {
		super(6, new SearchScope(SearchScopeType.SEARCH_SCOPE_ORGANIZATION));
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
		// Non-paged search always answers with code 158; results come only from searchPage.
		return new ReturnMessage(158);
	}

	@Override
	public ReturnMessage searchPage(String keyword, int pageParam, int pageSize, long cursor) {
		ReturnMessage result = UcApi.getInstance().search(keyword, scope, pageParam, pageSize, cursor);
		if (includePhoneBook) {
			List<PhoneContacter> contacters = PhoneBookManager.getInstance().searchContactsWithPhone(keyword);
			if (contacters != null && !contacters.isEmpty()) {
				result.errorCode = 0;
				if (result.body == null) {
					result.body = new HashMap<Integer, List<?>>();
				}
				
				Map<String, Object> rets = (Map<String, Object>) result.body;
				rets.put("return_phonebook", contacters);
				Object obj = rets.get("total_count");
				// Adds the local match count to any total the online search reported, or uses it
				// alone when there is none.
				rets.put("total_count", obj == null ? contacters.size() : contacters.size() + (Integer) obj);
			}
		}
		filterResults(result);
		return result;
	}
	
	@Override
	public void onItemSelected(Activity activity, Object obj) {
		Intent intent = new Intent();
		if (obj instanceof Contacter) {
			Contacter contacter = (Contacter) obj;
			ArrayList<Contacter> contacters = new ArrayList<>(1);
			// Unlike SearchFromSelectContacter, the contact is not marked checked before it is
			// returned.
			contacters.add(contacter);
			intent.putParcelableArrayListExtra("extra_return_contacter", contacters);
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
		} else if (obj instanceof PhoneContacter) {
			PhoneContacter contacter = (PhoneContacter) obj;
			intent.putExtra("extra_return_phone_contacter", contacter);
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
		}
	}
	
	@Override
	public boolean isMultiSelect() {
		return true;
	}
	
}
