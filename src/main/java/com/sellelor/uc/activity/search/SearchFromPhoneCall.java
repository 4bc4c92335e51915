/*
 * Drives call-oriented search: results come from the online search API over organization,
 * call-record and phone-book scopes, and header bars in the list offer dialing a typed number or a
 * wider contact search. bindList must run before updateKeyword, because it creates the two header
 * bars that updateKeyword then shows, hides or re-attaches as the keyword changes; both do nothing
 * when the inherited flagged field is false. The default constructor sets flagged and the scoped
 * constructor clears it for a single scope. Selecting an item branches on its runtime type.
 */
package com.sellelor.uc.activity.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.ListView;

import com.sellelor.uc.R;
import com.sellelor.uc.activity.contact.MobileDetailTask;
import com.sellelor.uc.api.UcApi;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sellelor.uc.base.util.ExecutorUtil;
import com.sellelor.uc.biz.call.CallRecord;
import com.sellelor.uc.biz.contact.Contacter;
import com.sellelor.uc.biz.contact.PhoneContacter;

public class SearchFromPhoneCall extends SearchFrom {

	/**
	 * Transient, so Java serialization of this source skips the views; after deserialization both
	 * bars are null until bindList runs again.
	 */
	private transient SearchHeaderBar numberHeader;
	private transient SearchHeaderBar contactHeader;
	private static final long serialVersionUID = -8315604991530482578L;
	/**
	 * isLocalSearch reports this flag and isOnlineSearch reports allowSelfCall, so the scoped
	 * constructor's two booleans decide which search paths this source claims.
	 */
	private boolean showCallRecords = true;
	private boolean allowSelfCall = false;
	
	public SearchFromPhoneCall() {
		super(7, new SearchScope(SearchScopeType.SEARCH_SCOPE_ORGANIZATION, SearchScopeType.SEARCH_SCOPE_CALLRECORD, SearchScopeType.SEARCH_SCOPE_PHONEBOOK));
		flagged = true;
	}
	
	public SearchFromPhoneCall(SearchScope scope, boolean showCallRecord, boolean allowSelfCall) {
		super(7, scope);
		this.showCallRecords = showCallRecord;
		this.allowSelfCall = allowSelfCall;
		// Only a single-scope source turns the headers off; a multi-scope one keeps whatever
		// flagged already holds.
		if (scope.isSingleScope()) {
			flagged = false;
		}
	}
	
	@Override
	public boolean isLocalSearch() {
		return showCallRecords;
	}
	
	@Override
	public boolean isOnlineSearch() {
		return allowSelfCall;
	}

	@Override
	public ReturnMessage search(String keyword) {
		return null;
	}
	
	@Override
	public boolean isCombined() {
		return true;
	}


	@Override
	public int getPageSize() {
		return 15;
	}
	
	@Override
	public ReturnMessage searchPage(String keyword, int pageParam, int pageSize, long cursor) {
		ReturnMessage message = UcApi.getInstance().search(keyword, scope, pageParam, pageSize, cursor);
		// For a multi-scope search the override below hands the message back exactly as the API
		// returned it.
		filterResults(message);
		return message;
	}
	
	@Override
	protected ReturnMessage filterResults(ReturnMessage message) {
		if (scope.isSingleScope()) {
			super.filterResults(message);
		}
		return message;
	}
	
	@Override
	public void updateKeyword(ListView listView, String keyword) {
		// The base keyword handling runs first, even when the header bars are off.
		super.updateKeyword(listView, keyword);
		if (!flagged) {
			return;
		}
		
		// An empty keyword clears the number text, hides both bars and detaches them from the
		// list.
		if (TextUtils.isEmpty(keyword)) {
			numberHeader.setText("");
			numberHeader.setVisible(false);
			contactHeader.setVisible(false);
			listView.removeHeaderView(numberHeader);
			listView.removeHeaderView(contactHeader);
			return;
		} 

		// if a number is input, display a action bar for dialing the number
		if (TextUtils.isDigitsOnly(keyword)) {
			numberHeader.setText(keyword);
			numberHeader.setTextVisible(true);
			numberHeader.setVisible(true);
			contactHeader.setVisible(true);
			// A count below two means a bar is missing; removing both and adding them again keeps
			// the number bar above the contact bar. Example: with only the contact bar attached
			// (count 1), it is removed and re-added after the number bar.
			if (listView.getHeaderViewsCount() < 2) {
				listView.removeHeaderView(numberHeader);
				listView.removeHeaderView(contactHeader);
				listView.addHeaderView(numberHeader);
				listView.addHeaderView(contactHeader);
			}
		} else {
			// For text that is not all digits only the contact bar stays, and it is re-attached
			// when the list has no header at all.
			numberHeader.setText("");
			listView.removeHeaderView(numberHeader);
			contactHeader.setVisible(true);
			if (listView.getHeaderViewsCount() < 1) {
				listView.addHeaderView(contactHeader);
			}
		}
	}
	
	@Override
	public void bindList(ListView listView) {
		if (!flagged) {
			return;
		}
		
		Context context = listView.getContext();
		numberHeader = new SearchHeaderBar(context);
		numberHeader.setOnClickListener(new PhoneCallSearchClickListener(this));
		
		contactHeader = new SearchHeaderBar(context);
		contactHeader.setTitle(context.getString(R.string.uc_call_search_contact_bar_title));
		contactHeader.setIcon(R.drawable.common_search_word_icon);
		contactHeader.setTextVisible(false);
		contactHeader.setArrowVisible(true);
		contactHeader.setOnClickListener(new PhoneCallActionListener(this));
		// Only the contact bar is attached here; the number bar joins later, when updateKeyword
		// sees a digits-only keyword.
		listView.addHeaderView(contactHeader);
	}

	@Override
	public int getResultLimit(SearchScopeType sst) {
		if (sst.isSameType(SearchScopeType.SEARCH_SCOPE_ORGANIZATION)) {
			return Integer.MAX_VALUE;
		} else if (sst.isSameType(SearchScopeType.SEARCH_SCOPE_CALLRECORD)) {
			return 3;
		} else if (sst.isSameType(SearchScopeType.SEARCH_SCOPE_PHONEBOOK)) {
			return Integer.MAX_VALUE;
		} 
		
		return super.getResultLimit(sst);
	}
	
	private void dialNumber(Context context, String number) {
	}

	void handleNumberSearch(Context context, String text) {
		
	}

	@Override
	public void onItemSelected(Activity activity, Object obj) {
		if (obj instanceof Contacter) {
			Contacter contacter = (Contacter) obj;
			// Picking the signed-in user's own entry shows a message dialog and stops there.
			if (contacter.userID == SessionManager3.getInstance().getUserId()) {
				LogUtil.i("SearchFromPhoneCall", "onItemClick->can't call my number");
				DialogUtil2.showMessage(activity.getString(R.string.uc_call_my_number_msg), false);
				return;
			}
		} else if (obj instanceof CallRecord) {
			CallRecord record = (CallRecord) obj;
			redialRecord(activity, record);
			return;
		} else if (obj instanceof PhoneContacter) {
			PhoneContacter contacter = (PhoneContacter) obj;
			
			MobileDetailTask mdTask = new MobileDetailTask(activity);
			// The phone contact's details are handled by MobileDetailTask on the shared background
			// executor.
			mdTask.executeOnExecutor(ExecutorUtil.defaultExecutor, new PhoneContacter[]{contacter});
			return;
		}
	}
	
	public void openSearch(Context context) {
		// A single organization scope makes the new source's flagged false, so the opened screen
		// has no header bars; the current keyword is passed along as its starting text.
		SearchFrom from = new SearchFromPhoneCall(new SearchScope(SearchScopeType.SEARCH_SCOPE_ORGANIZATION), false, true);
		Intent intent = new Intent(context, SearchActivity.class);
		intent.putExtra("extra_search_from", from);
		intent.putExtra("extra_keyword", getKeyword());
		context.startActivity(intent);
	}

	/**
	 * redial callrecord
	 * @prarm: record
	 * @return: void
	 */
	private void redialRecord(Activity activity, CallRecord record) {
		// Records that cannot be redialed are ignored; otherwise the record's number goes to
		// handleNumberSearch.
		if (!record.canRedial()) {
			return;
		}
		
		handleNumberSearch(activity, record.phoneNumber);
	}
}
