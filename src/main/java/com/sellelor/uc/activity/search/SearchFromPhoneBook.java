/*
 * Searches the device phone book locally and decides what picking a result does. search wraps the
 * phone-book manager's matches in a ReturnMessage with code 0, while paged search answers with
 * code -1. On selection, the selectMode flag from the constructor chooses between handing the
 * contact back to the caller and opening its detail screen.
 */
package com.sellelor.uc.activity.search;

import android.app.Activity;
import android.content.Intent;

import com.sellelor.uc.activity.contact.PhoneBookDetailActivity;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.biz.contact.PhoneBookManager;
import com.sellelor.uc.biz.contact.PhoneContacter;

public class SearchFromPhoneBook extends SearchFrom {

	private boolean selectMode;

	public SearchFromPhoneBook(boolean selectMode) {
		// Chains to the no-arg constructor so super sets up the scope before the flag is stored.
		this();
		this.selectMode = selectMode;
	}

	public SearchFromPhoneBook() {
		super(8, new SearchScope(SearchScopeType.SEARCH_SCOPE_PHONEBOOK));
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
		ReturnMessage result = new ReturnMessage();
		result.body = PhoneBookManager.getInstance().searchContacters(keyword);
		result.errorCode = 0;
		return result;
	}

	@Override
	public ReturnMessage searchPage(String keyword, int pageParam, int pageSize, long cursor) {
		return new ReturnMessage(-1);
	}
	
	@Override
	public void onItemSelected(Activity activity, Object obj) {
		if (obj == null) {
			return;
		}

		PhoneContacter contacter = (PhoneContacter) obj;

		//从选人界面启动的电话本(选择模式)
		if (selectMode) {
			// The intent has no target; it only carries the contact under "extra_data" back as the
			// activity result before the screen closes.
			Intent intent = new Intent();
			intent.putExtra("extra_data", contacter);
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
		} else {
			Intent intent = new Intent(activity, PhoneBookDetailActivity.class);
			intent.putExtra("extra_phone_details", contacter);
			// SINGLE_TOP reuses the detail screen if it is already on top rather than stacking a
			// second copy.
			intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			activity.startActivity(intent);
		}
	}
	
}
