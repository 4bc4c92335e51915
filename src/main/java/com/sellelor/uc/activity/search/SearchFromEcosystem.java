/*
 * An online search limited to the org kind with fromType 4: the server pages the results, and a
 * tapped contacter opens its contact card.
 */
package com.sellelor.uc.activity.search;

import android.app.Activity;

import com.sellelor.uc.api.UcApi;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.util.IntentUtil2;
import com.sellelor.uc.biz.contact.Contacter;

public class SearchFromEcosystem extends SearchFrom
{
    private static final long serialVersionUID = 8639023300711104877L;

    public SearchFromEcosystem()
    {
        super(4, new SearchScope(SearchScopeType.SEARCH_SCOPE_ORG));
    }

    @Override
    public void onItemSelected(Activity activity, Object object)
    {
        // Other item types are ignored.
        if (object instanceof Contacter)
        {
            Contacter contacter = (Contacter)object;
            IntentUtil2.openContacterCard(activity, contacter.userID, contacter.updateTime);
        }
    }

    @Override
    public ReturnMessage search(String keyword)
    {
        // Returns a ReturnMessage built with 158 and does no search; only searchPage queries.
        return new ReturnMessage(158);
    }
    
    @Override
    public ReturnMessage searchPage(String keyword, int pageSize, int page, long cursor)
    {
        ReturnMessage returnMessage = UcApi.getInstance().search(keyword, scope, pageSize, page, cursor);
        // The base filterResults replaces the keyed body with a flat list of the kinds the scope
        // contains.
        this.filterResults(returnMessage);
        
        return returnMessage;
    }

    @Override
    public boolean isLocalSearch()
    {
        return false;
    }
    
    @Override
    public boolean isOnlineSearch()
    {
        return true;
    }
    
}
