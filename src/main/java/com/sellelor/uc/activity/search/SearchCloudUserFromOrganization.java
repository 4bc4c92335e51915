/*
 * Defines a search source limited to the cloud user scope that works only online. Each page comes
 * from UcApi.search and is passed through filterResults. Choosing a result returns that one
 * contacter to the caller as a one-element list under "extra_return_contacter" with RESULT_OK and
 * closes the screen.
 */
package com.sellelor.uc.activity.search;

import android.app.Activity;
import android.content.Intent;

import com.sellelor.uc.api.UcApi;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.biz.contact.Contacter;

import java.util.ArrayList;

public class SearchCloudUserFromOrganization extends SearchFrom {
    private static final long serialVersionUID = -2381160492967296327L;

    public SearchCloudUserFromOrganization() {
        super(14, new SearchScope(SearchScopeType.SEARCH_SCOPE_CLOUD_USER));
    }
    
    @Override
    public void onItemSelected(Activity context, Object obj) {
        // A selected object that is not a Contacter is ignored and the screen stays open.
        if(obj instanceof Contacter) {
            Contacter contacter = (Contacter)obj;
            ArrayList<Contacter> lstCloudUser = new ArrayList<Contacter>(1);
            lstCloudUser.add(contacter);
            Intent resultIntent = new Intent();
            resultIntent.putParcelableArrayListExtra("extra_return_contacter", lstCloudUser);
            context.setResult(Activity.RESULT_OK, resultIntent);
            context.finish();
        }
    }

    /**
     * Local search is not offered; the 158 code makes SearchActivity's LocalSearchTask clear any
     * combined results.
     */
    @Override
    public ReturnMessage search(String keyword) {
        // 不支持本地搜索
        return new ReturnMessage(158);
    }

    @Override
    public ReturnMessage searchPage(final String keyword, final int page, int pageSize, long cursor) {
        // The result goes through filterResults from the base class before it is returned to
        // ServerSearchTask.
        ReturnMessage result = UcApi.getInstance().search(keyword, scope, page, pageSize, cursor);
        filterResults(result);
        return result;
    }

    /**
     * Together with isOnlineSearch returning true, this sends searchData down its online branch,
     * so queries only go to the server.
     */
    @Override
    public boolean isLocalSearch() {
        return false;
    }

    @Override
    public boolean isOnlineSearch() {
        return true;
    }
    
}
