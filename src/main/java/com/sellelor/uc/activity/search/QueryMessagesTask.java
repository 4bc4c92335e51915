/*
 * Loads one page of message search results within a single conversation through UcApi.searchPaged,
 * showing the activity's loading view while it runs. On success it appends the conversation's
 * message list to the activity's adapter. When that list is empty, or the call fails, it shows a
 * toast and steps the activity's pageIndex back by one, for example from 3 to 2.
 */
package com.sellelor.uc.activity.search;

import android.os.AsyncTask;
import android.view.View;

import com.sellelor.uc.R;
import com.sellelor.uc.api.UcApi;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.DialogUtil2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

class QueryMessagesTask extends AsyncTask<Void, Void, ReturnMessage> {
    final MutiSearchMsgActivity activity;
    final int page;

    QueryMessagesTask(MutiSearchMsgActivity activity, int page) {
        this.activity = activity;
        this.page = page;
    }

    @Override
    protected ReturnMessage doInBackground(Void... aVoid) {
        UcApi api = UcApi.getInstance();
        // pageIndex and the page size are read on the background thread when the task runs, and
        // the page field is passed separately as the last argument.
        return api.searchPaged(activity.searchFrom.getKeyword(), new SearchScope(SearchScopeType.SEARCH_SCOPE_SPECIFIED_MESSAGE),
                activity.pageIndex, activity.searchFrom.getPageSize(), activity.sessionInfo.lastMsg.conversation, page);
    }

    @Override
    protected void onPreExecute() {
        activity.loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onPostExecute(ReturnMessage retValue) {
        activity.loadingView.setVisibility(View.GONE);
        // Cleared before any check, so even the early return on a null map lets the activity load
        // again.
        activity.loading = false;
        if (retValue.isSuccess()) {
            Map<String, Object> resultMap = (Map<String, Object>) (retValue.body);
            List<Object> results = new ArrayList<Object>();
            // A null map returns with no toast and no change to pageIndex.
            if (resultMap == null) {
                LogUtil.warn("MutiSearchMsgActivity", "queryData-> resultMap is null");
                return;
            }
            // Only the list under this key is read, and other keys in the map are ignored.
            if (resultMap.containsKey("return_p2p_group_msg")) {
                results.addAll((Collection<? extends Object>) resultMap.get("return_p2p_group_msg"));
            }
            if (!results.isEmpty())
                activity.adapter.addItems(results);
            else {
                DialogUtil2.showToast(activity.getString(R.string.common_load_empty_msg), false);
                activity.pageIndex--;
            }

        } else {
            activity.pageIndex--;
            DialogUtil2.showToast(activity.getString(R.string.common_loading_failure_msg), false);
        }
    }

}
