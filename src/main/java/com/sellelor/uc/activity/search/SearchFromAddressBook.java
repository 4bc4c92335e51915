/*
 * An online address-book search source: the server returns results in pages, and a tapped result
 * either opens a screen or, in selecting mode, goes to the selector. By default it searches the
 * org and product-all kinds with fromType 2. It flattens the server body only when its scope is
 * single, so a multi-kind result keeps its keyed map.
 */
package com.sellelor.uc.activity.search;

import android.app.Activity;
import android.content.Intent;

import com.sellelor.uc.activity.contact.OrganizationActivity;
import com.sellelor.uc.activity.select.SelectFromWhere;
import com.sellelor.uc.api.UcApi;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.util.IntentUtil2;
import com.sellelor.uc.biz.contact.Contacter;
import com.sellelor.uc.biz.contact.Department;
import com.sellelor.uc.biz.contact.Discussion;
import com.sellelor.uc.biz.msgmgr.ChatSessionHelper;

import java.util.ArrayList;
import java.util.List;

public class SearchFromAddressBook extends SearchFrom
{
    private static final long serialVersionUID = 324853856566913519L;
    
    private SelectFromWhere selector;
    
    private boolean selecting;
    
    public SearchFromAddressBook()
    {
        super(
            2,
            new SearchScope(SearchScopeType.SEARCH_SCOPE_ORG, SearchScopeType.SEARCH_SCOPE_PRODUCT_ALL));
    }
    
    public SearchFromAddressBook(SearchScope scope)
    {
        super(2, scope);
    }
    
    /**
     * Returns null; this source only answers through searchPage.
     */
    @Override
    public ReturnMessage search(String keyword)
    {
        return null;
    }
    
    @Override
    public ReturnMessage searchPage(String keyword, int pageSize, int page, long cursor)
    {
        // The result goes through this class's own filterResults, which skips flattening when the
        // scope is not single.
        ReturnMessage result = UcApi.getInstance().search(keyword, scope, pageSize, page, cursor);
        
        filterResults(result);
        return result;
    }
    
    /**
     * Contacts open a contact card or, when selecting, go to the selector as a one-item list;
     * discussions open a group chat or go to the selector's discussion callback; departments open
     * the organization screen with id and name extras whether selecting or not. When selecting
     * with no selector set, a tapped contact or discussion does nothing, and other object types
     * are ignored.
     */
    @Override
    public void onItemSelected(Activity activity, Object object)
    {
        if (object instanceof Contacter)
        {
            Contacter contacter = (Contacter)object;
            
            if (!selecting)
            {
                IntentUtil2.openContacterCard(activity, contacter.userID, contacter.updateTime);
            }
            else
            {
                if (getSelector() != null)
                {
                    ArrayList<Contacter> contacterList = new ArrayList<Contacter>();
                    contacterList.add(contacter);
                    getSelector().doneSelect(activity, contacterList);
                }
            }
        }
        else if (object instanceof Discussion)
        {
            Discussion discussion = (Discussion)object;
            if (!selecting)
            {
                ChatSessionHelper.startGroupChat(activity, discussion, null);
            }
            else
            {
                if (getSelector() != null)
                {
                    getSelector().onSelectDiscussion(activity, discussion);
                }
            }
        }
        else if (object instanceof Department)
        {
            Intent intent = new Intent(activity, OrganizationActivity.class);
            Department dept = (Department)object;
            intent.putExtra("extra_organization_id", dept.deptId);
            intent.putExtra("extra_organization_name", dept.deptName);
            activity.startActivity(intent);
        }
    }
    
    public void setSelecting(boolean selecting)
    {
        this.selecting = selecting;
    }
    
    public SelectFromWhere getSelector()
    {
        return selector;
    }
    
    public boolean isSelecting()
    {
        return selecting;
    }

    /**
     * Multi-kind results stay as the keyed Map; only a single-kind scope gets the flat list from
     * the base method.
     */
    @Override
    public ReturnMessage filterResults(ReturnMessage returnMessage)
    {
        if (scope.isSingleScope())
        {
            super.filterResults(returnMessage);
        }
        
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
    
    @Override
    public boolean isCombined(){
        return true;
    }
    
    public void setSelector(SelectFromWhere selector)
    {
        this.selector = selector;
    }
}
