/*
 * An online search that also matches high-level tag values locally: server results for the org and
 * tag kinds are merged with the tag values whose names contain the keyword, and a tapped item
 * opens HighLevelActivity. filterResults first adds the local matches into the server's keyed map
 * and raises total_count, then flattens only when the scope is single. Org and both tag kinds are
 * capped at 3 results each, other kinds are unlimited.
 */
package com.sellelor.uc.activity.search;

import android.app.Activity;
import android.content.Intent;

import com.sellelor.uc.activity.select.HighLevelActivity;
import com.sellelor.uc.activity.select.SelectFromWhere;
import com.sellelor.uc.api.UcApi;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.biz.contact.HighLevelTag;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchFromOrgInTag extends SearchFrom
{
    /**
     * Tags to search locally; null skips the local matching entirely.
     */
    private List<HighLevelTag> tags;
    
    private SelectFromWhere selector;
    
    public SearchFromOrgInTag(List<HighLevelTag> tags)
    {
        // The default scope covers org plus both tag kinds, with fromType 5.
        super(
            5,
            new SearchScope(
                SearchScopeType.SEARCH_SCOPE_ORG,
                SearchScopeType.SEARCH_SCOPE_HIGH_LEVEL_TAG_POSITION,
                SearchScopeType.SEARCH_SCOPE_HIGH_LEVEL_TAG_REGION));
        this.tags = tags;
    }
    
    public SearchFromOrgInTag(List<HighLevelTag> tags, SearchScope scope)
    {
        super(5, scope);
        this.tags = tags;
    }
    
    @Override
    public ReturnMessage search(String keyword)
    {
        return null;
    }
    
    @Override
    public ReturnMessage searchPage(String keyword, int pageSize, int page, long cursor)
    {
        // Local tag matching in filterResults reads the keyword stored by setKeyword, not this
        // keyword argument.
        ReturnMessage returnMessage = UcApi.getInstance().search(keyword, scope, pageSize, page, cursor);
        
        this.filterResults(returnMessage);
        
        return returnMessage;
    }
    
    /**
     * Local tag matches are added into the server's map before any flattening, so they show and
     * count alongside server results. When a tag matches, a null body becomes a new Map and a
     * missing "total_count" counts as 0.
     */
    @SuppressWarnings("unchecked")
    @Override
    public ReturnMessage filterResults(ReturnMessage returnMessage)
    {
        if (tags != null)
        {
            Map<String, Object> result = (Map<String, Object>)returnMessage.body;
            for (HighLevelTag tag : tags)
            {
                List<HighLevelTag.Value> valueList = new ArrayList<HighLevelTag.Value>(5);
                if (tag.values != null)
                {
                    for (HighLevelTag.Value value : tag.values)
                    {
                        // Case-sensitive substring match; each matched value gets a back-reference
                        // to its tag.
                        if (value.name.contains(getKeyword()))
                        {
                            value.tag = tag;
                            valueList.add(value);
                        }
                    }
                    
                    if (!valueList.isEmpty())
                    {
                        if (result == null)
                        {
                            result = new HashMap<String, Object>();
                        }
                        // Only the two tag descriptions below are placed, so matches from a tag
                        // with any other description are dropped. Example: 2 matching position
                        // values and a server total_count of 5 store that list and a total_count
                        // of 7.
                        if ("tag_u_g_position".equals(tag.description))
                        {
                            result.put("msg_search_result_high_level_tag_position", valueList);
                            result
                                .put("total_count",
                                    valueList.size() + totalCount(result));
                        }
                        else if ("tag_u_g_region".equals(tag.description))
                        {
                            result.put("msg_search_result_high_level_tag_region", valueList);
                            result
                                .put("total_count",
                                    valueList.size() + totalCount(result));
                        }
                    }
                }
            }
            
            returnMessage.body = result;
        }
        
        if (scope.isSingleScope())
        {
            super.filterResults(returnMessage);
        }
        
        return returnMessage;
    }
    
    /**
     * Any object is put as a Serializable extra, so a non-Serializable item makes the cast throw;
     * CLEAR_TOP with SINGLE_TOP reuses an existing HighLevelActivity in the task instead of
     * stacking a new one, and this activity then finishes.
     */
    @Override
    public void onItemSelected(Activity activity, Object object)
    {
        Intent intent = new Intent(activity, HighLevelActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("extra_data", (Serializable)object);
        
        activity.startActivity(intent);
        activity.finish();
    }
    
    /**
     * Reads total_count only when it is an Integer; any other type also counts as 0.
     */
    private static int totalCount(Map<String, Object> result)
    {
        Object count = result.get("total_count");
        return count instanceof Integer ? (Integer)count : 0;
    }
    
    /**
     * @return the tags
     */
    public List<HighLevelTag> getTags()
    {
        return tags;
    }
    
    /**
     * Org and both tag kinds show at most 3 results each; every other kind is unlimited.
     */
    @Override
    public int getResultLimit(SearchScopeType type)
    {
        switch (type)
        {
            case SEARCH_SCOPE_ORG:
            case SEARCH_SCOPE_HIGH_LEVEL_TAG_POSITION:
            case SEARCH_SCOPE_HIGH_LEVEL_TAG_REGION:
                return 3;
            
            default:
                return Integer.MAX_VALUE;
        }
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
    
    public SearchFromOrgInTag withSelector(SelectFromWhere selector)
    {
        this.selector = selector;
        return this;
    }
}
