/*
 * Opens SearchActivity for one section's scope. It builds a fresh entry of the same kind as the
 * section's, scoped to the section's scope type, and always passes the section keyword. Only
 * session, address-book and org-in-tag entries are rebuilt; for any other kind no entry extra is
 * sent.
 */
package com.sellelor.uc.activity.search;

import android.content.Intent;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class SearchLaunchClickListener implements View.OnClickListener {
    final SearchSectionView holder;

    SearchLaunchClickListener(SearchSectionView holder) {
        this.holder = holder;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        Intent intent = new Intent(holder.context, SearchActivity.class);
        if (holder.searchFrom instanceof SearchFromSession) {
            intent.putExtra("extra_search_from", new SearchFromSession(new SearchScope(holder.scopeType)));
        } else if (holder.searchFrom instanceof SearchFromAddressBook) {
            // The address-book copy keeps the selecting flag and the selector, so selection still
            // works in the new screen.
            SearchFromAddressBook from = new SearchFromAddressBook(new SearchScope(holder.scopeType));
            from.setSelecting(((SearchFromAddressBook) holder.searchFrom).isSelecting());
            from.setSelector(((SearchFromAddressBook) holder.searchFrom).getSelector());
            intent.putExtra("extra_search_from", from);
        } else if (holder.searchFrom instanceof SearchFromOrgInTag) {
            // The org-in-tag copy keeps the tags and also carries the keyword inside the entry
            // itself.
            SearchFrom from = new SearchFromOrgInTag(((SearchFromOrgInTag) holder.searchFrom).getTags(), new SearchScope(holder.scopeType));
            from.setKeyword(holder.keyword);
            intent.putExtra("extra_search_from", from);
        }

        intent.putExtra("extra_keyword", holder.keyword);
        holder.context.startActivity(intent);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
