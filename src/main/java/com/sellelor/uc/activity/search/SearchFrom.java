/*
 * Base for search sources: each holds a scope of result kinds, the current keyword and a paging
 * cursor, while subclasses supply the lookup, the reaction to a tapped result, and whether they
 * search locally or online. Local sources answer through search(keyword); online ones answer
 * through searchPage, which pages with pageSize, page and cursor. filterResults turns a server
 * body keyed by result kind into one flat list holding only the kinds the scope contains.
 */
package com.sellelor.uc.activity.search;

import android.app.Activity;
import android.widget.ListView;

import com.sellelor.uc.base.common.ReturnMessage;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public abstract class SearchFrom implements Serializable
{
    /**
     * Numeric source kind passed by each subclass; in this package the values 2, 3, 4, 5 and 9 are
     * used, and 3 and 5 are each shared by two subclasses.
     */
    protected int fromType;
   
    protected SearchScope scope;
    
    protected String keyword;
    
    /**
     * Paging cursor, 0 until setCursor stores another value; nothing in this class advances it.
     */
    protected long cursor = 0;
    
    protected boolean flagged = false;
    
    private boolean hasMore;
    
    private boolean exactMatch;

    protected SearchFrom(int fromType, SearchScope scope)
    {
        super();
        this.fromType = fromType;
        this.scope = scope;
     
    }
    
    /**
     * Expects the body to be a Map from result-kind keys to Collections, else a cast throws
     * ClassCastException, and replaces it with one list in place. The list order follows the
     * checks below, not the map's order. Example: a scope with messages and discussions and a body
     * {return_msg:[a,b], return_group:[c], total_count:3} yields [a, b, c]; total_count and every
     * key not checked here are dropped.
     */
    @SuppressWarnings("unchecked")
    protected ReturnMessage filterResults(ReturnMessage returnMessage)
    {
        Map<String, Object> bodyMap = (Map<String, Object>)returnMessage.body;
        List<Object> objectList = new ArrayList<Object>();
        
        // A null body passes through unchanged, so the result then carries no list at all.
        if (null == bodyMap)
        {
            return returnMessage;
        }
        
        if (scope.containsMessage() && bodyMap.containsKey("return_msg"))
        {
            objectList.addAll((Collection<?>)bodyMap.get("return_msg"));
        }
        
        // Contacts are kept when the scope has either the organization or the product-all kind, so
        // both kinds share this one key.
        if ((scope.containsOrganization() || scope.containsProductAll()) && bodyMap.containsKey("return_contact"))
        {
            objectList.addAll((Collection<?>)bodyMap.get("return_contact"));
        }
        
        if (scope.containsDiscussion() && bodyMap.containsKey("return_group"))
        {
            objectList.addAll((Collection<?>)bodyMap.get("return_group"));
        }
        
        if (scope.containsMultiChat() && bodyMap.containsKey("return_multichat"))
        {
            objectList.addAll((Collection<?>)bodyMap.get("return_multichat"));
        }
        
        if (scope.containsConference() && bodyMap.containsKey("return_conf"))
        {
            objectList.addAll((Collection<?>)bodyMap.get("return_conf"));
        }
        
        if (scope.containsCloudGroup() && bodyMap.containsKey("return_cloud_group"))
        {
            objectList.addAll((Collection<?>) bodyMap.get("return_cloud_group"));
        }
        
        if (scope.containsCallRecord() && bodyMap.containsKey("return_call_record"))
        {
            objectList.addAll((Collection<?>)bodyMap.get("return_call_record"));
        }
        
        if (scope.containsPhoneBook() && bodyMap.containsKey("return_phonebook"))
        {
            objectList.addAll((Collection<?>)bodyMap.get("return_phonebook"));
        }
        
        if (scope.containsCountryCode() && bodyMap.containsKey("return_countrycode"))
        {
            objectList.addAll((Collection<?>)bodyMap.get("return_countrycode"));
        }
        
        if(scope.containsOrg() && bodyMap.containsKey("return_org"))
        {
            objectList.addAll((Collection<?>)bodyMap.get("return_org"));
        }
        
        if (scope.containsHighLevelTagPosition() && bodyMap.containsKey("msg_search_result_high_level_tag_position"))
        {
            objectList.addAll((Collection<?>)bodyMap.get("msg_search_result_high_level_tag_position"));
        }
        
        if (scope.containsHighLevelTagRegion() && bodyMap.containsKey("msg_search_result_high_level_tag_region"))
        {
            objectList.addAll((Collection<?>)bodyMap.get("msg_search_result_high_level_tag_region"));
        }
        if (scope.containsCloudUser() && bodyMap.containsKey("return_cloud_user"))
        {
        	objectList.addAll((Collection<?>)bodyMap.get("return_cloud_user"));
        }
        if(scope.containsTaskUser() && bodyMap.containsKey("return_task_user"))
        {
            objectList.addAll((Collection<?>)bodyMap.get("return_task_user"));
        }
        if (scope.containsBroadcast() && bodyMap.containsKey("return_broadcast"))
        {
            objectList.addAll((Collection<?>)bodyMap.get("return_broadcast"));
        }
        
        if (scope.containsBbs() && bodyMap.containsKey("return_bbs"))
        {
            objectList.addAll((Collection<?>)bodyMap.get("return_bbs"));
        }
        
        returnMessage.body = objectList;
        
        // The old map is emptied after the swap, so any other holder of that same map object sees
        // it empty.
        bodyMap.clear();
        
        return returnMessage;
    }
    
    public void bindList(ListView listView)
    {
    }
    
    public abstract void onItemSelected(Activity activity, Object object);
    
    public abstract ReturnMessage search(String keyword);
    
    public abstract ReturnMessage searchPage(String keyword, int pageSize, int page, long cursor);
    
    public boolean isCombined(){
        return false;
    };
    
    public boolean isMultiSelect(){
        return false;
    }
    
    public abstract boolean isLocalSearch();
    
    public abstract boolean isOnlineSearch();
    
    public void setHasMore(boolean value)
    {
        this.hasMore = value;
    }
    
    /**
     * Default page size of 12 items; SearchFromCountryCode returns 15 instead.
     */
    public int getPageSize()
    {
        return 12;
    }
    
    public void setKeyword(String keyword)
    {
        this.keyword = keyword;
    }
    
    public long getCursor()
    {
        return cursor;
    }
    
    public void setCursor(long cursor)
    {
        this.cursor = cursor;
    }
    
    public String getKeyword()
    {
        return this.keyword;
    }
    
    public SearchScope getScope()
    {
        return scope;
    }
    
    public boolean isHasMore()
    {
        return hasMore;
    }
    
    /**
     * Default cap of 3 per result kind whatever the type; SearchFromCountryCode lifts it to
     * Integer.MAX_VALUE and SearchFromOrgInTag caps only some kinds.
     */
    public int getResultLimit(SearchScopeType type)
    {
        return 3;
    }
    
    public void setExactMatch(boolean isExactMatch)
    {
        exactMatch = isExactMatch;
    }
    
	/**
	 * Only stores the keyword; the list view argument is not used here.
	 */
	public void updateKeyword(ListView listView, String keyword){
	    this.keyword = keyword;
	}
}
