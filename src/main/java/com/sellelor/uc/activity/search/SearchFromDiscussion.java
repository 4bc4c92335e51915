/*
 * A local search over discussions and multichats with fromType 5: DiscussionManager does the
 * lookup, and a tapped discussion opens its group chat. searchPage is not supported and returns
 * errorCode -1.
 */
package com.sellelor.uc.activity.search;

import android.app.Activity;

import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.biz.contact.Discussion;
import com.sellelor.uc.biz.contact.DiscussionManager;
import com.sellelor.uc.biz.msgmgr.ChatSessionHelper;

public class SearchFromDiscussion extends SearchFrom
{
    private static final long serialVersionUID = 2675027951993955139L;
    
    private int discussionType = -1;
    
    public SearchFromDiscussion()
    {
        super(5, new SearchScope(SearchScopeType.SEARCH_SCOPE_DISCUSSION,
            SearchScopeType.SEARCH_SCOPE_MULTICHAT));
    }
    
    @Override
    public void onItemSelected(Activity activity, Object object)
    {
        // Anything that is not a Discussion is ignored.
        if (object instanceof Discussion)
        {
            ChatSessionHelper.startGroupChat(activity, (Discussion)object, null);
        }
    }
    
    @Override
    public ReturnMessage search(String keyword)
    {
        // The manager's ReturnMessage is passed back as is, without filterResults.
        return DiscussionManager.getInstance().searchDiscussions(keyword);
    }
    
    @Override
    public ReturnMessage searchPage(String keyword, int pageSize, int page, long cursor)
    {
        return new ReturnMessage(-1);
    }
    
    @Override
    public boolean isLocalSearch()
    {
        return true;
    }
    
    @Override
    public boolean isOnlineSearch()
    {
        return false;
    }
}
