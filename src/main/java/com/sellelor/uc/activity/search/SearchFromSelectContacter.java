/*
 * Searches for a contact to pick: organization scope by default, or product-all and org scopes,
 * plus the phone book when requested, through the boolean constructor. searchPage calls the online
 * search API and, with the phone book included, merges matching local phone contacts into the same
 * result map under "return_phonebook" and raises "total_count". Picking a contact, phone contact
 * or department sets the activity result and closes the screen; a department first loads its
 * members in a background task.
 */
package com.sellelor.uc.activity.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;

import com.sellelor.uc.activity.contact.task.DepartmentLoadTask;
import com.sellelor.uc.api.UcApi;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.util.ExecutorUtil;
import com.sellelor.uc.biz.contact.Contacter;
import com.sellelor.uc.biz.contact.Department;
import com.sellelor.uc.biz.contact.PhoneBookManager;
import com.sellelor.uc.biz.contact.PhoneContacter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchFromSelectContacter extends SearchFrom {

	private static final long serialVersionUID = -8315604991530482578L;
	boolean includePhoneBook;
	
	public SearchFromSelectContacter() {
		super(6, new SearchScope(SearchScopeType.SEARCH_SCOPE_ORGANIZATION));
	}
	
	public SearchFromSelectContacter(boolean includePhoneBook) {
		// The phone-book scope is only part of the search scope when includePhoneBook is true.
		super(6, includePhoneBook ? new SearchScope(SearchScopeType.SEARCH_SCOPE_PRODUCT_ALL, SearchScopeType.SEARCH_SCOPE_ORG, SearchScopeType.SEARCH_SCOPE_PHONEBOOK) : new SearchScope(SearchScopeType.SEARCH_SCOPE_PRODUCT_ALL, SearchScopeType.SEARCH_SCOPE_ORG));
		this.includePhoneBook = includePhoneBook;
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
			// Merging happens only for a non-empty local match and forces errorCode 0, so the
			// result reports success even if the online part failed.
			if (contacters != null && !contacters.isEmpty()) {
				result.errorCode = 0;
				if (result.body == null) {
					result.body = new HashMap<Integer, List<?>>();
				}
				
				Map<String, Object> rets = (Map<String, Object>) result.body;
				rets.put("return_phonebook", contacters);
				Object obj = rets.get("total_count");
				// Example: 10 online hits plus 2 phone contacts give 12; with no total yet, the
				// count is 2.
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
			// The contact is marked checked before it goes back to the caller.
			contacter.checked = true;
			contacters.add(contacter);
			intent.putParcelableArrayListExtra("extra_return_contacter", contacters);
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
		} else if (obj instanceof PhoneContacter) {
			PhoneContacter contacter = (PhoneContacter) obj;
			intent.putExtra("extra_return_phone_contacter", contacter);
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
		} else if (obj instanceof Department) {
			Department dept = (Department) obj;
			// The callback finishes the screen only on a successful load, returning the loaded
			// contacts and the department through the intent created above; on null or failure the
			// screen stays open.
			DepartmentLoadTask caTask = new DepartmentLoadTask(activity, 0, dept, null, result -> {
				ReturnMessage rm = (ReturnMessage) result;

				if (rm != null && rm.isSuccess()) {
					intent.putParcelableArrayListExtra("extra_return_dept_contacter", (ArrayList<? extends Parcelable>) rm.body);
					intent.putExtra("extra_return_dept", (Department) obj);
					activity.setResult(Activity.RESULT_OK, intent);
					activity.finish();
				}
			});
			caTask.executeOnExecutor(ExecutorUtil.defaultExecutor, new Void[0]);
		}
	}
	
}
