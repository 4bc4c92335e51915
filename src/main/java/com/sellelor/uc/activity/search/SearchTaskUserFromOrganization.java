/*
 * Search source for picking a task assignee. It searches online only, through paged API calls
 * restricted to the task-user scope, and returns a tapped contact to the caller as a one-item
 * list.
 */
package com.sellelor.uc.activity.search;

import android.app.Activity;
import android.content.Intent;

import com.sellelor.uc.api.UcApi;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.biz.contact.Contacter;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务分派成员搜索
 */
public class SearchTaskUserFromOrganization extends SearchFrom {

    public SearchTaskUserFromOrganization() {
        // 15 is the same value as SEARCH_SCOPE_TASK_USER.
        super(15, new SearchScope(SearchScopeType.SEARCH_SCOPE_TASK_USER));
    }

    @Override
    public void onItemSelected(Activity activity, Object data) {
        // 列表点击
        if (data instanceof Contacter) {
            Contacter contacter = (Contacter) data;
            List<Contacter> contacters = new ArrayList<Contacter>(1);
            contacters.add(contacter);
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("extra_return_contacter", (ArrayList<Contacter>) contacters);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }

    @Override
    public ReturnMessage search(String keyword) {
        // Returns only a message built from code 158; results come from searchPage.
        return new ReturnMessage(158);
    }

    @Override
    public ReturnMessage searchPage(String keyword, int searchScope, int start, long lastDBMessageFlag) {
        ReturnMessage rspMessage = UcApi.getInstance().search(keyword, scope, searchScope, start, lastDBMessageFlag);
        // The response passes through the inherited filterResults before it is returned.
        filterResults(rspMessage);
        return rspMessage;
    }

    @Override
    public boolean isLocalSearch() {
        return false;
    }

    @Override
    public boolean isOnlineSearch() {
        return true;
    }
}
