/*
 * A local search over a given list of contacters, used to pick one and hand it back to the calling
 * activity as a result. search scans the list in memory and returns the matches as the body, while
 * searchPage is not supported and returns errorCode -1.
 */
package com.sellelor.uc.activity.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.util.CollectionUtil;
import com.sellelor.uc.biz.contact.Contacter;

import java.util.ArrayList;
import java.util.List;

/**
 * 按@用户
 */
public class SearchFromAtUser extends SearchFromSelectContacter
{
    private List<Contacter> contacters;
    
    private boolean selfIncluded = true;
    
    /**
     * The list is kept by reference and read on every search; selfIncluded is only stored here and
     * exposed through isSelfIncluded.
     */
    public SearchFromAtUser(List<Contacter> contacters, boolean selfIncluded)
    {
        this.contacters = contacters;
        this.selfIncluded = selfIncluded;
    }
    
    @Override
    public ReturnMessage search(String keyword)
    {
        // When CollectionUtil reports the list empty, the answer is errorCode -1 rather than an
        // empty success.
        if (CollectionUtil.isEmpty(contacters))
        {
            return new ReturnMessage(-1);
        }
        
        ReturnMessage result = new ReturnMessage();
        List<Contacter> searchResult = new ArrayList<Contacter>();
        for (Contacter contacter : contacters)
        {
            // A contacter matches when its real name or its nickname, where non-empty, contains the
            // keyword; the match is case-sensitive.
            if ((!TextUtils.isEmpty(contacter.realName) && contacter.realName.contains(keyword))
                || (!TextUtils.isEmpty(contacter.nickName) && contacter.nickName.contains(keyword)))
            {
                searchResult.add(contacter);
            }
        }
        result.body = searchResult;
        result.errorCode = 0;
        
        return result;
    }
    
    public boolean isSelfIncluded()
    {
        return selfIncluded;
    }
    
    @Override
    public ReturnMessage searchPage(String keyword, int pageSize, int page, long cursor)
    {
        return new ReturnMessage(-1);
    }
    
    /**
     * Finishes the activity with RESULT_OK and a one-item list of the chosen contacter under
     * extra_contacter_list; the object must be a Contacter or the cast throws, and a null object
     * does nothing.
     */
    @Override
    public void onItemSelected(Activity activity, Object object)
    {
        if (object == null)
        {
            return;
        }
        ArrayList<Contacter> contacters = new ArrayList<Contacter>(1);
        Contacter contacter = (Contacter)object;
        
        contacters.add(contacter);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("extra_contacter_list", contacters);
        Intent intent = new Intent();
        intent.putExtras(bundle);
        
        if (activity instanceof Activity)
        {
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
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
